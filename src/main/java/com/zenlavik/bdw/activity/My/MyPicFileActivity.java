/*
 * Lists picture files in the shared template list layout. Six fixed MyFileListBean entries are
 * added to a FileListAdapter, which is then attached to the ListView.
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

public class MyPicFileActivity extends BaseActivity {

    @BindView(R.id.account_container)
    LinearLayout accountContainer;

    @BindView(R.id.lv_my_list)
    ListView lvMyList;

    private FileListAdapter fileAdapter;

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_template_list;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitleWithIcon(R.id.toolbar, "图片文件", false);

        // Items are added before the adapter is attached, so the list already holds all six when
        // it first lays out.
        fileAdapter = new FileListAdapter(this);
        addFiles(fileAdapter);//for test
        lvMyList.setAdapter(fileAdapter);
    }

    /**
     * Each entry is built from two zero arguments, a drawable resource and then text fields, and
     * is added through addItem in the same sequence it is created.
     */
    private void addFiles(FileListAdapter fileAdapter) {
        MyFileListBean fileBean0 = new MyFileListBean(0,0,R.drawable.test_1,"2017-11-12","图片1号","6.0MB","这是一张图片，描述了一个A场景");
        MyFileListBean fileBean1 = new MyFileListBean(0,0,R.drawable.test_2,"2017-04-28","图片2号","1.2MB","这是一张图片，描述了一个B场景");
        MyFileListBean fileBean2 = new MyFileListBean(0,0,R.drawable.test_3,"2017-08-08","图片3号","3.3MB","这是一张图片，描述了一个C场景");
        MyFileListBean fileBean3 = new MyFileListBean(0,0,R.drawable.test_4,"2017-01-01","图片4号","4.1MB","这是一张图片，描述了一个D场景");
        MyFileListBean fileBean4 = new MyFileListBean(0,0,R.drawable.test_5,"2016-12-31","图片5号","0.1MB","这是一张图片，描述了一个E场景");
        MyFileListBean fileBean5 = new MyFileListBean(0,0,R.drawable.test_6,"2015-07-17","图片6号","0.7MB","这是一张图片，描述了一个F场景");

        fileAdapter.addItem(fileBean0);
        fileAdapter.addItem(fileBean1);
        fileAdapter.addItem(fileBean2);
        fileAdapter.addItem(fileBean3);
        fileAdapter.addItem(fileBean4);
        fileAdapter.addItem(fileBean5);
    }
}
