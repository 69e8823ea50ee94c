package com.zenlavik.bdw.biz.publish.vote;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.view.View;

import com.bigkoo.pickerview.d.e;
import com.zenlavik.bdw.R;

import java.util.Calendar;
import java.util.Date;

/**
 * One date-time picker per anchor view, kept in a static map until clearCache.
 */
public class VoteTimePicker {
    private static final ArrayMap<View, VoteTimePicker> instances = new ArrayMap<>();
    private final Context context;
    private com.bigkoo.pickerview.f.b_2 picker;
    private e callback;

    private Calendar startCalendar, minCalendar, maxCalendar;

    private VoteTimePicker(Context context, e callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * The callback is fixed at creation; later calls with another callback, or null as from
     * showForView, get the existing instance unchanged.
     */
    public static VoteTimePicker getInstance(View anchor, e callback) {
        VoteTimePicker instance = instances.get(anchor);
        if (instance == null) {
            instance = new VoteTimePicker(anchor.getContext(), callback);
            instances.put(anchor, instance);
        }
        return instance;
    }

    public void show(Date startDate) {
        // The start calendar is set once; later opens go through showDate instead.
        if (startCalendar == null) {
            startCalendar = Calendar.getInstance();
            startCalendar.setTime(startDate);
        }
        if (minCalendar == null) {
            minCalendar = Calendar.getInstance();
            // Range runs from 1970-01-01 to 2099-12-31; Calendar months count from 0, so 0 is
            // January and 11 is December.
            minCalendar.set(1970, 0, 1);
        }
        if (maxCalendar == null) {
            maxCalendar = Calendar.getInstance();
            maxCalendar.set(2099, 11, 31);
        }
        if (picker == null) {
            picker = new com.bigkoo.pickerview.b.a_2(context, new e() {
                @Override
                public void a(Date date, View v) {
                    if (picker != null) {
                        picker.e();
                    }
                    // Instances made through getInstance with a null callback forward nothing.
                    if (null != callback) {
                        callback.a(date, v);
                    }
                }
            }).a(new boolean[]{true, true, true, true, true, false})
                    .c(true)
                    .b(false)
                    .a(startCalendar)
                    .a(minCalendar, maxCalendar)
                    .a("年", "月", "日", "时", "分", null)
                    .d(false)
                    .a(true)
                    .a(R.layout.layout_time_picker, layoutListener)
                    .a();
            picker.c();
        } else {
            showDate(startDate);
        }
    }

    public void showDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        picker.a(calendar);
        picker.c();
    }

    public void showForView(View v) {
        Object date = v.getTag();
        // The tag holds a Date once a time was picked, so the picker reopens there; otherwise it
        // opens at the current time.
        if (date instanceof Date) {
            getInstance(v, null).showDate((Date) date);
        } else {
            show(new Date());
        }
    }

    public static void clearCache() {
        instances.clear();
    }

    private final com.bigkoo.pickerview.d.a_2 layoutListener = new com.bigkoo.pickerview.d.a_2() {
        @Override
        public void a(View v) {
            // The layout must contain btnSubmit and btnCancel; if either is missing, findViewById
            // returns null and setOnClickListener throws.
            View tvSubmit = v.findViewById(R.id.btnSubmit);
            View tvCancel = v.findViewById(R.id.btnCancel);

            tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (picker != null) {
                        picker.n();
                    }
                }
            });

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (picker != null) {
                        picker.e();
                    }
                }
            });
        }
    };
}
