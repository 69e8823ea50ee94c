/*
 * Shows one news item, a title and an image, as a banner page and reports taps together with a
 * fixed position. The constructor sets the listener, which of two layouts to use and the position.
 * createView inflates that layout and looks up its title and image views. bindView stores the
 * NewsBean and fills those views, and onClick passes the stored bean and the position to the
 * NewsClickListener.
 */
package com.zenlavik.bdw.biz.main.fragments.homepage.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.homepage.HomePageBean.ColumnNewsBean.NewsBean;
import com.zenlavik.bdw.tools.GlideUtil;
import com.zenlavik.bdw.view.convenientbanner.holder.BannerViewHolder;

public class NewsBannerViewHolder implements View.OnClickListener, BannerViewHolder<NewsBean> {

    private ImageView headView;
    private TextView titleView;
    private NewsClickListener listener;
    private NewsBean news;
    /**
     * This is the position reported on click. It is set once at construction and does not follow
     * the position argument that bindView receives.
     */
    private final int position;

    private boolean primary = false;


    public NewsBannerViewHolder(NewsClickListener listener, boolean primary, int position) {
        this.listener = listener;
        this.primary = primary;
        this.position = position;
    }

    @Override
    public View createView(Context context) {
        // primary true picks item_block_news_banner and false picks item_block_news_banner2. Both
        // layouts need ibnb_iv_head and ibnb_tv_title, because bindView writes into them.
        View view = View.inflate(context, primary ? R.layout.item_block_news_banner : R.layout.item_block_news_banner2, null);
        headView = (ImageView) view.findViewById(R.id.ibnb_iv_head);
        titleView = (TextView) view.findViewById(R.id.ibnb_tv_title);
        view.setOnClickListener(this);
        return view;
    }

    @Override
    public void bindView(Context context, int position, NewsBean data) {
        this.news = data;
        titleView.setText(data.title);
        GlideUtil.loadHeadPortrait(headView, data.image);
    }

    @Override
    public void onClick(View v) {
        if (listener != null && news != null) {
            listener.onNewsClicked(news, position);
        }
    }

    public interface NewsClickListener {
        void onNewsClicked(NewsBean news, int position);
    }
}
