/*
 * Loads and pages the lists shown in a personal space, chosen by tab name, along with a shop's
 * header, goods, flash-sale goods, comments and ads. It also sends follow, delete, praise,
 * course-payment and header-image requests. Each load method builds parameters with
 * RequestUrlMaker, picks the API client and endpoint for the tab, enqueues the call with a
 * response callback and shows loading. The inner callback classes then pass results to the view
 * through showPage, appendPage, showEmpty, hideRefresh and the message methods. Paging is held in
 * per-tab counters: load methods reset a counter to 1 on refresh and send it as the page, and the
 * matching callback reads it to choose between replace and append, then advances it.
 */
package com.zenlavik.bdw.biz.personalspace.space;

import android.app.Activity;
import android.text.TextUtils;

import com.zenlavik.bdw.api.ApiClient;
import com.zenlavik.bdw.api.ApiClientFactory;
import com.zenlavik.bdw.api.DataApiClient;
import com.zenlavik.bdw.api.LiveApiClient;
import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.api.SocialApiClient;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.bean.complain.ShopCommentBean;
import com.zenlavik.bdw.bean.pay.WechatDto;
import com.zenlavik.bdw.bean.sh.ShopBean;
import com.zenlavik.bdw.bean.space.IdleListBean;
import com.zenlavik.bdw.bean.space.LibraryCateBean;
import com.zenlavik.bdw.bean.space.LinkBean;
import com.zenlavik.bdw.bean.space.LiveListBean;
import com.zenlavik.bdw.bean.space.PartTimeJobBean;
import com.zenlavik.bdw.bean.space.ShopGoodsBean;
import com.zenlavik.bdw.bean.space.ShopHeaderBean;
import com.zenlavik.bdw.bean.space.SourceBean;
import com.zenlavik.bdw.bean.space.UnfoldBean;
import com.zenlavik.bdw.biz.personalspace.PersonalSpaceTypes;
import com.zenlavik.bdw.pay.wechat.WechatPayHelper;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.StringUtils;
import com.zenlavik.bdw.tools.ToastUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Presenter for the personal space tabs and the shop header. Every response callback except the
 * tag-routed tab list callback is created once as a field and reused for all requests of its kind.
 * The paging state lives in the per-tab counters below, not in the callbacks.
 */
class SpacePresenter extends CateListModel<SpacePresenter2> {
    /**
     * Set by payCourse2 before its request is enqueued and read later by WechatPayCallback to
     * start the WeChat payment. It keeps the last Activity passed in until the next payCourse2
     * call replaces it.
     */
    Activity activity;
    /**
     * Shared by followUser, deleteItem and praiseDynamic. Each sets its tag (tag_follow, tag_del
     * or tag_praise) just before enqueueing, and ActionCallback reads the tag only when a response
     * arrives. With overlapping calls, every response is routed by whichever tag was set last.
     */
    private final ResponseCallback<Object> actionCallback2 = new ResponseCallback<>(new ActionCallback());
    /**
     * Reused for every loadShopHeader request. Completion is reported through onHeaderLoadFinished
     * rather than hideLoading.
     */
    private final ResponseCallback<ShopHeaderBean> shopHeaderCallback = new ResponseCallback<>(new ShopHeaderCallback());
    /**
     * Holds the unfold callback created by the latest loadList call that got past the user-id
     * check. The UnfoldListCallback handlers compare the callback they were invoked with against
     * this reference by identity and return early on a mismatch. It stays null until such a call
     * happens.
     */
    private ResponseCallback<UnfoldBean> activeUnfoldCallback;
    /**
     * These list callbacks are reused across calls and read their page counter when the response
     * arrives, not when the request was sent. So if a refresh resets a counter to 1 while an older
     * page-2 request is still in flight, that page-2 response is then handled as page 1.
     */
    private final ResponseCallback<SourceBean> sourceCallback = new ResponseCallback<>(new SourceListCallback());
    private final ResponseCallback<ShopGoodsBean> panicBuyingCallback = new ResponseCallback<>(new PanicBuyingCallback());
    private final ResponseCallback<ShopGoodsBean> shopGoodsCallback = new ResponseCallback<>(new ShopGoodsCallback());
    private final ResponseCallback<List<ShopCommentBean>> commentCallback = new ResponseCallback<>(new CommentListCallback());
    private final ResponseCallback<List<ShopBean.AdBean.AdListBean>> adCallback = new ResponseCallback<>(new AdListCallback());
    /**
     * Retagged with the tab name in loadList before each idle request. IdleListCallback reads
     * idlePage only while that tag is an idle tab name.
     */
    private final ResponseCallback<IdleListBean> idleCallback = new ResponseCallback<>(new IdleListCallback());
    /**
     * Retagged with the tab name in loadList before each live request. LiveListCallback reads
     * livePage only while that tag is a live tab name.
     */
    private final ResponseCallback<LiveListBean> liveCallback = new ResponseCallback<>(new LiveListCallback());
    private final ResponseCallback<WechatDto> payCallback = new ResponseCallback<>(new WechatPayCallback());
    /**
     * Untagged; LinkListCallback reads linkPage directly, as PartTimeJobCallback below does with
     * partTimeJobPage.
     */
    private final ResponseCallback<LinkBean> linkCallback= new ResponseCallback<>(new LinkListCallback());
    private final ResponseCallback<PartTimeJobBean> partTimeCallback = new ResponseCallback<>(new PartTimeJobCallback());


    /**
     * Each counter holds the next page to request for its tab. A refresh sets it to 1, the request
     * sends it, and the tab's callback increments it after a usable result. Example: a refresh
     * sends page 1, success makes it 2, the next non-refresh load sends 2, and success makes it 3.
     * Failures and empty responses leave it unchanged, so a retry asks for the same page again.
     */
    private int libPage = 1;//页码
    private int newsPage = 1;
    private int identityPage = 1;
    private int zuopinPage = 1;
    private int benefitPage = 1;
    private int sourcePage = 1;
    private int shopGoodsPage = 1;
    private int coursePage = 1;
    private int interlocutionPage = 1;
    private int videoPage = 1;
    private int audioPage = 1;
    private int dynamicPage = 1;
    private int votePage = 1;
    private int livePage = 1;
    private int idlePage = 1;
    private int partTimeJobPage = 1;
    private int recruitPage = 1;
    private int panicBuyingPage = 1;
    private int linkPage = 1;

    SpacePresenter(SpacePresenter2 presenter) {
        super(presenter);
    }

    /**
     * Override of the CateListModel hook. It forwards the category list to showCates unchanged.
     */
    @Override
    public void onCateListLoaded(List<LibraryCateBean.CateListBean> cateList) {
        presenter.showCates(cateList);
    }

    /**
     * Resolves the shop by shopId when that is non-empty, otherwise by shopUserId. If both are
     * empty, the request carries neither id. Example: shopId "" and shopUserId "42" sends
     * shop_user_id=42 only. The empty view is hidden before the request, and no loading indicator
     * is shown.
     */
    public void loadShopHeader(String shopId, String shopUserId) {
        presenter.hideEmptyView();
        RequestUrlMaker urlMaker = new RequestUrlMaker();
        urlMaker.setIncludeUserId(true);
        if (!TextUtils.isEmpty(shopId)) {
            urlMaker.addParam("shop_id", shopId);
        } else if (!TextUtils.isEmpty(shopUserId)) {
            urlMaker.addParam("shop_user_id", shopUserId);
        }
        // The response goes to the shared shopHeaderCallback. A null result reaches the view as a
        // message rather than a header.
        new ApiClientFactory(false).getService().getShopHeader(urlMaker.buildParams())
                .enqueue(shopHeaderCallback);
    }

    /**
     * Requests payment data for the course and order, and WechatPayCallback later passes it to
     * WechatPayHelper. The activity is stored before enqueueing because the callback reads the
     * field, not a parameter, so the assignment must stay ahead of the request.
     */
    public void payCourse2(String courseId, String userId, String orderNo, int payType, int count, Activity activity) {
        this.activity = activity;
        presenter.showLoading();
        new ApiClient(false).getService().payCourse(courseId, userId, orderNo, payType, count).enqueue(payCallback);
    }

    /**
     * 上传店铺头部图片
     *
     * @param shopId 店铺id
     * @param type   图片类型
     * @param image  图片
     */
    public void saveShopHeaderImage(String shopId, int type, String image) {
        // Posts the header image as a form request through OkGo, outside the Retrofit clients,
        // with a moduleName header and the shop id, image and type as parameters. No loading
        // indicator is shown or hidden for this request.
        com.lzy.okgo.OkGo.<String>post("http://shop.example/index.php/home/shop/saveShopHeaderImage")
                .headers("moduleName", "shop")
                .params("shop_id", shopId)
                .params("image", image)
                .params("type", type)
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        try {
                            // Only a JSON body whose code is 0 counts as saved. optInt also yields
                            // 0 when code is absent, and any other code produces no view call at
                            // all.
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.optInt("code") == 0) {
                                presenter.onHeaderImageSaved();
                            }
                        } catch (JSONException e) {
                            // A body that is not a JSON object is only logged; neither the view
                            // nor the user is told.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        // Network or HTTP errors show an upload-failed toast after the OkGo
                        // default handling; the view is not called.
                        super.onError(response);
                        ToastUtils.showToast("上传失败");
                    }
                });
    }

    public void loadList(String tabName, String order, String userId, boolean isRefresh, int accountType, String keyword) {
        // An empty userId ends at the empty view without any request. A tabName that matches none
        // of the predicates below sends nothing and leaves loading unchanged. keyword is used only
        // by the link tab, and accountType only by the recruitment tab.
        if (TextUtils.isEmpty(userId)) {
            presenter.hideLoading();
            presenter.showEmpty();
            return;
        }
        RequestUrlMaker urlMaker = new RequestUrlMaker();
        // The city-id flag and the order and user_id params reach only the branches that pass
        // urlMaker.buildParams(). The idle, live, recruitment, flash-sale, link and part-time
        // branches pass their values as separate endpoint arguments instead.
        urlMaker.setIncludeCityId(true);
        urlMaker.addParam("order", order);
        urlMaker.addParam("user_id", userId);
        // Each call gets its own unfold callback whose tag names the tab. On response, the tag alone
        // decides which page counter is read and advanced. Only the callback of the most recent
        // call is active; responses to earlier calls are ignored.
        ResponseCallback<UnfoldBean> unfoldCallback = new ResponseCallback<>(new UnfoldListCallback());
        unfoldCallback.setTag(tabName);
        // Assigned before the branch chain, so any call with a user id makes earlier unfold
        // responses stale, even a call for a tab served by another callback.
        activeUnfoldCallback = unfoldCallback;
        // Branch order matters because the first matching predicate wins. UnfoldListCallback
        // checks the same predicates in the same relative order to map a tag back to the counter
        // that supplied its page.
        if (PersonalSpaceTypes.isPrivate(tabName)) {//库
            libPage = isRefresh ? 1 : libPage;
            urlMaker.addParam("page", libPage);
            // The library, course, video and audio requests also send the signed-in user as
            // loginer_id; the feed request sends it as login_user.
            urlMaker.addParam("loginer_id", BaseApp.getUserId());
            new ApiClient(false).getService().getLibraryList(urlMaker.buildParams()).enqueue(unfoldCallback);
            presenter.showLoading();
        } else if (PersonalSpaceTypes.isIdle(tabName)) {//闲置
            idleCallback.setTag(tabName);
            idlePage = isRefresh ? 1 : idlePage;
            urlMaker.addParam("page", idlePage);
            // The idle endpoint receives userId, idlePage, order, the city id and an empty string
            // as separate arguments rather than the built params.
            new ApiClientFactory(false).getService().getIdleList(userId, idlePage, order, BaseApp.getCityId(), "").enqueue(idleCallback);
            presenter.showLoading();
        } else if (PersonalSpaceTypes.isHeadline(tabName)) {//新闻
            newsPage = isRefresh ? 1 : newsPage;
            urlMaker.addParam("page", newsPage);
            new ApiClient(false).getService().getNewsList(urlMaker.buildParams()).enqueue(unfoldCallback);
            presenter.showLoading();
        } else if (PersonalSpaceTypes.isIdentity(tabName)) {
            identityPage = isRefresh ? 1 : identityPage;
            urlMaker.addParam("page", identityPage);
            new ApiClient(false).getService().getIdentityList(urlMaker.buildParams()).enqueue(unfoldCallback);
            presenter.showLoading();
        } else if (PersonalSpaceTypes.isCase(tabName)) {//作品
            zuopinPage = isRefresh ? 1 : zuopinPage;
            urlMaker.addParam("page", zuopinPage);
            new ApiClient(false).getService().getZuopinList(urlMaker.buildParams()).enqueue(unfoldCallback);
            presenter.showLoading();
        } else if (PersonalSpaceTypes.isCharity(tabName)) {
            benefitPage = isRefresh ? 1 : benefitPage;
            urlMaker.addParam("page", benefitPage);
            new ApiClient(false).getService().getBenefitList(urlMaker.buildParams()).enqueue(unfoldCallback);
            presenter.showLoading();
        } else if (PersonalSpaceTypes.isSupply(tabName)) {//货源
            sourcePage = isRefresh ? 1 : sourcePage;
            urlMaker.addParam("page", sourcePage);
            // Supply responses go to sourceCallback, which pages by sourcePage alone and has no
            // stale-response check.
            new ApiClient(false).getService().getSourceList(urlMaker.buildParams()).enqueue(sourceCallback);
            presenter.showLoading();
        } else if (PersonalSpaceTypes.isTutorial(tabName)) {//课程
            coursePage = isRefresh ? 1 : coursePage;
            urlMaker.addParam("page", coursePage);
            urlMaker.addParam("loginer_id", BaseApp.getUserId());
            new ApiClient(false).getService().getCourseList(urlMaker.buildParams()).enqueue(unfoldCallback);
            presenter.showLoading();
        } else if (PersonalSpaceTypes.isQuestion(tabName)) {//问答
            interlocutionPage = isRefresh ? 1 : interlocutionPage;
            urlMaker.addParam("page", interlocutionPage);
            // Questions use the data API client, votes the social client and live lists the live
            // client. The other tabs use ApiClient or ApiClientFactory.
            new DataApiClient(false).getService().getInterlocutionList(urlMaker.buildParams()).enqueue(unfoldCallback);
            presenter.showLoading();
        } else if (PersonalSpaceTypes.isVideo(tabName)) {//视频
            videoPage = isRefresh ? 1 : videoPage;
            urlMaker.addParam("page", videoPage);
            urlMaker.addParam("loginer_id", BaseApp.getUserId());
            new ApiClient(false).getService().getVideoList(urlMaker.buildParams()).enqueue(unfoldCallback);
            presenter.showLoading();
        } else if (PersonalSpaceTypes.isAudio(tabName)) {//音频
            audioPage = isRefresh ? 1 : audioPage;
            urlMaker.addParam("page", audioPage);
            urlMaker.addParam("loginer_id", BaseApp.getUserId());
            new ApiClient(false).getService().getAudioList(urlMaker.buildParams()).enqueue(unfoldCallback);
            presenter.showLoading();
        } else if (PersonalSpaceTypes.isFeed(tabName)) {//动态
            dynamicPage = isRefresh ? 1 : dynamicPage;
            urlMaker.addParam("page", dynamicPage);
            urlMaker.addParam("login_user", BaseApp.getUserId());
            new ApiClient(false).getService().getDynamicList(urlMaker.buildParams()).enqueue(unfoldCallback);
            presenter.showLoading();
        } else if (PersonalSpaceTypes.isVote(tabName)) {//投票
            votePage = isRefresh ? 1 : votePage;
            urlMaker.addParam("page", votePage);
            new SocialApiClient(false).getService().getVoteList(urlMaker.buildParams()).enqueue(unfoldCallback);
            presenter.showLoading();
        } else if (PersonalSpaceTypes.isLive(tabName)) {//直播
            liveCallback.setTag(tabName);
            livePage = isRefresh ? 1 : livePage;
            // userId must be a decimal int here. Integer.parseInt throws NumberFormatException for
            // any other non-empty text, and that exception leaves loadList before the request is
            // enqueued or loading is shown.
            new LiveApiClient(false).getService().getLiveList(livePage, Integer.parseInt(userId)).enqueue(liveCallback);
            presenter.showLoading();
        } else if (PersonalSpaceTypes.isRecruitment(tabName)) {
            recruitPage = isRefresh ? 1 : recruitPage;
            // Recruitment passes its arguments directly but still pages through the tagged unfold
            // callback and recruitPage. It is the only branch that forwards accountType.
            new ApiClientFactory(false).getService().getRecruitList(userId, "", BaseApp.getCityId(), recruitPage, "", "", accountType).enqueue(unfoldCallback);
            presenter.showLoading();
        } else if (PersonalSpaceTypes.isFlashSale(tabName)) {
            panicBuyingPage = isRefresh ? 1 : panicBuyingPage;
            // Flash-sale results go to panicBuyingCallback, which pages by panicBuyingPage.
            new ApiClientFactory(false).getService().getPanicBuying(userId, order, panicBuyingPage).enqueue(panicBuyingCallback);
            presenter.showLoading();
        }else if (PersonalSpaceTypes.isLink(tabName)){
            presenter.showLoading();
            linkPage = isRefresh ? 1 : linkPage;
            // The link request takes userId, linkPage and keyword as arguments, with keyword sent
            // as given even when empty.
            new DataApiClient(false).getService().linkList(userId,linkPage, 0,keyword).enqueue(linkCallback);
        }else if (PersonalSpaceTypes.isPartTime(tabName)){
            presenter.showLoading();
            partTimeJobPage = isRefresh ? 1 : partTimeJobPage;
            urlMaker.addParam("page",partTimeJobPage);
            // The request carries partTimeJobPage and BaseApp.getEffectiveAccountType() rather
            // than userId or the accountType parameter.
            new ApiClientFactory(false).getService().getPartTimeJobList(partTimeJobPage, BaseApp.getEffectiveAccountType(),0,0,0,0).enqueue(partTimeCallback);
        }
    }


    /**
     * 商品列表
     *
     * @param shopId     店铺ID
     * @param cateId     分类ID
     * @param type       商品类型
     * @param keyword    关键字
     * @param isRefresh  是否刷新
     * @param order      排序
     * @param isActive   是否参加活动
     */

    public void loadShopGoods(String shopId, String cateId, String type, String keyword, String order, String isActive, boolean isRefresh, int otherCate) {
        // Requests one page of a shop's goods. A missing shop id, or one whose converted value is
        // not positive, shows the empty view and sends nothing.
        if (TextUtils.isEmpty(shopId) || StringUtils.convert2Int(shopId) <= 0) {
            presenter.hideLoading();
            presenter.showEmpty();
            return;
        }
        RequestUrlMaker urlMaker = new RequestUrlMaker();
        urlMaker.addParam("shop_id", shopId);
        urlMaker.addParam("cate_id", cateId);
        urlMaker.addParam("type", type);
        urlMaker.addParam("other_cate", otherCate);
        // keyword is sent only when non-empty. cate_id, type, other_cate, order and is_active are
        // added on every call.
        if (!TextUtils.isEmpty(keyword)) {
            urlMaker.addParam("keyword", keyword);
        }
        urlMaker.addParam("order", order);
        urlMaker.addParam("is_active", isActive);
        // Uses the same paging rule as the tab lists: a refresh restarts at 1, otherwise the page
        // after the last successful load is requested.
        shopGoodsPage = isRefresh ? 1 : shopGoodsPage;
        urlMaker.addParam("page", shopGoodsPage);
        new ApiClientFactory(false).getService().getShopGoods(urlMaker.buildParams()).enqueue(shopGoodsCallback);
        presenter.showLoading();
    }

    public void followUser(int shopId, int userId) {
        actionCallback2.setTag("tag_follow");
        RequestUrlMaker urlMaker = new RequestUrlMaker();
        StringUtils.convert2Int(BaseApp.getUserId(), 0);
        // Posts a follow request for userId with the session token. The tag_follow tag set above
        // routes the success message to updateFollowState.
        new MainApiClient(false).getService().postFollowUser(urlMaker.buildParams(), userId, BaseApp.getToken()).enqueue(actionCallback2);
        presenter.showLoading();
    }

    /**
     * Deletes item id from the tab's content type as the signed-in user. Case and charity items
     * share the same delete endpoint, and tab names outside these branches enqueue nothing. A
     * successful delete reaches the view as onItemDeleted through the tag_del tag.
     */
    public void deleteItem(int id, String tabName) {
        presenter.showLoading();
        actionCallback2.setTag("tag_del");
        RequestUrlMaker urlMaker = new RequestUrlMaker();
        // The delete endpoints take the user id as an int, so the stored string id is converted
        // first.
        int userId = StringUtils.convert2Int(BaseApp.getUserId());
        if (PersonalSpaceTypes.isHeadline(tabName)) {//新闻
            new ApiClient(false).getService().postDelNews(urlMaker.buildParams(), id, userId).enqueue(actionCallback2);
        } else if (PersonalSpaceTypes.isPrivate(tabName)) {//库
            new ApiClient(false).getService().postDelLib(urlMaker.buildParams(), id, userId).enqueue(actionCallback2);
        } else if (PersonalSpaceTypes.isSupply(tabName)) {//货源
            new ApiClient(false).getService().postDelSource(urlMaker.buildParams(), id, userId).enqueue(actionCallback2);
        } else if (PersonalSpaceTypes.isTutorial(tabName)) {//课程
            new ApiClient(false).getService().postDelCourse(urlMaker.buildParams(), id, userId).enqueue(actionCallback2);
        } else if (PersonalSpaceTypes.isIdentity(tabName)) {
            new ApiClient(false).getService().postDelIdentity(urlMaker.buildParams(), id, userId).enqueue(actionCallback2);
        } else if (PersonalSpaceTypes.isCase(tabName) || PersonalSpaceTypes.isCharity(tabName)) {//作品
            new ApiClient(false).getService().postDelZuopin(urlMaker.buildParams(), id, userId).enqueue(actionCallback2);
        } else if (PersonalSpaceTypes.isQuestion(tabName)) {//问答
            new DataApiClient(false).getService().postDelInterlocution(urlMaker.buildParams(), id, userId).enqueue(actionCallback2);
        } else if (PersonalSpaceTypes.isFeed(tabName)) {//动态
            new ApiClient(false).getService().postDelDynamic(urlMaker.buildParams(), id, userId).enqueue(actionCallback2);
        } else if (PersonalSpaceTypes.isVote(tabName)) {//投票
            new SocialApiClient(false).getService().postDelVote(urlMaker.buildParams(), id, userId).enqueue(actionCallback2);
        }
    }

    /**
     * 点赞动态
     */
    public void praiseDynamic(int id) {
        // Praises feed item id as the signed-in user. Success reaches onPraiseSucceed through the
        // tag_praise tag on the shared action callback.
        presenter.showLoading();
        actionCallback2.setTag("tag_praise");
        RequestUrlMaker urlMaker = new RequestUrlMaker();
        int userId = StringUtils.convert2Int(BaseApp.getUserId());
        new ApiClient(false).getService().postDynamicPraise(urlMaker.buildParams(), id, userId)
                .enqueue(actionCallback2);
    }

    //商品评价列表
    public void loadEvaluateList(String userId) {
        // Loads all comments for userId in a single request with no page counter. A null result
        // leaves the view unchanged apart from hiding loading.
        presenter.showLoading();
        RequestUrlMaker urlMaker = new RequestUrlMaker();
        urlMaker.addParam("user_id", userId);
        new MainApiClient(false).getService().getEvaluateList(urlMaker.buildParams()).enqueue(commentCallback);
    }

    //广告列表
    public void loadAdList(String siteId, String cityId, String ext) {
        // Shows no loading for the ad request. AdListCallback ignores failures, and only a
        // non-null list reaches showAds.
        new MainApiClient(false).getService().getAdList(siteId, cityId, ext).enqueue(adCallback);
    }

    /**
     * Handles follow, delete and praise results. Each outcome shows the server message as a toast,
     * and on success the tag picks which view update runs. Loading is hidden in onComplete, apart
     * from the success and failure paths.
     */
    private final class ActionCallback extends BaseResponseCallback<Object> {
        @Override
        public void onComplete() {
            presenter.hideLoading();
        }

        @Override
        public void onSucceed(Call<ResponseBean<Object>> call, ResponseCallback<Object> callback, Object result, String msg) {
            ToastUtils.showToast(BaseApp.instance, msg);
            // The tag is read from the callback at response time, so it must be non-null. Each
            // caller sets one before enqueueing.
            if (TextUtils.equals("tag_follow", callback.getTag().toString())) {
                //true 关注成功
                if (TextUtils.equals(msg, "关注成功")) {
                    presenter.updateFollowState(true);
                } else {
                    presenter.updateFollowState(false);
                }
            } else if (TextUtils.equals("tag_del", callback.getTag().toString())) {
                presenter.onItemDeleted();
            } else if (TextUtils.equals("tag_praise", callback.getTag().toString())) {
                presenter.onPraiseSucceed();
            }
        }

        @Override
        public void onFailed(Call<ResponseBean<Object>> call, ResponseCallback<Object> callback, int code, String msg) {
            // Failures only show a toast; the view's follow state, list items and praise state are
            // not updated.
            ToastUtils.showToast(BaseApp.instance, msg);
        }
    }

    /**
     * These raw-typed callbacks cast the result to the expected bean in onSucceed and pass it to a
     * typed handler. A result of another type would fail at that cast.
     */
    private final class ShopHeaderCallback extends BaseResponseCallback {
        @Override
        public void onSucceed(Call call, ResponseCallback callback, Object result, String msg) {
            handleShopHeader(call, callback, (ShopHeaderBean) result, msg);
        }

        @Override
        public void onComplete() {
            presenter.onHeaderLoadFinished();
        }

        public void handleShopHeader(Call<ResponseBean<ShopHeaderBean>> call, ResponseCallback<ShopHeaderBean> callback, ShopHeaderBean result, String msg) {
            // A success with no body goes to showMessage instead of showing an empty header.
            if (result != null) {
                presenter.showHeader(result);
            } else {
                presenter.showMessage(msg);
            }
        }

        @Override
        public void onFailed(Call call, ResponseCallback callback, int code, String msg) {
            // Failures both show a toast and pass the message to showMessage.
            ToastUtils.showToast(msg);
            presenter.showMessage(msg);
        }
    }

    /**
     * Serves every tab whose request uses a per-call unfold callback. The tag on the invoking
     * callback names the tab, and currentPage maps it to the counter that supplied the request's
     * page.
     */
    private final class UnfoldListCallback extends BaseResponseCallback {
        @Override
        public void onSucceed(Call call, ResponseCallback callback, Object result, String msg) {
            handleUnfoldList(call, callback, (UnfoldBean) result, msg);
        }

        @Override
        public void onComplete() {
            // hideLoading runs without the stale check, so a superseded request still hides the
            // indicator when it finishes.
            presenter.hideLoading();
        }

        @Override
        public void onEmpty(Call call, ResponseCallback callback, int code, String msg) {
            // Identity comparison against activeUnfoldCallback; handleUnfoldList and onFailed make
            // the same check before touching the view or counters.
            if (callback != activeUnfoldCallback) {
                return;
            }
            // An empty first page shows the empty view, while an empty later page only stops the
            // refresh indicator. The counter is not advanced in either case.
            if (currentPage(callback.getTag().toString()) == 1) {
                presenter.showEmpty();
            } else {
                presenter.hideRefresh();
            }
        }

        public void handleUnfoldList(Call<ResponseBean<UnfoldBean>> call, ResponseCallback<UnfoldBean> callback, UnfoldBean result, String msg) {
            if (callback != activeUnfoldCallback) {
                return;
            }
            if (result != null) {
                int currentPage = currentPage(callback.getTag().toString());
                // The counter still holds the page just requested, because it is incremented only
                // after the result is handed to the view.
                boolean hasNextPage = result.hasNextPage(currentPage);
                // Page 1 replaces the list and later pages append. An append with a null or empty
                // list also stops the refresh indicator. Example: with libPage 3 and an empty
                // list, appendPage gets the empty list, then hideRefresh runs, then libPage
                // becomes 4.
                if (currentPage == 1) {
                    presenter.showPage(result.list, hasNextPage);
                } else {
                    presenter.appendPage(result.list, hasNextPage);
                    boolean isEnd = result.list == null || result.list.isEmpty();
                    if (isEnd) {
                        presenter.hideRefresh();
                    }
                }
                // Advances the counter of the tab named by the tag. This chain must cover the same
                // tabs as currentPage, or the next load for a missing tab would request the same
                // page again.
                String tag = callback.getTag().toString();
                if (PersonalSpaceTypes.isPrivate(tag)) {
                    libPage++;
                } else if (PersonalSpaceTypes.isHeadline(tag)) {
                    newsPage++;
                } else if (PersonalSpaceTypes.isIdentity(tag)) {
                    identityPage++;
                } else if (PersonalSpaceTypes.isCase(tag)) {
                    zuopinPage++;
                } else if (PersonalSpaceTypes.isCharity(tag)) {
                    benefitPage++;
                }else if (PersonalSpaceTypes.isTutorial(tag)) {
                    coursePage++;
                } else if (PersonalSpaceTypes.isQuestion(tag)) {
                    interlocutionPage++;
                } else if (PersonalSpaceTypes.isVideo(tag)) {
                    videoPage++;
                } else if (PersonalSpaceTypes.isAudio(tag)) {
                    audioPage++;
                } else if (PersonalSpaceTypes.isFeed(tag)) {
                    dynamicPage++;
                } else if (PersonalSpaceTypes.isVote(tag)) {
                    votePage++;
                }else if (PersonalSpaceTypes.isRecruitment(tag)){
                    recruitPage++;
                }
            }
        }

        @Override
        public void onFailed(Call call, ResponseCallback callback, int code, String msg) {
            if (callback != activeUnfoldCallback) {
                return;
            }
            // Page-1 failures go to showMessage and later-page failures to showError. The counter
            // stays as it was, so the same page is retried.
            if (currentPage(callback.getTag().toString()) == 1) {
                presenter.showMessage(msg);
            } else {
                presenter.showError(msg);
            }
        }

        private int currentPage(String tabName) {
            // Returns the counter for tabName, or 0 for a tab not listed. With 0 the handlers take
            // the later-page path: appendPage, showError or hideRefresh.
            int currentPage = 0;
            if (PersonalSpaceTypes.isPrivate(tabName)) {
                currentPage = libPage;
            } else if (PersonalSpaceTypes.isHeadline(tabName)) {
                currentPage = newsPage;
            } else if (PersonalSpaceTypes.isIdentity(tabName)) {
                currentPage = identityPage;
            } else if (PersonalSpaceTypes.isCase(tabName)) {
                currentPage = zuopinPage;
            } else if (PersonalSpaceTypes.isCharity(tabName)) {
                currentPage = benefitPage;
            } else if (PersonalSpaceTypes.isTutorial(tabName)) {
                currentPage = coursePage;
            } else if (PersonalSpaceTypes.isQuestion(tabName)) {
                currentPage = interlocutionPage;
            } else if (PersonalSpaceTypes.isVideo(tabName)) {
                currentPage = videoPage;
            } else if (PersonalSpaceTypes.isAudio(tabName)) {
                currentPage = audioPage;
            } else if (PersonalSpaceTypes.isFeed(tabName)) {
                currentPage = dynamicPage;
            } else if (PersonalSpaceTypes.isVote(tabName)) {
                currentPage = votePage;
            }else if (PersonalSpaceTypes.isRecruitment(tabName)){
                currentPage = recruitPage;
            }
            return currentPage;
        }
    }

    /**
     * Pages the supply tab by sourcePage alone, with no tag and no stale check, so a late supply
     * response is applied whenever it arrives.
     */
    private final class SourceListCallback extends BaseResponseCallback {
        @Override
        public void onSucceed(Call call, ResponseCallback callback, Object result, String msg) {
            handleSourceList(call, callback, (SourceBean) result, msg);
        }

        @Override
        public void onComplete() {
            presenter.hideLoading();
        }

        @Override
        public void onEmpty(Call call, ResponseCallback callback, int code, String msg) {
            if (sourcePage == 1) {
                presenter.showEmpty();
            } else {
                presenter.hideRefresh();
            }
        }

        public void handleSourceList(Call<ResponseBean<SourceBean>> call, ResponseCallback<SourceBean> callback, SourceBean result, String msg) {
            // A null result or list is ignored without advancing sourcePage. A first page with an
            // empty list still goes to showPage, because only onEmpty leads to showEmpty here.
            if (result != null && result.list != null) {
                boolean hasNextPage = result.hasNextPage(sourcePage);
                if (sourcePage == 1) {
                    presenter.showPage(result.list, hasNextPage);
                } else {
                    presenter.appendPage(result.list, hasNextPage);
                    if (result.list.isEmpty()) {
                        presenter.hideRefresh();
                    }
                }
                sourcePage++;
            }
        }

        @Override
        public void onFailed(Call call, ResponseCallback callback, int code, String msg) {
            if (sourcePage == 1) {
                presenter.showMessage(msg);
            } else {
                presenter.showError(msg);
            }
        }
    }

    /**
     * Pages loadShopGoods results by shopGoodsPage. Loading is hidden on completion, and failures
     * are split by page as in the tab callbacks.
     */
    private final class ShopGoodsCallback extends BaseResponseCallback {
        @Override
        public void onSucceed(Call call, ResponseCallback callback, Object result, String msg) {
            handleShopGoodsList(call, callback, (ShopGoodsBean) result, msg);
        }

        @Override
        public void onComplete() {
            presenter.hideLoading();
        }

        public void handleShopGoodsList(Call<ResponseBean<ShopGoodsBean>> call, ResponseCallback<ShopGoodsBean> callback, ShopGoodsBean result, String msg) {
            if (result != null && result.list != null) {
                // Unlike the tab callbacks, an empty list on page 1 shows the empty view, and an
                // empty later page only stops the refresh indicator without calling appendPage.
                boolean isEmpty = result.list.isEmpty();
                boolean hasNextPage = result.hasNextPage(shopGoodsPage);
                if (shopGoodsPage == 1) {
                    if (isEmpty) {
                        presenter.showEmpty();
                    } else {
                        presenter.showPage(result.list, hasNextPage);
                    }
                } else if (isEmpty) {
                    presenter.hideRefresh();
                } else {
                    presenter.appendPage(result.list, hasNextPage);
                }
                // Advances for every non-null list, empty or not. After an empty page 2, the next
                // load therefore asks for page 3.
                shopGoodsPage++;
            }
        }

        @Override
        public void onFailed(Call call, ResponseCallback callback, int code, String msg) {
            if (shopGoodsPage == 1) {
                presenter.showMessage(msg);
            } else {
                presenter.showError(msg);
            }
        }
    }

    /**
     * Same paging rules as ShopGoodsCallback, but on panicBuyingPage for the flash-sale tab.
     */
    private final class PanicBuyingCallback extends BaseResponseCallback {
        @Override
        public void onSucceed(Call call, ResponseCallback callback, Object result, String msg) {
            handlePanicBuyingList(call, callback, (ShopGoodsBean) result, msg);
        }

        @Override
        public void onComplete() {
            presenter.hideLoading();
        }

        public void handlePanicBuyingList(Call<ResponseBean<ShopGoodsBean>> call, ResponseCallback<ShopGoodsBean> callback, ShopGoodsBean result, String msg) {
            if (result != null && result.list != null) {
                boolean isEmpty = result.list.isEmpty();
                boolean hasNextPage = result.hasNextPage(panicBuyingPage);
                if (panicBuyingPage == 1) {
                    if (isEmpty) {
                        presenter.showEmpty();
                    } else {
                        presenter.showPage(result.list, hasNextPage);
                    }
                } else if (isEmpty) {
                    presenter.hideRefresh();
                } else {
                    presenter.appendPage(result.list, hasNextPage);
                }
                // Advances even when the page was empty, as in the goods callback.
                panicBuyingPage++;
            }
        }

        @Override
        public void onFailed(Call call, ResponseCallback callback, int code, String msg) {
            if (panicBuyingPage == 1) {
                presenter.showMessage(msg);
            } else {
                presenter.showError(msg);
            }
        }
    }

    /**
     * Shows the whole comment list in one call. Failures go to showMessage, and loading is hidden
     * on completion.
     */
    private final class CommentListCallback extends BaseResponseCallback {
        @Override
        public void onSucceed(Call call, ResponseCallback callback, Object result, String msg) {
            handleCommentList(call, callback, (List<ShopCommentBean>) result, msg);
        }

        @Override
        public void onComplete() {
            presenter.hideLoading();
        }

        public void handleCommentList(Call<ResponseBean<List<ShopCommentBean>>> call, ResponseCallback<List<ShopCommentBean>> callback, List<ShopCommentBean> result, String msg) {
            if (result != null) {
                presenter.showComments(result);
            }
        }

        @Override
        public void onFailed(Call call, ResponseCallback callback, int code, String msg) {
            presenter.showMessage(msg);
        }
    }

    private final class AdListCallback extends BaseResponseCallback {
        @Override
        public void onSucceed(Call call, ResponseCallback callback, Object result, String msg) {
            handleAdList(call, callback, (List<ShopBean.AdBean.AdListBean>) result, msg);
        }

        public void handleAdList(Call<ResponseBean<List<ShopBean.AdBean.AdListBean>>> call, ResponseCallback<List<ShopBean.AdBean.AdListBean>> callback, List<ShopBean.AdBean.AdListBean> result, String msg) {
            // Returns quietly when the view is gone or the list is null. No onComplete override
            // exists, consistent with loadAdList showing no loading.
            if (presenter == null || result == null) {
                return;
            }
            presenter.showAds(result);
        }

        /**
         * Failures are dropped without a toast or any view call.
         */
        @Override
        public void onFailed(Call call, ResponseCallback callback, int code, String msg) {
        }
    }

    /**
     * Pages the idle tab by idlePage. If the tag is not an idle tab name, currentPage returns 0,
     * so the result is appended as a later page and the counter is not advanced.
     */
    private final class IdleListCallback extends BaseResponseCallback {
        @Override
        public void onSucceed(Call call, ResponseCallback callback, Object result, String msg) {
            handleIdleList(call, callback, (IdleListBean) result, msg);
        }

        @Override
        public void onComplete() {
            presenter.hideLoading();
        }

        @Override
        public void onEmpty(Call call, ResponseCallback callback, int code, String msg) {
            if (currentPage(callback.getTag().toString()) == 1) {
                presenter.showEmpty();
            } else {
                presenter.hideRefresh();
            }
        }

        public void handleIdleList(Call<ResponseBean<IdleListBean>> call, ResponseCallback<IdleListBean> callback, IdleListBean result, String msg) {
            if (result != null) {
                int currentPage = currentPage(callback.getTag().toString());
                boolean hasNextPage = result.hasNextPage(currentPage);
                if (currentPage == 1) {
                    // Idle results carry their items in data rather than list. The same field
                    // feeds the end-of-list check below.
                    presenter.showPage(result.data, hasNextPage);
                } else {
                    presenter.appendPage(result.data, hasNextPage);
                    boolean isEnd = result.data == null || result.data.isEmpty();
                    if (isEnd) {
                        presenter.hideRefresh();
                    }
                }
                if (PersonalSpaceTypes.isIdle(callback.getTag().toString())) {
                    idlePage++;
                }
            }
        }

        @Override
        public void onFailed(Call call, ResponseCallback callback, int code, String msg) {
            if (currentPage(callback.getTag().toString()) == 1) {
                presenter.showMessage(msg);
            } else {
                presenter.showError(msg);
            }
        }

        private int currentPage(String tabName) {
            int currentPage = 0;
            if (PersonalSpaceTypes.isIdle(tabName)) {
                currentPage = idlePage;
            }
            return currentPage;
        }
    }

    /**
     * Pages the live tab by livePage with the same rules as the idle callback, but reads items
     * from list.
     */
    private final class LiveListCallback extends BaseResponseCallback {
        @Override
        public void onSucceed(Call call, ResponseCallback callback, Object result, String msg) {
            handleLiveList(call, callback, (LiveListBean) result, msg);
        }

        @Override
        public void onComplete() {
            presenter.hideLoading();
        }

        @Override
        public void onEmpty(Call call, ResponseCallback callback, int code, String msg) {
            if (currentPage(callback.getTag().toString()) == 1) {
                presenter.showEmpty();
            } else {
                presenter.hideRefresh();
            }
        }

        public void handleLiveList(Call<ResponseBean<LiveListBean>> call, ResponseCallback<LiveListBean> callback, LiveListBean result, String msg) {
            if (result != null) {
                int currentPage = currentPage(callback.getTag().toString());
                boolean hasNextPage = result.hasNextPage(currentPage);
                if (currentPage == 1) {
                    presenter.showPage(result.list, hasNextPage);
                } else {
                    presenter.appendPage(result.list, hasNextPage);
                    if (result.list == null || result.list.isEmpty()) {
                        presenter.hideRefresh();
                    }
                }
                if (PersonalSpaceTypes.isLive(callback.getTag().toString())) {
                    livePage++;
                }
            }
        }

        @Override
        public void onFailed(Call call, ResponseCallback callback, int code, String msg) {
            if (currentPage(callback.getTag().toString()) == 1) {
                presenter.showMessage(msg);
            } else {
                presenter.showError(msg);
            }
        }

        private int currentPage(String tab) {
            int currentPage = 0;
            if (PersonalSpaceTypes.isLive(tab)) {
                currentPage = livePage;
            }
            return currentPage;
        }
    }

    /**
     * Passes the payment data to WechatPayHelper with the Activity saved by payCourse2. Failures
     * only show a toast.
     */
    private final class WechatPayCallback extends BaseResponseCallback {

        @Override
        public void onSucceed(Call call, ResponseCallback callback, Object result, String msg) {
            handlePayResult(call, callback, (WechatDto) result, msg);
        }

        @Override
        public void onComplete() {
            presenter.hideLoading();
        }

        public void handlePayResult(Call<ResponseBean<WechatDto>> call, ResponseCallback<WechatDto> callback, WechatDto result, String msg) {
            // Runs for any success, with whatever result the response carried.
            WechatPayHelper.pay(activity, result);
        }

        @Override
        public void onFailed(Call call, ResponseCallback callback, int code, String msg) {
            ToastUtils.showToast(msg);
        }
    }

    /**
     * Pages the link tab by linkPage with no tag or stale check; items come from getData.
     */
    private class LinkListCallback extends BaseResponseCallback {
        @Override
        public void onSucceed(Call call, ResponseCallback callback, Object result, String msg) {
            handleLinkList(call, callback, (LinkBean) result, msg);
        }

        @Override
        public void onComplete() {
            presenter.hideLoading();
        }

        public void handleLinkList(Call<ResponseBean<LinkBean>> call, ResponseCallback<LinkBean> callback, LinkBean result, String msg) {
            if (result!=null){
                boolean hasNextPage = result.hasNextPage(linkPage);
                if (linkPage == 1){
                    presenter.showPage(result.getData(),hasNextPage);
                }else {
                    presenter.appendPage(result.getData(),hasNextPage);
                }
                // A null or empty list stops the refresh indicator on any page, including page 1
                // right after showPage.
                if (result.getData()==null|| result.getData().isEmpty()){
                    presenter.hideRefresh();
                }
                // Advances after any non-null result, even an empty one.
                linkPage++;
            }
        }

        @Override
        public void onFailed(Call call, ResponseCallback callback, int code, String msg) {
            // Failures only show a toast and do not separate page-1 from later-page errors;
            // linkPage is not advanced.
            ToastUtils.showToast(msg);
        }
    }

    /**
     * Pages the part-time tab by partTimeJobPage with the same rules as LinkListCallback; items
     * come from getList.
     */
    private class PartTimeJobCallback extends BaseResponseCallback {
        @Override
        public void onSucceed(Call call, ResponseCallback callback, Object result, String msg) {
            handlePartTimeJobList(call,callback, (PartTimeJobBean) result, msg);
        }

        @Override
        public void onComplete() {
            presenter.hideLoading();
        }

        public void handlePartTimeJobList(Call<ResponseBean<PartTimeJobBean>> call, ResponseCallback<PartTimeJobBean> callback, PartTimeJobBean result, String msg) {
            if (result!=null){
                boolean hasNextPage = result.hasNextPage(partTimeJobPage);
                if (partTimeJobPage == 1){
                    presenter.showPage(result.getList(),hasNextPage);
                }else {
                    presenter.appendPage(result.getList(),hasNextPage);
                }
                // A null or empty list stops the refresh indicator on any page, including page 1.
                if (result.getList()==null|| result.getList().isEmpty()){
                    presenter.hideRefresh();
                }
                partTimeJobPage++;
            }
        }

        @Override
        public void onFailed(Call call, ResponseCallback callback, int code, String msg) {
            // Failures only show a toast; partTimeJobPage stays as it was, so the next load
            // repeats the page.
            ToastUtils.showToast(msg);
        }
    }
}
