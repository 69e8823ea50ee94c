/*
 * Shows the signed-in user's account page: a swipe-to-refresh ListView whose menu rows come from
 * MenuPresenter, with a user-info header and a logout footer inflated by hand. User data arrives
 * in two ways: onResume reads the locally stored copy from tools, and a pull or a return to the
 * page asks the presenter to reload, which comes back through showUserInfo; both paths end in
 * bindUserInfo. Header clicks route through onClick, and several of them first check the user's
 * verification state. EventBus events update the launcher badge or the message count, or trigger a
 * refresh, and logout signs out of the IM client before the presenter's logout.
 */
package com.zenlavik.bdw.biz.main.fragments;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.activity.MemberActivity;
import com.zenlavik.bdw.activity.My.AccountAssociatedActivity;
import com.zenlavik.bdw.activity.My.CheckIntegralActivity;
import com.zenlavik.bdw.activity.My.MemberInviteActivity;
import com.zenlavik.bdw.activity.My.MessageCenterActivity;
import com.zenlavik.bdw.activity.My.MyBusinessCardActivity;
import com.zenlavik.bdw.activity.My.MyUserInfoActivity;
import com.zenlavik.bdw.activity.My.PersonalCenterActivity;
import com.zenlavik.bdw.activity.My.UploadMusicActivity;
import com.zenlavik.bdw.activity.My.bendibang.BenDiBangActivity;
import com.zenlavik.bdw.activity.RegisterSecondActivity;
import com.zenlavik.bdw.activity.WebActivity;
import com.zenlavik.bdw.adapter.My.MyListAdapter;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.base.base.BasePresenterLazyLoadFragment;
import com.zenlavik.bdw.base.base.mvp.Detachable;
import com.zenlavik.bdw.bean.UserInfoBean;
import com.zenlavik.bdw.biz.main.fragments.integral.MyIntegralActivity;
import com.zenlavik.bdw.biz.main.fragments.union.BalanceActivity;
import com.zenlavik.bdw.biz.personalspace.space.PersonalSpaceActivity;
import com.zenlavik.bdw.contract.UserInfoContract;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.event.MessageEvent;
import com.zenlavik.bdw.picker.AccountHelpPopup;
import com.zenlavik.bdw.presenter.MenuPresenter;
import com.zenlavik.bdw.scan.QrScanResultActivity;
import com.zenlavik.bdw.tools.GlideUtil;
import com.zenlavik.bdw.tools.LogUtils;
import com.zenlavik.bdw.tools.MainStatusBarUtils;
import com.zenlavik.bdw.tools.ToastUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import me.leolin.shortcutbadger.ShortcutBadger;

import java.util.regex.Pattern;

public class AccountFragment extends BasePresenterLazyLoadFragment implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, UserInfoContract.UserInfoView, AccountHelpPopup.AccountHelpListener {
    //----------------XML----------------
    @BindView(R.id.account_container)
    LinearLayout accountContainer;
    @BindView(R.id.im_back)
    ImageView im_back;
    @BindView(R.id.lv_my_list)
    ListView lvMyList;
    @BindView(R.id.pull_to_refresh_list)
    SwipeRefreshLayout pull_to_refresh_list;
    @BindView(R.id.toolbar_right_icon)
    ImageView toolbarRightIcon;
    @BindView(R.id.toolbar_img_message)
    ImageView toolbarImgMessage;

    //----------------成员变量----------------
    TextView tipNicknameText, nicknameText, integralText, moneyText, spaceTotalText, spaceLastText;
    ImageView avatarImage, vipImage, qrCodeImage;
    LinearLayout selectItemLayout, dataGroupLayout, realNameLayout, joinBdbLayout,
            vipLayout, spaceLayout, discountsLayout
            , musicLayout, avatarLayout, personalDataLayout,memberInviteLayout;
    RelativeLayout integralLayout, balanceLayout,personalCenterLayout;
    MyListAdapter listAdapter;
    /**
     * Starts as an empty bean, so header clicks have an object to query before onResume loads the
     * stored user.
     */
    UserInfoBean userInfo = new UserInfoBean();
    TextView logoutText;
    View userInfoView, logoutView;
    /**
     * Last unread count parsed from a digits-only event message and pushed to the launcher icon
     * badge.
     */
    private int badgeCount = 0;

    @Override
    public Detachable createPresenter() {
        // The presenter is always a MenuPresenter, which is why the code below casts presenter to
        // that type.
        return buildPresenter();
    }

    @Override
    protected int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_account;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        /// 5.0以上手机设置状态栏预留空间，进入沉浸状态
        if (MainStatusBarUtils.isSdkAbove21()) {
            // Offsets the content by the status bar height on API 21 and up, so it is not drawn
            // under the bar.
            accountContainer.setPadding(0, BaseApp.getStatusBarHeight(), 0, 0);
        }
        // The presenter fills the adapter with menu rows before the adapter is attached to the
        // list.
        listAdapter = new MyListAdapter(getContext());
        ((MenuPresenter) presenter).buildMenu(listAdapter);

        // Header and footer are inflated without a parent, so their child views are looked up on
        // them by hand rather than through the bound fields.
        userInfoView = View.inflate(getContext(), R.layout.include_my_user_info, null);
        logoutView = View.inflate(getContext(), R.layout.include_logout, null);

        dataGroupLayout = (LinearLayout) userInfoView.findViewById(R.id.layout_data_group);
        selectItemLayout = (LinearLayout) userInfoView.findViewById(R.id.layout_select_item);
        realNameLayout = (LinearLayout) userInfoView.findViewById(R.id.layout_real_name_authentication);
        joinBdbLayout = (LinearLayout) userInfoView.findViewById(R.id.layout_join_bdb);
        vipLayout = (LinearLayout) userInfoView.findViewById(R.id.layout_vip);
        spaceLayout = (LinearLayout) userInfoView.findViewById(R.id.layout_space);
        discountsLayout = (LinearLayout) userInfoView.findViewById(R.id.layout_discounts);
        personalDataLayout = (LinearLayout) userInfoView.findViewById(R.id.layout_personal_data);
        musicLayout = (LinearLayout) userInfoView.findViewById(R.id.layout_my_music);
        memberInviteLayout = (LinearLayout) userInfoView.findViewById(R.id.layout_member_invite);
        avatarLayout = (LinearLayout) userInfoView.findViewById(R.id.layout_avatar);

        integralLayout = (RelativeLayout) userInfoView.findViewById(R.id.rl_my_integral);
        balanceLayout = (RelativeLayout) userInfoView.findViewById(R.id.rl_my_balance);
        personalCenterLayout = (RelativeLayout) userInfoView.findViewById(R.id.rl_my_personal_center);

        tipNicknameText = (TextView) userInfoView.findViewById(R.id.tv_tip_nickname);

        nicknameText = (TextView) userInfoView.findViewById(R.id.tv_nickname);
        integralText = (TextView) userInfoView.findViewById(R.id.tv_my_sec_integral);
        moneyText = (TextView) userInfoView.findViewById(R.id.tv_my_sec_money);
        spaceTotalText = (TextView) userInfoView.findViewById(R.id.tv_space_total);
        spaceLastText = (TextView) userInfoView.findViewById(R.id.tv_space_last);

        qrCodeImage = (ImageView) userInfoView.findViewById(R.id.img_my_erweima);
        avatarImage = (ImageView) userInfoView.findViewById(R.id.iv_my_user_avatar);
        vipImage = (ImageView) userInfoView.findViewById(R.id.iv_isVip);

        logoutText = (TextView) logoutView.findViewById(R.id.layout_logout);

        // Header and footer are added before setAdapter; older ListView versions throw if a header
        // is added after the adapter is set.
        lvMyList.addHeaderView(userInfoView);
        lvMyList.addFooterView(logoutView);
        lvMyList.setAdapter(listAdapter);
        realNameLayout.setOnClickListener(this);
        joinBdbLayout.setOnClickListener(this);
        vipLayout.setOnClickListener(this);
        spaceLayout.setOnClickListener(this);
        discountsLayout.setOnClickListener(this);
        pull_to_refresh_list.setOnRefreshListener(this);
        personalDataLayout.setOnClickListener(this);
        musicLayout.setOnClickListener(this);
        memberInviteLayout.setOnClickListener(this);
        avatarLayout.setOnClickListener(this);
        balanceLayout.setOnClickListener(this);
        personalCenterLayout.setOnClickListener(this);
        qrCodeImage.setOnClickListener(this);
        tipNicknameText.setOnClickListener(this);
        logoutText.setOnClickListener(this);
        integralLayout.setOnClickListener(this);
        // Both header sections are forced visible, whatever the layout file sets.
        dataGroupLayout.setVisibility(View.VISIBLE);
        selectItemLayout.setVisibility(View.VISIBLE);

        //带 back_mine 参数进入时显示返回按钮
        if (getArguments() != null) {
            // Only a caller that passes Mine = back_mine in the arguments gets the back arrow,
            // which then pops the fragment manager's back stack.
            if ("back_mine".equals(getArguments().getString("Mine"))) {
                im_back.setVisibility(View.VISIBLE);
                im_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getFragmentManager().popBackStack();
                    }
                });
            }
        }

    }

    /**
     * The VIP mark is shown for VIP users and hidden for everyone else. Money gets ""
     * appended so setText gets text rather than a resource id.
     */
    private void bindUserInfo() {
        if (userInfo != null) {
            if (userInfo.getIs_vip() == 1) {
                vipImage.setVisibility(View.VISIBLE);
            } else {
                vipImage.setVisibility(View.GONE);
            }
            GlideUtil.loadImage(avatarImage, userInfo.getFace());
            nicknameText.setText(userInfo.getNickname());
            integralText.setText(userInfo.getIntegral());
            moneyText.setText(userInfo.getMoney() + "");
            spaceTotalText.setText(userInfo.getSpace_size());
            spaceLastText.setText(userInfo.getRemainSpaceSize());
            tipNicknameText.setText(userInfo.getRankName());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.debug("app", "accountFragment的onResume");
        // Re-reads the stored user on every resume, so changes made on other screens show without
        // waiting for a refresh.
        userInfo = tools.getUserInfo();
        bindUserInfo();
        ((MenuPresenter) presenter).updateMessageCount(listAdapter);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMainThreadEvent(MessageEvent event) {
        // Messages other than UPDATE_HEADER1 that consist only of digits are unread counts, e.g.
        // "12" sets the badge to 12. A digit string too large for an int, such as "99999999999",
        // throws NumberFormatException and the badge keeps its old value.
        if (!event.msg.equals(EventAction.UPDATE_HEADER1)) {
            if (Pattern.compile("[0-9]+").matcher(event.msg).matches()) {
                try {
                    badgeCount = Integer.parseInt(event.msg);
                } catch (NumberFormatException e) {
                    return;
                }
                setBadgeCount(badgeCount);
            }
        }
    }

    private void setBadgeCount(int count) {
        // ShortcutBadger puts the count on the launcher icon; the context comes from a header
        // view.
        ShortcutBadger.applyCount(tipNicknameText.getContext(), count);
    }


    @Override
    public void onRefresh() {
        // The spinner stays on until showUserInfo turns it off.
        pull_to_refresh_list.setRefreshing(true);
        ((MenuPresenter) presenter).loadUserInfo(BaseApp.getToken());
    }

    /**
     * Runs on the first lazy load, so menu row clicks are wired once the fragment is first shown.
     */
    @Override
    protected void loadData() {
        ((MenuPresenter) presenter).bindMenuClick(lvMyList);
    }

    /**
     * Each return to this page repeats the pull-to-refresh reload through the presenter.
     */
    @Override
    protected void onVisibleAgain() {
        onRefresh();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.img_my_erweima:
                // The QR card, VIP, space and music entries all require isAgreeRealName; otherwise
                // a message dialog is shown.
                if (userInfo.isAgreeRealName()) {
                    tools.startIntentActivity(getContext(), MyBusinessCardActivity.class, null);
                } else
                    showMessageDialog("请先通过实名认证");
                break;
            case R.id.layout_real_name_authentication:
                // For verification state -2 or 0 this opens the second registration step. For -1
                // it opens the review screen only if is_pay is 1 and otherwise does nothing. Any
                // other value only shows a toast.
                if (userInfo.getIs_degree_license() == -2 || userInfo.getIs_degree_license() == 0) {
                    tools.startIntentActivity(getContext(), RegisterSecondActivity.class, null);
                } else if (userInfo.getIs_degree_license() == -1) {
                    if (userInfo.getIs_pay() == 1) {
                        QrScanResultActivity.startAuthReview(getActivity());
                    }


                } else {
                    ToastUtils.showToast("您已经是认证会员了");
                }

                break;
            case R.id.layout_join_bdb:
                // Rank level -2 or 0 opens the protocol page in WebActivity with type 1, -1 opens
                // the review screen, and any other level opens BenDiBangActivity.
                if (Integer.valueOf(userInfo.getRank_level()) == -2|| Integer.valueOf(userInfo.getRank_level()) == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("codedContent", "http://site.example/protocol.txt");
                    bundle.putInt("type", 1);
                    tools.startIntentActivity(getContext(), WebActivity.class, bundle);
                } else if (Integer.valueOf(userInfo.getRank_level()) == -1) {
                    QrScanResultActivity.startAuthReview(getActivity());
                } else {
                    BenDiBangActivity.start(getActivity());
                }
                break;
            case R.id.layout_vip:
                if (userInfo.isAgreeRealName()) {
                    MemberActivity.start(getActivity(), 1);
                } else
                    showMessageDialog("请先通过实名认证");
                break;
            case R.id.layout_space:
                if (userInfo.isAgreeRealName()) {
                    MemberActivity.start(getActivity(), 2);
                } else
                    showMessageDialog("请先通过实名认证");
                break;
            case R.id.layout_personal_data:
                tools.startIntentActivity(getContext(), MyUserInfoActivity.class, null);
                break;
            case R.id.layout_discounts:
                MyIntegralActivity.start(getActivity(), userInfo.getUser_id());
                break;
            case R.id.layout_avatar:
                // Opens the user's own space on a named tab, but only when the host activity is a
                // BaseActivity.
                if(getActivity() instanceof BaseActivity)
                    PersonalSpaceActivity.launchByUserIdWithTab(
                            v.getContext(), BaseApp.getEffectiveAccountType(), BaseApp.getUserId(), "商品");
                break;
            case R.id.layout_my_music:
                if (userInfo.isAgreeRealName()) {
                    tools.startIntentActivity(getContext(), UploadMusicActivity.class, null);
                } else
                    showMessageDialog("请先通过实名认证");
                break;
            case R.id.layout_logout:
                // The IM error path hides this loading indicator again; the success path leaves it
                // to the presenter's logout.
                showLoading4();
                // When the IM client is connected it is logged out first, and the app logout runs
                // only after IM logout succeeds, so a failed IM logout leaves the user signed in.
                if (EMClient.getInstance().isConnected()) {
                    EMClient.getInstance().logout(true, new EMCallBack() {
                        @Override
                        public void onSuccess() {
                            // Work is posted to the view's message queue so the presenter call and
                            // the UI updates run on the main thread.
                            accountContainer.post(new Runnable() {
                                @Override
                                public void run() {
                                    LogUtils.debug("DEV", "环信退出登录成功");
                                    ((MenuPresenter) presenter).logout(BaseApp.getToken());
                                }
                            });
                        }

                        @Override
                        public void onProgress(int progress, String status) {

                        }

                        @Override
                        public void onError(int code, String message) {
                            accountContainer.post(new Runnable() {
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
            case R.id.layout_member_invite:
                tools.startIntentActivity(getContext(), MemberInviteActivity.class, null);
                break;
            case R.id.rl_my_integral:
                tools.startIntentActivity(getContext(), CheckIntegralActivity.class, null);
                break;

            case R.id.rl_my_balance:
                BalanceActivity.start(getActivity());
                break;
            case R.id.rl_my_personal_center:
                tools.startIntentActivity(getContext(), PersonalCenterActivity.class, null);
                break;
        }
    }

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

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onLoggedOut() {
        /**清除信息*/
        BaseApp.logout();
        // Local state is cleared first, then JUMP_TO_HOME and USER_LOGOUT are posted in that
        // order.
        EventBus.getDefault().post(EventAction.JUMP_TO_HOME);
        EventBus.getDefault().post(EventAction.USER_LOGOUT);
    }

    @Override
    public void showUserInfo(UserInfoBean infoBean) {
        // Ends the spinner started in onRefresh, replaces the user bean and rebinds it. The notice
        // count is fetched only after a successful user load.
        pull_to_refresh_list.setRefreshing(false);
        ToastUtils.showToast("刷新成功");
        userInfo = infoBean;
        bindUserInfo();
        ((MenuPresenter) presenter).loadNoticeNumber();
    }

    public MenuPresenter buildPresenter() {
        return new MenuPresenter(this, getContext());
    }

    @OnClick({R.id.toolbar_right_icon, R.id.toolbar_img_message, R.id.im_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right_icon:
                // The help popup is built on the first tap and reused afterwards.
                if (toolbarMenu == null) {
                    toolbarMenu = new AccountHelpPopup(getActivity());
                    toolbarMenu.setOnItemClickListener(this);
                }
                toolbarMenu.showBelow(view);
                break;
            case R.id.im_back://返回按钮
                break;
            //消息
            default:
                // Only toolbar_img_message reaches the default branch, since it is the one bound
                // id without its own case; it opens the message center.
                tools.startIntentActivity(getContext(), MessageCenterActivity.class, null);
                break;
        }
    }

    //----------------帮助按钮处理----------------
    private AccountHelpPopup toolbarMenu;

    @Override
    public void onAccountSettingsClick() {
        tools.startIntentActivity(getContext(), AccountAssociatedActivity.class, null);
    }

    @Override
    protected void onUserLogin() {
        super.onUserLogin();
        // After a login the list scrolls back to its header.
        lvMyList.smoothScrollToPosition(0);
    }

    @Override
    @Subscribe
    public void onStringCodeEvent(String code) {
        // IM_MESSAGE_COUNT_CHANGE recomputes the menu's message count, and a WeChat payment
        // success code reloads user info through onVisibleAgain.
        if(EventAction.IM_MESSAGE_COUNT_CHANGE.equals(code)) {
            ((MenuPresenter) presenter).updateMessageCount(listAdapter);
        } else if (TextUtils.equals(code, "wechat_pay_succeed")) {
            onVisibleAgain();
        }
    }
}
