/*
 * Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview, unserved).
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {

    /** Called once with the inflated custom layout, to wire its buttons. */
    void customLayout(View v);
}
