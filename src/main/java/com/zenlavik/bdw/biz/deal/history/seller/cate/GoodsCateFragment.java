/*
 * Lists the shop's custom goods categories in a pull-to-refresh RecyclerView inside a
 * StateFrameLayout. Users add and edit categories through one shared AddGoodsCategoryDialog and
 * delete them after a confirmation. Every request goes through CatePresenter, and the results come
 * back as showLoading, hideLoading, showCateList, showEmpty and showMessage calls. Two flags
 * choose how loading is shown: firstLoad gives the full-layout loading state, and pendingReload
 * gives a progress dialog after a write. editingCateId carries the chosen category from a row
 * action to the dialog or the delete confirmation.
 */
package com.zenlavik.bdw.biz.deal.history.seller.cate;

import am.widget.stateframelayout.StateFrameLayout;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.BasePresenterLazyLoadFragment;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreAdapter;
import com.zenlavik.bdw.base.base.mvp.Detachable;
import com.zenlavik.bdw.bean.goods.GoodsCateBean;
import com.zenlavik.bdw.dialog.AddGoodsCategoryDialog;
import com.zenlavik.bdw.tools.DividerItemDecoration;
import com.zenlavik.bdw.view.ptr.MyPtrClassicFrameLayout;
import com.zenlavik.bdw.view.ptr.PtrHelper;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class GoodsCateFragment extends BasePresenterLazyLoadFragment implements StateFrameLayout.OnStateClickListener,
        BaseLoadMoreAdapter.OnLoadMoreListener, CateListViewHolder.CateActionListener, CateContract.CateView,
        AddGoodsCategoryDialog.OnCategoryConfirmListener {
    @BindView(R.id.frag_common_pull_down_refresh)
    MyPtrClassicFrameLayout pullDownRefresh;
    @BindView(R.id.frag_common_sfl)
    StateFrameLayout sfl;
    @BindView(R.id.frag_common_recyclerView)
    RecyclerView recyclerView;

    /**
     * The fragment serves as both the load-more listener and the row action listener for the
     * adapter.
     */
    private final CateListAdapter cateAdapter = new CateListAdapter(this, this);

    private AddGoodsCategoryDialog cateDialog;

    /**
     * This is true at start and is reset by onStateClick; the next showLoading consumes it.
     */
    private boolean firstLoad = true;
    /**
     * Set just before an add, edit or delete request so that its showLoading shows a progress
     * dialog.
     */
    private boolean pendingReload = false;
    /**
     * Null means the dialog is adding a new category; otherwise it holds the id to edit or delete.
     */
    private String editingCateId;

    @Override
    public Detachable createPresenter() {
        return newPresenter();
    }

    public CatePresenter newPresenter() {
        return new CatePresenter(this);
    }

    @Override
    protected void loadData() {
        onStateClick(null);
    }

    @Override
    protected int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_goods_cate_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        sfl.setOnStateClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(cateAdapter);

        recyclerView.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_common_list_10dp), LinearLayoutManager.VERTICAL));
        // Pull-to-refresh sends an untagged request with neither flag set, so showLoading shows
        // nothing extra and a failure is shown as a toast.
        PtrHelper.setup(pullDownRefresh, new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                ((CatePresenter) presenter).loadCateList(false);
            }
        });
    }

    @Override
    public void showLoading() {
        // Example: onStateClick sets firstLoad, so the next showLoading switches the layout to
        // loading and clears the flag. After a dialog confirm, pendingReload shows a progress
        // dialog instead. During a pull refresh neither flag is set and the pull header is the
        // only indicator.
        if (firstLoad) {
            firstLoad = false;
            sfl.loading();
        } else if (pendingReload) {
            pendingReload = false;
            showProgressDialog();
        }
    }

    @Override
    public void hideLoading() {
        // All three indicators are reset whichever one was shown, so this works after any of the
        // load paths.
        hideProgressDialog();
        sfl.normal();
        if (pullDownRefresh.isRefreshing()) {
            pullDownRefresh.refreshComplete();
        }
    }

    @Override
    public void showEmpty() {
        // An empty response clears any rows left from an earlier load.
        cateAdapter.clearItems();
    }

    @Override
    public void showMessage(String message) {
        // The message text is not shown; the layout switches to its error state, and a tap there
        // calls onStateClick to retry.
        sfl.error();
    }

    @Override
    public void showCateList(List<GoodsCateBean> cateList) {
        cateAdapter.setItems(cateList);
    }

    @OnClick(R.id.fgcl_btn_add_cate)
    public void onAddCateClick() {
        if (null == cateDialog) {
            cateDialog = new AddGoodsCategoryDialog(getActivity(), this);
        }
        // The dialog opens blank, and editingCateId is cleared so that the later onConfirm adds a
        // new category instead of editing one.
        cateDialog.fillAndShow(null, null);
        editingCateId = null;
    }

    @Override
    public void onConfirm(String name, String order) {
        pendingReload = true;
        // A stored id turns the confirm into an edit, and the id is cleared afterwards so the next
        // confirm defaults to adding.
        if (null != editingCateId) {
            ((CatePresenter) presenter).editCate(editingCateId, order, name);
            editingCateId = null;
        } else {
            ((CatePresenter) presenter).addCate(name, order);
        }
    }

    @Override
    public void onDeleteCate(GoodsCateBean cateBean) {
        // The id must be stored before confirmDelete, because the no-argument onConfirm sends
        // deleteCate with editingCateId.
        editingCateId = cateBean.cate_id;
        confirmDelete();
    }

    @Override
    protected void onConfirm() {
        pendingReload = true;
        ((CatePresenter) presenter).deleteCate(editingCateId);
        editingCateId = null;
    }

    @Override
    public void onEditCate(GoodsCateBean cateBean) {
        if (null == cateDialog) {
            cateDialog = new AddGoodsCategoryDialog(getActivity(), this);
        }
        // The dialog is filled with the row's name and orderby values before the id is stored, and
        // onConfirm then sends the edit for that id.
        cateDialog.fillAndShow(cateBean.cate_name, cateBean.orderby);
        editingCateId = cateBean.cate_id;
    }

    @Override
    public void onStateClick(StateFrameLayout container) {
        // Resetting firstLoad makes the request's showLoading display the layout's loading state
        // again, and passing true tags the request so a failure returns to the error state.
        firstLoad = true;
        ((CatePresenter) presenter).loadCateList(true);
    }

    @Override
    public void onLoadMore(Object last) {

    }
}
