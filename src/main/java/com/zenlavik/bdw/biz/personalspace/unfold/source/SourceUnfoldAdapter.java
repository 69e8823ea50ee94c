/*
 * Shows SourceBean.ListBean rows, choosing the layout and binding from each item's getType. Type 5
 * gets the three-picture layout and bindTriple. Type 1 gets the one-picture layout, and every
 * other type gets the big-picture layout; types other than 5 go through bindSingle. Row clicks
 * reach newsListener through the holders, not through the base class's item listener.
 */
package com.zenlavik.bdw.biz.personalspace.unfold.source;

import android.view.View;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreAdapter;
import com.zenlavik.bdw.bean.space.SourceBean;
import com.zenlavik.bdw.biz.personalspace.space.HorizontalTabsController;
import com.zenlavik.bdw.biz.personalspace.space.news.NewsItemListener;
import com.zenlavik.bdw.biz.personalspace.unfold.BaseUnfoldAdapter;
import com.zenlavik.bdw.biz.personalspace.unfold.UnfoldHeaderListener;
import com.zenlavik.bdw.biz.personalspace.unfold.UnfoldItemListener;
import com.zenlavik.bdw.view.scrollview.ScrollListener;

import java.util.List;

/**
 * 找货页面下的列表适配器
 */
class SourceUnfoldAdapter extends BaseUnfoldAdapter<SourceBean.ListBean, SourceUnfoldViewHolder> {
  private NewsItemListener newsListener;

  public SourceUnfoldAdapter(BaseLoadMoreAdapter.OnLoadMoreListener loadMoreListener,
      ScrollListener scrollListener,
      HorizontalTabsController.TabClickListener tabClickListener,
      UnfoldHeaderListener headerListener,
      NewsItemListener newsListener,
      String spaceType,
      int accountType) {
    // No UnfoldItemListener is passed up. Holders get newsListener instead, and createViewHolder ignores
    // its listener argument.
    super(loadMoreListener, scrollListener, tabClickListener, headerListener, null, spaceType, accountType);
    this.newsListener = newsListener;
  }

  @Override
  public SourceUnfoldViewHolder createViewHolder(View itemView, int viewType,
      UnfoldItemListener listener) {
    // The holder's viewType must match the layout from getItemLayout. Only type 5 finds the three
    // picture views.
    return new SourceUnfoldViewHolder(itemView, viewType, newsListener);
  }

  @Override
  public void bindViewHolder(SourceUnfoldViewHolder holder, int position, List<Object> payloads) {
    SourceBean.ListBean item = getItem(position);
    // Type 5 needs a holder built for viewType 5. bindTriple fills pic2View and pic3View, which
    // only exist in that layout.
    switch (getItemType(position)) {
    case 5:
      holder.bindTriple(item);
      break;
    default: // one big & one small
      holder.bindSingle(item);
    }
  }

  @Override
  public int getItemLayout(int viewType) {
    // This is the fallback for any type except 1 and 5, for example 0 or 6.
    int layoutRes = R.layout.item_space_source_one_big;
    switch (viewType) {
    case 1:
      layoutRes = R.layout.item_space_source_one;
      break;
    case 5:
      layoutRes = R.layout.item_space_source_three;
      break;
    }
    return layoutRes;
  }

  private int getItemType(int position) {
    // An invalid position yields 6. That maps to the big layout and to bindSingle.
    return isValidPosition(position) ? items.get(position).getType() : 6;
  }

  @Override
  public int getContentItemViewType(int adjPos) {
    // Subtracts one before the lookup, so adjPos 3 reads the type of items[2], and adjPos 0 reads
    // position -1.
    return getItemType(adjPos - 1);
  }
}
