/*
 * Holds the views of one part-time job row, fills them from a ListBean and reports a click on the
 * whole row. bind keeps the bean so that onClick can pass the most recently bound item to the
 * listener; a click before the first bind does nothing.
 */
package com.zenlavik.bdw.biz.personalspace.space.parttime;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.space.PartTimeJobBean;
import com.zenlavik.bdw.biz.personalspace.space.news.NewsItemListener;
import com.zenlavik.bdw.tools.GlideUtil;

public class PartTimeViewHolder extends BaseLoadMoreViewHolder implements android.view.View.OnClickListener  {

    private ImageView picView;
    private TextView timeView;
    private TextView visitorView;
    private TextView titleView;
    private TextView skillView;

    private PartTimeJobBean.ListBean bean;
    private final NewsItemListener listener;

    public PartTimeViewHolder(View itemView, NewsItemListener listener) {
        super(itemView);
        this.listener = listener;
        // The whole row is the click target, not any single child view.
        itemView.setOnClickListener(this);

        titleView = (TextView) itemView.findViewById(R.id.tv_title);
        skillView = (TextView) itemView.findViewById(R.id.tv_skill);
        visitorView = (TextView) itemView.findViewById(R.id.tv_visitor);
        timeView = (TextView) itemView.findViewById(R.id.tv_time);
        picView = (ImageView) itemView.findViewById(R.id.one_iv_pic);
    }

    public void bind(PartTimeJobBean.ListBean bean, int pos) {
        this.bean = bean;

        titleView.setText(bean.getReal_name());

        // getKill() must not return null, because toString() is called on it directly.
        skillView.setText(bean.getKill().toString());

        // The visitor line is a label, the count and a unit, so 12 views shows as 访客|12人.
        visitorView.setText("访客|" + bean.getViews() + "人");
        timeView.setText(bean.getUpdate_time());
        GlideUtil.loadImage(picView, bean.getFace());
    }

    @Override public void onClick(View v) {
        // Both checks are needed: the listener may be null, and the bean stays null until bind
        // runs.
        if (listener != null && bean != null) listener.onItemClick(bean);
    }
}
