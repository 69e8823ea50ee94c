/*
 * Opens a date picker preset to today and returns the dialog, already shown, so the caller can
 * keep or dismiss it.
 */
package com.zenlavik.bdw.tools;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;

public class DateDialogUtils {

    /**
     * 显示日期选择框
     */
    public static DatePickerDialog showDatePickerDialog(Context context, DatePickerDialog.OnDateSetListener onDateSetListener){
        Calendar calendar = Calendar.getInstance();

        // Calendar.MONTH is zero-based, as the dialog expects, so the listener also receives
        // months 0 to 11.
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, onDateSetListener, calendar.get(Calendar.YEAR)
                , calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.show();
        return datePickerDialog;
    }
}
