/*
 * Base class for the app's screens. onCreate sets the subclass layout, binds views, caches the
 * status bar height and calls onInitViews, then registers with the event bus and an activity
 * cache; onDestroy undoes both registrations. Each lifecycle callback records a private state, so
 * a search result that arrives while the screen is not resumed waits for onResume. The class also
 * gives toolbar setup, dialogs built on first use and then reused, and empty hook methods for
 * subclasses. Media choices run from a choice dialog to a permission request with a code, then to
 * the annotated granted or denied handler, which starts a picker or recorder or shows the settings
 * dialog.
 */
package com.zenlavik.bdw.base.base;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.activity.DetailsActivity;
import com.zenlavik.bdw.activity.LoginActivity;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.biz.main.MainActivity;
import com.zenlavik.bdw.biz.personalspace.space.PersonalSpaceActivity;
import com.zenlavik.bdw.biz.record.RecordActivity;
import com.zenlavik.bdw.biz.record.video.VideoRecorderActivity;
import com.zenlavik.bdw.biz.search.GetSearchKeywordActivity;
import com.zenlavik.bdw.dialog.CommentDialog;
import com.zenlavik.bdw.dialog.ListSelectDialog;
import com.zenlavik.bdw.dialog.ProgressDialogHelper;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.event.MessageEvent;
import com.zenlavik.bdw.picker.ShareHelpPopup;
import com.zenlavik.bdw.share.ShareDialog;
import com.zenlavik.bdw.tools.AppActivitiesUtils;
import com.zenlavik.bdw.tools.GlobalTools;
import com.zenlavik.bdw.tools.LogUtils;
import com.zenlavik.bdw.tools.MainStatusBarUtils;
import com.zenlavik.bdw.tools.NetworkUtils;
import com.zenlavik.bdw.tools.PhotoSelectUtils;
import com.zenlavik.bdw.tools.SystemUtil;
import com.zenlavik.bdw.tools.ToastUtils;
import com.zenlavik.bdw.view.LoadingDialog;

import app.permission.PermissionRequest;
import app.permission.annotation.OnPermissionDenied;
import app.permission.annotation.OnPermissionGranted;
import permission.util.PermissionMessages;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses must supply getLayoutId2 and onInitViews. The class is its own share popup listener,
 * so a popup item click arrives at onShareClick.
 */
public abstract class BaseActivity extends AppCompatActivity implements ShareHelpPopup.OnShareClickListener
{


    /**
     * Activity当前所处的生命周期状态
     */
    private static enum ActivityState
    {
        /**
         * Each lifecycle override writes its constant to state before calling super. Only RESUME
         * is ever read, by isStateResumed.
         */
        CREATE,
        START,
        RESTART,
        RESUME,
        PAUSE,
        STOP,
        DESTROY
    }

    /* 权限 */
    private static String[] recordPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
    };
    /**
     * Camera and storage, without audio, for the take-photo request 10001 and its denial title.
     * recordPermissions adds audio for the video-record request 999.
     */
    private static String[] photoPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Self reference set at the start of onCreate. Anonymous listeners use it as the Context for
     * dialogs and launches, so it is null until onCreate runs.
     */
    protected BaseActivity activity;

    /**
     * Singleton taken in onCreate; it builds the three list choice dialogs.
     */
    protected GlobalTools globalTools;

    /* 全局加载框 */
    private LoadingDialog loadingDialog;

    /**
     * Built on the first showShareMenu call and reused afterwards.
     */
    private ShareHelpPopup shareMenu;
    /**
     * Shared by showMessageWithCallback and doFinish. doFinish replaces it with a new dialog,
     * later message calls reuse whichever instance is stored, and onDestroy dismisses it if it is
     * still showing.
     */
    private AlertDialog messageDialog;
    /**
     * Stays null until the first non-empty share. The email storage grant handler for 13321 does
     * nothing while it is null.
     */
    private ShareDialog shareHelper;
    /**
     * Created and first shown by showProgress. It keeps its cancelled mark across later
     * showProgress calls.
     */
    private ProgressDialogHelper progressDialog;

    /**
     * The confirm and login dialogs are built once. Later calls only show them again, and the
     * confirm dialog also gets a new message.
     */
    private AlertDialog confirmDialog;
    private AlertDialog loginDialog;

    /**
     * Built on the first showPhotoPickerWithAspect call. Its listener is fixed then, but the crop
     * fields it leads to are read again later.
     */
    private ListSelectDialog photoChoiceDialog;


    /**
     * 录制
     */
    private ListSelectDialog recordChoiceDialog;
    /**
     * 选择视频
     */
    private ListSelectDialog videoChoiceDialog;


    /**
     * Built on the first showCommentDialog call. Payload, content and hint are set again on every
     * show.
     */
    private CommentDialog commentDialog;
    /**
     * A single instance. Its buttons read permissionSettingsRequestCode when clicked, so they
     * report the code of the most recent call, not the code of the call that built the dialog.
     */
    private AlertDialog permissionSettingsDialog;
    /** The request code of the latest showPermissionSettingsDialog call, which its buttons report. */
    private int permissionSettingsRequestCode;




    /**
     * Passed to setContentView in onCreate, before ButterKnife binds, so bound views must exist in
     * this layout.
     */
    @LayoutRes
    protected abstract int getLayoutId2();

    /**
     * Runs after the layout is set, the views are bound and the status bar height is cached. It
     * runs before the event bus registration, so no event handler can fire during it.
     */
    protected abstract void onInitViews(@Nullable Bundle savedInstanceState);

    /**
     * The order of steps matters: fields and state, then super, then layout and binding, then
     * subclass setup, then subscriptions.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        Log.d("BaseActivity", "onCreate: " + SystemUtil.getDeviceBrand());


        // Set before super.onCreate, so code reached from the superclass can already use it.
        activity = this;
        globalTools = GlobalTools.getInstance();
        state = ActivityState.CREATE;
        super.onCreate(savedInstanceState);
        LogUtils.debug("BaseActivity", getClass().getSimpleName());
        // Must come before ButterKnife.bind, which looks up views in this content.
        setContentView(getLayoutId2());

        // 默认使用butterknife
        ButterKnife.bind(this);

        // Zero means the height is not measured yet. It is measured once and stored in BaseApp,
        // and later activities reuse the stored value.
        if (BaseApp.getStatusBarHeight() == 0)
        {
            BaseApp.setStatusBarHeight(MainStatusBarUtils.getStatusBarHeight(this));
        }
        onInitViews(savedInstanceState);


        // Paired with the unregister in onDestroy. Registering after onInitViews means handlers
        // can rely on the views being ready.
        EventBus.getDefault().register(this);
        // Keyed by the class name, the same key that onDestroy passes to destroyActivity.
        AppActivitiesUtils.addActivityToCache(getClass().getName(), this);
    }








    @Override
    protected void onStart() {
        state = ActivityState.START;
        super.onStart();
    }

    @Override
    protected void onRestart() {
        state = ActivityState.RESTART;
        super.onRestart();
    }

    @Override
    protected void onResume() {
        // Paired with MobclickAgent.onPause in onPause, so the analytics agent sees each resumed
        // period.
        MobclickAgent.onResume(this);
        state = ActivityState.RESUME;
        super.onResume();

        // Set by onActivityResult when a search keyword arrives while the screen is not resumed.
        // It runs after super.onResume, so the screen is resumed by then, and it is cleared so it
        // runs only once.
        if (pendingRefresh)
        {
            onPendingRefresh();
            pendingRefresh = false;
        }
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPause(this);
        state = ActivityState.PAUSE;
        super.onPause();
    }

    @Override
    protected void onStop() {
        state = ActivityState.STOP;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        state = ActivityState.DESTROY;


        // Dismissing here keeps a message dialog that is still showing from being left on the
        // closing window.
        if (messageDialog != null && messageDialog.isShowing()){
            messageDialog.dismiss();
        }
        // Without this, the bus would keep delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
        // Uses the same class-name key as addActivityToCache in onCreate.
        AppActivitiesUtils.destroyActivity(getClass().getName());
        super.onDestroy();
    }






    /**
     * 当前是否处于RESUME状态
     */
    protected boolean isStateResumed()
    {
        // True only between onResume and onPause, because those are the only places that set and
        // overwrite RESUME.
        return state == ActivityState.RESUME;
    }


    /**
     *
     * 初始化Toolbar
     */
    public Toolbar initToolbar(@IdRes int toolbarResId)
    {
        // If the id is not found, the override of setSupportActionBar ignores null, so this
        // returns null without an error.
        Toolbar toolbar = (Toolbar) findViewById(toolbarResId);
        setSupportActionBar(toolbar);
        return toolbar;
    }
    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        // A null toolbar is ignored. The action bar is then left unset and no listener is
        // attached.
        if (toolbar != null) {
            super.setSupportActionBar(toolbar);
            // The navigation click goes through goBack, so a subclass can override that method
            // instead of onBackPressed.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goBack();
                }
            });
            // The system title is hidden because setToolbarWithActions writes the title into the
            // toolbar's own toolbar_title TextView.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }


    /**
     * Like setToolbarTitle, but it resolves a string resource first. Both show the share icon and
     * hide the right text.
     */
    public void setToolbarTitleRes(@IdRes int toolbarResId, @StringRes int titleTextResId)
    {
        setToolbarWithActions(toolbarResId, getString(titleTextResId), true, false, "");
    }

    public void setToolbarTitle(@IdRes int toolbarResId, String title)
    {
        setToolbarWithActions(toolbarResId, title, true, false, "");
    }

    /**
     * Same as setToolbarTitle, except the caller decides whether the share icon shows.
     */
    public void setToolbarTitleWithIcon(@IdRes int toolbarResId, String title, boolean showShareIcon)
    {
        setToolbarWithActions(toolbarResId, title, showShareIcon, false, "");
    }

    public void setToolbarTitleResWithIcon(@IdRes int toolbarResId, @StringRes int titleTextResId, boolean showShareIcon)
    {
        setToolbarWithActions(toolbarResId, getString(titleTextResId), showShareIcon, false, "");
    }

    public void setToolbarTitleResWithActions(@IdRes int toolbarResId, @StringRes int titleTextResId, boolean showShareIcon
            , boolean showRightText, String rightText)
    {
        setToolbarWithActions(toolbarResId, getString(titleTextResId), showShareIcon, showRightText, rightText);
    }

    /**
     * Looks up three optional child views and skips any that are missing, so a toolbar layout may
     * contain any subset. For example, with showShareIcon false, showRightText true and rightText
     * "Save", the icon becomes GONE and the right text becomes visible with "Save", and a click on
     * it calls onToolbarRightTextClick. If the toolbar id is not found, nothing changes and null
     * is returned.
     */
    public Toolbar setToolbarWithActions(@IdRes int toolbarResId, String title, boolean showShareIcon, boolean showRightText, String rightText)
    {
        Toolbar toolbar = (Toolbar) findViewById(toolbarResId);
        if (toolbar != null) {
            TextView titleText = (TextView) toolbar.findViewById(R.id.toolbar_title);
            if (titleText != null)
            {
                titleText.setText(title);
            }

            View shareIcon = toolbar.findViewById(R.id.toolbar_right_icon);
            if (shareIcon != null)
            {
                shareIcon.setVisibility(showShareIcon ? View.VISIBLE : View.GONE);
                // The listener is attached only when the icon is shown. When hidden, the icon is
                // GONE and receives no clicks.
                if (showShareIcon)
                {
                    shareIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 如果拦截了，则不显示
                            if (!interceptRightIconClick()) {
                                showShareMenu(v);
                            }
                        }
                    });
                }
            }

            View rightTextView = toolbar.findViewById(R.id.toolbar_right_text);
            if (rightTextView != null) {
                rightTextView.setVisibility(showRightText ? View.VISIBLE : View.GONE);
                if (showRightText) {
                    rightTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onToolbarRightTextClick();
                        }
                    });
                    ((TextView) rightTextView).setText(rightText);
                }
            }

            // Called last, so the navigation listener and the hidden system title apply to this
            // toolbar.
            setSupportActionBar(toolbar);
        }
        return toolbar;
    }

    /**
     * 拦截右上角分享图标的点击，此时则不会再显示
     */
    protected boolean interceptRightIconClick()
    {
        // Return true to handle the share icon click in the subclass; showShareMenu is then
        // skipped.
        return false;
    }

    protected void showShareMenu(View menu)
    {

        // The popup is built once with this class as its listener, so an item click reaches
        // onShareClick.
        if (shareMenu == null)
        {
            shareMenu = new ShareHelpPopup(this);
            shareMenu.setOnItemClickListener(this);
        }

        shareMenu.showBelow(menu);
    }

    @Override
    public void onShareClick()
    {
            // With the default getShareContent, which returns null, the toast is always shown. A
            // subclass must return non-empty text for ShareDialog to be used.
            String content = getShareContent();
        LogUtils.debug("", ""+content);
        if (TextUtils.isEmpty(content))
            {
                ToastUtils.showToast("暂无分享信息");
            }
            else
            {
            if (shareHelper == null)
            {
                shareHelper = new ShareDialog(this);
            }
            shareHelper.fetchShareInfo(content);
            }
    }

    /**
     * 分享的内容，返回空则提示暂无分享信息
     */
    protected String getShareContent()
    {
        // Null or an empty string makes onShareClick show the "no share info" toast instead of
        // sharing.
        return null;
    }

    /**
     * 右上角文字的点击
     */
    protected void onToolbarRightTextClick()
    {

    }

    /**
     * 导航按钮的点击，默认返回
     */
    protected void goBack()
    {
        // Default behaviour of the toolbar navigation button. Override it to change what the back
        // arrow does.
        onBackPressed();
    }



    /**
     * Empty subscriber for MessageEvent, delivered on the main thread. Subclasses override it to
     * react.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMainThreadEvent(MessageEvent event)
    {
    }

    /**
     * Sticky variant of the MessageEvent subscriber. It is empty here and meant to be overridden.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void onStickyEvent(MessageEvent event)
    {
    }
    /**
     * Does nothing when there is no network connection. The dialog is built once and shown only if
     * it is not already showing, so repeated calls do not stack dialogs.
     */
    public void showLoading2()
    {
        if (NetworkUtils.isConnected(this)) {
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog.createLoadingDialog(this);


            }


            if (!loadingDialog.isShowing()) loadingDialog.show();
        }
    }


    /**
     * Does nothing if the loading dialog was never created, for example when every showLoading2
     * call happened offline.
     */
    public void dismissLoading(){
        if (loadingDialog!=null){
            loadingDialog.dismiss();

        }

    }

    /**
     * The first call while connected builds and shows the dialog. Later calls show it again unless
     * the user cancelled, and each call then sets the value. When offline, even the value update
     * is skipped.
     */
    public void showProgress(double progressNum)
    {
        if (NetworkUtils.isConnected(this))
        {
            if (progressDialog == null)
            {

                progressDialog = new ProgressDialogHelper();
                progressDialog.showProgress(
                        this
                        , new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                // The cancel click only records cancellation. Callers poll
                                // isProgressCancelled to stop their own work.
                                progressDialog.markCancelled();
                            }
                        }
                );


            }
            else
            {
                progressDialog.reshowIfNotCancelled();
            }

            progressDialog.updateProgress(progressNum);
        }
    }

    public boolean isProgressCancelled()
    {
        // False until a progress dialog has been created.
        return progressDialog != null && progressDialog.isCancelled();
    }

    public void dismissProgress()
    {
        if (progressDialog != null) {
            progressDialog.dismissProgress();
        }
    }

    /**
     * Receives every String event, as doFinish does, so both methods see each one. Network loss
     * and the explicit dismiss action share one branch.
     */
    @Subscribe
    public void onStringCodeEvent(String message)
    {
        if (EventAction.NETWORK_DISCONNECTED.equals(message) || EventAction.DISMISS_LOADING_DIALOG.equals(message)) {
            dismissLoading();
        }
        else if (EventAction.USER_LOGIN.equals(message))
        {
            onUserLogin();
            LogUtils.debug("", "用户登录成功");
        }
        else if (EventAction.USER_LOGOUT.equals(message))
        {
            LogUtils.debug("", "用户退出登录");
            onUserLogout();
        }
        else if (message != null && message.contains("startdetail_"))
        {
            // Splitting "startdetail_42" on "_" gives args[1] = "42", which is passed to
            // DetailsActivity. Only the second segment is used, so an id that contains "_" is cut
            // at the first underscore.
            String[] args = message.split("_");
            if (args.length > 1)
            {
                DetailsActivity.startByUserIdString(this, args[1], 1);
            }
        }
    }

    /**
     * 用户登录成功，用于刷新界面
     */
    protected void onUserLogin()
    {

    }

    /**
     * 用户退出登录
     */
    protected void onUserLogout()
    {

    }

    /**
     * 重新启动回到首页
     */
    private void restartToMain()
    {
        // Clears the login first, then closes every activity, then opens MainActivity as a fresh
        // start.
        BaseApp.logout();
        BaseApp.finishAllActivities();

        this.startActivity(new Intent(activity, MainActivity.class));
    }

    /**
     * 接收登录失效相关的字符串事件
     * @param code 事件标识
     */
    @Subscribe
    public void doFinish(String code)
    {
        // Each recognised code builds a new dialog into messageDialog. Its button leads to
        // restartToMain. Other strings are ignored here.
        if ("code_token_failed".equals(code))
        {
            messageDialog =  new AlertDialog.Builder(activity)
                    .setMessage("")
                    .setPositiveButton("", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            restartToMain();
                        }
                    })
                    .setCancelable(true)
                    .show();
        }
        else if ("code_login_another_place".equals(code))
        {
            messageDialog = new AlertDialog.Builder(activity)
                    .setMessage("该账号已在另一台设备登录")
                    .setPositiveButton("", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            restartToMain();
                        }
                    })
                    .setCancelable(true)
                    .show();
        }
    }

    /**
     * Shortcut with no callback; the dialog can be closed with back.
     */
    public void showMessage2(String message)
    {
        showMessageWithCallback(message, true, null);
    }

    /**
     * The positive button always dismisses the dialog first and then runs the optional callback.
     * With a null callback, the click only closes the dialog.
     */
    public void showMessageWithCallback(String message, boolean cancelable, final DialogInterface.OnClickListener callback)
    {
        // The button is set on every call, so a reused dialog runs this call's callback.
        DialogInterface.OnClickListener onPositive = new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                messageDialog.dismiss();
                if (callback != null) {
                    callback.onClick(dialog, which);
                }
            }
        };
        if (messageDialog == null)
        {
            messageDialog = new AlertDialog.Builder(activity)
                    .setMessage(message)
                    .setPositiveButton("", onPositive)
                    .setCancelable(cancelable)
                    .show();
        }
        else
        {
            // A reused dialog gets this call's cancelable flag and message, so nothing from an
            // earlier call stays in effect.
            messageDialog.setCancelable(cancelable);
            messageDialog.setMessage(message);
            messageDialog.setButton(DialogInterface.BUTTON_POSITIVE, "", onPositive);
            messageDialog.show();
        }
    }

    public void showConfirm()
    {
        // Shows the confirm dialog with an empty message.
        showConfirmDialog("");
    }

    /**
     * 显示待确认的弹框
     */
    public void showConfirmDialog(String message)
    {
        // Both buttons only forward to the onConfirmPositive and onConfirmNegative hooks. Later
        // calls change only the message, and the hooks stay the same for the activity's lifetime.
        if (confirmDialog == null)
        {
            confirmDialog = new AlertDialog.Builder(activity)
                    .setMessage(message)
                    .setPositiveButton("", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            onConfirmPositive();
                        }
                    })
                    .setNegativeButton("", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            onConfirmNegative();
                        }
                    })
                    .setCancelable(true)
                    .show();
        }
        else
        {
            confirmDialog.setMessage(message);
            confirmDialog.show();
        }
    }

    /**
     * 未登录时显示登录框并返回true，已登录返回false
     */
    public boolean needLogin()
    {
        // When logged out, shows the prompt and returns true, so callers write "if (needLogin())
        // return;". When logged in, shows nothing and returns false.
        if (!BaseApp.isLoggedIn())
        {
            if (loginDialog == null)
            {
                loginDialog = new AlertDialog.Builder(activity)
                        .setMessage("")
                        .setPositiveButton("", new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                // Dismissed before LoginActivity starts. The login itself is
                                // reported back later through the USER_LOGIN string event and
                                // onUserLogin.
                                loginDialog.dismiss();
                                LoginActivity.start(activity);
                            }
                        })
                        .setNegativeButton("", null)
                        .setCancelable(true)
                        .show();
            }
            else
            {
                loginDialog.show();
            }
            return true;
        }

        return false;
    }

    protected void onConfirmPositive()
    {

    }

    protected void onConfirmNegative()
    {

    }

    /**
     * 未通过实名认证时提示并返回true
     */
    public boolean needRealNameVerify()
    {
        // True means the user is not verified and a message dialog was shown. Callers stop on
        // true, as with needLogin.
        if (!BaseApp.isRealNameAgreed())
        {
            showMessage2("请先通过实名认证");
            return true;
        }

        return false;
    }

    /**
     * True when logged in; otherwise shows the login prompt and returns false.
     */
    public boolean checkLogin()
    {
        // Inverse of needLogin: the prompt still shows when logged out, but the result is true
        // only when logged in.
        return !needLogin();
    }

    /**
     * The VIP button of the top bars opens the user's own space.
     */
    public void openVipCenter()
    {
        // Delegates to openPersonalSpace with no tab, so the login check there applies.
        openPersonalSpace();
    }

    public void showLoadingDialog()
    {
        showLoading2();
    }

    public void dismissLoadingDialog()
    {
        dismissLoading();
    }

    public void setToolbar(@IdRes int toolbarResId, String title)
    {
        setToolbarTitle(toolbarResId, title);
    }

    /**
     * Same as isStateResumed.
     */
    public boolean isForeground()
    {
        return isStateResumed();
    }



    /**
     * 选择图片，显示选择框
     */
    protected void showPhotoPicker()
    {
        // No crop; the aspect values of 0 are stored for initPhotoSelect.
        showPhotoPickerWithAspect(false, 0, 0);
    }

    protected void showPhotoPickerWithAspect(boolean shouldCrop, int aspectX, int aspectY)
    {
        // Stored on every call, even when the dialog is reused. The permission grant arrives later
        // and initPhotoSelect reads these fields at that point.
        this.shouldCrop = shouldCrop;
        this.aspectX = aspectX;
        this.aspectY = aspectY;

        if (photoChoiceDialog == null)
        {
            List<String> choices = new ArrayList<>();
            choices.add("");
            choices.add("");
            // Index 0 asks for camera and storage with code 10001 (take photo). Index 1 uses code
            // 10002 (gallery). Each code's granted and denied handlers are further down.
            photoChoiceDialog = globalTools.showDialog(new ListSelectDialog.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    switch (i)
                    {
                        case 0:
                            // 拍照（申请相关权限
                            PermissionRequest.from(activity)
                                    .setRequestCode(10001)
                                    .setPermissions(photoPermissions)
                                    .request();

                            break;
                        case 1:
                            // 从相册中选择
                            PermissionRequest.requestPermissions3(activity, 10002, new String[]{});
                            break;
                    }
                }
            }, choices, this);
        }
        else
        {
            photoChoiceDialog.show();
        }
    }

    /**
     * 录制或选择音频的选择框
     */
    protected void showRecordChoice()
    {
        // Index 0 opens RecordActivity for a result with code 115. Index 1 goes through permission
        // code 1 to requestAudioStorageSuccess, which picks audio with code 117.
        if (recordChoiceDialog == null)
        {
            List<String> choices = new ArrayList<>();
            choices.add("");
            choices.add("");
            recordChoiceDialog = globalTools.showDialog(new ListSelectDialog.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
                {
                    switch (i)
                    {
                        case 0:
                            // 打开录制界面
                            RecordActivity.startForResult(activity, 115);
                            break;
                        case 1:
                            // 选择音频文件
                            requestPermissionsForCode(1);
                            break;
                    }
                }
            }, choices, this);
        }
        else
        {
            recordChoiceDialog.show();
        }
    }

    protected void showVideoChoice()
    {
        // Index 0 asks for recordPermissions with code 999, leading to VideoRecorderActivity with
        // code 116. Index 1 goes through code 2 to a video pick with code 118.
        if (videoChoiceDialog == null)
        {
            List<String> choices = new ArrayList<>();
            choices.add("");
            choices.add("");
            videoChoiceDialog = globalTools.showDialog(new ListSelectDialog.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
                {
                    switch (i)
                    {
                        case 0:
                            // 录制视频
                            PermissionRequest.from(activity)
                                    .setRequestCode(999)
                                    .setPermissions(recordPermissions)
                                    .request();
                            break;

                        case 1:
                            // 选择视频
                            requestPermissionsForCode(2);
                            break;
                    }
                }
            }, choices, this);
        }
        else
        {
            videoChoiceDialog.show();
        }
    }

    public boolean checkAuthenticated()
    {
        // Unlike needLogin, this shows a toast instead of a dialog and returns true when logged
        // in.
        boolean loggedIn = BaseApp.isLoggedIn();
        if (!loggedIn)
        {
            ToastUtils.showToast("");
        }
        return loggedIn;
    }

    /**
     * @param path 图片的本地路径
     */
    protected void onPhotoSelected(String path)
    {

    }

    /**
     * Must run before photoSelectUtils is used; both photo grant handlers call it first. The
     * helper is built once, but the crop settings are applied on every call, so the latest picker
     * call's values win.
     */
    protected void initPhotoSelect() {
        if (photoSelectUtils == null) {
            photoSelectUtils = new PhotoSelectUtils(activity, new PhotoSelectUtils.PhotoSelectListener() {
                @Override
                public void onFinish(File outputFile, Uri outputUri, int type) {

                }

                @Override
                public void onFinish(File outputFile, Uri outputUri) {
                    // Only the two-argument callback is forwarded. The path comes from the output
                    // Uri.
                    onPhotoSelected(outputUri.getPath());
                }
            }, true);
        }

        photoSelectUtils.setShouldCrop(shouldCrop);
        photoSelectUtils.setAspectXY(aspectX, aspectY);
    }

    /**
     * Set by showPhotoPickerWithAspect and read in initPhotoSelect.
     */
    protected boolean shouldCrop;

    /**
     * 最终输出XY
     */
    protected int aspectX;
    /**
     * The aspect values pass straight to PhotoSelectUtils. Both are 0 when no crop is requested.
     */
    protected int aspectY;

    /**
     * Starts at CREATE; onCreate sets it again.
     */
    private ActivityState state = ActivityState.CREATE;
    /**
     * Null until the first photo grant. onActivityResult forwards results only when it is not
     * null.
     */
    protected PhotoSelectUtils photoSelectUtils;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (photoSelectUtils != null) {
            // Every result is forwarded here, whatever its request code.
            photoSelectUtils.attachToActivityForResult(requestCode, resultCode, data);
        }

        // Code 11101 carries the search keyword. A result without data is ignored and leaves
        // searchKeyword unchanged.
        if (requestCode == 11101 && data != null)
        {
            searchKeyword = GetSearchKeywordActivity.getResult(data);
            // Android delivers results before onResume, so this usually takes the deferred branch
            // and the refresh runs in onResume.
            if (isStateResumed())
            {
                onPendingRefresh();
            }
            else
            {
                // 不在OnResume状态则等待OnResume恢复后再运行出发界面更新
                pendingRefresh = true;
            }
        }

    }












    public void openPersonalSpace()
    {
        // Opens the space with no tab selected.
        openPersonalSpace("");
    }

    public void openPersonalSpace(String tabName)
    {
        // Stops here when logged out; needLogin has already shown the prompt.
        if (needLogin()) return;

        // A user with a shop opens the space by shop id; otherwise it opens by user id. Both use
        // the effective account type.
        if (BaseApp.hasShop()) {
            PersonalSpaceActivity.launchByShopIdWithTab(activity
                    , BaseApp.getEffectiveAccountType()
                    , BaseApp.getShopId()
                    , tabName);
        } else {
            PersonalSpaceActivity.launchByUserIdWithTab(activity
                    , BaseApp.getEffectiveAccountType()
                    , BaseApp.getUserId()
                    , tabName);
        }
    }
    /**
     * Written only by the 11101 result in onActivityResult. Subclasses read it in
     * onPendingRefresh.
     */
    public String searchKeyword = "";





    /**
     * 更新延迟更新标识
     */
    private boolean pendingRefresh = false;

    /**
     * 搜索关键字返回后执行，若当前不在RESUME状态则延迟到onResume时执行
     */
    protected void onPendingRefresh()
    {

    }

    // 发送评论
    protected void showCommentDialog(Object commentSent, String topContentText, String hintText)
    {
        // The listener is fixed once and forwards to onCommentSubmit. The payload is set on every
        // call, so a submission carries the object from the latest show.
        if (commentDialog == null)
        {
            commentDialog = new CommentDialog(this, new CommentDialog.OnCommentListener() {
                @Override
                public void onCommentSubmitted(Object sentObject, boolean useAnonymousName, String commentText) {
                    onCommentSubmit(sentObject, useAnonymousName, commentText);
                }
            });
        }
        commentDialog.setPayload(commentSent);
        commentDialog.setContent(topContentText);
        commentDialog.setHintText(hintText);

        commentDialog.show();
    }

    /**
     * Receives the payload given to showCommentDialog, the anonymous-name choice and the typed
     * text.
     */
    protected void onCommentSubmit(Object sentObject, boolean useAnonymousName, String commentText)
    {

    }


    /**
     * 显示前往应用设置页开启权限的弹框
     */
    public boolean showPermissionSettingsDialog(String title, String message, final int requestCode)
    {
        // Stored before the dialog is built or reused, so either button reports the code of this
        // call.
        permissionSettingsRequestCode = requestCode;
        // 需要权限
        if (permissionSettingsDialog == null)
        {
            // Not cancelable, so the user must press a button and onPermissionSettingsResult
            // always gets an answer.
            permissionSettingsDialog = new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton("", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            permissionSettingsDialog.dismiss();

                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // A "package" URI for this app makes the settings screen open on this
                            // app's details page.
                            intent.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                            startActivity(intent);
                            // Reported as soon as settings opens, not when the user returns. True
                            // means only that the user chose to go to settings.
                            onPermissionSettingsResult(true, permissionSettingsRequestCode);
                        }
                    })
                    .setNegativeButton("", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            permissionSettingsDialog.dismiss();
                            onPermissionSettingsResult(false, permissionSettingsRequestCode);
                        }
                    })
                    .show();
        }
        else
        {
            // A reused dialog gets new text. Its buttons still read the request code field stored
            // above.
            permissionSettingsDialog.setTitle(title);
            permissionSettingsDialog.setMessage(message);
        }

        // The first build is already shown by the builder; this shows a reused dialog that was
        // dismissed.
        if (!permissionSettingsDialog.isShowing())
        {
            permissionSettingsDialog.show();
        }

        // Always returns true.
        return true;
    }

    /**
     * 权限设置弹框的选择结果，pass为true表示已前往设置页
     */
    protected void onPermissionSettingsResult(boolean pass, int requestCode)
    {

    }

    // 存储权限
    @OnPermissionGranted(requestCode = 11)
    public void requestStorageSuccess() {

    }
    /**
     * Code 11 denied: shows the storage texts and passes 11, so onPermissionSettingsResult can
     * tell which request failed. The grant for 11 does nothing here.
     */
    @OnPermissionDenied(requestCode = 11)
    public void requestStorageDenied() {
        showPermissionSettingsDialog(
                PermissionMessages.getStorageTitle()
                , PermissionMessages.getStorageMessage()
                , 11
        );
    }


    // 邮箱分享使用的存储权限
    @OnPermissionGranted(requestCode = 13321)
    public void requestEmailStorageSuccess() {
        // Acts only if a share dialog exists, meaning a share was started in this activity.
        if (shareHelper != null) {
            shareHelper.shareByEmailAndDismiss();
        }
    }
    /**
     * Same storage prompt as code 11, but reports 13321 so the email share can be told apart.
     */
    @OnPermissionDenied(requestCode = 13321)
    public void requestEmailStorageDenied() {
        showPermissionSettingsDialog(
                PermissionMessages.getStorageTitle()
                , PermissionMessages.getStorageMessage()
                , 13321
        );
    }

    @OnPermissionGranted(requestCode = 1)
    public void requestAudioStorageSuccess() {
        // 选择音频
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("audio/*");// 指定为音频文件
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Code 117 brings the chosen audio back through onActivityResult.
        startActivityForResult(intent, 117);
    }

    @OnPermissionGranted(requestCode = 2)
    public void requestVideoStorageSuccess() {
        // 选择视频
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        // Limits the pick to mp4; the result comes back with code 118.
        intent.setType("video/mp4");
        startActivityForResult(intent, 118);
    }

    @OnPermissionDenied(requestCode = 1)
    public void requestAudioStorageDenied() {
        showPermissionSettingsDialog(
                PermissionMessages.getStorageTitle()
                , PermissionMessages.getStorageMessage()
                , 1
        );
    }

    @OnPermissionDenied(requestCode = 2)
    public void requestVideoStorageDenied() {
        showPermissionSettingsDialog(
                PermissionMessages.getStorageTitle()
                , PermissionMessages.getStorageMessage()
                , 2
        );
    }

    /**
     * The title is built from recordPermissions, so it matches the set asked for with code 999.
     */
    @OnPermissionDenied(requestCode = 999)
    public void requestVideoRecordDenied() {
        showPermissionSettingsDialog(
                PermissionMessages.getRecordTitle(this, recordPermissions)
                , PermissionMessages.getRecordMessage()
                , 999
        );
    }

    @OnPermissionGranted(requestCode = 999)
    public void requestVideoRecordSuccess()
    {
        // Runs only after the 999 request is granted; the recording comes back with code 116.
        VideoRecorderActivity.startForResult(this, 116);
    }

    /**
     * 申请权限，code用于区别事件
     */
    private void requestPermissionsForCode(int code)
    {
        // The code chooses which annotated handler pair answers: 1 for audio and 2 for video.
        PermissionRequest.requestPermissions3(activity, code, new String[]{});
    }

    @OnPermissionGranted(requestCode = 10001)
    private void requestTakePhotoSucceed() {
        // Sets up the helper with the crop fields stored by the last picker call before taking the
        // photo.
        initPhotoSelect();
        photoSelectUtils.createImgePath();
        photoSelectUtils.takePhoto();
    }

    @OnPermissionGranted(requestCode = 10002)
    private void requestSelectPhotoSucceed() {
        initPhotoSelect();
        // Same setup as taking a photo, then opens the gallery.
        photoSelectUtils.selectPhoto();
    }

    @OnPermissionDenied(requestCode = 10001)
    private void requestTakePhotoDenied() {
        // The title is built from photoPermissions, the set requested with 10001.
        showPermissionSettingsDialog(
                PermissionMessages.getPhotoTitle(this, photoPermissions)
                , PermissionMessages.getPhotoMessage()
                , 10001
        );
    }

    @OnPermissionDenied(requestCode = 10002)
    private void requestSelectPhotoDenied() {
        // Denial of the gallery request uses the storage texts and reports 10002.
        showPermissionSettingsDialog(
                PermissionMessages.getStorageTitle()
                , PermissionMessages.getStorageMessage()
                , 10002
        );
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the system result to PermissionRequest, which dispatches to the annotated granted
        // or denied method for requestCode.
        PermissionRequest.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }








}
