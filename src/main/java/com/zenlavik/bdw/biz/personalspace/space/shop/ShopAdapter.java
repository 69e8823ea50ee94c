/*
 * Shows shop goods in two columns, plus one extra position whose view type, 22, uses the add
 * layout. Item count is the base count plus one, and the second-to-last position gets type 22.
 * When the first holder is made, a 10dp gap is turned into pixels from the view's screen density
 * and kept in static fields. From then on bindItem puts that gap on the left of even positions and
 * on the right of odd ones.
 */
package com.zenlavik.bdw.biz.personalspace.space.shop;

import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.space.ShopGoodsBean;
import com.zenlavik.bdw.biz.personalspace.space.SpaceHeaderViewHolder;
import com.zenlavik.bdw.biz.personalspace.space.SpaceLoadMoreAdapter;
import com.zenlavik.bdw.biz.personalspace.space.TabsViewHolder;
import com.zenlavik.bdw.biz.personalspace.space.HorizontalTabsController;
import com.zenlavik.bdw.biz.personalspace.space.TabDataManager;
import com.zenlavik.bdw.biz.personalspace.space.link.SearchManager;
import com.zenlavik.bdw.view.scrollview.ScrollListener;

public class ShopAdapter extends SpaceLoadMoreAdapter {

    @Override public BaseLoadMoreViewHolder createItemHolder(View view, int viewType) {
        return createItemViewHolder(view, viewType);
    }

    @Override public void bindItem(BaseLoadMoreViewHolder holder, int pos) {
        bindItem((ShopGoodsViewHolder) holder, pos);
    }

    public ShopAdapter(LoadMoreListener loadMoreListener, ScrollListener listener, HorizontalTabsController.TabClickListener tabClickListener, ViewPager.OnPageChangeListener pageChangeListener, SpaceHeaderViewHolder.OnShopHeaderActionListener headerActionListener, TabsViewHolder.TabActionListener tabsListener, GoodsOrderBar.OnOrderBarClickListener orderBarClickListener, int defaultTabPos, String tabName, TabDataManager tabDataManager, boolean isPersonalSpace, int accountType, SearchManager.OnPublishClickListener publishClickListener) {
        super(loadMoreListener, listener, tabClickListener, pageChangeListener, publishClickListener, headerActionListener, tabsListener, orderBarClickListener, defaultTabPos, tabName, tabDataManager, isPersonalSpace, accountType);
    }

    public ShopGoodsViewHolder createItemViewHolder(View view, int viewType) {
        // Computed once per process, because the cache is static and shared by every instance.
        // Example: density 2.75 gives (int)(27.5 + 0.5) = 28 px, and density 1.5 gives (int)15.5 =
        // 15 px.
        if (cachedDensity == 0) {
            DisplayMetrics metrics = view.getContext().getResources().getDisplayMetrics();
            cachedDensity = metrics.density;
            cachedGapPx = (int) (10f * cachedDensity + 0.5f);
        }
        // Only the add item uses the two-argument constructor; goods rows use the one-argument
        // one.
        return viewType == 22 ? new ShopGoodsViewHolder(view, viewType) : new ShopGoodsViewHolder(view);
    }

    public void bindItem(ShopGoodsViewHolder viewHolder, int pos) {
        ViewGroup.LayoutParams itemP = viewHolder.itemView.getLayoutParams();
        ViewGroup.MarginLayoutParams p;
        if (itemP instanceof ViewGroup.MarginLayoutParams) {
            p = (ViewGroup.MarginLayoutParams) itemP;
        } else {
            p = new ViewGroup.MarginLayoutParams(itemP);
        }
        // Example with a 28 px gap: position 4 gets a 28 px left margin and position 5 a 28 px
        // right margin. If the gap is 0, the else branch sets every margin to 0.
        if (pos % 2 == 0 && cachedGapPx != 0) {
            p.setMargins(cachedGapPx, 0, 0, 0);
        }
        else {
            p.setMargins(0, 0, cachedGapPx, 0);
        }
        // The class extends SpaceLoadMoreAdapter without type arguments, so the item is cast to
        // the shop bean type.
        ShopGoodsBean.ListBean bean = (ShopGoodsBean.ListBean) getItem(pos);
        viewHolder.bind(bean);
    }

    private static float cachedDensity = 0;
    private static int cachedGapPx     = 0;

    // view type 22 is the trailing "add goods" item
    @Override protected int getItemLayout(int viewType) {
        return viewType == 22 ? R.layout.item_space_shop_add : R.layout.item_space_shop ;
    }

    @Override public int getItemCount() {
        // One more than the base count, to make room for the add item.
        return super.getItemCount() + 1;
    }

    @Override public int getItemViewType(int position) {
        // Example: a base count of 6 gives 7 positions, and position 5 becomes type 22.
        return position == getItemCount() - 2 ? 22 : super.getItemViewType(position);
    }
}
