/*
 * Collects a flash-sale price and a date range for one goods item and sends them to the presenter.
 * start passes mall_price, goods_id and title as extras, and onInitViews reads them back. The two
 * date labels open a date picker that stores the chosen day in seconds. submit checks the price
 * and the dates before calling publishSnatchGoods; on success an event is posted and the screen
 * closes.
 */
package com.zenlavik.bdw.biz.details.goods;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.BasePresenterActivity;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.tools.DateUtils;
import com.zenlavik.bdw.tools.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.Calendar;

/**
 * Puts one of my goods on flash sale: a sale price and the first and last day of the sale.
 */
public class PublishPanicGoodsActivity extends BasePresenterActivity<PublishPanicGoodsPresenter>
        implements SnatchGoodsContract.View2, View.OnClickListener {

    private TextView tvBegin;
    private TextView tvEnd;
    private EditText edtPrice;
    private String goodsId;
    /**
     * Unix seconds; the sale runs from the start of the first day to the end of the last.
     */
    private long beginTime;
    /**
     * Zero means no day has been picked yet; submit rejects that.
     */
    private long endTime;

    /**
     * The three extras are read back in onInitViews under the same keys.
     */
    public static void start(FragmentActivity activity, String mallPrice, String goodsId, String title) {
        Intent intent = new Intent(activity, PublishPanicGoodsActivity.class);
        intent.putExtra("mall_price", mallPrice);
        intent.putExtra("goods_id", goodsId);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    /**
     * The presenter is built around this view, so its callbacks, such as onSnatchSucceed and
     * showMessage, land here.
     */
    @Override
    protected PublishPanicGoodsPresenter createPresenter() {
        return new PublishPanicGoodsPresenter(this);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_publish_panic_goods;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitle(R.id.toolbar, "发布抢购");
        // goodsId is kept for submit; the title and mall price are only shown.
        goodsId = getIntent().getStringExtra("goods_id");
        ((TextView) findViewById(R.id.appg_tv_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.appg_tv_mall_price)).setText(getIntent().getStringExtra("mall_price"));
        edtPrice = (EditText) findViewById(R.id.appg_edt_price);
        tvBegin = (TextView) findViewById(R.id.appg_tv_begin_time);
        tvEnd = (TextView) findViewById(R.id.appg_tv_end_time);
        tvBegin.setOnClickListener(this);
        tvEnd.setOnClickListener(this);
        findViewById(R.id.appg_btn_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.appg_tv_begin_time) {
            pickDate(true);
        } else if (v.getId() == R.id.appg_tv_end_time) {
            pickDate(false);
        } else if (v.getId() == R.id.appg_btn_submit) {
            submit();
        }
    }

    private void pickDate(final boolean begin) {
        // The dialog opens on today's date.
        Calendar now = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                Calendar day0 = Calendar.getInstance();
                // clear() drops the current time of day, so day0 becomes midnight of the picked
                // date in the default time zone.
                day0.clear();
                // DatePicker's month is zero-based like Calendar's, so it passes through
                // unchanged.
                day0.set(year, month, day);
                long start = day0.getTimeInMillis() / 1000;
                String text = DateUtils.getCalendarStr("yyyy-MM-dd", day0.getTimeInMillis());
                if (begin) {
                    beginTime = start;
                    tvBegin.setText(text);
                } else {
                    // Adds one day less one second: a start of 1,000,000 gives an end of
                    // 1,086,399, the last second of that day.
                    endTime = start + 24 * 3600 - 1;
                    tvEnd.setText(text);
                }
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void submit() {
        String price = edtPrice.getText().toString().trim();
        // Only emptiness is checked; the trimmed text is sent without being parsed.
        if (TextUtils.isEmpty(price)) {
            ToastUtils.showToast("请输入抢购价");
        } else if (beginTime == 0 || endTime == 0) {
            ToastUtils.showToast("请选择抢购时间");
        } else if (endTime < beginTime) {
            ToastUtils.showToast("结束时间不能早于开始时间");
        } else {
            // In the order the request takes them: begin, end, price.
            presenter.publishSnatchGoods(goodsId, String.valueOf(beginTime), String.valueOf(endTime), price);
        }
    }

    @Override
    public void onSnatchSucceed() {
        // The goods list reloads on this event.
        EventBus.getDefault().post(EventAction.PUBLISH_SUCCEED);
        finish();
    }

    @Override
    public void showLoading() {
        showLoading2();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }
}
