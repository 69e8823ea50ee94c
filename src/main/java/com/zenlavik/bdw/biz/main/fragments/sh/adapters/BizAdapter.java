/*
 * Feeds a load-more list whose row 0 is a header view supplied by the caller and whose later rows
 * show shop items. The base class builds rows through createItemViewHolder and binds them through
 * bindItemData, which forward to createHolder and bindHolder. getItemViewType and getItemCount
 * shift every data row down by one, so position p shows item p-1. setHeaderView must be called
 * before the header row's holder is built.
 */
package com.zenlavik.bdw.biz.main.fragments.sh.adapters;

import android.view.View;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreAdapter;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.sh.ShopBean;
import com.zenlavik.bdw.biz.main.fragments.sh.viewholders.BizViewHolder;

public class BizAdapter extends BaseLoadMoreAdapter {
  private BizViewHolder.OnItemClickListener itemListener;
  private View headerView;

  public BizAdapter(OnLoadMoreListener loadMoreListener, BizViewHolder.OnItemClickListener itemListener) {
    super(loadMoreListener, true);
    this.itemListener = itemListener;
  }

  @Override protected int getItemLayoutId(int viewType) {
    return R.layout.item_biz_personal;
  }

  /**
   * For type 11 the inflated view is ignored and the stored header is wrapped with no click
   * listener, so the header never reports item clicks.
   */
  public BizViewHolder createHolder(View view, int viewType) {
    //11 为头部View的类型
    return viewType == 11 ? new BizViewHolder(headerView, viewType, null)
        : new BizViewHolder(view, viewType, itemListener);
  }

  public void bindHolder(BizViewHolder holder, int position) {
    if (position > 0) {
      holder.bindData((ShopBean.ListBean) getItem(position - 1));
    }
  }

  @Override
  public int getItemViewType(int position) {
    return position == 0 ? 11 : super.getItemViewType(position);
  }

  @Override public int getItemCount() {
    return super.getItemCount() + 1;//+追加的头部View
  }

  public void setHeaderView(View headerView) {
    this.headerView = headerView;
  }

  @Override
  public void bindItemData(BaseLoadMoreViewHolder holder, int position) {
    bindHolder((BizViewHolder) holder, position);
  }

  @Override
  public BaseLoadMoreViewHolder createItemViewHolder(View view, int viewType) {
    return createHolder(view, viewType);
  }
}
