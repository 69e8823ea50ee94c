/*
 * Shows one source record and its comments in a list, driven by SourceDetailPresenter. onInitViews
 * reads the id from the intent and requests the detail; the presenter answers through
 * showLoading5, showDetail and onDetailComplete, while the adapter's load-more hook asks for
 * comment pages that return through showPage and appendPage. Praise, follow and comment actions go
 * to the presenter after checkLogin, and their success callbacks update the adapter and the
 * CommentBar. A publish-succeeded event sets publishSucceed, which switches loading to a dialog
 * and is passed to the adapter and the next comment request, then cleared in onLoadMore. If the
 * screen is not in front, the reload waits for onResume.
 */
package com.zenlavik.bdw.biz.details.source;

import am.widget.stateframelayout.StateRelativeLayout;

import android.content.Context;
import android.content.Intent;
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
import com.zenlavik.bdw.base.base.BasePresenterActivity;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreAdapter;
import com.zenlavik.bdw.bean.space.NewsCommentBean;
import com.zenlavik.bdw.bean.space.SourceDetailBean;
import com.zenlavik.bdw.biz.common.SpaceUrls;
import com.zenlavik.bdw.biz.complain.ComplainActivity;
import com.zenlavik.bdw.biz.details.CommentActionListener;
import com.zenlavik.bdw.biz.details.CommentBar;
import com.zenlavik.bdw.biz.details.DetailsContract;
import com.zenlavik.bdw.biz.details.DetailsItemListener;
import com.zenlavik.bdw.biz.details.MyStateRelativeLayout;
import com.zenlavik.bdw.biz.details.TitleShowManager;
import com.zenlavik.bdw.biz.personalspace.space.PersonalSpaceActivity;
import com.zenlavik.bdw.biz.publish.source.PublishSourceActivity;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.tools.GlideUtil;
import com.zenlavik.bdw.tools.SoftInputUtils;
import com.zenlavik.bdw.tools.StringUtils;

import java.util.List;

public class SourceDetailActivity extends BasePresenterActivity<SourceDetailPresenter>
        implements StateRelativeLayout.OnStateClickListener,
        BaseLoadMoreAdapter.OnLoadMoreListener, MyStateRelativeLayout.ResizeListener,
        CommentBar.CommentBarListener, DetailsContract.DetailsView<SourceDetailBean, SourceDetailBean>,
        CommentActionListener, DetailsItemListener<SourceDetailBean> {
    @BindView(R.id.and_srl)
    MyStateRelativeLayout andSrl;
    @BindView(R.id.and_rl)
    RecyclerView list;
    @BindView(R.id.toolbar_title)
    TextView tvTitle;
    @BindView(R.id.and_iv_photo)
    ImageView ivTitleHead;
    @BindView(R.id.icb_comment_bar_parent)
    View vParent;
    @BindView(R.id.and_llyt_comment_bar)
    View vCommentBarParent;
    @BindView(R.id.and_llyt_comment_post_bar_parent)
    LinearLayout commentPostBarParent;
    @BindView(R.id.and_edt_comment_content)
    EditText edtCommentContent;

    /**
     * Passed this three times because the activity is the adapter's load-more listener, item
     * listener and comment listener.
     */
    private SourceDetailAdapter adapter = new SourceDetailAdapter(this, this, this);
    /**
     * Starts empty but is replaced in onInitViews by the intent extra, which is null if the
     * launcher did not set it.
     */
    private String detailId = "";
    private CommentBar detailHelper;
    private String pageTitle;
    private SourceDetailBean sourceDetail;
    private TitleShowManager titleManager;
    /**
     * Set together with replyAdapterPosition when a comment praise is sent and read in
     * onCommentPraiseSuccess, so a second praise sent before the first returns overwrites the row
     * to refresh.
     */
    private int replyDataIndex;
    private int replyAdapterPosition;
    private LinearLayoutManager layoutManager;
    /**
     * True from a publish event until onLoadMore sends it with the next comment request; while
     * true, loading uses a dialog over the current content.
     */
    private boolean publishSucceed = false;
    private int accountType;
    private String face;
    /**
     * Records a publish event that arrived while the screen was in the background, so onResume can
     * reload once.
     */
    private boolean pendingReload = false;

    @Override
    protected SourceDetailPresenter createPresenter() {
        return new SourceDetailPresenter(this);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        pageTitle = "示例平台-货源";
        setToolbar(R.id.toolbar, pageTitle);
        detailHelper = new CommentBar(vParent, this);
        andSrl.setOnStateClickListener(this);
        andSrl.setOnResizeListener(this);
        list.setLayoutManager(layoutManager = new LinearLayoutManager(this));
        list.setAdapter(adapter);
        detailId = getIntent().getStringExtra("detail_id");
        // Falls back to 1 when the launcher gave no account type; later used when opening the
        // author's space.
        accountType = getIntent().getIntExtra("extra_curr_account_type", 1);
        face = getIntent().getStringExtra("extra_face");
        // onStateClick runs presenter.requestSourceDetail(detailId), so detailId must be read from the intent before
        // this call.
        onStateClick(null);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showEmpty() {
        andSrl.empty();
    }

    @Override
    public void showError(String errMsg) {
        andSrl.error();
    }

    @Override
    public void showDetail(SourceDetailBean data) {
        this.sourceDetail = data;
        adapter.setDetail(data, publishSucceed);
        GlideUtil.loadHeadPortrait(ivTitleHead, data.face);
        // The title manager is created and added as a scroll listener only on the first detail;
        // later reloads, such as after an edit, just update its title so no second listener is
        // registered.
        if (titleManager == null) {
            titleManager = new TitleShowManager(pageTitle, data.title, tvTitle, ivTitleHead, this);
            list.addOnScrollListener(titleManager);
        } else {
            titleManager.setScrolledTitle(data.title);
        }
        detailHelper.setHead(data.face);
        detailHelper.setCommentCount(data.comment);
        detailHelper.setPraiseCount(data.praise_number, data.isPraise());
    }

    @Override
    public void showLoading5() {
        if (publishSucceed) {
            showLoadingDialog();
        } else {
            andSrl.loading();
        }
    }

    @Override
    public void onDetailComplete() {
        if (publishSucceed) {
            hideLoading();
        } else {
            andSrl.normal();
        }
    }

    @Override
    public void onFollowSuccess() {
        adapter.updateFollowState();
    }

    @Override
    public void onCommentPraiseSuccess() {
        adapter.refreshCommentPraise(replyAdapterPosition, replyDataIndex);
    }

    @Override
    public void onPraiseSuccess() {
        detailHelper.togglePraise(sourceDetail.isPraise());
        sourceDetail.negationPraiseFlag();
    }

    @Override
    public void showComment(NewsCommentBean.ListBean comment, boolean newFirst) {
        if (comment != null) {
            adapter.addComment(comment);
            detailHelper.incrementCommentCount();
        } else {
            presenter.requestComments(detailId, true);
        }
    }

    @Override
    public void showMessage4(String uploadPath) {
    }

    @Override
    public void onEditClicked(SourceDetailBean sourceDetail) {
        PublishSourceActivity.startForEdit(this, "货源", detailId, sourceDetail);
    }

    @Override
    public void showEditDetails(SourceDetailBean sourceDetail) {
        PublishSourceActivity.startForEdit(this, "货源", detailId, sourceDetail);
    }

    @Override
    public void onStringCodeEvent(String code) {
        if (EventAction.PUBLISH_SUCCEED.equals(code)) {
            publishSucceed = true;
            if (isForeground()) {
                onStateClick(null);
            } else {
                pendingReload = true;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (pendingReload) {
            onStateClick(null);
            pendingReload = false;
        }
    }

    @Override
    public void onStateClick(StateRelativeLayout v) {
        presenter.requestSourceDetail(detailId);
    }

    @Override
    public void onLoadMore(Object data) {
        presenter.requestComments(detailId, publishSucceed);
        publishSucceed = false;
    }

    @Override
    public void showPage(List<Object> items, boolean hasMore) {
        adapter.setItems(items, hasMore);
    }

    @Override
    public void appendPage(List<Object> items, boolean hasMore) {
        adapter.appendItems(items, hasMore);
    }

    @Override
    public void showMessage(String message) {
        adapter.showError();
    }

    @Override
    public void hideRefresh() {
        adapter.setNoMoreData();
    }

    @Override
    public void onCopyClicked(SourceDetailBean data) {

    }

    @Override
    public void onAuthorClicked(SourceDetailBean data) {
        openPersonalSpace(accountType, data.user_id);
    }

    @Override
    public void onFollowClicked(SourceDetailBean data) {
        if (checkLogin()) {
            presenter.followUser(data.user_id);
        }
    }

    @Override
    public void onComplainClicked(SourceDetailBean data) {
        // Passes the face from the launching intent, not the author's face from the record.
        ComplainActivity.start(this, 18, presenter.getApiToken(), data.user_id, null, data.title, face, "sourcedetail");
    }

    @Override
    public void onCommentClicked(NewsCommentBean.ListBean data) {
        openPersonalSpace(data.account_type, data.user_id);
    }

    @Override
    public void onCommentActionClicked(NewsCommentBean.ListBean data, int dataIndex, int adapterPosition) {
        if (checkLogin()) {
            replyDataIndex = dataIndex;
            replyAdapterPosition = adapterPosition;
            presenter.praiseComment(data.id);
        }
    }

    @Override
    public void onGoCommentClick() {
        SoftInputUtils.show(this, edtCommentContent);
    }

    @Override
    public void onHeadClick() {
        onAuthorClicked(sourceDetail);
    }

    @Override
    public void onCommentCountClick() {
        int position = adapter.findCommentHeaderPosition();
        if (position > 0) {
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    @Override
    public void onPraiseClick() {
        if (checkLogin()) {
            presenter.praiseSource(StringUtils.convert2Int(detailId));
        }
    }

    @OnClick(R.id.and_btn_comment_post)
    public void onCommentContentPost() {
        String content = edtCommentContent.getText().toString();
        if (!TextUtils.isEmpty(content) && checkLogin()) {
            edtCommentContent.setText(null);
            presenter.submitComment(StringUtils.convert2Int(detailId), content);
        }
    }

    @Override
    public void onResize(int w, int h, int oldw, int oldh) {
        // The layout shrinks when the soft keyboard opens and grows when it closes
        if (oldh != 0) {
            if (h < oldh) {
                vCommentBarParent.setVisibility(View.INVISIBLE);
                commentPostBarParent.setVisibility(View.VISIBLE);
            } else if (h > oldh) {
                vCommentBarParent.setVisibility(View.VISIBLE);
                commentPostBarParent.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void requestStorageSuccess() {
        adapter.resumeMedia();
    }

    @Override
    protected String getShareContent() {
        return SpaceUrls.getDetailUrl("货源", detailId);
    }

    private void openPersonalSpace(int curAccountType, String userId) {
        PersonalSpaceActivity.launchByUserId(this, curAccountType, userId);
    }

    @Override
    protected void onStop() {
        adapter.pauseMedia();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        adapter.releaseMedia();
        super.onDestroy();
    }

    /**
     * The extra keys must match those read in onInitViews, or the id arrives as null and the
     * account type as 1.
     */
    public static void start(Context context, String detailId, int accountType, String face) {
        Intent starter = new Intent(context, SourceDetailActivity.class);
        starter.putExtra("detail_id", detailId);
        starter.putExtra("extra_curr_account_type", accountType);
        starter.putExtra("extra_face", face);
        context.startActivity(starter);
    }
}
