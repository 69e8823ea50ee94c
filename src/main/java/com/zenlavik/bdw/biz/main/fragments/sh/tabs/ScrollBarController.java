/*
 * Keeps several copies of the same business-type bar in step, for example one that scrolls with
 * the content and one pinned at the top. Each view passed to addTab must contain all five
 * TextViews. Their clicks come to this controller, which updates the matching TextView in every
 * copy and then calls the listener. Types 1 to 4 stand for personal, store, agent and nationwide,
 * following the ids they are matched with.
 */
package com.zenlavik.bdw.biz.main.fragments.sh.tabs;

import android.view.View;
import android.widget.TextView;

import com.zenlavik.bdw.R;

import java.util.ArrayList;
import java.util.List;

public class ScrollBarController implements View.OnClickListener {
  /**
   * Holds one entry per addTab call; every bulk update loops over all of them.
   */
  private List<TabViews> tabs = new ArrayList<>();
  private ScrollBarListener listener;

  public void addTab(View view) {
    tabs.add(new TabViews(view));
  }

  public void setLocationText(String text) {
    for (int i = 0; i < tabs.size(); i++) {
      tabs.get(i).location.setText(text);
    }
  }

  /**
   * Only marks the chosen type as selected in each copy; it never clears the others and never
   * calls the listener. Values outside 1 to 4 change nothing.
   */
  public void selectTab(int bizType) {
    for (int i = 0; i < tabs.size(); i++) {
      switch (bizType) {
        case 1:
          tabs.get(i).personal.setSelected(true);
          break;
        case 2:
          tabs.get(i).store.setSelected(true);
          break;
        case 3:
          tabs.get(i).agent.setSelected(true);
          break;
        case 4:
          tabs.get(i).nationwide.setSelected(true);
          break;
      }
    }
  }

  @Override public void onClick(View v) {
    // A type tab that is already selected is ignored, so repeated taps send no callback; the
    // location tab fires every time.
    if (v.getId() == R.id.scroll_bar_tv_location || !v.isSelected()) {//当前位置总是触发,其余项仅在未选中时触发
      switch (v.getId()) {
        case R.id.scroll_bar_tv_personal://个人商家
          shareStatus(1);
          shareSelected(v);
          break;
        case R.id.scroll_bar_tv_store://店面商家
          shareStatus(2);
          shareSelected(v);
          break;
        case R.id.scroll_bar_tv_agent://法人代理
          shareStatus(3);
          shareSelected(v);
          break;
        case R.id.scroll_bar_tv_nationwide://全国合伙人
          shareStatus(4);
          shareSelected(v);
          break;
        case R.id.scroll_bar_tv_location://当前位置
          // The location tab only gains the selected state and its left drawable here; nothing in
          // this class clears them.
          for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).location.setSelected(true);
            tabs.get(i).location.setCompoundDrawablesWithIntrinsicBounds(R.drawable.db_nor, 0, 0, 0);
          }
          if (listener != null) {//回调接口
            listener.onAreaClick(v);
          }
          break;
      }
    }
  }

  /**
   * Exactly one type ends up selected in every copy, e.g. 3 selects agent and clears the other
   * three; other values change nothing.
   */
  private void shareStatus(int bizType) {
    for (int i = 0, total = tabs.size(); i < total; i++) {
      switch (bizType) {
        case 1:
          tabs.get(i).personal.setSelected(true);
          tabs.get(i).store.setSelected(false);
          tabs.get(i).agent.setSelected(false);
          tabs.get(i).nationwide.setSelected(false);
          break;
        case 2:
          tabs.get(i).personal.setSelected(false);
          tabs.get(i).store.setSelected(true);
          tabs.get(i).agent.setSelected(false);
          tabs.get(i).nationwide.setSelected(false);
          break;
        case 3:
          tabs.get(i).agent.setSelected(true);
          tabs.get(i).store.setSelected(false);
          tabs.get(i).personal.setSelected(false);
          tabs.get(i).nationwide.setSelected(false);
          break;
        case 4:
          tabs.get(i).personal.setSelected(false);
          tabs.get(i).store.setSelected(false);
          tabs.get(i).agent.setSelected(false);
          tabs.get(i).nationwide.setSelected(true);
          break;
      }
    }
  }

  /**
   * 回调对应的点击事件
   */
  private void shareSelected(View v) {
    if (listener != null) {
      if (v.getId() == R.id.scroll_bar_tv_personal) {
        listener.onPersonalClick();
      } else if (v.getId() == R.id.scroll_bar_tv_store) {
        listener.onStoreClick();
      } else if (v.getId() == R.id.scroll_bar_tv_agent) {
        listener.onAgentClick();
      } else if (v.getId() == R.id.scroll_bar_tv_nationwide) {
        listener.onNationwideClick();
      }
    }
  }

  private class TabViews {
    private TextView personal;
    private TextView store;
    private TextView location;
    private TextView agent;
    private TextView nationwide;

    /**
     * The findViewById results are used straight away, so a root missing any of the five ids fails
     * here.
     */
    TabViews(View rootView) {
      personal = (TextView) rootView.findViewById(R.id.scroll_bar_tv_personal);
      store = (TextView) rootView.findViewById(R.id.scroll_bar_tv_store);
      location = (TextView) rootView.findViewById(R.id.scroll_bar_tv_location);
      agent = (TextView) rootView.findViewById(R.id.scroll_bar_tv_agent);
      nationwide = (TextView) rootView.findViewById(R.id.scroll_bar_tv_nationwide);

      personal.setOnClickListener(ScrollBarController.this);
      store.setOnClickListener(ScrollBarController.this);
      location.setOnClickListener(ScrollBarController.this);
      agent.setOnClickListener(ScrollBarController.this);
      nationwide.setOnClickListener(ScrollBarController.this);
    }
  }

  /**
   * Can be set before or after addTab, since every click reads the field at the moment it happens.
   */
  public void setOnAdsorbBarItemClickListener(ScrollBarListener listener) {
    this.listener = listener;
  }

  public interface ScrollBarListener {
    void onPersonalClick();

    void onStoreClick();

    void onAgentClick();

    void onNationwideClick();

    void onAreaClick(View sender);
  }
}
