/*
 * Shows each PersonalCenterBean as a row holding a CGridView, whose cells come from a
 * PersonalCenterItemAdapter built for that row. A tap on any cell goes to the single
 * OnItemChosenListener with three values: the outer row position, the row's inner adapter and the
 * cell index. The receiver can then look up the tapped item through that adapter.
 */
package com.zenlavik.bdw.adapter.My;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.InflatingListAdapter;
import com.zenlavik.bdw.base.ViewFinder;
import com.zenlavik.bdw.bean.My.PersonalCenterBean;
import com.zenlavik.bdw.view.CGridView;

public class PersonalCenterAdapter extends InflatingListAdapter<PersonalCenterBean> {

    private OnItemChosenListener itemClickListener;

    public PersonalCenterAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.ad_personal_center_list, null);
        }

        PersonalCenterBean data = getItem(position);
        CGridView item = ViewFinder.findCachedView(convertView, R.id.gridview_personal_center);
        // A new inner adapter is made on every call, whether or not the row is recycled, so the
        // grid always shows this position's items.
        final PersonalCenterItemAdapter itemAdapter = new PersonalCenterItemAdapter(context);
        item.setAdapter(itemAdapter);
        itemAdapter.setItems(data.getData());
        item.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // The field is read at tap time, so a listener set after the rows were drawn still
                // receives taps. With no listener set, taps are dropped.
                if (itemClickListener != null) {
                    itemClickListener.onItemChosen(position, itemAdapter, pos);
                }
            }
        });

        return convertView;
    }


    public interface OnItemChosenListener {
        void onItemChosen(int position, PersonalCenterItemAdapter adapter, int pos);
    }

    public void setItemClickListener(OnItemChosenListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
