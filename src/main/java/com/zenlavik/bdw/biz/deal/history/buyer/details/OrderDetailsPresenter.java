/*
 * Drives the order detail screen: it asks OrderDetailsModel for the order, forwards results to the
 * view while it is attached, fills the activity's views in bindOrder and handles clicks on them.
 * bindOrder stores the order in orderData and sets view tags that onClick reads later: the order
 * and logistics numbers on the copy buttons, the goods bean on each goods row and the first goods
 * photo on the action button. The fromShop flag, set by setOneKeyMode before loading, switches the
 * action button between seller one-tap shipping and buyer actions; the shipping dialog reports
 * back through onConfirm.
 */
package com.zenlavik.bdw.biz.deal.history.buyer.details;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.ViewFinder;
import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.bean.order.HistoryOrderBean;
import com.zenlavik.bdw.biz.deal.comment.CommentActivity;
import com.zenlavik.bdw.biz.details.goods.GoodsDetailsActivity;
import com.zenlavik.bdw.biz.personalspace.space.PersonalSpaceActivity;
import com.zenlavik.bdw.biz.settle.pay.PersonalPayTypeActivity;
import com.zenlavik.bdw.biz.settle.pay2.PayTypeActivity;
import com.zenlavik.bdw.dialog.AddGoodsCategoryDialog;
import com.zenlavik.bdw.tools.ClipboardUtils;
import com.zenlavik.bdw.tools.GlideUtil;
import com.zenlavik.bdw.tools.RichTextUtils;
import com.zenlavik.bdw.tools.ToastUtils;

class OrderDetailsPresenter extends BasePresenter implements
        View.OnClickListener,
        OrderDetailsContract.OrderDetailsFullView, AddGoodsCategoryDialog.OnCategoryConfirmListener {

    /**
     * Last order bound; onClick and onConfirm read it, and it stays null until a fetched order has
     * been bound.
     */
    private HistoryOrderBean.DataBean orderData;
    /**
     * Mirrors the model's flag; setOneKeyMode sets both together.
     */
    private boolean fromShop = false;

    OrderDetailsPresenter(OrderDetailsContract.OrderDetailsView view) {
        super(view);
    }

    public void loadOrderDetail(String orderId) {
        ((OrderDetailsModel) model).fetchOrder(orderId);
    }

    public void confirmOrder(String order_id, String shop_id) {
        ((OrderDetailsModel) model).confirmOrder3(order_id, shop_id);
    }

    @Override
    protected OrderDetailsModel createModel() {
        return new OrderDetailsModel(this);
    }

    @Override
    public void showOrder(HistoryOrderBean.DataBean orderDetail) {
        if (!isViewDetached()) {
            ((OrderDetailsContract.OrderDetailsView) view).showOrder(orderDetail);
        }
    }

    @Override
    public void closePage() {
        if (!isViewDetached()) {
            ((OrderDetailsContract.OrderDetailsView) view).closePage();
        }
    }

    @Override
    public void onClick(View v) {
        // Both copy buttons carry their number as a String tag set in bindOrder; nothing is copied
        // if the tag is missing or not a String, and the toast appears only when the clipboard
        // write succeeds.
        if (v.getId() == R.id.btn_orderNo_copy || v.getId() == R.id.btn_logisticsNo_copy) {
            if (v.getTag() instanceof String) {
                Context context = v.getContext();
                String str = (String) v.getTag();
                if (ClipboardUtils.setText2Clipboard(context, str)) {
                    ToastUtils.showToast("已复制到剪切板");
                }
            }
        } else if (v.getId() == R.id.abod_btn) {
            // Clicks before any order is bound are ignored.
            if (orderData != null) {
                if (fromShop) {
                    //Info：一键发货
                    if (dialog == null) {
                        // The dialog is built and given its logistics labels only on the first
                        // click; later clicks reuse it and just show it again, refilled with empty
                        // values.
                        dialog = new AddGoodsCategoryDialog(v.getContext(), this);
                        dialog.showLogisticsLabels();
                    }
                    dialog.fillAndShow(null, null);
                } else {
                    // Buyer actions are checked in this order: review when the comment button
                    // applies and no review exists yet, confirm receipt when the order is
                    // delivered or delivering, payment when it is waiting to pay.
                    if (orderData.isShowCommentButton()) {
                        //Info：评价
                        if (!orderData.hasCommented()) {
                            // The comment page needs the first goods photo, which bindOrder puts
                            // on this button's tag; without a String tag the click does nothing.
                            if (v.getTag() instanceof String) {
                                CommentActivity.start(v.getContext(), orderData.order_id, (String) v.getTag());
                            }
                        }
                    } else if (orderData.hasDelivered() || orderData.isDelivering()) {
                        //Info：确认收货
                        confirmOrder(orderData.order_id, orderData.shop_id);
                    } else if (orderData.isWaitPay()) {
                        //Info：去付款
                        if (orderData.isPersonal()) {
                            // Personal sellers get the personal pay flow with the shop ID; all
                            // other orders go to the general pay flow with only the order ID.
                            PersonalPayTypeActivity.start(v.getContext(), orderData.shop_id, orderData.order_id);
                        } else {
                            PayTypeActivity.start(v.getContext(), orderData.order_id, null);
                        }
                    }
                }
            }
        } else if (v.getId() == R.id.tv_shop_name) {
            if (orderData != null) {
                // account_type is converted with parseIntOrOne before the seller's space is opened
                // by shop ID.
                PersonalSpaceActivity.launchByShopId(v.getContext(), BaseApp.parseIntOrOne(orderData.account_type),
                        orderData.shop_id);
            }
        } else {
            Object obj = v.getTag();
            // Any other clicked view counts as a goods row only if bindOrder tagged it with its
            // goods bean; other tags are ignored.
            if (obj instanceof HistoryOrderBean.DataBean.OrderGoodsBean) {
                //Info：查看商品详情
                HistoryOrderBean.DataBean.OrderGoodsBean goods = (HistoryOrderBean.DataBean.OrderGoodsBean) obj;
                GoodsDetailsActivity.start(v.getContext(), goods.goods_id);
            }
        }
    }

    /**
     * Fills the activity's views from one order, and only while the view is attached. It writes
     * straight into the activity through findViewById, so every id it looks up must exist in the
     * activity's layout.
     */
    void bindOrder(OrderDetailsActivity activity, HistoryOrderBean.DataBean orderData) {
        if (!isViewDetached()) {
            //Des：初始化数据 = ================================================
            this.orderData = orderData;
            //Des：地址 = ======================================================
            HistoryOrderBean.DataBean.AddressBean address = orderData.orderAddr;
            // A missing address hides its whole container instead of leaving blank fields.
            if (address != null) {
                TextView cName, phone, addr;
                cName = (TextView) activity.findViewById(R.id.tv_contacts);
                phone = (TextView) activity.findViewById(R.id.tv_phone);
                addr = (TextView) activity.findViewById(R.id.tv_address);
                cName.setText(address.getContactsStr());
                phone.setText(address.getPhoneStr());
                addr.setText(address.getAddressStr());
            } else {
                activity.findViewById(R.id.address_container).setVisibility(View.GONE);
            }
            //Des：支付、商家 = ================================================
            TextView shop, state, total;
            shop = (TextView) activity.findViewById(R.id.tv_shop_name);
            state = (TextView) activity.findViewById(R.id.tv_payment_status);
            total = (TextView) activity.findViewById(R.id.tv_total_price);

            orderData.setShopIcon(shop);
            shop.setText(orderData.shop_name);
            shop.setOnClickListener(this);
            state.setText(orderData.getOrderStatusStr());
            RichTextUtils.colorRichText(total, orderData.getTotalPrice(), R.color.textColor_666666);

            //Des：订单详情 = ==================================================
            TextView no, create, send;
            no = (TextView) activity.findViewById(R.id.tv_orderNo);
            create = (TextView) activity.findViewById(R.id.tv_createTime);
            send = (TextView) activity.findViewById(R.id.tv_sendTime);
            no.setText(orderData.getOrderNoStr());
            create.setText(orderData.getCreateTimeStr());
            send.setText(orderData.getSendTimeStr());
            // The send-time row appears only once sure_send_time is set.
            send.setVisibility(TextUtils.isEmpty(orderData.sure_send_time) ? View.GONE : View.VISIBLE);
            //Des：复制订单号
            activity.findViewById(R.id.btn_orderNo_copy).setOnClickListener(this);
            activity.findViewById(R.id.btn_orderNo_copy).setTag(orderData.no);
            //Des：物流详情 = ==================================================
            HistoryOrderBean.DataBean.LogisticsBean logistics = orderData.logistics;
            if (logistics != null) {
                TextView lNo, lName;
                lNo = (TextView) activity.findViewById(R.id.tv_logisticsNo);
                lName = (TextView) activity.findViewById(R.id.tv_logisticsName);
                lNo.setText(logistics.getLogisticsNoStr());
                lName.setText(logistics.getLogisticsNameStr());
                //Des：复制物流号
                activity.findViewById(R.id.btn_logisticsNo_copy).setOnClickListener(this);
                activity.findViewById(R.id.btn_logisticsNo_copy).setTag(logistics.no);
            } else {
                //Des：物流为空时，无需显示物流
                ((View) activity.findViewById(R.id.tv_logisticsNo).getParent())
                        .setVisibility(View.GONE);
                // When there is no logistics, both the parent of the number row and the name view
                // are hidden.
                activity.findViewById(R.id.tv_logisticsName).setVisibility(View.GONE);
            }
            //Des：商品列表 = ==================================================
            TextView btnWareOrder = (TextView) activity.findViewById(R.id.abod_btn);
            ViewGroup llytGoods = (ViewGroup) activity.findViewById(R.id.llyt_goods);
            // getGoodsCount sets the loop bound and orderGoods.get(i) reads each item, so the
            // count must not exceed the size of orderGoods.
            int size = orderData.getGoodsCount();
            // With no goods, the action button keeps its layout text and visibility and gets no
            // click listener.
            if (size > 0) {
                View v;
                for (int i = 0; i < size; i++) {
                    // With attachToRoot false, the row takes its layout params from llytGoods and
                    // is attached by addView below; rows are added to whatever llytGoods already
                    // holds.
                    v = LayoutInflater.from(llytGoods.getContext()).inflate(
                            R.layout.item_history_goods, llytGoods, false);
                    HistoryOrderBean.DataBean.OrderGoodsBean data = orderData.orderGoods.get(i);
                    ImageView ihgIvPic = (ImageView) ViewFinder.findCachedView(v, R.id.ihg_iv_pic);
                    TextView ihgTvName = (TextView) ViewFinder.findCachedView(v, R.id.ihg_tv_name);
                    TextView ihgTvPrice = (TextView) ViewFinder.findCachedView(v, R.id.ihg_tv_price);
                    TextView ihgTvNum = (TextView) ViewFinder.findCachedView(v, R.id.ihg_tv_num);
                    TextView ihgTvInfo = (TextView) ViewFinder.findCachedView(v, R.id.ihg_tv_info);
                    GlideUtil.loadImage(ihgIvPic, data.photo);
                    ihgTvName.setText(data.name);
                    ihgTvNum.setText(data.getNumStr());
                    ihgTvPrice.setText(data.getPrice());
                    ihgTvInfo.setText(data.getInfoStr());
                    //查看商品详情
                    v.setOnClickListener(this);
                    v.setTag(data);
                    llytGoods.addView(v);
                    // Only the first item's photo is kept on the action button, for the comment
                    // page.
                    if (i == 0) {
                        btnWareOrder.setTag(data.photo);
                    }
                }
                //Info：动态调整按钮和状态
                String logic = null;
                // Example: in seller mode, an order waiting to ship gets "one-tap ship". In buyer
                // mode the label is "go pay" when the order waits for payment, then "reviewed" or
                // "review" by comment state, then "confirm receipt" when the order is delivered or
                // delivering. Any other order leaves logic null, which hides the button.
                if (fromShop) {
                    if (orderData.isWaitDeliver()) {
                        logic = "一键发货";
                    }
                } else {
                    //去付款
                    if (orderData.isWaitPay()) {
                        logic = "去付款";
                    } else if (orderData.isShowCommentButton()) {
                        //去评价
                        if (orderData.hasCommented()) {
                            logic = "已评价";
                        } else {
                            logic = "去评价";
                        }
                    } else if (orderData.hasDelivered() || orderData.isDelivering()) {
                        //确认收货
                        logic = "确认收货";
                    }
                }
                btnWareOrder.setText(logic);
                btnWareOrder.setVisibility(TextUtils.isEmpty(logic) ? View.GONE : View.VISIBLE);
                btnWareOrder.setOnClickListener(this);
            }
        }
    }

    /**
     * Must run before loadOrderDetail so the model's fetch uses the right ID; the activity calls
     * it in onInitViews before the first load.
     */
    void setOneKeyMode(boolean fromShop) {
        this.fromShop = fromShop;
        ((OrderDetailsModel) model).setFromShop(fromShop);
    }

    /**
     * Shipping dialog, created on the first one-tap shipping click and reused after that.
     */
    private AddGoodsCategoryDialog dialog;

    /**
     * Reached only through the dialog, which opens only when orderData is non-null, so order_id is
     * available here.
     */
    @Override
    public void onConfirm(String logistics, String logisticsNo) {
        //Des：一键发货
        ((OrderDetailsModel) model).oneKeySend(orderData.order_id, logistics, logisticsNo);
    }
}
