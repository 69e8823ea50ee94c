/*
 * Shows one detail page inside EnterActivity's pager. On attach it copies the three ids from the
 * host activity. onCreateView inflates the layout, starts a load through its own EnterPresenter,
 * and then looks up the text and image views. When the presenter delivers an EnterDetailBean,
 * showDetail fills those views. That requires the result to arrive after onCreateView has
 * returned, because the views are found only after the load starts.
 */
package com.zenlavik.bdw.biz.details.enter;

import am.widget.stateframelayout.StateFrameLayout;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.BasePresenterFragment;
import com.zenlavik.bdw.base.base.mvp.Detachable;
import com.zenlavik.bdw.bean.EnterBean;
import com.zenlavik.bdw.tools.GlideUtil;
import com.vondear.rxtool.RxTimeTool;

public class EnterFragment extends BasePresenterFragment implements StateFrameLayout.OnStateClickListener,
        EnterContract.View2 {
    TextView titleView;
    TextView browsesView;
    TextView numberView;
    TextView publisherView;
    TextView publishDateView;
    ImageView photoView;
    private String entryId;
    private String userId;
    private String categoryId;
    private EnterBean.EnterDetailBean detail;
    /**
     * Stays true until the first showLoading after a load request. onStateClick sets it back to
     * true.
     */
    private boolean firstLoad = true;

    @Override
    public Detachable createPresenter() {
        return newPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The ids are copied here, before onCreateView, so the load started there has them. The cast
     * throws ClassCastException if the host is any other activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        entryId = ((EnterActivity) activity).getEntryId();
        userId = ((EnterActivity) activity).getEntryUserId();
        categoryId = ((EnterActivity) activity).getCategoryId();
    }

    /**
     * Passes this fragment as the presenter's view, so showDetail results come back here rather
     * than to the activity.
     */
    public EnterPresenter newPresenter() {
        return new EnterPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_enter, container, false);
        // onStateClick ignores its layout argument, so null is passed to start the load directly.
        onStateClick(null);
        bindViews(view);
        return view;
    }

    /**
     * Returns the same layout that onCreateView inflates itself.
     */
    @Override
    protected int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_enter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    /**
     * Finds the views by hand. Each field stays null until this runs, and showDetail writes to all
     * six.
     */
    private void bindViews(View view) {
        titleView = (TextView) view.findViewById(R.id.tvVoteContentTitle);
        browsesView = (TextView) view.findViewById(R.id.tvBrowses);
        numberView = (TextView) view.findViewById(R.id.tvnumber);
        publisherView = (TextView) view.findViewById(R.id.tvPublisher);
        publishDateView = (TextView) view.findViewById(R.id.tvPublishDate);
        photoView = (ImageView) view.findViewById(R.id.sivPublisherPhoto);
    }

    @Override
    public void onStateClick(StateFrameLayout layout) {
        firstLoad = true;
        ((EnterPresenter) presenter).loadDetail(entryId, userId, categoryId);
    }

    /**
     * The first call after onStateClick only clears firstLoad. Every later call shows loading
     * through showLoading4.
     */
    @Override
    public void showLoading() {
        if (firstLoad) {
            firstLoad = false;
        } else {
            super.showLoading4();
        }
    }

    /**
     * Hides through hideLoading4 on every call, including after a swallowed show.
     */
    @Override
    public void hideLoading() {
        super.hideLoading4();
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showMessage(String msg) {
    }

    /**
     * Keeps the bean and fills the views, so detail must not be null. view and number are joined
     * with strings so setText gets text. For example, number 12 becomes "12人已报名".
     */
    @Override
    public void showDetail(EnterBean.EnterDetailBean detail) {
        this.detail = detail;
        titleView.setText(detail.title);
        browsesView.setText(detail.view + "");
        numberView.setText(detail.number + "人已报名");
        for (int i = 0; i <= detail.content.size(); i++) {
            Log.d("vvvdj", "EnterFragment:"+String.valueOf(i));
        }

        GlideUtil.loadHeadPortrait(photoView, detail.face);
        publisherView.setText(detail.nickname);
        // operate_time is turned into a String and formatted by RxTimeTool.formatSeconds with a
        // year-month-day pattern.
        publishDateView.setText(RxTimeTool.formatSeconds(String.valueOf(detail.operate_time), "yyyy年MM月dd日"));
    }

}
