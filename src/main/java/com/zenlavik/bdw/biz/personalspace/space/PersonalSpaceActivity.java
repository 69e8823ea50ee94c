/*
 * Shows a shop or personal space screen. The launch helpers put the shop id, shop user id, account
 * type, its type name and the starting tab into the Intent. onCreate reads them, onInitViews
 * themes the toolbar and status bar by account type, and onStateClick asks SpacePresenter2 for the
 * shop header. showHeader then builds the ListDisplayManager, and the presenter's pages,
 * categories, ads and follow and praise results are forwarded to it. Bus events change the filters
 * in cateId, typeId, otherFlag and searchKeyword, and requestItems reads them on each reload.
 */
package com.zenlavik.bdw.biz.personalspace.space;

import am.widget.stateframelayout.StateFrameLayout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.activity.DetailsActivity;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BasePresenterActivity;
import com.zenlavik.bdw.base.base.mvp.Detachable;
import com.zenlavik.bdw.bean.ShareDetailBean;
import com.zenlavik.bdw.bean.complain.ShopCommentBean;
import com.zenlavik.bdw.bean.homepage.TabBean;
import com.zenlavik.bdw.bean.sh.ShopBean;
import com.zenlavik.bdw.bean.space.LibraryCateBean;
import com.zenlavik.bdw.bean.space.ShopHeaderBean;
import com.zenlavik.bdw.biz.publish.UploadPathUtils;
import com.zenlavik.bdw.biz.search.GetSearchKeywordActivity;
import com.zenlavik.bdw.cache.TempInfoCache;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.event.MessageEvent;
import com.zenlavik.bdw.tasks.UploadHelper;
import com.zenlavik.bdw.tools.GlobalTools;
import com.zenlavik.bdw.tools.MainStatusBarUtils;
import com.zenlavik.bdw.tools.RxBus;
import com.zenlavik.bdw.tools.ToastUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * - 个人空间
 */
public class PersonalSpaceActivity extends BasePresenterActivity implements StateFrameLayout.OnStateClickListener, ShopSpaceContract.ShopSpaceView {

    private View statusBarView;
    /**
     * Overwritten in onCreate from the Intent. launchByUserId sends an empty shop id and
     * launchByShopId an empty user id, and both values go to loadShopHeader together.
     */
    private String shopUserId = "";
    private String shopId = "";
    /**
     * Set in onInitViews from BaseApp.isSpecialAccountType(accountType). It picks the colours and
     * icons of the added tab and is passed on to the display manager.
     */
    private boolean isPersonal;
    /**
     * Null until the first showHeader, and replaced by a new instance on each later one. Most
     * callbacks here use it without a null check, so they rely on the header having loaded first.
     */
    private ListDisplayManager displayManager;
    private ShopHeaderBean headerBean;
    private String typeName;
    private String tabName;
    /**
     * pendingDeleteId and pendingDeleteTabName hold the item from confirmDelete until the dialog's
     * positive button passes them to deleteItem.
     */
    private int pendingDeleteId;
    private String pendingDeleteTabName;
    public String cateId = "";//一级分类，
    private int accountType;
    public String typeId = "";//二级分类，类别
    /**
     * Only the SHOP_TYPE_CLICK_OTHER event sets it to 1, together with a new cateId and an empty
     * typeId. Both category click events reset it to 0.
     */
    public int otherFlag = 0;//其他数据，依赖cateId

    @BindView(R.id.aps_list_container)
    StateFrameLayout listContainer;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tvTitle;
    private int personalId;


    /*===================init 配置相关===============*/
    @Override
    protected Detachable createPresenter() {
        return newPresenter();
    }

    /**
     * Subclasses can override this to supply another presenter. Every presenter call in this class
     * casts to SpacePresenter2.
     */
    protected SpacePresenter2 newPresenter() {
        return new SpacePresenter2(this);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_personal_space;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so the fields are already set for anything
        // the base onCreate triggers. A missing account type defaults to 1.
        shopId = getIntent().getStringExtra("extra_shop_id");
        shopUserId = getIntent().getStringExtra("extra_shop_user_id");
        typeName = getIntent().getStringExtra("extra_type_name");
        tabName = getIntent().getStringExtra("extra_tab_name");
        accountType = getIntent().getIntExtra("extra_account_type",1);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Looks up the platform status bar background view through the android id
     * "statusBarBackground" and caches it. If the window has no such view, the call does nothing.
     */
    private void setStatusBarBackground(int backgroundRes) {
        if (this.statusBarView == null) {
            int id = this.getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = this.getWindow().findViewById(id);
        }
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(backgroundRes);
        }
    }

    protected boolean shouldApplyStatusBar() {
        return true;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstance) {
        // On SDK 21 and above the toolbar gets top padding equal to the status bar height, so its
        // content starts below the status bar.
        if(MainStatusBarUtils.isSdkAbove21()){
            toolbar.setPadding(0,BaseApp.getMainActivityStatusBarHeight(),0,0);
        }

        setToolbarTitle(R.id.toolbar, "");
        listContainer.setOnStateClickListener(this);
        isPersonal = BaseApp.isSpecialAccountType(accountType);
        // Types 0 and 1 share one colour, and types 2, 3 and 4 each use their own drawables. Any
        // other value leaves the toolbar and status bar as laid out. For example, accountType 3
        // gives the atype_3 toolbar and the account_type_3 status bar.
        if (accountType == 0 || accountType == 1) {
            findViewById(R.id.toolbar).setBackgroundColor(ContextCompat.getColor(this, R.color.account_type_1));
            applyStatusBarWhenIdle(R.color.account_type_1);
        } else if (accountType == 2) {
            findViewById(R.id.toolbar).setBackgroundResource(R.drawable.atype_2);
            applyStatusBarWhenIdle(R.drawable.account_type_2);
        } else if(accountType == 3){
            findViewById(R.id.toolbar).setBackgroundResource(R.drawable.atype_3);
            applyStatusBarWhenIdle(R.drawable.account_type_3);
        } else if(accountType ==4){
            findViewById(R.id.toolbar).setBackgroundResource(R.drawable.atype_4);
            applyStatusBarWhenIdle(R.drawable.account_type_4);
        }
        // Main load (主流程). A retry tap and edit_button_success call onStateClick(null) again.
        onStateClick(null);  //主流程
    }

    /**
     * The status bar background is applied once the main queue is idle. Returning false removes
     * the idle handler after that single run. The layout listener then reapplies the same
     * background on every later layout of the decor view.
     */
    private void applyStatusBarWhenIdle (final int res) {
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (shouldApplyStatusBar()) {
                    setStatusBarBackground(res);
                    getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            setStatusBarBackground(res);
                        }
                    });
                }
                return false;
            }
        });
    }

    /*==================configView：init 配置相关=========================*/
    @Override
    public void showLoading() {
        this.showLoading2();
    }

    /**
     * Besides dismissing the loading dialog, this ends the pull-to-refresh state through
     * refreshPtr, so displayManager must already exist.
     */
    @Override
    public void hideLoading() {
        dismissLoading();
        displayManager.refreshPtr();
    }

    @Override
    public void showEmpty() {
        displayManager.clearData();
    }

    /**
     * Until the header exists, no toast is shown and listContainer.error() is called instead.
     */
    @Override
    public void showMessage(String msg) {
        if (displayManager != null && displayManager.getShopHeader() != null) {
            ToastUtils.showToast(this, msg);
            displayManager.clearWithError();
        }else {
            listContainer.error();
        }
    }

    @Override
    public void showPage(List pagedList, boolean hasNextPage) {
        displayManager.setItems(pagedList, hasNextPage);
    }

    @Override
    public void appendPage(List pagedList, boolean hasNextPage) {
        displayManager.appendItems(pagedList, hasNextPage);
    }

    @Override
    public void showError(String msg) {
        displayManager.showLoadError();
    }

    @Override
    public void onShareClick() {
        super.onShareClick();
        // headerBean is set only in showHeader, so sharing needs a loaded header. The share data
        // goes out on RxBus under "share", with the title, account type, name and shop user id.
        RxBus.getInstance().post("share",
                new ShareDetailBean()
                        .setShareTitle(headerBean.title)
                        .setAccountType(headerBean.account_type)
                        .setShareSubTitile(headerBean.name)
                        .setUserId(shopUserId));
    }

    @Override
    public void hideRefresh() {
        displayManager.finishLoadMore();
    }

    @Override
    public void showHeader(ShopHeaderBean shopHeader) {
        this.headerBean = shopHeader;
        // With fewer than ten buttons, a "more" tab is inserted just before the last button, so it
        // never ends up last. For example, with four buttons it lands at index 3, giving five.
        if (shopHeader.shop_button.size() < 10) {
            //添加一个更多按钮
            TabBean tabBean = new TabBean();
            tabBean.button_name = "";
            tabBean.pos = 9;
            tabBean.isPersonal = isPersonal;
            tabBean.normalColor = isPersonal ? R.color.textColor_666666 : R.color.textColor_333333;
            tabBean.selectedColor = isPersonal ? R.color.themeColor : R.color.textColor_0093fa;
            tabBean.redId = TabDataManager.getMoreIconRes(isPersonal);
            tabBean.sort = -1;
            tabBean.redIdSelected = TabDataManager.getIconRes(9, isPersonal);
            tabBean.stringResId = TabDataManager.getMoreTitleRes();
            shopHeader.shop_button.add(shopHeader.shop_button.size() - 1, tabBean);
        }

        // The face URL is stored under "avatar_goods" with commit, which writes synchronously. The
        // button list, including any added tab, is cached through TempInfoCache.
        GlobalTools.goodsAvatarSp(this).edit().putString("avatar_goods", shopHeader.face).commit();
        TempInfoCache.saveShopHeaderButton(this,shopHeader.shop_button);
        tvTitle.setText(shopHeader.title);
        shopHeader.typeName = typeName;
        // Each header shown builds a new manager, and onStateClick, edits and keyword searches all
        // request the header again. The page index is 1 only when tabName equals the fixed tab
        // label, otherwise 0.
        displayManager = ListDisplayManager.create(listContainer, this);
        displayManager.setPageIndex(TextUtils.equals("官网", tabName) ? 1 : 0);  //官网
        displayManager.setPersonalSpace(isPersonal);
        displayManager.setAccountType(this.accountType);
        displayManager.switchTab(tabName); //切换tab
        displayManager.setShopHeader(shopHeader);

        // Ads are requested with a fixed code string per account type and the current city id.
        // Types outside 0 to 4 request no ads.
        if (this.accountType == 0 || this.accountType == 1) {
            ((SpacePresenter2) presenter).loadAdList("123", BaseApp.getCityId(), null);
        }else if(this.accountType == 2){
            ((SpacePresenter2) presenter).loadAdList("122", BaseApp.getCityId(), null);
        }else if(this.accountType == 3){
            ((SpacePresenter2) presenter).loadAdList("136", BaseApp.getCityId(), null);
        }else if(this.accountType == 4){
            ((SpacePresenter2) presenter).loadAdList("137", BaseApp.getCityId(), null);
        }
    }

    @Override
    public void showCates(List<LibraryCateBean.CateListBean> cateList) {
        displayManager.updateCateList(cateList);
    }

    @Override
    public void updateFollowState(boolean isFollowed) {
        displayManager.updateFollowState(isFollowed);
    }

    @Override
    public void onItemDeleted() {
        displayManager.removePendingItem();
    }

    @Override
    public void onHeaderImageSaved() {
        displayManager.togglePendingPraise();
    }

    @Override
    public void onPraiseSucceed() {
        listContainer.loading();
    }

    @Override
    public void hideEmptyView() {
        listContainer.normal();
    }

    @Override
    public void onHeaderLoadFinished() {
        toolbar.setVisibility(View.VISIBLE);
    }

    /**
     * The whole comment list becomes a single element of the list passed to replaceData.
     */
    @Override
    public void showComments(List<ShopCommentBean> comments) {
        List list = new ArrayList<>();
        list.add(comments);
        displayManager.replaceData(list);
    }

    /*================services:业务请求 ===========*/
    public void requestShopPage(String tabName, String order, String ownerId, boolean isRefresh, int accountType) {
        ((SpacePresenter2) presenter).loadTabList(tabName, order, ownerId, isRefresh, accountType, searchKeyword);
    }

    /**
     * The shopId parameter shadows the field. The arguments are sent alongside the current field
     * values cateId, typeId, keyword and otherFlag.
     */
    public void requestItems(String shopId, String order, int isActive, boolean isRefresh) {
        ((SpacePresenter2) presenter).loadShopGoods(shopId, this.cateId, this.typeId, searchKeyword, order, String.valueOf(isActive), isRefresh, this.otherFlag);
    }

    /**
     * Stores the target and shows the dialog. A second confirmDelete before confirming replaces
     * the stored pair, and only that one is deleted.
     */
    public void confirmDelete(int articleId, String tabName) {
        this.pendingDeleteId = articleId;
        this.pendingDeleteTabName = tabName;
        this.showConfirmDialog("确定删除吗?");
    }

    @Override
    protected void onConfirmPositive() {
        ((SpacePresenter2) presenter).deleteItem(this.pendingDeleteId, this.pendingDeleteTabName);
    }

    @Override
    protected String getShareContent() {
        return displayManager.getShareUrl();
    }

    @Override
    public void onStringCodeEvent(String code) {
        // A publish elsewhere makes the list reload through onRefreshBegin. Other codes are
        // ignored.
        if (EventAction.PUBLISH_SUCCEED.equals(code)) {
            displayManager.onRefreshBegin(null);
        }
    }

    @OnClick(R.id.toolbar_search)
    public void onSearchClick() {
        this.startActivity(new Intent(this, GetSearchKeywordActivity.class));
    }

    @OnClick(R.id.call_one)
    public void onCallClick() {
        DetailsActivity.startByUserIdString(this, shopUserId,accountType);
    }

    @Override
    public void onMainThreadEvent(MessageEvent msg) {
        // Branches up to LINK_KEYWORD return once handled. From UPDATE_HEADER on there is no
        // return, so the later checks still run against the same message. The praise toggle runs
        // only when the data is a String article id.
        if (EventAction.REFRESH_SPACE_DYNAMIC_PRAISE_STATUS.equals(msg.msg) && msg.data instanceof String) {
            displayManager.togglePraiseByArticleId((String) msg.data);
            return;
        }

        //一级分类点击
        if (TextUtils.equals(EventAction.SHOP_CATE_CLICK, msg.msg)) {
            // A top category click keeps the current typeId and clears otherFlag. String.valueOf
            // turns null data into the text "null".
            this.cateId = String.valueOf(msg.data);
            this.otherFlag = 0;
            displayManager.onRefreshBegin(null);
            return;
        }

        //二级分类点击
        if (TextUtils.equals(EventAction.SHOP_TYPE_CLICK, msg.msg)) {
            this.typeId = String.valueOf(msg.data);
            this.otherFlag = 0;
            displayManager.onRefreshBegin(null);
            return;
        }

        //分类定点后的其他数据
        if(TextUtils.equals(EventAction.SHOP_TYPE_CLICK_OTHER,msg.msg)){
            // The "other" view keeps only the category. For example, data 5 gives cateId "5",
            // typeId "" and otherFlag 1, which requestItems then sends on the reload.
            this.cateId = String.valueOf(msg.data);
            this.typeId = "";
            this.otherFlag = 1;
            displayManager.onRefreshBegin(null);
            return;
        }

        //关键字搜索
        if (TextUtils.equals(EventAction.EXTRA_KEYWORD, msg.msg)) {
            // A keyword from the search screen requests the header again, as onStateClick does.
            // LINK_KEYWORD below only refreshes the list with the new keyword.
            searchKeyword = (String) msg.data;
            ((SpacePresenter2) presenter).loadShopHeader(shopId, shopUserId);
            return;
        }

        if (TextUtils.equals("wechat_pay_succeed", msg.msg)) {
            displayManager.onRefreshBegin(null);
            return;
        }

        if (TextUtils.equals("wechat_pay_failed", msg.msg)) {
            ToastUtils.showToast("支付失败!");
            return;
        }

        //关键字搜索超链接那里
        if (TextUtils.equals(EventAction.LINK_KEYWORD, msg.msg)) {
            searchKeyword = (String) msg.data;
            displayManager.onRefreshBegin(null);
            return;
        }

        if (TextUtils.equals(EventAction.UPDATE_HEADER, msg.msg)) {
            // The cast requires Integer data. A percent of 0 always shows the toolbar, and any
            // other value hides it only while the manager reports its picture as shown.
            int percent = ( Integer ) msg.data;
            if (percent == 0) {
                toolbar.setVisibility(View.VISIBLE);
            } else {
                if (displayManager.isPicShown()) {
                    toolbar.setVisibility(View.GONE);
                } else {
                    toolbar.setVisibility(View.VISIBLE);
                }
            }
        }

        //关闭当前页面
        if(TextUtils.equals(EventAction.FINISH_CURRENT_PAGE, msg.msg)){
            finish();
        }

        if(EventAction.SHARE_PERSONAL_CENTER.equals(msg.msg)){
            onShareClick();
        }

        if(EventAction.EDIT_BUTTON_SUCCESS.equals(msg.msg)){
            onStateClick(null);
        }

        // personalId is stored before the picker opens. The chosen photo goes through
        // onPhotoSelected and compressAndUpload, and the upload result uses personalId in
        // saveShopHeaderImage. The picker asks for a 1000 by 600 aspect.
        if(EventAction.UPDATE_PERSONAL_PICTURE.equals(msg.msg)){
            this.personalId = (int) msg.data;
            showPhotoPickerWithAspect(true, 1000,600);
        }
        if(TextUtils.equals(EventAction.UPDATE_HEADER1, msg.msg)){
            int code = (int)msg.data;

            // Code 1 hides the toolbar, and any other value shows it.
            toolbar.setVisibility(code == 1 ? View.GONE : View.VISIBLE);
        }

    }

    @Override
    protected void onPhotoSelected(String filePath) {
        super.onPhotoSelected(filePath);
        // After the base handling, the chosen file is compressed and uploaded as the header image.
        compressAndUpload(filePath);
    }

    @Override
    public ClassLoader getClassLoader() {
        return super.getClassLoader();
    }


    /**
     * Opens on the fixed goods tab label. The WithTab variants let the caller choose the tab name.
     */
    public static void launchByUserId(Context context,int accountType, String shopUserId) {
        launchIntent(context, "", shopUserId,accountType, "商品");
    }

    /**
     * Instance method that reuses this screen's accountType for the new screen.
     */
    public void launchForShop(Context context, String shopUserId) {
        launchByUserId(context, accountType ,shopUserId);
    }

    public static void launchByShopId(Context context,int accountType, String shopId) {
        launchIntent(context, shopId, "",accountType, "商品");
    }

    /**
     * Every launcher fills in the Intent keys that onCreate reads. The type name extra is derived
     * here from accountType.
     */
    private static void launchIntent(Context context, String shopId, String shopUserId, int accountType,String tabName) {
        Intent intent = new Intent(context, PersonalSpaceActivity.class);
        intent.putExtra("extra_shop_id", shopId);
        intent.putExtra("extra_shop_user_id", shopUserId);
        intent.putExtra("extra_account_type",accountType);
        intent.putExtra("extra_type_name", BaseApp.getAccountTypeName(accountType));
        intent.putExtra("extra_tab_name", tabName);
        context.startActivity(intent);
        Log.d("PersonalSpaceActivity", "start: ");
    }


    public static void launchByUserIdWithTab(Context context,int accountType, String shopUserId, String tabName) {
        launchIntent(context, "", shopUserId,accountType, tabName);
    }

    public static void launchByShopIdWithTab(Context context,int accountType, String shopId, String tabName) {
        launchIntent(context, shopId, "",accountType, tabName);
    }


    /**
     * displayManager exists only after showHeader, hence the guard. The audio player is paused on
     * every onStop and released only on destroy.
     */
    @Override
    protected void onStop() {
        // The audio player is paused only if the manager has been built and has a player.
        if (displayManager != null && displayManager.audioPlayer != null)
            displayManager.audioPlayer.pause();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (displayManager != null && displayManager.audioPlayer != null)
            displayManager.audioPlayer.release();
        super.onDestroy();
    }

    /**
     * Every load, retry and edit refresh starts with the header request. The list itself is set up
     * only when showHeader runs.
     */
    @Override
    public void onStateClick(StateFrameLayout stateFrameLayout) {
        ((SpacePresenter2) presenter).loadShopHeader(shopId, shopUserId);
    }

    @Override
    protected void onPendingRefresh() {
        // Uses displayManager without a check, so it assumes the header has already loaded.
        displayManager.onRefreshBegin(null);
    }

    @Override
    public void showAds(List<ShopBean.AdBean.AdListBean> adLists) {
        // Ads that arrive before the first header has built the manager are dropped.
        if (displayManager != null) {
            displayManager.setAdList(adLists);
        }
    }

    /**
     * Luban leaves files under the 100 KB threshold uncompressed, and the result is uploaded to
     * the news image path. The loading dialog stays up from compression start until the upload
     * result or a compression error.
     */
    public void compressAndUpload(String photoPath) {
        Luban.with(this).load(photoPath)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        showLoading2();
                    }

                    @Override
                    public void onSuccess(File file) {
                       UploadHelper.uploadFile(file.getPath(), UploadPathUtils.getNewsImagePath(), new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject response) {
                                // Loading is dismissed whether the upload succeeded or failed.
                                dismissLoading();
                                // Only an OK upload passes its key to saveShopHeaderImage, together with
                                // shopId and personalId.
                                if (info.isOK()) {
                                    ((SpacePresenter2)presenter).saveShopHeaderImage(shopId,personalId,key);
                                } else {
                                    ToastUtils.showToast("上传失败");
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After a compression failure the user sees a toast, loading is cleared
                        // and no upload starts.
                        ToastUtils.showToast("图片加载失败");
                        dismissLoading();
                    }
                }).launch();
    }

}
