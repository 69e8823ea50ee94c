/*
 * Lists Baidu map points of interest as two-line rows, with the place name above its address.
 */
package com.zenlavik.bdw.adapter.My;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.InflatingListAdapter;
import com.zenlavik.bdw.base.ViewFinder;

public class PoiAddressAdapter extends InflatingListAdapter<PoiInfo> {

    public PoiAddressAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = inflater.inflate(R.layout.item_address_list, parent, false);

        PoiInfo item = getItem(position);
        TextView nameView = (TextView) ViewFinder.findCachedView(convertView, R.id.address_list1);
        TextView addressView = (TextView) ViewFinder.findCachedView(convertView, R.id.address_list2);
        // The public PoiInfo fields are shown as they come; a null name or address leaves that
        // TextView empty.
        nameView.setText(item.name);
        addressView.setText(item.address);
        return convertView;
    }
}
