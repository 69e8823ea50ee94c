/*
 * Shows the order's delivery address or, when there is none, the add-address button. It keeps the
 * bound AddressDetailBean as the source of the id used at submit. The select button opens
 * MyAddressActivity; the chosen address reaches this holder through OrderActivity calling
 * bindAddress.
 */
package com.zenlavik.bdw.biz.settle.order;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.activity.My.MyAddressActivity;
import com.zenlavik.bdw.bean.My.AddressDetailBean;

public class OrderAddressHolder implements View.OnClickListener {

    private Context context;
    private View addAddressButton;
    private View addressLayout;
    private AddressDetailBean address;

    private TextView contactsView;
    private TextView addressView;
    private TextView phoneView;

    public OrderAddressHolder(View view) {
        this.context = view.getContext();
        this.addAddressButton = view.findViewById(R.id.ioh_btn_add_address);
        this.addressLayout = view.findViewById(R.id.ioh_rlyt_address);
        this.contactsView = (TextView) view.findViewById(R.id.ioh_tv_contacts);
        this.addressView = (TextView) view.findViewById(R.id.ioh_tv_address);
        this.phoneView = (TextView) view.findViewById(R.id.ioh_tv_phone);
        view.findViewById(R.id.ior_btn_select_address).setOnClickListener(this);
    }

    /**
     * A null bean shows the add button and hides the address layout as INVISIBLE, so the layout
     * keeps its space. The text views keep whatever they showed before.
     */
    public void bindAddress(AddressDetailBean addressBean) {
        this.address = addressBean;
        boolean hasAddress = address != null;
        addAddressButton.setVisibility(hasAddress ? View.GONE : View.VISIBLE);
        addressLayout.setVisibility(hasAddress ? View.VISIBLE : View.INVISIBLE);
        if (hasAddress) {
            contactsView.setText(this.address.getContacts());
            addressView.setText(address.getAddress(context));
            phoneView.setText(address.getMobile());
        }
    }

    /**
     * Goes through bindAddress so the views switch to the no-address state.
     */
    public void clearAddress() {
        this.address = null;
        bindAddress(this.address);
    }

    public AddressDetailBean getAddress() {
        return address;
    }

    /**
     * Returns -1 when nothing is bound. OrderActivity treats any id of 0 or less as no address.
     */
    public int getAddressId() {
        return address != null ? address.getAddr_id() : -1;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ior_btn_select_address:
                MyAddressActivity.start(view.getContext());
                break;
        }
    }

}
