/*
 * Shows the current user's local-team summary: onInitViews sets the title and requests
 * Partner/local with the user ID and the level extra, and the success callback passes the raw JSON
 * to bindBenDiInfo. bindBenDiInfo parses it and fills the avatar, the commission figures, the
 * superior's card and the subordinate counts. Until that response is parsed, the data fields stay
 * null, which is why the superior tap handler checks superior first. The other click handlers open
 * the member list for a given level or the invite screen.
 */
package com.zenlavik.bdw.activity.My.bendibang;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.activity.My.MemberInviteActivity;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.bean.UserInfoBean;
import com.zenlavik.bdw.bean.bendibang.BenDiInfoBean;
import com.zenlavik.bdw.biz.personalspace.space.PersonalSpaceActivity;
import com.zenlavik.bdw.tools.GlideLoader;
import com.zenlavik.bdw.tools.LogUtils;
import com.zenlavik.bdw.tools.StringUtils;

public class BenDiActivity extends BaseActivity {

    @BindView(R.id.sivAvatar)               ShapeImageView  avatar;
    @BindView(R.id.tvNickName)              TextView        nickName;
    @BindView(R.id.tvProfession)            TextView        profession;
    @BindView(R.id.tvPersonalKickback)      TextView        personalKickback;
    @BindView(R.id.tvTeamBonus)             TextView        teamBonus;
    @BindView(R.id.tvWaitPay)               TextView        waitPay;
    @BindView(R.id.sivYoungGangsBoss)       ShapeImageView  youngGangsBossAvatar;
    @BindView(R.id.tvSuperiorUser)          TextView        superiorUser;
    @BindView(R.id.tvSubordinateTotalNums)  TextView        subordinateTotalNums;
    @BindView(R.id.tvSubordinateBdbNums)    TextView        subordinateBdbNums;
    @BindView(R.id.tvSubordinateCertifiedMembersNums) TextView  subordinateCertifiedMembersNums;
    @BindView(R.id.tvSubordinateOrdinaryMemberNums)   TextView  subordinateOrdinaryMemberNums;

    /**
     * These hold the parsed response; superior is the one read again later, by
     * onSuperiorYoungGangsBoss.
     */
    private BenDiInfoBean benDiInfo;
    private UserInfoBean userInfo;
    private BenDiInfoBean.DataBean data;
    private BenDiInfoBean.DataBean.SuperiorBean superior;
    /**
     * The level this screen was started with, stored by loadBenDiInfo and passed on by
     * onSubordinateBdb.
     */
    private int level;

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_bendi;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitleWithIcon(R.id.toolbar, "本地帮", true);

        userInfo = globalTools.getUserInfo();

        loadBenDiInfo();
    }

    private void loadBenDiInfo() {
        // An Intent without the "level" extra yields 0, so level 0 is both a real value and the
        // default.
        level = getIntent().getIntExtra("level",0);

        LogUtils.i("userId", ":"+BaseApp.getUserId());
        // Only onSuccess is overridden, so a failed request leaves the views at their layout
        // defaults and the data fields null.
        OkGo.<String>post("https://api.partner-service.example/api.php/Partner/local")
                .params("user_id",BaseApp.getUserId())
                .params("level",level)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        bindBenDiInfo(response.body());
                    }
                });
    }

    private void bindBenDiInfo(String response){
        benDiInfo = new Gson().fromJson(response,BenDiInfoBean.class);
        data = benDiInfo.getData();
        // Kept in a field so the superior tap handler can read the account type and user ID after
        // binding.
        superior = benDiInfo.getData().getSuperior();

        GlideLoader.showImage(this,
                data.getFace(),
                R.drawable.wd_mrtx,
                R.drawable.wd_mrtx,
                avatar);

        nickName.setText(data.getLevel());
        profession.setText("行业: "+data.getCate());
        // Appending "" turns each figure into a String, so setText takes the CharSequence overload
        // rather than the int resource-ID one.
        personalKickback.setText(data.getPerson_commission()+"");
        teamBonus.setText(data.getTeam_share()+"");
        waitPay.setText(data.getWait_account()+"");

        GlideLoader.showImage(this,
                data.getSuperior().getFace(),
                R.drawable.wd_mrtx,
                R.drawable.wd_mrtx,
                youngGangsBossAvatar);

        superiorUser.setText(data.getSuperior().getRealname());

        // The total adds the two counts after StringUtils.convert2Int with 0 as its second
        // argument, while the breakdown shows the raw values; if they convert to 3 and 5, the
        // total reads 8 with 3 and 5 listed after it.
        subordinateTotalNums.setText("下级总人数工共" + (StringUtils.convert2Int(data.getSubordinate_number(), 0) + StringUtils.convert2Int(data.getE_number(), 0)) + "人, 一级" + data.getSubordinate_number() + "人" + ", 二级" + data.getE_number() + "人");
        subordinateBdbNums.setText(data.getLocal_number() + "人");
        subordinateCertifiedMembersNums.setText(data.getAuth_number() + "人");
        subordinateOrdinaryMemberNums.setText(data.getNormal_number() + "人");
    }

    @OnClick(R.id.subordinateBdbLayout)
    public void onSubordinateBdb(){
        // Passes the level from the start Intent, whereas the two handlers below pass the fixed
        // levels 1 and 0.
        AuthenticationVipActivity.startWithLevel(this,level);
    }

    @OnClick(R.id.AuthenticationMember)
    public void onAuthentication(){
        AuthenticationVipActivity.startWithLevel(this, 1);
    }

    @OnClick(R.id.OrdinaryMember)
    public void onOrdinary(){
        AuthenticationVipActivity.startWithLevel(this, 0);
    }

    @OnClick(R.id.tvQrCode)
    public void onQrCode(){
        globalTools.startIntentActivity(activity, MemberInviteActivity.class,null);
    }

    @OnClick(R.id.superiorYoungGangsBossLayout)
    public void onSuperiorYoungGangsBoss(){
        // superior is assigned only in bindBenDiInfo, so this tap does nothing until the response
        // has arrived.
        if (superior == null) {
            return;
        }
        PersonalSpaceActivity.launchByUserId(this,superior.getAccount_type(),superior.getUser_id());
    }

    /**
     * A null context is ignored. level travels as the "level" extra that loadBenDiInfo reads.
     */
    public static void start(Context context,int level){
        if (context != null){
            context.startActivity(new Intent(context,BenDiActivity.class)
                    .putExtra("level",level));
        }
    }

}
