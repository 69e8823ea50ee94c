/*
 * Holds one source row's views and fills them from a SourceBean.ListBean. The constructor finds
 * views by id and picks one or three picture views by viewType. The bind methods copy item fields
 * and remember the item, and onClick reports author or row clicks to the NewsItemListener with
 * that item.
 */
package com.zenlavik.bdw.biz.personalspace.unfold.source;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.space.SourceBean;
import com.zenlavik.bdw.biz.personalspace.space.news.NewsItemListener;
import com.zenlavik.bdw.biz.personalspace.space.source.SourceTextFormatter;
import com.zenlavik.bdw.tools.GlideUtil;

/**
 * 找货列表的Item
 */
public class SourceUnfoldViewHolder extends BaseLoadMoreViewHolder implements View.OnClickListener {
  private ImageView avatarView;
  private ImageView pic1View;
  private ImageView pic2View;
  private ImageView pic3View;
  private TextView titleView;
  private TextView authorView;
  private TextView pubTimeView;
  private TextView readCountView;
  private TextView detailsView;

  private final NewsItemListener listener;
  /**
   * Set only by bindCommon. A click before the first bind reports nothing.
   */
  private SourceBean.ListBean currentItem;

  SourceUnfoldViewHolder(View itemView, int viewType, NewsItemListener listener) {
    super(itemView);

    this.listener = listener;

    titleView = (TextView) itemView.findViewById(R.id.tv_title);

    // 底部
    authorView = (TextView) itemView.findViewById(R.id.bottom_tv_author);
    pubTimeView = (TextView) itemView.findViewById(R.id.bottom_tv_pub_time);
    readCountView = (TextView) itemView.findViewById(R.id.bottom_tv_read_count);
    detailsView = (TextView) itemView.findViewById(R.id.tv_source_details);
    avatarView = (ImageView) itemView.findViewById(R.id.bottom_iv_head);

    // This holder listens on three views. onClick tells them apart by view id.
    authorView.setOnClickListener(this);
    avatarView.setOnClickListener(this);
    itemView.setOnClickListener(this);

    // Only viewType 5 finds three picture views. For other types pic2View and pic3View stay null.
    switch (viewType) {
    case 5:
      pic1View = (ImageView) itemView.findViewById(R.id.three_iv_pic1);
      pic2View = (ImageView) itemView.findViewById(R.id.three_iv_pic2);
      pic3View = (ImageView) itemView.findViewById(R.id.three_iv_pic3);
      break;
    default: // one big & one small
      pic1View = (ImageView) itemView.findViewById(R.id.one_iv_pic);
    }
  }

  void bindSingle(SourceBean.ListBean item) {
    // A null item leaves the earlier text, images and currentItem in place.
    if (item == null)
      return;
    bindCommon(item);
    item.loadImgOne(pic1View);
  }

  void bindTriple(SourceBean.ListBean item) {
    if (item == null)
      return;
    bindCommon(item);
    item.loadImgOne(pic1View);
    item.loadImgTwo(pic2View);
    item.loadImgThree(pic3View);
  }

  private void bindCommon(SourceBean.ListBean item) {
    this.currentItem = item;
    titleView.setText(item.title);
    authorView.setText(item.nickname);
    pubTimeView.setText(item.create_time);
    readCountView.setText(item.views);
    GlideUtil.loadHeadPortrait(avatarView, item.face);
    // SourceTextFormatter fills the details line from the item's object and jobarea fields.
    SourceTextFormatter.setFilterText(detailsView, item.object, item.jobarea);
  }

  @Override
  public void onClick(View v) {
    // The avatar and the author name both report onAuthorClick. Any other view using this
    // listener, here only itemView, reports onItemClick.
    switch (v.getId()) {
    case R.id.bottom_iv_head:
    case R.id.bottom_tv_author:
      // Clicks are dropped when there is no listener or nothing has been bound yet.
      if (listener != null && currentItem != null)
        listener.onAuthorClick(currentItem);
      break;
    default:
      if (listener != null && currentItem != null)
        listener.onItemClick(currentItem);
    }
  }
}
