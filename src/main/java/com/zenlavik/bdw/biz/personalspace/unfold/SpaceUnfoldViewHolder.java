/*
 * A list row showing an article with one, two or three images, an optional author line and read
 * statistics. The constructor picks which image views to look up from the layout type and wires
 * taps on the row, author name and head image to one handler. A bind method chosen to match that
 * type stores the row's bean and fills the views. Clicks are then forwarded with that stored bean
 * to the UnfoldItemListener.
 */
package com.zenlavik.bdw.biz.personalspace.unfold;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.space.UnfoldBean;
import com.zenlavik.bdw.tools.GlideUtil;

public class SpaceUnfoldViewHolder extends BaseLoadMoreViewHolder implements View.OnClickListener {
    private UnfoldItemListener listener;
    /**
     * Set only by bindCommon; it stays null until the first bind, so taps before binding are
     * ignored.
     */
    private UnfoldBean.ListBean bean;

    private TextView titleView, authorView, pubTimeView, readCountView,profilesView;
    private ImageView headView, picView1, picView2, picView3;

    /**
     * type 2 and 3 select the two- and three-image views; any other value uses the single-image
     * layout. isLibrary decides whether the author text and head image are shown.
     */
    SpaceUnfoldViewHolder(View itemView, int type, UnfoldItemListener listener, boolean isLibrary) {
        super(itemView);
        this.listener = listener;
        titleView = (TextView) itemView.findViewById(R.id.tv_title);

        authorView = (TextView) itemView.findViewById(R.id.bottom_tv_author);
        authorView.setVisibility(isLibrary ? View.VISIBLE : View.GONE);

        pubTimeView = (TextView) itemView.findViewById(R.id.bottom_tv_pub_time);
        readCountView = (TextView) itemView.findViewById(R.id.bottom_tv_read_count);
        profilesView = (TextView) itemView.findViewById(R.id.tv_profiles);
        headView = (ImageView) itemView.findViewById(R.id.bottom_iv_head);
        headView.setVisibility(isLibrary ? View.VISIBLE : View.GONE);
        // Listeners are attached even when these views are GONE; hidden views receive no taps, so
        // only the row click remains.
        authorView.setOnClickListener(this);
        headView.setOnClickListener(this);
        itemView.setOnClickListener(this);

        switch (type) {
            case 2:
                picView1 = (ImageView) itemView.findViewById(R.id.two_iv_pic1);
                picView2 = (ImageView) itemView.findViewById(R.id.two_iv_pic2);
                break;

            case 3:
                picView1 = (ImageView) itemView.findViewById(R.id.three_iv_pic1);
                picView2 = (ImageView) itemView.findViewById(R.id.three_iv_pic2);
                picView3 = (ImageView) itemView.findViewById(R.id.three_iv_pic3);
                break;

            default:
                picView1 = (ImageView) itemView.findViewById(R.id.one_iv_pic);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The head image and author text open the profile; every other view with this listener,
        // which here is only the row itself, opens the item.
        switch (v.getId()) {
            case R.id.bottom_iv_head:
            case R.id.bottom_tv_author:
                if (listener != null && bean != null) {
                    listener.onProfileClick(bean);
                }
                break;

            default:
                if (listener != null && bean != null) {
                    listener.onItemClick(bean);
                }
                break;
        }
    }

    /**
     * Call the bind method matching the constructor's type, since picView2 is only looked up for
     * types 2 and 3, and picView3 only for type 3. A null bean leaves the previous content and
     * stored bean in place.
     */
    void bindOneImage(UnfoldBean.ListBean b) {
        if (b != null) {
            bindCommon(b);
            b.loadImgOne(picView1);
        }
    }

    void bindTwoImages(UnfoldBean.ListBean b) {
        if (b != null) {
            bindCommon(b);
            b.loadImgOne(picView1);
            b.loadImgTwo(picView2);
        }
    }

    void bindThreeImages(UnfoldBean.ListBean b) {
        if (b != null) {
            bindCommon(b);
            b.loadImgOne(picView1);
            b.loadImgTwo(picView2);
            b.loadImgThree(picView3);
        }
    }

    private void bindCommon(UnfoldBean.ListBean b) {
        // Stored before the views are filled so the click handler always sees the bean currently
        // shown.
        this.bean = b;

        titleView.setText(b.getTitle());
        authorView.setText(b.nickName);
        pubTimeView.setText(b.create_time);
        readCountView.setText(b.snViews);
        // tv_profiles may not exist in every row layout, hence the null check; when present it is
        // hidden for beans without profiles.
        if (profilesView != null) {
            profilesView.setText(b.profiles);
            profilesView.setVisibility(b.hasProfiles()?View.VISIBLE:View.GONE);
        }
        // The head image is loaded even when isLibrary hid it.
        GlideUtil.loadHeadPortrait(headView, b.face);
    }

}
