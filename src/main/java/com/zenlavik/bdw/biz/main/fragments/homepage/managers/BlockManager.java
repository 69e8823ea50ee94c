/*
 * Builds the home page block sections into a container view, then drives the two news carousels
 * inside each block. setBlock inflates one block layout per entry from HomeBlockData and fills in
 * its title, its image grid and a row of eight icon text views. It tags every clickable view with
 * its bean so one shared listener can tell them apart, and it records the block's left and right
 * news banners. bindNewsBanners, pauseBanners and resumeBanners then walk that recorded list, so
 * setBlock must run first.
 */
package com.zenlavik.bdw.biz.main.fragments.homepage.managers;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.homepage.BlockBean;
import com.zenlavik.bdw.bean.homepage.HomePageBean;
import com.zenlavik.bdw.biz.main.fragments.homepage.adapters.NewsBannerAdapter;
import com.zenlavik.bdw.biz.main.fragments.homepage.blocks.HomeBlockData;
import com.zenlavik.bdw.biz.main.fragments.homepage.viewholders.NewsBannerViewHolder;
import com.zenlavik.bdw.view.convenientbanner.ConvenientBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * 负责将视图装载到container
 *     {@link #setBlock} 创建静态数据
 *     {@link #bindNewsBanners} 绑定新闻轮播数据
 */

public class BlockManager {
    private Context context;
    /**
     * Fallback only; the constructor replaces it with the main_block_horizontal_item_padding
     * dimension in pixels.
     */
    private int padding = 30;
    private ViewGroup container;
    /**
     * setBlock fills this in pairs, left then right for each block, so even indexes are left
     * banners and odd indexes right ones; two blocks give left0, right0, left1, right1.
     */
    private List<ConvenientBanner> banners = new ArrayList<>();

    public BlockManager(ViewGroup container) {
        this.container = container;
        this.context = container.getContext();
        padding = context.getResources().getDimensionPixelOffset(R.dimen.main_block_horizontal_item_padding);
    }

    /**
     * Each call appends another full set of block views and banners, since neither the container
     * nor the banner list is cleared first.
     */
    public void setBlock(View.OnClickListener listener) {
        List<BlockBean> blocks = HomeBlockData.createBlocks();
        for (int i = 0; i < blocks.size(); i++) {
            BlockBean block = blocks.get(i);
            // Inflating with attachToRoot false returns the block view itself so its children can
            // be looked up; it is added to the container at the end of the iteration.
            View view = LayoutInflater.from(context).inflate(R.layout.main_item_block, container, false);
            TextView tv = (TextView) view.findViewById(R.id.block_tv_title);
            ImageView iv1 = (ImageView) view.findViewById(R.id.block_iv_1);
            ImageView iv2 = (ImageView) view.findViewById(R.id.block_iv_2);
            ImageView iv3 = (ImageView) view.findViewById(R.id.block_iv_3);
            ImageView iv4 = (ImageView) view.findViewById(R.id.block_iv_4);
            ImageView iv5 = (ImageView) view.findViewById(R.id.block_iv_5);
            ImageView iv6 = (ImageView) view.findViewById(R.id.block_iv_6);
            ImageView iv7 = (ImageView) view.findViewById(R.id.block_iv_7);
            ImageView iv8 = (ImageView) view.findViewById(R.id.block_iv_8);

            // Only the second block shows the extra images 9 to 12, so its resIdList needs at
            // least twelve entries while the other blocks need eight.
            if (i == 1) {
                ImageView iv9 = (ImageView) view.findViewById(R.id.block_iv_9);
                iv9.setVisibility(View.VISIBLE);
                ImageView iv10 = (ImageView) view.findViewById(R.id.block_iv_10);
                iv10.setVisibility(View.VISIBLE);
                ImageView iv11 = (ImageView) view.findViewById(R.id.block_iv_11);
                iv11.setVisibility(View.VISIBLE);
                ImageView iv12 = (ImageView) view.findViewById(R.id.block_iv_12);
                iv12.setVisibility(View.VISIBLE);
                iv9.setOnClickListener(listener);
                iv10.setOnClickListener(listener);
                iv11.setOnClickListener(listener);
                iv12.setOnClickListener(listener);

                iv9.setImageResource(block.resIdList.get(8).resId);
                iv10.setImageResource(block.resIdList.get(9).resId);
                iv11.setImageResource(block.resIdList.get(10).resId);
                iv12.setImageResource(block.resIdList.get(11).resId);
                iv9.setTag(block.resIdList.get(8));
                iv10.setTag(block.resIdList.get(9));
                iv11.setTag(block.resIdList.get(10));
                iv12.setTag(block.resIdList.get(11));
            }

            tv.setText(block.title.title);
            // Tags carry the bean behind each view so the shared listener can read it from the
            // clicked view.
            tv.setTag(block.title);
            tv.setOnClickListener(listener);

            iv1.setImageResource(block.resIdList.get(0).resId);
            iv2.setImageResource(block.resIdList.get(1).resId);
            iv3.setImageResource(block.resIdList.get(2).resId);
            iv4.setImageResource(block.resIdList.get(3).resId);
            iv5.setImageResource(block.resIdList.get(4).resId);
            iv6.setImageResource(block.resIdList.get(5).resId);
            iv7.setImageResource(block.resIdList.get(6).resId);
            iv8.setImageResource(block.resIdList.get(7).resId);
            iv1.setOnClickListener(listener);
            iv2.setOnClickListener(listener);
            iv3.setOnClickListener(listener);
            iv4.setOnClickListener(listener);
            iv5.setOnClickListener(listener);
            iv6.setOnClickListener(listener);
            iv7.setOnClickListener(listener);
            iv8.setOnClickListener(listener);
            iv1.setTag(block.resIdList.get(0));
            iv2.setTag(block.resIdList.get(1));
            iv3.setTag(block.resIdList.get(2));
            iv4.setTag(block.resIdList.get(3));
            iv5.setTag(block.resIdList.get(4));
            iv6.setTag(block.resIdList.get(5));
            iv7.setTag(block.resIdList.get(6));
            iv8.setTag(block.resIdList.get(7));

            LinearLayout hori_ll = (LinearLayout) view.findViewById(R.id.block_horizontal_icon_container);
            // Eight icon cells are generated per block, so horizontalIcons must hold at least
            // eight entries.
            for (int j = 0; j < 8; j++) {
                TextView child = new TextView(context);
                child.setBackgroundResource(R.drawable.bg_common_press_nomask);
                child.setGravity(Gravity.CENTER);
                // This gives half padding on each side and full padding on top; with the fallback
                // of 30 that is 15, 30, 15, 0.
                child.setPadding(padding / 2, padding, padding / 2, 0);
                child.setTextColor(ContextCompat.getColor(context, R.color.textColor_333333));
                // The icon is drawn above the text as the top compound drawable.
                child.setCompoundDrawablesWithIntrinsicBounds(0, block.horizontalIcons.get(j).iconResId, 0, 0);
                child.setOnClickListener(listener);
                child.setTag(block.horizontalIcons.get(j));
                hori_ll.addView(child);
            }

            ConvenientBanner leftBanner = (ConvenientBanner) view.findViewById(R.id.block_news_banner_left);
            ConvenientBanner rightBanner = (ConvenientBanner) view.findViewById(R.id.block_news_banner_right);
            banners.add(leftBanner);
            banners.add(rightBanner);
            container.addView(view);
        }
    }

    /**
     * Pairs data index i with banner index i: extra lists are ignored, banners beyond the data
     * keep their current pages, and a null data list does nothing.
     */
    public void bindNewsBanners(List<List<HomePageBean.ColumnNewsBean.NewsBean>> data,
                                NewsBannerViewHolder.NewsClickListener callback){
        if(data==null) return;
        int dataSize = data.size();
        for(int i=0;i<banners.size();i++){
            ConvenientBanner banner = banners.get(i);
            if(i<dataSize){
                List<HomePageBean.ColumnNewsBean.NewsBean> list = data.get(i);
                // An even index means a left banner, which gets 5000 as its turning value; right
                // banners get 3000.
                boolean primary = i%2==0;
                banner.setPages(new NewsBannerAdapter(callback,primary,i),list);
                // Looping is enabled only with two or more news items.
                banner.setCanLoop(list.size()>1);
                if(!banner.isTurning()) banner.startTurning(primary?5000L:3000L);
            }
        }
    }

    public void pauseBanners(){
        for(int i=0;i<banners.size();i++){
            ConvenientBanner banner = banners.get(i);
            if(banner!=null) banner.stopTurning();
        }
    }

    public void resumeBanners(){
        for(int i=0;i<banners.size();i++){
            // Uses the same left and right turning values as bindNewsBanners, so a resumed banner
            // matches the one that was bound.
            boolean primary = i%2==0;
            ConvenientBanner banner = banners.get(i);
            if(banner==null) continue;
            if(!banner.isTurning()) banner.startTurning(primary?5000L:3000L);
        }
    }
}
