/*
 * Sits between an address list view and its model: loadAddresses, setDefaultAddress and
 * deleteAddress pass requests down, and results come back through showAddressList,
 * onDefaultAddressSet and onAddressDeleted. Each result reaches the view only while
 * isViewDetached() is false, so a reply that arrives after the view is gone is dropped.
 */
package com.zenlavik.bdw.presenter;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.bean.My.AddressDetailBean;
import com.zenlavik.bdw.contract.AddressContract;

import java.util.List;

public class AddressPresenter extends BasePresenter<com.zenlavik.bdw.model.AddressPresenter, AddressContract.AddressView> implements AddressContract.AddressPresenter {
    
    public AddressPresenter(AddressContract.AddressView view) {
        super(view);
    }

    @Override
    protected com.zenlavik.bdw.model.AddressPresenter createModel() {
        return new com.zenlavik.bdw.model.AddressPresenter(this);
    }

    @Override
    public void showAddressList(List<AddressDetailBean> addressList) {
        if (!isViewDetached()) {
            view.showAddressList(addressList);
        }
    }

    @Override
    public void onDefaultAddressSet(int position) {
        if (!isViewDetached()) {
            view.onDefaultAddressSet(position);
        }
    }

    @Override
    public void onAddressDeleted(int position) {
        if (!isViewDetached()) {
            view.onAddressDeleted(position);
        }
    }

    /**
     * loadAddresses, setDefaultAddress and deleteAddress forward their arguments unchanged to the
     * model's loadAddresses, setDefaultAddress and deleteAddress respectively.
     */
    public void loadAddresses(String token, String isDefault) {
        model.loadAddresses(token, isDefault);
    }

    public void setDefaultAddress(String token, String addressId, int position) {
        model.setDefaultAddress(token, addressId, position);
    }

    public void deleteAddress(String token, String addressId, int position) {
        model.deleteAddress(token, addressId, position);
    }

}
