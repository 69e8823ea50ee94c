/*
 * Shows whether the user's QQ, WeChat and Weibo accounts are linked, and lets the user link or
 * unlink each one. On start the presenter loads the link statuses with the app token. The result
 * comes back through showThirdInfo, which stores the bean and paints each row's label and colour.
 * A tap on a linked row opens a confirm dialog, and a tap on an unlinked row starts the
 * presenter's authorization for that platform. Confirming the dialog in bound mode asks the
 * presenter to unbind, and onBindResult reloads the statuses after a change.
 */
package com.zenlavik.bdw.activity.My;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BasePresenterActivity;
import com.zenlavik.bdw.base.base.mvp.Detachable;
import com.zenlavik.bdw.bean.My.ThirdInfoBean;
import com.zenlavik.bdw.contract.ThirdInfoContract;
import com.zenlavik.bdw.fragment.My.ZHGLPopupDialog;
import com.zenlavik.bdw.presenter.ThirdLoginPresenter;
import com.zenlavik.bdw.tools.ConastString;

/**
 * 账户关联页面
 */
public class AccountAssociatedActivity extends BasePresenterActivity implements ThirdInfoContract.ThirdInfoView {

    @BindView(R.id.tv_qq_guanlian)
    TextView tvQqGuanlian;
    @BindView(R.id.tv_weixin_guanlian)
    TextView tvWeixinGuanlian;
    @BindView(R.id.tv_weibo_guanlian)
    TextView tvWeiboGuanlian;

    /**
     * Created once and reused, so repeated taps don't build a new dialog each time.
     */
    private ZHGLPopupDialog popupDialog;
    /**
     * Null until the first showThirdInfo call; onViewClicked returns early while it is null, so
     * taps made before the load finishes do nothing.
     */
    private ThirdInfoBean thirdInfo = null;

    @Override
    protected Detachable createPresenter() {
        return createAccountPresenter();
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_account_associated;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        // Loading starts right after the toolbar is set up; the answer arrives later through
        // showThirdInfo.
        setToolbarTitleResWithIcon(R.id.toolbar, R.string.title_account_associated, false);
        ((ThirdLoginPresenter) presenter).loadThirdAccounts(BaseApp.getToken());
    }

    @OnClick({R.id.layout_qq, R.id.layout_weixin, R.id.layout_weibo})
    public void onViewClicked(View view) {
        if (thirdInfo == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.layout_qq:
                // Status "1" opens the dialog in bound mode, "0" starts authorization, and any
                // other value does nothing. Types 0/1/2 are QQ, WeChat and Weibo, as in
                // onBindResult.
                if ("1".equals(thirdInfo.getQq_status())) {//关联状态
                    showBindDialog(0, 1);
                } else if ("0".equals(thirdInfo.getQq_status())) {//未关联状态
                    ((ThirdLoginPresenter) presenter).authorizePlatform(0);
                }
                break;
            case R.id.layout_weixin:
                if ("1".equals(thirdInfo.getWechat_status())) {//关联状态
                    showBindDialog(1, 1);
                } else if ("0".equals(thirdInfo.getWechat_status())) {//未关联状态
                    ((ThirdLoginPresenter) presenter).authorizePlatform(1);
                }
                break;
            case R.id.layout_weibo:
                if ("1".equals(thirdInfo.getWeibo_status())) {//关联状态
                    showBindDialog(2, 1);
                } else if ("0".equals(thirdInfo.getWeibo_status())) {//未关联状态
                    ((ThirdLoginPresenter) presenter).authorizePlatform(2);
                }
                break;
        }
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
    public void showMessage(String msg) {

    }

    @Override
    public void showThirdInfo(ThirdInfoBean thirdInfo) {
        this.thirdInfo = thirdInfo;
        // Only the exact string "1" counts as linked here, so "0", null or any other value shows
        // the unlinked text.
        tvQqGuanlian.setText("1".equals(thirdInfo.getQq_status()) ? "已关联" : "未关联");
        tvWeixinGuanlian.setText("1".equals(thirdInfo.getWechat_status()) ? "已关联" : "未关联");
        tvWeiboGuanlian.setText("1".equals(thirdInfo.getWeibo_status()) ? "已关联" : "未关联");
        // Linked rows use the grey textColor_666666 and unlinked rows use themeColor, so the
        // colour always follows the label set just above.
        tvQqGuanlian.setTextColor("1".equals(thirdInfo.getQq_status()) ?
                getResources().getColor(R.color.textColor_666666) : getResources().getColor(R.color.themeColor));
        tvWeixinGuanlian.setTextColor("1".equals(thirdInfo.getWechat_status()) ?
                getResources().getColor(R.color.textColor_666666) : getResources().getColor(R.color.themeColor));
        tvWeiboGuanlian.setTextColor("1".equals(thirdInfo.getWeibo_status()) ?
                getResources().getColor(R.color.textColor_666666) : getResources().getColor(R.color.themeColor));
    }

    /**
     * Every use of presenter in this class casts it to ThirdLoginPresenter, so an override of this
     * factory must still return one or those casts fail.
     */
    protected ThirdLoginPresenter createAccountPresenter() {
        return new ThirdLoginPresenter(this);
    }

    /**
     * 设置页面信息
     *
     * @param type       第三方类型 0->QQ;1->微信;2->微博
     * @param bindStatus 第三方绑定状态   0->未绑定;1->已绑定
     */
    @Override
    public void onBindResult(int type, int bindStatus) {
        // With bindStatus 0 the dialog opens in unbound mode; with 1 no dialog is shown. In both
        // cases loadThirdAccounts runs again so that showThirdInfo repaints the labels.
        if (bindStatus == 0) {
            showBindDialog(type, bindStatus);
        }
        ((ThirdLoginPresenter) presenter).loadThirdAccounts(BaseApp.getToken());
    }

    /**
     * type is 0 for QQ, 1 for WeChat and 2 for Weibo; isBind is passed to the dialog as "bindType"
     * and selects its mode.
     */
    private void showBindDialog(int type, int isBind) {
        if (popupDialog == null) {
            popupDialog = ZHGLPopupDialog.newInstance();
        }
        // Arguments are set only while the dialog is not attached, so a dialog that is already
        // showing keeps its earlier type and mode.
        if (!popupDialog.isAdded()) {
            Bundle bundle = new Bundle();
            bundle.putInt("thirdType", type);
            bundle.putInt("bindType", isBind);
            popupDialog.setArguments(bundle);
            // The dialog can't be cancelled, so the user must close it with its own buttons.
            popupDialog.setCancelable(false);
            popupDialog.show(getSupportFragmentManager(), "AssociatedOrNotDialog");
        }
        // The listener is replaced on every call, even when the dialog is already showing, so the
        // most recent one handles the confirm.
        popupDialog.setOnConfirmListener(new ZHGLPopupDialog.OnConfirmListener() {
            @Override
            public void onConfirm(int type2, int isBind2) {
                // Only a confirm in bound mode (isBind2 == 1) unbinds; a confirm in unbound mode
                // does nothing here. For example, type2 == 1 maps to TYPE_THIRD_WECHAT, and a type
                // outside 0..2 passes "" on unchanged.
                if (isBind2 == 1) {
                    String thirdType = type2 == 0 ? ConastString.TYPE_THIRD_QQ
                            : type2 == 1 ? ConastString.TYPE_THIRD_WECHAT
                            : type2 == 2 ? ConastString.TYPE_THIRD_WEIBO : "";
                    ((ThirdLoginPresenter) presenter).unbindAccount(BaseApp.getToken(), thirdType);
                }
            }
        });
    }
}
