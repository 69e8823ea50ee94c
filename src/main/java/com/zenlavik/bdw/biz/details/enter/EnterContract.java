/*
 * Groups the MVP roles: View2 adds showDetail to LoadingView, and Presenter extends View2 too.
 */
package com.zenlavik.bdw.biz.details.enter;

import com.zenlavik.bdw.base.base.mvp.LoadingView;
import com.zenlavik.bdw.bean.EnterBean;

public interface EnterContract {
    interface View2 extends LoadingView {
        void showDetail(EnterBean.EnterDetailBean detail);

    }

    interface Presenter extends View2 {

    }
}
