/*
 * Shows a fixed list of four audio-file entries in a ListView. onInitViews builds the adapter,
 * fills it from hard-coded MyFileListBean values in addSampleFiles and then attaches it. No
 * presenter or loading state is involved.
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

public class MyAudioFileActivity extends BaseActivity {

    @BindView(R.id.lv_my_list)
    ListView lvMyList;
    @BindView(R.id.account_container)
    LinearLayout accountContainer;
    private FileListAdapter adapter;

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_template_list;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitleWithIcon(R.id.toolbar, "音频文件", false);

        // The adapter takes the activity as its context.
        adapter = new FileListAdapter(this);
        // The entries are added before the adapter is attached, so the list has its rows when it
        // first draws.
        addSampleFiles(adapter);
        lvMyList.setAdapter(adapter);
    }

    /**
     * Adds the same four entries each time it is called; the adapter must be non-null.
     */
    private void addSampleFiles(FileListAdapter adapter) {
        adapter.addItem(new MyFileListBean(1, 0, "2017-11-12", "音频文件1.mp3", "153KB", "这是一个音频文件，说了A对话"));
        adapter.addItem(new MyFileListBean(1, 1, "2017-04-28", "音频文件2.OGG", "1.2MB", "这是一个音频文件，说了B对话"));
        adapter.addItem(new MyFileListBean(1, 2, "2017-08-08", "音频文件3.WAV", "983KB", "这是一个音频文件，说了C对话"));
        adapter.addItem(new MyFileListBean(1, 0, "2017-01-01", "音频文件4.mp3", "93KB", "这是一个音频文件，说了D对话"));
    }
}
