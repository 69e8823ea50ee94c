/*
 * Stand-in for com.ms.banner (unserved banner view): page-change animations for Banner.
 */
package com.ms.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public abstract class Transformer implements ViewPager.PageTransformer {

    /** Plain horizontal slide: pages keep their size and opacity. */
    public static final Transformer DEFAULT = new Transformer() {
        @Override
        public void transformPage(View page, float position) {
            page.setAlpha(1f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        }
    };
}
