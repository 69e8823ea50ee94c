/*
 * Runs a row of three or four sort tabs that share one selection and switch between descending and
 * ascending order. setup binds the TabBeans to the TextViews lbh_tv1 to lbh_tv4 and records their
 * parent row. Clicking an unselected tab selects it descending, and clicking the selected tab
 * flips its direction. Each change reports the bean's order plus _asc or _desc, and resetTabs puts
 * every recorded row back on its first tab.
 */
package com.zenlavik.bdw.biz.main.fragments.sh.tabs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.sh.TabBean;

import java.util.ArrayList;
import java.util.List;

public class SortTabController implements View.OnClickListener {
  private SortListener listener;
  /**
   * Holds the parent row from each setup call, walked by resetTabs.
   */
  private List<ViewGroup> groups = new ArrayList<>();

  public void setup(View sortView, List<TabBean> tabs, SortListener listener) {
    setupWithSelection(sortView, tabs, listener, -1);
  }

  public void setupWithSelection(View sortView, List<TabBean> tabs, SortListener listener, int seletedIndex) {
    // Fewer than three tabs leaves the view and listener untouched; the listener passed in must
    // not be null, because onClick calls it without a check.
    if (tabs == null || tabs.size() < 3) return;
    this.listener = listener;
    TextView tv1 = (TextView) sortView.findViewById(R.id.lbh_tv1);
    ViewGroup parentView = (ViewGroup) tv1.getParent();
    groups.add(parentView);
    //根据点击状态设置
    if(seletedIndex>=0 && seletedIndex<parentView.getChildCount()){
      for (int i = 0; i < parentView.getChildCount(); i++) {
        View view = parentView.getChildAt(i);
        if(!(view instanceof TextView)){
          continue;
        }

        TextView tv  = (TextView) view;
        if(seletedIndex==i){
          setTabSelected(tv, true);
        }else{
          setTabSelected(tv, false);
        }
      }
    }else{
      setTabSelected(tv1, false);
    }
    TextView tv2 = (TextView) sortView.findViewById(R.id.lbh_tv2);
    TextView tv3 = (TextView) sortView.findViewById(R.id.lbh_tv3);
    TextView tv4 = null;
    if (tabs.size() > 3) {
      tv4 = (TextView) sortView.findViewById(R.id.lbh_tv4);
    } else {
      // With exactly three tabs the fourth view is hidden and gets no listener.
      sortView.findViewById(R.id.lbh_tv4).setVisibility(View.GONE);
    }

    TabBean t1 = tabs.get(0);
    TabBean t2 = tabs.get(1);
    TabBean t3 = tabs.get(2);

    tv1.setText(t1.tabName);
    tv2.setText(t2.tabName);
    tv3.setText(t3.tabName);

    tv1.setTag(t1);
    tv2.setTag(t2);
    tv3.setTag(t3);

    tv1.setOnClickListener(this);
    tv2.setOnClickListener(this);
    tv3.setOnClickListener(this);
    if (tv4 != null) {
      tv4.setOnClickListener(this);
      TabBean t4 = tabs.get(3);
      tv4.setText(t4.tabName);
      tv4.setTag(tabs.get(3));
    }
  }

  @SuppressWarnings("ConstantConditions")
  @Override
  public void onClick(View v) {
    TextView tv = (TextView) v;
    //先判断是否可以切换
    if (tv.isSelected()) {
      // The tag keyed by the view id marks ascending when non-null, e.g. a selected tab with an
      // order of price sends price_asc on the next tap and price_desc on the one after.
      boolean isUp = tv.getTag(v.getId()) != null;
      if (isUp) {//上升箭头被选中,取消上升
        tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sj_jt_sele, 0);
        tv.setTag(v.getId(), null);
        TabBean t = (TabBean) tv.getTag();
        listener.onSortChanged(t.order+"_desc");
      } else {//切换为上升
        tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sj_jt_sele21, 0);
        tv.setTag(v.getId(), 1);
        TabBean t = (TabBean)tv.getTag();
        listener.onSortChanged(t.order+"_asc");
      }
    } else {//此条目是新选中项
      //先找到兄弟View
      ViewGroup parent = (ViewGroup) v.getParent();
      int count = (parent != null) ? parent.getChildCount() : 0;
      for (int i = 0; i < count; i++) {
        TextView other = (TextView) parent.getChildAt(i);
        if (other.isSelected()) {
          setTabSelected(other, false);
        }
      }
      // A newly selected tab always starts descending, whatever direction it had before.
      tv.setTag(v.getId(), null);//箭头朝下
      setTabSelected(tv, true);
      TabBean t = (TabBean) tv.getTag();
      listener.onSortChanged(t.order+"_desc");
    }
  }

  private static void setTabSelected(TextView textView, boolean selected) {
    textView.setSelected(selected);
    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
        selected ? R.drawable.sj_jt_sele : R.drawable.sj_jt_nor, 0);
  }

  /**
   * 全部重置,并选中第一项
   */
  public void resetTabs() {
    // Only the view state changes here; the listener is not called.
    for (int i = 0; i < groups.size(); i++) {
      ViewGroup vg = groups.get(i);
      for (int j = 0; j < vg.getChildCount(); j++) {
        View child = vg.getChildAt(j);
        if (child instanceof TextView) {
          TextView tabTV = (TextView) child;
          setTabSelected(tabTV, false);
          if (j == 0) {
            setTabSelected(tabTV, true);
          }
        }
      }
    }
  }

  public interface SortListener {
    void onSortChanged(String order);
  }
}
