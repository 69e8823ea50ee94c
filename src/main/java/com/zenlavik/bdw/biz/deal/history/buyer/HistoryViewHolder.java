/*
 * Binds one buyer order to a list row and turns taps on it into navigation or listener calls. bind
 * stores the order, fills shop and price text, and shows only the action buttons the order's state
 * allows. It also reuses or inflates one child row per goods item. onClick then reads the stored
 * order, and the goods stored as view tags, to pick a target screen. Cancel and confirm go through
 * OrderActionListener, and every other action starts an activity directly.
 */
package com.zenlavik.bdw.biz.deal.history.buyer;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.activity.UploadProofActivity;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.ViewFinder;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.order.HistoryOrderBean;
import com.zenlavik.bdw.biz.deal.comment.CommentActivity;
import com.zenlavik.bdw.biz.deal.history.buyer.details.OrderDetailsActivity;
import com.zenlavik.bdw.biz.details.goods.GoodsDetailsActivity;
import com.zenlavik.bdw.biz.personalspace.space.PersonalSpaceActivity;
import com.zenlavik.bdw.biz.settle.pay.PersonalPayTypeActivity;
import com.zenlavik.bdw.biz.settle.pay2.PayTypeActivity;
import com.zenlavik.bdw.tools.GlideUtil;
import com.zenlavik.bdw.tools.RichTextUtils;

/**
 * 购物订单
 */
class HistoryViewHolder extends BaseLoadMoreViewHolder implements View.OnClickListener {

    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_payment_status)
    TextView tvOrderStatus;
    @BindView(R.id.llyt_goods)
    LinearLayout vgGoods;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.ihb_btn_order_detail)
    TextView btnOrderDetail;
    @BindView(R.id.ihb_btn_order_cancel)
    TextView btnOrderCancel;
    @BindView(R.id.ihb_btn_order_pay)
    TextView btnOrderPay;
    @BindView(R.id.ihb_btn_order_confirm)
    TextView btnOrderConfirm;
    @BindView(R.id.ihb_btn_order_comment)
    TextView btnOrderComment;
    @BindView(R.id.ihb_btn_upload_order)
    TextView btnUploadOrder;

    /**
     * May be null; cancel and confirm clicks are then ignored.
     */
    private final OrderActionListener listener;
    /**
     * Null until the first bind with a non-null order; onClick does nothing before that.
     */
    private HistoryOrderBean.DataBean order;

    HistoryViewHolder(View itemView, OrderActionListener listener) {
        super(itemView);
        this.listener = listener;
        ButterKnife.bind(this, itemView);
    }

    public void bind(HistoryOrderBean.DataBean order) {
        // A null order leaves the row showing whatever it was last bound to.
        if (null == order) {
            return;
        }
        this.order = order;

        tvShopName.setText(order.shop_name);
        order.setShopIcon(tvShopName);
        RichTextUtils.colorRichText(tvTotalPrice, order.getTotalPrice(), R.color.textColor_666666);

        btnOrderPay.setText(order.getBtnPayStr());
        tvOrderStatus.setText(order.getOrderStatusStr());
        // Upload, pay and cancel share one condition, so they appear together only while isWaitPay
        // is true.
        btnUploadOrder.setVisibility(order.isWaitPay() ? View.VISIBLE : View.GONE);
        btnOrderPay.setVisibility(order.isWaitPay() ? View.VISIBLE : View.GONE);
        btnOrderCancel.setVisibility(order.isWaitPay() ? View.VISIBLE : View.GONE);
        // Confirm appears when the order either has been delivered or is being delivered, going by
        // the bean's checks.
        btnOrderConfirm.setVisibility(order.hasDelivered() || order.isDelivering() ? View.VISIBLE : View.GONE);
        btnOrderComment.setVisibility(order.isShowCommentButton() ? View.VISIBLE : View.GONE);
        btnOrderComment.setText(order.getCommentStr());
        // The comment button can stay visible yet disabled once hasCommented is true.
        btnOrderComment.setEnabled(!order.hasCommented());

        int goodsCount = order.getGoodsCount();
        int vgGoodCount = vgGoods.getChildCount();
        // With zero goods, every existing row stays hidden and the comment button carries no goods.
        btnOrderComment.setTag(btnOrderComment.getId(), null);
        // Rows are hidden first so that leftovers from a previous order with more goods stay
        // hidden.
        for (int i = 0; i < vgGoodCount; i++) {
            vgGoods.getChildAt(i).setVisibility(View.GONE);
        }
        if (goodsCount > 0) {
            for (int i = 0; i < goodsCount; i++) {
                // Example: 2 existing rows and 3 goods reuse rows 0 and 1 and inflate row 2; 3
                // rows and 1 goods show row 0 and leave rows 1 and 2 hidden.
                View item = vgGoods.getChildAt(i);
                if (null != item) {
                    item.setVisibility(View.VISIBLE);
                } else {
                    // A new row is inflated without attaching, then added at the end, which is
                    // index i because every earlier index already holds a row.
                    item = LayoutInflater.from(vgGoods.getContext()).inflate(R.layout.item_history_goods, vgGoods, false);
                    vgGoods.addView(item);
                }

                HistoryOrderBean.DataBean.OrderGoodsBean goods = order.orderGoods.get(i);
                ImageView ivPic = (ImageView) ViewFinder.findCachedView(item, R.id.ihg_iv_pic);
                TextView tvName = (TextView) ViewFinder.findCachedView(item, R.id.ihg_tv_name);
                TextView tvPrice = (TextView) ViewFinder.findCachedView(item, R.id.ihg_tv_price);
                TextView tvNum = (TextView) ViewFinder.findCachedView(item, R.id.ihg_tv_num);
                TextView tvInfo = (TextView) ViewFinder.findCachedView(item, R.id.ihg_tv_info);

                GlideUtil.loadImage(ivPic, goods.photo);
                tvName.setText(goods.name);
                tvNum.setText(goods.getNumStr());
                tvPrice.setText(goods.getPrice());
                tvInfo.setText(goods.getInfoStr());

                // Rows use this holder directly as listener, so their clicks reach onClick's
                // default branch, which reads the goods stored under the row's own id.
                item.setOnClickListener(this);
                item.setTag(item.getId(), goods);

                if (i == 0) {
                    // The comment action uses the first goods item, whose photo is later passed to
                    // CommentActivity.
                    btnOrderComment.setTag(btnOrderComment.getId(), goods);
                }
            }
        }
    }

    @OnClick({R.id.ihb_btn_order_detail, R.id.tv_shop_name,
            R.id.ihb_btn_order_cancel, R.id.ihb_btn_order_pay,
            R.id.ihb_btn_order_confirm, R.id.ihb_btn_order_comment,
            R.id.ihb_btn_upload_order})
    @Override
    public void onClick(View v) {
        if (null == order) {
            return;
        }

        switch (v.getId()) {
            case R.id.ihb_btn_order_detail:
                OrderDetailsActivity.start(v.getContext(), order.order_id, false);
                break;
            case R.id.ihb_btn_order_cancel:
                if (null != listener) {
                    listener.onCancelClick(order);
                }
                break;
            case R.id.ihb_btn_upload_order:
                UploadProofActivity.start(v.getContext(),order.order_id);
                break;
            case R.id.ihb_btn_order_pay:
                // Personal orders pay through PersonalPayTypeActivity with shop and order ids;
                // others use PayTypeActivity with the order id only.
                if (order.isPersonal()) {
                    PersonalPayTypeActivity.start(v.getContext(), order.shop_id, order.order_id);
                } else {
                    PayTypeActivity.start(v.getContext(), order.order_id, null);
                }
                break;
            case R.id.ihb_btn_order_confirm:
                if (null != listener) {
                    listener.onConfirmClick(order);
                }
                break;
            case R.id.ihb_btn_order_comment:
                // Without a tagged goods item, as for an order with no goods, the click does
                // nothing.
                if (v.getTag(v.getId()) instanceof HistoryOrderBean.DataBean.OrderGoodsBean) {
                    String imgIcon =
                            ((HistoryOrderBean.DataBean.OrderGoodsBean) v.getTag(v.getId())).photo;
                    CommentActivity.start(v.getContext(), order.order_id, imgIcon);
                }
                break;
            case R.id.tv_shop_name:
                // account_type is parsed with BaseApp.parseIntOrOne before the shop's space is
                // opened.
                PersonalSpaceActivity.launchByShopId(v.getContext(),
                        BaseApp.parseIntOrOne(order.account_type),
                        order.shop_id);
                break;
            default:
                // Reached by goods rows, which have no case of their own; it opens the tapped
                // goods' details.
                if (v.getTag(v.getId()) instanceof HistoryOrderBean.DataBean.OrderGoodsBean) {
                    GoodsDetailsActivity.start(v.getContext(), ((HistoryOrderBean.DataBean.OrderGoodsBean) v.getTag(v.getId())).goods_id);
                }
                break;
        }
    }

    /**
     * Implemented by HistoryFragment, which asks for confirmation before cancelling and confirms
     * directly.
     */
    interface OrderActionListener {
        void onCancelClick(HistoryOrderBean.DataBean order);

        void onConfirmClick(HistoryOrderBean.DataBean order);
    }
}
