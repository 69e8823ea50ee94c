/*
 * Keeps one date-and-time picker per anchor view in a static map and shows it as a dialog with
 * year-to-minute columns. getInstance creates an instance only on the first request for an anchor,
 * so the callback given then is the one kept. The first show builds the picker with a range of 1
 * January 1970 to 31 December 2099; later calls move it to a date through showDate. Submit in the
 * custom layout makes the picker return its data, which dismisses the dialog and forwards the date
 * to the callback. clearCache empties the map.
 */
package com.zenlavik.bdw.biz.publish.vote;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.zenlavik.bdw.R;

import java.util.Calendar;
import java.util.Date;

public class VoteTimePicker {
    /**
     * Static, so the anchor views and their pickers stay referenced until clearCache is called.
     */
    private static final ArrayMap<View, VoteTimePicker> instances = new ArrayMap<>();
    private final Context context;
    private TimePickerView picker;
    private OnTimeSelectListener callback;

    private Calendar startCalendar, minCalendar, maxCalendar;

    private VoteTimePicker(Context context, OnTimeSelectListener callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * For an anchor already in the map, the callback argument is ignored and the stored instance
     * is returned.
     */
    public static VoteTimePicker getInstance(View anchor, OnTimeSelectListener callback) {
        VoteTimePicker instance = instances.get(anchor);
        if (instance == null) {
            instance = new VoteTimePicker(anchor.getContext(), callback);
            instances.put(anchor, instance);
        }
        return instance;
    }

    public void show(Date startDate) {
        // Each calendar is set only once, so only the first startDate fixes the picker's initial
        // date; later dates go through showDate.
        if (startCalendar == null) {
            startCalendar = Calendar.getInstance();
            startCalendar.setTime(startDate);
        }
        if (minCalendar == null) {
            minCalendar = Calendar.getInstance();
            // Calendar months start at zero, so (1970, 0, 1) is 1 January and (2099, 11, 31) is 31
            // December; the time-of-day fields keep their current values.
            minCalendar.set(1970, 0, 1);
        }
        if (maxCalendar == null) {
            maxCalendar = Calendar.getInstance();
            maxCalendar.set(2099, 11, 31);
        }
        if (picker == null) {
            picker = new TimePickerBuilder(context, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // The dialog is dismissed before the date is forwarded, so the callback runs
                    // after the picker has closed.
                    if (picker != null) {
                        picker.dismiss();
                    }
                    if (null != callback) {
                        callback.onTimeSelect(date, v);
                    }
                }
            }).setType(new boolean[]{true, true, true, true, true, false})
                    .setOutSideCancelable(true)
                    .isCyclic(false)
                    .setDate(startCalendar)
                    .setRangDate(minCalendar, maxCalendar)
                    .setLabel("年", "月", "日", "时", "分", null)
                    .isCenterLabel(false)
                    .isDialog(true)
                    .setLayoutRes(R.layout.layout_time_picker, layoutListener)
                    .build();
            picker.show();
        } else {
            showDate(startDate);
        }
    }

    /**
     * Expects the picker to have already been built by show.
     */
    public void showDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        picker.setDate(calendar);
        picker.show();
    }

    public void showForView(View v) {
        // The activity's listeners store the chosen Date as the view's tag. With a tag, the picker
        // reopens at that date; without one, show starts from the current time. For the anchor it
        // was created with, getInstance(v, null) returns the stored instance, so the null callback
        // is not kept.
        Object date = v.getTag();
        if (date instanceof Date) {
            getInstance(v, null).showDate((Date) date);
        } else {
            show(new Date());
        }
    }

    public static void clearCache() {
        // Drops every cached instance, so the next getInstance for any view builds a new picker.
        instances.clear();
    }

    /**
     * Wires the buttons of layout_time_picker: submit calls returnData, which leads to the
     * selection listener in show, and cancel only dismisses, without calling the callback.
     */
    private final CustomListener layoutListener = new CustomListener() {
        @Override
        public void customLayout(View v) {
            View tvSubmit = v.findViewById(R.id.btnSubmit);
            View tvCancel = v.findViewById(R.id.btnCancel);

            tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (picker != null) {
                        picker.returnData();
                    }
                }
            });

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (picker != null) {
                        picker.dismiss();
                    }
                }
            });
        }
    };
}
