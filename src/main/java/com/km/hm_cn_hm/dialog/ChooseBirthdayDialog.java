/*
 * Lets the user pick a birthday in a date picker that opens on the date from the given Calendar
 * and allows no day after today. The confirm button passes the chosen day back as a new Calendar
 * and closes the dialog. There is no cancel callback.
 */
package com.km.hm_cn_hm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.view.TypeTextView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.Calendar;
import java.util.Date;

public class ChooseBirthdayDialog extends Dialog {

    private TypeTextView title;

    private TypeTextView sure;
    private DatePicker datePicker;

    private void assignViews() {
        title = (TypeTextView) findViewById(R.id.title);
        sure = (TypeTextView) findViewById(R.id.sure);

        datePicker = (DatePicker) findViewById(R.id.date_picker);
    }

    public ChooseBirthdayDialog(Context context, final Onclick onclick, String titlest, String surest, Calendar ca) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.dlg_birthday_choose);
        assignViews();
        title.setText(titlest);

        sure.setText(surest);

        // Calendar.MONTH and DatePicker both count months from 0, so the month passes through
        // unchanged.
        datePicker.init(ca.get(Calendar.YEAR), ca.get(Calendar.MONTH), ca.get(Calendar.DAY_OF_MONTH), null);
        // Caps the range at the moment the dialog is built, so no future day can be chosen.
        datePicker.setMaxDate(new Date().getTime());

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The new Calendar keeps the current time of day; only year, month and day come
                // from the picker.
                Calendar ca = Calendar.getInstance();
                ca.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                onclick.sure(ca);
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        setCanceledOnTouchOutside(true);

    }


    public interface Onclick {
        void sure(Calendar ca);

    }
}
