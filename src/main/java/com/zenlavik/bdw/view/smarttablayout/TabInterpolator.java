package com.zenlavik.bdw.view.smarttablayout;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * How the indicator's edges and thickness follow the page offset while it moves to the next tab.
 * Type 0 (smart) moves the right edge first and the left edge after, so the indicator stretches,
 * thins, and then shrinks back. Type 1 (linear) slides both edges together at full thickness.
 */
abstract class TabInterpolator {

    private static final int LINEAR = 1;

    /**
     * Unknown types fall back to smart.
     */
    static TabInterpolator fromIndex(int type) {
        return type == LINEAR ? new Linear() : new Smart();
    }

    abstract float getLeftProgress(float offset);

    abstract float getRightProgress(float offset);

    /**
     * Factor applied to the indicator's thickness.
     */
    abstract float getThicknessFactor(float offset);

    private static class Smart extends TabInterpolator {

        private final Interpolator leftInterpolator = new AccelerateInterpolator(3f);
        private final Interpolator rightInterpolator = new DecelerateInterpolator(3f);

        @Override
        float getLeftProgress(float offset) {
            return leftInterpolator.getInterpolation(offset);
        }

        @Override
        float getRightProgress(float offset) {
            return rightInterpolator.getInterpolation(offset);
        }

        /**
         * Inverse of the stretch: 1 at rest, thinner while the right edge is ahead of the left.
         */
        @Override
        float getThicknessFactor(float offset) {
            return 1f / (1f - getLeftProgress(offset) + getRightProgress(offset));
        }
    }

    private static class Linear extends TabInterpolator {

        @Override
        float getLeftProgress(float offset) {
            return offset;
        }

        @Override
        float getRightProgress(float offset) {
            return offset;
        }

        @Override
        float getThicknessFactor(float offset) {
            return 1f;
        }
    }
}
