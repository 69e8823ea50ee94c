/*
 * Shows audio entries in a space's load-more list. createItemHolder makes an AudioViewHolder for
 * every view type and gives it the news listener. bindItem passes the item at each position to
 * that holder's bindData. All other constructor arguments go straight to SpaceLoadMoreAdapter,
 * which owns the list, the tabs and the load-more behaviour.
 */
package com.zenlavik.bdw.biz.personalspace.space.audio;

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

public class AudioAdapter extends SpaceLoadMoreAdapter {

    /**
     * Set once in the constructor and passed to every holder, so item clicks reach this listener.
     */
    NewsItemListener newsListener;

    @Override
    public BaseLoadMoreViewHolder createItemHolder(View itemView, int viewType) {
        return createAudioViewHolder(itemView, viewType);
    }

    @Override
    public void bindItem(BaseLoadMoreViewHolder holder, int position) {
        // The cast holds because createItemHolder only ever returns an AudioViewHolder.
        bindAudioViewHolder((AudioViewHolder) holder, position);
    }

    public AudioAdapter(LoadMoreListener listener,
                        ScrollListener loadMoreScrollListener,
                        HorizontalTabsController.TabClickListener tabClickListener,
                        ViewPager.OnPageChangeListener pageChangeListener,
                        SpaceHeaderViewHolder.OnShopHeaderActionListener headerListener,
                        TabsViewHolder.TabActionListener tabActionListener,
                        GoodsOrderBar.OnOrderBarClickListener orderBarClickListener,
                        int defaultTabPos,
                        String tabName,
                        TabDataManager tabRefreshHelper,
                        NewsItemListener itemListener,
                        boolean isPersonalSpace,
                        int accountType, SearchManager.OnPublishClickListener OnPublishClickListener) {

        // The base constructor takes OnPublishClickListener fifth, before headerListener, which
        // differs from this constructor's own parameter order.
        super(listener,loadMoreScrollListener,tabClickListener,pageChangeListener,OnPublishClickListener, headerListener,tabActionListener,orderBarClickListener,defaultTabPos,tabName,tabRefreshHelper,isPersonalSpace,accountType);
        this.newsListener = itemListener;
    }

    public AudioViewHolder createAudioViewHolder(View itemView, int viewType) {
        // viewType is ignored. The NewsItemListener constructor is used, so the holder's
        // unfoldListener stays null.
        return new AudioViewHolder(itemView, newsListener);
    }

    public void bindAudioViewHolder(AudioViewHolder viewHolder, int position) {
        // The adapter extends the raw base type, so items come back untyped and are cast here. An
        // item that is not a ListBean would throw ClassCastException.
        UnfoldBean.ListBean bean = (UnfoldBean.ListBean) getItem(position);
        viewHolder.bindData(bean);

    }


    @Override
    protected int getItemLayout(int type) {
        // Every item type shares this one layout, which is why createItemHolder can ignore
        // viewType.
        return R.layout.item_space_audio;
    }

}
