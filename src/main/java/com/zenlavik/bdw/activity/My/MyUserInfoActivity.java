/*
 * Shows the signed-in user's profile and sends each profile row to the screen that edits it.
 * onResume rereads the user from globalTools every time the screen comes back to the foreground,
 * so edits made in the child screens show on return, and stores that user in userInfo.
 * onViewClicked then uses the stored copy for rows whose target needs current values, such as sex,
 * marriage and verification status.
 */
package com.zenlavik.bdw.activity.My;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.activity.RegisterSecondActivity;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.bean.UserInfoBean;
import com.zenlavik.bdw.biz.main.fragments.union.BankListActivity;
import com.zenlavik.bdw.biz.main.fragments.union.PasswordSetActivity;
import com.zenlavik.bdw.h5.WebActivity;
import com.zenlavik.bdw.scan.QrScanResultActivity;
import com.zenlavik.bdw.tools.RichTextUtils;

/**
 * 会员信息
 */
public class MyUserInfoActivity extends BaseActivity {

    @BindView(R.id.tv_bind_phone)
    TextView tvBindPhone;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.img_change_avatar)
    ImageView imgChangeAvatar;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_job_status)
    TextView tvJobStatus;
    @BindView(R.id.tv_info_identification)
    TextView tvInfoIdentification;
    @BindView(R.id.tv_marry)
    TextView tvMarry;
    /**
     * Set again in every onResume; when globalTools returns null, the labels keep whatever text
     * they already had.
     */
    private UserInfoBean userInfo;
    @BindView(R.id.amui_tv_hint)
    TextView tvHint;

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_my_user_info;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitleResWithIcon(R.id.toolbar, R.string.main_account_account_info, false);
        RichTextUtils.themeColorRichText(tvHint);
    }

    @Override
    protected void onResume() {
        super.onResume();
        userInfo = globalTools.getUserInfo();
        if (userInfo != null) {
            tvNickname.setText(userInfo.getNickname());
            // Only the exact empty string gets the placeholder text; a null mobile is passed to
            // setText as it is.
            String mobile = "".equals(userInfo.getMobile()) ? "未绑定手机号" : userInfo.getMobile();
            tvBindPhone.setText(mobile);
            // Status codes -2, -1, 0 and 1 each get their own label; any other value leaves the
            // previous text in place.
            if (userInfo.getIs_degree_license() == -2)
                tvInfoIdentification.setText("拒绝通过");
            else if (userInfo.getIs_degree_license() == -1)
                tvInfoIdentification.setText("审核中");
            else if (userInfo.getIs_degree_license() == 0)
                tvInfoIdentification.setText("未认证");
            else if (userInfo.getIs_degree_license() == 1)
                tvInfoIdentification.setText("已认证");
            // Only 1 shows the single label; every other value, including 0, shows the married
            // one.
            if (userInfo.getMarriage() == 1)
                tvMarry.setText("单身");
            else
                tvMarry.setText("已婚");
            // Sex values other than 1 and 2 leave the label unchanged.
            if (userInfo.getSex() == 1)
                tvSex.setText("男");
            else if (userInfo.getSex() == 2)
                tvSex.setText("女");

            // If the face image fails to load, Glide shows the default avatar drawable instead.
            RequestOptions options = new RequestOptions().error(R.drawable.wd_mrtx);
            Glide.with(activity).load(userInfo.getFace()).apply(options).into(imgChangeAvatar);

        }
    }

    @OnClick({R.id.ll_bind_phone, R.id.ll_change_pass, R.id.ll_change_avatar,
            R.id.ll_job_status, R.id.ll_job, R.id.ll_address, R.id.ll_pay_pass,
            R.id.ll_nickname, R.id.ll_sex, R.id.ll_info_identification, R.id.ll_shop_info,
            R.id.ll_marry, R.id.ll_resume, R.id.ll_bank_manage, R.id.ll_edit_music})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // MyBindPhoneActivity handles several edits, chosen by the int it receives: 1 here, 0
            // for phone binding and 3 for the avatar. The nickname row passes 2 through a Bundle
            // instead.
            case R.id.ll_change_pass: {
                //修改密码
                MyBindPhoneActivity.start(activity, 1);
                break;
            }
            case R.id.ll_bind_phone: {
                //绑定手机号
                MyBindPhoneActivity.start(activity, 0);
                break;
            }
            case R.id.ll_change_avatar: {
                //修改头像
                MyBindPhoneActivity.start(activity, 3);
                break;
            }
            // MyJobActivity is shared the same way: 2 for this row, 1 for job status, 0 for sex
            // and 3 for marriage, where the last two also pass the current value.
            case R.id.ll_job: {
                MyJobActivity.start(activity, 2);
                break;
            }
            case R.id.ll_job_status: {
                //当前状态
                MyJobActivity.start(activity, 1);
                break;
            }
            case R.id.ll_shop_info: {
                //门店信息
                MyShopDetailsActivity.start(activity);
                break;
            }
            // Branches on the status read in onResume. Rejected or unverified users go to
            // RegisterSecondActivity, users under review go to the review screen, and verified
            // users only see a message.
            case R.id.ll_info_identification: {
                //信息认证
                if (userInfo.getIs_degree_license() == -2 || userInfo.getIs_degree_license() == 0) {
                    globalTools.startIntentActivity(activity, RegisterSecondActivity.class, null);
                } else if (userInfo.getIs_degree_license() == -1) {
                    QrScanResultActivity.startAuthReview(activity);
                } else if (userInfo.getIs_degree_license() == 1) {
                    showMessage2("你已完成实名认证");
                }
                break;
            }
            case R.id.ll_address: {
                //收货地址
                globalTools.startIntentActivity(activity, MyAddressActivity.class, null);
                break;
            }
            case R.id.ll_pay_pass: {
                //支付密码
                PasswordSetActivity.start3(activity);
                break;
            }
            case R.id.ll_bank_manage: {
                BankListActivity.start(activity);
                break;
            }
            // Unlike the other MyBindPhoneActivity rows, this one passes type 2 and the nickname
            // currently shown in a Bundle, through globalTools.
            case R.id.ll_nickname: {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                bundle.putString("nickname", tvNickname.getText().toString());
                globalTools.startIntentActivity(activity, MyBindPhoneActivity.class, bundle);
                break;
            }
            case R.id.ll_sex: {
                //性别
                MyJobActivity.start(activity, 0, userInfo.getSex(), 0);
                break;
            }
            case R.id.ll_marry: {
                //婚姻状况
                MyJobActivity.start(activity, 3, userInfo.getMarriage());
                break;
            }
            // Opens a fixed web page in WebActivity rather than a native screen.
            case R.id.ll_resume: {
                //编辑在线简历
                WebActivity.start(activity, "http://www.mall.example/store/shop/rencai");
                break;
            }
            // Starts the screen with the clicked view's context instead of the activity field used
            // by the other rows.
            case R.id.ll_edit_music:
                UploadMusicActivity.start(view.getContext());
                break;
        }
    }
}
