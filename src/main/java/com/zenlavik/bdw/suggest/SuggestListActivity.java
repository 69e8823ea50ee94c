/*
 * Shows a pageable list of suggestions with an ad banner, two synchronized rows of category tabs,
 * pull-to-refresh, replies, deletion, audio playback and a photo viewer. On init it asks
 * SuggestPresenter for categories and ads; showCateList then attaches the adapter and selects the
 * starting tab, and a tab change stores the category filter and calls refreshList. The presenter
 * reports back through the ContractView methods (showPage, appendPage, showPostResult,
 * onDeleteSucceeded, and so on). Fields such as suggestId, replyUid, replyContent and replyTarget
 * carry the context of the last reply or delete from the user action to the presenter callback
 * that finishes it.
 */
package com.zenlavik.bdw.suggest;

import am.widget.stateframelayout.StateFrameLayout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BasePresenterActivity;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreAdapter;
import com.zenlavik.bdw.base.base.mvp.Detachable;
import com.zenlavik.bdw.bean.sh.ShopBean;
import com.zenlavik.bdw.bean.space.LibraryCateBean;
import com.zenlavik.bdw.bean.suggest.SuggestBean;
import com.zenlavik.bdw.biz.common.StateBarManager;
import com.zenlavik.bdw.biz.personalspace.space.AudioPlayer;
import com.zenlavik.bdw.biz.personalspace.space.HorizontalTabsController;
import com.zenlavik.bdw.biz.search.GetSearchKeywordActivity;
import com.zenlavik.bdw.dialog.TradeSelectDialog;
import com.zenlavik.bdw.dialog.photo.PhotoDialog;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.suggest.feedback.SuggestFeedbackActivity;
import com.zenlavik.bdw.tools.DividerItemDecoration;
import com.zenlavik.bdw.tools.MainStatusBarUtils;
import com.zenlavik.bdw.tools.StringUtils;
import com.zenlavik.bdw.tools.ViewUtils;
import com.zenlavik.bdw.view.ptr.MyPtrClassicFrameLayout;
import com.zenlavik.bdw.view.ptr.PtrHelper;
import com.zenlavik.bdw.view.scrollview.CompatHorizontalScrollView;
import com.zenlavik.bdw.view.scrollview.ScrollListener;

import de.greenrobot.event.Subscribe;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

/**
 * The activity acts as the listener for its own adapter, tabs, dialog, audio player and scroll
 * views, so nearly every UI and presenter callback comes back into this one instance.
 */
public class SuggestListActivity extends BasePresenterActivity implements BaseLoadMoreAdapter.OnLoadMoreListener, StateBarManager.ScrollRangeProvider, AudioPlayer.PlayStateListener, HorizontalTabsController.TabClickListener, TradeSelectDialog.OnTradeSelectedListener, SuggestViewHolder.OnSuggestActionListener, SuggestContract.ContractView, ViewUtils.OnPicClickListener, ScrollListener {
    @BindView(R.id.asl_sfl)
    StateFrameLayout sfl;
    @BindView(R.id.asl_pull_down)
    MyPtrClassicFrameLayout refreshLayout;
    @BindView(R.id.asl_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.bar_parent)
    View vStateBar;
    @BindView(R.id.top_bar_container)
    View topBarContainer;
    @BindView(R.id.horizontalScrollView)
    CompatHorizontalScrollView horizontalScrollView;
    @BindView(R.id.asl_btn_to_search)
    TextView tvKeyword;

    /**
     * Controls the tab row in the pinned top bar, which is bound to vStateBar; the adapter keeps a
     * second copy of the tabs inside the list.
     */
    private HorizontalTabsController tabsController;
    private TradeSelectDialog<LibraryCateBean.CateListBean> cateDialog;
    /**
     * Receives this activity five times, once for each listener role. It exists from construction,
     * but it is attached to the RecyclerView only in showCateList.
     */
    private final SuggestAdapter adapter = new SuggestAdapter(this, this, this, this, this);
    private LinearLayoutManager layoutManager;
    /**
     * Label of the tab to select once categories arrive; read from the curr_cate extra.
     */
    private String currCate;
    /**
     * The filter values stay null until a tab is chosen, and every list request passes them;
     * cateId goes through StringUtils.convert2Int first.
     */
    private String cateId = null;
    private String cateField = null;
    private String cateValue = null;
    /**
     * Id of the suggestion targeted by the last reply, delete confirmation or delete event;
     * showPostResult, onConfirmPositive and onDeleteSucceeded read it.
     */
    private String suggestId;
    private String replyUid;
    /**
     * Saved in onCommentSubmit so that showPostResult can build the local reply once the server
     * returns its id.
     */
    private String replyContent;
    private PhotoDialog photoDialog;
    /**
     * Set only in onReplyComment, and passed to newReplyBean when the posted reply is inserted.
     */
    private SuggestBean.DataBeanX.CommentBean.DataBean replyTarget;
    /**
     * Created on the first toggle in onMusicToggle; every other use checks it for null.
     */
    private AudioPlayer audioPlayer;

    public static void start(Context context) {
        Intent intent = new Intent(context, SuggestListActivity.class);
        // onInitViews reads this extra as the label of the tab to select first.
        intent.putExtra("curr_cate", "全部");
        context.startActivity(intent);
    }

    @Override
    protected Detachable createPresenter() {
        return createSuggestPresenter();
    }

    /**
     * createPresenter delegates here, so a subclass can override this to supply another presenter.
     */
    protected SuggestPresenter createSuggestPresenter() {
        return new SuggestPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The full-screen layout and transparent status bar are set before super.onCreate runs the
        // base class setup.
        if (MainStatusBarUtils.isSdkAbove21()) {
            MainStatusBarUtils.setLayoutFullscreen(this);
            MainStatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.transparent));
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_suggest_list;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitleWithIcon(R.id.toolbar, null, false);
        currCate = getIntent().getStringExtra("curr_cate");
        // Pull-to-refresh always reloads from the first page through refreshList.
        PtrHelper.setup(refreshLayout, new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshList();
            }
        });
        // StateBarManager receives this activity as its ScrollRangeProvider, so its range is the
        // ad banner height from getScrollRange.
        recyclerView.addOnScrollListener(new StateBarManager(this, topBarContainer, vStateBar, this));
        recyclerView.setLayoutManager(layoutManager = new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(this, R.drawable.divider_common_list_5dp), 1));
        recyclerView.setItemAnimator(null);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The banner auto-plays only while the list is idle with item 0 visible at the
                // top; any scroll state other than idle stops it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//静止，没有滚动
                    if (layoutManager.findFirstVisibleItemPosition() == 0) {
                        adapter.startAdBanner();
                    }
                } else {
                    adapter.stopAdBanner();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        tabsController = new HorizontalTabsController();
        tabsController.bindView(vStateBar);
        ((TextView) vStateBar.findViewById(R.id.lub_btn_publish)).setText("客服");
        tabsController.setOnHSVItemClickListener(this);
        horizontalScrollView.setCompatOnScrollChangeListener(this);

        ((SuggestPresenter) presenter).loadCategories("客服");

        ((SuggestPresenter) presenter).loadAdList("121", BaseApp.getCityId(), null);

    }


    @Override
    public void showLoading() {
        showLoading2();
    }

    @Override
    public void hideLoading() {
        // Both the loading dialog and the pull-to-refresh header are closed, so either kind of
        // load ends the same way.
        dismissLoading();
        refreshLayout.refreshComplete();
    }

    @Override
    public void showEmpty() {
        adapter.clearItems();
    }

    @Override
    public void showMessage(String error) {
        // The message text is ignored; only the adapter's load-more state is reset.
        adapter.resetLoading();
    }

    @Override
    public void showPage(List<SuggestBean.DataBeanX> items, boolean hasMore) {
        // Playback is paused because the rows holding the player are about to be replaced by a
        // fresh first page.
        if (audioPlayer != null) {
            audioPlayer.pause();
        }
        adapter.setItems(items, hasMore);
    }

    @Override
    public void appendPage(List<SuggestBean.DataBeanX> items, boolean hasMore) {
        adapter.appendItems(items, hasMore);
    }

    @Override
    public void showError(String error) {
        adapter.showError();
    }

    @Override
    public void hideRefresh() {
        // Marks the end of the list in the adapter; the refresh header is closed in hideLoading
        // instead.
        adapter.setNoMoreData();
    }

    @Override
    public void showAds(List<ShopBean.AdBean.AdListBean> adList) {
        adapter.setAdList(adList);
    }

    @Override
    public void showCateList(List<LibraryCateBean.CateListBean> cateList) {
        // The adapter is attached only here, so the list stays empty until categories load.
        // Selecting currCate is deferred through postSafe rather than run right after setTabs.
        recyclerView.setAdapter(adapter);
        adapter.setCateList(cateList);
        tabsController.setTabs(cateList);
        tabsController.postSafe(new Runnable() {
            @Override
            public void run() {
                tabsController.selectTabAsync(currCate);
            }
        });
    }

    @Override
    public void showPostResult(String sid) {
        // Builds the new reply locally from the values saved at submit time and the returned sid,
        // then inserts it without reloading the list.
        adapter.insertComment(SuggestBean.DataBeanX.CommentBean.DataBean.newReplyBean(sid, suggestId, replyUid, replyContent, replyTarget));
    }

    @Override
    public void onDeleteSucceeded() {
        // Removes the item whose id is in suggestId, set by onDelete or by the delete event.
        adapter.delete(suggestId);
    }


    @Override
    public boolean onBeforeTabClick(HorizontalTabsController controller, final LibraryCateBean.CateListBean select, List<LibraryCateBean.CateListBean> itemList, final String label, int positionOrIndex) {
        // Two tab rows exist. A click in the top-bar controller updates the adapter's row, and a
        // click from anywhere else updates the top bar. Either way the filter is stored, the list
        // scrolls to the top and the first page reloads.
        if (tabsController == controller) {
            adapter.updateTabSelection(label);
        } else {
            tabsController.updateSelection(label);
        }
        cateId = select.id;
        cateField = select.getField();
        cateValue = select.getValue();
        recyclerView.scrollToPosition(0);
        refreshList();
        return true;
    }

    @Override
    public void onPublishClick(View btn) {
        SuggestFeedbackActivity.start(this);
    }

    @Override
    public void onMoreClicked(List<LibraryCateBean.CateListBean> list, String curr) {
        // The dialog is built once and reused; its label is the category name, and the user's pick
        // arrives in onSelected.
        if (cateDialog == null) {
            cateDialog = new TradeSelectDialog(this) {
                @Override
                public String getLabel(Object o) {
                    return getValue(((LibraryCateBean.CateListBean) o));
                }

                public String getValue(LibraryCateBean.CateListBean cateListBean) {
                    return cateListBean.name;
                }
            };
            cateDialog.setOnItemSelectedListener(this);
        }
        cateDialog.setItems(list, curr);
        cateDialog.show();
    }


    @Override
    public void onScrollChanged(View v, int l, int t, int oldl, int oldt) {
        // Scrolling the top-bar tabs scrolls the adapter's tab row to the same x offset.
        if (v == horizontalScrollView) {
            adapter.scrollHorizontally(l);
        } else
            horizontalScrollView.scrollTo(l, 0);//在其他视图中滑动，让标签跟随滑动
    }

    @Override
    public int getScrollRange() {
        // The banner height sets how far the list scrolls before StateBarManager changes the top
        // bar.
        return adapter.getAdBannerHeight();
    }

    @Override
    public void onLoadMore(Object loadMoreAdapter) {
        ((SuggestPresenter) presenter).loadSuggestList(searchKeyword, StringUtils.convert2Int(cateId), cateField, cateValue, false);
    }

    private void refreshList() {
        ((SuggestPresenter) presenter).loadSuggestList(searchKeyword, StringUtils.convert2Int(cateId), cateField, cateValue, true);
    }

    @Override
    public void onSelected(String label, String value) {
        // A category picked in the dialog selects that tab in both rows.
        tabsController.selectTabAsync(label);
        adapter.updateTabSelection(label);
    }

    @Override
    public void onReplyPost(SuggestBean.DataBeanX dataBeanX) {
        // The comment dialog opens only when needLogin() returns false.
        if (!needLogin()) {
            // The stored draft and hint are passed in, so text left unsent by an earlier dialog
            // reappears.
            showCommentDialog(dataBeanX, dataBeanX.localContent, dataBeanX.getLocalHint());
        }
    }

    @Override
    public void onReplyComment(SuggestBean.DataBeanX.CommentBean.DataBean dataBean) {
        if (!needLogin()) {
            // Kept so that showPostResult can attach the new reply to this comment.
            replyTarget = dataBean;
            showCommentDialog(dataBean, dataBean.localContent, dataBean.getLocalHint());
        }
    }

    @Override
    public boolean onMusicToggle(boolean play, String path) {
        // The adapter's play state is updated before playback starts; the result of play is
        // returned to the caller.
        adapter.updatePlayStatus(play, path);
        if (audioPlayer == null) {
            audioPlayer = new AudioPlayer(this);
        }
        return audioPlayer.play(path);
    }

    @Override
    public void onDelete(String id) {
        if (!needLogin()) {
            // Only the id is stored here. The server delete runs in onConfirmPositive after the
            // user confirms.
            suggestId = id;
            showConfirm();
        }
    }

    @Override
    protected void onConfirmPositive() {
        ((SuggestPresenter) presenter).deleteSuggest(suggestId);
    }

    @Override
    protected void onCommentSubmit(Object data, boolean primary, String content) {
        // When primary is false the text is only saved as a draft in localContent. When it is true
        // the draft is cleared and the reply is posted. A suggestion-level reply uses the
        // suggestion id with no uid; a comment reply uses the comment's sid and uid.
        replyContent = content;
        if (data instanceof SuggestBean.DataBeanX) {
            SuggestBean.DataBeanX dataX = (SuggestBean.DataBeanX) data;
            dataX.localContent = primary ? null : content;
            if (primary) {
                suggestId = dataX.id;
                replyUid = null;
                ((SuggestPresenter) presenter).postSuggest(content, dataX.id, null);
            }
        } else if (data instanceof SuggestBean.DataBeanX.CommentBean.DataBean) {
            SuggestBean.DataBeanX.CommentBean.DataBean dataBean = (SuggestBean.DataBeanX.CommentBean.DataBean) data;
            dataBean.localContent = primary ? null : content;
            if (primary) {
                suggestId = dataBean.sid;
                replyUid = dataBean.uid;
                ((SuggestPresenter) presenter).postSuggest(content, dataBean.sid, dataBean.uid);
            }
        }
    }

    @OnClick(R.id.asl_btn_to_search)
    public void onGetKeywordClick() {
        // Opens keyword search seeded with the current searchKeyword; the remaining arguments are
        // passed through as given.
        GetSearchKeywordActivity.start(this, searchKeyword, -1, "", 1);
    }

    @Override
    protected void onPendingRefresh() {
        // Shows the current keyword in the search bar and reloads the first page with it.
        tvKeyword.setText(searchKeyword);
        refreshList();
    }

    @Override
    public void onPicClick(List<String> urlList, String url) {
        // The photo dialog is built on first use and kept, so requestStorageSuccess can ask it to
        // save the shown photo.
        if (photoDialog == null) {
            photoDialog = new PhotoDialog(this);
        }
        photoDialog.showPhotos(urlList, url);
    }

    @Override
    public void onPlayingChanged(boolean playing) {
        // Only the transition to stopped is forwarded to the adapter.
        if (!playing)
            adapter.updatePlayStatus(true, null);
    }

    @Subscribe
    @Override
    public void onStringCodeEvent(String eventCode) {
        // FEEDBACK_SUCCEED must match exactly and reloads from the top. A delete event only needs
        // to contain SUGGEST_DELETE_SUCCEED; the piece after the first underscore becomes
        // suggestId, and the same removal path as a local delete runs.
        if (EventAction.FEEDBACK_SUCCEED.equals(eventCode)) {
            recyclerView.scrollToPosition(0);
            refreshList();
        } else if (eventCode != null && eventCode.contains(EventAction.SUGGEST_DELETE_SUCCEED)) {
            String[] ss = eventCode.split("_");//为的是取到id
            SuggestListActivity.this.suggestId = ss[1];
            onDeleteSucceeded();


        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner restarts on every resume and is stopped again in onStop.
        adapter.startAdBanner();
    }


    @Override
    protected void onStop() {
        // Playback pauses and the banner stops before super.onStop.
        if (audioPlayer != null) {
            audioPlayer.pause();
        }
        adapter.stopAdBanner();
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        if (audioPlayer != null) {
            // The player is released only if it was ever created.
            audioPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public void requestStorageSuccess() {
        // Nothing is saved if no photo dialog has been opened yet.
        if (photoDialog != null) {
            photoDialog.savePhoto();
        }
    }
}
