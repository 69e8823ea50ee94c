/*
 * Shows one dynamic item in a row and turns taps on its parts into ActionListener calls or direct
 * screen starts. bindData fills the views and keeps the bean, and onClick and refreshPraise both
 * read that kept bean. Both therefore depend on an earlier bindData call with a non-null bean. The
 * item's position travels in the tags of the delete and praise views and goes back to the listener
 * on tap.
 */
package com.zenlavik.bdw.biz.personalspace.space.dynamic;

import am.widget.shapeimageview.ShapeImageView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.space.UnfoldBean;
import com.zenlavik.bdw.biz.common.DetailTypes;
import com.zenlavik.bdw.biz.complain.ComplainActivity;
import com.zenlavik.bdw.biz.deal.history.brows.BrowsingHistoryActivity;
import com.zenlavik.bdw.biz.details.PraiseStyler;
import com.zenlavik.bdw.biz.personalspace.space.news.NewsItemListener;
import com.zenlavik.bdw.tools.GlideUtil;

public class DynamicViewHolder extends BaseLoadMoreViewHolder implements View.OnClickListener {

    @BindView(R.id.isd_iv_head)
    ShapeImageView isdIvHead;
    @BindView(R.id.isd_tv_author)
    TextView isdTvAuthor;
    @BindView(R.id.isd_tv_pub_time)
    TextView isdTvPubTime;
    @BindView(R.id.isd_btn_complain)
    TextView isdBtnComplain;
    @BindView(R.id.isd_btn_del)
    ImageView isdBtnDel;
    @BindView(R.id.isd_iv_pic)
    ImageView isdIvPic;
    @BindView(R.id.isd_tv_title)
    TextView isdTvTitle;
    @BindView(R.id.isd_iv_pic_big)
    ShapeImageView isdIvPicBig;
    @BindView(R.id.isd_tv_cate_name)
    TextView isdTvCateName;
    @BindView(R.id.isd_tv_read_count)
    TextView isdTvReadCount;
    @BindView(R.id.isd_tv_praise_count)
    TextView isdTvPraiseCount;
    @BindView(R.id.isd_tv_comment_count)
    TextView isdTvCommentCount;
    @BindView(R.id.isd_tv_dynamic_share)
    TextView isdTvDynamicShare;
    /**
     * May be null, in which case onClick ignores every tap.
     */
    private final ActionListener listener;
    /**
     * The last non-null bean given to bindData; it stays null until then.
     */
    private UnfoldBean.ListBean bean;

    /**
     * Adds category, praise, comment and share callbacks to NewsItemListener, which supplies
     * onAuthorClick, onDeleteClick and onItemClick.
     */
    public interface ActionListener extends NewsItemListener {
        void onCategoryClick(UnfoldBean.ListBean item);

        void onPraiseClick(UnfoldBean.ListBean item, int position);

        void onCommentClick(UnfoldBean.ListBean item);

        void onShareClick(UnfoldBean.ListBean item);
    }

    public DynamicViewHolder(View itemView, ActionListener listener) {
        super(itemView);
        this.listener = listener;
        // Binding must come first, because the view fields are null until ButterKnife fills them
        // and the setOnClickListener calls below would fail. The root view and nine child views
        // all route to onClick, which tells them apart by view id.
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
        isdIvHead.setOnClickListener(this);
        isdTvAuthor.setOnClickListener(this);
        isdBtnDel.setOnClickListener(this);
        isdTvCateName.setOnClickListener(this);
        isdTvPraiseCount.setOnClickListener(this);
        isdTvCommentCount.setOnClickListener(this);
        isdTvDynamicShare.setOnClickListener(this);
        isdBtnComplain.setOnClickListener(this);
        isdTvReadCount.setOnClickListener(this);
    }

    /**
     * A null bean skips everything, so the views, tags and kept bean from the last bind stay as
     * they were.
     */
    void bindData(UnfoldBean.ListBean bean, final int position) {
        if (bean != null) {
            this.bean = bean;

            GlideUtil.loadHeadPortrait(isdIvHead, bean.face);
            isdTvAuthor.setText(bean.nickName);//文章作者
            isdTvPubTime.setText(bean.create_time);
            // The complain and delete buttons are shown the opposite way. On the current user's
            // own item, delete is shown and complain is hidden; on anyone else's item it is the
            // reverse.
            isdBtnComplain.setVisibility(BaseApp.isCurrentUser(bean.user_id) ? View.GONE : View.VISIBLE);
            isdBtnDel.setVisibility(BaseApp.isCurrentUser(bean.user_id) ? View.VISIBLE : View.GONE);//动态详情删除按钮
            // The tag carries the bind position to onClick for onDeleteClick; the praise view gets
            // the same tag below for onPraiseClick.
            isdBtnDel.setTag(position);

            //文章标题
            isdTvTitle.setText(bean.getTitle());
            isdTvCateName.setText(bean.cateName);
            isdTvReadCount.setText(bean.snViews);
            isdTvPraiseCount.setText(String.valueOf(bean.snPraiseNum));
            isdTvPraiseCount.setTag(position);
            isdTvCommentCount.setText(bean.snComment);
            PraiseStyler.applyPraiseStyle(isdTvPraiseCount, bean.isPraise());

            // A picture is shown only when diandi_photo is a String. snStyle 2 uses the small
            // image and 3 the big one. Any other snStyle hides both image views.
            if (bean.diandi_photo instanceof String) {
                //图片
                if (bean.snStyle == 2) {
                    isdIvPic.setVisibility(View.VISIBLE);
                    isdIvPicBig.setVisibility(View.GONE);
                    GlideUtil.loadImage(isdIvPic, (String) bean.diandi_photo);
                } else if (bean.snStyle ==3) {
                    isdIvPicBig.setVisibility(View.VISIBLE);
                    isdIvPic.setVisibility(View.GONE);
                    GlideUtil.loadImage(isdIvPicBig, (String) bean.diandi_photo);
                } else {
                    isdIvPic.setVisibility(View.GONE);
                    isdIvPicBig.setVisibility(View.GONE);
                }
            } else {//没有图片
                isdIvPic.setVisibility(View.GONE);
                isdIvPicBig.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Taps do nothing when there is no listener or when bindData has not yet stored a non-null
        // bean.
        if (listener != null && bean != null) {
            int id = v.getId();
            switch (id) {
                // Head and author taps both go to onAuthorClick.
                case R.id.isd_iv_head:
                case R.id.isd_tv_author:
                    listener.onAuthorClick(bean);
                    break;
                case R.id.isd_btn_del://删除文章
                    // Runs only if bindData set the position tag; otherwise the tap is dropped.
                    if (v.getTag() instanceof Integer) {
                        listener.onDeleteClick(bean, (Integer) v.getTag());
                    }
                    break;
                case R.id.isd_tv_cate_name://分类点击
                    listener.onCategoryClick(bean);
                    break;
                case R.id.isd_tv_praise_count://点赞
                    if (v.getTag() instanceof Integer) {
                        listener.onPraiseClick(bean, (Integer) v.getTag());
                    }
                    break;
                case R.id.isd_tv_comment_count://评论
                    listener.onCommentClick(bean);
                    break;
                case R.id.isd_tv_dynamic_share://分享
                    listener.onShareClick(bean);
                    break;
                case R.id.isd_btn_complain://举报
                    // The complaint gets a detail link built from the bean id and user_id. It gets
                    // the picture only when diandi_photo is a String, else null, which matches how
                    // bindData decides to show one.
                    String url = "http://api.app.example/home/dynamic/dynamicDetail" + "?id=" + bean.getId() + "&user_id=" + bean.user_id;
                    String image = bean.diandi_photo instanceof String ? (String) bean.diandi_photo : null;
                    ComplainActivity.start(v.getContext(), 1, url, bean.user_id, null, bean.getTitle(), image,
                            DetailTypes.getDetailType("动态"));
                    break;
                case R.id.isd_tv_read_count://阅读量
                    BrowsingHistoryActivity.start(v.getContext(), bean.articleId, "动态");
                    break;
                // Each of the nine child views has a case above, so this branch serves the root
                // item view, the only other view given this listener.
                default:
                    listener.onItemClick(bean);
                    break;
            }
        }
    }

    /**
     * Redraws only the praise count and style from the kept bean, so it shows whatever count and
     * flag that object holds now. It needs bindData to have stored a bean first.
     */
    void refreshPraise() {
        isdTvPraiseCount.setText(String.valueOf(bean.snPraiseNum));
        PraiseStyler.applyPraiseStyle(isdTvPraiseCount, bean.isPraise());
    }

}
