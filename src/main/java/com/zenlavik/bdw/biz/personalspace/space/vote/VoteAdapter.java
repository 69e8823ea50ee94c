/*
 * Supplies vote rows to a personal-space list by extending SpaceLoadMoreAdapter, in the same way
 * the video adapter does. Every item row uses one vote layout and gets a VoteViewHolder that
 * carries the news listener. Binding casts the item at each position to UnfoldBean.ListBean and
 * passes the item, this adapter and the position to the holder. The adapter reference lets the
 * holder show its edit bar, and the position becomes the index given to delete callbacks.
 */
package com.zenlavik.bdw.biz.personalspace.space.vote;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.space.UnfoldBean;
import com.zenlavik.bdw.biz.personalspace.space.HorizontalTabsController;
import com.zenlavik.bdw.biz.personalspace.space.SpaceHeaderViewHolder;
import com.zenlavik.bdw.biz.personalspace.space.SpaceLoadMoreAdapter;
import com.zenlavik.bdw.biz.personalspace.space.TabDataManager;
import com.zenlavik.bdw.biz.personalspace.space.TabsViewHolder;
import com.zenlavik.bdw.biz.personalspace.space.link.SearchManager;
import com.zenlavik.bdw.biz.personalspace.space.news.NewsItemListener;
import com.zenlavik.bdw.biz.personalspace.space.shop.GoodsOrderBar;
import com.zenlavik.bdw.view.scrollview.ScrollListener;

public class VoteAdapter extends SpaceLoadMoreAdapter {

    /**
     * Shared by every holder created here; delete clicks on any row are reported to it.
     */
    private final NewsItemListener newsListener;


    public VoteAdapter(VoteAdapter.LoadMoreListener loadMoreListener,
                       ScrollListener scrollListener, HorizontalTabsController.TabClickListener tabClickListener, ViewPager.OnPageChangeListener pageChangeListener,
                       SpaceHeaderViewHolder.OnShopHeaderActionListener headerActionListener, TabsViewHolder.TabActionListener tabsListener,
                       GoodsOrderBar.OnOrderBarClickListener orderBarClickListener, NewsItemListener newsListener,
                       int defaultTabPos, String tabName, TabDataManager tabDataManager, boolean isPersonalSpace, int accountType,
                       SearchManager.OnPublishClickListener publishClickListener) {
        // publishClickListener moves to fifth place in the superclass call, while newsListener is
        // not forwarded and is stored only here.
        super(loadMoreListener, scrollListener, tabClickListener, pageChangeListener, publishClickListener,
                headerActionListener, tabsListener, orderBarClickListener, defaultTabPos, tabName, tabDataManager, isPersonalSpace, accountType);
        this.newsListener = newsListener;
    }

    @Override
    protected int getItemLayout(int viewType) {
        // viewType is ignored, so all item rows share this layout.
        return R.layout.item_space_vote;
    }

    @Override
    public BaseLoadMoreViewHolder createItemHolder(View itemView, int viewType) {
        // Goes through the typed factory so the base adapter gets a holder that bindItem can later
        // cast back to VoteViewHolder.
        return createVoteViewHolder(itemView, viewType);
    }

    public VoteViewHolder createVoteViewHolder(View itemView, int viewType) {
        return new VoteViewHolder(itemView, newsListener);
    }

    @Override
    public void bindItem(BaseLoadMoreViewHolder holder, int position) {
        // A holder that did not come from createItemHolder would throw ClassCastException on this
        // cast.
        bindItem((VoteViewHolder) holder, position);
    }

    public void bindItem(VoteViewHolder holder, int position) {
        UnfoldBean.ListBean listBean = (UnfoldBean.ListBean) getItem(position);
        // Passing this adapter satisfies the holder's instanceof VoteAdapter check, which decides
        // whether the owner's edit bar can show; position is stored for the delete callback.
        holder.bind(listBean, this,position);
    }
}
