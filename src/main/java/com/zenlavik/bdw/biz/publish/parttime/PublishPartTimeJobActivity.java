/*
 * Screen for publishing a part-time job. It titles the toolbar and lists cached categories in a
 * vertical RecyclerView through PublishPartTimeAdapter. Its presenter comes from the newPresenter
 * hook.
 */
package com.zenlavik.bdw.biz.publish.parttime;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.mvp.BasePublishActivity;
import com.zenlavik.bdw.base.base.mvp.Detachable;

public class PublishPartTimeJobActivity extends BasePublishActivity{
    /**
     * Filled in by PublishPartTimeJobActivity_ViewBinding from the view cate_pd.
     */
    @BindView(R.id.cate_pd)//兼职招聘
    RecyclerView re_kill;

    @Override
    protected Detachable createPresenter() {
        // Returns whatever newPresenter gives, which here is null.
        return newPresenter();
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_publish_part_time_job;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitle(R.id.toolbar,"发布兼职");
        re_kill.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, this list does not pass its scroll events to an enclosing
        // scrolling parent.
        re_kill.setNestedScrollingEnabled(false);
        re_kill.setAdapter(new PublishPartTimeAdapter(this));//所以说adapter显示着每条标签
    }

    /**
     * This overridable hook is what createPresenter calls.
     */
    protected PublishPartTimePresenter newPresenter() {
        return null;
    }
}
