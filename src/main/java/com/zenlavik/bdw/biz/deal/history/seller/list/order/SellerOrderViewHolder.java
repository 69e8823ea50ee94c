/*
 * Serves as a RecyclerView row holder in one of two roles, picked by the constructor: an order
 * card that shows one seller order and its goods rows, or a search header that holds date, status
 * and order-number filters. In the order role, the bound order is kept in a field, so clicks on
 * the deliver button and on goods rows, all routed through this class's onClick, act on the latest
 * bind. In the header role, picker taps and the search button become SearchListener calls, and the
 * picked dates are turned into second timestamps. Fields of the role not chosen stay null.
 */
package com.zenlavik.bdw.biz.deal.history.seller.list.order;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.activity.ShowImageActivity;
import com.zenlavik.bdw.base.ViewFinder;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.order.HistoryOrderBean;
import com.zenlavik.bdw.biz.deal.history.buyer.details.OrderDetailsActivity;
import com.zenlavik.bdw.tools.DateUtils;
import com.zenlavik.bdw.tools.GlideUtil;
import com.zenlavik.bdw.tools.RichTextUtils;
import com.zenlavik.bdw.tools.SoftInputUtils;
import com.zenlavik.bdw.tools.ToastUtils;

/** 历史订单ViewHolder */
class SellerOrderViewHolder extends BaseLoadMoreViewHolder implements View.OnClickListener{
    private TextView orderNoView;
    private TextView orderStatusView;
    private TextView contactsView;
    private TextView addressView;
    private LinearLayout goodsContainer;
    /**
     * Clicks on this button reach onClick. bindOrder hides or shows the button's parent, so the
     * whole row holding it disappears for orders not waiting to ship.
     */
    private View deliverButton;
    private DeliverListener deliverListener;
    /**
     * Holds the last order passed to bindOrder. It is null until the first non-null bind, and
     * onClick ignores every click while it is null.
     */
    private HistoryOrderBean.DataBean order;

    SellerOrderViewHolder(View view, DeliverListener listener) {
        super(view);
        this.deliverListener = listener;
        orderNoView = (TextView) view.findViewById(R.id.ihs_tv_orderNo);
        orderStatusView = (TextView) view.findViewById(R.id.ihs_tv_orderStatus);
        contactsView = (TextView) view.findViewById(R.id.ihs_tv_contacts);
        addressView = (TextView) view.findViewById(R.id.ihs_tv_address);
        goodsContainer = (LinearLayout) view.findViewById(R.id.ihs_llyt_goods);
        deliverButton = view.findViewById(R.id.ihs_btn_deliver);
        deliverButton.setOnClickListener(this);
    }

    /**
     * Fills the card from one order and reuses goods rows already in goodsContainer rather than
     * rebuilding them. A null order leaves the previous content and bound order in place.
     */
    public void bindOrder(HistoryOrderBean.DataBean data) {
        if (data == null)
            return;
        this.order = data;
        orderNoView.setText(data.getOrderNoStr());
        orderStatusView.setText(data.getOrderStatusStr());
        RichTextUtils.colorRichText(contactsView, data.getContactsStr(), R.color.textColor_999999);
        RichTextUtils.colorRichText(addressView, data.getAddressStr(), R.color.textColor_999999);
        ((ViewGroup) deliverButton.getParent()).setVisibility(data.isWaitDeliver() ? View.VISIBLE : View.GONE);

        // Assumes getGoodsCount() is no larger than the size of orderGoods, since each index below
        // is read from that list.
        int initSize = data.getGoodsCount();
        View view;
        int childSize = goodsContainer.getChildCount();
        // When the order has no goods and the container is empty, there is nothing to hide or
        // fill, so the whole block is skipped.
        if (initSize > 0 || childSize > 0) {
            // Every existing row is hidden first, so rows left over from a longer earlier order
            // stay gone. For example, 3 cached rows and 2 goods leave row 2 hidden.
            for (int i = 0; i < childSize; i++) {
                view = goodsContainer.getChildAt(i);
                view.setVisibility(View.GONE);
            }

            HistoryOrderBean.DataBean.OrderGoodsBean goodsBean;
            for (int i = 0; i < initSize; i++) {
                view = goodsContainer.getChildAt(i);
                // Rows already inflated are shown again, and new rows are inflated and appended
                // past the cached count. So 3 cached rows and 5 goods reuse rows 0 to 2 and add
                // rows 3 and 4.
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view = LayoutInflater.from(goodsContainer.getContext()).inflate(R.layout.item_history_goods_seller, goodsContainer, false);
                    goodsContainer.addView(view);
                }
                goodsBean = data.orderGoods.get(i);
                ImageView imageView = ViewFinder.findCachedView(view, R.id.ihg_iv_pic);
                TextView nameView = ViewFinder.findCachedView(view, R.id.ihg_tv_name);
                TextView priceView = ViewFinder.findCachedView(view, R.id.ihg_tv_price);
                TextView numView = ViewFinder.findCachedView(view, R.id.ihg_tv_num);
                final Button payPhoto =  ViewFinder.findCachedView(view, R.id.btn_pay_photo);
                GlideUtil.loadImage(imageView, goodsBean.photo);
                nameView.setText(goodsBean.name);
                priceView.setText(goodsBean.getPrice());
                numView.setText(goodsBean.getNumStr());
                // Goods rows share this holder's listener. Their ids are not the deliver button's,
                // so onClick sends them to the default branch, which opens the order details.
                view.setOnClickListener(this);
                view.setTag(view.getId(), goodsBean);
                // The payment photo button shows only when the order's pay_photo is above zero and
                // its status is 0.
                if (data.pay_photo>0&&data.status==0){
                    payPhoto.setVisibility(View.VISIBLE);
                }else {
                    payPhoto.setVisibility(View.GONE);
                }
                // A new listener is set on each bind, so it captures the current order's id and
                // not the id from an earlier bind of this reused row.
                payPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowImageActivity.start(v.getContext(), data.order_id);
                    }
                });

            }
        }
    }

    @Override
    public void onClick(View v) {
        if (order == null)
            return;
        // Only the deliver button goes to the listener. Any other view using this listener opens
        // OrderDetailsActivity for the bound order with the flag set to true.
        switch (v.getId()) {
            case R.id.ihs_btn_deliver:
                if (deliverListener != null)
                    deliverListener.onDeliver(order);
                break;
            default:
                OrderDetailsActivity.start(v.getContext(), order.order_id, true);
                break;
        }
    }

    /**
     * Implemented by the list's owner to act when the deliver button is tapped; it receives the
     * bound order.
     */
    interface DeliverListener {
        void onDeliver(HistoryOrderBean.DataBean dataBean);
    }

    private TextView startTimeView;
    private TextView endTimeView;
    private TextView statusFilterView;
    private TextView orderNoEdit;
    private TextView searchButton;
    /**
     * Binds the search header. The status filter is shown only when orderStatus is -1.
     */
    SellerOrderViewHolder(View view, final SearchListener listener, int orderStatus) {
        super(view);
        startTimeView = (TextView) view.findViewById(R.id.ihsh_tv_start_time);
        endTimeView = (TextView) view.findViewById(R.id.ihsh_tv_end_time);
        statusFilterView = (TextView) view.findViewById(R.id.ihsh_tv_order_status);
        statusFilterView.setVisibility(orderStatus == -1 ? View.VISIBLE : View.GONE);
        orderNoEdit = (TextView) view.findViewById(R.id.ihsh_edt_order_no);
        searchButton = (TextView) view.findViewById(R.id.ihsh_btn_search_order);
        // Each picker view reports its own tag to onPickerClick: 0 for start time, 1 for end time
        // and 2 for the status filter.
        startTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPickerClick(v, 0);
                }
            }
        });
        endTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPickerClick(v, 1);
                }
            }
        });
        statusFilterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPickerClick(v, 2);
                }
            }
        });
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The keyboard is hidden and focus cleared before the fields are read, so the
                    // order-number input stops editing when a search runs.
                    SoftInputUtils.hide(v.getContext(), orderNoEdit);
                    orderNoEdit.clearFocus();
                    String startTime = startTimeView.getText().toString();
                    // Empty date text leaves the timestamp at 0, which means no bound. Dates are
                    // parsed as yyyy-MM-dd and divided by 1000 to get seconds.
                    long startTimestamp = 0;
                    if(!TextUtils.isEmpty(startTime))
                        startTimestamp = DateUtils.getMillis(startTime, "yyyy-MM-dd") / 1000;
                    String endTime = endTimeView.getText().toString();
                    // The end bound is moved to 23:59 of the chosen day by adding 86400 - 60
                    // seconds to that day's start. A day starting at T gives T + 86340, so the
                    // whole day is included.
                    long endTimestamp = 0;
                    if(!TextUtils.isEmpty(endTime))
                        endTimestamp = DateUtils.getMillis(endTime, "yyyy-MM-dd")/1000 + 24*60*60 - 60;
                    // A search runs when there is no start date or the start lies before the end.
                    // The same day for both passes, since T < T + 86340. A start date with an
                    // empty end gives 0 as the end and shows the toast.
                    if(startTimestamp == 0 || startTimestamp < endTimestamp){
                        listener.onSearch(startTimestamp, endTimestamp, orderNoEdit.getText().toString(), statusFilterView.getText().toString());
                    }else{
                        ToastUtils.showToast("开始时间不能大于等于结束时间");
                    }
                }
            }
        });
    }

    /**
     * Implemented by the screen that owns the header. onPickerClick receives the tapped view and
     * its tag. onSearch receives second timestamps, where 0 means unset, plus the order-number
     * text and the status filter's displayed text.
     */
    interface SearchListener {
        void onPickerClick(View target, int tag);
        void onSearch(long startTimestamp, long endTimestamp, String orderNo, String status);
    }
}
