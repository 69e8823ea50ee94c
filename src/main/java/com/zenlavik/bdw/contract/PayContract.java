/*
 * MVP contract for payment screens, declared as nested interfaces: the view shows untyped data and
 * can be asked to reload.
 */
package com.zenlavik.bdw.contract;

import com.zenlavik.bdw.base.base.mvp.LoadingView;

public interface PayContract {
    interface PayPresenter extends PayView {
    }

    interface PayView extends LoadingView {
        void showData(Object object);

        void reload();
    }
}
