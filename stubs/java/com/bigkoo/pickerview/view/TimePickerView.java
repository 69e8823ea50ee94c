/*
 * Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview, unserved): a dialog with one
 * NumberPicker wheel per chosen field (year ... second) inside the set range; returnData reports
 * the chosen date to the OnTimeSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder settings;
    private final Dialog dialog;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];

    public TimePickerView(TimePickerBuilder settings) {
        this.settings = settings;
        // Unlike the library, the picker is always a Dialog whose window is pinned to the centre
        // or the bottom. When isDialog is false, the library adds the picker to the activity's own
        // view at the bottom rather than opening a dialog.
        dialog = new Dialog(settings.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(settings.outSideCancelable);
        LinearLayout root = new LinearLayout(settings.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        if (settings.layoutRes != 0) {
            View custom = LayoutInflater.from(settings.context).inflate(settings.layoutRes, root, false);
            root.addView(custom);
            if (settings.customListener != null) settings.customListener.customLayout(custom);
        }
        LinearLayout row = new LinearLayout(settings.context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            if (i >= settings.type.length || !settings.type[i]) continue;
            wheels[i] = new NumberPicker(settings.context);
            wheels[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            final String label = i < settings.labels.length ? settings.labels[i] : null;
            final int offset = FIELDS[i] == Calendar.MONTH ? 1 : 0;
            if (!settings.centerLabel && label != null) {
                wheels[i].setFormatter(new NumberPicker.Formatter() {
                    @Override
                    public String format(int value) {
                        return (value + offset) + label;
                    }
                });
            } else if (offset != 0) {
                wheels[i].setFormatter(new NumberPicker.Formatter() {
                    @Override
                    public String format(int value) {
                        return String.valueOf(value + offset);
                    }
                });
            }
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    updateRanges(current());
                }
            });
            row.addView(wheels[i]);
            if (settings.centerLabel && label != null) {
                TextView unit = new TextView(settings.context);
                unit.setText(label);
                row.addView(unit);
            }
        }
        root.addView(row);
        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(settings.dialog ? Gravity.CENTER : Gravity.BOTTOM);
        }
        setDate(settings.date != null ? settings.date : Calendar.getInstance());
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setDate(Calendar date) {
        Calendar value = clamp((Calendar) date.clone());
        updateRanges(value);
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null) wheels[i].setValue(value.get(FIELDS[i]));
        }
    }

    /** Reports the date on the wheels (kept inside the range) to the listener. */
    public void returnData() {
        // The view argument is always null in this stub. The library passes the view given to
        // show(View), which this stub cannot take.
        if (settings.listener != null) settings.listener.onTimeSelect(clamp(current()).getTime(), null);
    }

    private Calendar current() {
        Calendar value = Calendar.getInstance();
        // After clear(), a field with no wheel comes out as zero, so with the default type the
        // time is midnight. In the library, hidden fields keep the values of the date set on the
        // picker, or the current time if none was set.
        value.clear();
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] == null) continue;
            if (FIELDS[i] == Calendar.DAY_OF_MONTH) {
                value.set(Calendar.DAY_OF_MONTH, 1);
                continue;
            }
            value.set(FIELDS[i], wheels[i].getValue());
        }
        if (wheels[2] != null) {
            value.set(Calendar.DAY_OF_MONTH, Math.min(wheels[2].getValue(), value.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        return value;
    }

    private Calendar clamp(Calendar value) {
        if (settings.startDate != null && value.before(settings.startDate)) return (Calendar) settings.startDate.clone();
        if (settings.endDate != null && value.after(settings.endDate)) return (Calendar) settings.endDate.clone();
        return value;
    }

    /** Sets each wheel's bounds; the day wheel follows the month shown. */
    private void updateRanges(Calendar value) {
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker wheel = wheels[i];
            if (wheel == null) continue;
            int min = value.getActualMinimum(FIELDS[i]);
            int max = value.getActualMaximum(FIELDS[i]);
            if (FIELDS[i] == Calendar.YEAR) {
                min = settings.startDate != null ? settings.startDate.get(Calendar.YEAR) : 1900;
                max = settings.endDate != null ? settings.endDate.get(Calendar.YEAR) : 2100;
            }
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
            wheel.setWrapSelectorWheel(settings.cyclic);
        }
    }
}
