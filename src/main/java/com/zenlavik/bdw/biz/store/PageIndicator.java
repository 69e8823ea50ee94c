/*
 * Draws one dot per page in a container and highlights the dot of the selected page. The
 * constructor adds count dots with the first one selected; onPageSelected then repaints every dot,
 * mapping the page index onto a dot by modulo so indexes past the count wrap around.
 */
package com.zenlavik.bdw.biz.store;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenlavik.bdw.R;

import java.util.ArrayList;
import java.util.List;

// 页面指示器-小圆点
public class PageIndicator implements ViewPager.OnPageChangeListener {
    private int pageCount;
    private int normalDrawable;
    private int selectedDrawable;
    /**
     * Kept in page order, so dot i stands for page index modulo pageCount.
     */
    private List<ImageView> dots;

    // 第一个参数是：context以用于创建ImageView
    // 第二个参数是指示小圆点的容器
    // 第三个参数是小圆点的数量
    public PageIndicator(Context context, LinearLayout container, int count) {
        pageCount = count;
        dots = new ArrayList<>();

        selectedDrawable = R.drawable.bg_point_selected;
        normalDrawable = R.drawable.bg_point_normal;


        for (int i = 0; i < pageCount; i++) {
            ImageView mImageView = new ImageView(context);

            // 两边设置一点间隙偏移
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            // Margins and size are raw pixel values, not density-independent units, so the dots
            // look smaller on denser screens.
            params.leftMargin = 10;
            params.rightMargin = 10;
            params.height = 25;
            params.width = 25;

            if (i == 0) {
                mImageView.setBackgroundResource(selectedDrawable);
            } else {
                mImageView.setBackgroundResource(normalDrawable);
            }
            container.addView(mImageView, params);
            dots.add(mImageView);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int index) {
        for (int i = 0; i < pageCount; i++) {
            // For example, with 3 dots a page index of 7 selects dot 1; with a count of 0 the loop
            // never runs, and a negative index matches no dot, leaving every dot normal.
            if (index % pageCount == i) {
                dots.get(i).setBackgroundResource(selectedDrawable);
            } else {
                dots.get(i).setBackgroundResource(normalDrawable);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
