/*
 * Holds one entry of string fields and formats its integral value with an explicit leading sign
 * for display.
 */
package com.zenlavik.bdw.bean.My;

import com.zenlavik.bdw.tools.StringUtils;

import java.util.Locale;

public class CheckIntegralDetailsBean {

    public String user_id;
    public String log_id;
    public String create_time;
    public String type;
    public String integral;
    public String intro;

    /**
     * Zero counts as obtained, so zero gets a plus sign.
     */
    private boolean isObtain() {
        return StringUtils.convert2Int(integral) >= 0;
    }

    public String getIntroStr() {
        return intro;
    }

    public String getIntegralStr() {
        if (integral == null)
            return null;

        // A sign already in the text is not added again, so "5", if it converts to 5, becomes
        // "+5", while "+5" stays "+5".
        String symbol = isObtain() ? (integral.contains("+") ? "" : "+") : (integral.contains("-") ? "" : "-");

        // integral is passed as an argument rather than joined into the pattern, so a percent sign
        // inside it is not read as a directive.
        return String.format(Locale.getDefault(), symbol + "%1$s", integral);
    }
}
