/*
 * Middle of three nested list adapters. Each DiscoverBean row holds a CListView filled by a new
 * DiscoverDetailAdapter. That inner adapter's tag and title taps are passed up, with name and URL
 * unchanged, to this adapter's own ItemClickListener. DiscoverListAdapter wraps this adapter in
 * the same way one level higher.
 */
package com.zenlavik.bdw.adapter.discover;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.InflatingListAdapter;
import com.zenlavik.bdw.base.ViewFinder;
import com.zenlavik.bdw.bean.discover.DiscoverBean;
import com.zenlavik.bdw.listener.discover.ItemClickListener;
import com.zenlavik.bdw.view.CListView;

public class DiscoverAdapter extends InflatingListAdapter<DiscoverBean> {

    private ItemClickListener tagClickListener;

    public void setTagClickListener(ItemClickListener tagClickListener) {
        this.tagClickListener = tagClickListener;
    }

    public DiscoverAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.ad_my_discover_item, null);
        }
        DiscoverBean data = getItem(position);
        CListView item_my_discover = ViewFinder.findCachedView(convertView, R.id.item_my_discover);
        // Built again on each call, so a recycled row shows only this position's details.
        final DiscoverDetailAdapter detailAdapter = new DiscoverDetailAdapter(context);
        item_my_discover.setAdapter(detailAdapter);
        detailAdapter.setItems(data.getData());
        detailAdapter.setTagClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(String name, String url) {
                // Read when the tap happens, so the outer listener may be set after the rows are
                // drawn. With none set, the tap is ignored.
                if (tagClickListener != null){
                    tagClickListener.onItemClick(name,url);
                }
            }
        });

        return convertView;
    }
}
