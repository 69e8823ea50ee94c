/*
 * Shows one user's details and contact actions. start() puts the user id, account type and origin
 * into the intent, and onInitViews() reads them and asks the presenter to load that user. The
 * presenter answers through the view callbacks: showLoading(), hideLoading(), showEmpty() and
 * showMessage() switch the state layout, while showShopIntro() fills the views and keeps the bean
 * in details. The click handlers then read details to navigate, open QR codes, chat, call or
 * complain, so they depend on a load having finished first.
 */
package com.zenlavik.bdw.activity;

import am.widget.stateframelayout.StateFrameLayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.utils.OpenClientUtil;
import com.dou361.dialogui.DialogUIUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.hyphenate.chatuidemo.ui.VideoCallActivity;
import com.hyphenate.chatuidemo.ui.VoiceCallActivity;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.activity.My.MyUserInfoActivity;
import com.zenlavik.bdw.activity.shopintro.ShopIntroContract;
import com.zenlavik.bdw.activity.shopintro.ShopIntroPresenterImpl;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BasePresenterActivity;
import com.zenlavik.bdw.base.base.mvp.Detachable;
import com.zenlavik.bdw.bean.space.DetailsBean;
import com.zenlavik.bdw.biz.complain.ComplainActivity;
import com.zenlavik.bdw.biz.personalspace.space.PersonalSpaceActivity;
import com.zenlavik.bdw.biz.search.shop.ShopActivity;
import com.zenlavik.bdw.dialog.photo.PhotoDialog;
import com.zenlavik.bdw.tools.AppUtils;
import com.zenlavik.bdw.tools.DateUtils;
import com.zenlavik.bdw.tools.DialogUtils;
import com.zenlavik.bdw.tools.GlideUtil;
import com.zenlavik.bdw.tools.PhoneUtils;
import com.zenlavik.bdw.tools.StringUtils;
import com.zenlavik.bdw.tools.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one user's profile, loaded through the presenter. A click on the state layout retries the
 * load through onStateClick().
 */
public class DetailsActivity extends BasePresenterActivity implements StateFrameLayout.OnStateClickListener, ShopIntroContract.ShopIntroView {

    @BindView(R.id.iv_personal_avatar)
    ImageView ivPersonalAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_realname2)
    TextView tvRealname2;
    @BindView(R.id.tv_wx_phone)
    TextView tvWxPhone;
    @BindView(R.id.layout_wx_erweima)
    TextView layoutWxErweima;
    @BindView(R.id.tv_qq_phone)
    TextView tvQqPhone;
    @BindView(R.id.layout_qq_erweima)
    TextView layoutQqErweima;
    @BindView(R.id.ll_erweima)
    LinearLayout llErweima;
    @BindView(R.id.apd_sll)
    StateFrameLayout sll;
    @BindView(R.id.personal_call)
    TextView personal_call;
    @BindView(R.id.service_call)
    TextView service_call;
    @BindView(R.id.is_real_name)
    TextView is_real_name;
    @BindView(R.id.register_location)
    TextView register_location;
    @BindView(R.id.real_name)
    TextView real_name;
    @BindView(R.id.register_time)
    TextView register_time;
    @BindView(R.id.tv_industry)
    TextView tv_industry;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.tv_edit)
    ImageView img_edit;

    /**
     * Read from the launching intent and 0 when the extra is missing. It is the id the presenter
     * loads, and the id compared with the signed-in user to show the edit icon.
     */
    private int userId;
    /**
     * Defaults to 1 when the extra is absent. Only the complaint action reads it, to choose which
     * image represents the user.
     */
    private int accountType;
    /**
     * True when start() was called with a PersonalSpaceActivity as the context.
     */
    private boolean fromSpace = false;

    /**
     * Null until showShopIntro() stores the loaded bean. The click handlers and onHeadClick() read
     * its fields.
     */
    private DetailsBean details;
    /**
     * Created on the first avatar click and reused on later clicks.
     */
    PhotoDialog photoDialog;

    List<String> photos = new ArrayList<>();

    @Override
    protected Detachable createPresenter() {
        // Goes through newPresenter() so a subclass can supply its own presenter. onStateClick()
        // and the complaint action cast it to ShopIntroPresenterImpl, so it must be of that type.
        return newPresenter();
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_personal_details;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitleWithIcon(R.id.toolbar, "详细资料", true);
        userId = getIntent().getIntExtra("extra_user_id", 0);
        accountType = getIntent().getIntExtra("extra_account_type", 1);
        fromSpace = getIntent().getBooleanExtra("extra_is_from_space", false);
        sll.setOnStateClickListener(this);
        // Starts the first load. onStateClick() ignores its argument, so null is accepted here.
        onStateClick(null);
        // The ids are compared as text. The edit icon is made visible only for the signed-in
        // user's own profile; otherwise it keeps its layout visibility.
        if (BaseApp.isCurrentUser(String.valueOf(userId))){
            img_edit.setVisibility(View.VISIBLE);
        }
    }

    /***
     * 拨打电话
     */
    public void callPhone(String phone) {
        // Places the call directly instead of opening the dialer, so CALL_PHONE must already be
        // granted. Without it only a toast is shown and the permission is not requested. The
        // number follows "tel:" unchanged, so "12345" becomes "tel:12345".
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.showToast("请打开拔打电话权限");
        } else {
            startActivity(intent);
        }

    }

    @OnClick({2131755755, 2131755758, 2131755761, 2131755762, 2131755773, 2131755763, 2131755764, 2131755767,
            2131755772, 2131755751, 2131755752, 2131755753, 2131755770, 2131755771, 2131755756, 2131755759, 2131755743})
    public void onViewClicked(View view) {
        // Every case except edit, the two call buttons and the ads reads details, so those cases
        // rely on showShopIntro() having run.
        switch (view.getId()) {
            case R.id.tv_edit://编辑个人信息
                Intent intent1 = new Intent(view.getContext(), MyUserInfoActivity.class);
                startActivity(intent1);
                break;
            case R.id.personal_call://拨打个人信息的电话
                String number1 = personal_call.getText().toString().trim();
                callPhone(number1);
                break;
            case R.id.service_call://拨打个人信息的电话
                String number2 = service_call.getText().toString().trim();
                callPhone(number2);
                break;

            case R.id.register_location://点击导航
                // If the map app is not installed, a dialog offers to download it or to dismiss.
                // If it is installed, navigation opens at the loaded latitude and longitude.
                if (!AppUtils.isApplicationInstall("com.baidu.BaiduMap")) {
                    DialogUtils.showInstallBaiduDialog(view.getContext(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 去下载百度地图
                            OpenClientUtil.getLatestBaiduMapApp(view.getContext());
                            return;
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    //去百度地图
                    AppUtils.goBaiduApp(view.getContext(), details.lat, details.lng);
                }
                break;

            case R.id.layout_wx_erweima:// 微信
                // The second argument picks which code is shown: 0 for WeChat here, 1 for QQ
                // below.
                WxOrQqerweimaActivity.start(this, 0, details.wx_photo);
                break;
            case R.id.apd_btn_phone_wechat:// 微信手机号
                // Opens the dialer with the shown number, unlike callPhone(), so no call
                // permission is checked here.
                PhoneUtils.openDial(this, tvWxPhone.getText().toString());
                break;

            case R.id.layout_qq_erweima:// QQ
                WxOrQqerweimaActivity.start(this, 1, details.qq_photo);
                break;
            case R.id.apd_btn_phone_qq:// QQ手机号
                PhoneUtils.openDial(this, tvQqPhone.getText().toString());
                break;

//          ***********************************广告   开始*****************************************
            case R.id.rl_ad_pic:// 图片广告
                // The ad entries open fixed destinations that do not depend on the loaded user.
                PersonalSpaceActivity.launchByShopId(this, 4, "969");
                break;

            case R.id.rl_ad_text:// 文字广告
                ShopActivity.start(this, 3, 3, 0);
                break;
            //  ***********************************广告   结束*****************************************
            case R.id.tv_chat_with_audio:
                // Continues only when needLogin() returns false.
                if (!needLogin()) {
                    // Opens the text chat with the loaded user's id. An empty id stops here with a
                    // toast.
                    if (TextUtils.isEmpty(details.user_id)) {
                        ToastUtils.showToast("找不到该联系人:" + details.user_id);
                        return;
                    }
                    Intent intent = new Intent(this, ChatActivity.class);
                    intent.putExtra("userId", details.user_id);
                    startActivity(intent);

                }
                break;
            case R.id.tv_chat_with_vedio:
                // Calls the WeChat phone number through callPhone(), with the same permission
                // check.
                callPhone(details.wx_phone);   // 打电话
                break;

            case R.id.tv_send_message:
                // The bottom sheet lists voice call at position 0 and video call at position 1,
                // followed by a cancel button.
                DialogUIUtils.init(view.getContext());
                List<String> menuTitles = new ArrayList<>();
                menuTitles.add("语音通话");
                menuTitles.add("视频通话");
                DialogUIUtils.showBottomSheetAndCancel(view.getContext(), menuTitles, "取消", new com.dou361.dialogui.listener.DialogUIItemListener() {
                    @Override
                    public void onItemClick(CharSequence i, int position) {
                        switch (position) {
                            case 0:  // 语音通话
                                if (!needLogin()) {
                                    // The call starts only while the chat client is connected,
                                    // otherwise a toast is shown. isComingCall false marks it as
                                    // an outgoing call.
                                    if (EMClient.getInstance().isConnected()) {
                                        startActivity(new Intent(view.getContext(), VoiceCallActivity.class).putExtra("username", details.user_id).putExtra("isComingCall", false));
                                    } else {
                                        ToastUtils.showToast(R.string.not_connect_to_server);
                                    }

                                }
                                break;
                            case 1: // 视频通话
                                if (!needLogin()) {
                                    if (EMClient.getInstance().isConnected()) {
                                        startActivity(new Intent(view.getContext(), VideoCallActivity.class).putExtra("username", details.user_id).putExtra("isComingCall", false));
                                    } else {
                                        ToastUtils.showToast(R.string.not_connect_to_server);
                                    }
                                }
                                break;
                        }
                    }

                    @Override
                    public void onBottomBtnClick() {

                    }
                }).show();
                break;
            case R.id.tv_suggestion://建议与投诉

                // Special account types are represented by their face image and all others by
                // their shop logo.
                String userImg = BaseApp.isSpecialAccountType(accountType) ? details.face : details.shop_logo;

                // Passes on the presenter's API address, which is why the presenter must be a
                // ShopIntroPresenterImpl.
                ComplainActivity.start(this, 37, ((ShopIntroPresenterImpl) presenter).getApiUrl(), details.user_id, details.shop_id, details.name, userImg, "userinfodetail");
                break;
        }
    }

    protected ShopIntroPresenterImpl newPresenter() {
        return new ShopIntroPresenterImpl(this);
    }

    @Override
    public void showLoading() {
        // The state layout's loading, normal, empty and error views are driven only by these four
        // presenter callbacks.
        sll.loading();
    }

    @Override
    public void hideLoading() {
        sll.normal();
    }

    @Override
    public void showEmpty() {
        sll.empty();
    }

    @Override
    public void showMessage(String msg) {
        // The message text is dropped and the error view is shown instead. A click on it retries
        // the load through onStateClick().
        sll.error();
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void showShopIntro(final DetailsBean bean) {
        // Stored before the views are filled so that later clicks read this bean.
        this.details = bean;
        GlideUtil.loadHeadPortrait(ivPersonalAvatar, bean.face);
        // Any status other than 2 shows the unverified text in grey. For status 2 the label keeps
        // its layout text and colour.
        if (bean.status != 2) {
            is_real_name.setText("未实名认证");
            is_real_name.setTextColor(ContextCompat.getColor(this, R.color.textColor_666666));
        }
        tvNickname.setText(bean.name);
        tvRealname2.setText(bean.real_name);
        tvWxPhone.setText(bean.wx_phone);
        tvQqPhone.setText(bean.qq_phone);
        // The personal call button shows the WeChat phone number, so tapping it calls that number.
        personal_call.setText(bean.wx_phone);
        // Province, city and area are joined with no separator, so "A", "B" and "C" give "ABC".
        register_location.setText(bean.province_name + bean.city_name + bean.area_name);
        real_name.setText(bean.real_name);
        register_time.setText(DateUtils.timeStamp2Date(bean.reg_time));
        tv_industry.setText(bean.industry);
        // The distance text and its navigation click are set only when both coordinates are
        // non-zero. A zero in either leaves the label as it was.
        if (bean.lat != 0.0 && bean.lng != 0.0) {
            tv_location.setText("距离您：" + StringUtils.distance(bean.lat, bean.lng));
            tv_location.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    if (!AppUtils.isApplicationInstall("com.baidu.BaiduMap")) {

                        DialogUtils.showInstallBaiduDialog(view.getContext(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 去下载百度地图
                                OpenClientUtil.getLatestBaiduMapApp(view.getContext());

                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                    } else {
                        //去百度地图
                        AppUtils.goBaiduApp(view.getContext(), bean.lat, bean.lng);
                    }
                }
            });
        }

        // The QR code row is hidden only when both the WeChat and the QQ image are empty.
        if (TextUtils.isEmpty(bean.wx_photo) && TextUtils.isEmpty(bean.qq_photo)) {
            llErweima.setVisibility(View.GONE);
        }
    }

    /**
     * Called by the state layout on a click and once by onInitViews(). Each call asks the
     * presenter to load userId again.
     */
    @Override
    public void onStateClick(StateFrameLayout sfv_root) {
        ((ShopIntroPresenterImpl) presenter).loadShopIntro(userId);
    }

    @OnClick(R.id.iv_personal_avatar)
    public void onHeadClick() {
        // The dialog and its one-item photo list are built on the first click only, so later
        // clicks show the face captured at that time.
        if (photoDialog == null) {
            photoDialog = new PhotoDialog(this);

            photos = new ArrayList<>();
            photos.add(details.face);
        }
        photoDialog.showPhotos(photos, details.face);
    }

    public static void startByUserIdString(Context context, String userId, int accountType) {
        // Converts the text id with StringUtils.convert2Int() before delegating to start().
        start(context, StringUtils.convert2Int(userId), accountType);
    }

    public static void start(Context context, int userId, int accountType) {
        Intent intent = new Intent(context, DetailsActivity.class);
        intent.putExtra("extra_user_id", userId);
        intent.putExtra("extra_account_type", accountType);
        // Records whether the caller is the personal space screen.
        intent.putExtra("extra_is_from_space", context instanceof PersonalSpaceActivity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and click methods to this activity's layout.
        ButterKnife.bind(this);
    }
}
