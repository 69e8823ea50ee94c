/*
 * Top level of the nested lists. Each DiscoverListBean row holds a ListView backed by a new
 * DiscoverAdapter, which in turn nests DiscoverDetailAdapter rows. Tag and title taps bubble up
 * through each level's ItemClickListener. A caller therefore sets one listener here and receives
 * the name and URL of whatever was tapped.
 */
package com.zenlavik.bdw.adapter.discover;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.InflatingListAdapter;
import com.zenlavik.bdw.base.ViewFinder;
import com.zenlavik.bdw.bean.discover.DiscoverListBean;
import com.zenlavik.bdw.listener.discover.ItemClickListener;

public class DiscoverListAdapter extends InflatingListAdapter<DiscoverListBean> {

    private ItemClickListener tagClickListener;

    public void setTagClickListener(ItemClickListener tagClickListener) {
        this.tagClickListener = tagClickListener;
    }

    public DiscoverListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.ad_my_discover_list, null);
        }

        DiscoverListBean data = getItem(position);
        ListView list_my_discover = ViewFinder.findCachedView(convertView, R.id.list_my_discover);
        // Made anew on every call, so the nested list always reflects this position's data, even
        // in a recycled row.
        final DiscoverAdapter discoverAdapter = new DiscoverAdapter(context);
        list_my_discover.setAdapter(discoverAdapter);
        discoverAdapter.setItems(data.getData());
        discoverAdapter.setTagClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(String name, String url) {
                // Checked at tap time, so taps that arrive before a listener is set are dropped.
                if (tagClickListener != null) {
                    tagClickListener.onItemClick(name, url);
                }
            }
        });

        return convertView;
    }
}
