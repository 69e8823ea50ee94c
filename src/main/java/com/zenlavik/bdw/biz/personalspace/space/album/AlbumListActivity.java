/*
 * Shows every photo of one album in a three-column grid. The photo list arrives as a parcelable
 * array list under "extra_list", put there by start(), and is handed to AlbumItemAdapter with
 * previewMode 1, so the three-item cap used in album rows does not apply.
 */
package com.zenlavik.bdw.biz.personalspace.space.album;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.bean.space.AlbumBean;
import com.zenlavik.bdw.tools.MainStatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class AlbumListActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Replaced in onInitViews by the intent's list; getParcelableArrayListExtra gives null when
     * the extra is absent.
     */
    List<AlbumBean.DataBean.PhotoBean> photos=new ArrayList<>();
    AlbumItemAdapter adapter;

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_albumlist;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitle(R.id.toolbar,"相册");
        MainStatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.albumThemeColor));
        toolbar.setBackgroundResource(R.color.albumThemeColor);

        photos=getIntent().getParcelableArrayListExtra("extra_list");

        GridLayoutManager layoutManager=new GridLayoutManager(this,3);
        recyclerView.setLayoutManager(layoutManager);
        // Mode 1 makes getItemCount return the full list size.
        adapter=new AlbumItemAdapter(photos,1);
        recyclerView.setAdapter(adapter);
    }

    /**
     * AlbumViewHolder's more link calls this with the album's whole photo list.
     */
    public static void start(Context context, ArrayList<AlbumBean.DataBean.PhotoBean> photos) {
        Intent starter = new Intent(context, AlbumListActivity.class);
        starter.putParcelableArrayListExtra("extra_list",photos);
        context.startActivity(starter);
    }
}
