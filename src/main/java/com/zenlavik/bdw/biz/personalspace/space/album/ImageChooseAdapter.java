/*
 * Lists the photos in PublishAlbumActivity's photos list, each with an editable title. Images load
 * from the fixed media host plus each entry's url, and tapping a title opens AlbumTitleDialog
 * prefilled with the current text; confirming writes the new title to the view and to the photo
 * entry in the activity's list. The activity field has to be set before the adapter is attached,
 * since inflation, binding and the item count all read through it.
 */
package com.zenlavik.bdw.biz.personalspace.space.album;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.dialog.AlbumTitleDialog;
import com.zenlavik.bdw.tools.GlideUtil;

public class ImageChooseAdapter extends RecyclerView.Adapter<ImageChooseAdapter.ChooseViewHolder> {
    PublishAlbumActivity activity;

    @NonNull
    @Override
    public ChooseViewHolder onCreateViewHolder(@NonNull ViewGroup parent,int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_photo, parent, false);
        return new ChooseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ChooseViewHolder holder, final int position) {
        GlideUtil.loadImage(holder.imageView,"http://media.example/"+activity.photos.get(position).getUrl());
        holder.titleView.setText(activity.photos.get(position).getTitle());
        holder.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlbumTitleDialog(v.getContext(), new AlbumTitleDialog.OnTitleConfirmListener() {
                    @Override
                    public void onConfirm(AlbumTitleDialog dialog, String content) {
                        holder.titleView.setText(content);
                        // The edit lands in the activity's own list, so the publish screen reads
                        // the new title without further calls; position is the one captured at
                        // bind time.
                        activity.photos.get(position).setTitle(content);
                    }
                }).showWithText(holder.titleView.getText().toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        return activity.photos.size();
    }

    class ChooseViewHolder extends RecyclerView.ViewHolder{

        ImageView imageView;
        TextView titleView;

        public ChooseViewHolder(View itemView) {
            super(itemView);

            imageView=itemView.findViewById(R.id.iv_pic);
            titleView=itemView.findViewById(R.id.tv_title);
        }
    }
}
