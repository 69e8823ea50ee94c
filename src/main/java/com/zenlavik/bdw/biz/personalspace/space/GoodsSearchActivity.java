/*
 * Lets the user type a keyword for searching goods within a shop. The search button and the
 * keyboard action both go through onKeywordClick to search. search either shows a toast when the
 * box is blank, or posts the keyword on the default EventBus under EXTRA_KEYWORD and closes the
 * screen. That is the action PersonalSpaceActivity.onMainThreadEvent handles by reloading with the
 * new keyword. onHistorySizeChanged does nothing here.
 */
package com.zenlavik.bdw.biz.personalspace.space;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.biz.search.SearchHistoryCallback;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.event.MessageEvent;
import com.zenlavik.bdw.tools.ToastUtils;
import com.zenlavik.bdw.view.ClearableEditText;

import de.greenrobot.event.EventBus;

/**
 * - 搜索
 */
public class GoodsSearchActivity extends BaseActivity
        implements View.OnClickListener, TextView.OnEditorActionListener, SearchHistoryCallback {


    @BindView(R.id.agsk_edt_text)
    ClearableEditText edtKeyword;
    @BindView(R.id.agsk_btn_search)
    TextView tvSearch;

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_good_search;
    }


    /**
     * Every editor action triggers a search, whatever its actionId, and returning true consumes
     * the event.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        onKeywordClick(edtKeyword.getText().toString());
        return true;
    }

    @Override
    public void onKeywordClick(String keyword) {
        search(keyword);
    }

    @Override
    public void onHistorySizeChanged(int size) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.agsk_btn_search: {
                onKeywordClick(edtKeyword.getText().toString());
                break;
            }
        }
    }

    /**
     * The blank check trims the edit box text, while the posted keyword is the argument unchanged.
     * For example, " shoes " is sent with its spaces.
     */
    private void search(String text) {
        if (TextUtils.isEmpty(edtKeyword.getText().toString().trim())) {
            ToastUtils.showToast("搜索内容不能为空");
        } else {
            EventBus.getDefault().post(new MessageEvent(EventAction.EXTRA_KEYWORD, text));
            finish();
        }
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstance) {
        tvSearch.setOnClickListener(this);
        edtKeyword.setHint("搜索店铺内商品");
        edtKeyword.setOnEditorActionListener(this);
    }

    /**
     * Starts the screen without extras. Its result reaches the caller only through the EventBus
     * event, not as an activity result.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, GoodsSearchActivity.class));
    }
}
