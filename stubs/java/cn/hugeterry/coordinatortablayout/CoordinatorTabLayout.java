/*
 * Stand-in for cn.hugeterry.coordinatortablayout.CoordinatorTabLayout (unserved library): a
 * CoordinatorLayout with an app bar holding a header image and a TabLayout; the header shows the
 * image of the selected tab.
 */
package cn.hugeterry.coordinatortablayout;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

public class CoordinatorTabLayout extends CoordinatorLayout {

    private final ImageView header;
    private final TabLayout tabLayout;
    private int[] images;

    public CoordinatorTabLayout(Context context) {
        this(context, null);
    }

    public CoordinatorTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppBarLayout appBar = new AppBarLayout(context);
        header = new ImageView(context);
        header.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int headerHeight = (int) (160 * context.getResources().getDisplayMetrics().density);
        appBar.addView(header, new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight));
        tabLayout = new TabLayout(context);
        appBar.addView(tabLayout, new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(appBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    /** Lets the header draw under a translucent status bar. */
    public CoordinatorTabLayout setTranslucentStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        return this;
    }

    /** Shows the home-as-up arrow of the activity's action bar. */
    public CoordinatorTabLayout setBackEnable(boolean enable) {
        if (getContext() instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) getContext()).getSupportActionBar();
            if (bar != null) bar.setDisplayHomeAsUpEnabled(enable);
        }
        return this;
    }

    /** The header images, one per tab. */
    public CoordinatorTabLayout setImageArray(int[] images) {
        this.images = images;
        showImage(tabLayout.getSelectedTabPosition());
        return this;
    }

    public CoordinatorTabLayout setupWithViewPager(ViewPager viewPager) {
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showImage(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        showImage(tabLayout.getSelectedTabPosition());
        return this;
    }

    private void showImage(int position) {
        if (images != null && position >= 0 && position < images.length) {
            header.setImageResource(images[position]);
        }
    }
}
