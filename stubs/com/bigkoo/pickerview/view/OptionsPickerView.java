/* Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), which no registry serves: a dialog with one NumberPicker wheel over the options. */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private List<T> items = new ArrayList<T>();
    private int selected;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setPicker(List<T> options) {
        items = options != null ? options : new ArrayList<T>();
        selected = 0;
    }

    public void show() {
        final NumberPicker wheel = PickerDialog.wheel(context, 18);
        String[] names = new String[Math.max(1, items.size())];
        names[0] = "";
        for (int i = 0; i < items.size(); i++) names[i] = String.valueOf(items.get(i));
        wheel.setDisplayedValues(names);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setValue(Math.min(selected, names.length - 1));
        LinearLayout row = new LinearLayout(context);
        row.addView(wheel);
        PickerDialog.create(context, row, Color.LTGRAY, null, true, v -> {
            if (items.isEmpty()) return;
            selected = wheel.getValue();
            // Always 0, 0 for the second and third options: this stub has one wheel, while the
            // library reports its linked second and third wheels when set.
            if (listener != null) listener.onOptionsSelect(selected, 0, 0, v);
        }).show();
    }
}
