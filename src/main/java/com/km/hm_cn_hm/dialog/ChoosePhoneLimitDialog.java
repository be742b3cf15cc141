/*
 * Offers a number picker for a call limit whose choices depend on currentType, and returns the
 * picked index through Onclick. Type 85 gets five fixed entries: the close label and then 5, 15,
 * 30 and 60 with a suffix. Any other type gets 100 entries: the close label and then 1 to 99 with
 * the same suffix. selectedPos is turned into a picker index before it is applied.
 */
package com.km.hm_cn_hm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.view.TypeTextView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class ChoosePhoneLimitDialog extends Dialog {

    private TypeTextView title;


    private TypeTextView sure;
    private NumberPicker numberPicker;

    private void assignViews() {
        title = (TypeTextView) findViewById(R.id.title);
        sure = (TypeTextView) findViewById(R.id.sure);

        numberPicker = (NumberPicker) findViewById(R.id.number_picker);
    }

    public ChoosePhoneLimitDialog(final Context context, final Onclick onclick, String titlest, String surest, int selectedPos, int currentType) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.dlg_phone_limit_choose);
        assignViews();
        title.setText(titlest);

        sure.setText(surest);

        int maxNum = 4;
        String[] displayedValue = new String[]{context.getString(R.string.close), "5" + context.getString(R.string.setting_call_limit), "15" + context.getString(R.string.setting_call_limit), "30" + context.getString(R.string.setting_call_limit), "60" + context.getString(R.string.setting_call_limit)};
        // For type 85 a stored value of 0, 5, 15, 30 or 60 becomes index 0 to 4; 30 becomes 3.
        // Other values pass through unchanged.
        if (currentType == 85) {
            // map the stored value to its index in the fixed list
            switch (selectedPos) {
                case 0:
                    selectedPos = 0;
                    break;
                case 5:
                    selectedPos = 1;
                    break;
                case 15:
                    selectedPos = 2;
                    break;
                case 30:
                    selectedPos = 3;
                    break;
                case 60:
                    selectedPos = 4;
                    break;
            }
        } else {
            // In this mode index and number match: index 0 is the close label and index 7 shows 7
            // with the suffix, so selectedPos is used as given.
            maxNum = 99;
            displayedValue = new String[100];
            displayedValue[0] = context.getString(R.string.close);
            for (int i = 1; i <= maxNum; i++) {
                displayedValue[i] = i + context.getString(R.string.setting_call_limit);
            }
        }
        // Blocking descendant focus keeps the picker's inner text field from taking focus and
        // opening the keyboard.
        numberPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        // Both label arrays hold exactly maxNum + 1 entries, one per index from 0 to maxNum.
        numberPicker.setDisplayedValues(displayedValue);
        numberPicker.setMaxValue(maxNum);
        numberPicker.setMinValue(0);
        numberPicker.setValue(selectedPos);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The callback gets the index, not the number: for type 85, index 3 stands for the
                // 30 entry.
                onclick.sure(numberPicker.getValue());
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        setCanceledOnTouchOutside(true);

    }


    public interface Onclick {
        void sure(int pos);

    }
}
