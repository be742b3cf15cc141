/*
 * Lets the user choose a future date and time with a date picker and a 24-hour time picker. Both
 * open on the given Calendar, or on now if that Calendar is not later than the present. The date
 * picker can be hidden for time-only use. Confirming writes the picked values into one Calendar
 * and hands its Date to Onclick.
 */
package com.km.hm_cn_hm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.view.TypeTextView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.Calendar;
import java.util.Date;

public class ChooseTimeDialog extends Dialog {
    private Date date;
    private TypeTextView title;

    private TypeTextView sure;
    private DatePicker datePicker;
    private TimePicker timePicker;
    private Calendar ca = Calendar.getInstance();

    private void assignViews() {
        title = (TypeTextView) findViewById(R.id.title);
        sure = (TypeTextView) findViewById(R.id.sure);
        datePicker = (DatePicker) findViewById(R.id.date_picker);
        timePicker = (TimePicker) findViewById(R.id.time_picker);
    }

    public ChooseTimeDialog(Context context, final Onclick onclick, String titlest, String surest, final Calendar c, boolean showDate) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.dlg_time_choose);
        assignViews();
       // Changes the caller's own Calendar: a time at or before now is moved to the current
       // moment.
       if(c.getTimeInMillis()<=new Date().getTime()){
           c.setTime(new Date());
       }

        // A hidden date picker still holds the date from c, and the confirm button still reads it.
        datePicker.setVisibility(showDate ? View.VISIBLE : View.GONE);

        datePicker.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), null);
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(c.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(c.get(Calendar.MINUTE));
        timePicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        datePicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        // The earliest selectable day is the one holding the moment one second before
        // construction.
        datePicker.setMinDate(new Date().getTime() - 1000);

        title.setText(titlest);

        sure.setText(surest);

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The shared ca sets only year, month, day, hour and minute; seconds and
                // milliseconds stay as they were when the dialog was built. Picking 14:30
                // therefore gives 14:30 plus those leftover seconds.
                ca.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), timePicker.getCurrentHour(), timePicker.getCurrentMinute());
                onclick.sure(ca.getTime());
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        setCanceledOnTouchOutside(true);

    }


    public interface Onclick {
        void sure(Date date);

    }
}
