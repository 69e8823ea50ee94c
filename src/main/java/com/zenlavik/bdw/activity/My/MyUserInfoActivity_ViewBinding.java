/*
 * Binds MyUserInfoActivity's seven labels and one avatar image into its fields and routes clicks
 * on fifteen profile rows to its onViewClicked. Each clickable row is kept in its own field so
 * unbind can remove its listener. unbind then clears the activity's view fields and the binding's
 * own references. The constructor is marked for the UI thread and needs a source view that
 * contains every id, and unbind may be called only once.
 */
package com.zenlavik.bdw.activity.My;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class MyUserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private MyUserInfoActivity target;

    /**
     * One field for each clickable row, filled in the constructor and released in unbind.
     */
    private View viewShopInfo;
    private View viewInfoIdentification;
    private View viewBindPhone;
    private View viewAddress;
    private View viewChangePass;
    private View viewNickname;
    private View viewChangeAvatar;
    private View viewJob;
    private View viewSex;
    private View viewJobStatus;
    private View viewResume;
    private View viewMarry;
    private View viewPayPass;
    private View viewBankManage;
    private View viewEditMusic;

    @UiThread
    public MyUserInfoActivity_ViewBinding(final MyUserInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws with the field name in its message if the id is missing or has a
        // different type, so a layout change shows up when the binding is created.
        target.tvInfoIdentification = Utils.findRequiredViewAsType(source, R.id.tv_info_identification, "field 'tvInfoIdentification'", TextView.class);
        target.tvBindPhone = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone, "field 'tvBindPhone'", TextView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.imgChangeAvatar = Utils.findRequiredViewAsType(source, R.id.img_change_avatar, "field 'imgChangeAvatar'", ImageView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvJobStatus = Utils.findRequiredViewAsType(source, R.id.tv_job_status, "field 'tvJobStatus'", TextView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.amui_tv_hint, "field 'tvHint'", TextView.class);
        target.tvMarry = Utils.findRequiredViewAsType(source, R.id.tv_marry, "field 'tvMarry'", TextView.class);
        // Every row below gets its own debouncing listener that forwards to onViewClicked, where
        // the view id picks the action; rapid repeat taps are dropped, so a row does not start its
        // screen twice.
        view = Utils.findRequiredView(source, R.id.ll_shop_info, "method 'onViewClicked'");
        viewShopInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Verification row, whose action depends on the status read in onResume.
        view = Utils.findRequiredView(source, R.id.ll_info_identification, "method 'onViewClicked'");
        viewInfoIdentification = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Phone row; onViewClicked starts MyBindPhoneActivity with mode 0.
        view = Utils.findRequiredView(source, R.id.ll_bind_phone, "method 'onViewClicked'");
        viewBindPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Address row; opens MyAddressActivity through globalTools.
        view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
        viewAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Password row; starts MyBindPhoneActivity with mode 1.
        view = Utils.findRequiredView(source, R.id.ll_change_pass, "method 'onViewClicked'");
        viewChangePass = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Nickname row; passes the nickname currently shown in a Bundle.
        view = Utils.findRequiredView(source, R.id.ll_nickname, "method 'onViewClicked'");
        viewNickname = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Avatar row; starts MyBindPhoneActivity with mode 3.
        view = Utils.findRequiredView(source, R.id.ll_change_avatar, "method 'onViewClicked'");
        viewChangeAvatar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Job row; starts MyJobActivity with mode 2.
        view = Utils.findRequiredView(source, R.id.ll_job, "method 'onViewClicked'");
        viewJob = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Sex row; starts MyJobActivity with mode 0 and the stored sex value.
        view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onViewClicked'");
        viewSex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Job status row; starts MyJobActivity with mode 1.
        view = Utils.findRequiredView(source, R.id.ll_job_status, "method 'onViewClicked'");
        viewJobStatus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Resume row; opens a web page in WebActivity.
        view = Utils.findRequiredView(source, R.id.ll_resume, "method 'onViewClicked'");
        viewResume = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Marriage row; starts MyJobActivity with mode 3 and the stored marriage value.
        view = Utils.findRequiredView(source, R.id.ll_marry, "method 'onViewClicked'");
        viewMarry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Payment password row; calls PasswordSetActivity.start3.
        view = Utils.findRequiredView(source, R.id.ll_pay_pass, "method 'onViewClicked'");
        viewPayPass = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bank row; opens BankListActivity.
        view = Utils.findRequiredView(source, R.id.ll_bank_manage, "method 'onViewClicked'");
        viewBankManage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Music row; starts UploadMusicActivity with the view's context.
        view = Utils.findRequiredView(source, R.id.ll_edit_music, "method 'onViewClicked'");
        viewEditMusic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyUserInfoActivity target = this.target;
        // Guards against a second unbind, which would otherwise fail on the already-cleared row
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the binding stops referencing the activity before the fields are
        // cleared.
        this.target = null;

        // Clears all eight view fields on the activity; code that reads them after unbind gets
        // null.
        target.tvInfoIdentification = null;
        target.tvBindPhone = null;
        target.tvNickname = null;
        target.imgChangeAvatar = null;
        target.tvSex = null;
        target.tvJobStatus = null;
        target.tvHint = null;
        target.tvMarry = null;

        // Each row's listener is removed before its reference is dropped, so the row no longer
        // calls onViewClicked.
        viewShopInfo.setOnClickListener(null);
        viewShopInfo = null;
        viewInfoIdentification.setOnClickListener(null);
        viewInfoIdentification = null;
        viewBindPhone.setOnClickListener(null);
        viewBindPhone = null;
        viewAddress.setOnClickListener(null);
        viewAddress = null;
        viewChangePass.setOnClickListener(null);
        viewChangePass = null;
        viewNickname.setOnClickListener(null);
        viewNickname = null;
        viewChangeAvatar.setOnClickListener(null);
        viewChangeAvatar = null;
        viewJob.setOnClickListener(null);
        viewJob = null;
        viewSex.setOnClickListener(null);
        viewSex = null;
        viewJobStatus.setOnClickListener(null);
        viewJobStatus = null;
        viewResume.setOnClickListener(null);
        viewResume = null;
        viewMarry.setOnClickListener(null);
        viewMarry = null;
        viewPayPass.setOnClickListener(null);
        viewPayPass = null;
        viewBankManage.setOnClickListener(null);
        viewBankManage = null;
        viewEditMusic.setOnClickListener(null);
        viewEditMusic = null;
    }
}
