/*
 * MVP contract for third-party info: the view shows a ThirdInfoBean and receives a bind result as
 * a type and bind-status pair.
 */
package com.zenlavik.bdw.contract;

import com.zenlavik.bdw.base.base.mvp.LoadingView;
import com.zenlavik.bdw.bean.My.ThirdInfoBean;

public class ThirdInfoContract {
    public interface ThirdInfoView  extends LoadingView{
        void showThirdInfo(ThirdInfoBean bean);
        void onBindResult(int type, int bindStatus);
    }
    public interface ThirdInfoPresenter  extends ThirdInfoView {
    }
}
