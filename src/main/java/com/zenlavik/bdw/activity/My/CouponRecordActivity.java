/*
 * Lists the user's coupon records, filtered by a type that three radio buttons set to 0, 1 or 2,
 * with 1 as the default. Each request goes through requestCoupons with the app token and the type.
 * The presenter answers with showCoupons, showEmpty or showMessage, which switch between the list
 * and LoadingLayout. Requests are sent on every onResume and after a one-second delay on pull
 * down, pull up, tab change and retry. One couponList object is kept for the whole lifetime and
 * handed to each adapter.
 */
package com.zenlavik.bdw.activity.My;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.adapter.My.CouponRecordAdapter;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BasePresenterActivity;
import com.zenlavik.bdw.base.base.mvp.Detachable;
import com.zenlavik.bdw.bean.My.CouponDetailsBean;
import com.zenlavik.bdw.contract.CouponContract;
import com.zenlavik.bdw.presenter.CouponPresenter;
import com.zenlavik.bdw.tools.pulltorefresh.library.PullToRefreshBase;
import com.zenlavik.bdw.tools.pulltorefresh.library.PullToRefreshListView;
import com.zenlavik.bdw.view.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class CouponRecordActivity extends BasePresenterActivity implements CouponContract.CouponView, LoadingLayout.OnRetryListener {

	@BindView(R.id.account_container)
	LinearLayout accountContainer;
	@BindView(R.id.rb_first)
	RadioButton rbFirst;
	@BindView(R.id.rb_second)
	RadioButton rbSecond;
	@BindView(R.id.rb_thrid)
	RadioButton rbThrid;
	@BindView(R.id.gr_contain)
	RadioGroup grContain;
	@BindView(R.id.lv_my_list)
	PullToRefreshListView lvMyList;
	@BindView(R.id.layout_status)
	LoadingLayout layoutStatus;

	/**
	 * This list object is never replaced. It is cleared and refilled instead, so any adapter it
	 * was given sees the current contents.
	 */
	private List<CouponDetailsBean> couponList;

	private CouponRecordAdapter adapter;

	/**
	 * rb_first sets 0, rb_second sets 1 and rb_thrid sets 2. The value is sent as text, so type 2
	 * goes out as "2".
	 */
	private int selectedType = 1;

	/**
	 * One handler is kept for tab and retry requests so that a pending request can be cancelled
	 * before a new one is posted.
	 */
	private final Handler refreshHandler = new Handler();

	@Override
	protected Detachable createPresenter() {
		return newPresenter();
	}

	@Override
	protected int getLayoutId2() {
		return R.layout.activity_coupon_record;
	}

	@Override
	protected void onInitViews(@Nullable Bundle savedInstanceState) {
		setToolbarTitleResWithIcon(R.id.toolbar, R.string.main_account_my_coupon, false);

		layoutStatus.setUp();
		layoutStatus.setOnRetryListener(this);

		couponList = new ArrayList<>();

		// showCoupons uses this adapter until refreshCouponList replaces it with a new one.
		adapter = new CouponRecordAdapter(activity, selectedType);
		lvMyList.setAdapter(adapter);

		grContain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

				// A checked id not listed here leaves the type unchanged and sends no request.
				switch (checkedId) {
					case R.id.rb_first:
						selectedType = 0;
						refreshCouponList();
						break;
					case R.id.rb_second:
						selectedType = 1;
						refreshCouponList();
						break;
					case R.id.rb_thrid:
						selectedType = 2;
						refreshCouponList();
						break;
				}
			}
		});

		lvMyList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

				// After one second, this empties the visible list (when it is not already empty)
				// and requests the current type again. onRefreshComplete runs right after
				// requestCoupons returns, not from showCoupons.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						if (couponList.size() > 0) {
							couponList.clear();
							adapter.notifyDataSetChanged();
						}
						((CouponPresenter) presenter).requestCoupons(BaseApp.getToken(), selectedType + "");
						lvMyList.onRefreshComplete();
					}
				}, 1000);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

				// Sends the same request as pull down, with no paging value. Whatever showCoupons
				// receives replaces the list rather than extending it.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						((CouponPresenter) presenter).requestCoupons(BaseApp.getToken(), selectedType + "");
						lvMyList.onRefreshComplete();
					}
				}, 1000);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		((CouponPresenter) presenter).requestCoupons(BaseApp.getToken(), selectedType + "");
	}

	/**
	 * Builds a new adapter because the type is fixed in the adapter's constructor. It shows the
	 * loading state and hides the list until showCoupons makes the list visible again.
	 */
	private void refreshCouponList() {
		couponList.clear();
		adapter = new CouponRecordAdapter(activity, selectedType);
		adapter.setItems(couponList);
		lvMyList.setAdapter(adapter);


		layoutStatus.setState(LoadingLayout.State.STATE_LOADING);
		layoutStatus.setVisibility(View.VISIBLE);
		lvMyList.setVisibility(View.GONE);

		//请求网络
		refreshHandler.removeCallbacksAndMessages(null);
		refreshHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				((CouponPresenter) presenter).requestCoupons(BaseApp.getToken(), selectedType + "");
			}
		}, 1000);
	}

	/**
	 * Left empty because refreshCouponList sets the loading state itself.
	 */
	@Override
	public void showLoading() {
	}

	@Override
	public void hideLoading() {
	}

	@Override
	public void showEmpty() {
		layoutStatus.setState(LoadingLayout.State.STATE_EMPTY);
		layoutStatus.setVisibility(View.VISIBLE);

		lvMyList.setVisibility(View.GONE);
	}

	@Override
	public void showMessage(String msg) {
		// Any message, whatever its text, switches to the no-network state. Its retry action
		// reaches onRetry, which reloads the current type.
		layoutStatus.setState(LoadingLayout.State.STATE_NO_NET);
		layoutStatus.setVisibility(View.VISIBLE);

		lvMyList.setVisibility(View.GONE);
	}

	@Override
	public void showCoupons(List<CouponDetailsBean> data) {
		layoutStatus.setVisibility(View.GONE);
		lvMyList.setVisibility(View.VISIBLE);
		// Clearing and refilling the same list keeps the adapter's reference valid. data must be
		// non-null, or addAll throws.
		couponList.clear();
		couponList.addAll(data);
		adapter.setItems(couponList);
	}

	protected CouponPresenter newPresenter() {
		return new CouponPresenter(this);
	}

	@Override
	public void onRetry() {
		refreshCouponList();
	}
}
