/*
 * Builds the cart list as flat rows in one container: a header row for each shop followed by that
 * shop's goods rows, all tagged with the shop id. Selection is kept in two places that the
 * listeners hold in step: each row's selected state and each goods bean's selected flag. The total
 * sums the beans, removal prunes both, and ids, order JSON and select-all read the rows. Every
 * selection or count change ends by calling the SelectionListener, which the activity uses to
 * refresh the total. bindCart must run before the other methods have rows or shops to work on.
 */
package com.zenlavik.bdw.biz.settle.cart;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.cart.ShopCartBean;
import com.zenlavik.bdw.bean.order.GoodsInfoBean;
import com.zenlavik.bdw.biz.personalspace.space.PersonalSpaceActivity;
import com.zenlavik.bdw.tools.EntitySerializer;
import com.zenlavik.bdw.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态加载店铺分组,点去去详情
 * 店选中,子中选中,全选,删除,结算
 */
class CartItemsView implements View.OnClickListener {
    /**
     * Passed into every goods row holder, so count edits reach the activity.
     */
    private final CartItemHolder.CartCountListener goodsListener;
    private final ViewGroup container;
    private final LayoutInflater inflater;
    /**
     * Shared by every shop header's select button; it finds the rows to toggle by their shop id
     * tag.
     */
    private final ShopSelectListener shopSelectListener = new ShopSelectListener();
    private final ItemSelectListener itemSelectListener = new ItemSelectListener();
    private SelectionListener selectionListener;
    private View selectAllView;
    /**
     * The bound shop list; removeSelected prunes it and getSelectedTotal sums over it.
     */
    private List<ShopCartBean.DataBean> shops;

    CartItemsView(ViewGroup container, SelectionListener selectionListener, CartItemHolder.CartCountListener countListener) {
        this.selectionListener = selectionListener;
        this.goodsListener = countListener;
        this.container = container;
        inflater = LayoutInflater.from(container.getContext());
    }

    /**
     * Each row keeps the shop id as its plain tag and its bean under a keyed tag whose key is the
     * row's own view id, which is how the listeners tell shop headers from goods rows. When
     * cart.data is null nothing is added and shops keeps its earlier value.
     */
    public void bindCart(ShopCartBean cart) {
        List<ShopCartBean.DataBean> shops = cart.data;
        if (shops != null) {
            this.shops = shops;
            for (int i = 0; i < shops.size(); i++) {
                ShopCartBean.DataBean bean = shops.get(i);
                String shopId = bean.shop_id;
                View shopNameView = inflater.inflate(R.layout.item_cart_shop_name, container, false);
                TextView tvShopName = (TextView) shopNameView.findViewById(R.id.icsn_tv_shop_name);
                View btnShopSelect = shopNameView.findViewById(R.id.icsn_btn_select);
                btnShopSelect.setOnClickListener(shopSelectListener);
                shopNameView.setTag(shopId);
                shopNameView.setTag(shopNameView.getId(), bean);
                shopNameView.setSelected(false);
                tvShopName.setText(bean.shop_name);
                shopNameView.setOnClickListener(this);
                container.addView(shopNameView);
                // A shop whose goods_info is null still gets its header row but no goods rows.
                int goodsSize = bean.goods_info == null ? 0 : bean.goods_info.size();
                for (int j = 0; j < goodsSize; j++) {
                    ShopCartBean.DataBean.GoodsInfoBean goods = bean.goods_info.get(j);
                    View goodsView = inflater.inflate(R.layout.item_cart_normal, container, false);
                    goodsView.setTag(shopId);
                    new CartItemHolder(goodsView, goodsListener).bind(goods);
                    goodsView.setSelected(false);
                    // Clearing the bean flag keeps the model in step with the unselected row,
                    // since the total is summed from the beans.
                    goods.setSelected(false);
                    goodsView.setTag(goodsView.getId(), goods);
                    goodsView.findViewById(R.id.icn_btn_select).setOnClickListener(itemSelectListener);
                    container.addView(goodsView);
                }
            }
        }
    }

    /**
     * Marks every row, shop headers included, so isAllSelected later sees them all; only goods
     * beans get their flag set.
     */
    public void selectAll(boolean selected) {
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            child.setSelected(selected);
            setItemSelected(child, selected);
        }
        if (selectionListener != null)
            selectionListener.onSelectionChanged();
    }

    /**
     * Removes every selected row, then every selected bean from the shop lists, so views and data
     * match. A shop header goes only if it is itself selected, which happens once all of its goods
     * were selected.
     */
    public void removeSelected() {
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child.isSelected()) {
                container.removeViewAt(i);
                // Stepping back one keeps the child that slid into index i from being skipped.
                i--;
            }
        }
        for (int i = 0; shops != null && i < shops.size(); i++) {
            List<ShopCartBean.DataBean.GoodsInfoBean> goods = shops.get(i).goods_info;
            for (int j = 0; goods != null && j < goods.size(); j++) {
                ShopCartBean.DataBean.GoodsInfoBean g = goods.get(j);
                if (g.isSelected()) {
                    goods.remove(j);
                    // Same step back for the entry that moved into index j.
                    j--;
                }
            }
        }
        if (selectionListener != null)
            selectionListener.onSelectionChanged();
    }

    /**
     * Called once the server accepts a new count: shows it, stores it in the bean so the total
     * uses it, and refreshes the total.
     */
    public void setItemCount(View view, int num) {
        TextView tvNum = (TextView) view.findViewById(R.id.icn_edt_count);
        tvNum.setText(String.valueOf(num));
        Object object = view.getTag(view.getId());
        if (object instanceof ShopCartBean.DataBean.GoodsInfoBean) {
            ((ShopCartBean.DataBean.GoodsInfoBean) object).num = num;
        }
        if (selectionListener != null)
            selectionListener.onSelectionChanged();
    }

    /**
     * Called when the change fails: only the text goes back, because the bean's num was never
     * changed.
     */
    public void revertItemCount(View view, int count) {
        TextView tvNum = (TextView) view.findViewById(R.id.icn_edt_count);
        tvNum.setText(String.valueOf(count));
    }

    /**
     * Joins the cart_id of each selected goods row in screen order, so rows with ids 12 and 15
     * give "12,15"; the trailing comma is cut, and no selection yields an empty string.
     */
    public String getSelectedCartIds() {
        StringBuilder selectedIdsBuilder = new StringBuilder();
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child.isSelected() && child.getTag(child.getId()) instanceof ShopCartBean.DataBean.GoodsInfoBean) {
                ShopCartBean.DataBean.GoodsInfoBean bean = (ShopCartBean.DataBean.GoodsInfoBean) child.getTag(child.getId());
                selectedIdsBuilder.append(bean.cart_id).append(",");
            }
        }
        if (selectedIdsBuilder.length() > 0) {
            selectedIdsBuilder.deleteCharAt(selectedIdsBuilder.length() - 1);
        }
        return selectedIdsBuilder.toString();
    }

    /**
     * Shop headers count as children, so one unselected header left after a delete keeps this
     * false.
     */
    public boolean isEmpty() {
        return container.getChildCount() == 0;
    }

    @Override
    public void onClick(View v) {
        // Only shop header rows register this listener and carry a DataBean tag; tapping one opens
        // that shop's space.
        Object object = v.getTag(v.getId());
        if (object instanceof ShopCartBean.DataBean) {
            ShopCartBean.DataBean bean = (ShopCartBean.DataBean) object;
            PersonalSpaceActivity.launchByShopId(v.getContext(), bean.account_type, bean.shop_id);
        }
    }

    /**
     * Copies each selected goods row into an order GoodsInfoBean, with goods_id converted to int,
     * and serializes the list for the order screen.
     */
    public String getSelectedGoodsJson() {
        List<GoodsInfoBean> selectedList = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child.isSelected() && child.getTag(child.getId()) instanceof ShopCartBean.DataBean.GoodsInfoBean) {
                ShopCartBean.DataBean.GoodsInfoBean bean = (ShopCartBean.DataBean.GoodsInfoBean) child.getTag(child.getId());
                GoodsInfoBean goodsInfoBean = new GoodsInfoBean();
                goodsInfoBean.cart_id = bean.cart_id;
                goodsInfoBean.goods_id = StringUtils.convert2Int(bean.goods_id);
                goodsInfoBean.num = bean.num;
                goodsInfoBean.price = bean.price;
                selectedList.add(goodsInfoBean);
            }
        }
        return EntitySerializer.serializerList(selectedList);
    }

    public interface SelectionListener {
        void onSelectionChanged();
    }

    /**
     * The clicked button's parent must be the row holding the shop id tag. Every row with that id,
     * header and goods alike, takes the opposite of the header's state, so one tap selects or
     * clears the whole shop.
     */
    private final class ShopSelectListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            View parent = (View) v.getParent();
            boolean currentSelected = parent.isSelected();
            String shopId = (String) parent.getTag();
            for (int i = 0; i < container.getChildCount(); i++) {
                View child = container.getChildAt(i);
                if (TextUtils.equals((String) child.getTag(), shopId)) {
                    setItemSelected(child, !currentSelected);
                    child.setSelected(!currentSelected);
                }
            }
            if (selectAllView != null)
                selectAllView.setSelected(isAllSelected());
            if (selectionListener != null)
                selectionListener.onSelectionChanged();
        }
    }

    /**
     * Toggles one goods row, then brings its shop header in line: a clear always clears the
     * header, while a select sets the header only when every goods row of that shop is now
     * selected. For a shop with three goods and two already selected, selecting the third selects
     * the header.
     */
    private final class ItemSelectListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            View parent = (View) v.getParent();
            String shopId = (String) parent.getTag();
            boolean newSelected = !parent.isSelected();
            parent.setSelected(newSelected);
            setItemSelected(parent, newSelected);
            if (!newSelected) {// 当前取消选中,同步取消店铺名选中
                for (int i = 0; i < container.getChildCount(); i++) {
                    View child = container.getChildAt(i);
                    if (TextUtils.equals((String) child.getTag(), shopId)) {
                        // The header is the one row of the shop with this id, so the scan stops at
                        // it.
                        if (child.getId() == R.id.icsn_shop) {
                            child.setSelected(false);
                            break;
                        }
                    }
                }
            } else {// 所有商品选中,店铺名选中
                View shopItem = null;
                boolean allSelected = true;
                for (int i = 0; i < container.getChildCount(); i++) {
                    View child = container.getChildAt(i);
                    if (TextUtils.equals((String) child.getTag(), shopId)) {
                        if (child.getId() == R.id.icsn_shop) {
                            shopItem = child;
                        } else if (!child.isSelected()) {
                            allSelected = false;
                        }
                    }
                }
                if (shopItem != null) shopItem.setSelected(allSelected);
            }
            if (selectAllView != null)
                selectAllView.setSelected(isAllSelected());
            if (selectionListener != null)
                selectionListener.onSelectionChanged();
        }
    }


    /**
     * Shop header rows hold a DataBean, so only goods beans change here.
     */
    private void setItemSelected(View view, boolean select) {
        Object object = view.getTag(view.getId());
        if (object instanceof ShopCartBean.DataBean.GoodsInfoBean) {
            ((ShopCartBean.DataBean.GoodsInfoBean) object).setSelected(select);
        }
    }

    /**
     * Checks rows, headers included; an empty container gives true.
     */
    public boolean isAllSelected() {//有一个未选中全中为否
        for (int i = 0; i < container.getChildCount(); i++) {
            if (!container.getChildAt(i).isSelected()) {
                return false;
            }
        }
        return true;
    }

    public void setSelectAllView(View selectAllView) {
        this.selectAllView = selectAllView;
    }

    /**
     * Sums num times price over the selected beans; price must parse as a float, so num 2 at
     * "9.90" adds 19.8.
     */
    public float getSelectedTotal() {
        float total = 0f;
        for (int i = 0; shops != null && i < shops.size(); i++) {
            List<ShopCartBean.DataBean.GoodsInfoBean> goods = shops.get(i).goods_info;
            for (int j = 0; goods != null && j < goods.size(); j++) {
                ShopCartBean.DataBean.GoodsInfoBean g = goods.get(j);
                if (g.isSelected()) {
                    float price = Float.valueOf(g.price);
                    total += g.num * price;
                }
            }
        }
        return total;
    }
}
