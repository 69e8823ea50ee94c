/*
 * Supplies rows for the unfold page's vote list. For every view type the base adapter gets the
 * space vote item layout and a VoteViewHolder. Binding reads the item at the given position from
 * the base class.
 */
package com.zenlavik.bdw.biz.personalspace.unfold.vote;

import android.view.View;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreAdapter;
import com.zenlavik.bdw.bean.space.UnfoldBean;
import com.zenlavik.bdw.biz.personalspace.space.HorizontalTabsController;
import com.zenlavik.bdw.biz.personalspace.space.vote.VoteViewHolder;
import com.zenlavik.bdw.biz.personalspace.unfold.BaseUnfoldAdapter;
import com.zenlavik.bdw.biz.personalspace.unfold.UnfoldHeaderListener;
import com.zenlavik.bdw.biz.personalspace.unfold.UnfoldItemListener;
import com.zenlavik.bdw.view.scrollview.ScrollListener;

import java.util.List;

public class VoteUnfoldAdapter extends BaseUnfoldAdapter<UnfoldBean.ListBean, VoteViewHolder> {
    /**
     * Passes every argument straight to BaseUnfoldAdapter and keeps no fields here.
     */
    public VoteUnfoldAdapter(BaseLoadMoreAdapter.OnLoadMoreListener listener, ScrollListener scrollListener, HorizontalTabsController.TabClickListener tabClickListener, UnfoldHeaderListener unfoldHeaderListener, UnfoldItemListener unfoldItemListener, String spaceType, int accountType) {
        super(listener, scrollListener, tabClickListener, unfoldHeaderListener, unfoldItemListener, spaceType, accountType);
    }

    @Override
    public VoteViewHolder createViewHolder(View inflate, int viewType, UnfoldItemListener unfoldItemListener) {
        // The unfold page does not pass the item listener to the vote holder
        return new VoteViewHolder(inflate,null);
    }

    @Override
    public void bindViewHolder(VoteViewHolder voteViewHolder, int position, List<Object> list) {
        // The payload list is not read, so a partial rebind still redoes the whole row.
        UnfoldBean.ListBean bean= getItem(position);
        // Besides the bean, the holder receives this adapter and the row position.
        voteViewHolder.bind(bean,this,position);
    }

    @Override
    public int getItemLayout(int viewType) {
        // Every view type maps to the same vote layout.
        return R.layout.item_space_vote;
    }
}
