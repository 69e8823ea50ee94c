/*
 * Binds one grid cell per PersonalCenterItemBean: the title goes into item_name and the drawable
 * resource from getButton() into item_icon. PersonalCenterAdapter creates one of these adapters
 * for each of its rows.
 */
package com.zenlavik.bdw.adapter.My;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.InflatingListAdapter;
import com.zenlavik.bdw.base.ViewFinder;
import com.zenlavik.bdw.bean.My.PersonalCenterItemBean;

public class PersonalCenterItemAdapter extends InflatingListAdapter<PersonalCenterItemBean> {
    public PersonalCenterItemAdapter(Context context) {
        super(context);
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            // Inflating against the parent with attachToRoot false lets the layout's root take its
            // layout parameters from the grid, while leaving it to the grid to add the view.
            convertView = inflater.inflate(R.layout.ad_personal_center_item, parent, false);
        }
        PersonalCenterItemBean data = getItem(position);
        ImageView item_icon = ViewFinder.findCachedView(convertView, R.id.item_icon);
        TextView item_name = ViewFinder.findCachedView(convertView, R.id.item_name);


        item_name.setText(data.getTitle());
        item_icon.setImageResource(data.getButton());
        return convertView;
    }
}
