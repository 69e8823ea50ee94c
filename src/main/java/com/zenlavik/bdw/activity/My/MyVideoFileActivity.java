/*
 * Shows a fixed list of four video-file entries: onInitViews sets the toolbar title, builds a
 * FileListAdapter, fills it through loadSampleFiles and only then attaches it to the bound
 * ListView.
 */
package com.zenlavik.bdw.activity.My;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.adapter.My.FileListAdapter;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.bean.My.MyFileListBean;

public class MyVideoFileActivity extends BaseActivity {

    /**
     * Set by MyVideoFileActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.lv_my_list)
    ListView lvMyList;
    @BindView(R.id.account_container)
    LinearLayout accountContainer;

    /**
     * Created in onInitViews and null until then.
     */
    private FileListAdapter fileAdapter;

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_template_list;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitleWithIcon(R.id.toolbar, "视频文件", false);
        fileAdapter = new FileListAdapter(this);
        // Items are added before setAdapter, so the list holds all four entries when the adapter
        // is attached.
        loadSampleFiles(fileAdapter);
        lvMyList.setAdapter(fileAdapter);
    }

    /**
     * 加载示例数据
     *
     * @param fileAdapter 数据适配器
     */
    private void loadSampleFiles(FileListAdapter fileAdapter) {
        fileAdapter.addItem(new MyFileListBean(2, 0, "2017-11-12", "视频文件1.mp4", "153KB", "这是一个视频文件，讲述了内容A场景"));
        fileAdapter.addItem(new MyFileListBean(2, 1, "2017-04-28", "视频文件2.AVI", "1.2MB", "这是一个视频文件，讲述了内容B场景"));
        fileAdapter.addItem(new MyFileListBean(2, 1, "2017-08-08", "视频文件3.AVI", "983KB", "这是一个视频文件，讲述了内容C场景"));
        fileAdapter.addItem(new MyFileListBean(2, 0, "2017-01-01", "视频文件4.mp4", "93KB", "这是一个视频文件，讲述了内容D场景"));
    }
}
