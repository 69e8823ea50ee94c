/*
 * Shows the paged list of records for one complaint, identified by the two ids passed in the
 * launch intent. The activity builds the presenter, which owns a loader; the loader requests pages
 * and reports back through the presenter to this view. Full-screen states (loading, empty, error)
 * go to sfl, while later pages, footer errors and end-of-data go to the load-more adapter. The
 * initial load and a retry from a state view both go through onStateClick, and reaching the list
 * end goes through onLoadMore.
 */
package com.zenlavik.bdw.biz.complain.details;

import am.widget.stateframelayout.StateFrameLayout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.BasePresenterActivity;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreAdapter;
import com.zenlavik.bdw.bean.complain.ComplainListBean;
import com.zenlavik.bdw.tools.DividerItemDecoration;

import java.util.List;

/**
 * @description: 投诉详情
 */
public class ComplainListActivity extends BasePresenterActivity<ComplainListPresenter> implements
        StateFrameLayout.OnStateClickListener, BaseLoadMoreAdapter.OnLoadMoreListener, ComplainListContract.ComplainListView {

    @BindView(R.id.acl_sfl)
    StateFrameLayout sfl;
    @BindView(R.id.acl_recyclerView)
    RecyclerView recyclerView;

    /**
     * Set before each refresh so that only the first showLoading after it puts sfl into its
     * loading state; load-more requests then leave the list on screen.
     */
    private boolean firstLoad = true;
    /**
     * The activity itself is the adapter's load-more listener, so reaching the list end calls
     * onLoadMore.
     */
    private final ComplainListAdapter adapter = new ComplainListAdapter(this);

    private String complainId;
    private String passiveUserId;

    /**
     * Stores both ids under the keys that onInitViews reads back; an id that was never put is read
     * there as null.
     */
    public static void start(Context context, String complainId, String passiveUserId) {
        Intent starter = new Intent(context, ComplainListActivity.class);
        starter.putExtra("complain_id", complainId);
        starter.putExtra("passive_user_id", passiveUserId);
        context.startActivity(starter);
    }

    @Override
    protected ComplainListPresenter createPresenter() {
        return new ComplainListPresenter(this);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_complain_list;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        complainId = getIntent().getStringExtra("complain_id");
        passiveUserId = getIntent().getStringExtra("passive_user_id");

        setToolbarTitleWithIcon(R.id.toolbar, "投诉详情", false);
        sfl.setOnStateClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(this, R.drawable.divider_common_list_10dp),
                1));

        // Starts the first load as a refresh, the same path as a retry from a state view; the view
        // argument is not used.
        onStateClick(null);
    }

    /*--------------------- MVP View ---------------------*/

    @Override
    public void showLoading() {
        if (this.firstLoad) {
            this.firstLoad = false;
            sfl.loading();
        }
    }

    @Override
    public void hideLoading() {
        sfl.normal();
    }

    @Override
    public void showEmpty() {
        sfl.empty();
    }

    @Override
    public void showMessage(String msg) {
        sfl.error();
    }

    /*--------------------- MVP ListView ---------------------*/

    @Override
    public void showPage(List<ComplainListBean.DataBean> list, boolean hasNextPage) {
        adapter.setItems(list, hasNextPage);
    }

    @Override
    public void appendPage(List<ComplainListBean.DataBean> list, boolean hasNextPage) {
        adapter.appendItems(list, hasNextPage);
    }

    @Override
    public void showError(String errorMsg) {
        adapter.showError();
    }

    @Override
    public void hideRefresh() {
        adapter.setNoMoreData();
    }

    /*--------------------- 事件监听 ---------------------*/

    @Override
    public void onStateClick(StateFrameLayout view) {
        // Re-arms the full-screen loading state and asks the loader for page one again.
        this.firstLoad = true;
        presenter.loadComplainList(complainId, passiveUserId, true);
    }

    @Override
    public void onLoadMore(Object last) {
        presenter.loadComplainList(complainId, passiveUserId, false);
    }

}
