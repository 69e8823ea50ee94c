/*
 * Pages through the notice list. loadMessages requests page `page`, and on a non-null reply the
 * handler either shows or appends the list and then advances the counter, so repeated calls move
 * forward one page at a time. The counter starts at 1, and no method here resets it. Loading is
 * hidden in onComplete.
 */
package com.zenlavik.bdw.model;

import android.text.TextUtils;

import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.bean.My.MessageCenterBean;
import com.zenlavik.bdw.contract.MessageCenterContract.MessageCenterView;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;

import retrofit2.Call;

public class MessageCenterPresenter {

    /**
     * The next 1-based page to request; it changes only after a non-null reply.
     */
    private int page = 1;
    private final MessageCenterView view;
    private final ResponseCallback<MessageCenterBean> messageCallback = new ResponseCallback<>(new MessageListCallback());

    public MessageCenterPresenter(MessageCenterView view) {
        this.view = view;
    }

    public void loadMessages(String activity_type) {
        view.showLoading();
        RequestUrlMaker maker = new RequestUrlMaker();
        // The token is added by the maker itself, not passed in as a parameter.
        maker.setIncludeToken(true);
        // If the type is null or empty, no "type" parameter is sent.
        if (!TextUtils.isEmpty(activity_type)) {
            maker.addParam("type", activity_type);
        }
        maker.addParam("page", page);
        new MainApiClient(false).getService().getNotice(maker.buildParams()).enqueue(messageCallback);
    }

    private final class MessageListCallback extends BaseResponseCallback<MessageCenterBean> {

        @Override
        public void onComplete() {
            view.hideLoading();
        }

        @Override
        public void onSucceed(Call<ResponseBean<MessageCenterBean>> call, ResponseCallback<MessageCenterBean> callback, MessageCenterBean bean, String msg) {
            if (bean != null) {
                // hasNextPage is given the page just requested, before the counter moves.
                boolean hasNext = bean.hasNextPage(page);
                // The list counts as empty when getList() is null or holds no items.
                boolean flag = true;// 判断是否为空列表
                if (bean.getList() != null && !bean.getList().isEmpty()) {
                    flag = false;
                }
                // First page empty: showEmpty, then showPage(list, hasNext). A later empty page
                // calls hideRefresh before appendPage.
                if (page == 1) {
                    if (flag) {
                        view.showEmpty();
                    }
                    view.showPage(bean.getList(), hasNext);
                } else {
                    if (flag) {
                        view.hideRefresh();
                    }
                    view.appendPage(bean.getList(), hasNext);
                }
                // Failure does not advance the counter, so the next call asks for the same page
                // again.
                page++;
            }
        }

        @Override
        public void onFailed(Call<ResponseBean<MessageCenterBean>> call, ResponseCallback<MessageCenterBean> callback, int code, String message) {
            // A failure on the first page goes to showMessage; a later page uses showError, so the
            // list already shown stays.
            if (page == 1) {
                view.showMessage(message);
            } else {
                view.showError(message);
            }
        }
    }
}
