/*
 * Serves both row kinds of the suggest list: one constructor wires the header (ad banner,
 * horizontally scrolling category tabs), the other a suggestion row, and each leaves the other
 * kind's fields null. A row's bind fills the post, its images, its music and delete buttons and a
 * capped list of reply views reused across recycling. The holder is the click listener for its own
 * buttons and is also handed to each reply's setReplyData, so reply-row clicks are handled in the
 * same onClick. Partial updates come from the adapter's payloads: updateMusicButton redraws the
 * play icon and appendReply adds one reply view after a comment is inserted.
 */
package com.zenlavik.bdw.suggest;

import am.widget.shapeimageview.ShapeImageView;
import am.widget.wraplayout.WrapLayout;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.ViewFinder;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.sh.ShopBean;
import com.zenlavik.bdw.bean.space.LibraryCateBean;
import com.zenlavik.bdw.bean.suggest.SuggestBean;
import com.zenlavik.bdw.biz.main.fragments.sh.banner.BannerController;
import com.zenlavik.bdw.biz.personalspace.space.HorizontalTabsController;
import com.zenlavik.bdw.biz.personalspace.space.PersonalSpaceActivity;
import com.zenlavik.bdw.suggest.detail.SuggestDetailActivity;
import com.zenlavik.bdw.tools.GlideUtil;
import com.zenlavik.bdw.tools.StringUtils;
import com.zenlavik.bdw.tools.ViewUtils;
import com.zenlavik.bdw.view.convenientbanner.ConvenientBanner;
import com.zenlavik.bdw.view.scrollview.CompatHorizontalScrollView;
import com.zenlavik.bdw.view.scrollview.ScrollListener;

import java.util.List;

public class SuggestViewHolder extends BaseLoadMoreViewHolder implements View.OnClickListener {
    private ShapeImageView headImage;                  //头像
    private TextView nameText;                          //用户名
    private TextView contentText;
    private TextView timeText;                          //时间
    private TextView replyButton;
    private ViewGroup replyContainer;
    private WrapLayout imageLayout;
    private ImageView musicButton;
    private ImageView deleteButton;

    /**
     * Bean from the last bind; the row's click handlers and updateMusicButton do nothing while it
     * is null.
     */
    private SuggestBean.DataBeanX suggest;
    private Context context;

    private OnSuggestActionListener actionListener;
    private ViewUtils.OnPicClickListener picClickListener;

    public interface OnSuggestActionListener {
        void onReplyComment(SuggestBean.DataBeanX.CommentBean.DataBean comment);
        void onReplyPost(SuggestBean.DataBeanX post);
        boolean onMusicToggle(boolean isPlay, String url);
        void onDelete(String id);
    }

    /**
     * Header-only views, null in a suggestion row; the adapter reaches them directly through its
     * header holder.
     */
    public ConvenientBanner<ShopBean.AdBean.AdListBean> adBanner;
    public CompatHorizontalScrollView scrollView;
    public HorizontalTabsController tabsController;
    private BannerController adBannerAdapter;

    public SuggestViewHolder(View itemView, ScrollListener listener, HorizontalTabsController.TabClickListener space,
                             List<LibraryCateBean.CateListBean> cateList) {
        super(itemView);
        adBanner = (ConvenientBanner) itemView.findViewById(R.id.islh_ad_banner);
        scrollView = (CompatHorizontalScrollView) itemView.findViewById(R.id.horizontalScrollView);
        scrollView.setCompatOnScrollChangeListener(listener);
        tabsController = new HorizontalTabsController();
        // Tabs are filled once here from the list given at construction.
        tabsController.bindView(itemView.findViewById(R.id.bar_parent));

        TextView tvSayHello = (TextView) itemView.findViewById(R.id.lub_btn_publish);
        tvSayHello.setText("客服");
        tabsController.setOnHSVItemClickListener(space);
        tabsController.setTabs(cateList);
    }

    public int getAdBannerHeight() {
        return adBanner != null ? adBanner.getHeight() : 0;
    }

    /**
     * Null or empty lists are ignored, and only the first non-empty list builds the banner
     * controller; later calls leave the existing banner data unchanged.
     */
    public void bindAdList(List<ShopBean.AdBean.AdListBean> adBeanList) {
        if(adBeanList == null || adBeanList.isEmpty()){
            return;
        }

        if(adBannerAdapter == null){
            adBannerAdapter = new BannerController(adBanner);
            adBannerAdapter.setData(adBeanList);
        }
    }

    public SuggestViewHolder(View itemView, OnSuggestActionListener listener, ViewUtils.OnPicClickListener picClickListener) {
        super(itemView);
        this.actionListener = listener;
        this.picClickListener = picClickListener;
        context = itemView.getContext();
        headImage = (ShapeImageView) itemView.findViewById(R.id.isln_iv_head);
        nameText = (TextView) itemView.findViewById(R.id.isln_tv_uname);
        contentText = (TextView) itemView.findViewById(R.id.isln_tv_content);
        timeText = (TextView) itemView.findViewById(R.id.isln_tv_create_time);

        replyButton = (TextView) itemView.findViewById(R.id.isln_btn_reply);
        replyContainer = (ViewGroup) itemView.findViewById(R.id.isln_reply_list_container);

        headImage.setOnClickListener(this);
        nameText.setOnClickListener(this);
        replyButton.setOnClickListener(this);

        imageLayout = (WrapLayout) itemView.findViewById(R.id.isln_wl);

        musicButton = (ImageView) itemView.findViewById(R.id.isln_btn_music);
        musicButton.setOnClickListener(this);

        deleteButton = (ImageView) itemView.findViewById(R.id.isln_btn_del);
        deleteButton.setOnClickListener(this);
    }

    public void bind(SuggestBean.DataBeanX bean, int position) {
        if (bean == null) return;
        suggest = bean;

        GlideUtil.loadHeadPortrait(headImage,bean.face);
        nameText.setText(bean.uname);
        contentText.setText(bean.title);
        timeText.setText(bean.create_time);

        // The tag lets onClick hand this bean to onReplyPost.
        replyButton.setTag(bean);

        ViewUtils.setImages(imageLayout,bean.image,Gravity.LEFT|Gravity.BOTTOM,picClickListener);

        updateMusicButton();
        musicButton.setVisibility(bean.hasAudio() ? View.VISIBLE : View.GONE);
        // Delete is shown only when the post's user_id is the current user.
        deleteButton.setVisibility( BaseApp.isCurrentUser(bean.user_id) ? View.VISIBLE : View.GONE);

        // Hide every reply view first: a recycled row can hold more children than this post needs,
        // and the leftovers must stay hidden.
        int childCount = replyContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View v = replyContainer.getChildAt(i);
            v.setVisibility(View.GONE);
        }

        boolean hasMore = bean.hasMore();
        List<SuggestBean.DataBeanX.CommentBean.DataBean> comments = bean.getReplyList();
        int commentCount = comments.size();
        if(commentCount > 0){
            replyContainer.setVisibility(View.VISIBLE);
            // Cap at getShowLimit. Example: 5 replies, limit 3, hasMore true, container already
            // holding 4 children from an earlier post, so children 0 to 2 are shown and rebound,
            // child 3 stays hidden, and only child 2 gets VISIBLE as the last argument.
            int max = bean.getShowLimit();
            if (commentCount > max) {
                commentCount = max;
            }
            for (int i = 0; i < commentCount; i++) {
                View itemView;
                if((itemView = replyContainer.getChildAt(i)) != null){
                    itemView.setVisibility(View.VISIBLE);
                }else {
                    itemView = LayoutInflater.from(context).inflate(R.layout.item_suggest_list_reply, replyContainer, false);
                    replyContainer.addView(itemView);
                }
                // The last argument is a visibility, VISIBLE only on the last shown reply when
                // hasMore; appendReply later reads that state back from the reply's
                // islr_tv_reply_total_count view.
                comments.get(i).setReplyData(itemView, this, (i == (commentCount - 1) && hasMore ? View.VISIBLE : View.GONE));
            }
        }else {
            replyContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.isln_iv_head:
            case R.id.isln_tv_uname:
                if(suggest != null) {
                    // A non-numeric account_type falls back to 1 through parseIntOrOne.
                    PersonalSpaceActivity.launchByUserId(v.getContext(), BaseApp.parseIntOrOne(suggest.account_type), suggest.user_id);
                }
                break;
            case R.id.isln_btn_del:
                if (actionListener != null && suggest != null) {
                    actionListener.onDelete(suggest.id);
                }
                break;
            case R.id.isln_btn_music:
                if (suggest != null) {
                    // The flag is flipped and the icon redrawn before the listener hears of it,
                    // and the listener's boolean result is ignored; the adapter's updatePlayStatus
                    // can then clear another playing row.
                    suggest.isPlaying = !suggest.isPlaying;
                    boolean toPlay = suggest.isPlaying;
                    updateMusicButton();
                    if(actionListener != null) {
                        actionListener.onMusicToggle(toPlay, suggest.getAudioUrl());
                    }
                }
                break;
            case R.id.isln_btn_reply:
                if (actionListener != null && v.getTag() instanceof SuggestBean.DataBeanX) {
                    actionListener.onReplyPost((SuggestBean.DataBeanX) v.getTag());
                }
                break;
            // The islr ids belong to reply rows bound with this holder passed to setReplyData; the
            // avatar carries its comment in a tag keyed by its own id, unlike the reply button's
            // plain tag.
            case R.id.islr_iv_head:
                Object tag = v.getTag(v.getId());
                if (tag instanceof SuggestBean.DataBeanX.CommentBean.DataBean) {
                    SuggestBean.DataBeanX.CommentBean.DataBean bean = (SuggestBean.DataBeanX.CommentBean.DataBean) tag;
                    // The account type is read from uactp with 1 as the fallback.
                    PersonalSpaceActivity.launchByUserId(v.getContext(), StringUtils.convert2Int(bean.uactp, 1), bean.uid);
                }
                break;
            case R.id.islr_btn_reply:
                if (actionListener != null && v.getTag() instanceof SuggestBean.DataBeanX.CommentBean.DataBean) {
                    actionListener.onReplyComment((SuggestBean.DataBeanX.CommentBean.DataBean) v.getTag());
                }
                break;
            // The total-count text opens the detail screen for the whole post, not for one reply.
            case R.id.islr_tv_reply_total_count:
                if (suggest != null) {
                    SuggestDetailActivity.start(v.getContext(), suggest.id);
                }
                break;
        }
    }

    public void updateMusicButton() {
        // Before the first bind there is no bean, so the icon stays as the layout set it.
        if(suggest == null) return;
        if (musicButton != null) {
            musicButton.setImageResource(
                    (suggest.isPlaying ? R.drawable.businesszone_icon_musicstop : R.drawable.businesszone_icon_musicsplay)
            );
        }
    }

    /**
     * Runs through the comment_insert payload after the adapter appended a comment to this post.
     * It counts the visible reply prefix, moves the total-count text's visibility from the last
     * shown reply to the new one, and binds the list's last comment into the next child. Example:
     * 3 shown replies, total count VISIBLE on child 2, 4 children, so child 2's text goes GONE and
     * child 3 is reused and bound with VISIBLE. The show limit from bind isn't applied here.
     */
    public void appendReply() {
        int leftHidden = View.GONE;
        // Shown replies form a prefix of the children. Hidden leftovers from a recycled row follow them.
        int shownCount = 0;
        if (replyContainer.getVisibility() == View.VISIBLE) {
            while (shownCount < replyContainer.getChildCount()
                    && replyContainer.getChildAt(shownCount).getVisibility() == View.VISIBLE) {
                shownCount++;
            }
        }
        // getChildAt returns null for index -1 when no reply is shown.
        View lastItem = replyContainer.getChildAt(shownCount - 1);
        // The old total-count state carries over only when the container was already showing;
        // otherwise the new reply gets GONE.
        boolean isVisible = replyContainer.getVisibility() == View.VISIBLE;
        if (lastItem != null) {
            TextView leftText = (TextView) ViewFinder.findCachedView(lastItem, R.id.islr_tv_reply_total_count);
            if (leftText != null) {
                if (isVisible) {
                    leftHidden = leftText.getVisibility();
                }
                leftText.setVisibility(View.GONE);
            }
        }
        // The first child after the shown replies, if any, is reused instead of inflating a new
        // one.
        View view = replyContainer.getChildAt(shownCount);
        // No spare child left from recycling, so a new reply view is inflated and appended.
        if (view == null) {
            view = LayoutInflater.from(replyContainer.getContext()).inflate(R.layout.item_suggest_list_reply, replyContainer, false);
            replyContainer.addView(view);
        }
        view.setVisibility(View.VISIBLE);
        replyContainer.setVisibility(View.VISIBLE);
        List<SuggestBean.DataBeanX.CommentBean.DataBean> comments = suggest.getReplyList();
        // Binds the last entry of getReplyList to the new view; an empty list leaves the view
        // shown but unbound.
        if (!comments.isEmpty()) {
            comments.get(comments.size() - 1).setReplyData(view, this, leftHidden);
        }
    }
}
