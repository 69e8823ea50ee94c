/*
 * Shows one goods listing: the goods id from the launching intent is handed to
 * GoodsDetailsPresenter, whose callbacks (showGoodsDetail, showPushGoods and the loading, empty
 * and error states) are rendered into the bound views. goodsDetail holds the last loaded bean and
 * is the state that tab scrolling, sharing, deleting, copying, complaints and the offline dialog
 * read, so those actions work from a completed load. A countdown timer and the content renderer's
 * audio are tied to the lifecycle and are released in onStop and onDestroy. Retrying from the
 * state frame reloads the same id.
 */
package com.zenlavik.bdw.biz.details.goods;

import am.widget.stateframelayout.StateFrameLayout;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.activity.RegisterFirstActivity;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BasePresenterActivity;
import com.zenlavik.bdw.bean.ShareDetailBean;
import com.zenlavik.bdw.bean.goods.GoodsDetailsBean;
import com.zenlavik.bdw.bean.goods.GoodsEditDetails;
import com.zenlavik.bdw.biz.common.SpaceUrls;
import com.zenlavik.bdw.biz.complain.ComplainActivity;
import com.zenlavik.bdw.biz.deal.comment.list.CommentListActivity;
import com.zenlavik.bdw.biz.details.content.ContentRenderer;
import com.zenlavik.bdw.biz.publish.goods.PublishGoodsActivity;
import com.zenlavik.bdw.biz.settle.cart.CartListActivity;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.tools.GlideUtil;
import com.zenlavik.bdw.tools.GlobalTools;
import com.zenlavik.bdw.tools.MainStatusBarUtils;
import com.zenlavik.bdw.tools.RxBus;
import com.zenlavik.bdw.view.scrollview.CompatScrollView;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 商品详情页
 */
public class GoodsDetailsActivity extends BasePresenterActivity<GoodsDetailsPresenter> implements StateFrameLayout.OnStateClickListener
        , GoodsDetailsContract.View2 {



    /**
     * These views are injected by GoodsDetailsActivity_ViewBinding; they are null before binding
     * and again after unbind.
     */
    @BindView(R.id.agd_top_container) View topContainer;
    @BindView(R.id.agd_tv_title) TextView tvTitle;
    @BindView(R.id.agd_tv_price) TextView tvPrice;
    @BindView(R.id.agd_tv_price_bdb) TextView tvPriceBdb;
    @BindView(R.id.agd_tv_details1) TextView tvDetails;
    @BindView(R.id.agd_tv_num) TextView tvNum;
    @BindView(R.id.agd_tv_sold_num) TextView tvSoldNum;
    @BindView(R.id.agd_tv_date) TextView tvDate;
    @BindView(R.id.agd_tv_views) TextView tvViews;

    @BindView(R.id.agd_tv_attr) TextView tvAttr;
    @BindView(R.id.agd_sv) CompatScrollView scrollView;
    @BindView(R.id.agd_sfl) StateFrameLayout sfl;
    @BindView(R.id.agd_btn_view_goods) View vViewGoods;
    @BindView(R.id.agd_btn_view_details) View vViewDetails;
    @BindView(R.id.agd_btn_view_comment) View vViewComment;
    @BindView(R.id.iss_tv_red) TextView tvRed;
    @BindView(R.id.iss_tv_center) TextView tvCenter;
    @BindView(R.id.iss_tv_blue) TextView tvBlue;
    @BindView(R.id.agd_layout_container) ViewGroup container;
    @BindView(R.id.agd_llyt_content) ViewGroup contentContainer;
    @BindView(R.id.agd_content_header) View contentHeader;
    @BindView(R.id.agd_llyt_push) ViewGroup pushContainer;
    @BindView(R.id.agd_llyt_bottom) ViewGroup bottomContainer;
    @BindView(R.id.agd_photo_parent) View photoParent;

    /**
     * ll_qg and ll_normal are alternative price rows: showGoodsDetail shows ll_qg and hides
     * ll_normal when the bean has is_snatch set to 1 and its snatch begin time has passed.
     */
    @BindView(R.id.ll_qg) LinearLayout ll_qg;
    @BindView(R.id.ll_normal) LinearLayout ll_normal;
    @BindView(R.id.tv_qg_price) TextView tv_qg_price;
    @BindView(R.id.tv_mPrice) TextView tv_mPrice;
    @BindView(R.id.tv_hour) TextView tv_hour;
    @BindView(R.id.tv_minute) TextView tv_minute;
    @BindView(R.id.tv_seconds) TextView tv_seconds;

    /**
     * Opens RegisterFirstActivity with no extras.
     */
    @OnClick(R.id.agd_iv_ad)
    public void onAdClick() {
        globalTools.startIntentActivity(activity, RegisterFirstActivity.class, null);
    }

    @BindView(R.id.agd_iv_ad) ImageView ivAd;
    @BindView(R.id.agd_tv_open_comment) TextView tvCommentCount;

    /**
     * Passes the loaded bean's comment field along with the id read from the intent.
     */
    @OnClick(R.id.agd_tv_open_comment)
    public void onViewMoreCommentClick() {
        CommentListActivity.start(this,goodsId, goodsDetail.comment);
    }

    /**
     * Created on the first showGoodsDetail and reused by later loads; until then it is null, which
     * is why the permission and lifecycle callbacks check it.
     */
    private ContentRenderer contentAdapter;
    private GoodsPushListBuilder pushAdapter;
    private String goodsId;
    /**
     * Kept so showOfflineDialog can reshow it and onDestroy can dismiss it.
     */
    private AlertDialog offlineDialog;
    /**
     * Holds the running countdown; each new load cancels it before replacing it.
     */
    private CountDownTimer timer;

    /**
     * Last text given to showMessage5, which also forwards it to GoodsDetailsViewHelper.
     */
    String lastMessage;
    /**
     * True means the next showLoading uses the frame's full loading state rather than
     * showLoading2.
     */
    private boolean firstLoad = true;
    private GoodsDetailsBean.GoodsDetailBean goodsDetail;

    @Override
    protected GoodsDetailsPresenter createPresenter() {
        return new GoodsDetailsPresenter(this);
    }

    /**
     * The id travels in the "goods_id" extra, which onInitViews reads back.
     */
    public static void start(Context context, String goodsId) {
        Intent intent = new Intent(context, GoodsDetailsActivity.class);
        intent.putExtra("goods_id", goodsId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_goods_details;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        MainStatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        MainStatusBarUtils.setStatusBarLightMode(this);
        sfl.setOnStateClickListener(this);
        findViewById(R.id.agd_iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.agd_iv_unfold).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareMenu(v);
            }
        });
        goodsId = getIntent().getStringExtra("goods_id");
        // An absent or empty id leaves nothing to load, so the page closes at once.
        if (TextUtils.isEmpty(goodsId)) {
            finish();
        } else {
            // Selects the goods tab; goodsDetail is still null here, so onTopTabClick changes the
            // selection and does not scroll.
            vViewGoods.performClick();
            // Starts the first load through the retry path, which also sets firstLoad.
            onStateClick(null);
        }
    }

    @Override
    public void onShareClick() {
        super.onShareClick();
        // Needs goodsDetail, which is set only once the goods has loaded.
        if (goodsDetail == null)
            return;

        // The avatar comes from the goods avatar preferences, with "" as the default, and the
        // image is the first photo or null when the list is null or empty.
        RxBus.getInstance().post("share", new ShareDetailBean()
                .setShareTitle(goodsDetail.title)
                .setShareSubTitile(goodsDetail.name)
                .setShareAvatar(GlobalTools.goodsAvatarSp(this).getString("avatar_goods",""))
                .setSharePrice(goodsDetail.mall_price)
                .setAccountType(goodsDetail.account_type)
                .setShareWatchNum(goodsDetail.views)
                .setShareImg(goodsDetail.photo == null || goodsDetail.photo.isEmpty() ? null : goodsDetail.photo.get(0))
        );
    }

    @OnClick({R.id.agd_btn_view_goods
            , R.id.agd_btn_view_details
            , R.id.agd_btn_view_comment
    })
    public void onTopTabClick(View view) {
        // Every sibling in the tab row is deselected first, so only the clicked tab stays
        // selected.
        ViewGroup parent = (ViewGroup) view.getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            parent.getChildAt(i).setSelected(false);
        }
        view.setSelected(true);
        // Before the first load there is no content to scroll to, so only the selection changes.
        if (goodsDetail == null)
            return;

        int height;
        switch (view.getId()) {
            case R.id.agd_btn_view_details:
                height = getOffsetTo(contentHeader);
                break;
            case R.id.agd_btn_view_comment:
                height = getOffsetTo(tvCommentCount);
                break;
            case R.id.agd_btn_view_goods:
            default:
                height = 0;
                break;
        }
        scrollView.smoothScrollTo(0, height);
    }

    /**
     * Sums the heights of container's visible children above anchor; GONE and INVISIBLE children
     * add 0. Example: children of 300 (visible), 200 (gone) and 150 (visible) before the anchor
     * give 450. If anchor is not a direct child, the result is the sum over all visible children.
     */
    private int getOffsetTo(View anchor) {
        int offset = 0;
        for (int i = 0; i < container.getChildCount(); i++) {
            View v = container.getChildAt(i);
            if (v == anchor)
                break;
            offset += v.getVisibility() == View.VISIBLE ? v.getHeight() : 0;
        }
        return offset;
    }

    @Override
    public void showLoading() {
        // Only the first load after a reset uses the frame's state; later loads use showLoading2.
        if (firstLoad) {
            firstLoad = false;
            sfl.loading();
        } else {
            showLoading2();
        }
    }

    @Override
    public void hideLoading() {
        // Both indicators are cleared because either one may be showing.
        dismissLoading();
        sfl.normal();
    }

    @Override
    public void showEmpty() {
        sfl.empty();
    }

    @Override
    public void showMessage(String msg) {
        // The text is not shown: any failure switches the frame to its error state, and a click
        // there retries through onStateClick.
        sfl.error();
    }

    @Override
    public void showMessage5(String msg) {
        lastMessage = msg;
        GoodsDetailsViewHelper.setLastMessage(msg);
    }

    @Override
    public void showGoodsDetail(GoodsDetailsBean.GoodsDetailBean bean) {
        // Stored before rendering so that tabs, sharing and the action methods see the new bean.
        this.goodsDetail = bean;
        Log.d("GoodsDetailsActivity", "setDetails: " + bean);
        // The banner is built only when a photo list is present.
        if (bean.photo != null)
            new GoodsBannerBinder(photoParent, bean.photo);
        bean.showAttr(tvRed, tvCenter, tvBlue);
        tvTitle.setText(bean.title);

        // The price is shown only when mianyi is 0; any other value blanks it.
        if (bean.mianyi == 0) {
            tvPrice.setText(bean.getPrice());
        } else {
            tvPrice.setText("");
        }

        // In seconds, matching how snatch_begin_time and snatch_end_time are compared and
        // subtracted here.
        long currentTime = System.currentTimeMillis() / 1000;
        if (bean.is_snatch == 1 && currentTime >= bean.snatch_begin_time) {
            ll_qg.setVisibility(View.VISIBLE);
            ll_normal.setVisibility(View.GONE);
            tv_qg_price.setText(bean.snatch_price + "");
            tv_mPrice.setText(bean.mall_price + "");
            // ORs in the strike-through flag, keeping the paint's other flags.
            tv_mPrice.getPaint().setFlags(tv_mPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            //计时
            if (timer != null)
                timer.cancel();
            // Converts the remaining seconds to milliseconds and ticks once per second; for
            // example, an end time 125 s away gives 125000 ms.
            timer = new CountDownTimer((bean.snatch_end_time - currentTime) * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                    long lSecond = 1000;//毫秒
                    long lMinute = 60 * lSecond;
                    long lHour = 60 * lMinute;
                    long lDay = 24 * lHour;
                    // Whole days are dropped and the rest is split into hours, minutes and
                    // seconds. Example: 3725000 ms gives hour 1, minute 2, second 5; 90000000 ms
                    // (25 h) gives hour 1.
                    long hour = (millisUntilFinished - millisUntilFinished / lDay * lDay) / lHour;
                    long minute = (millisUntilFinished - millisUntilFinished / lDay * lDay - hour
                            * lHour)
                            / lMinute;
                    long second =
                            (millisUntilFinished - millisUntilFinished / lDay * lDay - hour
                                    * lHour
                                    - minute * lMinute) / lSecond;

                    String hourStr = String.valueOf(hour);
                    String minuteStr = String.valueOf(minute);
                    String secondStr = String.valueOf(second);
                    // Pads each part to two digits, so 1, 2 and 5 show as "01", "02" and "05".
                    if (hour < 10) hourStr = "0" + hourStr;
                    if (minute < 10) minuteStr = "0" + minuteStr;
                    if (second < 10) secondStr = "0" + secondStr;

                    tv_hour.setText(hourStr);
                    tv_minute.setText(minuteStr);
                    tv_seconds.setText(secondStr);

                }

                @Override
                public void onFinish() {
                    //时间到
                    ll_qg.setVisibility(View.GONE);
                }
            };
            timer.start();
        }

        tvPriceBdb.setText(bean.getPriceBdb());
        // Shown only when BaseApp.hasRankLevel() is true.
        tvPriceBdb.setVisibility(BaseApp.hasRankLevel() ? View.VISIBLE : View.GONE);
        tvDetails.setText(bean.getDetailsSs(this));
        tvNum.setText(bean.getNum());
        tvSoldNum.setText(bean.getSoldNum());
        tvDate.setText(bean.update_time);
        tvViews.setText(bean.views);
        SpannableString attr = bean.getAttr(this);
        // A null result from getAttr hides the attribute line.
        tvAttr.setVisibility(attr != null ? View.VISIBLE : View.GONE);
        tvAttr.setText(attr);

        if (contentAdapter == null) {
            contentAdapter = new ContentRenderer(contentContainer);
        }
        // The same renderer rebinds contentContainer on every load.
        contentAdapter.bindContents(bean.content, bean.title, bean.name);

        tvCommentCount.setText(bean.getCommentCount());
        GlideUtil.loadImage(ivAd, "http://www.mall.example/attachs/2017/10/19/59e821a0e00b4.jpg");
        // The instance is not stored, so whatever it sets up on bottomContainer happens in its
        // constructor.
        new GoodsDetailsActionListener(presenter, bottomContainer, bean);
        GoodsDetailsViewHelper.bindActionButtons(this, contentHeader, bean);
    }


    @Override
    public void showPushGoods(List<GoodsDetailsBean.GoodsPushBean> list) {
        // Built once, on the first call, and reused after that.
        if (pushAdapter == null) {
            pushAdapter = new GoodsPushListBuilder(pushContainer);
        }
        pushAdapter.addPushGoods(list);
    }

    public void showTip() {
        showConfirmDialog("");
    }

    @Override
    protected void onConfirmPositive() {
        // Deletes by the loaded bean's goods_id rather than by the id from the intent.
        presenter.deleteGoods(goodsDetail.goods_id);
    }

    public void copyGoods() {
        presenter.copyGoods(goodsDetail.goods_id, goodsDetail.title);
    }

    @Override
    public void onGoodsDeleted() {
        // Broadcasts PUBLISH_SUCCEED on the EventBus before closing.
        EventBus.getDefault().post(EventAction.PUBLISH_SUCCEED);
        finish();
    }

    @Override
    public void openCart() {
        CartListActivity.start(this);
    }

    @Override
    public void onStringCodeEvent(String code) {
        // Only PUBLISH_SUCCEED closes the page; other codes are ignored.
        if (EventAction.PUBLISH_SUCCEED.equals(code)) {
            finish();
        }
    }

    public void loadGoodsEditDetails() {
        // The result arrives in showEditDetails, which opens the editor.
        presenter.loadGoodsEditDetails(goodsId);
    }

    public void openComplain() {
        // 18 and "goodsdetail" are fixed arguments; the seller id, title and first photo come from
        // the loaded bean.
        ComplainActivity.start(this, 18, presenter.getApiBaseUrl(),
                goodsDetail.user_id, null, goodsDetail.title, goodsDetail.getFirstPhoto(), "goodsdetail");
    }

    @Override
    public void showEditDetails(GoodsEditDetails bean) {
        PublishGoodsActivity.startEdit(this, bean, bean.classification, bean.shopcate_id);
    }

    @Override
    public void onStateClick(StateFrameLayout stateFrameLayout) {
        // Resetting the flag makes each retry show the full loading state again.
        firstLoad = true;
        presenter.loadGoodsDetails(goodsId);
    }

    @Override
    public void requestStorageSuccess() {
        // After the storage permission is granted, the renderer resets its photo URLs.
        if (contentAdapter != null) {
            contentAdapter.resetPhotoUrls();
        }
    }

    @Override
    protected void onStop() {
        // Audio is paused when the page stops and released only on destroy.
        if (contentAdapter != null)
            contentAdapter.pauseAudio();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (contentAdapter != null)
            contentAdapter.releaseAudio();
        // Cancelling stops further ticks from writing to the views after destroy.
        if (timer != null)
            timer.cancel();
        if (offlineDialog != null && offlineDialog.isShowing()) {
            offlineDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected String getShareContent() {
        // Builds the share link from "" and the intent's id.
        return SpaceUrls.getDetailUrl("", goodsId);
    }

    public void showOfflineDialog() {
        // A new dialog is built when none exists or when the current one is showing; an existing
        // hidden dialog is shown again with its old buttons.
        if (offlineDialog == null || offlineDialog.isShowing()) {
            offlineDialog = new AlertDialog.Builder(this)
                    .setMessage("是否把商品铺货到下线商品里?")
                    .setPositiveButton("", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Uses the ids from the loaded bean.
                            presenter.loadCopyPressGoods(goodsDetail.goods_id, goodsDetail.user_id);
                        }
                    }).setNegativeButton("", null)
                    .setCancelable(true)
                    .show();
        } else {
            offlineDialog.show();
        }
    }
}
