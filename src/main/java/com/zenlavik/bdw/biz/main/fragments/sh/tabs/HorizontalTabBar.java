/*
 * Drives a horizontal strip of category tabs that can drill into subcategories, plus a
 * partner-panel toggle and a "more" button. bindView must run first to look up the views and
 * colours; setTabs then fills the strip, reusing TextViews and hiding any extras. Clicking a tab
 * with children replaces the strip with that child list, headed by a back tab (cate_id -101) and
 * an "all" tab carrying the parent id. Clicking a leaf tab highlights it, centres it and reports
 * it to the listener.
 */
package com.zenlavik.bdw.biz.main.fragments.sh.tabs;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.sh.ShopCateBean;

import java.util.List;

public class HorizontalTabBar implements View.OnClickListener {
  /**
   * Set by selectScrollTab so that the programmatic click it triggers jumps to the tab instead of
   * animating; the next leaf click clears it again.
   */
  private boolean instantScroll = false;
  private Context context;
  private ViewGroup tabContainer;
  private HorizontalScrollView scrollView;
  private ImageView expandButton;
  private View partnerContainer;
  private HorizontalTabListener listener;
  @ColorInt private int colorAll = 0;
  @ColorInt private int colorNormal = 0;
  @ColorInt private int colorSelected = 0;
  private TextView selectedTab;
  /**
   * Root level: the first non-null list passed to setTabs, restored by the back tab and by back();
   * currentData is the level shown now.
   */
  private List<ShopCateBean.SpeDataBean> tabData;
  private List<ShopCateBean.SpeDataBean> currentData;
  private String selectedName;

  //需要手动调用bindView()
  public HorizontalTabBar() {
  }

  public HorizontalTabBar bindView(View rootView) {
    this.context = rootView.getContext();
    this.tabContainer = (ViewGroup) rootView.findViewById(R.id.horizontalScrollViewContainer);
    this.scrollView = (HorizontalScrollView) rootView.findViewById(R.id.horizontalScrollView);
    this.expandButton = (ImageView) rootView.findViewById(R.id.lbh_partner_ex);
    expandButton.setOnClickListener(this);

    rootView.findViewById(R.id.lbh_gd).setOnClickListener(this);

    partnerContainer = rootView.findViewById(R.id.lbh_partner_container);
    this.colorAll = ContextCompat.getColor(context, R.color.textColor_0093fa);
    this.colorNormal = ContextCompat.getColor(context, R.color.textColor_333333);
    this.colorSelected = ContextCompat.getColor(context, R.color.themeColor);
    return this;
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.lbh_partner_ex) {
      // The listener gets the state before the toggle: true when the panel was showing and is now
      // hidden.
      boolean oldSelected = v.isSelected();
      expandButton.setImageResource(oldSelected ? R.drawable.sj_hhr_nor : R.drawable.sj_hhr_sele);
      v.setSelected(!oldSelected);
      partnerContainer.setVisibility(oldSelected ? View.GONE : View.VISIBLE);
      if (listener != null) {
        listener.onPartnerToggled(oldSelected);
      }
    } else if (v.getId() == R.id.lbh_gd) {//更多
      if (listener != null) {
        listener.onMoreClick(currentData, selectedName);
      }
    } else {
      Object tag = v.getTag();
      if (v instanceof TextView && tag instanceof ShopCateBean.SpeDataBean) {
        ShopCateBean.SpeDataBean tabBean = (ShopCateBean.SpeDataBean) tag;
        // The back tab returns to the root list; selectScrollTab(0) then clicks the root tab whose
        // cate_id is 0, if there is one.
        if (tabBean.cate_id == -101) {//返回上一级
          setTabs(tabData, 0);
          selectScrollTab(0);
        } else {
          if (tabBean.child != null && !tabBean.child.isEmpty()) {//含有子级
            int cateId = tabBean.cate_id;
            // Done once per bean: its own child list gets a back tab at index 0 and an "all" tab
            // at index 1, e.g. [A, B] becomes [back, 全部, A, B]; init stops a second expansion from
            // adding them again.
            if (!tabBean.init) {
              //填写返回项目
              ShopCateBean.SpeDataBean placeholder = new ShopCateBean.SpeDataBean();
              placeholder.cate_id = cateId;
              placeholder.cate_name = "全部";
              placeholder.isSpec = tabBean.isSpec;
              tabBean.child.add(0, placeholder);

              ShopCateBean.SpeDataBean fakeTab = new ShopCateBean.SpeDataBean();
              fakeTab.cate_name = tabBean.cate_name;
              fakeTab.cate_id = -101;
              tabBean.child.add(0, fakeTab);
              tabBean.init = true;
            }
            //设置为新数据
            setTabs(tabBean.child, cateId);
            // The back tab at index 0 carries -101, so the posted search finds the "all" tab first
            // and clicks it.
            selectScrollTab(cateId);
          } else {
            //重置选中项
            if (selectedTab != null
                && selectedTab.getTag(selectedTab.getId()) instanceof Integer) {
              int lastSelectedPrimaryCateId = (int) selectedTab.getTag(selectedTab.getId());
              if (lastSelectedPrimaryCateId != -101)
                selectedTab.setTextColor(ContextCompat.getColor(context, R.color.textColor_333333));
            }
            //设置新选中项
            TextView tabView = (TextView) v;
            tabView.setTextColor(ContextCompat.getColor(context, R.color.themeColor));
            selectedTab = tabView;
            //滚动到选中位置
            int containerWidth = scrollView.getWidth();
            // Centres the tab in the strip, e.g. x 400, width 100 and strip width 360 give 400 +
            // 50 - 180 = 270.
            int scrollX = ((int) v.getX()) + v.getWidth() / 2 - containerWidth / 2;
            //停留在选中项,中间区域
            if (instantScroll) {
              scrollView.scrollTo(scrollX, 0);
              instantScroll = false;
            } else {
              ObjectAnimator objectAnimator = ObjectAnimator.ofInt(scrollView, "scrollX", scrollX);
              objectAnimator.setDuration(300);
              objectAnimator.start();
            }
            //回调通知
            if (listener != null) {
              selectedName = ((TextView) v).getText().toString();
              listener.onCateSelected(currentData, selectedName,
                  (ShopCateBean.SpeDataBean) v.getTag());
            }
          }
        }
      }
    }
  }

  public void back() {
    setTabs(tabData, 0);
  }

  /**
   * 滚动并选中目标
   *
   * @param targetCateId 滚动目标
   */
  @SuppressWarnings("ConstantConditions")
  public void selectScrollTab(final int targetCateId) {
    // Posted so the search runs after the strip has taken the children from setTabs; if no tab
    // matches, instantScroll stays set for the next leaf click.
    instantScroll = true;
    final ViewGroup container = tabContainer;
    container.post(new Runnable() {
      @Override
      public void run() {
        int primaryCateChildCount = container.getChildCount();
        for (int i = 0; i < primaryCateChildCount; i++) {
          View child = container.getChildAt(i);
          if (child instanceof TextView
              && child.getTag() instanceof ShopCateBean.SpeDataBean) {
            ShopCateBean.SpeDataBean tabBean = (ShopCateBean.SpeDataBean) child.getTag();
            if (tabBean.cate_id == targetCateId) {
              // performClick goes through onClick, so a matching tab that has children drills down
              // instead of being selected.
              child.performClick();
              selectedTab = (TextView) child;
              break;
            }
          }
        }
      }
    });
  }

  public void setOnHSVItemClickListener(HorizontalTabListener listener) {
    this.listener = listener;
  }

  /**
   * primaryCateId only chooses which tab gets the selected colour; nothing is clicked and the
   * listener is not called.
   */
  public void setTabs(List<ShopCateBean.SpeDataBean> tabBeanList, int primaryCateId) {
    //原始数据
    if (tabData == null) tabData = tabBeanList;
    //当前数据
    currentData = tabBeanList;
    ViewGroup container = tabContainer;
    int newChildCount = tabBeanList != null ? tabBeanList.size() : 0;
    int oldChildCount = tabContainer.getChildCount();
    scrollView.scrollTo(0, 0);
    for (int i = 0; i < newChildCount; i++) {
      ShopCateBean.SpeDataBean tabBean = tabBeanList.get(i);
      View child = container.getChildAt(i);
      TextView tabView;
      // Existing children are reused in order and made visible again; only positions beyond them
      // inflate a new tab, with this class as its click listener.
      if (child instanceof TextView) {
        tabView = (TextView) child;
        tabView.setVisibility(View.VISIBLE);
      } else {
        tabView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_biz_header_tabs,
            tabContainer, false);
        tabView.setOnClickListener(this);
        container.addView(tabView);
      }
      // Each tab has two tags: the plain tag is the bean, read by onClick and selectScrollTab; the
      // tag keyed by the view id is the cate_id.
      tabView.setTag(tabBean);
      tabView.setText(tabBean.cate_name);
      tabView.setTag(tabView.getId(), tabBean.cate_id);

      if (tabBean.cate_id == -101) {
        tabView.setTextColor(colorAll);
      } else {
        tabView.setTextColor(tabBean.cate_id == primaryCateId ? colorSelected : colorNormal);
      }
    }
    // Surplus views are hidden rather than removed so they can be reused, e.g. 8 old and 5 new
    // tabs hides indices 5 to 7.
    int visibleDiff = oldChildCount - newChildCount;
    if (visibleDiff > 0) {//隐藏多余的
      for (int i = 0; i < visibleDiff; i++) {
        int visibleIndex = newChildCount + i;
        if (container.getChildAt(visibleIndex) != null) {
          container.getChildAt(visibleIndex).setVisibility(View.GONE);
        }
      }
    }
  }

  public boolean hasNoTabs() {
    return tabData == null || tabData.isEmpty();
  }

  public interface HorizontalTabListener {
    void onMoreClick(List<ShopCateBean.SpeDataBean> firstCates,
        String firstCateName);

    void onCateSelected(List<ShopCateBean.SpeDataBean> firstCates,
        String firstCateName, ShopCateBean.SpeDataBean selectedTab);

    void onPartnerToggled(boolean out);
  }
}
