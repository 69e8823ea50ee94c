/*
 * Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview, unserved).
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    /** The date confirmed in the picker; v is the view the picker was shown for (may be null). */
    void onTimeSelect(Date date, View v);
}
