/*
 * Shows the signed-in user's business card. onInitViews sets the title and the fixed text, and
 * onResume rereads the user info so that name, phone and avatar are refreshed each time the page
 * comes to the foreground. When the user has a shop, a QR code of the shop's share link is
 * generated at the size of the image view.
 */
package com.zenlavik.bdw.activity.My;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.bean.UserInfoBean;
import com.zenlavik.bdw.tools.ErweimaUtils;
import com.zenlavik.bdw.tools.RichTextUtils;

/**
 * <pre>
 *     desc   : 我的名片
 * </pre>
 */
public class MyBusinessCardActivity extends BaseActivity {
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.img_erweima)
    ImageView imgErweima;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ambc_tv_bdw)
    TextView tvBdw;
    @BindView(R.id.ambc_tv_info)
    TextView tvInfo;
    private UserInfoBean userInfo;
    /**
     * Regenerated on each resume while a shop exists.
     */
    private Bitmap erweimaBitmap;

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_my_business_card;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitleResWithIcon(R.id.toolbar, R.string.main_account_business_card, false);

        RichTextUtils.themeColorRichText(tvBdw);
        tvInfo.setText("打通线上线下-推广简单-赚钱轻松\n" +
                " 拥抱互联网-成本减N成-业绩增N倍\n" +
                "大众创业-万众创新-就用<乐享圈>\n" +
                "地方经济-民生和社会就业的平台\n" +
                "网络教育-人才强市战略互动平台");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Read on every resume rather than once, so changes made elsewhere show when this page
        // returns.
        userInfo = globalTools.getUserInfo();

        // Falls back to the nickname when the real name is null or empty.
        tvNickname.setText(!TextUtils.isEmpty(userInfo.getReal_name()) ? userInfo.getReal_name() : userInfo.getNickname());
        tvPhone.setText(userInfo.getMobile());
        // If the avatar fails to load, the default avatar drawable is shown.
        RequestOptions options = new RequestOptions()
                .error(R.drawable.wd_mrtx);
        Glide.with(activity)
                .load(userInfo.getFace())
                .apply(options)
                .into(imgAvatar);

        if (BaseApp.hasShop()) {
            // Posted so that it runs after the view has been measured; getMeasuredWidth and
            // getMeasuredHeight then give its real size for the bitmap rather than zero.
            imgErweima.post(new Runnable() {
                @Override
                public void run() {
                    erweimaBitmap = ErweimaUtils.generateBitmap("http://data.citymarket.example/index.php/home/ShareGoods/goods_list/shop_id/" + BaseApp.getShopId(), imgErweima.getMeasuredWidth(), imgErweima.getMeasuredHeight());
                    imgErweima.setImageBitmap(erweimaBitmap);
                }
            });
        }
    }
}
