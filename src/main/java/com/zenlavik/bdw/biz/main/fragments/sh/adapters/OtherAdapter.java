/*
 * Uses the same header-plus-items arrangement as the personal-shop adapter, but with the
 * other-shop layout and a holder that also receives the adapter position. Row 0 is type 11 and
 * wraps the view set through setHeaderView. Each later row p binds item p-1, so getItemCount
 * reports one more than the base count.
 */
package com.zenlavik.bdw.biz.main.fragments.sh.adapters;

import android.view.View;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreAdapter;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.sh.ShopBean;
import com.zenlavik.bdw.biz.main.fragments.sh.viewholders.BizViewHolder;
import com.zenlavik.bdw.biz.main.fragments.sh.viewholders.OtherViewHolder;

public class OtherAdapter extends BaseLoadMoreAdapter {
  private BizViewHolder.OnItemClickListener itemListener;
  private View headerView;

  public OtherAdapter(OnLoadMoreListener loadMoreListener, BizViewHolder.OnItemClickListener itemListener) {
    super(loadMoreListener, true);
    this.itemListener = itemListener;
  }

  @Override
  protected int getItemLayoutId(int viewType) {
    return R.layout.item_biz_other;
  }

  public OtherViewHolder createHolder(View view, int viewType) {
    //11 为头部View的类型
    return viewType == 11 ? new OtherViewHolder(headerView, viewType, null)
        : new OtherViewHolder(view, viewType, itemListener);
  }

  /**
   * Position 0 is the header and is left unbound; position p is passed on unchanged together with
   * item p-1, e.g. row 3 gets item 2 and the number 3.
   */
  public void bindHolder(OtherViewHolder holder, int position) {
    if (position > 0) {
      holder.bindData((ShopBean.ListBean) getItem(position - 1), position);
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

  @Override public void bindItemData(BaseLoadMoreViewHolder holder, int position) {
    bindHolder((OtherViewHolder) holder, position);
  }

  @Override public BaseLoadMoreViewHolder createItemViewHolder(View view, int viewType) {
    return createHolder(view, viewType);
  }

}
