package com.zenlavik.bdw.view.ptr;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * The app's classic pull-to-refresh layout, as the library's PtrClassicFrameLayout; PtrHelper sets
 * it up.
 */
public class MyPtrClassicFrameLayout extends PtrClassicFrameLayout {

    public MyPtrClassicFrameLayout(Context context) {
        super(context);
    }

    public MyPtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyPtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
