/*
 * Holds the views of one image-list row and fills them from a ListBean. The constructor finds the
 * shared text and icon views, then picks one, two or three image views according to viewType. Each
 * bind method runs bindCommon for the shared fields and then loads its images from the bean.
 * onClick sends delete, author and row clicks to the NewsItemListener, and opens browsing history
 * from the browsing_re view.
 */
package com.zenlavik.bdw.biz.personalspace.space.common;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.space.UnfoldBean;
import com.zenlavik.bdw.biz.deal.history.brows.BrowsingHistoryActivity;
import com.zenlavik.bdw.biz.personalspace.PersonalSpaceTypes;
import com.zenlavik.bdw.biz.personalspace.space.news.NewsItemListener;
import com.zenlavik.bdw.tools.GlideUtil;

public class CommonViewHolder extends BaseLoadMoreViewHolder implements View.OnClickListener {

    private TextView title;
    private ImageView pic1;
    /**
     * pic2 and pic3 are found only for view types 2 and 3; otherwise they stay null, so those
     * holders suit only bindOneImage.
     */
    private ImageView pic2;
    private ImageView pic3;
    private TextView author;
    private TextView pubTime;
    private TextView readCount;
    private ImageView deleteIcon;
    private ImageView headIcon;
    TextView payStatus;

    private final NewsItemListener newsListener;
    /**
     * Only checked to decide whether the delete icon may appear.
     */
    private RecyclerView.Adapter adapter;
    private UnfoldBean.ListBean bean;

    public CommonViewHolder(View itemView, int viewType, NewsItemListener listener, RecyclerView.Adapter adapter) {
        super(itemView);
        this.newsListener = listener;
        this.adapter = adapter;
        this.title = itemView.findViewById(R.id.tv_title);

        this.author = itemView.findViewById(R.id.bottom_tv_author);
        // Author name and avatar start hidden; bindCommon fills them but never changes their
        // visibility.
        author.setVisibility(View.GONE);
        this.pubTime = itemView.findViewById(R.id.bottom_tv_pub_time);
        this.readCount = itemView.findViewById(R.id.bottom_tv_read_count);
        this.headIcon = itemView.findViewById(R.id.bottom_iv_head);
        headIcon.setVisibility(View.GONE);
        this.deleteIcon = itemView.findViewById(R.id.bottom_iv_del);


        payStatus = itemView.findViewById(R.id.tv_isPay);
        author.setOnClickListener(this);
        headIcon.setOnClickListener(this);
        deleteIcon.setOnClickListener(this);

        itemView.setOnClickListener(this);


        // Matches CommonAdapter's layouts: 2 and 3 have their own image ids, and every other type
        // uses the single-image id.
        switch (viewType) {
            case 2:
                this.pic1 = itemView.findViewById(R.id.two_iv_pic1);
                this.pic2 = itemView.findViewById(R.id.two_iv_pic2);

                break;
            case 3:
                this.pic1 = itemView.findViewById(R.id.three_iv_pic1);
                this.pic2 = itemView.findViewById(R.id.three_iv_pic2);
                this.pic3 = itemView.findViewById(R.id.three_iv_pic3);
                break;
            default:
                this.pic1 = itemView.findViewById(R.id.one_iv_pic);
                break;
        }

    }

    public void bindOneImage(final UnfoldBean.ListBean bean, int position) {
        if (bean == null) {
            return;
        }
        bindCommon(bean, position);
        bean.loadImgOne(pic1);
    }

    public void bindTwoImages(UnfoldBean.ListBean bean, int position) {
        if (bean == null) {
            return;
        }
        bindCommon(bean, position);
        bean.loadImgOne(pic1);
        bean.loadImgTwo(pic2);

    }

    public void bindThreeImages(UnfoldBean.ListBean bean, int position) {
        if (bean == null) {
            return;
        }
        bindCommon(bean, position);
        bean.loadImgOne(pic1);
        bean.loadImgTwo(pic2);
        bean.loadImgThree(pic3);
    }

    private void bindCommon(final UnfoldBean.ListBean bean, int position) {
        this.bean = bean;
        title.setText(bean.getTitle());
        author.setText(bean.nickName);
        pubTime.setText(bean.create_time);
        readCount.setText(bean.snViews);
        // Decides only the delete icon; the tutorial check below compares user ids directly.
        boolean currentUser = BaseApp.isCurrentUser(bean.user_id);
        // tabName is stamped by CommonAdapter.getItemType. Pricing shows only on tutorial tabs and
        // only for other users' items: price "0" gives the free label, a bought item gives the
        // paid label, and for example an unbought "9.9" gives the charge label with "￥9.9".
        if (PersonalSpaceTypes.isTutorial(bean.tabName) && !bean.user_id.equals(BaseApp.getUserId())) {
            payStatus.setVisibility(View.VISIBLE);
            if (TextUtils.equals(bean.price, "0")) {
                payStatus.setText("免费教程");
            } else if (bean.isBuy()) {
                payStatus.setText("已付费");
            } else {
                payStatus.setText("收费教程￥" + bean.price);
            }
        }
        // Visible only to the item's owner, and only in a CommonAdapter.
        deleteIcon.setVisibility(currentUser && (adapter instanceof CommonAdapter) ? View.VISIBLE : View.GONE);
        // The bound position is stored here and read back in onClick as the delete index.
        deleteIcon.setTag(position);
        GlideUtil.loadHeadPortrait(headIcon, bean.face);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bottom_iv_del:
                // The instanceof check guards the unboxing cast in case the tag is unset.
                if (newsListener != null && bean != null && v.getTag() instanceof Integer) {
                    newsListener.onDeleteClick(bean, (int) v.getTag());
                }
                break;
            case R.id.bottom_iv_head:
            case R.id.bottom_tv_author:
                if (newsListener != null && bean != null) {
                    newsListener.onAuthorClick(bean);
                }
                break;
            case R.id.browsing_re:

                // Opens browsing history for the bean's article under the tutorial category.
                BrowsingHistoryActivity.start(v.getContext(), bean.articleId, "教程");
                break;
            default:
                // Covers the row itself, since itemView has this holder as its click listener.
                if (newsListener != null && bean != null) {
                    newsListener.onItemClick(bean);
                }
                break;
        }
    }
}
