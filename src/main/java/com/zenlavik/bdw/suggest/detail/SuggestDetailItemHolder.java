/*
 * Holds one row of the detail list, either the suggestion header or a reply, and sends taps on its
 * views to the action listener or to the personal-space screen. bindSuggest fills the header views
 * and keeps the bean for later clicks. bindComment gives its views and this holder to the reply
 * bean. onClick picks its action by view id and reads the target bean from a view tag or from the
 * stored suggestion.
 */
package com.zenlavik.bdw.suggest.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.ViewFinder;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.suggest.SuggestBean;
import com.zenlavik.bdw.biz.personalspace.space.PersonalSpaceActivity;
import com.zenlavik.bdw.suggest.SuggestViewHolder;
import com.zenlavik.bdw.tools.GlideUtil;
import com.zenlavik.bdw.tools.StringUtils;
import com.zenlavik.bdw.tools.ViewUtils;

class SuggestDetailItemHolder extends BaseLoadMoreViewHolder implements View.OnClickListener {
    private final ViewUtils.OnPicClickListener picClickListener;
    private SuggestViewHolder.OnSuggestActionListener actionListener;

    private ImageView musicIcon;
    private ImageView deleteIcon;

    private SuggestBean.DataBeanX suggestInfo;

    SuggestDetailItemHolder(View itemView, ViewUtils.OnPicClickListener picClickListener,
                            SuggestViewHolder.OnSuggestActionListener actionListener) {
        super(itemView);
        this.picClickListener = picClickListener;
        this.actionListener = actionListener;
    }

    public void bindSuggest(SuggestBean.DataBeanX suggestInfo) {
        if (suggestInfo != null) {
            // Only the first non-null suggestion is bound. Later calls, even with a different
            // bean, leave the views and the stored bean unchanged.
            if (this.suggestInfo == null) {
                this.suggestInfo = suggestInfo;

                ImageView headIcon = ViewFinder.findCachedView(itemView, R.id.isln_iv_head);
                TextView nameView = ViewFinder.findCachedView(itemView, R.id.isln_tv_uname);
                TextView contentView = ViewFinder.findCachedView(itemView, R.id.isln_tv_content);
                TextView time = ViewFinder.findCachedView(itemView, R.id.isln_tv_create_time);
                TextView reply = ViewFinder.findCachedView(itemView, R.id.isln_btn_reply);

                headIcon.setOnClickListener(this);
                nameView.setOnClickListener(this);
                reply.setOnClickListener(this);

                GlideUtil.loadHeadPortrait(headIcon, suggestInfo.face);
                nameView.setText(suggestInfo.uname);
                contentView.setText(suggestInfo.title);
                time.setText(suggestInfo.create_time);
                // onClick reads the suggestion back from this tag when reply is tapped.
                reply.setTag(suggestInfo);

                ViewGroup imgLayout = (ViewGroup) itemView.findViewById(R.id.isln_wl);
                // Picture taps in this layout go to picClickListener.
                ViewUtils.setImages(imgLayout, this.suggestInfo.image, 83, picClickListener);
                musicIcon = (ImageView) itemView.findViewById(R.id.isln_btn_music);
                musicIcon.setOnClickListener(this);
                deleteIcon = (ImageView) itemView.findViewById(R.id.isln_btn_del);
                deleteIcon.setOnClickListener(this);

                // The music button shows only when the bean has audio. The delete button shows
                // only when the suggestion's user_id belongs to the current user.
                musicIcon.setVisibility(suggestInfo.hasAudio() ? View.VISIBLE : View.GONE);
                deleteIcon.setVisibility(BaseApp.isCurrentUser(suggestInfo.user_id) ? View.VISIBLE : View.GONE);

                // The starting icon comes from the bean's isPlaying flag.
                setPlaying(this.suggestInfo.isPlaying);
            }
        }
    }

    void setPlaying(boolean playing) {
        // musicIcon is set only in bindSuggest, so this does nothing on reply rows.
        if (musicIcon != null) {
            musicIcon.setImageResource(playing ?
                    R.drawable.businesszone_icon_musicstop : R.drawable.businesszone_icon_musicsplay);
        }
    }

    public void bindComment(SuggestBean.DataBeanX.CommentBean.DataBean info) {
        if (info != null) {
            info.setReplyData(itemView, this, View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.isln_tv_uname:
            case R.id.isln_iv_head:
                if (suggestInfo != null) {
                    PersonalSpaceActivity.launchByUserId(v.getContext(), BaseApp.parseIntOrOne(suggestInfo.account_type), suggestInfo.user_id);
                }
                break;
            case R.id.isln_btn_reply:
                if (actionListener != null && v.getTag() instanceof SuggestBean.DataBeanX) {
                    actionListener.onReplyPost((SuggestBean.DataBeanX) v.getTag());
                }
                break;
            case R.id.isln_btn_music:
                if (suggestInfo != null && actionListener != null) {
                    // startPlay is the opposite of the bean's stored isPlaying flag.
                    actionListener.onMusicToggle(!suggestInfo.isPlaying, suggestInfo.getAudioUrl());
                }
                break;
            case R.id.isln_btn_del:
                if (actionListener != null && suggestInfo != null) {
                    // Deletes the header suggestion. On success the activity posts an event and
                    // closes.
                    actionListener.onDelete(suggestInfo.id);
                }
                break;
            case R.id.islr_btn_reply:
                // Runs only when the tapped view's tag is a comment bean. Otherwise the tap does
                // nothing.
                if (actionListener != null && v.getTag() instanceof SuggestBean.DataBeanX.CommentBean.DataBean) {
                    actionListener.onReplyComment((SuggestBean.DataBeanX.CommentBean.DataBean) v.getTag());
                }
                break;
            case R.id.islr_iv_head:
                // Reads the tag stored under the view's own id, not the plain tag.
                Object tag = v.getTag(v.getId());
                if (tag instanceof SuggestBean.DataBeanX.CommentBean.DataBean) {
                    SuggestBean.DataBeanX.CommentBean.DataBean bean = (SuggestBean.DataBeanX.CommentBean.DataBean) tag;
                    PersonalSpaceActivity.launchByUserId(v.getContext(),
                            StringUtils.convert2Int(bean.uactp, 1),
                            bean.uid);
                }
                break;
        }
    }
}
