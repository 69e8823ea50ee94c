/*
 * Adapter base that adds a header row holding category tabs, a location line and ads at adapter
 * position 0, above a load-more list whose content rows come from subclasses. getItemCount adds
 * one row for the header. getItemViewType gives the header type 1422 and hands the last position
 * to the parent; the other positions get getContentItemViewType. createItemViewHolder builds and
 * keeps the header holder for type 1422 and leaves other types to subclasses, which bind content
 * through bindViewHolder with the position shifted down by one. The setters forward to the kept
 * header holder and do nothing until that holder exists.
 */
package com.zenlavik.bdw.biz.personalspace.unfold;

import android.view.View;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreAdapter;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.sh.ShopBean;
import com.zenlavik.bdw.bean.space.LibraryCateBean;
import com.zenlavik.bdw.biz.personalspace.space.HorizontalTabsController;
import com.zenlavik.bdw.view.scrollview.ScrollListener;

import java.util.List;

public abstract class BaseUnfoldAdapter<Data, ViewHolder extends BaseLoadMoreViewHolder> extends BaseLoadMoreAdapter<Data, ViewHolder> {
    private final ScrollListener scrollListener;
    private final HorizontalTabsController.TabClickListener tabListener;
    private final UnfoldHeaderListener headerListener;
    private final UnfoldItemListener itemListener;
    /**
     * Assigned only when the list creates the header row, so it is null before the first layout
     * and every forwarding method checks it first.
     */
    private UnfoldHeaderViewHolder headerHolder;
    /**
     * Read only when the header holder is constructed, together with selectedCate, cateName and
     * accountType.
     */
    private List<LibraryCateBean.CateListBean> cateList;
    private LibraryCateBean.CateListBean selectedCate;
    protected String cateName;
    private int accountType;
    /**
     * Stored without any notify; the header receives it the next time position 0 is bound.
     */
    private List<ShopBean.AdBean.AdListBean> adList;

    public BaseUnfoldAdapter(OnLoadMoreListener listener,
                             ScrollListener scrollListener,
                             HorizontalTabsController.TabClickListener tabListener,
                             UnfoldHeaderListener headerListener,
                             UnfoldItemListener itemListener,
                             String cateName,
                             int accountType) {
        super(listener, true);
        this.scrollListener = scrollListener;
        this.tabListener = tabListener;
        this.headerListener = headerListener;
        this.itemListener = itemListener;
        this.cateName = cateName;
        this.accountType = accountType;
    }

    public abstract ViewHolder createViewHolder(View v, int itemType, UnfoldItemListener itemListener);

    public abstract int getItemLayout(int itemType);

    public abstract void bindViewHolder(ViewHolder holder, int position, List<Object> payloads);

    @Override
    public void bindItemData(ViewHolder holder, int position) {
    }

    @Override
    public void bindItemWithPayloads(final ViewHolder holder, int position, List<Object> payloads) {
        // Here position is the adapter position. Binding position 0 only pushes the current ad
        // list into the header.
        if (position == 0) {
            if (headerHolder != null) {
                headerHolder.bindAdList(adList);
            }
        } else {
            // Shifts past the header so subclasses index their own data from 0; for example,
            // adapter position 3 binds content item 2.
            bindViewHolder(holder, position - 1, payloads);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header; if the parent reports 5 rows, the list shows 6.
        return super.getItemCount() + 1;
    }

    @Override
    protected int getItemLayoutId(int itemType) {
        // Only the header has a fixed layout here; every other type's layout comes from the
        // subclass.
        return itemType == 1422 ? R.layout.item_space_unfole_header : getItemLayout(itemType);
    }

    @Override
    public ViewHolder createItemViewHolder(View v, int itemType) {
        switch (itemType) {
            // 1422 is the view type of the header at position 0
            case 1422:
                headerHolder = new UnfoldHeaderViewHolder(v, itemType, scrollListener, tabListener, headerListener, cateList, selectedCate, cateName, accountType);
                // Returned through the unchecked generic cast, so the subclass's ViewHolder type
                // must accept this holder.
                return (ViewHolder) headerHolder;
            default:
                return createViewHolder(v, itemType, itemListener);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1422;
        } else if (position == getItemCount() - 1) {
            return super.getItemViewType(position);
        } else {
            return getContentItemViewType(position);
        }
    }

    /**
     * Every content row gets 19908 unless a subclass overrides this method.
     */
    public int getContentItemViewType(int position) {
        return 19908;
    }

    public void setCategories(List<LibraryCateBean.CateListBean> cateList, LibraryCateBean.CateListBean selectedCate) {
        this.cateList = cateList;
        this.selectedCate = selectedCate;
        // Triggers a rebind of all rows, including the header at position 0.
        notifyDataSetChanged();
    }

    public void onPraiseSucceed(int position) {
    }

    public void setTabSelection(String cateName) {
        if (headerHolder != null && headerHolder.tabBar != null) {
            headerHolder.tabBar.updateSelection(cateName);
        }
    }

    public void setLocation(String location) {
        if (headerHolder != null) {
            headerHolder.setLocationText(location);
        }
    }

    public void setLocationVisibility(int visibility) {
        if (headerHolder != null) {
            headerHolder.setLocationVisibility(visibility);
        }
    }

    public void scrollHeaderTo(int left) {
        if (headerHolder != null && headerHolder.scrollView != null) {
            // Only the x offset is used, which keeps the header tab strip level with the other
            // strip; y is pinned to 0.
            headerHolder.scrollView.scrollTo(left, 0);
        }
    }

    public void setAds(List<ShopBean.AdBean.AdListBean> ads) {
        this.adList = ads;
    }

    public int getHeaderHeight() {
        // Returns 0 while the header row has not been created yet.
        return headerHolder != null ? headerHolder.getHeaderHeight() : 0;
    }
}
