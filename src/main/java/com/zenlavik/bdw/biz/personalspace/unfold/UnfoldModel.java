/*
 * Loads the paged item list for a space type, plus categories through the parent CateListModel,
 * posts praise and starts a course payment, reporting results back through UnfoldPresenter.
 * loadList picks one backend endpoint per space type, and each response lands in one of three list
 * callbacks that share the page counter. Page 1 replaces the list, later pages append, and page
 * advances after each non-null response. A refresh resets the counter to 1; otherwise the request
 * reuses the page left by the last success. payCourse3 stores the activity that the pay callback
 * later hands to WechatPayHelper.
 */
package com.zenlavik.bdw.biz.personalspace.unfold;

import android.app.Activity;
import android.text.TextUtils;

import com.zenlavik.bdw.api.ApiClient;
import com.zenlavik.bdw.api.ApiClientFactory;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.DataApiClient;
import com.zenlavik.bdw.api.LiveApiClient;
import com.zenlavik.bdw.api.SocialApiClient;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.bean.pay.WechatDto;
import com.zenlavik.bdw.bean.space.IdleListBean;
import com.zenlavik.bdw.bean.space.LibraryCateBean;
import com.zenlavik.bdw.bean.space.LiveListBean;
import com.zenlavik.bdw.bean.space.UnfoldBean;
import com.zenlavik.bdw.biz.personalspace.PersonalSpaceTypes;
import com.zenlavik.bdw.biz.personalspace.space.CateListModel;
import com.zenlavik.bdw.pay.wechat.WechatPayHelper;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.StringUtils;
import com.zenlavik.bdw.tools.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class UnfoldModel extends CateListModel<UnfoldPresenter> {
    /**
     * Next page to request; 1 means the next result replaces the list. Shared by all three list
     * callbacks, which read it to choose show versus append and increment it after a non-null
     * response.
     */
    private int page = 1;

    UnfoldModel(UnfoldPresenter presenter) {
        super(presenter);
    }

    @Override
    public void onCateListLoaded(List<LibraryCateBean.CateListBean> results) {
        // Categories loaded by the parent model go straight to the presenter.
        presenter.showCategories(results);
    }

    /**
     * Each callback is built once per model and reused by every request of its kind.
     */
    private final ResponseCallback<WechatDto> payCallback = new ResponseCallback<>(new WechatPayCallback());

    private final ResponseCallback<UnfoldBean> listCallback = new ResponseCallback<>(new UnfoldListCallback());

    private final ResponseCallback<Object> praiseCallback = new ResponseCallback<>(new PraiseCallback());

    private final ResponseCallback<IdleListBean> idleListCallback = new ResponseCallback<>(new IdleListCallback());
    private final ResponseCallback<LiveListBean> liveListCallback = new ResponseCallback<>(new LiveListCallback());

    /**
     * The activity is remembered before sending because the payment response arrives
     * asynchronously and WechatPayHelper needs it then; the loading shown here is hidden in
     * WechatPayCallback.onComplete.
     */
    public void payCourse3(String pid, String password, String remark, int payType, int goodType, Activity activity) {
        this.activity = activity;
        presenter.showLoading();
        ApiService service = new ApiClient(false).getService();
        service.payCourse(pid, password, remark, payType, goodType).enqueue(payCallback);
    }

    /**
     * A successful praise tells the presenter, while a failure or an empty reply only shows the
     * server message as a toast.
     */
    private final class PraiseCallback extends BaseResponseCallback<Object> {

        @Override
        public void onFailed(Call<ResponseBean<Object>> call, ResponseCallback<Object> callback, int code, String message) {
            ToastUtils.showToast(message);
        }

        @Override
        public void onSucceed(Call<ResponseBean<Object>> call, ResponseCallback<Object> callback,
                              Object data, String message) {
            presenter.onPraiseSucceed();
        }

        @Override
        public void onEmpty(Call<ResponseBean<Object>> call, int code, String message) {
            ToastUtils.showToast(message);
        }

        @Override
        public void onComplete() {
            presenter.hideLoading();
        }
    }

    public void loadList(String spaceType, int accountType, String cityId, String areaId,
                         String cateId, String order, String keyword, boolean isRefresh) {
        // Without a space type no endpoint can be chosen, so nothing is requested and no loading
        // indicator is shown.
        if (TextUtils.isEmpty(spaceType)) {
            return;
        }
        presenter.showLoading();
        RequestUrlMaker maker = new RequestUrlMaker();
        maker.addParam("city_id", cityId);
        maker.addParam("area_id", areaId);
        maker.addParam("account_type", accountType);
        maker.addParam("type", accountType);
        maker.addParam("cate_id", cateId);
        maker.addParam("order", order);
        // keyword is sent only when non-empty, whereas the other params are added as given.
        if (!TextUtils.isEmpty(keyword)) {
            maker.addParam("keyword", keyword);
        }
        maker.addParam("login_user", BaseApp.getUserId());
        // A refresh restarts at page 1; otherwise the counter already advanced by the last
        // successful response is used, e.g. after pages 1 and 2 loaded, page is 3.
        page = isRefresh ? 1 : page;
        maker.addParam("page", page);
        // The first matching type wins. Idle and live pass positional arguments instead of
        // maker's params and use their own callbacks. Live needs the user id to parse as an int,
        // or parseInt throws NumberFormatException.
        if (PersonalSpaceTypes.isPrivate(spaceType)) {
            new ApiClient(false).getService().getLibraryList(maker.buildParams()).enqueue(listCallback);
        } else if (PersonalSpaceTypes.isIdle(spaceType)) {
            new ApiClientFactory(false).getService().getIdleList(BaseApp.getUserId(), page, order, cityId, cateId).enqueue(idleListCallback);
        } else if (PersonalSpaceTypes.isHeadline(spaceType)) {
            new ApiClient(false).getService().getNewsList(maker.buildParams()).enqueue(listCallback);
        } else if (PersonalSpaceTypes.isIdentityOrWebsite(spaceType)) {
            new ApiClient(false).getService().getIdentityList(maker.buildParams()).enqueue(listCallback);
        } else if (PersonalSpaceTypes.isCase(spaceType)) {
            new ApiClient(false).getService().getZuopinList(maker.buildParams()).enqueue(listCallback);
        } else if (PersonalSpaceTypes.isCharity(spaceType)) {
            new ApiClient(false).getService().getBenefitList(maker.buildParams()).enqueue(listCallback);
        } else if (PersonalSpaceTypes.isQuestion(spaceType)) {
            new DataApiClient(false).getService().getInterlocutionList(maker.buildParams()).enqueue(listCallback);
        } else if (PersonalSpaceTypes.isFeed(spaceType)) {
            new ApiClient(false).getService().getDynamicList(maker.buildParams()).enqueue(listCallback);
        } else if (PersonalSpaceTypes.isVideo(spaceType)) {
            new ApiClient(false).getService().getVideoList(maker.buildParams()).enqueue(listCallback);
        } else if (PersonalSpaceTypes.isAudio(spaceType)) {
            new ApiClient(false).getService().getAudioList(maker.buildParams()).enqueue(listCallback);
        } else if (PersonalSpaceTypes.isTutorial(spaceType)) {
            new ApiClient(false).getService().getCourseList(maker.buildParams()).enqueue(listCallback);
        } else if (PersonalSpaceTypes.isVote(spaceType)) {
            new SocialApiClient(false).getService().getVoteList(maker.buildParams()).enqueue(listCallback);
        } else if (PersonalSpaceTypes.isLive(spaceType)) {
            new LiveApiClient(false).getService().getLiveList(page, Integer.parseInt(BaseApp.getUserId())).enqueue(liveListCallback);
        }
    }

    /**
     * Set by payCourse3 and read by WechatPayCallback when the payment order arrives; null until
     * the first payment.
     */
    Activity activity;

    /**
     * Raw BaseResponseCallback, so onSucceed receives Object and casts it to WechatDto before
     * handing it to the typed helper.
     */
    private final class WechatPayCallback extends BaseResponseCallback {

        @Override
        public void onSucceed(Call call, ResponseCallback callback,
                              final Object result, String message) {
            onPaySucceed(call, callback, (WechatDto) result, message);
        }

        public void onPaySucceed(Call<ResponseBean<WechatDto>> call, ResponseCallback<WechatDto> callback,
                                 WechatDto result, String message) {
            // Passes the server's order data to WechatPayHelper together with the activity saved
            // by payCourse3.
            WechatPayHelper.pay(activity, result);
        }

        @Override
        public void onFailed(Call call, ResponseCallback callback, int code, String message) {
            ToastUtils.showToast(message);
        }

        @Override
        public void onComplete() {
            presenter.hideLoading();
        }
    }

    /**
     * Handles responses from every loadList endpoint except the idle and live ones.
     */
    private final class UnfoldListCallback extends BaseResponseCallback {

        @Override
        public void onSucceed(Call call, ResponseCallback callback,
                              final Object result, String message) {
            handleUnfoldList(call, callback, (UnfoldBean) result, message);
        }

        public void handleUnfoldList(Call<ResponseBean<UnfoldBean>> call, ResponseCallback<UnfoldBean> callback,
                                     UnfoldBean content, String message) {
            if (content != null) {
                // Ads reach the presenter only when the response carries a non-empty ad list;
                // otherwise showAds is not called.
                if (content.ad != null && content.ad.adList != null && !content.ad.adList.isEmpty()) {
                    presenter.showAds(content.ad.adList);
                }
                boolean isEmpty = content.list == null || content.list.isEmpty();
                // An empty or missing list triggers onEmpty and processing continues, so the
                // presenter still gets showPage or appendPage with that list and page still
                // advances.
                if (isEmpty) {
                    onEmpty(null, 0, message);
                }
                // hasNextPage is judged against the page just loaded, before the increment below.
                boolean hasNextPage = content.hasNextPage(page);
                // Page 1 replaces the displayed list and later pages append; e.g. the first load
                // shows, page becomes 2, and the next non-refresh load appends.
                if (page == 1) {
                    presenter.showPage(content.list, hasNextPage);
                } else {
                    presenter.appendPage(content.list, hasNextPage);
                }
                page++;
            }
        }

        @Override
        public void onFailed(Call call, ResponseCallback callback, int code, String message) {
            // A first-page failure goes to showMessage, a later-page failure to showError; page is
            // not advanced, so a retry requests the same page.
            if (page == 1) {
                presenter.showMessage(message);
            } else {
                presenter.showError(message);
            }
        }

        @Override
        public void onEmpty(Call call, int code, String message) {
            // An empty first page shows the empty state; an empty later page only stops the
            // refresh indicator, keeping the rows already shown.
            if (page == 1) {
                presenter.showEmpty();
            } else {
                presenter.hideRefresh();
            }
        }

        @Override
        public void onComplete() {
            presenter.hideLoading();
        }
    }

    /**
     * Same paging and error rules as UnfoldListCallback, applied to idle-list responses, whose
     * items are in data.
     */
    private final class IdleListCallback extends BaseResponseCallback {

        @Override
        public void onSucceed(Call call, ResponseCallback callback,
                              final Object result, String message) {
            handleIdleList(call, callback, (IdleListBean) result, message);
        }

        public void handleIdleList(Call<ResponseBean<IdleListBean>> call, ResponseCallback<IdleListBean> callback,
                                   IdleListBean content, String message) {
            if (content != null) {
                boolean isEmpty = content.data == null || content.data.isEmpty();
                if (isEmpty) {
                    onEmpty(null, 0, message);
                }
                boolean hasNextPage = content.hasNextPage(page);
                ArrayList<UnfoldBean.ListBean> listBeans = new ArrayList<>();
                for (int i = 0; content.data != null && i < content.data.size(); i++) {
                }
                if (page == 1) {
                    presenter.showPage(listBeans, hasNextPage);
                } else {
                    presenter.appendPage(listBeans, hasNextPage);
                }
                page++;
            }
        }

        @Override
        public void onFailed(Call call, ResponseCallback callback, int code, String message) {
            if (page == 1) {
                presenter.showMessage(message);
            } else {
                presenter.showError(message);
            }
        }

        @Override
        public void onEmpty(Call call, int code, String message) {
            if (page == 1) {
                presenter.showEmpty();
            } else {
                presenter.hideRefresh();
            }
        }

        @Override
        public void onComplete() {
            presenter.hideLoading();
        }
    }


    /**
     * Same paging and error rules as UnfoldListCallback, applied to live-list responses.
     */
    private class LiveListCallback extends BaseResponseCallback {

        @Override
        public void onSucceed(Call call, ResponseCallback callback,
                              final Object result, String message) {
            handleLiveList(call, callback, (LiveListBean) result, message);
        }

        public void handleLiveList(Call<ResponseBean<LiveListBean>> call, ResponseCallback<LiveListBean> callback,
                                   LiveListBean content, String message) {
            if (content != null) {
                boolean isEmpty = content.list == null || content.list.isEmpty();
                if (isEmpty) {
                    onEmpty(null, 0, message);
                }
                boolean hasNextPage = content.hasNextPage(page);
                ArrayList<UnfoldBean.ListBean> listBeans = new ArrayList<>();
                for (int i = 0; content.list != null && i < content.list.size(); i++) {
                }
                if (page == 1) {
                    presenter.showPage(listBeans, hasNextPage);
                } else {
                    presenter.appendPage(listBeans, hasNextPage);
                }
                page++;
            }
        }

        @Override
        public void onFailed(Call call, ResponseCallback callback, int code, String message) {
            if (page == 1) {
                presenter.showMessage(message);
            } else {
                presenter.showError(message);
            }
        }

        @Override
        public void onEmpty(Call call, int code, String message) {
            if (page == 1) {
                presenter.showEmpty();
            } else {
                presenter.hideRefresh();
            }
        }

        @Override
        public void onComplete() {
            presenter.hideLoading();
        }
    }

    /**
     * The user id converts through StringUtils.convert2Int, unlike the live list's parseInt; the
     * result returns through praiseCallback, whose onComplete hides the loading started here.
     */
    public void postPraise(int space_sta_id) {
        presenter.showLoading();
        RequestUrlMaker maker = new RequestUrlMaker();
        int userId = StringUtils.convert2Int(BaseApp.getUserId());
        ApiService service = new ApiClient(false).getService();
        service.postDynamicPraise(maker.buildParams(), space_sta_id, userId).enqueue(praiseCallback);
    }

}
