/*
 * Builds the filter line shown on resource posts from a target name (looked up in ObjectTypes) and
 * joined area names. It also colours the label parts of such text.
 */
package com.zenlavik.bdw.biz.personalspace.space.source;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.space.details.JobareaBean;

import java.util.List;
import java.util.Locale;

public class SourceTextFormatter {
    /**
     * Appends each name plus the separator, then cuts at the last separator. For example, A and B
     * joined with " " build "A B ", and lastIndexOf gives 3, so the result is "A B". A null or
     * empty list gives the same fallback label as ObjectTypes uses for id 0.
     */
    private static String joinNames(List<JobareaBean> names, String split) {
        int count = null != names ? names.size() : 0;
        String areasStr = "";
        for (int i = 0; i < count; i++) {
            areasStr += names.get(i).name + split;
        }
        return TextUtils.isEmpty(areasStr) ? "全部" : areasStr.substring(0, areasStr.lastIndexOf(split));
    }

    /**
     * Example: object 2 with areas A and B gives "对象:认证会员 | 区域:A B ".
     */
    public static void setFilterText(TextView textView, int object, List<JobareaBean> jobarea) {
        String filterObject = ObjectTypes.getObjectName(object);
        String filterArea = joinNames(jobarea, " ");
        textView.setText(String.format(Locale.getDefault(), "对象:%1$s | 区域:%2$s ", filterObject, filterArea));
    }

    public static String formatWholesaleText(int object, List<JobareaBean> jobareas) {
        return String.format(Locale.getDefault(), "批发对象: %1$s  批发区域: %2$s ",
                ObjectTypes.getObjectName(object), joinNames(jobareas, "、"));
    }

    /**
     * Colours everything up to and including the first colon, plus the five characters before the
     * last colon and the colon itself. For the wholesale text, the second span covers the space
     * and the four-character area label.
     */
    public static SpannableString highlightLabel(Context context, String text) {
        SpannableString ss = null;
        try {
            ss = new SpannableString(text);
            int textColor = ContextCompat.getColor(context, R.color.textColor_666666);
            int endLabelIndex = text.indexOf(":") + 1;
            ss.setSpan(new ForegroundColorSpan(textColor), 0,
                    endLabelIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            int labelIndex = text.lastIndexOf(":");
            // When the last colon sits fewer than five characters in, for example when there is no
            // colon at all, setSpan throws and the catch returns the text uncoloured.
            ss.setSpan(new ForegroundColorSpan(textColor), labelIndex - 5,
                    labelIndex + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } catch (Exception e) {
            ss = new SpannableString(text);
        }
        return ss;
    }
}
