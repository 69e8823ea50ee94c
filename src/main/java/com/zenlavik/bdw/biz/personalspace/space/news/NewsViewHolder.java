/*
 * Holds one article row of one, two or three images and reports taps on it to a NewsItemListener.
 * The constructor finds the shared text and button views. It then finds the image views that match
 * the viewType the adapter passed. The bind methods fill the shared fields through bindCommon and
 * have the bean load one to three images. onClick forwards the last bound bean to the listener.
 */
package com.zenlavik.bdw.biz.personalspace.space.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.space.UnfoldBean;
import com.zenlavik.bdw.tools.GlideUtil;

class NewsViewHolder extends BaseLoadMoreViewHolder implements View.OnClickListener {

    //类型0：一张图片（大）;1：一张图片; 2：两张图片;3:三张图片

    private UnfoldBean.ListBean bean;

    private final NewsItemListener listener;
    private TextView titleView;
    private TextView authorView;
    private TextView pubTimeView;
    private TextView readCountView;
    private ImageView headImage;

    private ImageView pic1;
    private ImageView pic2;
    private ImageView pic3;

    private TextView profilesView;
    private ImageView deleteButton;

    /**
     * viewType must match the inflated layout. Types 2 and 3 look up the two_ and three_ image
     * ids, and every other type looks up one_iv_pic.
     */
    NewsViewHolder(View itemView, int viewType, NewsItemListener listener) {
        super(itemView);
        this.listener = listener;

        titleView = itemView.findViewById(R.id.tv_title);
        authorView = itemView.findViewById(R.id.bottom_tv_author);
        pubTimeView = itemView.findViewById(R.id.bottom_tv_pub_time);
        readCountView = itemView.findViewById(R.id.bottom_tv_read_count);
        headImage = itemView.findViewById(R.id.bottom_iv_head);
        deleteButton = itemView.findViewById(R.id.bottom_iv_del);

        profilesView = itemView.findViewById(R.id.tv_profiles);

        // The head image and the author name both lead to onAuthorClick, the delete icon to
        // onDeleteClick, and the rest of the row to onItemClick.
        authorView.setOnClickListener(this);
        headImage.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        itemView.setOnClickListener(this);

//        类型0：一张图片（大）;1：一张图片; 2：两张图片;3:三张图片
        switch (viewType) {
            case 2:
                pic1 = itemView.findViewById(R.id.two_iv_pic1);
                pic2 = itemView.findViewById(R.id.two_iv_pic2);
                break;
            case 3:
                pic1 = itemView.findViewById(R.id.three_iv_pic1);
                pic2 = itemView.findViewById(R.id.three_iv_pic2);
                pic3 = itemView.findViewById(R.id.three_iv_pic3);
                break;
            default:
                pic1 = itemView.findViewById(R.id.one_iv_pic);
                break;
        }
    }

    /**
     * A null bean leaves the row and the stored bean as they were.
     */
    void bindOneImage(UnfoldBean.ListBean bean, int position) {
        if (bean != null) {
            bindCommon(bean, position);
            bean.loadImgOne(pic1);
        }
    }

    /**
     * pic2 is only found for types 2 and 3, so this must be called only on a holder built for one
     * of those layouts.
     */
    void bindTwoImages(UnfoldBean.ListBean bean, int position) {
        if (bean != null) {
            bindCommon(bean, position);
            bean.loadImgOne(pic1);
            bean.loadImgTwo(pic2);
        }
    }

    /**
     * Needs a holder built with type 3, the only case that finds pic3.
     */
    void bindThreeImages(UnfoldBean.ListBean bean, int position) {
        if (bean != null) {
            bindCommon(bean, position);
            bean.loadImgOne(pic1);
            bean.loadImgTwo(pic2);
            bean.loadImgThree(pic3);
        }
    }

    private void bindCommon(UnfoldBean.ListBean bean, int position) {
        // Stored first so that clicks report the bean now on screen.
        this.bean = bean;
        titleView.setText(bean.getTitle());
        authorView.setText(bean.nickName);
        pubTimeView.setText(bean.create_time);
        readCountView.setText(bean.snViews);
        profilesView.setText(bean.profiles);
        // The summary view is removed from the layout when the bean reports no profiles.
        profilesView.setVisibility(bean.hasProfiles() ? View.VISIBLE : View.GONE);
        // Delete is offered only when the item's user_id belongs to the current user.
        deleteButton.setVisibility(BaseApp.isCurrentUser(bean.user_id) ? View.VISIBLE : View.GONE);
        // The bind-time position rides on the button's tag and is passed on to onDeleteClick.
        deleteButton.setTag(position);

        GlideUtil.loadHeadPortrait(headImage, bean.face);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bottom_iv_head:
            case R.id.bottom_tv_author:
                if (listener != null && bean != null) {
                    listener.onAuthorClick(bean);
                }
                break;

            case R.id.bottom_iv_del:
                if (listener != null && bean != null) {
                    // The delete callback fires only when the tag holds an Integer.
                    if (view.getTag() instanceof Integer) {
                        listener.onDeleteClick(bean, (int) view.getTag());
                    }
                }
                break;
            default:
                // Any other view, in practice the row itself, reports an item click.
                if (listener != null && bean != null) {
                    listener.onItemClick(bean);
                }
                break;
        }
    }
}
