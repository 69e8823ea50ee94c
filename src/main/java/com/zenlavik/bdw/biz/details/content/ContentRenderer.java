/*
 * Builds child views inside one container from a list of content items and handles taps on them,
 * with one inflated layout per item type. bindContents inflates and tags each view. onClick reads
 * those tags back to open a link page, a photo viewer over every image item, a video player or an
 * audio player. The photo viewer and the audio player are created on the first matching tap and
 * then reused, so pauseAudio, resumeAudio, releaseAudio and savePhoto do nothing until that tap
 * has happened.
 */
package com.zenlavik.bdw.biz.details.content;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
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
import com.zenlavik.bdw.h5.H5HelpActivity;
import com.zenlavik.bdw.tools.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the single click listener for every view it creates, and onClick tells those views apart
 * by view id.
 */
public class ContentRenderer implements View.OnClickListener
{

    private ViewGroup container;
    private LayoutInflater inflater;
    private Context context;
    private AudioPlayer audioPlayer;
    /**
     * Image URLs for the photo viewer, built on the first image tap from contents; null means they
     * have not been built yet.
     */
    private List<String> photoUrls;
    private PhotoDialog photoDialog;
    /**
     * The last non-empty list passed to bindContents, which onClick scans to build photoUrls.
     */
    private List<ContentBean> contents;
    public ContentRenderer( ViewGroup container )
    {
        this.container = container;
        this.context = container.getContext();
        inflater = LayoutInflater.from(container.getContext());
    }

    /**
     * Appends one view per item without removing the container's existing children, and
     * signMediaTitle and signMediaName label every audio item alike. A null or empty list only
     * hides the container and leaves contents as it was.
     */
    public void bindContents( List<ContentBean> contentBeanList, String signMediaTitle, String signMediaName )
    {
        if( contentBeanList == null || contentBeanList.isEmpty() )
        {
            container.setVisibility(View.GONE);
        }
        else
        {
            this.contents = contentBeanList;
            for( int i = 0; i < contentBeanList.size(); i++ )
            {
                ContentBean contentBean = contentBeanList.get(i);
                // A null type becomes the empty string because switching on a null String throws.
                // Items whose type matches no case, the empty string included, add no view.
                String type = contentBean.type != null ? contentBean.type : "";
                String content = contentBean.getSnContent();
                switch( type )
                {
                    case "photo":
                    case "image":
                    {
                        View contentImgView = inflater.inflate(R.layout.item_news_pic, container, false);
                        contentImgView.setOnClickListener(this);
                        // The image load and the click tag are deferred with post, so a tap that
                        // lands before this runnable has run finds no String tag and onClick
                        // ignores it.
                        contentImgView.post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                ImageView imageView = (ImageView) contentImgView;
                                GlideUtil.loadImageAutoFitWidthAndHeight(imageView, content);
                                // The URL is keyed by the view's own id, and onClick reads it back
                                // with the same key to tell the photo viewer which image to open.
                                imageView.setTag(imageView.getId(), content);
                            }
                        });
                        container.addView(contentImgView);
                        break;
                    }
                    case "text":
                    {
                        View contentTextView = inflater.inflate(R.layout.item_news_text, container, false);
                        TextView textView = (TextView) contentTextView;
                        textView.setText(content);
                        container.addView(contentTextView);
                        break;
                    }
                    case "video":
                    {
                        View contentVideoView = inflater.inflate(R.layout.item_news_video, container, false);
                        ImageView videoIv = (ImageView) contentVideoView.findViewById(R.id.inv_iv_video_thumb);
                        ImageView playBtn = (ImageView) contentVideoView.findViewById(R.id.inv_btn_play);
                        playBtn.setOnClickListener(this);
                        // The video URL is keyed by the button's id, matching how onClick reads
                        // it, and only the play button is clickable.
                        playBtn.setTag(playBtn.getId(), content);
                        // The thumbnail only gets a background color; no image is loaded into it
                        // here.
                        videoIv.setBackgroundColor(ContextCompat.getColor(context, R.color.textColor_333333));
                        container.addView(contentVideoView);
                        break;
                    }
                    case "link": // 链接
                    {
                        // Links reuse the text layout and so share its view id. Only this case
                        // adds a click listener and a plain, unkeyed String tag holding the URL,
                        // which the link case in onClick reads.
                        View contentTextView = inflater.inflate(R.layout.item_news_text, container, false);
                        TextView textView = (TextView) contentTextView;
                        textView.setText(contentBean.getLinkageName());
                        textView.setTextColor(Color.parseColor("#ff0093fa"));
                        textView.setOnClickListener(this);
                        textView.setTag(contentBean.getLinkageUrl());
                        container.addView(contentTextView);
                        break;
                    }
                    case "audio":
                    {
                        View contentAudioView = inflater.inflate(R.layout.item_news_audio, container, false);
                        TextView audioTitleText = (TextView) contentAudioView.findViewById(R.id.ina_tv_title);
                        TextView audioSingerText = (TextView) contentAudioView.findViewById(R.id.ina_tv_name);
                        View audioPlayBtn = contentAudioView.findViewById(R.id.item_audio_play);
                        audioPlayBtn.setOnClickListener(this);

                        audioTitleText.setText(signMediaTitle); // 音频标题
                        audioSingerText.setText(signMediaName); // 歌手
                        // The URL is stored as the plain tag, and onClick hands it to
                        // AudioPlayer.play together with the button's parent view.
                        audioPlayBtn.setTag(content); // 音频url

                        container.addView(contentAudioView);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Each case depends on the id of the view that got the listener, and does nothing unless its
     * tag is a String.
     */
    @Override
    public void onClick( View v )
    {
        switch( v.getId() )
        {

            case R.id.int_tv_link: // 超链接文案
            {
                Object tag = v.getTag();
                if( tag instanceof String )
                {
                    H5HelpActivity.start(context, (String) tag );
                }
                break;
            }
            case R.id.inp_iv: // 图片
            {
                Object tag = v.getTag(v.getId());
                if( tag instanceof String )
                {
                    // Built once from every image or photo item in list order, so the tapped URL
                    // is one of the entries. For example, contents [text, image A, photo B] gives
                    // [A, B], and tapping B opens the viewer at B.
                    if( photoUrls == null )
                    {
                        photoUrls = new ArrayList<>();
                        if( contents != null )
                        {
                            for( int i = 0; i < contents.size(); i++ )
                            {
                                if( TextUtils.equals("image", contents.get(i).type ) ||
                                        TextUtils.equals( "photo", contents.get(i).type ) )
                                {
                                    photoUrls.add(contents.get(i).getSnContent());
                                }
                            }
                        }
                    }
                    if( photoDialog == null )
                    {
                        photoDialog = new PhotoDialog(context);
                    }
                    photoDialog.showPhotos(photoUrls, (String) tag);
                }
                break;
            }
            case R.id.inv_btn_play: // 视频
            {
                if( v.getTag(v.getId()) instanceof String )
                {
                    // The stored URL goes through UrlUtils.toFileUrl before the player activity
                    // starts.
                    PlayVideoActivity.actionStart(context, UrlUtils.toFileUrl((String) v.getTag(v.getId())), false);
                }
            }
            break;
            case R.id.item_audio_play: // 音频
            {
                if( v.getTag() instanceof String )
                {
                    // One AudioPlayer serves every audio item in this container and is given the
                    // tapped button's parent view along with the URL.
                    if( audioPlayer == null )
                    {
                        audioPlayer = new AudioPlayer(context);
                    }
                    audioPlayer.play((View) v.getParent(), (String) v.getTag());
                }
                break;
            }
        }
    }

    /**
     * bindContents does not clear this cache, so call this after a new bind or the viewer keeps
     * the older URLs.
     */
    public void resetPhotoUrls()
    {
        photoUrls = null;
    }

    /**
     * Has no effect before the first audio tap, since that tap is what creates audioPlayer.
     */
    public void pauseAudio()
    {
        if( audioPlayer != null )
        {
            audioPlayer.pause();
        }
    }

    /**
     * Plays on an audio that pauseAudio paused.
     */
    public void resumeAudio()
    {
        if( audioPlayer != null )
        {
            audioPlayer.resume();
        }
    }

    /**
     * Releases the shared player but keeps the reference, so a later audio tap calls play on that
     * same object.
     */
    public void releaseAudio()
    {
        if( audioPlayer != null )
        {
            audioPlayer.release();
        }
    }

    /**
     * Does nothing if no image has been tapped yet.
     */
    public void savePhoto()
    {
        if( photoDialog != null )
        {
            photoDialog.savePhoto();
        }
    }
}
