/*
 * Declares the callbacks the activity implements; Presenter extends View2 so the presenter
 * receives the model's calls through the same methods.
 */
package com.zenlavik.bdw.biz.complain;

import com.zenlavik.bdw.base.base.mvp.LoadingView;
import com.zenlavik.bdw.bean.complain.ComplainBean;

import java.util.List;

interface ComplainContract {

    interface Presenter extends View2 {

    }

    interface View2 extends LoadingView {

        void showSubmitting();

        void showComplainList(List<ComplainBean> listBeanList);

        void onSubmitSucceed();

    }

}
