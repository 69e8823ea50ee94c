/*
 * Fills one audio row from a ListBean: cover image, title, listen count, like count, time and a
 * price label. A click on the row goes to whichever item listener was given. A click on the status
 * icon plays the bean's sound through a per-holder AudioPlayer and sends a videoAdd request.
 * AudioPlayer reports back through onPlayingChanged, which swaps the status icon or pauses
 * playback when the holder no longer shows the row that started it.
 */
package com.zenlavik.bdw.biz.personalspace.space.audio;

import am.widget.shapeimageview.ShapeImageView;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.ApiClient;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.space.UnfoldBean;
import com.zenlavik.bdw.biz.personalspace.space.AudioPlayer;
import com.zenlavik.bdw.biz.personalspace.space.news.NewsItemListener;
import com.zenlavik.bdw.biz.personalspace.unfold.UnfoldItemListener;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.GlideUtil;

import retrofit2.Call;

public class AudioViewHolder extends BaseLoadMoreViewHolder implements View.OnClickListener, AudioPlayer.PlayStateListener {

    @BindView(R.id.isa_iv_pic)
    ShapeImageView ivPic;
    @BindView(R.id.isa_tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_listen)
    TextView tvListen;
    @BindView(R.id.tv_zan)
    TextView tvZan;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_status)
    ImageView iv_status;

    /**
     * Last non-null bean bound; while it is null, onClick reports nothing.
     */
    private UnfoldBean.ListBean bean;

    private NewsItemListener newsListener;

    private UnfoldItemListener unfoldListener;

    /**
     * Created on the first bindData with this holder as its PlayStateListener, then reused across
     * rebinds.
     */
    private AudioPlayer audioPlayer;

    /**
     * newsListener and unfoldListener are never both set. This constructor leaves unfoldListener
     * null; the other leaves newsListener null. onClick reports to whichever is set.
     */
    public AudioViewHolder(View itemView, NewsItemListener listener) {
        super(itemView);
        newsListener = listener;
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
    }

    public AudioViewHolder(View itemView, UnfoldItemListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
        unfoldListener = listener;
    }

    public void bindData(final UnfoldBean.ListBean bean) {
        if (audioPlayer == null) {
            // Runs before the null check, so even a bind with a null bean creates the player.
            audioPlayer = new AudioPlayer(this);
        }

        if (bean == null) {
            // A null bean leaves the previous bean and all views unchanged.
            return;
        }
        this.bean = bean;
        // Replaced on every bind so the click plays the bean currently shown, not one captured by
        // an earlier bind.
        iv_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the row position at click time; onPlayingChanged compares it with the
                // holder's current position.
                iv_status.setTag(getAdapterPosition());
                audioPlayer.play(bean.sound);
                addVideo(bean.getId());
            }
        });

        GlideUtil.loadImage(ivPic, R.color.common_line, bean.imgUrl);
        tvTitle.setText(bean.getTitle());
        tvListen.setText(bean.snViews);
        tvTime.setText(bean.create_time);
        // Appending "" makes the count a String, so setText shows the number rather than treating
        // it as a resource id.
        tvZan.setText(bean.snPraiseNum + "");

        // Checked in order: price "0" always shows the free label; a bought item shows the bought
        // label only to viewers other than its owner; otherwise the price follows "￥". For
        // example, price "12" bought by another user shows the bought label, but the owner sees
        // "￥12".
        if (bean.price.equals("0")) {//免费音频
            tvPrice.setText("免费音频");
        } else if (bean.isBuy() && !TextUtils.equals(BaseApp.getUserId(), bean.user_id)) {
            //已购买
            tvPrice.setText("已购买");
        } else {
            tvPrice.setText("￥" + bean.price);
        }

    }

    @Override
    public void onClick(View v) {
        Log.e("AudioViewHolder", "onClick: 我点击了音频~");
        // The constructors set only one listener each, so at most one of these two calls runs.
        if (bean != null && newsListener != null) {
            newsListener.onItemClick(bean);
        }
        if (bean != null && unfoldListener != null) {
            unfoldListener.onItemClick(bean);
        }
    }

    @Override
    public void onPlayingChanged(boolean isPlaying) {
        // If the row was clicked at position 3 and the recycled holder still sits at 3, the icon
        // follows isPlaying. If it now sits at 5, playback is paused and the default icon shown.
        if ((int) iv_status.getTag() == getAdapterPosition()) {
            iv_status.setImageResource(isPlaying ? R.drawable.img_playing : R.drawable.iv_default);
        } else {
            audioPlayer.pause();
            iv_status.setImageResource(R.drawable.iv_default);
        }
    }

    private void addVideo(String id) {
        // A new client is built for each request; the meaning of the false argument is not shown
        // here.
        ApiClient client = new ApiClient(false);
        ApiService service = client.getService();
        service.videoAdd(id).enqueue(videoAddCallback);
    }

    /**
     * Both outcomes are ignored, so playback continues whether or not the request succeeds.
     */
    private final class VideoAddCallback extends BaseResponseCallback<Object> {

        @Override
        public void onSucceed(Call<ResponseBean<Object>> call,
                              ResponseCallback<Object> callback, Object data, String msg) {
        }

        @Override
        public void onFailed(Call<ResponseBean<Object>> call,
                             ResponseCallback<Object> callback, int errorType, String msg) {
        }
    }

    /**
     * One wrapper instance is shared by every videoAdd request this holder sends.
     */
    private final ResponseCallback<Object> videoAddCallback = new ResponseCallback<Object>(new VideoAddCallback());
}
