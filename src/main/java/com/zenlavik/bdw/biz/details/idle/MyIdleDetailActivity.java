/*
 * Shows one idle item's detail with its comment list, and lets the viewer praise it, comment or
 * reply, edit it if they own it, and open the author's space. Launch data arrives as the intent
 * extras "user_id" and "face_id". The IdleDetailPresenter loads the detail, comment pages, praise
 * result and edit data, and calls back through the contract methods here, which fill
 * CommonDetailsAdapter and the bottom bar. Adapter clicks reach this class through several
 * listener interfaces, and a keyboard-driven resize swaps the bottom bar for the comment input
 * bar. A publish-succeeded event reloads the detail behind a dialog and passes a flag to the next
 * comment-page load.
 */
package com.zenlavik.bdw.biz.details.idle;

import am.widget.stateframelayout.StateRelativeLayout;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.zenlavik.bdw.base.base.mvp.Detachable;
import com.zenlavik.bdw.bean.space.NewsCommentBean;
import com.zenlavik.bdw.bean.space.details.IdleDetailBean;
import com.zenlavik.bdw.bean.space.details.IdleListBean;
import com.zenlavik.bdw.biz.complain.ComplainActivity;
import com.zenlavik.bdw.biz.details.CommentActionListener;
import com.zenlavik.bdw.biz.details.CommentBar;
import com.zenlavik.bdw.biz.details.DetailsItemListener;
import com.zenlavik.bdw.biz.details.MyStateRelativeLayout;
import com.zenlavik.bdw.biz.details.TitleShowManager;
import com.zenlavik.bdw.biz.personalspace.space.PersonalSpaceActivity;
import com.zenlavik.bdw.biz.publish.idle.IdleEditInfo;
import com.zenlavik.bdw.biz.publish.idle.PublishIdleActivity;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.tools.GlideUtil;
import com.zenlavik.bdw.tools.SoftInputUtils;
import com.zenlavik.bdw.tools.StringUtils;

import java.util.List;

/**
 * The generic contract and listener methods take Object, so each override below casts to
 * IdleDetailBean or IdleEditInfo, and an argument of another type fails with ClassCastException.
 */
public class MyIdleDetailActivity extends BasePresenterActivity implements StateRelativeLayout.OnStateClickListener, BaseLoadMoreAdapter.OnLoadMoreListener, MyStateRelativeLayout.ResizeListener, CommentBar.CommentBarListener, IdleDetailContract.CommentContractView, IdleItemListener, CommentActionListener, DetailsItemListener, Runnable {

    /**
     * Copied from the intent in onCreate and later used for posting comments, praising, loading
     * edit data and the za button. A missing extra leaves them null.
     */
    String userId = "";
    String faceId = "";

    @Override
    public void showData(Object entity) {
        showDetail((IdleDetailBean) entity);
    }

    @Override
    public void showPublishData(Object entity) {
        openPublish((IdleEditInfo) entity);
    }

    @Override
    public void onComplainClicked(Object object) {
        openComplain((IdleDetailBean) object);
    }

    @Override
    public void onEditClicked(Object object) {
        openEdit((IdleDetailBean) object);
    }

    @Override
    protected Detachable createPresenter() {
        return newPresenter();
    }

    @Override
    public void onFollowClicked(Object object) {
        onDetailRefreshed((IdleDetailBean) object);
    }

    @Override
    public void onAuthorClicked(Object object) {
        openSpace((IdleDetailBean) object);
    }

    @Override
    public void onCopyClicked(Object object) {
        onDetailBound((IdleDetailBean) object);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate so both fields are already set when the base class runs its
        // creation steps.
        userId = getExtraUserId();
        faceId = getFaceId();
        super.onCreate(savedInstanceState);
    }

    /**
     * Reloads the detail from the intent extras each time. Besides retry taps on the state layout,
     * onInitViews, publish events and onResume call this with a null layout, which is not used
     * here.
     */
    @Override
    public void onStateClick(StateRelativeLayout stateLayout) {
        ((IdleDetailPresenter) presenter).loadDetail(getExtraUserId(), getFaceId());
    }

    IdleDetailBean detail;
    private String title;
    @BindView(R.id.and_srl)
    MyStateRelativeLayout andSrl;
    @BindView(R.id.and_rl)
    RecyclerView list;
    @BindView(R.id.and_iv_photo)
    ImageView ivTitleHead;
    @BindView(R.id.toolbar_title)
    TextView tvTitle;
    private TitleShowManager titleManager;
    private LinearLayoutManager layoutManager;
    /**
     * The activity itself is passed as all five of the adapter's listeners, which is why it
     * implements so many interfaces.
     */
    private final CommonDetailsAdapter adapter = new CommonDetailsAdapter(this, this, this, this, this);
    @BindView(R.id.and_llyt_comment_post_bar_parent)
    LinearLayout commentPostBarParent;
    @BindView(R.id.and_llyt_comment_bar)
    View vCommentBarParent;
    @BindView(R.id.and_edt_comment_content)
    EditText edtCommentContent;
    @BindView(R.id.bottom_tv_zan)
    TextView bottom_tv_zan;
    @BindView(R.id.top_tv_edit)
    TextView top_tv_edit;
    /**
     * Read only by run, which scrolls to the comments header when this is true.
     */
    private boolean scrollPending = false;
    private String commentId = "";
    /**
     * Set by a publish-succeeded event and cleared by onLoadMore. While true it changes how detail
     * loading is shown and is passed to adapter.setDetail.
     */
    private boolean publishSucceeded = false;

    public void showDetail(IdleDetailBean detail) {
        this.detail = detail;

        // The edit link is only made visible here, for the item's own author; nothing in this
        // class hides it again.
        if (BaseApp.isCurrentUser(detail.getUser_id())) {
            top_tv_edit.setVisibility(View.VISIBLE);
            top_tv_edit.setText("编辑");
        }
        // The praise count text is written only when is_zan is 0. The praised look is applied
        // separately through isPraise below.
        if (detail.getIs_zan() == 0) {
            bottom_tv_zan.setText("点赞(" + detail.getZan() + ")");
        }
        adapter.setDetail(detail, publishSucceeded);
        GlideUtil.loadHeadPortrait(ivTitleHead, detail.getFace());
        // The title manager and its scroll listener are created for the first detail only. Later
        // reloads just update the scrolled title, so repeated refreshes do not stack scroll
        // listeners.
        if (titleManager == null) {
            titleManager = new TitleShowManager(title, detail.getTitle(), tvTitle, ivTitleHead, this);
            list.addOnScrollListener(titleManager);
        }
        else {
            titleManager.setScrolledTitle(detail.getTitle());
        }

        if (detail.isPraise())//已点赞
        {
            showPraised();
        }
    }

    /**
     * Switches the praise button to the selected colour, fixed text and filled icon. showUnpraised
     * reverses these three changes and restores the count from detail.
     */
    private void showPraised() {
        bottom_tv_zan.setTextColor(getResources().getColor(R.color.common_selected_text));
        bottom_tv_zan.setText("您已点赞");
        Drawable drawable = getResources().getDrawable(R.drawable.xq_dl_dz2);
        bottom_tv_zan.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    protected IdleDetailPresenter newPresenter() {
        return new IdleDetailPresenter(this);
    }

    /**
     * Handles taps routed by the binding. bottom_tv_za opens the space of the userId extra with
     * type 1. The send button posts with commentId, which onItemChosen sets when replying to a
     * comment.
     */
    @OnClick({R.id.top_tv_edit, R.id.bottom_tv_zan, R.id.bottom_tv_za, R.id.bottom_tv_comment, R.id.and_btn_comment_post, R.id.bottom_btn_buy})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.top_tv_edit://编辑

                openEdit(detail);
                break;
            case R.id.bottom_tv_zan:
                onPraiseClick();
                break;
            case R.id.bottom_tv_za://咱
                PersonalSpaceActivity.launchByUserId(this, 1, userId);
                break;
            case R.id.bottom_tv_comment://评论
                SoftInputUtils.show(this, edtCommentContent);
                break;
            case R.id.and_btn_comment_post://发送
                postComment(commentId);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_space_idle_details2;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        // Kept in the title field because showDetail later passes it to TitleShowManager together
        // with the item's own title.
        title = "宝贝详情";
        setToolbarTitle(R.id.toolbar, title);
        andSrl.setOnStateClickListener(this);
        andSrl.setOnResizeListener(this);
        list.setLayoutManager(layoutManager = new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Starts the first detail load only after the list, adapter and state listeners are in
        // place.
        onStateClick((StateRelativeLayout) null);
    }

    @Override
    public void showDetailLoading() {
        // After a publish, loading shows the dialog from showLoading2 instead of the state
        // layout's loading view. hideDetailLoading makes the same choice, so the matching
        // indicator is dismissed.
        if (publishSucceeded) {
            showLoading2();
        }
        else {
            andSrl.loading();
        }
    }

    private boolean resumeRefresh = false;

    @Override
    public void onStringCodeEvent(String code) {
        // Events arriving while the activity is finishing are ignored. If the activity is not
        // resumed, the reload is deferred to onResume through resumeRefresh.
        if (EventAction.PUBLISH_SUCCEED.equals(code) && !isFinishing()) {
            // Stays true until the next onLoadMore consumes it; meanwhile it changes
            // showDetailLoading, hideDetailLoading and adapter.setDetail.
            publishSucceeded = true;
            if (isResumed()) {
                onStateClick((StateRelativeLayout) null);
            }
            else {
                resumeRefresh = true;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs the reload deferred by onStringCodeEvent once, then clears the flag so later
        // resumes do not reload again.
        if (resumeRefresh) {
            onStateClick((StateRelativeLayout) null);
            resumeRefresh = false;
        }
    }

    @Override
    public void showUnpraised() {
        bottom_tv_zan.setTextColor(getResources().getColor(R.color.textColor_666666));
        bottom_tv_zan.setText("点赞(" + detail.getZan() + ")");
        Drawable drawable = getResources().getDrawable(R.drawable.xq_dz);
        bottom_tv_zan.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    public void postComment(String comment_reply_id) {
        String content = edtCommentContent.getText().toString();
        // Nothing is sent, and the typed text is kept, when the box is empty or checkAuthenticated
        // fails.
        if (TextUtils.isEmpty(content) || !checkAuthenticated()) {
            return;
        }
        // The input and commentId are cleared before sending, so the next post is a top-level
        // comment unless onItemChosen picks a reply target again.
        edtCommentContent.setText(null);
        commentId = "";
        // A null or empty reply id is sent as an empty string; any other id is sent as given.
        if (!TextUtils.isEmpty(comment_reply_id)) {
            ((IdleDetailPresenter) presenter).sendComment(StringUtils.convert2Int(BaseApp.getUserId()), faceId, comment_reply_id, content);
        } else {
            ((IdleDetailPresenter) presenter).sendComment(StringUtils.convert2Int(BaseApp.getUserId()), faceId, "", content);
        }
    }

    public void onDetailBound(IdleDetailBean info) {
    }

    public void openSpace(IdleDetailBean info) {
        openPersonalSpace(1, info.getUser_id());
    }

    public void onDetailRefreshed(IdleDetailBean info) {
    }

    /**
     * The editor is not opened here. After the auth check the presenter loads the edit data and
     * delivers it through showPublishData, which calls openPublish.
     */
    public void openEdit(IdleDetailBean info) {
        if (checkAuthenticated()) {
            //请求数据成功后，启动编辑界面。
            ((IdleDetailPresenter) presenter).loadEditInfo(faceId, userId);
        }
    }


    public void openPublish(IdleEditInfo editInfo) {
        PublishIdleActivity.startEdit(this, editInfo.getCate_id(), editInfo);
    }

    public void openComplain(IdleDetailBean info) {
        // Reads from the detail field rather than info, so it reflects the most recently shown
        // detail.
        ComplainActivity.start(this, 18, "", detail.getUser_id(), "", detail.getTitle(), "", "secondhanddetail");
    }

    /**
     * 点击评论者头像
     */
    @Override
    public void onCommentClicked(NewsCommentBean.ListBean comment) {
        openPersonalSpace(comment.account_type, comment.user_id);
    }

    /**
     * 对评论的操作
     */
    @Override
    public void onCommentActionClicked(final NewsCommentBean.ListBean comment, final int position, int actionType) {

    }

    @Override
    public void showComments(IdleListBean.DataBean data, boolean isFirst) {
        // A null page clears the item animator and asks the presenter to reload the comment list
        // with true. Non-null data is added, with isFirst passed through.
        if (data != null) {
            adapter.addComment(data, isFirst);
        }
        else {
            list.setItemAnimator(null);
            ((IdleDetailPresenter) presenter).loadList(faceId, true);
        }
    }


    /**
     * 查看个人空间
     */
    private void openPersonalSpace(int type, String mUserId) {
        PersonalSpaceActivity.launchByUserId(this, type, mUserId);
    }

    @Override
    public void onResize(int w, int h, int oldw, int oldh) {
        // A previous height of 0 is ignored. Example: a drop from 1800 to 1000 means the keyboard
        // opened, so the comment input bar replaces the bottom bar. A rise swaps them back, and an
        // unchanged height changes nothing.
        if (oldh != 0) {
            if (h < oldh) {
                //输入法打开，显示评论输入框
                vCommentBarParent.setVisibility(View.INVISIBLE);
                commentPostBarParent.setVisibility(View.VISIBLE);
            }
            else if (h > oldh) {
                //输入法关闭，显示底部的点赞，评论，赞布局
                vCommentBarParent.setVisibility(View.VISIBLE);
                commentPostBarParent.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onCommentCountClick() {
        int index = adapter.indexOfCommentHeader();
        // Only a positive index scrolls; 0 or a negative result leaves the list in place. Offset 0
        // puts the comments header at the top.
        if (index > 0) {
            layoutManager.scrollToPositionWithOffset(index, 0);
        }
    }

    @Override
    public void onHeadClick() {
        openSpace(detail);
    }

    /**
     * Integer.parseInt throws NumberFormatException if faceId is null or not numeric, while the
     * user id goes through convert2Int instead.
     */
    @Override
    public void onPraiseClick() {
        ((IdleDetailPresenter) presenter).doPraise(Integer.parseInt(faceId), StringUtils.convert2Int(BaseApp.getUserId()));
    }

    @Override
    public void showPraiseSucceeded() {
        showPraised();
    }

    @Override
    public void onItemChosen(IdleListBean.DataBean data) {
        // Remembers which comment to reply to. postComment sends it with the next text and then
        // clears it.
        commentId = data.getComment_id();
        SoftInputUtils.show(this, edtCommentContent);
    }

    /**
     * Posted as a Runnable, this scrolls to the comments only when scrollPending is set.
     */
    @Override
    public void run() {
        if (scrollPending) {
            onCommentCountClick();
        }
    }

    @Override
    public void onGoCommentClick() {

    }

    /**
     * The flag is passed once and then cleared, so only the first page load after a publish
     * carries true.
     */
    @Override
    public void onLoadMore(Object obj) {
        ((IdleDetailPresenter) presenter).loadList(faceId, publishSucceeded);
        publishSucceeded = false;
    }


    @Override
    public void showPage(List data, boolean hasMore) {
        adapter.setItems(data, hasMore);
    }

    @Override
    public void appendPage(List data, boolean hasMore) {//加载更多
        adapter.appendItems(data, hasMore);
    }

    @Override
    public void showError(String message) {
        adapter.showError();
    }

    /**
     * The end of a refresh is shown as the list having no more data.
     */
    @Override
    public void hideRefresh() {
        adapter.setNoMoreData();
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
        // An empty result switches the whole state layout to its empty view, not just the list.
        andSrl.empty();
    }

    @Override
    public void showMessage(String message) {
        // The model has already shown the message as a toast.
    }

    @Override
    public void hideDetailLoading() {

        if (publishSucceeded) {
            dismissLoading();
        }
        else {
            andSrl.normal();
        }
    }

    public static void start(Context context, String userId, String lifeId) {
        // Does nothing when userId is empty; it is stored as "user_id" and lifeId as
        // "face_id", which getExtraUserId and getFaceId read back.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        Intent intent = new Intent(context, MyIdleDetailActivity.class);
        intent.putExtra("user_id", userId);
        intent.putExtra("face_id", lifeId);
        context.startActivity(intent);
    }

    @Override
    public void showNoData() {

    }


    @Override
    protected void onDestroy() {
        // Audio held by the adapter is released before the base class tears the activity down.
        adapter.releaseAudio();
        super.onDestroy();
    }

    private String getExtraUserId() {
        // Intent.getStringExtra returns null when the extra is missing, as it does for getFaceId.
        return getIntent().getStringExtra("user_id");
    }

    private String getFaceId() {
        return getIntent().getStringExtra("face_id");
    }

}
