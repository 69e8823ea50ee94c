/*
 * Delays loadData until the fragment both has a view and is visible to the user, and runs it once
 * unless forced. Example in a pager: the hint starts false, so onActivityCreated marks the view
 * ready without loading; a swipe in calls setUserVisibleHint(true), which loads and sets loaded;
 * swiping away and back then calls onVisibleAgain and does not reload.
 */
package com.zenlavik.bdw.base.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

public abstract class LazyLoadFragment extends BaseFragment {

    /**
     * 当前 Fragment 是否处于用户可见状态
     */
    protected boolean visibleToUser = false;
    /**
     * 标志位，标志已经初始化完成
     */
    protected boolean loaded = false;
    /**
     * 当前 Fragment view 是否创建完成
     */
    protected boolean viewCreated = false;

    /*
     * 对 Fragment 是否可见进行判断，对 Fragment 的加载做延时处理
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visibleToUser = isVisibleToUser;

        // Only a later showing after the first load counts as visible again; a hint that arrives
        // before the view exists skips it.
        if (viewCreated && visibleToUser && loaded) {
            onVisibleAgain();
        }

        // Also reached when the hint is false, where it does nothing because visibleToUser fails
        // the check.
        loadIfNeeded(false);
    }

    protected void onVisibleAgain() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewCreated = true;

        // Covers fragments never given a hint, such as ones added outside a pager, whose hint
        // stays true.
        if (getUserVisibleHint()) {
            visibleToUser = true;
            loadIfNeeded(false);
        }
    }

    public void loadIfNeeded(boolean force) {
        // force bypasses only the once-only check; without a view or while hidden, even a forced
        // load is skipped.
        if ((!loaded || force) && viewCreated && visibleToUser) {
            // 开始加载数据
            loadData();
            // Set after loadData returns, so if loadData throws, loaded stays false and the next
            // visible moment tries again.
            loaded = true;
        }
    }

    /**
     * True once the view exists (after onActivityCreated).
     */
    public boolean isPrepared() {
        return viewCreated;
    }

    public boolean isViewPrepared() {
        return viewCreated;
    }

    protected abstract void loadData();
}
