/*
 * Shows a pull-to-refresh, load-more list of albums for the user id passed in the launching
 * intent, with a toolbar text action that opens the publish screen. The initial load, a pull and
 * the GET_ALBUM event all go through fetchAlbums(true), while the adapter's load-more callback
 * calls fetchAlbums(false); both hand the request to AlbumListPresenter, which answers through the
 * View2 callbacks. showPage replaces the adapter's items and ends the pull-to-refresh animation,
 * appendPage adds a further page, and showError and hideRefresh change the adapter's footer state.
 */
package com.zenlavik.bdw.biz.personalspace.space.album;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.activity.LoginActivity;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BasePresenterActivity;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreAdapter;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.event.MessageEvent;
import com.zenlavik.bdw.tools.MainStatusBarUtils;
import com.zenlavik.bdw.view.ptr.PtrHelper;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

public class AlbumActivity
        extends BasePresenterActivity<AlbumListPresenter>
        implements View.OnClickListener, BaseLoadMoreAdapter.OnLoadMoreListener, AlbumContract.View2, PtrHandler {

    /**
     * Id of the user whose albums are listed, read from the "user_id" extra that start() puts; it
     * is null if the activity was launched without that extra, and is passed as-is to the
     * presenter on every fetch.
     */
    private String userId;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.album_rl)
    PtrClassicFrameLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar_right_text)
    TextView tv_right;
    @BindView(R.id.toolbar_right_icon)
    ImageView iv_right;
    /**
     * Load-more list adapter; this activity is its OnLoadMoreListener, so reaching the end of the
     * list comes back through onLoadMore.
     */
    AlbumAdapter adapter;

    @Override
    protected AlbumListPresenter createPresenter() {
        return new AlbumListPresenter(this);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_album;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitle(R.id.toolbar, "相册");

        // Must be read before the fetch at the end of this method, or the first request would go
        // out without the user id.
        userId=getIntent().getStringExtra("user_id");

        MainStatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.albumThemeColor));
        toolbar.setBackgroundResource(R.color.albumThemeColor);

        // The toolbar has both an icon and a text slot; only the text slot is used here, as the
        // publish action handled in onClick.
        iv_right.setVisibility(View.GONE);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("发布");
        tv_right.setOnClickListener(this);

        // Registers this activity as the PtrHandler, so a pull first asks checkCanDoRefresh and
        // then calls onRefreshBegin.
        PtrHelper.setup(refreshLayout, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new AlbumAdapter(this);
        recyclerView.setAdapter(adapter);

        // The initial load takes the same path as a pull; onRefreshBegin ignores its frame
        // argument, so null is passed.
        onRefreshBegin(null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_right_text: {
                // Publishing needs a logged-in user; otherwise only the login screen opens.
                if (!BaseApp.isLoggedIn()) {
                    LoginActivity.start(this);
                    return;
                }
                // An empty id and a null album open the publish screen for a new album, unlike the
                // edit button in AlbumViewHolder, which passes the album's own id and data.
                PublishAlbumActivity.start(this, "", null);
                break;
            }
        }
    }

    @Override
    public void onLoadMore(Object loadMoreData) {
        fetchAlbums(false);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Allows a pull only when the list content is scrolled to its top, as judged by the
        // library's default check.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        refreshAlbums();
    }

    private void refreshAlbums() {
        fetchAlbums(true);
    }

    /**
     * The flag is passed through to the presenter: every refresh path passes true and load-more
     * passes false; the two empty strings are fixed arguments.
     */
    private void fetchAlbums(boolean clear) {
        presenter.loadAlbums("", userId, "", clear);
    }

    @Override
    public void showPage(List list, boolean hasMorePage) {
        // Stops the pull-to-refresh header before the new items are set, so a refresh started by a
        // pull always ends here.
        refreshLayout.refreshComplete();
        adapter.setItems(list, hasMorePage);
    }

    @Override
    public void appendPage(List list, boolean hasMorePage) {
        adapter.appendItems(list, hasMorePage);
    }

    @Override
    public void showError(String msg) {
        adapter.showError();
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void hideRefresh() {
        // Puts the adapter into its no-more-data state, so the load-more footer stops asking for
        // pages.
        adapter.setNoMoreData();
    }

    @Override
    public void showLoading() {
        showLoading2();
    }

    @Override
    public void showMessage(String msg) {
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    /**
     * Launches this screen for the given user id, stored under the "user_id" key that onInitViews
     * reads.
     */
    public static void start(Context context,String userId) {
        Intent starter = new Intent(context, AlbumActivity.class);
        starter.putExtra("user_id",userId);
        context.startActivity(starter);
    }

    @Override
    public void onMainThreadEvent(MessageEvent event) {
        // Only an event whose msg equals GET_ALBUM reloads from the first page; every other event
        // is ignored.
        if (TextUtils.equals(event.msg, EventAction.GET_ALBUM)) {
            onRefreshBegin(null);
        }
    }
}
