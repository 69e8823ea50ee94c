/*
 * Sends a vote publication request and loads categories for the vote screen, reporting the results
 * to a PublishVotePresenter. Category loading is inherited from CateListModel, and each loaded
 * list is forwarded unchanged to the presenter. publish shows the presenter's loading state,
 * builds the request from the stored user id and the effective account type, and enqueues it.
 * VoteResponseCallback then hides loading when the call completes. On success it toasts the server
 * message and notifies the presenter, and on failure it passes the message to the presenter.
 */
package com.zenlavik.bdw.biz.publish.vote;

import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.SocialApiClient;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.bean.space.LibraryCateBean;
import com.zenlavik.bdw.biz.personalspace.space.CateListModel;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.StringUtils;
import com.zenlavik.bdw.tools.ToastUtils;

import java.util.List;

import retrofit2.Call;

class PublishVoteModel extends CateListModel<PublishVotePresenter> {
    /**
     * Built once in the constructor and reused by every publish call, so all requests report
     * through the same VoteResponseCallback instance.
     */
    private final ResponseCallback<Object> callback;

    PublishVoteModel(PublishVotePresenter presenter) {
        super(presenter, false);
        callback = new ResponseCallback<>(new VoteResponseCallback());
    }

    @Override
    public void onCateListLoaded(List<LibraryCateBean.CateListBean> list) {
        presenter.onCateListLoaded(list);
    }

    public void publish(String tabName, String title, int cateId, String content, int classify,
                        String banner, String id, int unusedAccountType, String award,
                        String options, String applyIntro, String beginTime, String endTime,
                        String delOptions, String writeSign) {
        RequestUrlMaker urlMaker = new RequestUrlMaker();
        // The stored user id is a string, and convert2Int turns it into the int that the API
        // method takes.
        int userId = StringUtils.convert2Int(BaseApp.getUserId());
        int accountType = BaseApp.getEffectiveAccountType();
        // Shown before the request is enqueued, and paired with hideLoading in
        // VoteResponseCallback.onComplete.
        presenter.showLoading();
        // The account type is sent in place of the unusedAccountType argument
        Call<ResponseBean<Object>> ajax = new SocialApiClient(false).getService().publishVote(urlMaker.buildParams(),
                userId, title, cateId, content, classify, banner, id, accountType,
                award, options, applyIntro, beginTime, endTime, delOptions, writeSign);
        // Asynchronous: publish returns at once, and the outcome arrives later through callback.
        ajax.enqueue(callback);
    }

    private final class VoteResponseCallback extends BaseResponseCallback<Object> {
        @Override
        public void onComplete() {
            presenter.hideLoading();
        }

        @Override
        public void onSucceed(Call<ResponseBean<Object>> call, final ResponseCallback<Object> callback,
                              Object response, String orgMsg) {
            // orgMsg, the message carried by the response, is toasted before the presenter is told
            // that the publish finished.
            ToastUtils.showToast(orgMsg);
            presenter.onLoadComplete();
        }

        @Override
        public void onFailed(Call<ResponseBean<Object>> call, final ResponseCallback<Object> callback,
                             int errorCode, String msg) {
            presenter.showMessage(msg);
        }
    }
}
