/*
 * Shows one resource post: title, author, time, read count, avatar, a filter line, and one or
 * three pictures, depending on the layout type chosen at construction. Binding stores the post so
 * later clicks can report it, and stores the position on the delete icon. onClick then sends
 * author, delete and row taps to the news listener.
 */
package com.zenlavik.bdw.biz.personalspace.space.source;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.space.SourceBean;
import com.zenlavik.bdw.biz.personalspace.space.news.NewsItemListener;
import com.zenlavik.bdw.tools.GlideUtil;

/**
 * 资源 - ViewHolder
 */
class SourceViewHolder extends BaseLoadMoreViewHolder
        implements View.OnClickListener {
    private TextView titleView, authorView, timeView, readCountView, detailsView;
    private ImageView headView, delView,
            picView1, picView2, picView3;//图片
    private final NewsItemListener newsListener;
    /**
     * The last bound post. It stays null until the first successful bind, and clicks before then
     * are ignored.
     */
    private SourceBean.ListBean item;

    SourceViewHolder(View itemView, int itemType, NewsItemListener listener) {
        super(itemView);
        this.newsListener = listener;
        titleView = (TextView) itemView.findViewById(R.id.tv_title);
        authorView = (TextView) itemView.findViewById(R.id.bottom_tv_author);
        timeView = (TextView) itemView.findViewById(R.id.bottom_tv_pub_time);
        readCountView = (TextView) itemView.findViewById(R.id.bottom_tv_read_count);
        detailsView = (TextView) itemView.findViewById(R.id.tv_source_details);
        headView = (ImageView) itemView.findViewById(R.id.bottom_iv_head);
        delView = (ImageView) itemView.findViewById(R.id.bottom_iv_del);

        authorView.setOnClickListener(this);
        headView.setOnClickListener(this);
        delView.setOnClickListener(this);
        itemView.setOnClickListener(this);
        // Must match the layout SourceAdapter picks for the same type; otherwise findViewById
        // returns null for the pictures.
        switch (itemType) {
            case 5:
                picView1 = (ImageView) itemView.findViewById(R.id.three_iv_pic1);
                picView2 = (ImageView) itemView.findViewById(R.id.three_iv_pic2);
                picView3 = (ImageView) itemView.findViewById(R.id.three_iv_pic3);
                break;
            default:
                // picView2 and picView3 stay null in this case, so only bindThree uses them.
                picView1 = (ImageView) itemView.findViewById(R.id.one_iv_pic);
                break;
        }
    }

    void bindOne(SourceBean.ListBean data, int position) {
        // A null post leaves both the views and item unchanged.
        if (null != data) {
            bindCommon(data, position);
            data.loadImgOne(picView1);
        }
    }

    void bindThree(SourceBean.ListBean data, int position) {
        if (null != data) {
            bindCommon(data, position);
            data.loadImgOne(picView1);
            data.loadImgTwo(picView2);
            data.loadImgThree(picView3);
        }
    }

    //绑定相同的部分
    private void bindCommon(SourceBean.ListBean data, int position) {
        // Stored first, so any click reports the post now shown.
        this.item = data;
        //标题，发帖人，发帖时间
        titleView.setText(data.title);
        authorView.setText(data.nickname);
        timeView.setText(data.create_time);
        readCountView.setText(data.views);
        // The delete icon shows only on the current user's own posts.
        delView.setVisibility(BaseApp.isCurrentUser(data.user_id) ? View.VISIBLE : View.GONE);
        // Read back in onClick and handed to the delete callback.
        delView.setTag(position);

        GlideUtil.loadHeadPortrait(headView, data.face);

        SourceTextFormatter.setFilterText(detailsView, data.object, data.jobarea);
    }

    @Override
    public void onClick(View v) {
        // Head and author share one branch. Every other clicked view, the row itself included,
        // falls to default.
        switch (v.getId()) {
            case R.id.bottom_iv_head:
            case R.id.bottom_tv_author:
                if (null != newsListener && null != item) {
                    newsListener.onAuthorClick(item);
                }
                break;
            case R.id.bottom_iv_del:
                // The instanceof check skips the callback when the tag was never set to an
                // Integer.
                if (null != newsListener && null != item && v.getTag() instanceof Integer) {
                    int position = (int) v.getTag();
                    newsListener.onDeleteClick(item, position);
                }
                break;
            default:
                if (null != newsListener && null != item) {
                    newsListener.onItemClick(item);
                }
        }
    }
}
