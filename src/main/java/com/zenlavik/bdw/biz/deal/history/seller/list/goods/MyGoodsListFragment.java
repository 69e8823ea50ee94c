/*
 * Shows the seller's own goods as a pull-to-refresh, load-more list and routes row actions to
 * GoodsListPresenter. loadData asks for page one and runs on lazy load, pull-down, retry and a
 * publish event, while onLoadMore asks for the next page. The presenter answers through the
 * paged-list callbacks, which drive the state layout, the pull-down header and the adapter. Delete
 * and take-down taps first store selectedBean and open a confirmation; the confirm hooks then send
 * that bean's ids to the presenter.
 */
package com.zenlavik.bdw.biz.deal.history.seller.list.goods;

import am.widget.stateframelayout.StateFrameLayout;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.BasePresenterLazyLoadFragment;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreAdapter;
import com.zenlavik.bdw.base.base.mvp.Detachable;
import com.zenlavik.bdw.bean.goods.GoodsEditDetails;
import com.zenlavik.bdw.bean.goods.ManageGoodsBean;
import com.zenlavik.bdw.biz.details.goods.PublishPanicGoodsActivity;
import com.zenlavik.bdw.biz.publish.goods.PublishGoodsActivity;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.tools.DividerItemDecoration;
import com.zenlavik.bdw.view.ptr.PtrHelper;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class MyGoodsListFragment extends BasePresenterLazyLoadFragment implements StateFrameLayout.OnStateClickListener, BaseLoadMoreAdapter.OnLoadMoreListener, GoodsViewHolder.GoodsActionListener, MyGoodsContract.MyGoodsViewContract {

    @BindView(R.id.frag_common_pull_down_refresh)
    PtrClassicFrameLayout pullDownRefresh;
    @BindView(R.id.frag_common_sfl)
    StateFrameLayout sfl;
    @BindView(R.id.frag_common_recyclerView)
    RecyclerView recyclerView;

    /**
     * The fragment acts as both the adapter's load-more listener and its row action listener.
     */
    private final GoodsAdapter adapter = new GoodsAdapter(this, this);
    /**
     * True until the first showLoading, and set back to true by showMessage, so the next load
     * after a full-screen error shows the full-screen loading state again.
     */
    private boolean firstPage=true;

    /**
     * The row whose delete or take-down confirmation is pending. The click handlers write it;
     * onConfirm, onOffShelfConfirm and removeSelectedGoods read it.
     */
    private ManageGoodsBean.ListBean selectedBean;

    @Override
    public Detachable createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_common_state_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        sfl.setOnStateClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_common_list_10dp), 1));
        // A pull-down reloads from page one by the same path as the first load.
        PtrHelper.setup(pullDownRefresh, new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData();
            }
        });
    }


    public static MyGoodsListFragment newInstance() {
        Bundle bundle = new Bundle();
        MyGoodsListFragment fragment = new MyGoodsListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public GoodsListPresenter newPresenter() {
        return new GoodsListPresenter(this);
    }

    /**
     * Passing true starts again at page one, while onLoadMore passes false to continue from the
     * next page.
     */
    @Override
    protected void loadData() {
        ((GoodsListPresenter) presenter).loadGoods(true);
    }

    @Override
    public void showLoading() {
        // Only the first load goes through sfl.loading(); later loads use showLoading4().
        if (firstPage){
            firstPage=false;
            sfl.loading();
        }else showLoading4();
    }

    /**
     * Clears all three loading indicators, because the caller does not say which one showLoading
     * used.
     */
    @Override
    public void hideLoading() {
        pullDownRefresh.refreshComplete();
        sfl.normal();
        hideLoading4();
    }

    /**
     * Only the rows are cleared; no separate empty-state view is shown.
     */
    @Override
    public void showEmpty() {
        adapter.clearItems();
    }

    @Override
    public void showMessage(String message) {
        // Switches to the full-screen error state, whose tap handler onStateClick reloads page
        // one.
        firstPage=true;
        sfl.error();
    }

    @Override
    public void showPage(List<ManageGoodsBean.ListBean> list, boolean hasMore) {
        adapter.setItems(list, hasMore);
    }

    @Override
    public void appendPage(List<ManageGoodsBean.ListBean> list, boolean hasMore) {
        adapter.appendItems(list, hasMore);
    }

    /**
     * Unlike showMessage, this keeps the loaded rows and reports the error through the adapter.
     */
    @Override
    public void showError(String message) {
        adapter.showError();
    }

    /**
     * Here this only tells the adapter that no more data exists.
     */
    @Override
    public void hideRefresh() {
        adapter.setNoMoreData();
    }

    @Override
    public void onLoadMore(Object last) {
        ((GoodsListPresenter) presenter).loadGoods(false);
    }

    @Override
    public void removeSelectedGoods() {
        // Drops the row stored by the last delete tap without reloading the list.
        adapter.removeBean(selectedBean);
    }

    @Override
    public void onSnatchDeleteSucceed() {
        // The whole list is reloaded from page one rather than one row being edited, so each row's
        // publish label is rebuilt from fresh data.
        loadData();
    }

    @Override
    public void openEditPage(GoodsEditDetails details) {
        PublishGoodsActivity.startEdit(getActivity(),details,details.classification,details.shopcate_id);
    }

    @Override
    public void onDeleteClick(final ManageGoodsBean.ListBean bean) {
        // The bean is kept because the confirmation answers later through onConfirm, which takes
        // no parameter.
        selectedBean=bean;
        confirmDelete();
    }

    /**
     * Sends the goods id and shop id of the bean stored by onCancelSnatchClick.
     */
    @Override
    protected void onOffShelfConfirm() {
        ((GoodsListPresenter) presenter).deleteSnatchGoods(selectedBean.goods_id,selectedBean.shop_id);
    }

    /**
     * A null selection still reaches the presenter, but with a null id.
     */
    @Override
    protected void onConfirm() {
        ((GoodsListPresenter) presenter).deleteGoods(selectedBean==null?null:selectedBean.goods_id);
    }

    /**
     * Only the goods id is sent here; the edit page opens from openEditPage once the details are
     * delivered.
     */
    @Override
    public void onEditClick(ManageGoodsBean.ListBean bean) {
        ((GoodsListPresenter) presenter).loadEditDetails(bean.goods_id);
    }

    /**
     * A PUBLISH_SUCCEED code reloads the list from page one; any other code is ignored.
     */
    @Override
    public void onStringCodeEvent(String code) {
        if (EventAction.PUBLISH_SUCCEED.equals(code)){
            loadData();
        }
    }

    @Override
    public void onCancelSnatchClick(ManageGoodsBean.ListBean bean) {
        selectedBean=bean;
        confirmOffShelf();
    }

    /**
     * Publishing a snatch happens on a separate screen that receives the bean's mall price, goods
     * id and title; the list itself is not changed here.
     */
    @Override
    public void onPublishSnatchClick(ManageGoodsBean.ListBean bean) {
        PublishPanicGoodsActivity.start(getActivity(),bean.mall_price,bean.goods_id,bean.title);
    }

    /**
     * Tapping the state layout, for example in its error state, retries from page one.
     */
    @Override
    public void onStateClick(StateFrameLayout state) {
        loadData();
    }


}
