/*
 * Sizes a goods banner container to a square as wide as the screen and fills its ConvenientBanner
 * with one page per image URL. The constructor does all the work. Pages are built through
 * BannerHolderCreator, whose BannerImageHolder inflates an image view and loads each URL into it
 * with GlideUtil. The paging options are then chosen from the URL count.
 */
package com.zenlavik.bdw.biz.details.goods;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.tools.GlideUtil;
import com.zenlavik.bdw.tools.SizeUtils;
import com.zenlavik.bdw.view.convenientbanner.ConvenientBanner;
import com.zenlavik.bdw.view.convenientbanner.holder.BannerHolderFactory;
import com.zenlavik.bdw.view.convenientbanner.holder.BannerViewHolder;

import java.util.List;

/**
 * 商品banner
 */

public class GoodsBannerBinder {

    public GoodsBannerBinder(View container, List<String> bannerUrls) {
        ViewGroup.LayoutParams params = container.getLayoutParams();
        ViewGroup.MarginLayoutParams mParams;
        // Existing margin params are reused so their margins survive; otherwise fresh params are
        // made, and their MATCH_PARENT sizes are overwritten just below.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            mParams = ((ViewGroup.MarginLayoutParams) params);
        } else {
            mParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        mParams.width = SizeUtils.getScreenWidthPixels(container.getContext());
        // Height copies width, so a 1080-pixel-wide screen gives a 1080 by 1080 banner.
        mParams.height = mParams.width;
        container.setLayoutParams(mParams);

        ConvenientBanner banner = (ConvenientBanner) container.findViewById(R.id.agd_viewpager);
        banner.setPages(new BannerHolderCreator(), bannerUrls);
        // With two or more URLs the dot indicator is shown and centred; with one or none the dots
        // are hidden and swiping is turned off.
        if (bannerUrls.size() > 1) {
            banner.setCanLoop(false);
            banner.setPointViewVisible(true);
            banner.setPageIndicator(new int[]{R.drawable.bg_point_normal, R.drawable.bg_point_selected});
            banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        } else {
            banner.setPointViewVisible(false);
            banner.setManualPageable(false);
        }
    }

    /**
     * Gives setPages a new BannerImageHolder each time one is asked for.
     */
    private final class BannerHolderCreator implements BannerHolderFactory<BannerImageHolder> {

        @Override
        public BannerImageHolder createHolder() {
            return new BannerImageHolder();
        }
    }

    /**
     * Keeps the ImageView made in createView, so bindView must run after createView on the same
     * holder.
     */
    private final class BannerImageHolder implements BannerViewHolder<String> {

        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = (ImageView) View.inflate(context, R.layout.item_banner_pic, null);
            return imageView;
        }

        @Override
        public void bindView(Context context, int position, String data) {
            GlideUtil.loadImage(imageView, data);
        }
    }
}
