/*
 * Shows the photos and videos of one album as thumbnails with titles and opens a viewer on tap. An
 * entry with a non-empty url is treated as an image; otherwise its videoUrl, appended to a fixed
 * media host, is used both for the thumbnail and for playback in LiveVideoActivity. Tapping an
 * image collects every image url of the album and opens PhotoDialog on the tapped one. previewMode
 * 0, used inside album rows, caps the count at three, while AlbumListActivity passes 1 to show
 * all.
 */
package com.zenlavik.bdw.biz.personalspace.space.album;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.space.AlbumBean;
import com.zenlavik.bdw.biz.details.live.LiveVideoActivity;
import com.zenlavik.bdw.dialog.photo.PhotoDialog;
import com.zenlavik.bdw.tools.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class AlbumItemAdapter extends RecyclerView.Adapter<AlbumItemAdapter.PhotoViewHolder>{
    /**
     * The constructor always overwrites this initial list with the caller's list itself, not a
     * copy, so later changes the caller makes to it appear here.
     */
    public List<AlbumBean.DataBean.PhotoBean> photos=new ArrayList<>();
    public int previewMode;

    /**
     * Created on the first image tap and reused for later taps in this adapter.
     */
    PhotoDialog photoDialog;
    /**
     * Rebuilt on every image tap, so it matches the photo list at the moment of the tap.
     */
    List<String> urls;

    public AlbumItemAdapter(List<AlbumBean.DataBean.PhotoBean> photos,int previewMode) {
        this.photos = photos;
        this.previewMode = previewMode;
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pic,parent,false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final PhotoViewHolder holder, final int position) {
        if (!TextUtils.isEmpty(photos.get(position).getUrl())){
            holder.videoLayer.setVisibility(View.GONE);
            GlideUtil.loadImage(holder.imageView, photos.get(position).getUrl());
        }else {
            // no image url: this is a video, show a frame of it as thumbnail
            holder.videoLayer.setVisibility(View.VISIBLE);
            GlideUtil.loadImage(holder.imageView,"http://media.example/"+photos.get(position).getVideoUrl()+"?vframe/jpg/offset/1");
        }
        holder.titleView.setText(photos.get(position).getTitle());

        // Set on every bind, replacing any listener from an earlier bind of this recycled holder.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(photos.get(position).getUrl())){
                    if (photoDialog==null){
                        photoDialog = new PhotoDialog(holder.imageView.getContext());
                    }
                    urls=new ArrayList<>();
                    // Only entries with a url are collected, so videos are left out of the dialog
                    // and the tapped image's index in urls can be lower than position; the dialog
                    // gets the url itself, not an index. Example: photos [image A, video, image
                    // B], tapping B gives urls [A, B] with B selected.
                    for (int i = 0; i < photos.size(); i++) {
                        if (!TextUtils.isEmpty(photos.get(i).getUrl())){
                            urls.add(photos.get(i).getUrl());
                        }
                    }
                    photoDialog.showPhotos(urls,photos.get(position).getUrl());
                }else {
                    LiveVideoActivity.start(v.getContext(),"http://media.example/"+photos.get(position).getVideoUrl(),"视频");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // mode 0 shows at most three items
        if (previewMode==0 && photos.size()>3){
            // Example: five photos in mode 0 report 3 items and two photos report 2; mode 1 with
            // five photos reports 5.
            return 3;
        }else {
            return photos.size();
        }
    }

    /**
     * Holds the thumbnail, title and video marker views of one grid cell, looked up once per
     * inflated item_pic view.
     */
    class PhotoViewHolder extends RecyclerView.ViewHolder{

        ImageView imageView;
        TextView titleView;
        LinearLayout videoLayer;

        public PhotoViewHolder(View itemView) {
            super(itemView);

            imageView=itemView.findViewById(R.id.iv_pic);
            titleView=itemView.findViewById(R.id.tv_title);
            videoLayer=itemView.findViewById(R.id.ll_video);
        }
    }
}
