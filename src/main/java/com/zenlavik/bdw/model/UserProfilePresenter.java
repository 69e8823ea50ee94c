/*
 * Loads and saves profile and shop data for an IndustryPresenter view: sex, marriage status, the
 * shop's industry and identity category, and category lists by industry or by account type. Each
 * request is enqueued on a new API client with one shared callback per kind of reply, and the
 * callbacks push results to the view. Category lists are cached in TempInfoCache. A cached list is
 * shown at once and the reply only refreshes the cache; with no cache, the reply itself is shown.
 * loadCategories and loadCategoriesByType share one callback and the hasCachedData flag, so the
 * tag and flag set by the latest of these calls decide how a reply is saved and shown.
 */
package com.zenlavik.bdw.model;

import com.zenlavik.bdw.api.ApiClientFactory;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.bean.IndustryBean;
import com.zenlavik.bdw.bean.SingleFieldBean;
import com.zenlavik.bdw.bean.UserInfoBean;
import com.zenlavik.bdw.bean.sh.CategoryBean;
import com.zenlavik.bdw.biz.main.fragments.sh.ShopSortMapper;
import com.zenlavik.bdw.cache.TempInfoCache;
import com.zenlavik.bdw.presenter.IndustryPresenter;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.GlobalTools;
import com.zenlavik.bdw.tools.ToastUtils;

import java.util.List;

import retrofit2.Call;

public class UserProfilePresenter {
    /**
     * Shared by both category loaders. Its tag, an Integer account type or null, tells
     * CategoryListCallback which cache to write.
     */
    private final ResponseCallback<List<CategoryBean>> categoryListCallback = new ResponseCallback<>(new CategoryListCallback());
    private final ResponseCallback<IndustryBean> industryCallback = new ResponseCallback<>(new IndustryCallback());
    private final ResponseCallback<CategoryBean> idInfoCallback = new ResponseCallback<>(new IdInfoCallback());
    private final ResponseCallback<SingleFieldBean> sexCallback = new ResponseCallback<>(new SexCallback());
    private final ResponseCallback<SingleFieldBean> marriageCallback = new ResponseCallback<>(new MarriageCallback());
    /**
     * Shared by postIndustry2 and postIdInfo2, whose replies only need a toast and showEmptyView.
     */
    private final ResponseCallback<Object> genericCallback = new ResponseCallback<>(new GenericCallback());
    private final IndustryPresenter mvpView;

    /**
     * Set by each category load before its request is enqueued and read when the reply arrives.
     * True means the cached list is already on screen: the reply is only cached, and no loading
     * indicator was shown.
     */
    private boolean hasCachedData = false;

    public UserProfilePresenter(IndustryPresenter mvpView) {
        this.mvpView = mvpView;
    }

    /**
     * Sends token and sex as form parameters. SexCallback writes the reply's sex value, not the
     * argument, to the stored user record.
     */
    public void modifySex2(String token, String sex) {
        mvpView.showLoading();
        RequestUrlMaker requestUrlMaker = new RequestUrlMaker();
        requestUrlMaker.addParam("token", token);
        requestUrlMaker.addParam("sex", sex);

        MainApiClient mainApiClient = new MainApiClient(false);
        mainApiClient.getService().modifySex(requestUrlMaker.buildParams()).enqueue(sexCallback);
    }

    /**
     * Enqueued on modifyStatus. MarriageCallback stores the marriage value from the reply.
     */
    public void modifyMarriage(String token, String marriage) {
        mvpView.showLoading();
        RequestUrlMaker requestUrlMaker = new RequestUrlMaker();
        requestUrlMaker.addParam("token", token);
        requestUrlMaker.addParam("marriage", marriage);

        MainApiClient mainApiClient = new MainApiClient(false);
        mainApiClient.getService().modifyStatus(requestUrlMaker.buildParams()).enqueue(marriageCallback);

    }


    public void loadCategories() {
        // Example: a cache of 12 industries is shown now and sets hasCachedData to true, so no
        // loading indicator appears. With a null or empty cache, loading is shown and the reply is
        // displayed when it arrives.
        List<CategoryBean> categoryBeanCache = TempInfoCache.getShopIndustryCateList(BaseApp.instance);

        // 判断是否有缓存数据
        hasCachedData = categoryBeanCache != null && !categoryBeanCache.isEmpty();
        if (hasCachedData) {
            mvpView.showCategories(categoryBeanCache);
        } else {
            mvpView.showLoading();
        }
        // The shared callback's tag decides how the reply is cached. This method clears any tag
        // set by loadCategoriesByType.
        categoryListCallback.setTag(null);
        ApiClientFactory apiClient = new ApiClientFactory(false);
        apiClient.getService().getShopIndustryList().enqueue(categoryListCallback);
    }

    public void loadIndustry() {
        mvpView.showLoading();
        RequestUrlMaker requestUrlMaker = new RequestUrlMaker();
        // The shop id from BaseApp is the only parameter. IndustryCallback supplies a default bean
        // when the reply has no data.
        requestUrlMaker.addParam("shop_id", BaseApp.getShopId());

        ApiClientFactory apiClient = new ApiClientFactory(false);
        apiClient.getService().getShopIndustry(requestUrlMaker.buildParams()).enqueue(industryCallback);
    }

    public void loadIdInfo() {
        mvpView.showLoading();
        RequestUrlMaker requestUrlMaker = new RequestUrlMaker();
        requestUrlMaker.setIncludeShopId(true);

        ApiClientFactory apiClient = new ApiClientFactory(false);
        apiClient.getService().getIdInfo(requestUrlMaker.buildParams()).enqueue(idInfoCallback);
    }


    public void loadCategoriesByType() {
        // Types 0 to 3 each pick one cache below. Any other value has no cache, so loading is
        // shown; when the reply arrives it is displayed but saved nowhere.
        int type = ShopSortMapper.fromApiSort(BaseApp.getEffectiveAccountType());
        List<CategoryBean> categoryBeanCache;
        switch (type) {
            case 0:
                categoryBeanCache = TempInfoCache.getPersonalCateList(BaseApp.instance);
                break;
            case 1:
                categoryBeanCache = TempInfoCache.getAgentCateList(BaseApp.instance);
                break;
            case 2:
                categoryBeanCache = TempInfoCache.getNationwideCateList(BaseApp.instance);
                break;
            case 3:
                categoryBeanCache = TempInfoCache.getStoreCateList(BaseApp.instance);
                break;
            default:
                categoryBeanCache = null;
        }
        // 判断是否有缓存数据
        hasCachedData = categoryBeanCache != null && !categoryBeanCache.isEmpty();
        if (hasCachedData) {
            mvpView.showSubCategories(categoryBeanCache);
        } else {
            mvpView.showLoading();
        }

        // No parameters are added; the account type is passed to getCategoryList as its second
        // argument.
        RequestUrlMaker requestUrlMaker = new RequestUrlMaker();
        // Tagging with type before enqueueing lets the reply be saved to the same cache it was
        // read from. For example, type 1 reads the agent list and its reply later replaces it.
        categoryListCallback.setTag(type);
        ApiClientFactory ApiClientFactory = new ApiClientFactory(false);
        ApiClientFactory.getService().getCategoryList(requestUrlMaker.buildParams(), type).enqueue(categoryListCallback);
    }


    public void postIndustry2(IndustryBean industryBean) {
        // A null bean sends nothing and shows no loading.
        if (industryBean != null) {
            mvpView.showLoading();
            ApiClientFactory apiClientFactory = new ApiClientFactory(false);
            // industry_id, part_time_job and is_wait_job are sent as read from the bean, together
            // with the shop id.
            apiClientFactory.getService().postIndustry(BaseApp.getShopId(), industryBean.industry_id, industryBean.part_time_job,industryBean.is_wait_job).enqueue(genericCallback);
        }
    }

    public void postIdInfo2(String cateId) {
        mvpView.showLoading();

        ApiClientFactory apiClientFactory = new ApiClientFactory(false);
        // cateId is sent with the shop id, and the reply is handled by genericCallback, as for
        // postIndustry2.
        apiClientFactory.getService().postIdInfo(BaseApp.getShopId(), cateId).enqueue(genericCallback);
    }


    private final class IndustryCallback extends BaseResponseCallback<IndustryBean> {
        @Override
        public void onSucceed(Call<ResponseBean<IndustryBean>> call,
                              ResponseCallback<IndustryBean> responseCallback,
                              IndustryBean industryBean, String message) {
            handleIndustry(call, responseCallback, industryBean, message);
        }


        @Override
        public void onComplete() {
            mvpView.hideLoading();
        }


        public void handleIndustry(Call<ResponseBean<IndustryBean>> call,
                                   ResponseCallback<IndustryBean> responseCallback, IndustryBean industryBean, String message) {

            // With no data the view still gets a bean, with part_time_job set to "0" and
            // is_wait_job set to "1", so showIndustry always receives a non-null value.
            IndustryBean data = industryBean;
            if(data == null){
                data =new IndustryBean();
                data.part_time_job="0";
                data.is_wait_job="1";
            }
            mvpView.showIndustry(data);
        }

        @Override
        public void onFailed(Call call, ResponseCallback responseCallback, int status, String msg) {
            // Failure both toasts the message and passes it to showMessage. Loading is hidden in
            // onComplete.
            ToastUtils.showToast(msg);
            mvpView.showMessage(msg);
        }


    }




    private final class IdInfoCallback extends BaseResponseCallback<CategoryBean> {
        @Override
        public void onSucceed(Call<ResponseBean<CategoryBean>> call,
                              ResponseCallback<CategoryBean> responseCallback, CategoryBean categoryBean, String message) {
            handleIdInfo(call, responseCallback, categoryBean, message);
        }


        @Override
        public void onComplete() {
            mvpView.hideLoading();
        }


        public void handleIdInfo(Call<ResponseBean<CategoryBean>> call,
                                 ResponseCallback<CategoryBean> responseCallback, CategoryBean data, String message) {

            // A null category is skipped, leaving the view as it was.
            if(data != null){
                mvpView.showCategory(data);
            }
        }

        @Override
        public void onFailed(Call call, ResponseCallback responseCallback, int status, String msg) {
            ToastUtils.showToast(msg);
            mvpView.showMessage(msg);
        }


    }




    private final class CategoryListCallback extends BaseResponseCallback<List<CategoryBean>> {
        @Override
        public void onSucceed(Call<ResponseBean<List<CategoryBean>>> call,
                              ResponseCallback<List<CategoryBean>> responseCallback, List<CategoryBean> categories, String message) {
            handleCategories(call, responseCallback, categories, message);
        }

        @Override
        public void onComplete() {
            // Calls the base onComplete first. It then hides loading only when no cached list was
            // shown, since showLoading was called only in that case.
            super.onComplete();
            if (!hasCachedData) {
                mvpView.hideLoading();
            }
        }

        public void handleCategories(Call<ResponseBean<List<CategoryBean>>> call,
                                     ResponseCallback<List<CategoryBean>> responseCallback,
                                     List<CategoryBean> categories, String message) {

            // A null list changes neither the cache nor the view.
            if (categories != null) {
                // A tag marks a request by account type; untagged requests load the industry list
                if (responseCallback.getTag() instanceof Integer) {
                    // Tags 0 to 3 save into the matching cache. Any other Integer saves nothing,
                    // but the list is still shown when there was no cache.
                    switch ((int) responseCallback.getTag()) {
                        case 0:
                            TempInfoCache.savePersonalCateList(BaseApp.instance, categories);
                            break;
                        case 1:
                            TempInfoCache.saveAgentCateList(BaseApp.instance, categories);
                            break;
                        case 2:
                            TempInfoCache.saveNationwideCateList(BaseApp.instance, categories);
                            break;
                        case 3:
                            TempInfoCache.saveStoreCateList(BaseApp.instance, categories);
                            break;
                    }
                    // With a cache, the view keeps showing the older list. The fresh one is only
                    // stored and appears on the next load.
                    if (!hasCachedData) {
                        mvpView.showSubCategories(categories);
                    }
                } else {
                    // Untagged replies come from loadCategories and replace the cached shop
                    // industry list.
                    TempInfoCache.saveShopIndustryCateList(BaseApp.instance, categories);
                    if (!hasCachedData) {
                        mvpView.showCategories(categories);
                    }
                }
            }
        }

        @Override
        public void onFailed(Call call, ResponseCallback responseCallback, int status, String msg) {
            // Only toasts the message. With a cache the old list stays on screen; without one,
            // loading is hidden by onComplete.
            ToastUtils.showToast(msg);
        }
    }


    /**
     * There is no onComplete override here, so loading is hidden in both the success and the
     * failure path.
     */
    private final class SexCallback extends BaseResponseCallback<SingleFieldBean> {

        @Override
        public void onSucceed(Call<ResponseBean<SingleFieldBean>> call, ResponseCallback<SingleFieldBean> responseCallback,
                              SingleFieldBean singleFieldBean, String message) {
            handleSexSaved(call, responseCallback, singleFieldBean, message);
        }

        public void handleSexSaved(Call<ResponseBean<SingleFieldBean>> call, ResponseCallback<SingleFieldBean> responseCallback,
                                   SingleFieldBean singleFieldBean, String message) {
            mvpView.hideLoading();


            UserInfoBean userInfo = BaseApp.getUserInfo2();
            // Reloads the stored user record, converts the reply's sex value with Integer.valueOf
            // and writes the record back.
            userInfo.setSex(Integer.valueOf(singleFieldBean.getSex()));
            BaseApp.setUserInfo(userInfo);

            GlobalTools.getInstance().getShortToastByString("修改成功");
            mvpView.showEmptyView();
        }


        @Override
        public void onFailed(Call call, ResponseCallback responseCallback, int status, String msg) {
            mvpView.hideLoading();
            // Logs the status code and message, then toasts the message.
            GlobalTools.getInstance().logD("bendi修改性别", "code= " + status + " message= " + msg);
            GlobalTools.getInstance().getShortToastByString(msg);
        }

    }


    /**
     * Mirrors SexCallback for the marriage field: loading is hidden in both paths and the reply's
     * value is stored.
     */
    private final class MarriageCallback extends BaseResponseCallback<SingleFieldBean> {

        @Override
        public void onSucceed(Call<ResponseBean<SingleFieldBean>> call, ResponseCallback<SingleFieldBean> responseCallback,
                              SingleFieldBean singleFieldBean, String message) {
            handleMarriageSaved(call, responseCallback, singleFieldBean, message);

        }

        public void handleMarriageSaved(Call<ResponseBean<SingleFieldBean>> call, ResponseCallback<SingleFieldBean> responseCallback,
                                        SingleFieldBean singleFieldBean, String message) {
            mvpView.hideLoading();

            UserInfoBean userInfo = BaseApp.getUserInfo2();
            // Only the marriage field changes; the rest of the record is written back as read.
            userInfo.setMarriage(Integer.valueOf(singleFieldBean.getMarriage()));
            BaseApp.setUserInfo(userInfo);


            GlobalTools.getInstance().getShortToastByString("修改成功");
            mvpView.showEmptyView();

        }

        @Override
        public void onFailed(Call call, ResponseCallback responseCallback, int status, String msg) {
            mvpView.hideLoading();
            GlobalTools.getInstance().logD("bendi修改婚姻状态", "code= " + status + " message= " + msg);
            GlobalTools.getInstance().getShortToastByString(msg);

        }

    }

    /**
     * The server's message is the toast text on both success and failure. Only success also calls
     * showEmptyView, and loading is hidden in onComplete.
     */
    private final class GenericCallback extends BaseResponseCallback<Object> {
        @Override
        public void onComplete() {
            mvpView.hideLoading();
        }


        @Override
        public void onSucceed(Call<ResponseBean<Object>> call, ResponseCallback<Object> responseCallback,
                              Object object, String message) {
            ToastUtils.showToast(message);
            mvpView.showEmptyView();
        }

        @Override
        public void onFailed(Call<ResponseBean<Object>> call, ResponseCallback<Object> responseCallback,
                             int code, String message) {
            ToastUtils.showToast(message);
        }
    }





}
