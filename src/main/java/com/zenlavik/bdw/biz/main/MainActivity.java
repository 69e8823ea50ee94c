package com.zenlavik.bdw.biz.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;

import com.hyphenate.chat.EMClient;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.bean.coupon.CouponBean;
import com.zenlavik.bdw.biz.main.adapters.MainFragmentPagerAdapter;
import com.zenlavik.bdw.dialog.CouponDialog;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.event.MessageEvent;
import com.zenlavik.bdw.tasks.CouponTipManager;
import com.zenlavik.bdw.tasks.JPushTagManager;
import com.zenlavik.bdw.view.GradientTabView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * The main screen: five tabs (home, shops, discover, mall, mine) in a ViewPager under a
 * GradientTabView. The jump_to_* string events switch the tab.
 */
public class MainActivity extends BaseActivity {

    private ViewPager viewPager;
    private GradientTabView tabView;
    private CouponDialog couponDialog;

    /**
     * Brings the one main screen to the front (screens above it are closed), or starts it.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_main;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        viewPager = (ViewPager) findViewById(R.id.main_view_pager);
        tabView = (GradientTabView) findViewById(R.id.main_tab_view);
        MainFragmentPagerAdapter adapter = new MainFragmentPagerAdapter(getSupportFragmentManager());
        // All five tabs stay alive, so switching back keeps each tab's state.
        viewPager.setOffscreenPageLimit(adapter.getCount() - 1);
        viewPager.setAdapter(adapter);
        tabView.setViewPager(viewPager);

        CouponTipManager.getInstance().requestCouponTip();
        JPushTagManager.getInstance().requestJPushTags();
    }

    @Override
    protected void onUserLogin() {
        // The mine tab is titled by the login state (AccountFragmentRemake.getTabTitle).
        tabView.setTabTitle(4, R.string.main_tab_me);
        // A new user gets their own coupon tip and push tags.
        CouponTipManager.getInstance().requestCouponTip();
        JPushTagManager.getInstance().requestJPushTags();
    }

    @Override
    protected void onUserLogout() {
        tabView.setTabTitle(4, R.string.main_tab_me2);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onTabEvent(String code) {
        if (EventAction.JUMP_TO_HOME.equals(code)) {
            tabView.setCurrentItem(0);
        } else if (EventAction.JUMP_TO_SHOP.equals(code)) {
            tabView.setCurrentItem(1);
        } else if (EventAction.JUMP_TO_DISCOVER.equals(code)) {
            tabView.setCurrentItem(2);
        } else if (EventAction.JUMP_TO_XH.equals(code)) {
            tabView.setCurrentItem(3);
        } else if (EventAction.JUMP_TO_ACCOUNT.equals(code)) {
            tabView.setCurrentItem(4);
        } else if (EventAction.IM_MESSAGE_COUNT_CHANGE.equals(code)) {
            tabView.setMessageCountUnread(EMClient.getInstance().chatManager().getUnreadMessageCount());
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMainEvent(MessageEvent event) {
        if (EventAction.TOKEN_INVALID.equals(event.msg)) {
            // Every open screen shows the expired-login dialog, which restarts here.
            EventBus.getDefault().post("code_token_failed");
        } else if (EventAction.JUMP_TO_PERSONAL.equals(event.msg)) {
            tabView.setCurrentItem(4);
        } else if (EventAction.GOT_COUPON_TIP.equals(event.msg)) {
            if (couponDialog == null) {
                couponDialog = new CouponDialog(this);
            }
            couponDialog.showCoupon((CouponBean) event.data);
        }
    }
}
