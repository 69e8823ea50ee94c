package com.zenlavik.bdw.view.ptr;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * Wires a pull-to-refresh layout to the handler that decides when it may pull and loads on
 * refresh.
 */
public class PtrHelper {

    private PtrHelper() {
    }

    /**
     * The pull is ignored once the finger moves sideways, so banners and horizontal lists inside
     * the content keep their swipes.
     */
    public static void setup(PtrFrameLayout layout, PtrHandler handler) {
        layout.setPtrHandler(handler);
        layout.disableWhenHorizontalMove(true);
    }
}
