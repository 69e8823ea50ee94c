/*
 * Shows a login screen whose two pages, password login and message login, sit in a ViewPager that
 * is kept in step with a radio group in both directions, while the toolbar's right-hand action
 * opens registration. Two intent flags, read in onInitViews and set only through the static start
 * helpers, decide what doFinish does when a page reports completion: post an update event, post a
 * jump-to-account event, or just close.
 */
package com.zenlavik.bdw.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.adapter.LoginAdapter;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.event.MessageEvent;

import de.greenrobot.event.EventBus;

public class LoginActivity extends BaseActivity {

    // 登录方式
    @BindView(R.id.rb_login_password)
    RadioButton rbLoginPassword;
    @BindView(R.id.rb_login_msg)
    RadioButton rbLoginMsg;

    @BindView(R.id.gr_login_type)
    RadioGroup grLoginType;

    // 登录
    @BindView(R.id.vp_login)
    ViewPager vpLogin;
    @BindView(R.id.welcome)
    ImageView iwelcome_img;
    private LoginAdapter pagerAdapter;

    /**
     * Read from the "extra_need_jump_to_account" extra, handed to LoginAdapter, and checked in
     * doFinish before JUMP_TO_ACCOUNT is posted.
     */
    private boolean needJumpToAccount = false;
    /**
     * Read from the "msg" extra that only startFromMsg sets; when true, every doFinish call posts
     * "update_browsing" and closes the screen.
     */
    private boolean needUpdateBrowsing = false;
    @BindView(R.id.tv_accept_secrets)
    TextView tvAcceptSecrets;
    @BindView(R.id.tv_accept_service)
    TextView tvAcceptService;

    @Override
    protected int getLayoutId2() {
        return R.layout.bendi_activity_login;
    }

    @Override
    protected void onToolbarRightTextClick() {
        super.onToolbarRightTextClick();
        // Opens registration with no extras, leaving this screen on the back stack.
        globalTools.startIntentActivity(activity, RegisterFirstActivity.class, null);
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarWithActions(R.id.toolbar, "", false,false ,"注册");
        this.needJumpToAccount = getIntent().getBooleanExtra("extra_need_jump_to_account", false);
        this.needUpdateBrowsing = getIntent().getBooleanExtra("msg", false);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        ViewGroup.LayoutParams imageParams= iwelcome_img.getLayoutParams();
        // The welcome image gets 4/15 of the screen height left over after the toolbar, e.g. (1920
        // - 120) * 4 / 15 = 480 px; multiplying before the integer division keeps the result from
        // truncating early.
        imageParams.height=(iwelcome_img.getContext().getResources().getDisplayMetrics().heightPixels- toolbar.getHeight())* 4 /15;
        iwelcome_img.setLayoutParams(imageParams);
        pagerAdapter = new LoginAdapter(getSupportFragmentManager(), this.needJumpToAccount);
        vpLogin.setAdapter(pagerAdapter);

        // The radio choice drives the page: the password button shows page 0 and the message
        // button shows page 1; any other id is ignored.
        grLoginType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_login_password:
                        vpLogin.setCurrentItem(0);
                        break;
                    case R.id.rb_login_msg:
                        vpLogin.setCurrentItem(1);
                        break;
                }
            }
        });
        vpLogin.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            // This is the reverse direction: a swipe checks the matching radio button, so the tabs
            // and the pages stay in step.
            @Override
            public void onPageSelected(int i) {
                switch (i) {
                    case 0:
                        rbLoginPassword.setChecked(true);
                        break;
                    case 1:
                        rbLoginMsg.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


    }

    @Override
    public void onBackPressed() {
        System.out.println("按下了back键   onBackPressed()");
        // Result code 100 tells a caller that used startActivityForResult that the screen was left
        // with back; the default back handling is not called.
        setResult(100);
        finish();
    }

    @Override
    public void doFinish(String string) {
        // When opened through startFromMsg, the screen closes on any code string.
        if (this.needUpdateBrowsing) {
            EventBus.getDefault().post(new MessageEvent("update_browsing"));
            finish();
        }
        // Otherwise only "close_and_jump" closes the screen, so string must be non-null here; the
        // jump event is posted first so listeners receive it before this activity finishes.
        if (string.equals("close_and_jump")) {
            if (this.needJumpToAccount) {
                EventBus.getDefault().post(EventAction.JUMP_TO_ACCOUNT);
            }
            finish();
        }
    }

    /**
     * Sets only the jump flag, so the "msg" extra is absent and needUpdateBrowsing reads false.
     */
    public static void startJumpToAccount(Context context, boolean needJumpToAccount) {
        Intent i = new Intent(context, LoginActivity.class);
        i.putExtra("extra_need_jump_to_account", needJumpToAccount);
        context.startActivity(i);
    }

    public static void start(Context context) {
        startJumpToAccount(context, false);
    }

    /**
     * Sets only the "msg" extra, so needJumpToAccount reads false and doFinish takes the
     * update-and-close path.
     */
    public static void startFromMsg(Context context, Boolean flag) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("msg", flag);
        context.startActivity(intent);
    }

}
