/*
 * Builds the "mine" tab: a header with the signed-in user's avatar, name, balance, points and
 * storage, plus a RecyclerView of six menu entries drawn by AccountAdapter. The cached user info
 * is shown when the view is set up. It is then reloaded through MenuPresenter on each resume and
 * on an RxBus "login" event, and the presenter answers through showUserInfo, which stores the
 * bean, redraws the header and rebuilds the menu. Most header and menu taps open other activities.
 * Logout, cache clearing and the version check run asynchronous work and post their UI updates
 * back through the RecyclerView. The userInfo field is shared by header drawing, menu building and
 * several click branches.
 */
package com.zenlavik.bdw.biz.main.fragments.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.service.DownloadService;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.activity.MemberActivity;
import com.zenlavik.bdw.activity.My.AccountAssociatedActivity;
import com.zenlavik.bdw.activity.My.CheckIntegralActivity;
import com.zenlavik.bdw.activity.My.CouponRecordActivity;
import com.zenlavik.bdw.activity.My.MemberInviteActivity;
import com.zenlavik.bdw.activity.My.MessageCenterActivity;
import com.zenlavik.bdw.activity.My.MyBusinessCardActivity;
import com.zenlavik.bdw.activity.My.MyErweimaActivity;
import com.zenlavik.bdw.activity.My.MyUserInfoActivity;
import com.zenlavik.bdw.activity.My.PersonalCenterActivity;
import com.zenlavik.bdw.activity.My.StoreFanActivity;
import com.zenlavik.bdw.activity.My.UploadMusicActivity;
import com.zenlavik.bdw.activity.My.bendibang.BenDiBangActivity;
import com.zenlavik.bdw.activity.RegisterSecondActivity;
import com.zenlavik.bdw.activity.WebActivity;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.base.base.BasePresenterLazyLoadFragment;
import com.zenlavik.bdw.base.base.mvp.Detachable;
import com.zenlavik.bdw.bean.UserInfoBean;
import com.zenlavik.bdw.bean.VersionBean;
import com.zenlavik.bdw.biz.deal.history.buyer.HistoryActivity;
import com.zenlavik.bdw.biz.deal.history.seller.GoodsManageActivity;
import com.zenlavik.bdw.biz.main.fragments.integral.MyIntegralActivity;
import com.zenlavik.bdw.biz.main.fragments.mine.adapter.AccountAdapter;
import com.zenlavik.bdw.biz.main.fragments.mine.model.AccountItem;
import com.zenlavik.bdw.biz.main.fragments.union.BalanceActivity;
import com.zenlavik.bdw.biz.personalspace.space.PersonalSpaceActivity;
import com.zenlavik.bdw.biz.settle.cart.CartListActivity;
import com.zenlavik.bdw.h5.Web2Activity;
import com.zenlavik.bdw.contract.UserInfoContract;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.presenter.MenuPresenter;
import com.zenlavik.bdw.scan.QrScanResultActivity;
import com.zenlavik.bdw.suggest.feedback.SuggestFeedbackActivity;
import com.zenlavik.bdw.tools.FileCacheUtils;
import com.zenlavik.bdw.tools.GlideUtil;
import com.zenlavik.bdw.tools.LogUtils;
import com.zenlavik.bdw.tools.RxBus;
import com.zenlavik.bdw.tools.SizeUtils;
import com.zenlavik.bdw.tools.StringUtils;
import com.zenlavik.bdw.tools.ToastUtils;
import com.zenlavik.bdw.tools.app_update.HProgressDialogUtils;
import com.zenlavik.bdw.tools.app_update.OkGoUpdateHttpUtil;

import de.greenrobot.event.EventBus;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts both as the adapter's child-click listener and as the presenter's view, so menu taps and
 * presenter results both arrive here.
 */
public class AccountFragmentRemake extends BasePresenterLazyLoadFragment implements BaseQuickAdapter.OnItemChildClickListener,
        UserInfoContract.UserInfoView {

    /**
     * Log tag; it is the simple class name.
     */
    public static final String TAG = AccountFragmentRemake.class.getSimpleName();

    /**
     * Filled by parseJson during a version check and read by hasNewApp when it builds the dialog,
     * so the dialog title depends on parseJson having run first.
     */
    private String versionTitle = "";
    /**
     * Only read in this class, so with "1" the update dialog never offers "暂不升级" and parsed
     * updates are marked as constrained.
     */
    private String updateFlag = "1";

    /**
     * Created in initView; initMenu hands it the menu list, so initMenu must run after it is
     * assigned.
     */
    private AccountAdapter adapter;
    /**
     * Null until the cache or the presenter supplies it; refreshUserInfo and initMenu check for
     * null, but several click branches read it directly.
     */
    private UserInfoBean userInfo;
    /**
     * Options listed in the hot-line bottom sheet; a tapped entry is compared as text against the
     * number that callPhone dials.
     */
    private List<String> phoneNumbers;
    /**
     * Rebuilt from scratch on every initMenu call, so no item is duplicated across refreshes.
     */
    private List<AccountItem> menuItems;

    /**
     * Created in initView, so callPhone can only be used after the view has been set up.
     */
    private RxPermissions permissions;

    @BindView(R.id.cl_account)
    CoordinatorLayout cl_account;
    @BindView(R.id.appbar)
    AppBarLayout appbar;


    @BindView(R.id.toolbar)
    ConstraintLayout mToolbar;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /* 头部 */
    @BindView(R.id.iv_head)
    ImageView iv_head;

    @BindView(R.id.tv_id)
    TextView tv_id;

    @BindView(R.id.tv_shop)
    TextView tv_shop;

    @BindView(R.id.tv_balance)
    TextView tv_balance;

    @BindView(R.id.tv_integral)
    TextView tv_integral;

    @BindView(R.id.tv_storage)
    TextView tv_storage;

    @BindView(R.id.tv_surpluse)
    TextView tv_surpluse;

    @BindView(R.id.tv_identify)
    TextView tv_identify;

    /**
     * Delegates to createAccountPresenter; the rest of the class casts the presenter field to
     * MenuPresenter and expects that type.
     */
    @Override
    public Detachable createPresenter() {
        return createAccountPresenter();
    }

    /**
     * Passes this fragment as the UserInfoView, so presenter results come back to showUserInfo,
     * onLoggedOut and the loading and message hooks.
     */
    public MenuPresenter createAccountPresenter() {
        return new MenuPresenter(this, getContext());
    }

    /**
     * Left empty; loading happens in initView, onResume and the RxBus login subscription instead.
     */
    @Override
    protected void loadData() {
    }

    @Override
    protected int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_account_remake;
    }

    /**
     * Order matters: the cached user info must be drawn before the adapter exists, and initMenu
     * comes last because it calls adapter.setData.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void initView(Bundle savedInstanceState) {

        // Only a true value triggers a reload with the current token; the subscription is keyed
        // "login" and removed under the same key in onDestroy.
        RxBus.getInstance().register(this, "login", Boolean.class).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean login) throws Exception {
                Log.d(TAG, "accept: login " + login);
                if (login) {

                    ((MenuPresenter) presenter).loadUserInfo(BaseApp.getToken());
                }
            }
        });
        permissions = new RxPermissions(getActivity());

        phoneNumbers = new ArrayList<>();
        phoneNumbers.add("4000000000");

        // Top padding equals the status bar height, keeping toolbar content below it, with 16dp on
        // the left and right.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mToolbar.setPadding(SizeUtils.dp2px(getContext(), 16), getStatusBarHeight(), SizeUtils.dp2px(getContext(), 16), 0);
        }

        // Cached user info; it may be null before any login, and both refreshUserInfo and initMenu
        // cope with that.
        userInfo = tools.getUserInfo();
        refreshUserInfo();

        adapter = new AccountAdapter();
        adapter.setOnItemChildClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        initMenu();
    }

    //用来计算系统状态栏的高度
    public int getStatusBarHeight() {
        int statusBarHeight = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * Reloads on every resume while logged in, so changes made on screens opened from here show up
     * when the user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();

        if(BaseApp.isLoggedIn()) {
            ((MenuPresenter) presenter).loadUserInfo(BaseApp.getToken());
        }
    }

    /**
     * Static helper that decodes the tab's unselected icon from resources each time it is called.
     */
    public static Bitmap getNormalIcon(Context mContext) {
        return BitmapFactory.decodeResource(mContext.getResources(), R.drawable.wd_nor);
    }

    /**
     * Static helper that decodes the tab's selected icon from resources.
     */
    public static Bitmap getSelectedIcon(Context mContext) {
        return BitmapFactory.decodeResource(mContext.getResources(), R.drawable.wd_sele);
    }

    /**
     * The tab title depends on login state at call time, so callers need to ask again after login
     * or logout to get the right text.
     */
    public static CharSequence getTabTitle(Context context) {
        return context.getString(BaseApp.isLoggedIn() ? R.string.main_tab_me : R.string.main_tab_me2);
    }

    /**
     * Builds the message from the optional size and changelog. For example, size "12M" with log
     * "fixes" gives "新版本大小：12M" followed by a blank line and "fixes". If both are empty, the
     * message is empty. The dialog cannot be cancelled, so the user must press a button.
     */
    private void showUpdateDialog(UpdateAppBean updateInfo, UpdateAppManager downloader, String title, String Updateflag) {
        String targetSize = updateInfo.getTargetSize();
        String updateLog = updateInfo.getUpdateLog();

        String msg = "";

        if (!TextUtils.isEmpty(targetSize)) {
            msg = "新版本大小：" + targetSize + "\n\n";
        }

        if (!TextUtils.isEmpty(updateLog)) {
            msg += updateLog;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(title)
                .setMessage(msg)
                .setPositiveButton("升级", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //点击更新
                        downloader.download(new DownloadService.DownloadCallback() {
                            @Override
                            public void onStart() {
                                // Casts the context to Activity, so the fragment must be attached
                                // to an Activity for this to work.
                                HProgressDialogUtils.showHorizontalProgressDialog((Activity) getContext(),
                                        "下载进度", false);
                            }

                            @Override
                            public void onProgress(float progress, long totalSize) {
                                // Treats progress as a fraction, so 0.456 is shown as 46.
                                HProgressDialogUtils.setProgress(Math.round(progress * 100));
                            }

                            @Override
                            public void setMax(long total) {
                            }

                            @Override
                            public boolean onFinish(File file) {
                                // Closes the progress dialog once the file is finished.
                                HProgressDialogUtils.cancel();
                                return true;
                            }

                            @Override
                            public void onError(String msg) {
                                // Shows the download error text and also closes the progress
                                // dialog so it does not stay open.
                                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                                HProgressDialogUtils.cancel();
                            }

                        });

                        // Dismissed right after the download starts; from here on only the
                        // progress dialog remains.
                        dialog.dismiss();
                    }
                });
        //非强制升级时可暂不升级
        if (Updateflag.equals("0")) builder.setNegativeButton("暂不升级", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //点击暂不升级
                dialog.dismiss();
            }
        });
        builder.setCancelable(false)
                .create()
                .show();
    }

    /**
     * Does nothing when userInfo is null, so the header keeps its layout defaults until data
     * arrives.
     */
    private void refreshUserInfo() {

        if (userInfo != null) {
            GlideUtil.loadImage(iv_head, userInfo.getFace());
            tv_id.setText(userInfo.getNickname());
            tv_shop.setText(userInfo.getAccount_name());
            tv_balance.setText(userInfo.getMoney() + "元");
            tv_integral.setText(userInfo.getIntegral());
            tv_storage.setText(userInfo.getSpace_size() + "G");
            tv_surpluse.setText(userInfo.getUser_space_size() + "G");
            // Maps the license status: -2 is shown as rejected, -1 as under review, 0 as not
            // certified, and any other value, for example 1, as certified.
            tv_identify.setText(
                    (userInfo.getIs_degree_license() == -2) ? "拒绝通过" :
                            (userInfo.getIs_degree_license() == -1) ? "审核中" :
                                    (userInfo.getIs_degree_license() == 0) ? "未认证" : "已认证");
        }
    }

    /**
     * Builds six items with types 1 through 6 in order; only type 2 carries an AuthInfo, which the
     * adapter can use for the auth status.
     */
    private void initMenu() {
        menuItems = new ArrayList<>();

        // The loop runs for i = 1 to 6, and each i also becomes the item's view type.
        for (int i = 1; i < 7; i++) {
            AccountItem item = new AccountItem();

            //第2项需要设置认证状态
            if (i == 2) {
                AccountItem.AuthInfo info = new AccountItem.AuthInfo();
                // Without user info the status falls back to 0, the same code refreshUserInfo
                // shows as not certified.
                if (userInfo != null) {
                    info.setStatus(userInfo.getIs_degree_license());
                } else {
                    info.setStatus(0);
                }

                item.setInfo(info);
            }

            item.setItemType(i);
            menuItems.add(item);
        }

        adapter.setData(menuItems);
    }

    /**
     * One handler for every bound header view; a view whose id has no matching case does nothing.
     */
    @OnClick({R.id.rl_head, R.id.ll_balance, R.id.iv_qr, R.id.iv_arrow_right, R.id.ll_surpluse, R.id.ll_integrale
            , R.id.ll_storage, R.id.tv_update_now, R.id.iv_msg, R.id.iv_sign, R.id.iv_add, 2131756778, 2131756777, 2131756779})
    void onHearderClick(View v) {
        switch (v.getId()) {
            case R.id.rl_head:
                //个人空间或者商铺空间Tab
                if (getActivity() instanceof BaseActivity) {
                    PersonalSpaceActivity.launchByUserIdWithTab(v.getContext()
                            , BaseApp.getEffectiveAccountType(), BaseApp.getUserId(), "商品");
                }
                break;
            case R.id.ll_balance:
                BalanceActivity.start(getActivity());
                break;
            case R.id.iv_qr:
                //二维码界面
                tools.startIntentActivity(getContext(), MyBusinessCardActivity.class, null);
                break;
            case R.id.iv_arrow_right:
                tools.startIntentActivity(getContext(), MyUserInfoActivity.class, null);
                break;
            // Both the remaining-space entry and the storage entry open MemberActivity with 2,
            // while "upgrade now" opens it with 1.
            case R.id.ll_surpluse:
                MemberActivity.start(getActivity(), 2);
                break;
            case R.id.ll_integrale:
                //购物积分
                tools.startIntentActivity(getContext(), CheckIntegralActivity.class, null);
                break;
            case R.id.ll_storage:
                MemberActivity.start(getActivity(), 2);
                break;
            case R.id.tv_update_now:
                MemberActivity.start(getActivity(), 1);
                break;
            case R.id.iv_msg:
                tools.startIntentActivity(getContext(), MessageCenterActivity.class, null);
                break;
            case R.id.iv_sign://签到积分
                // Reads the user id from userInfo without a null check, so it expects user info to
                // be loaded already.
                MyIntegralActivity.start(getActivity(), userInfo.getUser_id());
                break;
            case R.id.iv_add://关联账号
                tools.startIntentActivity(getContext(), AccountAssociatedActivity.class, null);
                break;
        }
    }

    /**
     * Dispatches by the id of the tapped child view inside a menu item; the position argument is
     * not used.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // Logout is done in two steps: the chat client logs out first if it is connected, then
            // the server logout goes through the presenter. If the chat client is not connected,
            // the server logout runs at once.
            case R.id.iv_bottom:
                showLoading4();
                if (EMClient.getInstance().isConnected()) {
                    EMClient.getInstance().logout(true, new EMCallBack() {
                        @Override
                        public void onSuccess() {

                            // Posted through the RecyclerView so the presenter call runs on the
                            // view's UI thread, whatever thread the chat callback uses.
                            recyclerView.post(new Runnable() {
                                @Override
                                public void run() {
                                    LogUtils.debug("DEV", "环信退出登录成功");
                                    ((MenuPresenter) presenter).logout(BaseApp.getToken());
                                }
                            });
                        }

                        @Override
                        public void onProgress(int i, String s) {
                        }

                        @Override
                        public void onError(int i, String s) {
                            // On chat logout failure, the server logout is not attempted; the user
                            // gets a toast and the loading indicator is hidden.
                            recyclerView.post(new Runnable() {
                                @Override
                                public void run() {
                                    LogUtils.debug("DEV", "环信退出登录失败");
                                    ToastUtils.showToast("退出登录失败");
                                    hideLoading();
                                }
                            });
                        }
                    });
                } else {
                    ((MenuPresenter) presenter).logout(BaseApp.getToken());
                }

                break;
            case R.id.ll_about_us:
                //关于我们
                PersonalSpaceActivity.launchByShopId(getContext(), 4, "328");
                break;
            case R.id.ll_hot_line:
                // Shows the numbers as a bottom sheet with a cancel option; only a matching entry
                // starts a call.
                com.dou361.dialogui.DialogUIUtils.showBottomSheetAndCancel(getContext(), phoneNumbers, "取消", new com.dou361.dialogui.listener.DialogUIItemListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        if (text.equals("4000000000")) {
                            callPhone("4000000000");
                        }
                    }
                }).show();
                break;
            case R.id.ll_advice:
                //意见反馈
                SuggestFeedbackActivity.start(getContext());
                break;
            case R.id.ll_help:
                //帮助
                PersonalSpaceActivity.launchByShopIdWithTab(getContext(), 4, "328", "教程");
                break;
            case R.id.ll_my_order:
                //所有订单
                GoodsManageActivity.start(getContext());
                break;
            case R.id.ll_shopping://购物车
                CartListActivity.start(getContext());
                break;
            case R.id.ll_shoppinglist://订单列表
                HistoryActivity.start(getContext());
                break;
            case R.id.ll_non_pay://待支付
                HistoryActivity.startWithTab(getContext(), 0);
                break;
            case R.id.ll_waitting://待配送
                HistoryActivity.startWithTab(getContext(), 1);
                break;
            case R.id.ll_receive://待收货
                HistoryActivity.startWithTab(getContext(), 1);
                break;
            case R.id.ll_evaluation://待评价
                HistoryActivity.startWithTab(getContext(), 2);
                break;
            case R.id.ll_music:
                /*上传音乐*/
                if (userInfo.isAgreeRealName()) {
                    tools.startIntentActivity(getContext(), UploadMusicActivity.class, null);
                } else {
                    showMessageDialog("请先通过实名认证");
                }
                break;
            case R.id.ll_coupons:
                /*优惠券*/
                Intent intent = new Intent(getContext(), CouponRecordActivity.class);
                getContext().startActivity(intent);
                break;
            case R.id.ll_collection:
                //收藏
                MyErweimaActivity.start(getContext(), 1);
                break;
            case R.id.ll_fans:
                //商家粉丝
                StoreFanActivity.launch(getContext());
                break;
            case R.id.ll_intergral:
                //签到积分
                MyIntegralActivity.start(getActivity(), userInfo.getUser_id());
                break;
            case R.id.ll_link:
                //关联账号
                tools.startIntentActivity(getContext(), AccountAssociatedActivity.class, null);
                break;
            case R.id.ll_custormer:
                //联系客服
                PersonalSpaceActivity.launchByUserId(getContext(), 4, "17655");
                break;
            case R.id.ll_id:
                // Rejected (-2) and uncertified (0) users are offered a dialog leading to
                // RegisterSecondActivity. Under review (-1) with is_pay 1 opens the auth review
                // screen. Any other status shows the already-certified toast.
                if (userInfo.getIs_degree_license() == -2 || userInfo.getIs_degree_license() == 0) {
                    showDialog("去认证？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //跳转到实名认证界面
                            tools.startIntentActivity(getContext(), RegisterSecondActivity.class, null);
                            dialog.dismiss();
                        }
                    });
                } else {
                    if (userInfo.getIs_degree_license() == -1) {

                        if (userInfo.getIs_pay() == 0) {

                        } else if (userInfo.getIs_pay() == 1) {
                            QrScanResultActivity.startAuthReview(getActivity());
                        }

                    } else {
                        ToastUtils.showToast("您已经是认证会员了");
                    }
                }
                break;
            case R.id.ll_information:
                tools.startIntentActivity(getContext(), MyUserInfoActivity.class, null);
                break;
            case R.id.ll_bdb:
                // rank_level is parsed with Integer.valueOf at each comparison, so a non-numeric
                // value throws NumberFormatException. -2 and 0 open a protocol text in WebActivity
                // with type 1, -1 opens auth review, and any other level opens BenDiBangActivity.
                if (Integer.valueOf(userInfo.getRank_level()) == -2 || Integer.valueOf(userInfo.getRank_level()) == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("codedContent", "http://app.example/protocol.txt");
                    bundle.putInt("type", 1);
                    tools.startIntentActivity(getContext(), WebActivity.class, bundle);
                } else {
                    if (Integer.valueOf(userInfo.getRank_level()) == -1) {
                        QrScanResultActivity.startAuthReview(getActivity());
                    } else {
                        BenDiBangActivity.start(getActivity());
                    }
                }
                break;
            case R.id.ll_invitation:
                //邀请有礼
                tools.startIntentActivity(getContext(), MemberInviteActivity.class, null);
                break;
            case R.id.ll_background:
                //商家后台
                Web2Activity.start(getContext(), "http://api.app.example/admin.php/Index/login.html");
                break;
            case R.id.ll_management_center:
                //个人中心
                tools.startIntentActivity(getContext(), PersonalCenterActivity.class, null);
                break;
            case R.id.ll_delete:
                //清除缓存
                showLoading4();
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        FileCacheUtils.clearCache(getContext(), new Runnable() {
                            @Override
                            public void run() {
                                // The completion is posted back to the view, so hiding the loader
                                // and the toast run on the UI thread whichever thread clearCache
                                // calls back on.
                                recyclerView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideLoading4();
                                        ToastUtils.showToast("清理完成");
                                    }
                                });


                            }
                        });
                    }
                }, 300);

                break;
            case R.id.ll_version:
                //版本更新
                Map<String, String> params = new HashMap<>();
                params.put("appVersion", com.vector.update_app.utils.AppUpdateUtils.getVersionName(getContext()));


                new UpdateAppManager.Builder()
                        .setActivity((Activity) getContext())
                        .setHttpManager(new OkGoUpdateHttpUtil())
                        .setUpdateUrl("https://api.app.example/api.php/index/getApkVersion")
                        .setPost(false)
                        .setParams(params)
                        .hideDialogOnDownloading(true)
                        .setThemeColor(-21411)
                        .build()
                        .checkNewApp(new UpdateCallback() {

                            // Stays null until parseJson runs; noNewApp uses that to tell a failed
                            // request ("网络异常") from an up-to-date app ("已是最新版本").
                            private UpdateAppBean updateInfo;

                            @Override
                            protected UpdateAppBean parseJson(String json) {

                                // Created even when json is null, so a null response body still
                                // counts as "latest" in noNewApp instead of a network error.
                                updateInfo = new UpdateAppBean();

                                if (json != null) {
                                    Gson gson = new Gson();

                                    Type type = new TypeToken<VersionBean>() {
                                    }.getType();

                                    VersionBean bean = gson.fromJson(json, type);
                                    // Stored in the fragment field so hasNewApp can pass it to the
                                    // dialog later.
                                    versionTitle = bean.getData().getTitle();

                                    //有更新
                                    String hasUpdate = "No";

                                    // Only a parsed version code above 164 marks an update: "165"
                                    // gives "Yes", and "164" gives "No".
                                    if (StringUtils.convert2Int(bean.getData().getVer_code(), 164) > 164) {
                                        hasUpdate = "Yes";
                                    }
                                    updateInfo.setUpdate(hasUpdate)
                                            .setNewVersion(bean.getData().getVer_code())
                                            .setApkFileUrl(bean.getData().getUrl())
                                            .setUpdateLog(bean.getData().getContent());

                                    // With updateFlag at "1", constraint is always set to true
                                    // here.
                                    if (updateFlag.equals("0")) {
                                        updateInfo.setConstraint(false);
                                    } else {
                                        updateInfo.setConstraint(true);
                                    }

                                }

                                return updateInfo;
                            }

                            @Override
                            protected void hasNewApp(UpdateAppBean updateInfo, UpdateAppManager downloader) {
                                // 存在新版本
                                // 自定义提示对话框
                                showUpdateDialog(updateInfo, downloader, versionTitle, updateFlag);
                            }

                            @Override
                            public void onBefore() {
                            }

                            @Override
                            public void onAfter() {
                            }

                            @Override
                            public void noNewApp() {
                                if (updateInfo == null) {
                                    Toast.makeText(getContext(), "网络异常", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(getContext(), "已是最新版本", Toast.LENGTH_SHORT).show();
                                }
                            }

                        });
                break;


        }

    }


    /**
     * Left empty; the refresh on becoming visible comes from onResume.
     */
    @Override
    protected void onVisibleAgain() {

    }

    /**
     * Clears the app session first, then posts the jump-to-home event before the logout event, so
     * listeners see them in that order.
     */
    @Override
    public void onLoggedOut() {
        BaseApp.logout();
        EventBus.getDefault().post(EventAction.JUMP_TO_HOME);
        EventBus.getDefault().post(EventAction.USER_LOGOUT);
    }

    /**
     * Stores the bean before refreshUserInfo and initMenu, since both read the field; it then asks
     * the presenter for the notice count.
     */
    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {
        this.userInfo = userInfoBean;

        refreshUserInfo();
        initMenu();

        ((MenuPresenter) presenter).loadNoticeNumber();
    }

    /**
     * Requests CALL_PHONE at runtime because ACTION_CALL dials straight away; if the permission is
     * denied, a toast asks the user to enable it.
     */
    public void callPhone(final String phone) {
        permissions.request(new String[]{Manifest.permission.CALL_PHONE}).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    // Builds a tel: URI from the number exactly as passed in.
                    Uri data = Uri.parse("tel:" + phone);
                    intent.setData(data);
                    startActivity(intent);
                } else {
                    ToastUtils.showToast("请打开拔打电话权限");

                }
            }
        });
    }

    /**
     * Maps the contract's loading hook onto the base fragment's showLoading4 indicator.
     */
    @Override
    public void showLoading() {
        showLoading4();
    }

    @Override
    public void hideLoading() {
        hideLoading4();
    }

    @Override
    public void showEmpty() {

    }

    /**
     * Also hides the loading indicator, so any presenter message ends a pending spinner, such as
     * the one shown at logout.
     */
    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
        hideLoading4();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the "login" subscription registered in initView, so login events no longer reach
        // this destroyed fragment.
        RxBus.getInstance().unRegister("login");
    }
}
