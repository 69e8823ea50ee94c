/*
 * Builds the order preview as a flat list of child views in one container. For each shop it adds a
 * header, one GoodsItemHolder row per goods item, and a footer text with the item count and sum. A
 * shop's rows and its footer share the shop id as their plain tag. After a row reports a change,
 * onNumChange and onIntegralChange use that tag to find and rewrite the footer, then forward the
 * call to the outer listener. Totals are recomputed from the beans in shops. shopId and
 * accountType keep the last shop's values for payment routing.
 */
package com.zenlavik.bdw.biz.settle.order;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.order.OrderInfoBean;
import com.zenlavik.bdw.biz.personalspace.space.PersonalSpaceActivity;
import com.zenlavik.bdw.biz.personalspace.unfold.SpaceTypeUtils;
import com.zenlavik.bdw.tools.EntitySerializer;
import com.zenlavik.bdw.tools.RichTextUtils;

import java.util.List;
import java.util.Locale;

class OrderShopListBuilder implements View.OnClickListener, GoodsItemHolder.GoodsChangeListener {

    /**
     * The screen-level listener that receives each change after the footer is updated; it may be
     * null.
     */
    private GoodsItemHolder.GoodsChangeListener numChangeListener;

    private final LayoutInflater inflater;
    private final ViewGroup container;
    /**
     * The order bean's own list. serializeGoods sends it at submit, so values written into its
     * goods, such as coin, travel with it.
     */
    private List<OrderInfoBean.DataBean> shops;

    /**
     * Overwritten for each shop, so after addShops these hold the last shop's id and account type.
     */
    private String shopId;
    private String remark;
    private int accountType = 1;

    OrderShopListBuilder(ViewGroup container) {
        this.container = container;
        this.inflater = LayoutInflater.from(container.getContext());
    }

    public void addShops(OrderInfoBean orderInfoBean, boolean fromCart) {
        List<OrderInfoBean.DataBean> shops = orderInfoBean.data;
        if (shops != null) {
            this.shops = shops;
            for (int i = 0; i < shops.size(); i++) {
                OrderInfoBean.DataBean shopBean = shops.get(i);
                // Inflated with attachToRoot false and added by addView below, which keeps header,
                // goods rows and footers in order.
                View itemView = inflater.inflate(R.layout.item_cart_shop_name, container, false);
                itemView.findViewById(R.id.icsn_btn_select).setVisibility(View.GONE);
                ((TextView) itemView.findViewById(R.id.icsn_tv_shop_name)).setText(shopBean.shop_name);
                itemView.setOnClickListener(this);
                // The bean is stored under the view's id as key, and onClick reads it back with
                // the same key. The plain tag stays unset, so footer matching never picks the
                // header.
                itemView.setTag(itemView.getId(), shopBean);
                container.addView(itemView);
                this.shopId = shopBean.shop_id;
                this.accountType = shopBean.account_type;

                int shopNum = 0, count = shopBean.goods_info != null ? shopBean.goods_info.size() : 0;
                float totalAmount = 0;
                for (int j = 0; j < count; j++) {
                    OrderInfoBean.DataBean.GoodsInfoBean goodsInfo = shopBean.goods_info.get(j);
                    // remark may still be null here. setRemark repeats the call once the value
                    // arrives.
                    goodsInfo.setPercent(remark);
                    View view = inflater.inflate(R.layout.item_order_normal, container, false);
                    GoodsItemHolder itemHolder = new GoodsItemHolder(view, fromCart);
                    itemHolder.setByNumChangeListener(this);
                    itemHolder.bind(goodsInfo);
                    // Each goods row gets the same shop_id object that its footer gets, which the
                    // reference check in onNumChange depends on.
                    view.setTag(shopBean.shop_id);
                    // Price is a string parsed per row. Price "12.50" with num 2 plus "3" with num
                    // 1 gives totalAmount 28.0 and shopNum 3.
                    totalAmount += (Float.valueOf(goodsInfo.price) * goodsInfo.num);
                    shopNum += goodsInfo.num;
                    container.addView(view);
                }
                View footer = inflater.inflate(R.layout.item_order_footer, container, false);
                // Count goes in as an integer and the sum with two decimals, so 3 and 28.0 show as
                // 3 items and 28.00.
                RichTextUtils.colorRichText((TextView) footer, String.format(Locale.getDefault(),
                        "共%1$d件商品\t\t合计:\u00a5\t%2$.2f", shopNum, totalAmount),
                        R.color.textColor_666666);
                footer.setTag(shopBean.shop_id);
                container.addView(footer);
            }
        }
    }

    @Override
    public void onNumChange(View itemView, int currentNum, String price) {
        // Walks every child, but only TextView children whose String tag is the same object as the
        // changed row's tag are rewritten, which selects that shop's footer.
        for (int i = 0; i < container.getChildCount(); i++) {
            View childView = container.getChildAt(i);
            if (childView instanceof TextView) {
                Object tag = childView.getTag();
                if (tag instanceof String && itemView.getTag() == childView.getTag()) {
                    // Rewrites the footer from the current quantities of all of the shop's rows.
                    String shopId = (String) tag;
                    RichTextUtils.colorRichText((TextView) childView, String.format(Locale.getDefault(),
                            "共%1$d件商品\t\t合计:\u00a5\t%2$.2f", calcShopNum(shopId), calcShopAmount(shopId)),
                            R.color.textColor_666666);
                }
            }
        }
        // Forwarded after the footer is redrawn, so the screen totals update after the shop
        // footer.
        if (numChangeListener != null) {
            numChangeListener.onNumChange(itemView, currentNum, price);
        }
    }

    @Override
    public void onIntegralChange(View itemView) {
        // Same footer search as onNumChange, but the amount comes from calcPayableAmount, which
        // subtracts the integral deduction.
        for (int i = 0; i < container.getChildCount(); i++) {
            View childView = container.getChildAt(i);
            if (childView instanceof TextView) {
                Object tag = childView.getTag();
                if (tag instanceof String && itemView.getTag() == childView.getTag()) {
                    TextView textView = (TextView) childView;
                    String shopId = (String) textView.getTag();
                    // The count is taken from the shop's current quantities.
                    int num = calcShopNum(shopId);
                    RichTextUtils.colorRichText(textView,
                            String.format(Locale.getDefault(), "共%1$d件商品\t\t合计:\u00a5\t%2$.2f",
                                    num, calcPayableAmount(shopId)), R.color.textColor_666666);
                }
            }
        }

        if (numChangeListener != null) {
            numChangeListener.onIntegralChange(itemView);
        }
    }

    /**
     * Sums num over the shop's goods. An unknown id or missing goods list gives 0.
     */
    private int calcShopNum(String shopId) {
        int num = 0;
        OrderInfoBean.DataBean shopBean = findShop(shopId);
        for (int j = 0; shopBean != null && shopBean.goods_info != null && j < shopBean.goods_info.size(); j++) {
            num += shopBean.goods_info.get(j).num;
        }
        return num;
    }

    /**
     * Sums parsed price times num. An unknown shop gives 0.
     */
    private float calcShopAmount(String shopId) {
        float amount = 0;
        OrderInfoBean.DataBean shopBean = findShop(shopId);
        for (int j = 0; shopBean != null && shopBean.goods_info != null && j < shopBean.goods_info.size(); j++) {
            OrderInfoBean.DataBean.GoodsInfoBean goodsInfo = shopBean.goods_info.get(j);
            amount += Float.valueOf(goodsInfo.price) * goodsInfo.num;
        }
        return amount;
    }

    /** The first shop with this id, or null. */
    private OrderInfoBean.DataBean findShop(String shopId) {
        for (int i = 0; shops != null && i < shops.size(); i++) {
            if (TextUtils.equals(shopId, shops.get(i).shop_id)) {
                return shops.get(i);
            }
        }
        return null;
    }

    /**
     * Must be set before addShops for GoodsItemHolder changes to reach the screen, since the
     * builder forwards to it.
     */
    void setByNumChangeListener(GoodsItemHolder.GoodsChangeListener numChangeListener) {
        this.numChangeListener = numChangeListener;
    }

    String serializeGoods() {
        return EntitySerializer.serializerList(shops);
    }

    /**
     * Judged from the last shop's account type only.
     */
    public boolean isUnfolded() {
        return SpaceTypeUtils.isValidType(accountType);
    }

    public String getShopId() {
        return shopId;
    }

    @Override
    public void onClick(View view) {
        // Only header views carry a DataBean under their id key. Taps on other views do nothing
        // here.
        Object tag = view.getTag(view.getId());
        if (tag instanceof OrderInfoBean.DataBean) {
            OrderInfoBean.DataBean shopBean = (OrderInfoBean.DataBean) tag;
            PersonalSpaceActivity.launchByShopId(view.getContext(), shopBean.account_type, shopBean.shop_id);
        }
    }

    /**
     * Stored so that shops added later get the rate in addShops.
     */
    void setRemark(String remark) {
        this.remark = remark;
        // A rate that arrives after the shops were added reaches their goods too.
        for (int i = 0; shops != null && i < shops.size(); i++) {
            List<OrderInfoBean.DataBean.GoodsInfoBean> goods = shops.get(i).goods_info;
            for (int j = 0; goods != null && j < goods.size(); j++) {
                goods.get(j).setPercent(remark);
            }
        }
    }

    /**
     * Only the first shop with the id counts. Each goods item adds integral times icc as
     * deduction, not scaled by num, and price times num as amount. Price "10", num 2, integral 5
     * and icc "0.5" give amount 20, deduction 2.5 and 17.5 payable.
     */
    private double calcPayableAmount(String shopId) {
        double amount = 0, integral = 0;
        int shopListSize = shops != null ? shops.size() : 0;
        for (int i = 0; i < shopListSize; i++) {
            OrderInfoBean.DataBean shopBean = shops.get(i);
            if (TextUtils.equals(shopId, shopBean.shop_id)) {
                int goodsSize = shopBean.goods_info != null ? shopBean.goods_info.size() : 0;
                for (int j = 0; j < goodsSize; j++) {
                    OrderInfoBean.DataBean.GoodsInfoBean goodsInfo = shopBean.goods_info.get(j);
                    int creditPrice = goodsInfo.integral;
                    double cicPercent = Float.valueOf(goodsInfo.icc);
                    integral += (creditPrice * cicPercent);
                    amount += Float.valueOf(goodsInfo.price) * goodsInfo.num;
                    // Each goods item's deduction is stored on its bean, in the same list that
                    // serializeGoods sends.
                    goodsInfo.coin = goodsInfo.integral * cicPercent;
                }
                break;
            }
        }
        amount = amount - integral;
        // A deduction larger than the amount yields 0 rather than a negative total.
        return amount < 0 ? 0 : amount;
    }

}
