/*
 * Color helpers for packed ARGB ints: blendColors mixes two colors channel by channel, and
 * randomColor picks an opaque color at random.
 */
package com.zenlavik.bdw.biz.main.fragments.sh.utils;

import android.graphics.Color;

import java.util.Random;

public class ColorUtils {
    private static Random random = new Random();

    /**
     * Each channel becomes from + ceil((to - from) * ratio). For example, red 0 to 255 at ratio
     * 0.5 gives 0 + ceil(127.5) = 128. Ratio 0 returns fromColor and ratio 1 returns toColor.
     */
    public static int blendColors(int fromColor, int toColor, float ratio) {
        int from_a = Color.alpha(fromColor);
        int from_r = Color.red(fromColor);
        int from_g = Color.green(fromColor);
        int from_b = Color.blue(fromColor);

        int to_a = Color.alpha(toColor);
        int to_r = Color.red(toColor);
        int to_g = Color.green(toColor);
        int to_b = Color.blue(toColor);

        int a = from_a + (int) (Math.ceil((to_a - from_a) * ratio));
        int r = from_r + (int) (Math.ceil((to_r - from_r) * ratio));
        int g = from_g + (int) (Math.ceil((to_g - from_g) * ratio));
        int b = from_b + (int) (Math.ceil((to_b - from_b) * ratio));

        return Color.argb(a, r, g, b);
    }

    public static int randomColor() {
        // nextInt(255) yields 0 to 254, so no channel reaches 255; Color.rgb sets alpha to full.
        return Color.rgb(random.nextInt(255), random.nextInt(255), random.nextInt(255));
    }
}
