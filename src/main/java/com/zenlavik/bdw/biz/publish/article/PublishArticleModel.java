/*
 * The presenter calls publish or deleteVideo. Each one shows the loading indicator and enqueues an
 * asynchronous Retrofit request whose result comes back through a PublishCallback. That callback
 * hides loading in onComplete. On success it toasts the server message and reports either a
 * finished deletion or a finished publish; on failure it shows the message. Category loading is
 * inherited from CateListModel, which hands its results to consumesLibraryCates and
 * onCateListLoaded, and both forward straight to the presenter.
 */
package com.zenlavik.bdw.biz.publish.article;

import com.zenlavik.bdw.api.ApiClient;
import com.zenlavik.bdw.api.DataApiClient;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.bean.space.LibraryCateBean;
import com.zenlavik.bdw.biz.personalspace.PersonalSpaceTypes;
import com.zenlavik.bdw.biz.personalspace.space.CateListModel;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.StringUtils;
import com.zenlavik.bdw.tools.ToastUtils;

import java.util.List;

import retrofit2.Call;

/**
 * Sends publish and delete-video requests and passes category lists on to the presenter. One
 * callback instance serves every publish request.
 */
class PublishArticleModel extends CateListModel<PublishArticlePresenter> {

    /**
     * Shared across publish requests. Its tag tells a delete response from a publish response, so each
     * request sets the tag before it is enqueued.
     */
    private final ResponseCallback<Object> callback = new ResponseCallback<>(new PublishCallback());

    PublishArticleModel(PublishArticlePresenter presenter) {
        super(presenter, false);
    }

    /**
     * The type checks run in the order shown, so the first one that matches picks the endpoint; a
     * type that matches none sends no request.
     */
    public void publish(String type, String title, int category, String content, int
            style, String pic, String articleId, String keywords, String profiles, String
                                writeSign, double price, int isPublic) {

        // Clears any tag left on the shared callback, so this response takes the publish branch of
        // onSucceed and ends in onLoadComplete.
        callback.setTag(null);
        RequestUrlMaker urlMaker = new RequestUrlMaker();
        int userId = StringUtils.convert2Int(BaseApp.getUserId());
        // Loading is shown before the type is checked.
        presenter.showLoading();
        if (PersonalSpaceTypes.isPrivate(type)) {
            // Only the library publish sends isPublic. Only course, video and audio send price.
            // Only interlocution goes through DataApiClient and sends keywords and profiles.
            new ApiClient(false).getService().publishLib(urlMaker.buildParams(), userId, title, category, content, style, pic
                    , articleId, writeSign, isPublic)
                    .enqueue(callback);
        } else if (PersonalSpaceTypes.isHeadline(type)) {//资讯
            new ApiClient(false).getService().publishNews(urlMaker.buildParams(), userId, title, category, content, style, pic
                    , articleId, writeSign)
                    .enqueue(callback);
        } else if (PersonalSpaceTypes.isIdentity(type)) {
            new ApiClient(false).getService().publishIdentity(urlMaker.buildParams(), userId, title, category, content, style, pic
                    , articleId, writeSign)
                    .enqueue(callback);
        } else if (PersonalSpaceTypes.isCase(type)) {//作品
            new ApiClient(false).getService().publishZuopin(urlMaker.buildParams(), userId, title, category, content, style, pic
                    , articleId, writeSign)
                    .enqueue(callback);
        } else if (PersonalSpaceTypes.isCharity(type)) {//好福利
            new ApiClient(false).getService().publishBenefit(urlMaker.buildParams(), userId, title, category, content, style, pic
                    , articleId, writeSign)
                    .enqueue(callback);
        } else if (PersonalSpaceTypes.isTutorial(type)) {//课程
            new ApiClient(false).getService().publishCourse(urlMaker.buildParams(), userId, title, category, content, style, pic
                    , articleId, writeSign, price)
                    .enqueue(callback);
        } else if (PersonalSpaceTypes.isQuestion(type)) {//问答(数据接口)
            new DataApiClient(false).getService().publishInterlocution(urlMaker.buildParams(), userId, title, category, content, style, pic
                    , articleId, keywords, profiles, writeSign)
                    .enqueue(callback);
        } else if (PersonalSpaceTypes.isVideo(type)) {//视频
            new ApiClient(false).getService().publishVideo(urlMaker.buildParams(), userId, title, category, content, style, pic, articleId, writeSign, price)
                    .enqueue(callback);
        } else if (PersonalSpaceTypes.isAudio(type)) {//音频
            new ApiClient(false).getService().publishAudio(urlMaker.buildParams(), userId, title, category, content, style, pic, articleId, writeSign, price)
                    .enqueue(callback);
        }
    }

    /**
     * videoId is kept as a string for the callback tag and converted to an int for the request.
     */
    public void deleteVideo(String videoId) {
        presenter.showLoading();
        // A new callback for each deletion keeps the videoId tag off the shared publish callback,
        // so a publish in flight at the same time still ends in onLoadComplete.
        ResponseCallback<Object> deleteCallback = new ResponseCallback<>(new PublishCallback());
        deleteCallback.setTag(videoId);
        RequestUrlMaker urlMaker = new RequestUrlMaker();
        int userId = StringUtils.convert2Int(BaseApp.getUserId());
        int vid = StringUtils.convert2Int(videoId);

        new ApiClient(false).getService().delVideo(urlMaker.buildParams(), userId, vid)
                .enqueue(deleteCallback);
    }

    // Hands the unfiltered category list to the presenter
    @Override
    public boolean consumesLibraryCates(List<LibraryCateBean> cates) {
        presenter.onLibraryCatesLoaded(cates);
        return true;
    }

    @Override
    public void onCateListLoaded(List<LibraryCateBean.CateListBean> filteredCates) {
        // Receives the list after CateListModel has filtered it and forwards it unchanged.
        presenter.onCateListLoaded(filteredCates);
    }

    /**
     * One class serves both kinds of request and tells them apart only by the type of the tag on
     * the ResponseCallback passed in, not by the Call.
     */
    private final class PublishCallback extends BaseResponseCallback<Object> {

        @Override
        public void onComplete() {
            // Hides the indicator that publish and deleteVideo showed.
            presenter.hideLoading();
        }

        @Override
        public void onSucceed(Call<ResponseBean<Object>> call, ResponseCallback<Object> callback,
                              Object result, String msg) {
            // The server message is toasted before either route, so both publish and delete show
            // it.
            ToastUtils.showToast(msg);
            // A String tag marks a finished video deletion
            if (callback.getTag() instanceof String) {
                presenter.onPublishSuccess((String) callback.getTag());
            } else {
                // Untagged responses come from publish and report through onLoadComplete.
                presenter.onLoadComplete();
            }
        }

        @Override
        public void onFailed(Call<ResponseBean<Object>> call, ResponseCallback<Object> callback,
                             int code, String msg) {
            // A failure skips the routing done in onSucceed, so the view gets only the message and
            // neither success call.
            presenter.showMessage(msg);
        }
    }
}
