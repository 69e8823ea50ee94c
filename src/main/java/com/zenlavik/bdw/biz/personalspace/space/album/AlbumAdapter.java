/*
 * Fills the load-more album list: each item uses the item_album layout and an AlbumViewHolder, and
 * binding hands the album at the given position to the holder's bind method. The listener goes to
 * the base adapter, which reports load-more requests to it.
 */
package com.zenlavik.bdw.biz.personalspace.space.album;

import android.view.View;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreAdapter;
import com.zenlavik.bdw.bean.space.AlbumBean;

public class AlbumAdapter extends BaseLoadMoreAdapter<AlbumBean.DataBean, AlbumViewHolder> {
    public AlbumAdapter(BaseLoadMoreAdapter.OnLoadMoreListener listener) {
        super(listener);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_album;
    }

    @Override
    public AlbumViewHolder createItemViewHolder(View itemView, int viewType) {
        return new AlbumViewHolder(itemView);
    }

    @Override
    public void bindItemData(AlbumViewHolder viewHolder, int realPosition) {
        viewHolder.bind(getItem(realPosition));
    }
}
