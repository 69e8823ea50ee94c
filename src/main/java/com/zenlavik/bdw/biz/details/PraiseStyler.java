/*
 * Shows a TextView's praised state by switching its left drawable and its text color between a
 * praised pair and an unpraised pair.
 */
package com.zenlavik.bdw.biz.details;

import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.zenlavik.bdw.R;

public class PraiseStyler {

    public static void applyPraiseStyle(TextView view, boolean praised) {
        // Passing 0 for the top, right and bottom positions leaves only the left drawable on the
        // view.
        view.setCompoundDrawablesWithIntrinsicBounds(
                praised ? R.drawable.xq_dl_dz2 : R.drawable.xq_dz, 0, 0, 0
        );
        view.setTextColor(praised ? ContextCompat.getColor(view.getContext(), R.color.themeColor)
                : ContextCompat.getColor(view.getContext(), R.color.textColor_999999));
    }

}
