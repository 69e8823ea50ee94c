/*
 * Adapts unfolded space list items into rows, picking both a layout and a bind routine from each
 * item's type. getContentItemViewType shifts the adapter position back by one before reading the
 * item list, so adapter position 0 is not an item. The same type value then chooses a layout in
 * getItemLayout and a bind method in bindSpaceViewHolder. singleColumn is fixed at construction
 * from the space type and is handed to every view holder and to the type-1 layout choice.
 */
package com.zenlavik.bdw.biz.personalspace.unfold;

import android.view.View;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreAdapter;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.space.UnfoldBean;
import com.zenlavik.bdw.biz.personalspace.PersonalSpaceTypes;
import com.zenlavik.bdw.biz.personalspace.space.HorizontalTabsController;
import com.zenlavik.bdw.view.scrollview.ScrollListener;

import java.util.List;

class SpaceUnfoldAdapter extends BaseUnfoldAdapter<UnfoldBean.ListBean, BaseLoadMoreViewHolder> {
    /**
     * Defaults to true, but the constructor assigns it unconditionally from the space type, so the
     * default never survives construction.
     */
    private boolean singleColumn = true;

    @Override
    public BaseLoadMoreViewHolder createViewHolder(View view, int viewType, UnfoldItemListener listener) {
        return createSpaceViewHolder(view, viewType, listener);
    }

    @Override
    public void bindViewHolder(BaseLoadMoreViewHolder holder, int position, List payloads) {
        // The cast holds because createViewHolder here only builds SpaceUnfoldViewHolder
        // instances.
        bindSpaceViewHolder((SpaceUnfoldViewHolder) holder, position, payloads);
    }

    public SpaceUnfoldAdapter(BaseLoadMoreAdapter.OnLoadMoreListener loadMoreListener, ScrollListener scrollListener,
                              HorizontalTabsController.TabClickListener tabClickListener, UnfoldHeaderListener unfoldHeaderListener,
                              UnfoldItemListener unfoldItemListener, String spaceType, int accountType) {
        super(loadMoreListener, scrollListener, tabClickListener, unfoldHeaderListener, unfoldItemListener, spaceType, accountType);
        // Private headline or question spaces get the single-column layout for type 1; any other
        // space type uses the common list layout instead.
        this.singleColumn = PersonalSpaceTypes.isPrivateHeadlineOrQuestion(spaceType);
    }

    public SpaceUnfoldViewHolder createSpaceViewHolder(View itemView, int itemType,
                                                       UnfoldItemListener unfoldItemListener) {
        return new SpaceUnfoldViewHolder(itemView, itemType, unfoldItemListener, singleColumn);
    }

    public void bindSpaceViewHolder(SpaceUnfoldViewHolder holder, int position, List<Object> payloads) {
        UnfoldBean.ListBean listBean = getItem(position);
        int type = getItemType(position);
        // Types 0 and 1 share the one-image binding and differ only in layout; any other type is
        // left unbound.
        switch (type) {
            case 0:
            case 1:
                holder.bindOneImage(listBean);
                break;
            case 2:
                holder.bindTwoImages(listBean);
                break;
            case 3:
                holder.bindThreeImages(listBean);
                break;
        }
    }

    @Override
    public int getItemLayout(int viewType) {
        // Type 0 and any unlisted type fall back to the large single-image layout.
        int layoutId = R.layout.item_space_unfole_one_big;
        switch (viewType) {
            case 1:
                layoutId = singleColumn ? R.layout.item_space_unfole_one : R.layout.item_space_list_common_one;
                break;
            case 2:
                layoutId = R.layout.item_space_unfole_two;
                break;
            case 3:
                layoutId = R.layout.item_space_unfole_three;
                break;
        }
        return layoutId;
    }

    /**
     * Out-of-range positions, such as -1 from adapter position 0, yield type 0. Reading an item
     * also stamps it with the current category name, so tabName is set as a side effect each time
     * a type is looked up.
     */
    private int getItemType(int position) {
        int type = 0;
        if (position >= 0 && position < items.size()) {
            items.get(position).tabName = cateName;
            type = items.get(position).getType();
        }
        return type;
    }

    @Override
    public int getContentItemViewType(int position) {
        // Subtracts one so adapter position 1 maps to items[0]; adapter position 0 becomes -1 and
        // falls back to type 0.
        return getItemType(position - 1);
    }

}
