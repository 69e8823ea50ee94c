/*
 * Builds a dialog anchored to the bottom of the screen with five wheels, and keeps one Calendar,
 * selected, as the only record of the chosen time. The constructor parses the bounds into start
 * and end and builds the wheels. show resets selected, fills each wheel's list and scrolls the
 * wheel to selected's field, and each wheel's listener writes its value back into selected.
 * Confirm clamps selected into the range, hands it to the listener formatted with the same pattern
 * used for parsing, then dismisses. Cancel only dismisses, and the listener is not told.
 */
package com.zenlavik.bdw.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Bottom dialog with wheels for year, month, day, hour and minute between a start and an end time.
 * Times go in and out as "yyyy-MM-dd HH:mm"; the date or the time wheels can be locked.
 */
public class DateTimePicker {

    /**
     * One formatter serves both for parsing the inputs and for formatting the result, so the
     * listener gets exactly the pattern the caller passes in.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    private final Dialog dialog;
    private final OnDateSelectedListener listener;
    /**
     * Each of these three starts as the moment the picker is built; start and end keep that value
     * when their strings do not parse.
     */
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private final Calendar selected = Calendar.getInstance();

    private final DatePickerView yearView;
    private final DatePickerView monthView;
    private final DatePickerView dayView;
    private final DatePickerView hourView;
    private final DatePickerView minuteView;

    /**
     * startDate and endDate are "yyyy-MM-dd HH:mm"; a value that does not parse leaves now in its
     * place.
     */
    public DateTimePicker(Context context, OnDateSelectedListener listener, String startDate, String endDate) {
        this.listener = listener;
        parseInto(start, startDate);
        parseInto(end, endDate);

        dialog = new Dialog(context);
        // requestWindowFeature must run before setContentView below, and Android throws if it is
        // called after the content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout bar = new LinearLayout(context);
        bar.addView(button(context, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView confirm = button(context, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        confirm.setGravity(Gravity.END);
        bar.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        int height = (int) (180 * context.getResources().getDisplayMetrics().density);
        yearView = wheel(context, wheels, height, Calendar.YEAR);
        monthView = wheel(context, wheels, height, Calendar.MONTH);
        dayView = wheel(context, wheels, height, Calendar.DAY_OF_MONTH);
        hourView = wheel(context, wheels, height, Calendar.HOUR_OF_DAY);
        minuteView = wheel(context, wheels, height, Calendar.MINUTE);
        root.addView(wheels);

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setDateEnabled(boolean enabled) {
        yearView.setCanScroll(enabled);
        monthView.setCanScroll(enabled);
        dayView.setCanScroll(enabled);
    }

    public void setTimeEnabled(boolean enabled) {
        hourView.setCanScroll(enabled);
        minuteView.setCanScroll(enabled);
    }

    /**
     * Opens at time ("yyyy-MM-dd HH:mm", anything after is ignored), moved into the range; a time
     * that does not parse opens at the start.
     */
    public void show(String time) {
        // Starting from start means a time that does not parse leaves selected at start, because
        // parseInto then changes nothing.
        selected.setTimeInMillis(start.getTimeInMillis());
        parseInto(selected, time);
        // clamp moves an out-of-range time to the nearer bound; for example, with end 2024-06-30
        // 18:00, show("2025-01-01 00:00") opens at 2024-06-30 18:00.
        clamp();
        List<String> years = new ArrayList<>();
        for (int y = start.get(Calendar.YEAR); y <= end.get(Calendar.YEAR); y++) {
            years.add(String.valueOf(y));
        }
        yearView.setData(years);
        monthView.setData(numbers(1, 12));
        hourView.setData(numbers(0, 23));
        minuteView.setData(numbers(0, 59));
        // The selected strings must match the list entries exactly: the year is unpadded like its
        // list, and the other fields are two-digit like the entries from numbers().
        yearView.setSelected(String.valueOf(selected.get(Calendar.YEAR)));
        monthView.setSelected(two(selected.get(Calendar.MONTH) + 1));
        hourView.setSelected(two(selected.get(Calendar.HOUR_OF_DAY)));
        minuteView.setSelected(two(selected.get(Calendar.MINUTE)));
        refreshDays();
        dialog.show();
    }

    private void confirm() {
        // The month, day, hour and minute wheels list every value whatever the range, so the
        // wheels can reach a time outside it. For example, with start 2024-03-05 10:30, choosing
        // 10:00 on that day still returns 2024-03-05 10:30.
        clamp();
        listener.onDateSelected(format.format(selected.getTime()));
        dialog.dismiss();
    }

    private void clamp() {
        if (selected.before(start)) {
            selected.setTimeInMillis(start.getTimeInMillis());
        } else if (selected.after(end)) {
            selected.setTimeInMillis(end.getTimeInMillis());
        }
    }

    /**
     * The day wheel follows the length of the selected month.
     */
    private void refreshDays() {
        // For example, February 2024 gives 29, so the wheel lists "01" to "29". The day is
        // selected again because its list has just been replaced.
        int max = selected.getActualMaximum(Calendar.DAY_OF_MONTH);
        dayView.setData(numbers(1, max));
        dayView.setSelected(two(selected.get(Calendar.DAY_OF_MONTH)));
    }

    private DatePickerView wheel(Context context, LinearLayout parent, int height, final int field) {
        DatePickerView view = new DatePickerView(context, null);
        view.setIsLoop(false);
        view.setOnSelectListener(new DatePickerView.OnDateSelectListener() {
            @Override
            public void onSelect(String selectText) {
                int value = Integer.parseInt(selectText);
                // Year changes need this too; for example, 29 February 2024 moved to 2023 becomes
                // 28 February.
                if (field == Calendar.MONTH || field == Calendar.YEAR) {
                    // Keeps the day inside the new month, e.g. 31 January to February gives 28/29.
                    int day = selected.get(Calendar.DAY_OF_MONTH);
                    // Day 1 is set first because the Calendar is lenient: setting February on 31
                    // January would otherwise roll the date into early March before the day could
                    // be capped.
                    selected.set(Calendar.DAY_OF_MONTH, 1);
                    // The month wheel shows 01 to 12 while Calendar.MONTH counts from 0, hence
                    // value - 1.
                    selected.set(field, field == Calendar.MONTH ? value - 1 : value);
                    selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    refreshDays();
                } else {
                    selected.set(field, value);
                }
            }
        });
        // The year wheel is wider because its entries have four digits.
        parent.addView(view, new LinearLayout.LayoutParams(0, height, field == Calendar.YEAR ? 1.5f : 1f));
        return view;
    }

    private static TextView button(Context context, String text, View.OnClickListener listener) {
        TextView button = new TextView(context);
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setText(text);
        button.setTextColor(0xFF333333);
        button.setOnClickListener(listener);
        return button;
    }

    private static List<String> numbers(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(two(i));
        }
        return list;
    }

    private static String two(int value) {
        // A fixed locale keeps the digits ASCII, so Integer.parseInt in the wheel listener can
        // read back what was shown.
        return String.format(Locale.CHINA, "%02d", value);
    }

    private void parseInto(Calendar calendar, String text) {
        try {
            calendar.setTime(format.parse(text));
        } catch (ParseException e) {
            // Leaves the calendar as it was.
        }
    }

    public interface OnDateSelectedListener {
        /**
         * time is "yyyy-MM-dd HH:mm".
         */
        void onDateSelected(String time);
    }
}
