/*
 * Loads the category list for a personal-space section identified by a string tag and hands it, as
 * a flat list of id/name entries, to the subclass's onCateListLoaded. loadCategories first
 * delivers any list cached for the tag through SpaceDataCache, then fires the one network request
 * that matches the tag. Each response handler converts its own server shape into CateListBean
 * entries, caches them under the request's tag, and delivers them only if no cached list was
 * already shown for this load. The shared cachedLoaded flag also decides whether the presenter's
 * loading indicator is shown and hidden. Subclasses can reuse actionCallback for their own
 * requests and can take raw library data through consumesLibraryCates.
 */
package com.zenlavik.bdw.biz.personalspace.space;

import android.util.Log;

import com.zenlavik.bdw.api.ApiClient;
import com.zenlavik.bdw.api.ApiClientFactory;
import com.zenlavik.bdw.api.DataApiClient;
import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.api.SocialApiClient;
import com.zenlavik.bdw.base.base.mvp.LoadingView;
import com.zenlavik.bdw.biz.personalspace.PersonalSpaceTypes;
import com.zenlavik.bdw.biz.publish.PublishContract;
import com.zenlavik.bdw.bean.sh.CategoryBean;
import com.zenlavik.bdw.bean.space.CateBean;
import com.zenlavik.bdw.bean.space.CateListBean;
import com.zenlavik.bdw.bean.space.LibraryCateBean;
import com.zenlavik.bdw.bean.space.PdCateBean;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Subclasses supply the presenter at construction and receive results in onCateListLoaded; the
 * presenter only needs the LoadingView calls used here: showLoading, hideLoading and showMessage.
 */
public abstract class CateListModel<Presenter extends LoadingView> {
    /**
     * Each load replaces these callbacks, so every request keeps its own tag. A branch sets the
     * tag just before enqueueing, and the handler uses that tag as the cache key.
     */
    private ResponseCallback<ArrayList<LibraryCateBean>> libraryCateCallback = new ResponseCallback<>(new LibraryCateCallback());
    /**
     * Serves the identity, case, charity, video, audio and feed tags, whose responses wrap their
     * entries in a CateBean list.
     */
    private ResponseCallback<CateBean> cateCallback = new ResponseCallback<>(new CateCallback());
    /**
     * Serves the vote, customer-service and sign-up tags, whose responses are already a flat
     * CateListBean list.
     */
    private ResponseCallback<List<LibraryCateBean.CateListBean>> cateListCallback = new ResponseCallback<>(new CateListCallback());
    /**
     * Serves the idle, alliance and community tags, which all call the same idle category
     * endpoint.
     */
    private ResponseCallback<ArrayList<CateListBean>> idleCateCallback = new ResponseCallback<>(new CateListItemCallback());
    /**
     * Serves the goods tag.
     */
    private ResponseCallback<List<CategoryBean>> categoryCallback = new ResponseCallback<>(new CategoryCallback());
    /**
     * Serves the part-time tag.
     */
    private ResponseCallback<ArrayList<PdCateBean.DataBean>> partTimeJobCallback = new ResponseCallback<>(new PdCateCallback());
    /**
     * True when a non-empty cached list was delivered at the start of the current load. While it
     * is true, the loading indicator is neither shown nor hidden, and a network result is cached
     * but not delivered. A successful handler for the current request sets it back to false.
     */
    private boolean cachedLoaded = false;
    /**
     * When true, deliverCateList puts the "all" entry in front of every list it delivers.
     */
    private boolean addAllTab = true;
    /**
     * Tag of the most recent loadCategories call; convertLibraryCates reads it to decide whether
     * to flatten.
     */
    protected String cateTag;
    protected final Presenter presenter;

    public CateListModel(Presenter presenter) {
        // Defaults to prepending the "all" entry.
        this(presenter, true);
    }

    public CateListModel(Presenter presenter, boolean addAllTab) {
        this.presenter = presenter;
        this.addAllTab = addAllTab;
    }


    //加载分类数据
    public void loadCategories(String tag) {
        this.cateTag = tag;
        // Fresh callback instances make any response still in flight from an earlier load fail the
        // identity checks in the handlers, so that response is cached but never delivered.
        libraryCateCallback = new ResponseCallback<>(new LibraryCateCallback());
        cateCallback = new ResponseCallback<>(new CateCallback());
        cateListCallback = new ResponseCallback<>(new CateListCallback());
        idleCateCallback = new ResponseCallback<>(new CateListItemCallback());
        categoryCallback = new ResponseCallback<>(new CategoryCallback());
        partTimeJobCallback = new ResponseCallback<>(new PdCateCallback());
        // A cached list is shown at once, before the network answers, and its first element's type
        // tells which form was stored.
        List savedItems = SpaceDataCache.loadItems(tag);
        cachedLoaded = savedItems != null && !savedItems.isEmpty();
        if (cachedLoaded) {
            Object obj = savedItems.get(0);
            // Library handlers store the raw server groups, so these still need flattening.
            if (obj instanceof LibraryCateBean) {
                convertLibraryCates(savedItems);
            } else if (obj instanceof LibraryCateBean.CateListBean) {
                // Every other handler stores entries it has already converted, and these go out
                // unchanged.
                deliverCateList(savedItems);
            }
        }
        // At most one request is sent, chosen by the first tag predicate that matches. Each branch
        // tags its callback before enqueueing because the handler reads that tag as the cache key.
        RequestUrlMaker urlMaker = new RequestUrlMaker();
        if (PersonalSpaceTypes.isPrivate(tag)) {
            libraryCateCallback.setTag(tag);
            new ApiClient(false).getService().getLibraryCateList(urlMaker.buildParams()).enqueue(libraryCateCallback);
        }
        else if (PersonalSpaceTypes.isIdle(tag)) {
            idleCateCallback .setTag(tag);
            new ApiClientFactory(false).getService().getIdleCateList().enqueue(idleCateCallback);
        }
        else if (PersonalSpaceTypes.isHeadline(tag)) {
            libraryCateCallback.setTag(tag);
            new ApiClient(false).getService().getNewsCateList(urlMaker.buildParams()).enqueue(libraryCateCallback);
        }
        else if (PersonalSpaceTypes.isIdentity(tag)) {
            cateCallback.setTag(tag);
            new ApiClient(false).getService().getIdentityCateList(urlMaker.buildParams()).enqueue(cateCallback);
        }
        //作品库
        else if (PersonalSpaceTypes.isCase(tag)) {
            cateCallback.setTag(tag);
            new ApiClient(false).getService().getZuopinCateList(urlMaker.buildParams()).enqueue(cateCallback);
        }
        //福利
        else if (PersonalSpaceTypes.isCharity(tag)) {
            cateCallback.setTag(tag);
            new ApiClient(false).getService().getBenefitCateList(urlMaker.buildParams()).enqueue(cateCallback);
        }
        else if (PersonalSpaceTypes.isSupply(tag)) {
            libraryCateCallback.setTag(tag);
            new ApiClient(false).getService().getSourceCateList(urlMaker.buildParams()).enqueue(libraryCateCallback);
        }
        //课程
        else if (PersonalSpaceTypes.isTutorial(tag)) {
            libraryCateCallback.setTag(tag);
            new ApiClient(false).getService().getCourseCateList(urlMaker.buildParams()).enqueue(libraryCateCallback);
        }
        //问答
        else if (PersonalSpaceTypes.isQuestion(tag)) {
            libraryCateCallback.setTag(tag);
            new DataApiClient(false).getService().getInterlocutionCateList(urlMaker.buildParams()).enqueue(libraryCateCallback);
        }
        //视频
        else if (PersonalSpaceTypes.isVideo(tag)) {
            cateCallback.setTag(tag);
            new ApiClient(false).getService().getVideoCateList(urlMaker.buildParams()).enqueue(cateCallback);
        }
        else if (PersonalSpaceTypes.isAudio(tag)) {
            cateCallback.setTag(tag);
            new ApiClient(false).getService().getAudioCateList(urlMaker.buildParams()).enqueue(cateCallback);
        }
        else if (PersonalSpaceTypes.isFeed(tag)) {
            cateCallback.setTag(tag);
            new ApiClient(false).getService().getDynamicCateList(urlMaker.buildParams()).enqueue(cateCallback);
        }
        //投票
        else if (PersonalSpaceTypes.isVote(tag)) {
            cateListCallback.setTag(tag);
            new SocialApiClient(false).getService().getVoteCateList(urlMaker.buildParams()).enqueue(cateListCallback);
        }
        else if (PersonalSpaceTypes.isCustomerService(tag)) {
            cateListCallback.setTag(tag);
            new MainApiClient(false).getService().getSuggestCateList(urlMaker.buildParams()).enqueue(cateListCallback);
        }
        else if (PersonalSpaceTypes.isSignUp(tag)) {
            cateListCallback.setTag(tag);
            new SocialApiClient(false).getService().getEnterCateList(urlMaker.buildParams()).enqueue(cateListCallback);
        }
        else if (PersonalSpaceTypes.isAlliance(tag)) {
            idleCateCallback.setTag(tag);
            new ApiClientFactory(false).getService().getIdleCateList().enqueue(idleCateCallback);
        }
        else if (PersonalSpaceTypes.isGoods(tag)) {
            categoryCallback.setTag(tag);
            new ApiClientFactory(false).getService().getCategoryList(urlMaker.buildParams(), 0).enqueue(categoryCallback);
        }
        else if (PersonalSpaceTypes.isCommunity(tag)) {
            idleCateCallback.setTag(tag);
            new ApiClientFactory(false).getService().getIdleCateList().enqueue(idleCateCallback);
        }
        else if (PersonalSpaceTypes.isIdle(tag)) {
            idleCateCallback.setTag(tag);
            new ApiClientFactory(false).getService().getIdleCateList().enqueue(idleCateCallback);
        }
        //兼职
        else if (PersonalSpaceTypes.isPartTime(tag)) {
            partTimeJobCallback.setTag(tag);
            new ApiClientFactory(false).getService().getPartTimeJobCateList().enqueue(partTimeJobCallback);
        }
        // Without a cached list the loading indicator stays up until a handler's onComplete or
        // onFailed hides it.
        if (!cachedLoaded)
            presenter.showLoading();
    }

    /**
     * 问答 和 课程 组装成 CateListBean
     */
    private void convertLibraryCates(List<LibraryCateBean> dataBeans) {
        // Interlocution and course data are always flattened. For other tags, flattening happens
        // unless a subclass's consumesLibraryCates returns true (it has taken the raw list itself),
        // in which case nothing is delivered here.
        boolean shouldConvert = PersonalSpaceTypes.isQuestion(cateTag) || PersonalSpaceTypes.isTutorial(cateTag) || !consumesLibraryCates(dataBeans);
        if (shouldConvert) {
            List<LibraryCateBean.CateListBean> cateListBeans = new ArrayList<>();
            // A null list gives size 0, so an empty list is delivered, holding only the "all"
            // entry when addAllTab is set.
            int size = dataBeans == null ? 0 : dataBeans.size();
            for (int i = 0; i < size; i++) {
                LibraryCateBean data = dataBeans.get(i);
                // Each group adds its prefix entry, if it has one, followed by its own entries.
                // For example, groups {prefix P, list [a, b]} and {no prefix, list [c]} flatten to
                // [P, a, b, c].
                if (data.cate_prefix != null) {
                    LibraryCateBean.CateListBean prefixBean = new LibraryCateBean.CateListBean();
                    prefixBean.id = data.cate_prefix.id;
                    prefixBean.name = data.cate_prefix.name;
                    cateListBeans.add(prefixBean);
                }
                ArrayList<LibraryCateBean.CateListBean> cateList = data.cate_list;
                if (cateList != null) {
                    cateListBeans.addAll(cateList);
                }
            }
            deliverCateList(cateListBeans);
        }
    }

    /**
     * Hook for subclasses. Returning true says the subclass has consumed the raw list itself, which
     * stops library data for tags other than course and interlocution from being flattened and
     * delivered. With the default false, everything is flattened.
     */
    public boolean consumesLibraryCates(List<LibraryCateBean> dataBeans) {
        return false;
    }

    private void deliverCateList(List<LibraryCateBean.CateListBean> cateListBeans) {
        // Inserting at index 0 changes the passed list in place; with addAllTab, the list [P, a,
        // b, c] becomes [all, P, a, b, c].
        if (addAllTab) {
            cateListBeans.add(0, LibraryCateBean.CateListBean.createAllCateBean());
        }
        onCateListLoaded(cateListBeans);
    }

    /**
     * For subclasses' action requests. It hides loading when done, toasts the server message on
     * success and, if the presenter is a publish view, tells it the publish is complete.
     */
    protected final ResponseCallback<Object> actionCallback = new ResponseCallback<>(new ActionCallback());

    private final class ActionCallback extends BaseResponseCallback<Object> {
        @Override
        public void onComplete() {
            // Hides loading on every completion, unlike the category callbacks, which first check
            // cachedLoaded.
            presenter.hideLoading();
        }

        @Override
        public void onSucceed(Call<ResponseBean<Object>> call, ResponseCallback<Object> callback, Object data, String msg) {
            ToastUtils.showToast(msg);
            if (presenter instanceof PublishContract.PublishView){
                ((PublishContract.PublishView) presenter).onLoadComplete() ;
            }
        }

        @Override
        public void onFailed(Call<ResponseBean<Object>> call, ResponseCallback<Object> callback, int resp_status, String msg) {
            // Failures go to the presenter's message display instead of a toast.
            presenter.showMessage(msg);
        }
    }

    /**
     * Handles library-shaped responses for the private, headline, supply, tutorial and question
     * tags.
     */
    private final class LibraryCateCallback extends BaseResponseCallback<ArrayList<LibraryCateBean>> {

        @Override
        public void onComplete() {
            // Loading was shown only when no cached list existed, so it is hidden only in that
            // case.
            if (!cachedLoaded)
                presenter.hideLoading();
        }

        @Override
        public void onFailed(Call<ResponseBean<ArrayList<LibraryCateBean>>> call, ResponseCallback<ArrayList<LibraryCateBean>> callback, int resp_status, String msg) {
            if (!cachedLoaded)
                presenter.hideLoading();
        }

        @Override
        public void onSucceed(Call<ResponseBean<ArrayList<LibraryCateBean>>> call, ResponseCallback<ArrayList<LibraryCateBean>> callback, ArrayList<LibraryCateBean> data, String msg) {
            handleLibraryCates(call, callback, data, msg);
        }

        public void handleLibraryCates(Call<ResponseBean<ArrayList<LibraryCateBean>>> call, ResponseCallback<ArrayList<LibraryCateBean>> callback, ArrayList<LibraryCateBean> data, String msg) {
            if (data != null && !data.isEmpty()) {
                // Raw groups, not flattened entries, are cached here, which is why loadCategories
                // flattens cached LibraryCateBean items.
                String cate = callback.getTag().toString();
                SpaceDataCache.saveItems(cate, data);
            }
            // A response for a superseded load stops here, after it has updated the cache.
            if (callback != libraryCateCallback) return;
            if (!cachedLoaded) {
                // Null or empty data is not cached but is still passed on, giving a list with only
                // the optional "all" entry.
                convertLibraryCates(data);
            }
            // After the first current response, cachedLoaded no longer holds back delivery or
            // loading calls for the rest of this load.
            cachedLoaded = false;
        }
    }



    /**
     * Handles responses that wrap entries in CateBean.list, mapping each cate_id and cate_name
     * pair to one CateListBean.
     */
    private final class CateCallback extends BaseResponseCallback<CateBean> {
        @Override
        public void onComplete() {
            if (!cachedLoaded)
                presenter.hideLoading();
        }

        @Override
        public void onFailed(Call<ResponseBean<CateBean>> call, ResponseCallback<CateBean> callback, int resp_status, String msg) {
            if (!cachedLoaded)
                presenter.hideLoading();
        }

        @Override
        public void onSucceed(Call<ResponseBean<CateBean>> call, ResponseCallback<CateBean> callback, CateBean data, String msg) {
            handleCate(call, callback, data, msg);
        }

        public void handleCate(Call<ResponseBean<CateBean>> call, ResponseCallback<CateBean> callback, CateBean data, String msg) {
            // A missing or empty list returns before caching, delivery or resetting cachedLoaded,
            // so a cached list shown earlier stays as it is.
            if (data == null || data.list == null || data.list.isEmpty()) {
                return;
            }
            List<LibraryCateBean.CateListBean> cateListBeans = new ArrayList<>();
            for (int i = 0; i < data.list.size(); i++) {
                cateListBeans.add(new LibraryCateBean.CateListBean(data.list.get(i).cate_id, data.list.get(i).cate_name));
            }
            String cate = callback.getTag().toString();
            // Converted entries are cached, so a later load can deliver them directly from the
            // cache.
            SpaceDataCache.saveItems(cate, cateListBeans);
            // Responses from a superseded load end here.
            if (callback != cateCallback) return;
            if (!cachedLoaded) {
                deliverCateList(cateListBeans);
            }
            cachedLoaded = false;
        }
    }

    /**
     * Handles responses that are already a flat CateListBean list, so no conversion is needed.
     */
    private final class CateListCallback extends BaseResponseCallback<List<LibraryCateBean.CateListBean>> {
        @Override
        public void onComplete() {
            if (!cachedLoaded)
                presenter.hideLoading();
        }

        @Override
        public void onFailed(Call<ResponseBean<List<LibraryCateBean.CateListBean>>> call, ResponseCallback<List<LibraryCateBean.CateListBean>> callback, int resp_status, String msg) {
            if (!cachedLoaded)
                presenter.hideLoading();
        }

        @Override
        public void onSucceed(Call<ResponseBean<List<LibraryCateBean.CateListBean>>> call, ResponseCallback<List<LibraryCateBean.CateListBean>> callback, List<LibraryCateBean.CateListBean> data, String msg) {
            handleCateList(call, callback, data, msg);
        }

        public void handleCateList(Call<ResponseBean<List<LibraryCateBean.CateListBean>>> call, ResponseCallback<List<LibraryCateBean.CateListBean>> callback, List<LibraryCateBean.CateListBean> data, String msg) {
            // A null list is ignored entirely. An empty one is not cached but is still delivered
            // to the subclass.
            if (data != null) {

                if (!data.isEmpty()) {
                    String cate = callback.getTag().toString();
                    SpaceDataCache.saveItems(cate, data);
                }
                if (callback != cateListCallback) return;
                if (!cachedLoaded) {
                    // The response list itself receives the "all" entry.
                    deliverCateList(data);
                }
                cachedLoaded = false;
            }
        }
    }

    /**
     * Converts goods categories into CateListBean entries.
     */
    private final class CategoryCallback extends BaseResponseCallback<List<CategoryBean>> {


        @Override
        public void onComplete() {
            if (!cachedLoaded)
                presenter.hideLoading();
        }

        @Override
        public void onFailed(Call<ResponseBean<List<CategoryBean>>> call, ResponseCallback<List<CategoryBean>> callback, int resp_status, String msg) {
            // Unlike the other handlers, this one also logs failures with the call and the
            // message.
            Log.e("CateListModel", "onFailed: " + call + "  " + msg);
            if (!cachedLoaded)
                presenter.hideLoading();
        }

        @Override
        public void onSucceed(Call<ResponseBean<List<CategoryBean>>> call, ResponseCallback<List<CategoryBean>> callback, List<CategoryBean> data, String msg) {
            handleCategories(call, callback, data, msg);
        }

        public void handleCategories(Call<ResponseBean<List<CategoryBean>>> call, ResponseCallback<List<CategoryBean>> callback, List<CategoryBean> data, String msg) {

            if (data == null || data.isEmpty()) {
                return;
            }
            List<LibraryCateBean.CateListBean> cateListBeans = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                // Appending an empty string turns cate_id into the String id that CateListBean
                // takes; for example, 12 becomes "12".
                cateListBeans.add(new LibraryCateBean.CateListBean(data.get(i).cate_id + "", data.get(i).cate_name));
            }

            String cate = callback.getTag().toString();
            SpaceDataCache.saveItems(cate, cateListBeans);
            if (callback != categoryCallback) return;

            if (!cachedLoaded) {
                deliverCateList(cateListBeans);
            }
            cachedLoaded = false;
        }
    }


    /**
     * 获取idle cate list
     */
    private final class CateListItemCallback extends BaseResponseCallback<ArrayList<CateListBean>> {
        @Override
        public void onComplete() {
            if (!cachedLoaded)
                presenter.hideLoading();
        }

        @Override
        public void onFailed(Call<ResponseBean<ArrayList<CateListBean>>> call, ResponseCallback<ArrayList<CateListBean>> callback, int resp_status, String msg) {
            if (!cachedLoaded)
                presenter.hideLoading();
        }

        @Override
        public void onSucceed(Call<ResponseBean<ArrayList<CateListBean>>> call, ResponseCallback<ArrayList<CateListBean>> callback, ArrayList<CateListBean> data, String msg) {
            handleIdleCates(call, callback, data, msg);
        }

        //闲置物品分类
        public void handleIdleCates(Call<ResponseBean<ArrayList<CateListBean>>> call, ResponseCallback<ArrayList<CateListBean>> callback, ArrayList<CateListBean> data, String msg) {

            // Null or empty data is ignored and leaves cachedLoaded unchanged.
            if (data != null && !data.isEmpty()) {
                List<LibraryCateBean.CateListBean> cateListBeans = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    // Only each top-level item's cate_prefix becomes an entry, so the result has
                    // one entry per item.
                    cateListBeans.add(new LibraryCateBean.CateListBean(data.get(i).getCate_prefix().getCate_id(), data.get(i).getCate_prefix().getCate_name()));
                }
                String cate = callback.getTag().toString();
                SpaceDataCache.saveItems(cate, cateListBeans);
                if (callback != idleCateCallback) return;

                if (!cachedLoaded) {
                    deliverCateList(cateListBeans);
                }
                cachedLoaded = false;
            }
        }
    }

    /**
     * 兼职的分类
     */
    private final class PdCateCallback extends BaseResponseCallback<ArrayList<PdCateBean.DataBean>> {
        @Override
        public void onComplete() {
            if (!cachedLoaded)
                presenter.hideLoading();
        }

        @Override
        public void onFailed(Call<ResponseBean<ArrayList<PdCateBean.DataBean>>> call, ResponseCallback<ArrayList<PdCateBean.DataBean>> callback, int resp_status, String msg) {
            if (!cachedLoaded)
                presenter.hideLoading();
        }

        @Override
        public void onSucceed(Call<ResponseBean<ArrayList<PdCateBean.DataBean>>> call, ResponseCallback<ArrayList<PdCateBean.DataBean>> callback, ArrayList<PdCateBean.DataBean> data, String msg) {
            handlePdCates(call, callback, data, msg);
        }

        //兼职 category
        public void handlePdCates(Call<ResponseBean<ArrayList<PdCateBean.DataBean>>> call, ResponseCallback<ArrayList<PdCateBean.DataBean>> callback, ArrayList<PdCateBean.DataBean> data, String msg) {

            // Empty data returns early, before caching or resetting cachedLoaded, the same way
            // handleCate does.
            if (data == null || data.isEmpty()) {
                return;
            }
            List<LibraryCateBean.CateListBean> cateListBeans = new ArrayList<>();
            // Group headings are dropped and the inner lists of all groups are joined in order.
            // Groups of 3 and 2 items give 5 entries, or 6 with the "all" entry.
            for (int i = 0; i < data.size(); i++) {
                for (int j = 0; j < data.get(i).getList().size(); j++) {
                    cateListBeans.add(new LibraryCateBean.CateListBean(data.get(i).getList().get(j).getId(), data.get(i).getList().get(j).getName()));
                }
            }
            String cate = callback.getTag().toString();
            SpaceDataCache.saveItems(cate, cateListBeans);
            // Responses from a superseded load end here, after caching.
            if (callback != partTimeJobCallback) return;
            if (!cachedLoaded) {
                deliverCateList(cateListBeans);
            }
            cachedLoaded = false;
        }
    }

    /**
     * 分类成功返回
     *
     * @param cateList
     */
    public abstract void onCateListLoaded(List<LibraryCateBean.CateListBean> cateList);

}
