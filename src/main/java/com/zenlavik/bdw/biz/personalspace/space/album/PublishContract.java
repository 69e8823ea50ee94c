/*
 * Declares the publish screen's callbacks. The presenter contract extends them so the presenter
 * can receive and forward them.
 */
package com.zenlavik.bdw.biz.personalspace.space.album;

import com.zenlavik.bdw.base.base.mvp.LoadingView;
import com.zenlavik.bdw.bean.goods.GoodsCateBean;

import java.util.List;

public interface PublishContract {

    interface View2 extends LoadingView {

        void onPublishSuccess();

        void showCateList(List<GoodsCateBean> list);
    }

    interface Presenter extends View2 {


    }
}
