/*
 * Clips a view to a rounded rectangle of the given radius on API 21 and later, and does nothing on
 * older devices.
 */
package com.zenlavik.bdw.tools;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Clips a view to a rounded rectangle.
 */
public class CuttingUtils {

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void setToOutLine(View view, final float radius) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                // Width and height are read when the outline is queried, not when the provider is
                // set.
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        // Without this, the outline only shapes the shadow and the content is not clipped.
        view.setClipToOutline(true);
    }
}
