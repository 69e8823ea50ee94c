/*
 * MVP contract for an address list: the view shows addresses and reports default-address and
 * deletion results by list position, and the presenter interface inherits these callbacks.
 */
package com.zenlavik.bdw.contract;

import com.zenlavik.bdw.base.base.mvp.LoadingView;
import com.zenlavik.bdw.bean.My.AddressDetailBean;

import java.util.List;

public class AddressContract {
    public interface AddressPresenter extends AddressView {
    }

    public interface AddressView extends LoadingView {
        void showAddressList(List<AddressDetailBean> details);
        void onDefaultAddressSet(int position);
        void onAddressDeleted(int position);
    }
}
