/*
 * Lets the user pick one of eight certification tiers and a region, then hands off the choice.
 * Tapping a tier row sets authType, and for some rows levelType, and marks one checkmark image
 * through typeSelect. A region is picked in SelectPlaceActivity and comes back through
 * onActivityResult, after which onResume asks the presenter for that area's prices and
 * showAreaPrice caches them. The next-step button turns authType and levelType into a tier name
 * and one cached price, then asks for confirmation in a dialog. Back, the toolbar navigation and
 * the skip action all finish the screen and, when register_auth_type is 1, post jump_to_home on
 * the event bus.
 */
package com.zenlavik.bdw.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BasePresenterActivity;
import com.zenlavik.bdw.base.base.mvp.Detachable;
import com.zenlavik.bdw.bean.AreaPriceBean;
import com.zenlavik.bdw.biz.main.MainActivity;
import com.zenlavik.bdw.model.AreaPriceContract2;
import com.zenlavik.bdw.presenter.AreaPricePresenter;
import com.zenlavik.bdw.tools.NetworkUtils;
import com.zenlavik.bdw.view.LoadingDialog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

/**
 * Screen for choosing a certification type and a region. Prices for the chosen area come from
 * AreaPricePresenter. Confirming either opens RegisterAuthActivity with the choice or, for
 * authType 0, registers the member for the area and opens the personal space.
 */
public class RegisterSecondActivity extends BasePresenterActivity<AreaPricePresenter> implements AreaPriceContract2.AreaPriceView {
    @BindView(R.id.img_member_select)
    ImageView imgMemberSelect;
    @BindView(R.id.img_shop_select)
    ImageView imgShopSelect;
    @BindView(R.id.img_agent_select)
    ImageView imgAgentSelect;
    @BindView(R.id.img_national_company_select)
    ImageView imgNationalCompanySelect;
    @BindView(R.id.layout_national_company)
    RelativeLayout layoutNationalCompany;
    @BindView(R.id.layout_member)
    RelativeLayout layoutMember;
    @BindView(R.id.layout_shop)
    RelativeLayout layoutShop;
    @BindView(R.id.layout_agent)
    RelativeLayout layoutAgent;
    @BindView(R.id.text_personal_Price)
    TextView TextPersonalPrice;
    @BindView(R.id.text_shop_Price)
    TextView TextShopPrice;
    @BindView(R.id.text_agent_Price)
    TextView TextAgentPrice;
    @BindView(R.id.text_national_Price)
    TextView TextNationalPrice;
    @BindView(R.id.text_personal_Price2)
    TextView TextPersonalPrice2;
    @BindView(R.id.text_shop_Price2)
    TextView TextShopPrice2;
    @BindView(R.id.text_agent_Price2)
    TextView TextAgentPrice2;
    @BindView(R.id.text_national_Price2)
    TextView TextNationalPrice2;
    @BindView(R.id.img_Member2_select)
    ImageView imgMember2Select;
    @BindView(R.id.text_Member2_Price)
    TextView TextMember2Price;
    @BindView(R.id.text_Member2_Price2)
    TextView TextMember2Price2;
    @BindView(R.id.img_Minimalism_select)
    ImageView imgMinimalismSelect;
    @BindView(R.id.text_Minimalism_Price)
    TextView TextMinimalismPrice;
    @BindView(R.id.text_Minimalism_Price2)
    TextView TextMinimalismPrice2;
    @BindView(R.id.img_Diamonds_select)
    ImageView imgDiamondsSelect;
    @BindView(R.id.text_Diamonds_Price)
    TextView TextDiamondsPrice;
    @BindView(R.id.text_Diamonds_Price2)
    TextView TextDiamondsPrice2;
    @BindView(R.id.account_container)
    LinearLayout accountContainer;
    @BindView(R.id.layout_point)
    LinearLayout layoutPoint;
    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;
    @BindView(R.id.rl_select_address)
    RelativeLayout rlSelectAddress;
    @BindView(R.id.layout_next_step)
    TextView layoutNextStep;
    @BindView(R.id.img_crown_company_select)
    ImageView imgCrownCompanySelect;
    @BindView(R.id.text_crown_Price)
    TextView TextCrownPrice;
    @BindView(R.id.text_crown_Price2)
    TextView TextCrownPrice2;

    /**
     * Null until a region comes back from SelectPlaceActivity; the ids go to the presenter and to
     * the next screen, and the names only into the dialog texts.
     */
    String provinceId;
    String cityId;
    String areaId;
    String provinceName;
    String cityName;
    String areaName;

    /**
     * Together with levelType this picks the tier name and price at the next step; it starts at 0,
     * but once onInitViews has clicked the member row it holds 1.
     */
    private int authType = 0;//类别
    private int levelType = 0;//等级


    private String typeName = null;
    /**
     * The price passed on to RegisterAuthActivity. The per-tier fields below stay 0 until
     * showAreaPrice fills them, so a confirm made before the prices load passes 0.
     */
    private int price = 0;
    private int personalPrice = 0;
    private int shopPrice = 0;
    private int agentPrice = 0;
    private int enterprisePrice = 0;

    /**
     * Created lazily on the first showLoading2 and reused afterwards.
     */
    private LoadingDialog loadingDialog2;
    private int masonryPrice = 0;
    private int crownPrice = 0;

    private int memberPrice = 0;
    private int simplePrice = 0;


    @Override
    protected AreaPricePresenter createPresenter() {
        // Delegates to newPresenter, so a subclass can supply a different presenter by overriding
        // that method alone.
        return newPresenter();
    }

    protected AreaPricePresenter newPresenter() {
        return new AreaPricePresenter(this);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.bendi_register_second;
    }

    @Override
    protected void onInitViews(@Nullable Bundle bundle) {
        // The fourth argument comes from isFromRegister, which launch sets to true only when the
        // caller is RegisterFirstActivity.
        setToolbarWithActions(R.id.toolbar, "认证类型", false, getIntent().getBooleanExtra("isFromRegister", false), "跳过").setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegisterSecondActivity.this.finish();
                // registerAuthType is read when the click happens, after onInitViews has already
                // set it below, so the order of these two statements does not matter.
                if (registerAuthType == 1) {
                    EventBus.getDefault().post("jump_to_home");
                }
            }
        });
        registerAuthType = getIntent().getIntExtra("register_auth_type", 0);
        // The programmatic click goes through onViewClicked, so the personal row becomes the
        // default with authType 1 and levelType 0.
        layoutMember.performClick();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The address view is marked selected only in onActivityResult, so the label changes only
        // after a region has been picked. Android delivers onActivityResult before onResume, so a
        // newly picked area's prices are requested right away.
        if (tvSelectAddress.isSelected()) {
            TextSelect.setText("已选择");
            TextSelect.setTextColor(Color.parseColor("#FF4500"));
        }

        // Skipped until a region is chosen; because it runs on every resume, the prices are
        // fetched again each time the screen comes back.
        if (areaId != null) {
            presenter.loadAuthMoney(areaId);
        }
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;
        // Back finishes the screen and returns false without calling the superclass; every other
        // key keeps the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            RegisterSecondActivity.this.finish();
            if (registerAuthType == 1) {
                EventBus.getDefault().post("jump_to_home");
            }
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    @Override
    protected void onToolbarRightTextClick() {
        // For register_auth_type 1 the main screen is started explicitly and the jump_to_home
        // event is also posted; any other value only finishes.
        this.finish();
        if (registerAuthType == 1) {
            MainActivity.start(this);
            EventBus.getDefault().post("jump_to_home");
        }
    }

    /**
     * Read from the launch intent in onInitViews; 1 is the only value the code treats specially.
     */
    private int registerAuthType;

    //认证类型选择
    private void typeSelect(boolean member, boolean shop, boolean agent, boolean nataioncompany, boolean Minimalism, boolean Diamonds, boolean Crowncompany, boolean Member2) {
        // Every caller passes exactly one true, so only one checkmark image is selected at a time;
        // the argument order must match these eight images.
        imgMemberSelect.setSelected(member);
        imgShopSelect.setSelected(shop);
        imgAgentSelect.setSelected(agent);
        imgNationalCompanySelect.setSelected(nataioncompany);
        imgMinimalismSelect.setSelected(Minimalism);
        imgDiamondsSelect.setSelected(Diamonds);
        imgCrownCompanySelect.setSelected(Crowncompany);
        imgMember2Select.setSelected(Member2);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 2000 with non-null data is accepted; any other return, such as a
        // cancelled picker, leaves the previous region in place.
        if (resultCode == 2000 && data != null) {
            if (SelectPlaceActivity.isSelectPlaceRequest(requestCode)) {
                provinceId = SelectPlaceActivity.getProvinceId(data);
                cityId = SelectPlaceActivity.getCityId(data);
                areaId = SelectPlaceActivity.getAreaId(data);


                provinceName = SelectPlaceActivity.getProvinceName(data);
                cityName = SelectPlaceActivity.getCityName(data);
                areaName = SelectPlaceActivity.getAreaName(data);
                tvSelectAddress.setText(SelectPlaceActivity.getProvinceName(data) + " " + SelectPlaceActivity.getCityName(data) + " " + SelectPlaceActivity.getAreaName(data));
                // This selected state is the flag that both the next-step branch and onResume read
                // to know that a region exists.
                tvSelectAddress.setSelected(true);
                //0 会员版
                // 1. 个人类
                // 2. 实体店类
                // 3. 专卖店类
                // 4. 企业类入口：
            }
        }
    }

    @SuppressWarnings("ResourceType")
    @OnClick({R.id.layout_Member2, R.id.layout_Minimalism, R.id.layout_Diamonds, R.id.layout_crown_company, R.id.layout_member, R.id.layout_shop, R.id.layout_agent, R.id.layout_next_step, R.id.layout_national_company, R.id.rl_select_address})
    public void onViewClicked(View view) {
        AlertDialog dialog;
        AlertDialog dialog1;
        switch (view.getId()) {

            case R.id.layout_next_step:
                // Returning here when no region is chosen guarantees that the names used in both
                // messages below have been set.
                if (!tvSelectAddress.isSelected()) {
                    this.globalTools.getShortToastByString("请选择地区");
                    return;
                }

                // Maps the selection to a tier. For example, the Diamonds row leaves authType 4
                // and levelType 6, which gives 隐藏版 and masonryPrice, while the national company
                // row resets levelType to 0 and falls through to 企业类 and enterprisePrice.
                if (authType == 1) {
                    if (levelType == 5) {
                        typeName = "简约版";
                        price = simplePrice;

                    } else {
                        typeName = "个人类";
                        price = personalPrice;
                    }

                } else if (authType == 2) {
                    typeName = "实体店";
                    price = shopPrice;

                } else if (authType == 3) {
                    typeName = "专卖店";
                    price = agentPrice;

                } else if (authType == 4) {
                    if (levelType == 6) {
                        typeName = "隐藏版";
                        price = masonryPrice;

                    } else if (levelType == 7) {
                        typeName = "皇冠版";
                        price = crownPrice;

                    } else {
                        typeName = "企业类";
                        price = enterprisePrice;

                    }


                } else if (authType == 0) {
                    // Only the name is set here; the member dialog below does not read price.
                    typeName = "会员版";


                }

                String message = "当前选择的是注册" + provinceName + cityName + areaName + "的" + typeName + "店铺，确认进行下一步认证";
                 // Both dialogs are built on every tap, but only one is shown, chosen by authType
                 // at the end of this branch.
                 dialog = new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage(message)
                        .setNegativeButton("重选", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // The bundle carries the whole choice to RegisterAuthActivity;
                                // "type" is always 0 here and register_auth_type is passed through
                                // unchanged.
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 0);
                                bundle.putInt("auth_type", authType);
                                bundle.putString("idProvince", provinceId);
                                bundle.putString("idCity", cityId);
                                bundle.putString("idArea", areaId);
                                bundle.putInt("price", price);
                                bundle.putInt("Level_type", levelType);
                                bundle.putString("types", typeName);
                                bundle.putInt("register_auth_type", registerAuthType);
                                globalTools.startIntentActivity(activity, RegisterAuthActivity.class, bundle);

                            }
                        })
                        .create();

                String message1 = "当前选择的是注册" + provinceName + cityName + areaName + "的" + typeName + "店铺，确认进入个人店铺";
                dialog1 = new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage(message1)
                        .setNegativeButton("重选", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // openPersonalSpace runs right after the registration request is
                                // issued, without waiting for its result.
                                presenter.memberRegister(provinceId, cityId, areaId, BaseApp.getUserId());
                                openPersonalSpace();
                            }
                        })
                        .create();

                // authType 0 is set only by the Member2 row, so only that row reaches the
                // personal-shop dialog.
                if (authType == 0) {

                    dialog1.show();
                } else {
                    dialog.show();
                }


                break;
            case R.id.rl_select_address:
                // Passes the current ids, which are null on the first pick; the choice comes back
                // through onActivityResult.
                SelectPlaceActivity.startForResult(activity,provinceId, cityId, areaId);
                break;
            case R.id.layout_Member2:
                if (!view.isSelected()) {
                    typeSelect(false, false, false, false, false, false, false, true);
                    authType = 0;

                }
                break;
            case R.id.layout_Minimalism:
                if (!view.isSelected()) {
                    typeSelect(false, false, false, false, true, false, false, false);
                    authType = 1;
                    levelType = 5;

                }
                break;
            case R.id.layout_Diamonds:
                if (!view.isSelected()) {
                    typeSelect(false, false, false, false, false, true, false, false);
                    authType = 4;
                    levelType = 6;
                }
                break;
            case R.id.layout_crown_company:
                if (!view.isSelected()) {
                    typeSelect(false, false, false, false, false, false, true, false);
                    authType = 4;
                    levelType = 7;
                }
                break;
            case R.id.layout_member:
                if (!view.isSelected()) {
                    typeSelect(true, false, false, false, false, false, false, false);
                    // Resetting levelType to 0 keeps the next step on 个人类 rather than 简约版.
                    authType = 1;
                    levelType = 0;
                }
                break;
            case R.id.layout_shop:
                if (!view.isSelected()) {
                    typeSelect(false, true, false, false, false, false, false, false);
                    authType = 2;
                }
                break;
            case R.id.layout_agent:
                if (!view.isSelected()) {
                    typeSelect(false, false, true, false, false, false, false, false);
                    authType = 3;
                }
                break;
            case R.id.layout_national_company:
                if (!view.isSelected()) {
                    typeSelect(false, false, false, true, false, false, false, false);
                    authType = 4;
                    levelType = 0;
                }
                break;
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    @Override
    public void doFinish(String message) {
        // Each of the three messages closes this screen; any other string is ignored.
        if ("auth_susseed".equals(message)) {
            RegisterSecondActivity.this.finish();
        }
        if ("jump_to_home".equals(message)) {
            RegisterSecondActivity.this.finish();
        }
        if ("auth_failed".equals(message)) {
            RegisterSecondActivity.this.finish();
        }
    }

    /**
     * isFromRegister is true only when the caller is RegisterFirstActivity itself, so launching
     * from anywhere else passes false.
     */
    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, RegisterSecondActivity.class);
        intent.putExtra("register_auth_type", type);
        intent.putExtra("isFromRegister", context instanceof RegisterFirstActivity);
        context.startActivity(intent);
    }

    @BindView(R.id.text_select)
    TextView TextSelect;

    @Override
    public void showLoading2() {
        // With no network nothing is shown, so dismissLoading may run before the dialog was ever
        // created, which is why it checks for null.
        if (NetworkUtils.isConnected(this)) {
            if (loadingDialog2 == null) {
                loadingDialog2 = LoadingDialog.createLoadingDialog(this);
            }
            // The isShowing check stops a repeated showLoading from showing the same dialog again.
            if (!loadingDialog2.isShowing())
                loadingDialog2.show();
        }

    }


    @Override
    public void dismissLoading() {
        if (loadingDialog2 != null)
            loadingDialog2.dismiss();
    }

    @Override
    public void showLoading() {
        showLoading2();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showAreaPrice(AreaPriceBean areaPriceBean) {

        // Each tier repeats the same steps: its price is put into the text view by string
        // concatenation (for example, 100 becomes "100"), cached for the next step, and both of
        // that tier's text views are made visible.
        TextPersonalPrice.setText(areaPriceBean.getPersonal_price() + "");
        personalPrice = areaPriceBean.getPersonal_price();
        TextPersonalPrice.setVisibility(View.VISIBLE);
        TextPersonalPrice2.setVisibility(View.VISIBLE);

        TextShopPrice.setText(areaPriceBean.getShop_price() + "");
        shopPrice = areaPriceBean.getShop_price();
        TextShopPrice.setVisibility(View.VISIBLE);
        TextShopPrice2.setVisibility(View.VISIBLE);

        TextAgentPrice.setText(areaPriceBean.getAgent_price() + "");
        agentPrice = areaPriceBean.getAgent_price();
        TextAgentPrice.setVisibility(View.VISIBLE);
        TextAgentPrice2.setVisibility(View.VISIBLE);

        TextNationalPrice.setText(areaPriceBean.getEnterprise_price() + "");
        enterprisePrice = areaPriceBean.getEnterprise_price();
        TextNationalPrice.setVisibility(View.VISIBLE);
        TextNationalPrice2.setVisibility(View.VISIBLE);

        TextMember2Price.setText(areaPriceBean.getMember_price() + "");
        memberPrice = areaPriceBean.getMember_price();
        TextMember2Price.setVisibility(View.VISIBLE);
        TextMember2Price2.setVisibility(View.VISIBLE);

        TextMinimalismPrice.setText(areaPriceBean.getSimple_price() + "");
        simplePrice = areaPriceBean.getSimple_price();
        TextMinimalismPrice.setVisibility(View.VISIBLE);
        TextMinimalismPrice2.setVisibility(View.VISIBLE);

        TextDiamondsPrice.setText(areaPriceBean.getMasonry_price() + "");
        masonryPrice = areaPriceBean.getMasonry_price();
        TextDiamondsPrice.setVisibility(View.VISIBLE);
        TextDiamondsPrice2.setVisibility(View.VISIBLE);

        TextCrownPrice.setText(areaPriceBean.getCrown_price() + "");
        crownPrice = areaPriceBean.getCrown_price();
        TextCrownPrice.setVisibility(View.VISIBLE);
        TextCrownPrice2.setVisibility(View.VISIBLE);


    }
}
