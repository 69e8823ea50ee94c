/*
 * Sends the category and publish requests for the goods screen and routes their answers to the
 * presenter. Each request method shows loading, builds query params with RequestUrlMaker, gets an
 * ApiService from a new ApiClientFactory and enqueues the Retrofit call. Results then arrive later
 * through one of three ResponseCallback fields. Those wrap inner callbacks that hide loading and
 * then show categories, report publish success or show the error message. submitGoods unpacks a
 * PublishGoodsBean, and postGoods picks the publish or edit endpoint.
 */
package com.zenlavik.bdw.biz.publish.goods;

import android.util.Log;

import com.zenlavik.bdw.api.ApiClientFactory;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.bean.goods.GoodsCateBean;
import com.zenlavik.bdw.bean.space.ShopCateBean;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.StringUtils;
import com.zenlavik.bdw.tools.ToastUtils;

import java.util.List;

import retrofit2.Call;

class PublishGoodsModel {

    private final PublishGoodsPresenterImpl presenter;
    /**
     * One callback per request kind, created with the model and reused by every call of that kind,
     * so overlapping requests of one kind report through the same object.
     */
    private final ResponseCallback<Object> publishCallback = new ResponseCallback<>(new PublishResultCallback());
    private final ResponseCallback<ShopCateBean> shopCateCallback = new ResponseCallback<>(new ShopCateCallback());
    private final ResponseCallback<List<GoodsCateBean>> customCateCallback = new ResponseCallback<>(new CustomCateCallback());

    PublishGoodsModel(PublishGoodsPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public void requestShopCates() {
        presenter.showLoading();

        RequestUrlMaker maker = new RequestUrlMaker();
        // version is the current Unix time in whole seconds; for example 12,345 ms becomes 12, the
        // remainder being dropped by long division.
        maker.addParam("version", System.currentTimeMillis() / 1000L);
        ApiService service = new ApiClientFactory(false).createService();
        Call<ResponseBean<ShopCateBean>> call = service.getShopCateList(maker.buildParams());
        call.enqueue(shopCateCallback);
    }

    public void requestCustomCates() {
        presenter.showLoading();

        RequestUrlMaker maker = new RequestUrlMaker();
        // Only this request turns on setIncludeShopId; requestShopCates sends version instead.
        maker.setIncludeShopId(true);
        ApiService service = new ApiClientFactory(false).createService();
        Call<ResponseBean<List<GoodsCateBean>>> call = service.getGoodsCustomCateList(maker.buildParams());
        call.enqueue(customCateCallback);
    }

    /**
     * Copies every bean field into a local and hands them to postGoods by position; most are int
     * or String, so swapping two neighbours still compiles but sends values under the wrong names.
     */
    public void submitGoods(PublishGoodsBean bean) {
        String id = bean.goodsId;
        String photo = bean.photo;
        String title = bean.title;
        String vsVal = bean.vsval;
        String mallPrice = bean.mallPrice;
        String pifaPrice = bean.pifaPrice;
        int objectId = bean.objectId;
        int num = bean.num;
        int cateId = bean.cateId;
        int catesId = bean.catesId;
        int catessId = bean.catessId;
        String shopCateId = bean.shopCateId;
        int vs1 = bean.vs1;
        int vs2 = bean.vs2;
        int vs3 = bean.vs3;
        int vs4 = bean.vs4;
        int vs5 = bean.vs5;
        int vs6 = bean.vs6;
        int vs7 = bean.vs7;
        int vs17 = bean.vs17;
        int vs16 = bean.vs16;
        int vs9 = bean.vs9;
        int vs8 = bean.vs8;
        int vs14 = bean.vs14;
        int vs10 = bean.vs10;
        int vs11 = bean.vs11;
        int vs12 = bean.vs12;
        int vs15 = bean.vs15;
        int exemption = bean.exemption;
        int promotion = bean.promotion;
        int presale = bean.presale;
        int isXianhou = bean.isXianhou;
        String price = bean.price;
        String bdbPrice = bean.bdbPrice;
        String useIntegral = bean.useIntegral;
        String endDate = bean.endDate;
        String content = bean.content;
        String externalUrl = bean.externalUrl;
        String writeSign = bean.writeSign;
        int isSnatch = bean.isSnatch;
        int isPifa = bean.isPifa;
        String snatchPrice = bean.snatchPrice;
        String snatchBeginTime = bean.snatchBeginTime;
        String snatchEndTime = bean.snatchEndTime;
        // The vs flags go in postGoods's parameter order (7, 17, 16, 9, 8, 14, 10, 11, 12, 15),
        // not numeric order.
        postGoods(id, photo, title, vsVal, mallPrice, pifaPrice, objectId, num, cateId, catesId, catessId, shopCateId, vs1,
                vs2, vs3, vs4, vs5, vs6, vs7, vs17, vs16, vs9, vs8, vs14, vs10, vs11, vs12, vs15, exemption, promotion, presale,
                isXianhou, price, bdbPrice, useIntegral, endDate, content, externalUrl, writeSign, isSnatch, isPifa, snatchPrice,
                snatchBeginTime, snatchEndTime);
    }


    /**
     * Publishes new goods when the goods id is null, otherwise edits the existing goods.
     */
    private void postGoods(String mGoodsId, String photo, String title, String vsval,
                           String mall_price, String pifa_price, int object,
                           int num, int cate_id, int cates_id, int catess_id, String shopcate_id,
                           int is_vs1, int is_vs2, int is_vs3, int is_vs4, int is_vs5, int is_vs6,
                           int is_vs7, int is_vs17, int is_vs16, int is_vs9, int is_vs8, int is_vs14, int is_vs10, int is_vs11,
                           int is_vs12, int is_vs15,
                           int mianyi, int huodong, int yushou, int is_xianhou,
                           String price, String bdb_price, String use_integral,
                           String end_date, String content, String external_url, String write_sign, int is_snatch,
                           int is_pifa, String snatch_price, String snatch_begin_time, String snatch_end_time) {
        presenter.showLoading();
        RequestUrlMaker maker = new RequestUrlMaker();
        // uid is the current shop id from BaseApp converted to int, and it is sent for both
        // publish and edit.
        int uid = StringUtils.convert2Int(BaseApp.getShopId());
        if (mGoodsId == null) {
            ApiService service = new ApiClientFactory(false).createService();
            // Here the flags are passed in numeric order, is_vs7 through is_vs17, to match the
            // ApiService method.
            Call<ResponseBean<Object>> call = service.publishGoods(maker.buildParams(), uid, photo, title, vsval, mall_price,
                    pifa_price, object, num, cate_id, cates_id, catess_id, shopcate_id, is_vs1, is_vs2,
                    is_vs3, is_vs4, is_vs5, is_vs6, is_vs7, is_vs8, is_vs9, is_vs10, is_vs11, is_vs12, is_vs14, is_vs15, is_vs16,
                    is_vs17, mianyi, huodong, yushou, is_xianhou, price, bdb_price, use_integral, end_date, content,
                    external_url, write_sign, is_snatch, is_pifa, snatch_price, snatch_begin_time, snatch_end_time);
            call.enqueue(publishCallback);
        } else {
            ApiService service = new ApiClientFactory(false).createService();
            // Same arguments as publishGoods with the goods id in front; both branches share
            // publishCallback, so success and failure are handled alike.
            Call<ResponseBean<Object>> call = service.editGoods(maker.buildParams(), mGoodsId, uid, photo, title, vsval, mall_price,
                    pifa_price, object, num, cate_id, cates_id, catess_id, shopcate_id, is_vs1, is_vs2,
                    is_vs3, is_vs4, is_vs5, is_vs6, is_vs7, is_vs8, is_vs9, is_vs10, is_vs11, is_vs12, is_vs14, is_vs15, is_vs16,
                    is_vs17, mianyi, huodong, yushou, is_xianhou, price, bdb_price, use_integral, end_date, content,
                    external_url, write_sign, is_snatch, is_pifa, snatch_price, snatch_begin_time, snatch_end_time);
            call.enqueue(publishCallback);
        }
    }

    /**
     * Handles the result of requestCustomCates.
     */
    private final class CustomCateCallback extends BaseResponseCallback<List<GoodsCateBean>> {
        @Override
        public void onComplete() {
            presenter.hideLoading();
        }

        @Override
        public void onSucceed(Call<ResponseBean<List<GoodsCateBean>>> call, ResponseCallback<List<GoodsCateBean>> invoker, List<GoodsCateBean> data, String msg) {
            // A null or empty list does not reach the view; the user gets a toast that there are
            // no custom categories instead.
            if (data != null && !data.isEmpty()) {
                presenter.showCustomCates(data);
            } else {
                ToastUtils.showToast("暂无自定类别");
            }
        }

        @Override
        public void onFailed(Call<ResponseBean<List<GoodsCateBean>>> call, ResponseCallback<List<GoodsCateBean>> invoker, int code, String msg) {
            // Hides loading and shows the server message as a toast.
            presenter.hideLoading();
            ToastUtils.showToast(msg);
        }
    }

    private final class ShopCateCallback extends BaseResponseCallback<ShopCateBean> {
        @Override
        public void onComplete() {
            presenter.hideLoading();
        }

        @Override
        public void onSucceed(Call<ResponseBean<ShopCateBean>> call, ResponseCallback<ShopCateBean> invoker, ShopCateBean data, String msg) {
            // An empty category list is dropped here with no toast, unlike the custom categories
            // case.
            boolean hasData = data != null && !data.categories.isEmpty();
            if (hasData) {
                presenter.showShopCates(data.categories);
            }
        }

        @Override
        public void onFailed(Call<ResponseBean<ShopCateBean>> call, ResponseCallback<ShopCateBean> invoker, int code, String msg) {
            presenter.hideLoading();
            ToastUtils.showToast(msg);
        }
    }

    /**
     * Handles the result of both the publish and edit requests.
     */
    private final class PublishResultCallback extends BaseResponseCallback<Object> {

        @Override
        public void onComplete() {
            presenter.hideLoading();
        }

        @Override
        public void onSucceed(Call<ResponseBean<Object>> call, ResponseCallback<Object> invoker, Object data, String msg) {
            Log.e("4545454545 ", "onSucceed:  ----- " + data);
            // Shows the server message, then lets the presenter tell the view that publishing
            // succeeded.
            ToastUtils.showToast(msg);
            presenter.onPublishSuccess();
        }

        @Override
        public void onFailed(Call<ResponseBean<Object>> call, ResponseCallback<Object> invoker, int code, String msg) {
            // Failure goes to presenter.showMessage instead of a toast.
            presenter.showMessage(msg);
        }
    }
}
