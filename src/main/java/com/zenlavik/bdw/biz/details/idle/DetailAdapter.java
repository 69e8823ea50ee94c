/*
 * Shows a list of ContentBean pieces and picks a row layout from each piece's type string. Text
 * and link share the text row, while photo, audio and video get their own rows. Every row uses the
 * piece's getSnContent value, either as text, as an image loaded through GlideUtil, or as the
 * source handed over on tap. Photo and audio taps share one PhotoDialog and one AudioPlayer per
 * adapter, created lazily; video taps open PlayVideoActivity.
 */
package com.zenlavik.bdw.biz.details.idle;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.url.UrlUtils;
import com.zenlavik.bdw.bean.space.details.ContentBean;
import com.zenlavik.bdw.biz.details.AudioPlayer;
import com.zenlavik.bdw.biz.play.PlayVideoActivity;
import com.zenlavik.bdw.dialog.photo.PhotoDialog;
import com.zenlavik.bdw.tools.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class DetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced as a whole by setContents.
     */
    public List<ContentBean> contents;
    LayoutInflater inflater;
    public Context context;
    private PhotoDialog photoDialog;
    private AudioPlayer audioPlayer;

    public DetailAdapter(Context context, List<ContentBean> contents) {
        this.context = context;
        this.contents = contents;
        inflater = LayoutInflater.from(context);
    }

    public void setContents(List<ContentBean> contents) {
        this.contents = contents;
        // The whole list is swapped at once, so every row is redrawn instead of reporting per-row
        // changes.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    /**
     * 1:文字/链接 2:图片 3:音频 7:视频
     */
    @Override
    public int getItemViewType(int position) {
        int viewType;
        String type = contents.get(position).type;
        // Any type string other than the four media names, link included, falls back to the text
        // row.
        switch (type) {
            case "text":
                viewType = 1;
                break;
            case "audio":
                viewType = 3;
                break;
            case "photo":
                viewType = 2;
                break;
            case "video":
                viewType = 7;
                break;
            case "link":
                viewType = 1;
                break;
            default:
                viewType = 1;
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final String content = contents.get(position).getSnContent();
        if (holder instanceof TextViewHolder) {
            ((TextViewHolder) holder).linkView.setText(content);
        } else if (holder instanceof PhotoViewHolder) {
            // The dialog gets a one-element list holding only this photo's URL.
            final List<String> urls = new ArrayList<>();
            urls.add(content);
            ((PhotoViewHolder) holder).imageView.setTag(content);
            GlideUtil.loadImage(((PhotoViewHolder) holder).imageView, content);
            ((PhotoViewHolder) holder).imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Created on the first photo tap and reused for taps on any row afterwards.
                    if (photoDialog == null) {
                        photoDialog = new PhotoDialog(context);
                    }
                    photoDialog.showPhotos(urls, content);
                }
            });
        } else if (holder instanceof AudioViewHolder2) {
            ((AudioViewHolder2) holder).playView.setTag(content);
            ((AudioViewHolder2) holder).playView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The player is created on the first tap whose view carries a String tag and
                    // is reused afterwards. play receives the row's itemView along with the
                    // source.
                    if (view.getTag() instanceof String&&audioPlayer==null) {
                        audioPlayer = new AudioPlayer(context);
                    }
                    audioPlayer.play(holder.itemView, content);
                }
            });
        } else if (holder instanceof VideoViewHolder2) {
            ((VideoViewHolder2) holder).thumbView.setBackgroundColor(ContextCompat.getColor(context, R.color.textColor_333333));
            ((VideoViewHolder2) holder).playView.setTag(((VideoViewHolder2) holder).playView.getId(), content);
            ((VideoViewHolder2) holder).playView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view.getTag(view.getId()) instanceof String) {
                        PlayVideoActivity.actionStart(context, UrlUtils.toFileUrl((String) view.getTag(view.getId())), false);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // This text layout serves type 1 and any unmatched type, while the other types inflate
        // their own layouts.
        View itemView = inflater.inflate(R.layout.item_news_text, parent, false);
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case 1:
                viewHolder = new TextViewHolder(itemView);
                break;
            case 2:
                viewHolder = new PhotoViewHolder(inflater.inflate(R.layout.item_news_pic, parent, false));
                break;
            case 3:
                viewHolder = new AudioViewHolder2(inflater.inflate(R.layout.item_news_audio, parent, false));
                break;
            case 7:
                viewHolder = new VideoViewHolder2(inflater.inflate(R.layout.item_news_video, parent, false));
                break;
            default:
                viewHolder = new TextViewHolder(itemView);
        }
        return viewHolder;
    }

    class TextViewHolder extends RecyclerView.ViewHolder {
        public TextView linkView;

        public TextViewHolder(View itemView) {
            super(itemView);
            linkView = itemView.findViewById(R.id.int_tv_link);
        }
    }

    class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ShapeImageView imageView;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.inp_iv);
        }
    }

    class AudioViewHolder2 extends RecyclerView.ViewHolder {
        ImageView playView;

        public AudioViewHolder2(View itemView) {
            super(itemView);
            playView = itemView.findViewById(R.id.item_audio_play);
        }
    }

    class VideoViewHolder2 extends RecyclerView.ViewHolder {
        ImageView thumbView;
        ImageView playView;

        public VideoViewHolder2(View itemView) {
            super(itemView);
            thumbView = itemView.findViewById(R.id.inv_iv_video_thumb);
            playView = itemView.findViewById(R.id.inv_btn_play);
        }
    }
}
