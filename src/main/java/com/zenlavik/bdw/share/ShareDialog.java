/*
 * Bottom-sheet share dialog that gets share data from a server, then sends it to social platforms
 * through ShareSDK, or by SMS, email, clipboard or a QR-code screen. fetchShareInfo or
 * fetchShareInfoFromQuery enqueues a request whose callback turns the response into shareParams
 * through fillShareParams and only then shows the dialog. Each button handler reads that shared
 * shareParams, so the dialog is meant to be shown only after a successful fetch. Extra detail
 * posted on the RxBus "share" channel is kept in shareDetail and only used by the QR-code button.
 */
package com.zenlavik.bdw.share;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.arch.lifecycle.LifecycleOwner;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import cn.sharesdk.dingding.friends.Dingding;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.system.email.Email;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.activity.ShareQrCodeActivity;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.api.WebsiteApiClient;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.bean.ShareDetailBean;
import com.zenlavik.bdw.bean.share.ShareBean;
import com.zenlavik.bdw.biz.details.BaseDetailActivity;
import com.zenlavik.bdw.biz.details.goods.GoodsDetailsActivity;
import com.zenlavik.bdw.biz.personalspace.space.PersonalSpaceActivity;
import com.zenlavik.bdw.tools.Base64Utils;
import com.zenlavik.bdw.tools.FileManager;
import com.zenlavik.bdw.tools.LogUtils;
import com.zenlavik.bdw.tools.RxBus;
import com.zenlavik.bdw.tools.ToastUtils;

import app.permission.PermissionRequest;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShareDialog extends Dialog implements View.OnClickListener {
    /**
     * Path of the cached logo JPEG, used as the share image when the server gives no image URL or
     * local image path.
     */
    private String logoPath;
    /**
     * A single listener instance shared by every platform share that attaches one; it only logs or
     * toasts.
     */
    private PlatformActionListener listener;
    /**
     * Built by fillShareParams from the server response; each share method copies fields from it,
     * so it must be set before any sharing button is used.
     */
    private Platform.ShareParams shareParams;
    /**
     * Null when the dialog's context is not a BaseActivity; every loading-indicator and permission
     * call checks for that.
     */
    private BaseActivity activity;

    public static final String TAG = ShareDialog.class.getSimpleName();
    /**
     * Extra detail received over RxBus; it may still be null when the QR-code button is pressed.
     */
    private ShareDetailBean shareDetail;

    /**
     * Sets up the bottom-anchored, full-width window, routes every button to onClick, caches the
     * logo file and subscribes to RxBus. The context is cast to LifecycleOwner for the
     * subscription, so a context that is not one makes the constructor throw a ClassCastException.
     */
    @SuppressLint("CheckResult")
    public ShareDialog(final Context context) {
        super(context, R.style.BottomTransparentDialogStyle);
        this.listener = new ShareActionListener();
        this.context = context;
        if (context instanceof BaseActivity) {
            this.activity = (BaseActivity) context;
        }
        setContentView(R.layout.dialog_share);
        getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        findViewById(R.id.ds_btn_wechat).setOnClickListener(this);
        findViewById(R.id.ds_btn_timeline).setOnClickListener(this);
        findViewById(R.id.ds_btn_qqfriends).setOnClickListener(this);
        findViewById(R.id.ds_btn_qzone).setOnClickListener(this);
        findViewById(R.id.ds_btn_sina).setOnClickListener(this);
        findViewById(R.id.ds_btn_dingding).setOnClickListener(this);
        findViewById(R.id.ds_btn_msg).setOnClickListener(this);
        findViewById(R.id.ds_btn_email).setOnClickListener(this);
        findViewById(R.id.ds_btn_copy).setOnClickListener(this);
        findViewById(R.id.ds_ly_outsize).setOnClickListener(this);
        findViewById(R.id.ds_btn_erwm).setOnClickListener(this);
        findViewById(R.id.ds_btn_cancel).setOnClickListener(this);
        findViewById(R.id.ds_btn_dlj).setOnClickListener(this);

        ensureLogoFile();

        //监听补充的分享信息
        RxBus.getInstance().register((LifecycleOwner) context, "share", ShareDetailBean.class)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onShareDetail((ShareDetailBean) o);
                    }

                    public void onShareDetail(ShareDetailBean detailBean) throws Exception {
                        shareDetail = detailBean;
                        Log.d(TAG, "accept: " + detailBean);
                    }
                });

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Writes the bundled logo once as a quality-100 JPEG into the image cache and reuses it on
     * later runs. logoPath is set before the existence check, so it points at the expected file
     * even if the write fails.
     */
    private void ensureLogoFile() {
        File dir = FileManager.getImageCache(context);
        File logoFile = new File(dir, "app_logo.jpeg");
        this.logoPath = logoFile.getPath();
        if (!logoFile.exists()) {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.share_logo);
            try {
                FileOutputStream fos = new FileOutputStream(logoFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Dispatches each button and then dismisses the dialog; the outside area and cancel button
     * have no case and only reach the final dismiss.
     */
    @Override
    public void onClick(View v) {
        final int id = v.getId();
        switch (id) {
            case R.id.ds_btn_wechat:
                // The number is turned into a ShareSDK platform name by getPlatformName, e.g. 0
                // gives "Wechat".
                shareToPlatform(0);
                break;
            case R.id.ds_btn_timeline:
                shareToPlatform(3);
                break;
            case R.id.ds_btn_qqfriends:
                shareToQQ();
                break;
            case R.id.ds_btn_qzone:
                shareToQZone();
                break;
            case R.id.ds_btn_sina:
                shareToPlatform(2);
                break;
            case R.id.ds_btn_dingding:
                shareToDingding();
                break;
            case R.id.ds_btn_msg:
                shareBySms();
                break;
            case R.id.ds_btn_email:
                // With an activity, only the storage permission request is started and the method
                // returns without sharing or dismissing; shareByEmailAndDismiss does the actual
                // email share and closing. Without an activity, the email share runs at once.
                if (activity != null) {
                    PermissionRequest.from(activity)
                            .setRequestCode(13321)
                            .setPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                            .request();
                    return;
                }
                shareByEmail();
                break;
            case R.id.ds_btn_copy:
                ClipboardManager cmb = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("shareContent", shareParams.getUrl());
                cmb.setPrimaryClip(clip);
                ToastUtils.showToast("链接已复制到剪切板");
                break;
            case R.id.ds_btn_dlj:
                ClipboardManager cmb1 = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // Reads the custom "shorturl" key that fillShareParams stored; it holds whatever
                // the server sent, possibly null.
                ClipData clip1 = ClipData.newPlainText("shareContent", shareParams.get("shorturl", String.class));
                cmb1.setPrimaryClip(clip1);
                ToastUtils.showToast("短链接已复制到剪切板");
                break;

            case R.id.ds_btn_erwm:
                // Account type is chosen by the first matching context type in this order:
                // personal space 0, goods details 1, other detail screens 0, anything else 4.
                int accountType;
                if (context instanceof PersonalSpaceActivity) {
                    if (shareDetail != null) {
                        shareDetail
                                .setShareUrl(shareParams.getUrl());
                    }
                    accountType = 0;
                } else if (context instanceof GoodsDetailsActivity) {
                    if (shareDetail != null) {
                        shareDetail
                                .setShareUrl(shareParams.getUrl());
                    }
                    accountType = 1;
                } else if (context instanceof BaseDetailActivity) {
                    if (shareDetail != null) {
                        shareDetail
                                .setShareUrl(shareParams.getUrl())
                                .setShareTitle(shareDetail.getShareTitle());
                    }
                    accountType = 0;
                } else {
                    // Only this fallback branch creates a bean when none arrived over RxBus and
                    // writes the account type into it; the other branches may pass a null
                    // shareDetail on.
                    if (shareDetail != null) {
                        shareDetail
                                .setShareUrl(shareParams.getUrl());
                    } else {
                        shareDetail = new ShareDetailBean()
                                .setShareUrl(shareParams.getUrl());
                    }
                    accountType = 4;
                    shareDetail.setAccountType(accountType);
                }
                Log.d(TAG, "onClick: " + context.getClass().getSimpleName());
                Log.d(TAG, "onClick: " + shareParams);
                ShareQrCodeActivity.start(getContext(), accountType, shareDetail);
                break;
        }
        dismiss();
    }

    /**
     * The context given to the constructor; ensureLogoFile and the QR-code branch read it.
     */
    private Context context;


    /**
     * Shares the common shareParams unchanged; used for WeChat, Moments and Weibo, which need no
     * per-platform fields.
     */
    private void shareToPlatform(int platform) {
        Platform cn = ShareSDK.getPlatform(getPlatformName(platform));
        cn.setPlatformActionListener(listener);
        cn.share(shareParams);
    }

    /**
     * URL passed to the last fetch call; fillShareParams falls back to it when the server returns
     * no url.
     */
    private String shareUrl;

    /**
     * Fills empty title and description with fixed defaults and an empty url with shareUrl, then
     * builds the params. The image source is chosen in order: remote imgsrc, then local imagePath,
     * then the cached logo.
     */
    private void fillShareParams(ShareBean body) {
        if (TextUtils.isEmpty(body.title)) {
            body.title = "城市汇";
        }
        if (TextUtils.isEmpty(body.desc)) {
            body.desc = "城市汇让线下没有难做的生意";
        }
        if (TextUtils.isEmpty(body.url)) {
            body.url = shareUrl;
        }
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(1);
        sp.setShareType(4);
        sp.setTitle(body.title);
        sp.setText(body.desc);
        sp.setUrl(body.url);
        // Stored under a custom key so the short-link copy button can read it back with the same
        // name.
        sp.set("shorturl", body.shorturl);
        if (!TextUtils.isEmpty(body.imgsrc)) {
            LogUtils.i("shareTag", body.imgsrc);
            sp.setImageUrl(body.imgsrc);
        } else if (!TextUtils.isEmpty(body.imagePath)) {
            sp.setImagePath(body.imagePath);
        } else {
            sp.setImagePath(logoPath);
        }
        shareParams = sp;
    }

    /**
     * Maps the dialog's platform numbers to ShareSDK names; e.g. 3 gives "WechatMoments". Any
     * number without a case returns an empty string.
     */
    private String getPlatformName(int platform) {
        String name = "";
        switch (platform) {
            case 0:
                name = "Wechat";
                break;
            case 1:
                name = "QQ";
                break;
            case 2:
                name = "SinaWeibo";
                break;
            case 3:
                name = "WechatMoments";
                break;
            case 4:
                name = "QZone";
                break;
            case 5:
                name = "ShortMessage";
                break;

        }
        return name;
    }

    /**
     * QZone takes a title link and site fields, so fresh params are built from shareParams instead
     * of reusing them.
     */
    private void shareToQZone() {
        final Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(shareParams.getTitle());
        sp.setTitleUrl(shareParams.getUrl());
        sp.setText(shareParams.getText());
        sp.setImageUrl(this.shareParams.getImageUrl());
        // The local image path is copied only when there is no remote image URL, so a remote image
        // always takes precedence.
        if (TextUtils.isEmpty(shareParams.getImageUrl())) {
            sp.setImagePath(shareParams.getImagePath());
        }
        sp.setSite(shareParams.getTitle());
        sp.setSiteUrl(shareParams.getUrl());
        final Platform qzone = ShareSDK.getPlatform("QZone");
        qzone.setPlatformActionListener(listener);
        qzone.share(sp);
    }

    /**
     * Same field mapping as shareToQZone, sent to the "QQ" platform.
     */
    private void shareToQQ() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(shareParams.getTitle());
        sp.setTitleUrl(shareParams.getUrl());
        sp.setText(shareParams.getText());
        sp.setImageUrl(shareParams.getImageUrl());
        if (TextUtils.isEmpty(shareParams.getImageUrl())) {
            sp.setImagePath(shareParams.getImagePath());
        }
        sp.setSite(shareParams.getTitle());
        sp.setSiteUrl(shareParams.getUrl());
        final Platform qq = ShareSDK.getPlatform("QQ");
        qq.setPlatformActionListener(listener);
        qq.share(sp);
    }


    /**
     * Builds email params from shareParams with the same image precedence as the other platforms;
     * no action listener is attached on this platform.
     */
    private void shareByEmail() {
        final Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(shareParams.getTitle());
        sp.setText(shareParams.getText());
        sp.setImageUrl(this.shareParams.getImageUrl());
        if (TextUtils.isEmpty(shareParams.getImageUrl())) {
            sp.setImagePath(shareParams.getImagePath());
        }
        sp.setUrl(shareParams.getUrl());
        final Platform platform = ShareSDK.getPlatform(Email.NAME);
        platform.share(sp);
    }



    /**
     * Copies the shared fields and forces the same share type that fillShareParams sets last.
     */
    private void shareToDingding() {
        final Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(shareParams.getTitle());
        sp.setText(shareParams.getText());
        sp.setImageUrl(this.shareParams.getImageUrl());
        sp.setShareType(4);
        if (TextUtils.isEmpty(shareParams.getImageUrl())) {
            sp.setImagePath(shareParams.getImagePath());
        }
        sp.setUrl(shareParams.getUrl());
        Platform dingding = ShareSDK.getPlatform(Dingding.NAME);
        dingding.setPlatformActionListener(listener);
        dingding.share(sp);
    }

    /**
     * Opens the system SMS composer instead of using ShareSDK, after two checks: some app must
     * handle an "smsto:" view intent, and the SIM state must be ready.
     */
    private void shareBySms() {
        PackageManager pm = getContext().getPackageManager();

        Uri uri = Uri.parse("smsto:");
        Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);
        List<ResolveInfo> matches = pm.queryIntentActivities(sendIntent, PackageManager.MATCH_DEFAULT_ONLY);
        if (matches == null || matches.isEmpty()) {
            // No app installed to handle the intent
            ToastUtils.showToast("找不到短信应用");
            return;
        } else {
            TelephonyManager tm = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
            boolean isEnable = tm.getSimState() == TelephonyManager.SIM_STATE_READY;
            // 有SIM卡
            if (isEnable) {
                // Text and URL are joined with no separator, e.g. text "abc" and url "xyz" give
                // the body "abcxyz".
                sendIntent.putExtra("sms_body", shareParams.getText() + shareParams.getUrl());
                getContext().startActivity(sendIntent);
            } else {
                // 没有SIM卡
                ToastUtils.showToast("SIM卡无效");
            }
        }
    }

    /**
     * Stores the URL for fillShareParams, sends it Base64-encoded to the main API and shows a
     * loading indicator; the dialog opens only when the callback gets a body.
     */
    @SuppressWarnings("unused")
    public void fetchShareInfo(String url) {
        shareUrl = url;
        String encodeUrl = Base64Utils.encodeBase64(url);
        if (activity != null) {
            activity.showLoading2();
        }
        RequestUrlMaker requestUrlMaker = new RequestUrlMaker();
        ApiService service = new MainApiClient(false).getService();
        Call<ShareBean> call = service.getShareInfo(requestUrlMaker.buildParams(), encodeUrl);
        call.enqueue(shareInfoCallback);
    }

    /**
     * Shared by both fetch methods. It always clears the loading indicator first, then shows the
     * dialog only when a body was parsed; a response without a body gives a toast instead.
     */
    private final Callback<ShareBean> shareInfoCallback = new Callback<ShareBean>() {
        @Override
        public void onResponse(Call<ShareBean> call, Response<ShareBean> response) {
            if (activity != null) {
                activity.dismissLoading();
            }
            // Retrofit gives a null body for unsuccessful HTTP codes and for empty responses, and
            // both end in the "no share info" toast.
            ShareBean body = response.body();
            if (body != null) {
                LogUtils.debug(TAG, "获取分享信息成功");
                fillShareParams(body);
                show();
            } else {
                ToastUtils.showToast("暂无分享信息");
            }
        }

        @Override
        public void onFailure(Call<ShareBean> call, Throwable t) {
            if (activity != null) {
                activity.dismissLoading();
            }
            LogUtils.debug(TAG, "获取分享信息失败");
            ToastUtils.showToast("获取分享信息失败");
        }
    };

    /**
     * Reads the first four "&"-separated pairs by position, not by key name, and sends them to the
     * website API. E.g. "mm=1&aa=2&status=&idid=9" gives mm "1", aa "2", status "" and idid "9".
     */
    public void fetchShareInfoFromQuery(String shareUrl, String query) {
        this.shareUrl = shareUrl;
        try {
            RequestUrlMaker requestUrlMaker = new RequestUrlMaker();
            String[] queryList = query.split("&");
            // A pair without "=" or with an empty value gives ""; for "k=a=b" the value taken is
            // "a". A query with fewer than four pairs throws an index error, which the catch below
            // handles.
            String mm = queryList[0].split("=").length > 1 ? queryList[0].split("=")[1] : "";
            String aa = queryList[1].split("=").length > 1 ? queryList[1].split("=")[1] : "";
            String status = queryList[2].split("=").length > 1 ? queryList[2].split("=")[1] : "";
            String idid = queryList[3].split("=").length > 1 ? queryList[3].split("=")[1] : "";
            requestUrlMaker.addParam("mm", mm);
            requestUrlMaker.addParam("aa", aa);
            requestUrlMaker.addParam("status", status);
            requestUrlMaker.addParam("idid", idid);
            ApiService service = new WebsiteApiClient(false).getService();
            Call<ShareBean> call = service.getShareInfo(requestUrlMaker.buildParams());
            call.enqueue(shareInfoCallback);
            // The indicator is shown after enqueue; on Android, Retrofit delivers the callback on
            // the main thread, so dismissLoading cannot run before this call.
            if (activity != null) {
                activity.showLoading2();
            }
        } catch (Exception e) {
            // Only reached when building the request throws, e.g. a short query; no request is
            // sent and no message is shown.
            if (activity!=null){
                activity.dismissLoading();
            }
        }
    }

    /**
     * Runs the email share that the email button leaves pending while it requests storage
     * permission, then closes the dialog.
     */
    public void shareByEmailAndDismiss() {
        shareByEmail();
        dismiss();
    }

    /**
     * Only failures reach the user, as a toast; completion and cancellation are only logged.
     */
    private class ShareActionListener implements PlatformActionListener {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
            LogUtils.debug(TAG, "分享" + platform.getName() + "成功");
        }

        @Override
        public void onError(Platform platform, int action, Throwable throwable) {
            ToastUtils.showToast("分享失败");
            Log.e(TAG, "onError: ****** " + action + (platform.getName()) + "*** " + throwable.toString());
            LogUtils.debug(TAG, "分享" + action + (platform.getName()) + "失败");
        }

        @Override
        public void onCancel(Platform platform, int action) {
            LogUtils.debug(TAG, "分享" + platform.getName() + "取消");
        }
    }
}
