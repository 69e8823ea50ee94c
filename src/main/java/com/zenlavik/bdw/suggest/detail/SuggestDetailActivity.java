/*
 * Shows one suggestion with its replies in a pull-to-refresh list and lets the user reply, delete,
 * open photos and play the attached audio. The activity is the view half of a presenter/model
 * pair: user actions call SuggestDetailPresenter, whose model sends network requests and reports
 * back through the DetailView methods here, which then update SuggestDetailAdapter. Reply and
 * delete targets are kept in fields when an action starts and read when its result arrives. The
 * first load is started by the refresh view's auto-refresh.
 */
package com.zenlavik.bdw.suggest.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.BasePresenterActivity;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreAdapter;
import com.zenlavik.bdw.bean.suggest.SuggestBean;
import com.zenlavik.bdw.biz.personalspace.space.AudioPlayer;
import com.zenlavik.bdw.dialog.photo.PhotoDialog;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.suggest.SuggestViewHolder;
import com.zenlavik.bdw.tools.ToastUtils;
import com.zenlavik.bdw.tools.ViewUtils;
import com.zenlavik.bdw.view.ptr.MyPtrClassicFrameLayout;
import com.zenlavik.bdw.view.ptr.PtrHelper;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

/**
 * 留言详情
 */
public class SuggestDetailActivity extends BasePresenterActivity<SuggestDetailPresenter>
        implements BaseLoadMoreAdapter.OnLoadMoreListener, AudioPlayer.PlayStateListener,
        SuggestViewHolder.OnSuggestActionListener, SuggestDetailContract.DetailView, ViewUtils.OnPicClickListener {
    /**
     * The activity is passed three times, as load-more listener, picture-click listener and
     * row-action listener, so scrolling to the end, picture taps and row buttons all come back to
     * this class.
     */
    private final SuggestDetailAdapter adapter = new SuggestDetailAdapter(this, this, this);

    @BindView(R.id.asd_refresh_view)
    MyPtrClassicFrameLayout refreshView;

    @BindView(R.id.asd_recyclerView)
    RecyclerView recyclerView;

    private String suggestId;

    /**
     * The id travels under the "id" extra, which onInitViews reads back, so the two keys must stay
     * the same.
     */
    public static void start(Context context, String suggestId) {
        Intent intent = new Intent(context, SuggestDetailActivity.class);
        intent.putExtra("id", suggestId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_suggest_detail;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        // getStringExtra returns null when the extra is absent, and that value is then passed
        // unchanged to every request.
        suggestId = getIntent().getStringExtra("id");

        setToolbarTitleWithIcon(R.id.toolbar, "全部回复", false);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        PtrHelper.setup(refreshView, new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptr) {
                // A refresh passes isRefresh=true, which makes the model go back to page 1.
                presenter.loadComments(suggestId, true);
            }
        });

        // autoRefresh runs onRefreshBegin, so the first page loads the same way as a manual
        // pull-down.
        refreshView.autoRefresh();
    }

    @Override
    protected SuggestDetailPresenter createPresenter() {
        return new SuggestDetailPresenter(this);
    }

    @Override
    public void showLoading() {
        showLoading2();
    }

    /**
     * Called from the model's completion callbacks after each comment load or reply post, so it
     * both dismisses the dialog and ends the pull-to-refresh animation.
     */
    @Override
    public void hideLoading() {
        dismissLoading();
        refreshView.refreshComplete();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showPage(List<SuggestBean.DataBeanX.CommentBean.DataBean> list, boolean hasNextPage) {
        // The adapter, with its header row, is attached only when the first page arrives, so the
        // list stays empty until then.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(adapter);
        }
        adapter.setItems(list, hasNextPage);
    }

    @Override
    public void appendPage(List<SuggestBean.DataBeanX.CommentBean.DataBean> list, boolean hasNextPage) {
        adapter.appendItems(list, hasNextPage);
    }

    /**
     * The message is not shown here. The model sends page-1 failures to showMessage and later-page
     * failures here, so only load-more errors reach the adapter's error state.
     */
    @Override
    public void showError(String message) {
        adapter.showError();
    }

    @Override
    public void hideRefresh() {
        adapter.setNoMoreData();
    }

    @Override
    public void showSuggestInfo(SuggestBean.DataBeanX suggestInfo) {
        adapter.setSuggestInfo(suggestInfo);
    }

    @Override
    public void onReplySucceed(String sid) {
        // The new row is built locally from the id the server returned and the fields stored in
        // onCommentSubmit and onReplyComment, then appended without a reload.
        adapter.addComment(SuggestBean.DataBeanX.CommentBean.DataBean.newReplyBean(sid, replySid, replyUid, pendingContent, replyBean));
    }

    @Override
    public void onDeleteSucceed() {
        // The event is the constant followed by this suggestion's id. The screen then closes
        // because the suggestion it shows has been deleted.
        EventBus.getDefault().post(EventAction.SUGGEST_DELETE_SUCCEED + suggestId);
        finish();
    }

    @Override
    public void onLoadMore(Object params) {
        // The model keeps the page counter, so this asks for the page after the last one loaded.
        presenter.loadComments(suggestId, false);
    }

    /**
     * Created on the first picture tap and reused after that. requestStorageSuccess saves a photo
     * only once a dialog exists.
     */
    private PhotoDialog photoDialog;

    @Override
    public void onPicClick(List<String> objects, String url) {
        if (photoDialog == null) {
            photoDialog = new PhotoDialog(this);
        }
        photoDialog.showPhotos(objects, url);
    }

    @Override
    public void requestStorageSuccess() {
        if (photoDialog != null) {
            photoDialog.savePhoto();
        }
    }

    @Override
    public void onReplyPost(SuggestBean.DataBeanX suggestInfo) {
        // The comment dialog opens only when needLogin() returns false. Any saved draft
        // (localContent) is passed in as the starting text.
        if (!needLogin()) {
            showCommentDialog(suggestInfo, suggestInfo.localContent, suggestInfo.getLocalHint());
        }
    }

    @Override
    public void onReplyComment(SuggestBean.DataBeanX.CommentBean.DataBean commentBean) {
        if (!needLogin()) {
            // Kept so onReplySucceed can link the new reply to the comment it answers.
            replyBean = commentBean;
            showCommentDialog(commentBean, commentBean.localContent, commentBean.getLocalHint());
        }
    }

    /**
     * Text of the last submitted reply, read when the server confirms it.
     */
    private String pendingContent;

    /**
     * replySid holds the reply target's id and also the id waiting for delete confirmation. The
     * confirm step uses whichever value was written last.
     */
    private String replySid;
    private SuggestBean.DataBeanX.CommentBean.DataBean replyBean;
    private String replyUid;

    /**
     * When newReply is false, the text is only kept as a draft in the target's localContent, and
     * the dialog reopens with it. When true, the draft is cleared, the target ids are stored and
     * the reply is posted. For example, a comment with sid "s" and uid "u" leads to
     * postReply(content, "s", "u").
     */
    @Override
    protected void onCommentSubmit(Object obj, boolean newReply, String content) {
        pendingContent = content;
        if (obj instanceof SuggestBean.DataBeanX) {
            SuggestBean.DataBeanX suggestInfo = (SuggestBean.DataBeanX) obj;
            suggestInfo.localContent = newReply ? null : content;
            if (newReply) {
                replySid = suggestInfo.id;
                replyUid = null;
                presenter.postReply(content, suggestInfo.id, null);
            }
        } else if (obj instanceof SuggestBean.DataBeanX.CommentBean.DataBean) {
            SuggestBean.DataBeanX.CommentBean.DataBean info = (SuggestBean.DataBeanX.CommentBean.DataBean) obj;
            info.localContent = newReply ? null : content;
            if (newReply) {
                // 回复
                replySid = info.sid;
                replyUid = info.uid;
                presenter.postReply(content, info.sid, info.uid);
            }
        }
    }

    private AudioPlayer audioPlayer;

    @Override
    public boolean onMusicToggle(boolean startPlay, String url) {
        if (audioPlayer == null) {
            audioPlayer = new AudioPlayer(this);
        }
        return audioPlayer.play(url);
    }

    @Override
    public void onDelete(String id) {
        if (!needLogin()) {
            // The id waits here until the user confirms, when onConfirmPositive deletes it.
            replySid = id;
            showConfirm();
        }
    }

    @Override
    protected void onConfirmPositive() {
        presenter.deleteReply(replySid);
    }

    @Override
    public void onPlayingChanged(boolean play) {
        // Only the header holder gets this, which changes its music icon.
        adapter.setPlaying(play);
    }

    @Override
    protected void onStop() {
        if (audioPlayer != null) {
            // Pausing in onStop keeps audio from playing while the screen is hidden. onDestroy
            // releases the player.
            audioPlayer.pause();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        super.onDestroy();
    }

}
