/* Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), which no registry serves: a dialog with NumberPicker wheels for year/month/day kept inside a date range. */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH};
    private final Context context;
    private final OnTimeSelectListener listener;
    /**
     * Only the first three flags (year, month, day) are read here; Android-PickerView's type array
     * also covers hour, minute and second wheels, which this stub never shows.
     */
    private final boolean[] type;
    private final String[] labels;
    private final int dividerColor, textSize;
    private final Calendar start, end;
    private final Integer background;
    private final boolean outSideCancelable;
    private final int[] value = new int[3];            // chosen fields, month 0-based
    private final NumberPicker[] wheels = new NumberPicker[3];

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, String[] labels,
                          int dividerColor, int textSize, Calendar date, Calendar start, Calendar end,
                          Integer background, boolean outSideCancelable) {
        this.context = context;
        this.listener = listener;
        this.type = type != null ? type : new boolean[]{true, true, true};
        this.labels = labels;
        this.dividerColor = dividerColor;
        this.textSize = textSize;
        this.start = start != null ? start : at(1900, 0, 1);
        this.end = end != null ? end : at(2100, 11, 31);
        this.background = background;
        this.outSideCancelable = outSideCancelable;
        Calendar d = date != null ? date : Calendar.getInstance();
        for (int i = 0; i < 3; i++) value[i] = d.get(FIELDS[i]);
    }

    private static Calendar at(int y, int mo, int d) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, mo, d);
        return c;
    }

    public void show() {
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            wheels[i] = null;
            if (i >= type.length || !type[i]) continue;
            NumberPicker p = PickerDialog.wheel(context, textSize);
            p.setOnValueChangedListener((picker, oldVal, newVal) -> sync(true));
            row.addView(p);
            wheels[i] = p;
            if (labels != null && i < labels.length && labels[i] != null && !labels[i].isEmpty()) {
                TextView label = new TextView(context);
                label.setText(labels[i]);
                row.addView(label);
            }
        }
        sync(false);
        PickerDialog.create(context, row, dividerColor, background, outSideCancelable, v -> {
            sync(true);
            if (listener != null) {
                // The Date comes from at(), which clears the time of day, so it always falls at
                // midnight, whereas Android-PickerView can also return a chosen hour, minute and
                // second.
                listener.onTimeSelect(at(value[0], value[1], value[2]).getTime(), v);
            }
        }).show();
    }

    /** Reads the wheels (if asked), clamps every field into the range given the fields above it, updates the wheels. */
    private void sync(boolean readWheels) {
        if (readWheels) {
            for (int i = 0; i < 3; i++) if (wheels[i] != null) value[i] = wheels[i].getValue() - (i == 1 ? 1 : 0);
        }
        boolean atStart = true, atEnd = true;
        for (int i = 0; i < 3; i++) {
            int min = atStart ? start.get(FIELDS[i]) : (i == 2 ? 1 : 0);
            int max = atEnd ? end.get(FIELDS[i]) : i == 1 ? 11
                    : at(value[0], value[1], 1).getActualMaximum(Calendar.DAY_OF_MONTH);
            max = Math.max(min, max);
            value[i] = Math.max(min, Math.min(max, value[i]));
            atStart &= value[i] == start.get(FIELDS[i]);
            atEnd &= value[i] == end.get(FIELDS[i]);
            NumberPicker p = wheels[i];
            if (p != null) {
                int off = i == 1 ? 1 : 0; // month wheel shows 1..12
                p.setMinValue(0);
                p.setMaxValue(max + off);
                p.setMinValue(min + off);
                p.setValue(value[i] + off);
            }
        }
    }
}
