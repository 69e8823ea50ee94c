/*
 * Base for compound views whose content comes from a layout resource: each constructor inflates
 * getLayoutId into the view itself, binds ButterKnife fields and then calls initViews.
 */
package com.zenlavik.bdw.base.base;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

/**
 * A base {@link LinearLayout} to make inflate easy
 */
public abstract class BaseLinearLayout extends LinearLayout {

    private View contentView;

    public BaseLinearLayout(Context context) {
        super(context);
        inflateContent();
    }

    public BaseLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateContent();
    }

    public BaseLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateContent();
    }

    protected void inflateContent() {
        // With a root and attachToRoot true, inflate returns the root, so contentView is this
        // layout, with the inflated children added under it.
        contentView = LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        ButterKnife.bind(this, contentView);
        // Runs inside the superclass constructor, before the subclass's field initializers, so
        // fields given values at their declaration are still unset here.
        initViews();
    }

    protected abstract void initViews();

    @LayoutRes
    protected abstract int getLayoutId();
}
