/*
 * Binds one album row: its title, a three-column grid of preview thumbnails, a link to the full
 * photo list and an edit button shown only to the album's owner. The grid's layout manager is set
 * once per holder, while bind creates a new AlbumItemAdapter in preview mode 0 for each album, so
 * a recycled holder keeps none of the previous album's photos. The more link opens
 * AlbumListActivity and the edit button opens PublishAlbumActivity with the album's id and data.
 */
package com.zenlavik.bdw.biz.personalspace.space.album;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.space.AlbumBean;

public class AlbumViewHolder extends BaseLoadMoreViewHolder{

    TextView titleView,moreView;
    Button editButton;
    RecyclerView photoList;
    AlbumItemAdapter photoAdapter;

    public AlbumViewHolder(View itemView) {
        super(itemView);

        titleView=itemView.findViewById(R.id.tv_title);
        photoList=itemView.findViewById(R.id.recyclerView);
        moreView=itemView.findViewById(R.id.tv_more);
        editButton=itemView.findViewById(R.id.btn_edit);

        GridLayoutManager layoutManager=new GridLayoutManager(itemView.getContext(),3);
        photoList.setLayoutManager(layoutManager);
        // The inner grid's size follows how many thumbnails each album has, so it is not declared
        // fixed.
        photoList.setHasFixedSize(false);
    }

    public void bind(final AlbumBean.DataBean album) {
        titleView.setText(album.getTitle());

        photoAdapter=new AlbumItemAdapter(album.getPhoto(),0);
        photoList.setAdapter(photoAdapter);

        // only the album's owner may edit it
        if (TextUtils.equals(BaseApp.getUserId(),album.getUser_id())){
            // Visibility is set in both branches so a recycled holder does not keep the previous
            // album's button state.
            editButton.setVisibility(View.VISIBLE);
        }else {
            editButton.setVisibility(View.GONE);
        }

        // Listeners are replaced on each bind and capture this album, so clicks act on the album
        // currently bound.
        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlbumListActivity.start(v.getContext(),album.getPhoto());
            }
        });

        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublishAlbumActivity.start(v.getContext(),album.getAlbums_id(),album);
            }
        });
    }
}
