package com.zenlavik.bdw.tools;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/**
 * 动画工具类
 */
public class AnimatorUtils {

    /**
     *
     * @param view  动画作用的view
     * @param srcAlpha  起始alpha值
     * @param dstAlpha  结束alpha值
     * @param duration  动画时长
     * 设置alpha属性的动画
     */
    public static void alpha(View view, int srcAlpha, int dstAlpha, int duration) {
        // The alpha ints are widened to float, so only whole values fit. 0 and 1 are the useful
        // ones, and 0.5 cannot be passed.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, srcAlpha, dstAlpha);
        objectAnimator.setDuration(duration);
        objectAnimator.start();
    }

    /**
     * 设置alpha属性的动画作用的view  由完全透明渐现
     */
    public static void alpha2Show(View view) {
        // Fades from fully transparent to opaque over 1000 ms.
        alpha(view, 0, 1, 1000);
    }

    /**
     *
     * @param view  设置alpha属性的动画作用的view
     * 由完全不透明渐变消失
     */
    public static void alpha2Hide(View view) {
        alpha(view, 1, 0, 1000);
    }

    /**
     * Uses a linear interpolator by default.
     */
    public static void scaleXAndY(View target, int duration, float... values) {
        scaleXAndY(target, duration, new LinearInterpolator(), values);
    }

    /**
     * X Y 轴同时形变
     * @param target 执行动画的view
     * @param duration 动画时长
     * @param interpolator 插值器
     * @param values 形变值
     */
    public static void scaleXAndY(View target, int duration, Interpolator interpolator, float... values) {
        // Both axes get the same values. For example (1f, 1.2f, 1f) grows by 20% and returns. A
        // single value is taken as the end, starting from the current scale.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, View.SCALE_X, values);
        scaleX.setDuration(duration);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, View.SCALE_Y, values);
        scaleY.setDuration(duration);
        AnimatorSet animatorSet = new AnimatorSet();
        // The interpolator set on the AnimatorSet applies to both child animators.
        animatorSet.setInterpolator(interpolator);
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.start();
    }

}
