package com.zenlavik.bdw.listener.address;

/**
 * Row actions of the address list; position is the row's index.
 */
public interface AddressListener {

    void onEditAddress(int position);

    void onDeleteAddress(int position);

    void onSetDefaultAddress(int position);
}
