/*
 * Builds and drives a horizontally scrolling row of category tabs, with a publish button and a
 * more button. bindView must run first: it finds the container, the scroll view and the two
 * buttons, and keeps the context used to inflate tabs. setTabs or setTabsWithSelection then add
 * one TextView per category, tagged with its CateListBean. Every tab click passes through onClick,
 * where the TabClickListener can veto the selection; otherwise the tab is highlighted and scrolled
 * to the centre. selectedTab holds the chosen tab's text and is handed to the listener when the
 * more button is pressed.
 */
package com.zenlavik.bdw.biz.personalspace.space;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.space.LibraryCateBean;

import java.util.List;

public class HorizontalTabsController implements View.OnClickListener {
    private ViewGroup tabContainer;
    private HorizontalScrollView scrollView;
    //页面对应的分类list
    private List<LibraryCateBean.CateListBean> cateList;
    //已添加个人 tab 时不再切换选中
    private boolean personalTabAdded = false;
    //选中的tab
    private String selectedTab;
    //点击的监听
    private TabClickListener listener;
    private Context context;

    /**
     * Returns this so calls can be chained.
     */
    public HorizontalTabsController bindView(View root) {
        context = root.getContext();
        tabContainer = (ViewGroup) root.findViewById(R.id.horizontalScrollViewContainer);
        scrollView = (HorizontalScrollView) root.findViewById(R.id.horizontalScrollView);
        root.findViewById(R.id.lub_btn_publish).setOnClickListener(this);
        root.findViewById(R.id.lub_btn_gd).setOnClickListener(this);
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lub_btn_publish) {
            if (listener != null)
                listener.onPublishClick(v);
        } else if (v.getId() == R.id.lub_btn_gd) {
            if (listener != null)
                listener.onMoreClicked(cateList, selectedTab);
        } else {
            // Tabs without a tag, such as the personal tab, skip the listener check and stay
            // selectable. indexOf gives -1 when the tagged bean is not in cateList.
            boolean canSelect = true;
            if (listener != null && v instanceof TextView) {
                if (v.getTag()!=null){
                    int cateIndex = cateList.indexOf(v.getTag());
                    canSelect = listener.onBeforeTabClick(this,(LibraryCateBean.CateListBean) v.getTag(), cateList, ((TextView) v).getText().toString(), cateIndex);
                }
            }

            // Once the personal tab is added, clicks still reach the listener but change neither
            // the selection nor the scroll position.
            if (!personalTabAdded && canSelect) {
                //保存选中的 tab 名称
                selectedTab = v instanceof TextView ? ((TextView) v).getText().toString() : "";
                for (int i = 0; i < tabContainer.getChildCount(); i++) {
                    View tabChild = tabContainer.getChildAt(i);
                    tabChild.setSelected(false);
                }
                v.setSelected(true);
                int hsvWidth = scrollView.getWidth();
                int w = v.getWidth();
                int x = (int) v.getX();
                //把选中的 tab 滚动到中间
                int finalScrollX = x + w / 2 - hsvWidth / 2;
                ObjectAnimator animator = ObjectAnimator.ofInt(scrollView, "scrollX", finalScrollX);
                animator.setDuration(300);
                animator.start();
            }
        }
    }


    /**
     * 在 post 的 runnable 里点击名称相同的 tab
     *
     * @param tabName
     */
    public void selectTabAsync(String tabName) {
        this.selectedTab = tabName;
        // Posting delays the match until the container has handled its pending work, and
        // selectedTab is read only when the runnable runs. The click goes through onClick, so the
        // listener can still veto it.
        tabContainer.post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0, C = tabContainer.getChildCount(); i < C; i++) {
                    View child = tabContainer.getChildAt(i);
                    // Only the first tab whose text equals the name is clicked.
                    if (child instanceof TextView && TextUtils.equals(((TextView) child).getText().toString(), selectedTab)) {
                        child.performClick();
                        break;
                    }
                }

            }
        });
    }

    //只更新选中状态，不触发点击
    public void updateSelection(String tabName) {
        this.selectedTab = tabName;
        for (int i = 0, C = tabContainer.getChildCount(); i < C; i++) {
            View child = tabContainer.getChildAt(i);
            // Tabs whose text differs are deselected, so if no tab matches, none stays selected.
            child.setSelected(child instanceof TextView && TextUtils.equals(((TextView) child).getText().toString(), selectedTab));
        }
    }

    /**
     * 添加分类标签
     *
     * @param cateLists
     */
    public void setTabs(List<LibraryCateBean.CateListBean> cateLists) {
        // A null list leaves the existing tabs and cateList untouched. Otherwise, tabs are
        // appended after any that are already present.
        if (cateLists == null) {
            return;
        }
        cateList = cateLists;

        for (int i = 0; i < cateLists.size(); i++) {
            TextView hsvItem = (TextView) LayoutInflater.from(context).inflate(R.layout.item_biz_header_tabs, tabContainer, false);
            hsvItem.setText(cateList.get(i).name);
            hsvItem.setTag(cateList.get(i));
            hsvItem.setOnClickListener(this);
            if (i == 0)
                //第一个默认选中
                selectedTab = cateList.get(i).name;
            tabContainer.addView(hsvItem);
        }
    }

    //名称与 selectedTab 相同的 tab 设为选中
    public void setTabsWithSelection(List<LibraryCateBean.CateListBean> cateList, String selectedTab) {
        this.cateList = cateList;
        // A null list adds no tabs but still replaces cateList with null.
        int size = this.cateList != null ? this.cateList.size() : 0;
        for (int i = 0; i < size; i++) {
            LibraryCateBean.CateListBean cateBean = cateList.get(i);
            TextView hsvItem = (TextView) LayoutInflater.from(context).inflate(R.layout.item_biz_header_tabs, tabContainer, false);
            hsvItem.setText(cateBean.name);
            hsvItem.setOnClickListener(this);
            hsvItem.setTag(cateBean);
            // Every tab with a matching name is marked selected. If none matches, the earlier
            // selectedTab is kept.
            if (TextUtils.equals(cateBean.name, selectedTab)) {
                hsvItem.setSelected(true);
                this.selectedTab = cateBean.name;
            }
            tabContainer.addView(hsvItem);
        }
    }

    public void addPersonalTab() {
        // The personal tab gets no tag and no click listener, and goes in front of all the other
        // tabs.
        TextView allTextView =
                (TextView) LayoutInflater.from(context).inflate(R.layout.item_biz_header_tabs, tabContainer, false);
        allTextView.setText(LibraryCateBean.CateListBean.createPersonalCateBean().name);
        allTextView.setSelected(true);
        tabContainer.addView(allTextView, 0);
        personalTabAdded = true;
    }

    public void setOnHSVItemClickListener(TabClickListener listener) {
        this.listener = listener;
    }

    public void postSafe(Runnable runnable) {
        // Does nothing until bindView has set the container.
        if (tabContainer != null)
            tabContainer.post(runnable);
    }

    public List<LibraryCateBean.CateListBean> getCateList() {
        return cateList;
    }


    /**
     * onBeforeTabClick returns whether the tapped tab may become selected. Its String argument is
     * the tapped tab's text, and position is that tab's index in tabs.
     */
    public interface TabClickListener {
        //tab 点击之前
        boolean onBeforeTabClick(HorizontalTabsController controller, LibraryCateBean.CateListBean cateBean, List<LibraryCateBean.CateListBean> tabs, String selectedTab, int position);

        void onMoreClicked(List<LibraryCateBean.CateListBean> cateList, String selectedTab);

        void onPublishClick(View v);
    }


}
