/*
 * Fills one row of a shop goods list from a `ShopGoodsBean.ListBean` and routes its clicks. `bind`
 * chooses the price text, the deduction label, the integral hint, the snatch-price display, the
 * tags and which actions are shown, and it keeps the bean in `goods` for `onClick`. A row click
 * opens the external link page when the goods has one, and the goods details page otherwise; a
 * click on a `Button` instead offers a logged-in user seven goods types to publish. For the
 * current user's external-link goods, the label becomes an edit action and a delete button
 * appears. Both network requests report through the two callback fields, which every request from
 * this holder shares.
 */
package com.zenlavik.bdw.biz.personalspace.space.shop;

import android.content.DialogInterface;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.activity.ExtralWebActivity;
import com.zenlavik.bdw.api.ApiClientFactory;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.goods.GoodsEditDetails;
import com.zenlavik.bdw.bean.space.ShopGoodsBean;
import com.zenlavik.bdw.biz.deal.history.brows.BrowsingHistoryActivity;
import com.zenlavik.bdw.biz.details.goods.GoodsDetailsActivity;
import com.zenlavik.bdw.biz.publish.goods.PublishGoodsActivity;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.DialogUtils;
import com.zenlavik.bdw.tools.GlideUtil;
import com.zenlavik.bdw.tools.StringUtils;
import com.zenlavik.bdw.tools.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

class ShopGoodsViewHolder extends BaseLoadMoreViewHolder implements View.OnClickListener{
    private ImageView picView;
    private TextView titleView;
    private TextView priceView;
    private TextView bdbPriceView;
    /**
     * 已售出数量
     */
    private TextView soldNumView;
    /**
     * 活动
     */
    private TextView activityView;
    /**
     * 查看量
     */
    private TextView viewsView;
    private TextView redTagView;
    private TextView blueTagView;
    private TextView centerTagView;
    private TextView qgPriceView;
    private TextView integralView;
    private TextView qgView;
    private ImageView imgTitleView;
    private RelativeLayout browsingLayout;
    private TextView deleteButton;

    /**
     * Each callback is built once per holder and reused for every request it starts; the inner
     * classes reach the holder's views through the outer instance.
     */
    private final ResponseCallback<GoodsEditDetails> editDetailsCallback = new ResponseCallback<>(new EditDetailsCallback());
    private final ResponseCallback<Object> deleteCallback = new ResponseCallback<>(new DeleteGoodsCallback());

    /**
     * This constructor looks up no child views, so every view field stays null and only `onClick`
     * can be used on such a holder.
     */
    ShopGoodsViewHolder(View itemView, int listType) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    /**
     * Every view is looked up once here by id, and the whole row is the click target.
     */
    ShopGoodsViewHolder(View itemView) {
        super(itemView);
        deleteButton = itemView.findViewById(R.id.iss_delete);
        picView = itemView.findViewById(R.id.iss_iv_pic);
        titleView = itemView.findViewById(R.id.iss_tv_title);
        priceView = itemView.findViewById(R.id.iss_tv_price);
        bdbPriceView = itemView.findViewById(R.id.iss_tv_price_bdb);
        soldNumView = itemView.findViewById(R.id.iss_tv_sold_num);
        activityView = itemView.findViewById(R.id.iss_tv_activity);
        viewsView = itemView.findViewById(R.id.iss_tv_views);
        redTagView = itemView.findViewById(R.id.iss_tv_red);
        blueTagView = itemView.findViewById(R.id.iss_tv_blue);
        centerTagView = itemView.findViewById(R.id.iss_tv_center);
        qgPriceView = itemView.findViewById(R.id.iss_tv_qg_price);
        integralView = itemView.findViewById(R.id.tv_integral);
        qgView = itemView.findViewById(R.id.iv_qg);
        imgTitleView = itemView.findViewById(R.id.img_title);
        browsingLayout = itemView.findViewById(R.id.browsing_re);
        itemView.setOnClickListener(this);
    }

    /**
     * Holds the last non-null bean passed to `bind`, and is read by `onClick`; it is null until
     * then, and row clicks do nothing while it is null.
     */
    private ShopGoodsBean.ListBean goods;

    /**
     * A null bean returns at once and leaves the views and `goods` as the previous bind set them.
     */
    void bind(final ShopGoodsBean.ListBean bean){
        if (bean != null){
            this.goods = bean;
            GlideUtil.loadImage(picView, R.color.common_line, bean.goods_photo);
            titleView.setText(bean.title);
            // The price text has three cases: an external link shows a fixed label, `mianyi == 0`
            // shows the price span, and any other `mianyi` shows the negotiable label.
            if (TextUtils.isEmpty(bean.external_url)) {
                if (bean.mianyi == 0) {
                    priceView.setText(bean.getPriceSpan());
                } else {
                    priceView.setText("面议");
                }
            } else {
                priceView.setText("外链");
            }
            String deductText;
            // The label reads `V` plus `gang_price` only when the user has a rank level and
            // `gang_price` is not "0" (for example "5" gives "V5"); every other case gives "V0".
            if (BaseApp.hasRankLevel() && !TextUtils.equals("0", bean.gang_price)) {
                deductText = "V" + bean.gang_price;
            } else {
                deductText = "V0";
            }
            // `use_integral` and `snatch_price` must be non-null here, because `equals` is called
            // on them directly.
            if (!bean.use_integral.equals("0")) {
                integralView.setVisibility(View.VISIBLE);
                // The text is set in a posted `Runnable`, so it appears on a later pass of the
                // main loop, after the visibility change.
                integralView.post(new Runnable() {
                    @Override
                    public void run() {
                        integralView.setText("可用" + bean.use_integral + "积分抵现");
                    }
                });
            } else {
                integralView.setVisibility(View.GONE);
            }
            // A non-"0" snatch price replaces the price text chosen above with the snatch price
            // span. The regular price span goes to the struck-through view.
            if (!bean.snatch_price.equals("0")) {

                qgView.setVisibility(View.VISIBLE);
                qgPriceView.setVisibility(View.GONE);
                // STRIKE_THRU_TEXT_FLAG is added to the paint's existing flags, keeping the
                // defaults.
                qgPriceView.getPaint().setFlags(qgPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                qgPriceView.setText(bean.getPriceSpan());
                priceView.setText(bean.getSnatchPriceSpan());
            } else {
                qgView.setVisibility(View.GONE);
            }
            // A recycled holder may still carry the edit listener from an earlier bind, so it is
            // cleared explicitly when the label goes back to being a plain deduction value.
            if (TextUtils.isEmpty(bean.external_url)) {
                bdbPriceView.setVisibility(View.VISIBLE);
                bdbPriceView.setOnClickListener(null);
                bdbPriceView.setClickable(false);
                bdbPriceView.setText(deductText);
            } else if (BaseApp.isCurrentUser(bean.user_id)){
                bdbPriceView.setVisibility(View.VISIBLE);
                bdbPriceView.setText("编辑");
                bdbPriceView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestEditDetails(bean.goods_id);
                    }
                });
            } else {
                bdbPriceView.setVisibility(View.GONE);
            }
            activityView.setVisibility(bean.isActivity() ? View.VISIBLE : View.GONE);
            viewsView.setText(bean.views);

            // This listener is replaced on every bind, so it always opens the browsing history for
            // the currently bound goods id.
            browsingLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BrowsingHistoryActivity.start(v.getContext(), bean.goods_id, "商品");
                }
            });
            // The delete button follows the same rule as the edit label, and it is hidden in the
            // other branch so that recycled rows don't keep it.
            if (BaseApp.isCurrentUser(bean.user_id) && !TextUtils.isEmpty(bean.external_url)) {
                deleteButton.setVisibility(View.VISIBLE);
                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDeleteDialog(bean.goods_id);
                    }
                });
            } else {
                deleteButton.setVisibility(View.GONE);
            }
            bean.showAttr(redTagView, centerTagView,blueTagView,imgTitleView);
        }
    }

    /**
     * The positive button sends the delete request with this goods id and the shop id from
     * `BaseApp`, and the result goes to `deleteCallback`. The negative button only dismisses the
     * dialog.
     */
    private void showDeleteDialog(final String goodsId) {
        DialogUtils.showDoubleAlertDialog(deleteButton.getContext(), "", "是否删除当前商品", "删除", "取消", true, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                RequestUrlMaker requestUrlMaker = new RequestUrlMaker();
                ApiService api = new ApiClientFactory(false).createService();
                Call<ResponseBean<Object>> call = api.delGoods(requestUrlMaker.buildParams(), goodsId, BaseApp.getShopId());
                call.enqueue(deleteCallback);
                dialog.dismiss();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(final View v) {
        // Only a `Button` gets the publish sheet; any other view is treated as a row click on the
        // bound goods.
        if (v instanceof Button) {
            if (BaseApp.isLoggedIn()) {
                // `DialogUIUtils` is initialised with this context before the bottom sheet is
                // shown.
                com.dou361.dialogui.DialogUIUtils.init(v.getContext());
                List<String> stringItems = new ArrayList<>();
                stringItems.add("标准商品");
                stringItems.add("外链商品");
                stringItems.add("面议商品");
                stringItems.add("活动商品");
                stringItems.add("预售商品");
                stringItems.add("批发商品");
                stringItems.add("抢购商品");
                com.dou361.dialogui.DialogUIUtils.showBottomSheetAndCancel(v.getContext(), stringItems, "取消", new com.dou361.dialogui.listener.DialogUIItemListener() {
                    @Override
                    public void onItemClick(CharSequence item, int position) {
                        // The position is passed unchanged as the list type, 0 to 6. Reordering
                        // `stringItems` therefore changes which type each label opens.
                        switch (position) {
                            case 0:
                                PublishGoodsActivity.startWithListType(v.getContext(), 0);
                                break;
                            case 1:
                                PublishGoodsActivity.startWithListType(v.getContext(), 1);
                                break;
                            case 2:
                                PublishGoodsActivity.startWithListType(v.getContext(), 2);
                                break;
                            case 3:
                                PublishGoodsActivity.startWithListType(v.getContext(), 3);
                                break;
                            case 4:
                                PublishGoodsActivity.startWithListType(v.getContext(), 4);
                                break;
                            case 5:
                                PublishGoodsActivity.startWithListType(v.getContext(), 5);
                                break;
                            case 6:
                                PublishGoodsActivity.startWithListType(v.getContext(), 6);
                                break;
                        }
                    }

                    @Override
                    public void onBottomBtnClick() {

                    }
                }).show();
            } else {
                ToastUtils.showToast("登陆了才可以发布商品哦");
            }
        } else if (goods != null) {
            // A non-empty external URL takes priority over the goods id.
            if (!StringUtils.isNullOrEmpty(goods.external_url)) {
                ExtralWebActivity.start(v.getContext(), goods.external_url);
            } else {
                GoodsDetailsActivity.start(v.getContext(), goods.goods_id);
            }

        }
    }

    /**
     * The request carries the user id, `goods_id` and `shop_id`, and its response goes to
     * `editDetailsCallback`.
     */
    private void requestEditDetails(String goodsId) {
        RequestUrlMaker requestUrlMaker = new RequestUrlMaker();
        requestUrlMaker.setIncludeUserId(true);
        requestUrlMaker.addParam("goods_id", goodsId);
        requestUrlMaker.addParam("shop_id", BaseApp.getShopId());
        ApiService api = new ApiClientFactory(false).createService();
        Call<ResponseBean<GoodsEditDetails>> call = api.getGoodsEditDetails(requestUrlMaker.buildParams());
        call.enqueue(editDetailsCallback);
    }

    private final class EditDetailsCallback extends BaseResponseCallback<GoodsEditDetails> {

        @Override
        public void onSucceed(Call<ResponseBean<GoodsEditDetails>> call, ResponseCallback<GoodsEditDetails> callback, GoodsEditDetails data, String message) {
            openPublishActivity(call, callback, data, message);
        }

        @Override
        public void onComplete() {

        }

        /**
         * When the data is null, nothing opens. Otherwise the publish screen opens in edit mode
         * with list type 1, the same type the publish sheet uses for its second option; the edit
         * action is only offered for external-link goods.
         */
        public void openPublishActivity(Call<ResponseBean<GoodsEditDetails>> call, ResponseCallback<GoodsEditDetails> callback, GoodsEditDetails data, String message) {
            if (data == null) {
                return;
            }
            PublishGoodsActivity.startEditWithListType(soldNumView.getContext(), data, data.classification, data.shopcate_id, 1);
        }

        @Override
        public void onFailed(Call<ResponseBean<GoodsEditDetails>> call, ResponseCallback<GoodsEditDetails> callback, int code, String message) {
            ToastUtils.showToast(message);
        }
    }

    /**
     * On success, the server message is shown and `PUBLISH_SUCCEED` is posted on the default
     * EventBus. On failure, only the message is shown.
     */
    private final class DeleteGoodsCallback extends BaseResponseCallback<Object>{

        @Override
        public void onSucceed(Call<ResponseBean<Object>> call, ResponseCallback<Object> callback, Object data, String message) {
            ToastUtils.showToast(message);
            EventBus.getDefault().post(EventAction.PUBLISH_SUCCEED);
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onFailed(Call<ResponseBean<Object>> call, ResponseCallback<Object> callback, int code, String message) {
            ToastUtils.showToast(message);
        }

    }

}
