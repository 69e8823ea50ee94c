/*
 * Lets the user view and change their QR codes in one of two modes set by the "type" extra. Mode 0
 * shows WeChat and QQ social cards, each with a code and a phone; mode 1 shows three payment code
 * rows. Loading goes through OrderPresenter, which reports back through showLoading, hideLoading,
 * showMessage and showData, and showData inflates the rows into vgContainer. Tapping an image
 * opens the photo picker; onPhotoSelected uploads the chosen file and records the returned key in
 * wechatUrl, in qqUrl or in the tapped image's keyed tag. The toolbar save action reads those
 * values back and sends them to the presenter.
 */
package com.zenlavik.bdw.activity.My;

import am.widget.stateframelayout.StateFrameLayout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.ViewFinder;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.base.base.BasePresenterActivity;
import com.zenlavik.bdw.base.base.mvp.Detachable;
import com.zenlavik.bdw.bean.My.UserGatheringInfoBean;
import com.zenlavik.bdw.bean.My.UserSocialInfoBean;
import com.zenlavik.bdw.biz.publish.PublishUtils;
import com.zenlavik.bdw.contract.PayContract;
import com.zenlavik.bdw.presenter.OrderPresenter;
import com.zenlavik.bdw.tools.GlideUtil;
import com.zenlavik.bdw.tools.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

//type为0   社交二维码
//type为1   收款二维码
public class MyErweimaActivity extends BasePresenterActivity implements StateFrameLayout.OnStateClickListener, PayContract.PayView {
    @BindView(R.id.atl_sfl)
    StateFrameLayout sfl;
    @BindView(R.id.atl_llyt)
    LinearLayout vgContainer;//布局

    /**
     * Stays true until the first save. Loading during the first fetch uses the state layout, and
     * loading after a save uses showLoading2 instead.
     */
    private boolean firstLoad = true;//第一次加载

    /**
     * Any value other than 0 or 1 gives no title and loads nothing.
     */
    private int pageType;//0 社交二维码  1 收款二维码
    private View wechatView;
    private View qqView;
    private String wechatUrl;
    private String qqUrl;
    /**
     * Set on each image tap and read when the upload completes, so the result goes to whichever
     * image was tapped last.
     */
    private ImageView pickedImageView;

    @Override
    protected Detachable createPresenter() {
        // The presenter is cast to OrderPresenter in several places, so newPresenter must return
        // an OrderPresenter.
        return newPresenter();
    }

    //跳转
    public static void start(Context context,int pageType) {
        // Opens the page for any type other than 1, and for type 1 from a context that is not a
        // BaseActivity. From a BaseActivity, type 1 opens only when needRealNameVerify returns
        // false. That check is never called for other types.
        if (pageType != 1 ||!(context instanceof BaseActivity) ||
                !((BaseActivity) context).needRealNameVerify()) {
            // The mode travels in the "type" extra, which onInitViews reads back with 0 as the
            // default.
            context.startActivity(new Intent(context, MyErweimaActivity.class)
                    .putExtra("type", pageType));
        }
    }
    @Override
    protected int getLayoutId2() {
        return R.layout.activity_template_list;
    }
    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        // A missing extra yields 0, the social mode.
        pageType = getIntent().getIntExtra("type",0);

        // Registered so that a tap on the state layout reruns onStateClick and the load.
        sfl.setOnStateClickListener(this);//点击
        //自定义顶部链接
        setToolbarWithActions(R.id.toolbar,  pageType == 0 ? "社交二维码":pageType == 1 ? "收款二维码":null,
                false, true, "保存");

        // Calls onStateClick directly to start the first load. onStateClick ignores its argument, so null is passed.
        onStateClick(null);//加载本页内容
    }
    ///////////////////////////////////////////////////////////////////////////
    // P
    ///////////////////////////////////////////////////////////////////////////
    protected OrderPresenter newPresenter() {
        return new OrderPresenter(this);
    }
    //////////////////////////////context_mvp/////////////////////////////////
    @Override
    public void showLoading() {
        // Before the first save the whole page shows the loading state; afterwards showLoading2 is
        // used instead of replacing the content.
        if (firstLoad) {
            sfl.loading();
        } else {
            showLoading2();
        }
    }
    @Override
    public void hideLoading() {
        // Clears both kinds of loading, since either may be showing.
        sfl.normal();
        dismissLoading();
    }
    @Override
    public void showEmpty() {
    }
    @Override
    public void showMessage(String message) {
        // The message text is not shown; any reported failure switches the page to the error
        // state.
        sfl.error();
    }
    @Override
    public void onStateClick(StateFrameLayout stateFrameLayout) {
        // Picks the presenter request by mode: loadSocialInfo for 0 and refreshData for 1. Other
        // modes send nothing.
        if (pageType == 0) {
            ((OrderPresenter) presenter).loadSocialInfo();
        } else if (pageType == 1) {//type为1
            ((OrderPresenter) presenter).refreshData();
        }
    }
    @Override
    public void reload() {
        // Part of the PayView contract; this page answers by closing rather than reloading.
        finish();
    }

    @Override
    public void showData(Object data) {
        // Accepts either result type and ignores anything else; each call appends its rows to
        // vgContainer.
        if (data instanceof UserSocialInfoBean) {
            UserSocialInfoBean bean = (UserSocialInfoBean) data;
            //填充布局  wechatView   R.layout.ad_erweima_social-->vgContainer
            wechatView = getLayoutInflater().inflate(R.layout.ad_erweima_social, vgContainer, false);
            ImageView imageView = (ImageView) wechatView.findViewById(R.id.img_erweima_pic);
            imageView.setOnClickListener(onPicClickListener);
            // The keyed tag "wechat" marks this image, so onPhotoSelected stores its upload key in
            // wechatUrl instead of in the tag.
            imageView.setTag(imageView.getId(), "wechat");
            TextView tvNumber = (TextView) wechatView.findViewById(R.id.tv_input_number);
            TextView tvPhone = (TextView) wechatView.findViewById(R.id.tv_input_contact);
            tvNumber.setHint("点击输入微信号");
            tvPhone.setHint("点击输入你的联系电话");
            // Without saved data the placeholder is shown and wechatUrl is not set, so saving asks
            // for a WeChat upload first.
            if (bean.wechat_ext != null) {//已上传
                wechatUrl = bean.wechat_ext.url;
                GlideUtil.loadImage(imageView, bean.wechat_ext.url);
                tvNumber.setText(bean.wechat_ext.code);
                tvPhone.setText(bean.wechat_ext.phone);
            } else {
                imageView.setImageResource(R.drawable.wxmp);
            }
            //加布局
            vgContainer.addView(wechatView);
            //qqView
            qqView = getLayoutInflater().inflate(R.layout.ad_erweima_social, vgContainer, false);
            ImageView imageView2 = (ImageView) qqView.findViewById(R.id.img_erweima_pic);
            imageView2.setOnClickListener(onPicClickListener);
            // Tagged "qq" so uploads for this image go to qqUrl.
            imageView2.setTag(imageView2.getId(), "qq");
            TextView tvNumber2 = (TextView) qqView.findViewById(R.id.tv_input_number);
            TextView tvPhone2 = (TextView) qqView.findViewById(R.id.tv_input_contact);
            tvNumber2.setHint("点击输入QQ号");
            tvPhone2.setHint("点击输入你的联系电话");
            if (bean.qq_ext != null) {
                qqUrl = bean.qq_ext.url;
                GlideUtil.loadImage(imageView2, bean.qq_ext.url);
                tvNumber2.setText(bean.qq_ext.code);
                tvPhone2.setText(bean.qq_ext.phone);
            } else {
                imageView2.setImageResource(R.drawable.qqmp);
            }
            //加布局
            vgContainer.addView(qqView);
        } else if (data instanceof UserGatheringInfoBean) {
            UserGatheringInfoBean bean = (UserGatheringInfoBean) data;
            //填充布局  GatheringListView   R.layout.ad_erweima_proceed-->vgContainer
                        List<UserGatheringInfoBean.GatheringListBean> list = new ArrayList<>();
                        //微信接口提取
                        UserGatheringInfoBean.GatheringListBean bean1 = new UserGatheringInfoBean.GatheringListBean();
                        bean1.title = "微信收款二维码上传";
                        bean1.url = bean.wechat_img;
                        bean1.imgResId = R.drawable.wx;
                        list.add(bean1);
                        //支付宝接口提取
                        UserGatheringInfoBean.GatheringListBean bean2 = new UserGatheringInfoBean.GatheringListBean();
                        bean2.title = "支付宝收款二维码上传";
                        bean2.url = bean.alipay_img;
                        bean2.imgResId = R.drawable.zfb;
                        list.add(bean2);
                        //第三方接口提取
                        UserGatheringInfoBean.GatheringListBean bean3 = new UserGatheringInfoBean.GatheringListBean();
                        bean3.title = "第三方收款二维码上传";
                        bean3.url = bean.third_img;
                        bean3.imgResId = R.drawable.dsf;
                        list.add(bean3);

                        for (int i = 0; i < list.size(); i++) {
                            UserGatheringInfoBean.GatheringListBean item = list.get(i);
                            View view = getLayoutInflater().inflate(R.layout.ad_erweima_proceed, vgContainer, false);
                            TextView textView = ViewFinder.findCachedView(view, R.id.tv_upload_erweima);
                            ImageView imageView = ViewFinder.findCachedView(view, R.id.img_erweima_pic);
                            //textView   图片  上传一样
                            imageView.setTag(imageView.getId(), item.url);
                            textView.setOnClickListener(onUploadClickListener);
                            // The upload label keeps its image view as a plain tag, so
                            // onUploadClickListener can forward the tap to it.
                            textView.setTag(imageView);
                            imageView.setOnClickListener(onPicClickListener);
                            textView.setText(item.title);
                            // With no URL the row shows the default icon for its channel.
                            if (!TextUtils.isEmpty(item.url)) {
                                GlideUtil.loadImage(imageView, item.url);
                            } else {
                                imageView.setImageResource(item.imgResId);
                            }

                            //加布局
                            vgContainer.addView(view);

                        }
                    }
                }
    private final View.OnClickListener onPicClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            pickedImageView = (ImageView) v;
            // The tapped view's width and height are passed as the aspect for the picked photo.
            showPhotoPickerWithAspect(true, v.getWidth(), v.getHeight());
        }
    };
    private final View.OnClickListener onUploadClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // performClick runs onPicClickListener on the row's image, so the label and the image
            // start the same pick-and-upload path.
            if (v.getTag() instanceof ImageView) {
                ((ImageView) v.getTag()).performClick();
            }
        }
    };

    @Override
    protected void onPhotoSelected(String path) {
        // The chosen file is uploaded first; the image and the stored value change only in the
        // completion callback, using the returned key.
        PublishUtils.uploadImage(this, path, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // Runs only when an image was tapped and its keyed tag is a String. "wechat" and
                // "qq" select the social fields, and any other String marks a payment row whose
                // tag is replaced by the key.
                if (pickedImageView != null && pickedImageView.getTag(pickedImageView.getId()) instanceof String) {
                    String type = (String) pickedImageView.getTag(pickedImageView.getId());
                    if (TextUtils.equals("wechat", type)) {
                        wechatUrl = key;
                    } else if (TextUtils.equals("qq", type)) {
                        qqUrl = key;
                    } else {
                        pickedImageView.setTag(pickedImageView.getId(), key);
                    }
                    GlideUtil.loadImage(pickedImageView, key);
                }
            }
        });
    }
    @Override
    protected void onToolbarRightTextClick() {
        if (pageType == 0) {

            // Both social images must have an upload key before anything is sent; the first
            // missing one is reported and nothing else happens.
            if (TextUtils.isEmpty(wechatUrl)) {
                ToastUtils.showToast("请上传微信二维码");
            } else if (TextUtils.isEmpty(qqUrl)) {
                ToastUtils.showToast("请上传QQ二维码");
            } else {
                //二维码
                String wxHao = ((TextView) wechatView.findViewById(R.id.tv_input_number)).getText().toString();
                String wxPhone = ((TextView) wechatView.findViewById(R.id.tv_input_contact)).getText().toString();
                String qqHao = ((TextView) qqView.findViewById(R.id.tv_input_number)).getText().toString();
                String qqPhone = ((TextView) qqView.findViewById(R.id.tv_input_contact)).getText().toString();

                // Set before the request so the presenter's showLoading call takes the
                // showLoading2 branch.
                firstLoad = false;
                // The stored values are overwritten with the results of stripDomain, so the fields
                // keep the form that was sent.
                wechatUrl = PublishUtils.stripDomain(wechatUrl);
                qqUrl = PublishUtils.stripDomain(qqUrl);
                ((OrderPresenter) presenter).editSocialInfo(wechatUrl, wxHao, wxPhone, qqUrl, qqHao, qqPhone);
            }
        } else if (pageType == 1) {
            int count = vgContainer.getChildCount();
            String wechatPayUrl = null;
            String zhifubaoPayUrl = null;
            String otherPayUrl = null;
            for (int i = 0; i < count; i++) {
                // Each child here is a payment row added by showData, so it holds an
                // img_erweima_pic view. For example, a tag "a/b.png" on child 1 becomes
                // zhifubaoPayUrl.
                final ImageView imageView = (ImageView) vgContainer.getChildAt(i).findViewById(R.id.img_erweima_pic);
                // A row whose tag is not a String leaves its value null.
                if (imageView.getTag(imageView.getId()) instanceof String) {
                    String link = (String) imageView.getTag(imageView.getId());
                    // Children past index 2 have no case and are ignored.
                    switch (i) {
                        case 0:
                            wechatPayUrl = link;
                            break;
                        case 1:
                            zhifubaoPayUrl = link;
                            break;
                        case 2:
                            otherPayUrl = link;
                            break;
                    }
                }
            }

            firstLoad = false;
            wechatPayUrl = PublishUtils.stripDomain(wechatPayUrl);
            zhifubaoPayUrl = PublishUtils.stripDomain(zhifubaoPayUrl);
            otherPayUrl = PublishUtils.stripDomain(otherPayUrl);
            // If all three are empty after stripping, the page closes without a request; otherwise
            // saveDraft sends all three, including any empty ones.
            if (TextUtils.isEmpty(wechatPayUrl) && TextUtils.isEmpty(zhifubaoPayUrl) && TextUtils.isEmpty(otherPayUrl)) {
                finish();
            } else {
                ((OrderPresenter) presenter).saveDraft(wechatPayUrl, zhifubaoPayUrl, otherPayUrl);
            }
        }
    }

}
