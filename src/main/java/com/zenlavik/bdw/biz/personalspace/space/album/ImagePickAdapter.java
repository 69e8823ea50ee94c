/*
 * Shows the media chosen for a new album as a grid with a trailing add slot and per-item delete
 * buttons. While fewer than nine media are chosen the count is one more than the media count and
 * the extra slot shows the add image; at nine or more there is no add slot. Deleting removes the
 * item from the list in place and posts two EventBus events, UPDATE_ALBUM with the list and
 * DELETE_ALBUM_POSITION with the index. Taps on any slot's image call the listener's onAddClick.
 */
package com.zenlavik.bdw.biz.personalspace.space.album;

import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dmcbig.mediapicker.entity.Media;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.event.MessageEvent;
import com.zenlavik.bdw.tools.GlideUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ImagePickAdapter extends RecyclerView.Adapter<ImagePickAdapter.PickViewHolder> {
    /**
     * Held by reference, so removals in the delete handler also change the caller's list.
     */
    public List<Media> medias;
    OnItemClickListener listener;

    interface OnItemClickListener{
        void onAddClick();
    }

    public ImagePickAdapter(List<Media> medias,OnItemClickListener listener) {
        this.medias = medias;
        this.listener=listener;
    }

    public void setOnItemClick(OnItemClickListener listener) {
        this.listener=listener;
    }

    /**
     * Swaps the list and redraws every slot, which also decides whether the add slot appears.
     */
    public void setMedias(List<Media> medias) {
        this.medias = medias;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PickViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pic, parent, false);
        return new PickViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PickViewHolder holder, final int position) {
        // the slot after the last media is the "add" button
        if (position==medias.size()){
            // The add slot shows the add drawable as background and clears any image left from a
            // recycled media holder; delete and video markers are hidden.
            holder.imageView.setBackgroundResource(R.drawable.img_add);
            holder.imageView.setImageDrawable(null);
            holder.deleteView.setVisibility(View.GONE);
            holder.videoLayer.setVisibility(View.GONE);
        }else {
            holder.deleteView.setVisibility(View.VISIBLE);
            GlideUtil.loadImage(holder.imageView,medias.get(position).path);
            // The video marker is set in both branches so recycled holders do not carry it over.
            if (medias.get(position).mediaType==MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO){
                holder.videoLayer.setVisibility(View.VISIBLE);
            }else {
                holder.videoLayer.setVisibility(View.GONE);
            }
        }

        // Set for every slot, media and add alike, so any image tap calls onAddClick.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAddClick();
            }
        });
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips the add slot, whose delete view is hidden; position is the one captured
                // when this holder was bound.
                if (position != medias.size()){
                    medias.remove(position);
                    EventBus.getDefault().post(new MessageEvent(EventAction.UPDATE_ALBUM,medias));
                    EventBus.getDefault().post(new MessageEvent(EventAction.DELETE_ALBUM_POSITION,position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Example: 3 media give 4 slots, 8 give 9, and 9 give 9 with no add slot.
        return medias.size()<9?medias.size()+1:medias.size();
    }

    class PickViewHolder extends RecyclerView.ViewHolder{
        ImageView imageView,deleteView;
        LinearLayout videoLayer;

        public PickViewHolder(View itemView) {
            super(itemView);

            imageView=itemView.findViewById(R.id.iv_pic);
            deleteView=itemView.findViewById(R.id.iv_delete);
            videoLayer=itemView.findViewById(R.id.ll_video);
        }
    }
}
