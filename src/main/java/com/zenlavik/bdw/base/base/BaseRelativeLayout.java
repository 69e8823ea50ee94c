package com.zenlavik.bdw.base.base;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

public abstract class BaseRelativeLayout extends RelativeLayout {

    private View contentView;

    public BaseRelativeLayout(Context context) {
        super(context);
        inflateContent();
    }

    public BaseRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateContent();
    }

    public BaseRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateContent();
    }

    protected void inflateContent() {
        contentView = LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        ButterKnife.bind(this, contentView);
        initViews();
    }

    protected abstract void initViews();

    @LayoutRes
    protected abstract int getLayoutId();
}
