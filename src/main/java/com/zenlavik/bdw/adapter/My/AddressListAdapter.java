/*
 * Binds saved addresses into list rows showing name, phone, full address and a default marker,
 * with edit, delete and set-default actions. Rows are recycled, and each bind looks the views up
 * again and replaces their click listeners. Those listeners report the row position to an
 * AddressListener set from outside.
 */
package com.zenlavik.bdw.adapter.My;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.ViewFinder;
import com.zenlavik.bdw.base.InflatingListAdapter;
import com.zenlavik.bdw.bean.My.AddressDetailBean;
import com.zenlavik.bdw.listener.address.AddressListener;

public class AddressListAdapter extends InflatingListAdapter<AddressDetailBean> {

    public AddressListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflating against the parent without attaching keeps the layout params of the row root.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.ad_default_address, parent, false);
        final AddressDetailBean item = getItem(position);
        TextView addressName = (TextView) ViewFinder.findCachedView(convertView, R.id.tv_address_name);
        TextView phone = (TextView) ViewFinder.findCachedView(convertView, R.id.tv_address_phone);
        TextView address = (TextView) ViewFinder.findCachedView(convertView, R.id.tv_address);
        ImageView image = (ImageView) ViewFinder.findCachedView(convertView, R.id.img_is_select);
        LinearLayout ll_select_default = (LinearLayout) ViewFinder.findCachedView(convertView, R.id.ll_select_default);
        TextView iv_updeta_address = (TextView) ViewFinder.findCachedView(convertView, R.id.iv_updeta_address);
        TextView iv_del_address = (TextView) ViewFinder.findCachedView(convertView, R.id.iv_del_address);


        addressName.setText(item.getName());
        phone.setText(item.getMobile());
        address.setText(item.getFullAddress(context));


        // Only 0 and 1 are handled; any other value leaves the selected state that a recycled row
        // had.
        if (item.getIs_default() == 0) {
            image.setSelected(false);
        } else if (item.getIs_default() == 1) {
            image.setSelected(true);
        }

        // Listeners are re-created on each bind so they capture this row's position. The listener
        // field is read at click time, so one set after binding still gets the call.
        iv_updeta_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onEditAddress(position);
            }
        });


        iv_del_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onDeleteAddress(position);
            }
        });

        ll_select_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row already marked default (is_default 1) ignores the tap, so the listener
                // only hears about changes.
                if (listener != null && item.getIs_default() != 1)
                    listener.onSetDefaultAddress(position);
            }
        });

        return convertView;


    }

    /**
     * Public and may stay null, in which case all three actions do nothing.
     */
    public AddressListener listener;

    public void setListener(AddressListener listener) {
        this.listener = listener;
    }

}
