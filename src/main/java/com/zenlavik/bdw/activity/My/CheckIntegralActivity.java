/*
 * Shows the user's integral log as a paged RecyclerView inside a StateFrameLayout.
 * IntegralDetailPresenter calls back into this view. showLoading, hideLoading, showEmpty and
 * showMessage switch the frame's state, while showPage, appendPage, showError and hideRefresh
 * drive the adapter and its footer. The first load, a tap on the state frame and the adapter's
 * load-more all go through onStateClick to requestDetails. No page number is passed from here.
 */
package com.zenlavik.bdw.activity.My;

import am.widget.stateframelayout.StateFrameLayout;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.adapter.My.CheckIntegralListAD;
import com.zenlavik.bdw.base.base.BasePresenterActivity;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreAdapter;
import com.zenlavik.bdw.base.base.mvp.Detachable;
import com.zenlavik.bdw.bean.My.CheckIntegralDetailsBean;
import com.zenlavik.bdw.contract.IntegralDetailsContract;
import com.zenlavik.bdw.presenter.IntegralDetailPresenter;
import com.zenlavik.bdw.tools.DividerItemDecoration;

import java.util.List;

public class CheckIntegralActivity extends BasePresenterActivity implements
		StateFrameLayout.OnStateClickListener, BaseLoadMoreAdapter.OnLoadMoreListener,
		IntegralDetailsContract.IntegralDetailsView {

	@BindView(R.id.atl_sfl)
	StateFrameLayout sfl;
	@BindView(R.id.atl_recyclerView)
	RecyclerView recyclerView;

	/**
	 * A single adapter instance serves the whole lifetime of the activity. showPage replaces its
	 * items and appendPage adds to them.
	 */
	private final CheckIntegralListAD listAdapter = new CheckIntegralListAD(this);

	@Override
	protected Detachable createPresenter() {
		// Delegates to newPresenter so that a subclass can supply another presenter. That
		// presenter must still be an IntegralDetailPresenter, because onStateClick casts to that
		// type.
		return newPresenter();
	}

	@Override
	protected int getLayoutId2() {
		return R.layout.activity_template_list_1;
	}

	@Override
	protected void onInitViews(@Nullable Bundle savedInstanceState) {
		setToolbarTitleWithIcon(R.id.toolbar, "积分日志", false);
		sfl.setOnStateClickListener(this);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(listAdapter);
		recyclerView.addItemDecoration(new DividerItemDecoration(
				ContextCompat.getDrawable(this,
						R.drawable.divider_common_list_1dp),
				1));

		// First load. onStateClick is called directly with null because it does not use its argument.
		onStateClick(null);
	}

	@Override
	public void showLoading() {
		sfl.loading();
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
		// The message text is ignored, and the whole frame switches to its error state. Tapping
		// the frame then retries through onStateClick.
		sfl.error();
	}

	protected IntegralDetailPresenter newPresenter() {
		return new IntegralDetailPresenter(this);
	}

	// Clicking the state layout requests the list again
	@Override
	public void onStateClick(StateFrameLayout stateFrameLayout) {

		((IntegralDetailPresenter) presenter).requestDetails();
	}

	@Override
	public void showPage(final List<CheckIntegralDetailsBean> t, final boolean hasMore) {
		// The hasMore flag tells the adapter whether more pages can still be loaded.
		listAdapter.setItems(t, hasMore);
	}


	@Override
	public void appendPage(final List<CheckIntegralDetailsBean> t, final boolean hasMore) {
		listAdapter.appendItems(t, hasMore);
	}

	@Override
	public void showError(String msg) {
		// Unlike showMessage, this marks the error inside the adapter, so rows that are already
		// loaded stay visible.
		listAdapter.showError();
	}

	@Override
	public void hideRefresh() {
		listAdapter.setNoMoreData();
	}

	@Override
	public void onLoadMore(Object tag) {
		// The tag is ignored, and load-more sends the same request as a retry.
		this.onStateClick(null);
	}
}
