/*
 * Shows one content item, whose category comes from the launch title, together with its comments
 * in a RecyclerView fed by NewsDetailAdapter. Praise, follow, comment, copy, edit, complaint and
 * share actions all go through DetailsPresenter. Loading starts from onStateClick; the presenter
 * calls back showDetail and the page methods, and the adapter's load-more requests pull further
 * comment pages. The needRefresh flag, set after a publish event, switches the next detail load to
 * a dialog loader and is passed to the next comment load, then cleared. A resize listener on the
 * root layout swaps the comment bar for the post bar when the layout shrinks, as when the soft
 * keyboard opens.
 */
package com.zenlavik.bdw.biz.details;

import am.widget.stateframelayout.StateRelativeLayout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BasePresenterActivity;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreAdapter;
import com.zenlavik.bdw.bean.ShareDetailBean;
import com.zenlavik.bdw.bean.space.NewsCommentBean;
import com.zenlavik.bdw.bean.space.NewsDetailBean;
import com.zenlavik.bdw.bean.space.NewsEditDetailsBean;
import com.zenlavik.bdw.biz.common.DetailTypes;
import com.zenlavik.bdw.biz.complain.ComplainActivity;
import com.zenlavik.bdw.biz.personalspace.PersonalSpaceTypes;
import com.zenlavik.bdw.biz.personalspace.space.PersonalSpaceActivity;
import com.zenlavik.bdw.biz.publish.article.PublishArticleActivity;
import com.zenlavik.bdw.biz.publish.dynamic.PublishDynamicActivity;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.event.MessageEvent;
import com.zenlavik.bdw.tools.GlideUtil;
import com.zenlavik.bdw.tools.RxBus;
import com.zenlavik.bdw.tools.SoftInputUtils;
import com.zenlavik.bdw.tools.StringUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/** 详情页面基类 */
public class BaseDetailActivity extends BasePresenterActivity
        implements StateRelativeLayout.OnStateClickListener,
        BaseLoadMoreAdapter.OnLoadMoreListener, MyStateRelativeLayout.ResizeListener,
        CommentBar.CommentBarListener, DetailsContract.DetailsView,
        CommentActionListener, DetailsItemListener, Runnable {
    /**
     * This field is static, so every instance of this screen shares it. onResume restores it from
     * this instance's intent because opening another detail page overwrites it.
     */
    public static String detailTitle;
    private String detailId = "";
    private NewsDetailBean newsDetail;
    /**
     * Account type given at launch; -1 means none. openSpaceByType then uses the account type of
     * the tapped author or commenter.
     */
    private int accountType;                                                                        //访问类型
    @BindView(R.id.and_srl)
    MyStateRelativeLayout andSrl;
    @BindView(R.id.and_rl)
    RecyclerView list;
    private final NewsDetailAdapter adapter = new NewsDetailAdapter(this, this, this, this);         //列表适配器
    private LinearLayoutManager layoutManager;                                        //布局管理器
    @BindView(R.id.icb_comment_bar_parent)
    View vParent;
    private CommentBar headerView;                                                                  //头部评论栏
    @BindView(R.id.toolbar_title)
    TextView tvTitle;                                                                               //页面标题
    @BindView(R.id.and_iv_photo)
    ImageView ivTitleHead;                                                                          //标题栏头像
    @BindView(R.id.and_edt_comment_content)
    EditText edtCommentContent;                                                                     //评论内容输入框
    @BindView(R.id.and_llyt_comment_post_bar_parent)
    LinearLayout commentPostBarParent;                                                              //评论发送栏父布局
    @BindView(R.id.and_llyt_comment_bar)
    View vCommentBarParent;                                                                         //CommentBar的父布局
    private TitleShowManager titleShowManager;                                                      //标题栏显示处理类
    /**
     * Position data of the comment being praised, kept until onCommentPraiseSuccess hands it to
     * the adapter. A later praise request overwrites it.
     */
    private int commentIndex;                                                                       //当前评论点赞的索引值
    private int commentOffset;
    private boolean viewComment = false;                                                            //跳转点评论
    /**
     * Set after a publish event. It changes how showLoading5 and onDetailComplete show progress,
     * is passed to the adapter with the detail, and is cleared after the next comment load
     * request.
     */
    private boolean needRefresh = false;                                                            //是否进行刷新操作
    private String toolbarTitle;
    /**
     * Records a refresh requested while the screen was not resumed, so onResume can run it.
     */
    private boolean pendingRefresh = false;
    private String face;



    /**
     * These callbacks cast their Object argument to the bean type the handler expects and then
     * delegate. Any other type ends in a ClassCastException.
     */
    @Override
    public void showEditDetails(Object dataBean) {
        openEditor((NewsEditDetailsBean) dataBean);
    }

    @Override
    public void showDetail(Object data) {
        showDetail((NewsDetailBean)data);
    }

    @Override
    public void onComplainClicked(Object dataBean) {
        openComplain((NewsDetailBean)dataBean);
    }

    @Override
    public void onEditClicked(Object dataBean) {
        editNews((NewsDetailBean) dataBean);
    }

    @Override
    public void onFollowClicked(Object dataBean) {
        followUser((NewsDetailBean) dataBean);
    }

    @Override
    public void onAuthorClicked(Object dataBean) {
        openPersonalSpace((NewsDetailBean)dataBean);
    }

    @Override
    public void onCopyClicked(Object dataBean) {
        copyContent((NewsDetailBean)dataBean);
    }


    /** 启动方法，跳转至当前类，传递必要参数 */
    public static void start(Context context, String detailId, String title, String face) {
        // Passing -1 as the account type leaves the author's own account type in charge when a
        // personal space is opened.
        start(context, detailId, title, -1, face);
    }

    public static void start(Context context, String detailId, String title, int accountType, String face) {
        start(context, detailId, title, false, accountType, face);
    }

    /**
     * @param detailId      数据id
     * @param title         分类标题
     * @param isViewComment true：跳转并滚动到评论处
     */
    public static void start(Context context, String detailId, String title, boolean isViewComment, int accountType, String face) {
        // Without an id or a title, nothing is launched and no error is shown.
        if (TextUtils.isEmpty(detailId) || TextUtils.isEmpty(title))
            return;
        Intent intent = new Intent(context, BaseDetailActivity.class);
        intent.putExtra("detail_id", detailId);
        intent.putExtra("detail_title", title);
        intent.putExtra("detail_is_view_comment", isViewComment);
        intent.putExtra("extra_curr_account_type", accountType);
        intent.putExtra("extra_face", face);
        context.startActivity(intent);
    }

    /** 读取启动参数 */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so detailTitle and detailId are set before the
        // base class's creation steps run. createPresenter reads detailTitle.
        detailTitle = getIntent().getStringExtra("detail_title");
        detailId = getIntent().getStringExtra("detail_id");
        viewComment = getIntent().getBooleanExtra("detail_is_view_comment", false);
        accountType = getIntent().getIntExtra("extra_curr_account_type", -1);
        face = getIntent().getStringExtra("extra_face");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected DetailsPresenter createPresenter() {
        return new DetailsPresenter(this, detailTitle);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        // The title is a fixed prefix, a dash, then either the private label when the category
        // counts as private or the category name itself. It is also the unscrolled title given to
        // TitleShowManager.
        toolbarTitle = "示例平台" + "-" + (PersonalSpaceTypes.isPrivate(detailTitle) ? "私密" : detailTitle);
        setToolbarTitle(R.id.toolbar, toolbarTitle);
        headerView = new CommentBar(vParent, this);
        andSrl.setOnStateClickListener(this);
        andSrl.setOnResizeListener(this);
        list.setLayoutManager(layoutManager = new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Triggers the first detail load through the same path as the retry tap.
        onStateClick(null);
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
        andSrl.empty();
    }

    /**
     * Any message is shown only as the layout's error state; the text itself is not displayed.
     */
    @Override
    public void showMessage(String message) {
        andSrl.error();
    }

    /** 展示详细资讯信息 */
    public void showDetail(NewsDetailBean bean) {
        newsDetail = bean;
        adapter.setNewsDetail(newsDetail, needRefresh);
        GlideUtil.loadHeadPortrait(ivTitleHead, bean.face);
        // The scroll-driven title manager is built and attached on the first detail only. Later
        // refreshes just update its scrolled title, so the list never gets a second scroll
        // listener.
        if (titleShowManager == null) {
            titleShowManager = new TitleShowManager(toolbarTitle, bean.title, tvTitle, ivTitleHead, this);
            list.addOnScrollListener(titleShowManager);
        } else {
            titleShowManager.setScrolledTitle(bean.title);
        }
        headerView.setHead(bean.face);
        headerView.setCommentCount(bean.comment);
        headerView.setPraiseCount(bean.praiseNumber, bean.isPraise());
    }

    @Override
    public void showLoading5() {
        // A refresh after publishing keeps the current content visible under a loading dialog,
        // while the first load uses the layout's loading state. onDetailComplete ends whichever
        // one was used.
        if (needRefresh) {
            showLoading2();
        } else {
            andSrl.loading();
        }
    }

    @Override
    public void onDetailComplete() {
        if (needRefresh) {
            hideLoading();
        } else {
            andSrl.normal();
        }
    }

    @Override
    public void onFollowSuccess() {
        adapter.toggleFollow();
    }

    @Override
    public void onCommentPraiseSuccess() {
        adapter.updatePraise(commentOffset, commentIndex);
    }

    @Override
    public void onPraiseSuccess() {
        // The header is toggled using the state before the change, then the flag is flipped. Feed
        // items also broadcast a praise-status refresh event carrying the item id.
        headerView.togglePraise(newsDetail.isPraise());
        newsDetail.negationPraiseFlag();
        if (PersonalSpaceTypes.isFeed(detailTitle)) {
            EventBus.getDefault().post(new MessageEvent(EventAction.REFRESH_SPACE_DYNAMIC_PRAISE_STATUS, detailId));
        }
    }

    @Override
    public void showComment(NewsCommentBean.ListBean commentBean, boolean success) {
        // A returned comment is added to the list and the count goes up by one. Without one, item
        // animation is turned off and comments are reloaded with the flag set to true.
        if (commentBean != null) {
            adapter.addComment(commentBean, success);
            headerView.incrementCommentCount();
        } else {
            list.setItemAnimator(null);
            ((DetailsPresenter) presenter).loadComments(detailId, true);
        }

    }

    @Override
    public void showMessage4(String message) {
        // After a copy succeeds, the current user's own personal space is opened, using the app's
        // current mode as the account type.
        if ("复制成功".equals(message)) {
            PersonalSpaceActivity.launchByUserId(this, BaseApp.appMode, BaseApp.getUserId());
        }
    }

    /** 编辑动态时跳转至对应页面 */
    public void openEditor(NewsEditDetailsBean editDetailsBean) {
        if (PersonalSpaceTypes.isFeed(detailTitle)) {
            String photo = null;
            ArrayList<CharSequence> photoList = null;
            // The photo field holds either one path as a String or a list of paths. Any other type
            // passes both as null.
            if (editDetailsBean.diandi_photo instanceof String) {
                photo = (String) editDetailsBean.diandi_photo;
            } else if (editDetailsBean.diandi_photo instanceof ArrayList) {
                photoList = (ArrayList<CharSequence>) editDetailsBean.diandi_photo;
            }
            PublishDynamicActivity.startEdit(this, detailTitle, detailId, editDetailsBean, editDetailsBean.content, photo, photoList);
        } else {
            PublishArticleActivity.startEdit(this, detailTitle, detailId, editDetailsBean, editDetailsBean.content);
        }
    }

    @Override
    public void onStringCodeEvent(String msg) {
        if (EventAction.PUBLISH_SUCCEED.equals(msg)) {
            // A publish event for a finishing screen is dropped. Otherwise the refresh runs now if
            // the screen is resumed, or waits for onResume through pendingRefresh.
            if(isFinishing())
                return;
            needRefresh = true;
            if (isResumed()) {
                onStateClick(null);
            } else {
                pendingRefresh = true;
            }
        }
    }

    @Override
    protected void onResume() {
        detailTitle = getIntent().getStringExtra("detail_title");
        super.onResume();
        if (pendingRefresh) {
            onStateClick(null);
            pendingRefresh = false;
        }
    }

/****************************加载详情和评论信息*********************************/

    /** 重新加载 */
    @Override
    public void onStateClick(StateRelativeLayout v) {
        ((DetailsPresenter) presenter).loadDetail(detailId);
    }

    /** 加载评论信息 */
    @Override
    public void onLoadMore(Object last) {
        ((DetailsPresenter) presenter).loadComments(detailId, needRefresh);
        // Cleared after the request, so the refresh flag reaches only the first comment load after
        // a publish.
        needRefresh = false;
    }

    @Override
    public void showPage(List data, boolean hasNextPage) {
        adapter.setItems(data, hasNextPage);
    }

    @Override
    public void appendPage(List data, boolean hasNextPage) {
        adapter.appendItems(data, hasNextPage);
    }

    @Override
    public void showError(String message) {
        adapter.showError();
    }

    /** 隐藏上拉加载视图 */
    @Override
    public void hideRefresh() {
        adapter.setNoMoreData();
    }

    /*******************************复制信息******************************/

    /** 按分类复制当前内容 */
    public void copyContent(NewsDetailBean newsDetail) {
        // Runs only when checkAuthenticated() returns true. The category picks the copy type, and
        // unlisted categories do nothing. Both the user id and the detail id must be numeric
        // strings for parseInt.
        if (checkAuthenticated()) {
            if (detailTitle.equals("官网") || detailTitle.equals("身份")) {
                ((DetailsPresenter) presenter).copySomething(Integer.parseInt(BaseApp.getUserId()), Integer.parseInt(detailId), "shenfen");
            } else if (detailTitle.equals("教程")) {
                ((DetailsPresenter) presenter).copySomething(Integer.parseInt(BaseApp.getUserId()), Integer.parseInt(detailId), "course");
            } else if (detailTitle.equals("案例")) {
                ((DetailsPresenter) presenter).copySomething(Integer.parseInt(BaseApp.getUserId()), Integer.parseInt(detailId), "rongyao");
            } else if (detailTitle.equals("动态")) {
                ((DetailsPresenter) presenter).copyDynamic(Integer.parseInt(detailId), Integer.parseInt(BaseApp.getUserId()));
            }
        }
    }


    /*****************************跳转至相关的页面********************************/

    /** 跳转至动态详情点击用户头像后的跳转 */
    public void openPersonalSpace(NewsDetailBean newsDetail) {
        openSpaceByType(newsDetail.account_type, newsDetail.user_id);
    }

    /** 关注用户 */
    public void followUser(NewsDetailBean newsDetail) {
        if (checkAuthenticated()) {
            ((DetailsPresenter) presenter).followUser(newsDetail.user_id);
        }
    }

    /** 加载编辑详情 */
    public void editNews(NewsDetailBean newsDetail) {
        if (checkAuthenticated()) {
            ((DetailsPresenter) presenter).loadEditDetails(detailId);
        }
    }

    /** 投诉信息 */
    public void openComplain(NewsDetailBean newsDetail) {
        // The complaint screen receives the category's type code and detail type, the presenter's
        // request URL, the author and title, and the face passed at launch.
        ComplainActivity.start(this, DetailTypes.getTypeCode(detailTitle), ((DetailsPresenter) presenter).getRequestUrl(), newsDetail.user_id, null, newsDetail.title, face, DetailTypes.getDetailType(detailTitle));
    }

    /** 跳转至用户信息 */
    @Override
    public void onCommentClicked(NewsCommentBean.ListBean commentBean) {
        openSpaceByType(commentBean.account_type, commentBean.user_id);
    }

    /** 针对评论信息点赞 */
    @Override
    public void onCommentActionClicked(NewsCommentBean.ListBean commentBean, int index, int offset) {
        // The indices are stored before the request, so onCommentPraiseSuccess can tell the
        // adapter which comment to update.
        if (checkAuthenticated()) {
            commentIndex = index;
            commentOffset = offset;
            ((DetailsPresenter) presenter).praiseComment(commentBean.id);
        }
    }

    /** 点击发送评价栏 */
    @Override
    public void onGoCommentClick() {
        SoftInputUtils.show(this, edtCommentContent);
    }

    /** 点击头像跳转至个人主页 */
    @Override
    public void onHeadClick() {
        openPersonalSpace(newsDetail);
    }

    /** 点击评论信息 */
    @Override
    public void onCommentCountClick() {
        int scrollPosition = adapter.indexOfCommentHeader();
        // A position of 0 or below leaves the scroll unchanged; otherwise the comment header is
        // aligned to the top of the list.
        if (scrollPosition > 0) {
            layoutManager.scrollToPositionWithOffset(scrollPosition, 0);
        }
    }

    /** 对当前内容点赞 */
    @Override
    public void onPraiseClick() {
        if (checkAuthenticated()) {
            ((DetailsPresenter) presenter).praise(StringUtils.convert2Int(detailId));
        }
    }

    /** 发送评论信息 */
    @OnClick(R.id.and_btn_comment_post)
    public void onCommentContentPost() {
        String content = edtCommentContent.getText().toString();
        if (TextUtils.isEmpty(content))
            return;
        if (checkAuthenticated()) {
            // The input is cleared before posting; an empty input has already returned without any
            // request.
            edtCommentContent.setText(null);
            ((DetailsPresenter) presenter).postComment(StringUtils.convert2Int(detailId), content);
        }
    }

    /** 测量布局变化 */
    @Override
    public void onResize(int w, int h, int oldw, int oldh) {
        // An old height of 0, as on the first layout, is not treated as a resize.
        if (oldh == 0)
            return;
        // A shrink, for example from 1800 to 1000 pixels, hides the comment bar while keeping its
        // space and shows the post bar. Growing back reverses this, and equal heights change
        // nothing.
        if (h < oldh) {
            vCommentBarParent.setVisibility(View.INVISIBLE);
            commentPostBarParent.setVisibility(View.VISIBLE);
        } else if (h > oldh) {
            vCommentBarParent.setVisibility(View.VISIBLE);
            commentPostBarParent.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void requestStorageSuccess() {
        adapter.savePhoto();
    }

    @Override
    protected void onStop() {
        // Audio is paused when the screen stops and is stopped for good on destroy.
        adapter.pauseAudio();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        adapter.stopAudio();
        super.onDestroy();
    }

    /** 分享 */
    @Override
    protected String getShareContent() {
        return DetailsPresenterFactory.getDetailUrl(detailTitle, detailId);
    }

    /** 需要时滚动到评论处 */
    @Override
    public void run() {
        // Scrolls to the comments only when the screen was launched with the view-comment flag.
        if (viewComment) {
            onCommentCountClick();
        }
    }

    /** 跳转至个人信息页 */
    private void openSpaceByType(int account_type, String user_id) {
        // A launch account type of 0 or more overrides the account type given by the item.
        PersonalSpaceActivity.launchByUserId(this, accountType >= 0 ? accountType : account_type, user_id);
    }


    /** 分享当前动态 */
    @Override
    public void onShareClick() {
        super.onShareClick();
        // Sharing details waits for the detail to load; before that, only the base class's share
        // handling runs.
        if (newsDetail == null)
            return;
        // The share data goes out on the RxBus "share" channel, with a title built from the
        // bracketed category followed by the item title.
        RxBus.getInstance().post("share",
                new ShareDetailBean()
                        .setShareTitle("【"+detailTitle+"】"+newsDetail.title)
                        .setShareSubTitile(newsDetail.name)
                        .setShareAvatar(newsDetail.face)
                        .setAccountType(newsDetail.account_type)
                        .setUserId(newsDetail.user_id)
                        .setShareWatchNum(newsDetail.views));
        Log.d("BaseDetailActivity", "onShareClick: "+newsDetail);
    }

}
