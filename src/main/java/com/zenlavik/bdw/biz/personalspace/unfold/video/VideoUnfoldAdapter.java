/*
 * Supplies rows for the unfold page's video list. The base adapter asks this class for a row
 * layout, a holder and a binding step. Every view type gets the space video item layout and a
 * VideoViewHolder. Each row's data comes from the base class's getItem, and the item listener
 * reaches every holder through createViewHolder.
 */
package com.zenlavik.bdw.biz.personalspace.unfold.video;

import android.view.View;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreAdapter;
import com.zenlavik.bdw.bean.space.UnfoldBean;
import com.zenlavik.bdw.biz.personalspace.space.HorizontalTabsController;
import com.zenlavik.bdw.biz.personalspace.space.video.VideoViewHolder;
import com.zenlavik.bdw.biz.personalspace.unfold.BaseUnfoldAdapter;
import com.zenlavik.bdw.biz.personalspace.unfold.UnfoldHeaderListener;
import com.zenlavik.bdw.biz.personalspace.unfold.UnfoldItemListener;
import com.zenlavik.bdw.view.scrollview.ScrollListener;

import java.util.List;

/**
 * Description:视频展开页适配器
 */

public class VideoUnfoldAdapter extends BaseUnfoldAdapter<UnfoldBean.ListBean, VideoViewHolder> {

    /**
     * All seven arguments go unchanged to BaseUnfoldAdapter; this class adds no state of its own.
     */
    public VideoUnfoldAdapter(BaseLoadMoreAdapter.OnLoadMoreListener listener, ScrollListener scrollListener, HorizontalTabsController.TabClickListener tabClickListener, UnfoldHeaderListener unfoldHeaderListener, UnfoldItemListener unfoldItemListener, String spaceType, int accountType) {
        super(listener, scrollListener, tabClickListener, unfoldHeaderListener, unfoldItemListener, spaceType, accountType);
    }

    /**
     * The view type is ignored, so every row gets the same holder, wired to the listener given
     * here.
     */
    @Override
    public VideoViewHolder createViewHolder(View inflate, int viewType, UnfoldItemListener unfoldItemListener) {
        return new VideoViewHolder(inflate, unfoldItemListener);
    }

    @Override
    public void bindViewHolder(VideoViewHolder videoViewHolder, int position, List<Object> list) {
        // The payload list is never read, so a partial rebind still redraws the whole item at this
        // position.
        UnfoldBean.ListBean listBean= getItem(position);
        videoViewHolder.bind(listBean);
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_space_video;
    }
}
