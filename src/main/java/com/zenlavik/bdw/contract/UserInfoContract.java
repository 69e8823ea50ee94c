/*
 * MVP contract for user info: the view displays a UserInfoBean and is notified after logout, and
 * the presenter inherits both.
 */
package com.zenlavik.bdw.contract;

import com.zenlavik.bdw.base.base.mvp.LoadingView;
import com.zenlavik.bdw.bean.UserInfoBean;

public interface UserInfoContract {
    interface UserInfoPresenter  extends UserInfoView {
    }

    interface UserInfoView  extends LoadingView{
        void showUserInfo(UserInfoBean info);
        void onLoggedOut();
    }
}
