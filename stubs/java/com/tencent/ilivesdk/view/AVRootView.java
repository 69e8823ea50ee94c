// Stand-in for the live SDK's AVRootView (com.tencent.ilivesdk.view): a plain dark view; there is no
// video to render here.
package com.tencent.ilivesdk.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AVRootView extends View {
    public AVRootView(Context context) {
        this(context, null);
    }

    public AVRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
    }
}
