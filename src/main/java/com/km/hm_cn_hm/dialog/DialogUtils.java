/*
 * Builds and shows modal dialogs for picking a time, volume, step length, sex, language and a
 * warning ring type, plus plain tip and yes/no dialogs, and reports the user's choice through
 * small callback interfaces. One shared instance comes from getInstance, and its fields hold the
 * views and values of the dialog that is currently open. Each show method inflates a layout into a
 * Dialog, sets the starting state from its arguments, and wires click or change listeners that
 * write back into those fields. The confirm handler then reads the fields and hands the value to
 * the caller's listener before dismissing. The language and warning dialogs share one onClick that
 * keeps exactly one of the four check boxes ticked.
 */
package com.km.hm_cn_hm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TimePicker;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.application.BaseApplication;
import com.km.hm_cn_hm.util.StringUtils;
import com.lannotia.lannotia360.utils.ToastUtil;
import com.km.hm_cn_hm.view.SwitchView;
import com.km.hm_cn_hm.view.TypeEditText;
import com.km.hm_cn_hm.view.TypeTextView;

import java.math.BigDecimal;
import java.util.Calendar;

public class DialogUtils implements View.OnClickListener {

    /**
     * Lazily created single instance; every caller of getInstance shares it and so shares the view
     * and value fields below.
     */
    private static DialogUtils dialogUtils;
    /**
     * Hour and minute picked in the time dialog; they start at the current time and are updated by
     * the picker listener, so confirming without touching the picker reports the time the dialog
     * opened.
     */
    private int hour;
    private int minute;
    /**
     * Check boxes of the language, warning and sex dialogs; they are reassigned each time one of
     * those dialogs is built, and onClick plus the confirm handlers act on whichever dialog set
     * them last.
     */
    private CheckBox checkbox1;
    private CheckBox checkbox2;
    private CheckBox checkbox3;
    private CheckBox checkbox4;
    private SwitchView switchView;
    private SeekBar seekBarVoice;
    /**
     * One-based volume shown in the volume dialog and passed to the listener on confirm.
     */
    private int volume;
    private TypeTextView text_volume;
    /**
     * Step length rounded to whole centimetres, recomputed each time the step seek bar moves.
     */
    private BigDecimal decimal;

    private DialogUtils() {

    }

    /**
     * The null test is done once without the lock and once inside it, so a second caller that
     * waited on the lock does not build another instance.
     */
    public static DialogUtils getInstance() {
        if (dialogUtils == null) {
            synchronized (DialogUtils.class) {
                if (dialogUtils == null) {
                    dialogUtils = new DialogUtils();
                }
            }
        }
        return dialogUtils;
    }

    public void showChooseTimeDialog(Context context, final ChoiceTimeClickListener choiceTimeClickListener) {
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.dlg_time);
        Calendar c = Calendar.getInstance();
        TimePicker timePicker = dialog.findViewById(R.id.time_picker);
        // Blocking descendant focus keeps the picker's inner number fields from taking focus and
        // opening the soft keyboard.
        timePicker.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
        final TypeTextView sure = dialog.findViewById(R.id.sure);
        final TypeTextView cancel = dialog.findViewById(R.id.cancel);
        TypeTextView title = dialog.findViewById(R.id.title);
        title.setText(context.getString(R.string.choice_time));
        timePicker.setIs24HourView(true);
        // Seeding the fields as well as the picker matters because onTimeChanged only fires on a
        // change, and confirm reads the fields.
        hour = c.get(Calendar.HOUR_OF_DAY);
        timePicker.setCurrentHour(hour);
        minute = c.get(Calendar.MINUTE);
        timePicker.setCurrentMinute(minute);
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                hour = hourOfDay;
                // The parameter named minute hides the field, so the qualified name is needed to
                // store it.
                DialogUtils.this.minute = minute;
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choiceTimeClickListener.onConfirmClick(hour, minute);
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shows a seek bar for a volume from 1 to 6; the caller passes a one-based volume and the
     * listener receives the one-based value chosen.
     */
    public void showVolumeDialog(final Context context, int currentVolume, final DialogClickListener listener) {
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.dlg_set_volume);
        seekBarVoice = dialog.findViewById(R.id.seekBarVoice);
        text_volume = dialog.findViewById(R.id.text_volume);
        final TypeTextView sure = dialog.findViewById(R.id.sure);
        final TypeTextView cancel = dialog.findViewById(R.id.cancel);
        // Converts the one-based volume to a zero-based progress, clamping values below 1; for
        // example currentVolume 0 or 1 both give progress 0 and volume 1, and currentVolume 4
        // gives progress 3.
        seekBarSetting(Math.max(currentVolume, 1) - 1);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirmClick(volume);
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Lets the user type a step length or derive one from a stature seek bar, then reports the
     * typed value rounded to a whole number.
     */
    public void showStepDialog(final Context context, String step, final DialogClickListener listener) {
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.dlg_set_step);
        SeekBar seekBarStep = dialog.findViewById(R.id.seekBarStep);
        TypeTextView sure = dialog.findViewById(R.id.sure);
        TypeTextView cancel = dialog.findViewById(R.id.cancel);
        TypeTextView text_step = dialog.findViewById(R.id.text_step);
        final TypeEditText stepSettingTV = dialog.findViewById(R.id.stepSettingTV);
        stepSettingTV.setText(StringUtils.isEmpty(step) ? "" : step);
        stepSettingTV.setSelection(StringUtils.isEmpty(step) ? 0 : step.length());
        if (!StringUtils.isEmpty(step)) {
            stepSettingTV.setText(step);
            stepSettingTV.setSelection(step.length());
        }
        // Shared by the initial label and the seek bar listener, which clears and refills it on
        // every move.
        final StringBuilder builder = new StringBuilder();
        stepSettingTV.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps at most two digits after the point: "1.234" has its point at index 1 and
                // length 5, so 5 - 1 - 1 = 3 > 2 and the text is cut to "1.23". Calling setText
                // here runs this watcher again on the shortened text, which then passes the check.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        stepSettingTV.setText(s);
                        stepSettingTV.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0.", with the cursor placed after the point.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    stepSettingTV.setText(s);
                    stepSettingTV.setSelection(2);
                }
                // A leading zero may only be followed by a point; "05" is cut back to "0" and the
                // method returns before the range check.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        stepSettingTV.setText(s.subSequence(0, 1));
                        stepSettingTV.setSelection(1);
                        return;
                    }
                }
                // Values above 1000 are replaced with "1000"; an empty field skips parsing, which
                // would otherwise throw.
                if (!TextUtils.isEmpty(s.toString())) {
                    Double aDouble = Double.parseDouble(s.toString());
                    if (aDouble > 1000)
                        stepSettingTV.setText("1000");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Progress 0 to 260 maps to a stature of 40 to 300 cm through the +40 offset below;
        // progress 130 matches the starting stature of 170 cm.
        seekBarStep.setMax(260);
        seekBarStep.setProgress(130);
        int stature = 170;
        decimal = new BigDecimal(stature);
        // The step is stature times 0.414, rounded half up to whole centimetres: 170 × 0.414 =
        // 70.38, shown as 70.
        decimal = decimal.multiply(new BigDecimal("0.414"));
        decimal = decimal.setScale(0, BigDecimal.ROUND_HALF_UP);
        builder.append(context.getString(R.string.stature)).append(":").append(stature).append("(cm)")
                .append("  ").append(context.getString(R.string.pace)).append(":")
                .append(decimal).append("(cm)");
        text_step.setText(builder);
        seekBarStep.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Example: progress 0 gives stature 40 and step 40 × 0.414 = 16.56, shown as 17;
                // the rounded step is also written into the edit field, overwriting any typed
                // value.
                int changeProgress = progress + 40;
                builder.delete(0, builder.length());
                decimal = new BigDecimal(changeProgress);
                decimal = decimal.multiply(new BigDecimal("0.414"));
                decimal = decimal.setScale(0, BigDecimal.ROUND_HALF_UP);
                builder.append(context.getString(R.string.stature)).append(":").append(changeProgress)
                        .append("(cm)").append("  ").append(context.getString(R.string.pace))
                        .append(":").append(decimal).append("(cm)");
                text_step.setText(builder);
                stepSettingTV.setText(decimal.toString());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field shows a toast and keeps the dialog open; otherwise the text is
                // rounded half up, so "70.5" is reported as 71.
                if (!StringUtils.isEmpty(stepSettingTV.getText().toString())) {
                    listener.onConfirmClick(new BigDecimal(stepSettingTV.getText().toString()).setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
                    dialog.dismiss();
                } else {
                    ToastUtil.show(context.getString(R.string.body_setting_step));
                }
            }
        });
        dialog.show();
    }

    /**
     * Two-button variant of the tip layout; sure calls onConfirmCLick and cancel calls
     * onCancelCLick, and each then dismisses the dialog.
     */
    public void showChooseDialog(Context context, String textTitle, String textContent, final ChooseDialogClickListener cancelListener) {
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.dlg_tip);
        TypeTextView title = dialog.findViewById(R.id.title);
        TypeTextView text_content = dialog.findViewById(R.id.text_content);
        title.setText(textTitle);
        text_content.setText(textContent);
        TypeTextView sure = dialog.findViewById(R.id.sure);
        TypeTextView cancel = dialog.findViewById(R.id.cancel);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelListener.onConfirmCLick();
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelListener.onCancelCLick();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Same layout as the choose dialog but wires only the sure button, which just dismisses.
     */
    public void showTipDialog(Context context, String textTitle, String textContent) {
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.dlg_tip);
        TypeTextView title = dialog.findViewById(R.id.title);
        TypeTextView text_content = dialog.findViewById(R.id.text_content);
        title.setText(textTitle);
        text_content.setText(textContent);
        TypeTextView sure = dialog.findViewById(R.id.sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shows two rows; tapping one ticks its box, reports 0 for the first row or 1 for the second
     * at once, and closes the dialog shortly after.
     */
    public void showChoiceSexDialog(Context context, int sex, final DialogClickListener listener) {
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.dlg_choice_sex);
        RelativeLayout rl_man = dialog.findViewById(R.id.rl_man);
        RelativeLayout rl_woman = dialog.findViewById(R.id.rl_woman);
        checkbox3 = dialog.findViewById(R.id.checkbox3);
        checkbox4 = dialog.findViewById(R.id.checkbox4);
        // Only 1 selects the second row; 0 and every other value fall into the first.
        switch (sex) {
            case 0:
            default:
                checkbox3.setChecked(true);
                break;
            case 1:
                checkbox4.setChecked(true);
                break;
        }
        // Created here, the Handler binds to the calling thread's Looper, so the delayed dismiss
        // runs on the UI thread.
        final MyHandler myHandler = new MyHandler(dialog);
        rl_man.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox4.setChecked(false);
                checkbox3.setChecked(true);
                listener.onConfirmClick(0);
                // Dismissal is posted 100 ms later instead of done at once, so it happens after
                // the check boxes have been updated and the listener has run.
                myHandler.sendEmptyMessageDelayed(0, 100);
            }
        });
        rl_woman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox3.setChecked(false);
                checkbox4.setChecked(true);
                listener.onConfirmClick(1);
                myHandler.sendEmptyMessageDelayed(0, 100);
            }
        });
        dialog.show();
    }

    /**
     * Static nested class holding only the dialog, so it keeps no reference to the DialogUtils
     * instance; any message it receives dismisses that dialog.
     */
    private static class MyHandler extends Handler {
        private Dialog dialog;

        MyHandler(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void handleMessage(Message msg) {
            dialog.dismiss();
        }
    }

    /**
     * Shows four language rows with one check box each; confirm reports the tag of the ticked box
     * to the listener.
     */
    public void showSettingLanguageDialog(Context context, int lang, final LanguageDialogClickListener listener) {
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.dlg_language_choice);
        RelativeLayout rl_auto = dialog.findViewById(R.id.rl_auto);
        RelativeLayout rl_english = dialog.findViewById(R.id.rl_english);
        RelativeLayout rl_simplified_chinese = dialog.findViewById(R.id.rl_simplified_chinese);
        RelativeLayout rl_traditional_chinese = dialog.findViewById(R.id.rl_traditional_chinese);
        checkbox1 = dialog.findViewById(R.id.checkbox1);
        checkbox2 = dialog.findViewById(R.id.checkbox2);
        checkbox3 = dialog.findViewById(R.id.checkbox3);
        checkbox4 = dialog.findViewById(R.id.checkbox4);
        // 0: English, 1: simplified Chinese, 3: traditional Chinese, 255: automatic
        switch (lang) {
            case 0:
                checkbox2.setChecked(true);
                break;
            case 1:
                checkbox3.setChecked(true);
                break;
            case 3:
                checkbox4.setChecked(true);
                break;
            case 255:
                checkbox1.setChecked(true);
                break;
        }
        final TypeTextView sure = dialog.findViewById(R.id.sure);
        final TypeTextView cancel = dialog.findViewById(R.id.cancel);
        // Tags carry the language code returned on confirm, so the box order in the layout and the
        // codes are tied only here.
        checkbox1.setTag(255);
        checkbox2.setTag(0);
        checkbox3.setTag(1);
        checkbox4.setTag(3);
        // Row clicks go to this class's onClick, which reads the checkbox fields set just above.
        rl_auto.setOnClickListener(this);
        rl_english.setOnClickListener(this);
        rl_simplified_chinese.setOnClickListener(this);
        rl_traditional_chinese.setOnClickListener(this);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkBoxChecked returns the first ticked box in this order; onClick keeps at
                // most one ticked, so the order only matters if the starting state was changed
                // elsewhere.
                CheckBox[] boxList = new CheckBox[]{checkbox1, checkbox2, checkbox3, checkbox4};
                CheckBox checkBox = checkBoxChecked(boxList);
                if (checkBox != null)
                    listener.onConfirmClick((int) checkBox.getTag());
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Same pattern as the language dialog for four ring types tagged 0 to 3, plus a switch whose
     * state is passed to the listener with the type on confirm.
     */
    public void showWatchWarningDialog(Context context, int belltype, boolean callbelltype, final WatchWarningDialogClickListener listener) {
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.dlg_watch_tip_ring);
        RelativeLayout rl_close_warning = dialog.findViewById(R.id.rl_close_warning);
        RelativeLayout rl_warning_1 = dialog.findViewById(R.id.rl_warning_1);
        RelativeLayout rl_warning_2 = dialog.findViewById(R.id.rl_warning_2);
        RelativeLayout rl_warning_3 = dialog.findViewById(R.id.rl_warning_3);
        TypeTextView sure = dialog.findViewById(R.id.sure);
        TypeTextView cancel = dialog.findViewById(R.id.cancel);
        checkbox1 = dialog.findViewById(R.id.checkbox1);
        checkbox2 = dialog.findViewById(R.id.checkbox2);
        checkbox3 = dialog.findViewById(R.id.checkbox3);
        checkbox4 = dialog.findViewById(R.id.checkbox4);
        switchView = dialog.findViewById(R.id.switchView);
        // A belltype outside 0 to 3 leaves all boxes unchecked, and confirm then skips the
        // listener unless a row is tapped.
        switch (belltype) {
            case 0:
                checkbox1.setChecked(true);
                break;
            case 1:
                checkbox2.setChecked(true);
                break;
            case 2:
                checkbox3.setChecked(true);
                break;
            case 3:
                checkbox4.setChecked(true);
                break;
        }
        switchView.setOpened(callbelltype);
        checkbox1.setTag(0);
        checkbox2.setTag(1);
        checkbox3.setTag(2);
        checkbox4.setTag(3);
        rl_close_warning.setOnClickListener(this);
        rl_warning_1.setOnClickListener(this);
        rl_warning_2.setOnClickListener(this);
        rl_warning_3.setOnClickListener(this);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox[] boxList = new CheckBox[]{checkbox1, checkbox2, checkbox3, checkbox4};
                CheckBox checkBox = checkBoxChecked(boxList);
                if (checkBox != null)
                    listener.onConfirmClick((int) checkBox.getTag(), switchView.isOpened());
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Returns the first checked box in array order, or null when none is checked.
     */
    private CheckBox checkBoxChecked(CheckBox[] boxList) {
        for (CheckBox box : boxList) {
            if (box.isChecked()) {
                return box;
            }
        }
        return null;
    }

    /**
     * Shared by the language and warning dialogs: each pair of ids stands for the same row
     * position 1 to 4, and each case ticks that position's box and clears the other three so the
     * boxes act like radio buttons.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_auto:
            case R.id.rl_close_warning:
                checkbox1.setChecked(true);
                checkbox2.setChecked(false);
                checkbox3.setChecked(false);
                checkbox4.setChecked(false);
                break;
            case R.id.rl_english:
            case R.id.rl_warning_1:
                checkbox2.setChecked(true);
                checkbox1.setChecked(false);
                checkbox3.setChecked(false);
                checkbox4.setChecked(false);
                break;
            case R.id.rl_simplified_chinese:
            case R.id.rl_warning_2:
                checkbox3.setChecked(true);
                checkbox1.setChecked(false);
                checkbox2.setChecked(false);
                checkbox4.setChecked(false);
                break;
            case R.id.rl_traditional_chinese:
            case R.id.rl_warning_3:
                checkbox4.setChecked(true);
                checkbox1.setChecked(false);
                checkbox2.setChecked(false);
                checkbox3.setChecked(false);
                break;
        }
    }

    /**
     * Sets the start position, shows the label and attaches the change listener; progress 0 to 5
     * is displayed and stored as volume 1 to 6.
     */
    private void seekBarSetting(int number) {
        seekBarVoice.setProgress(number);
        // Converts the zero-based progress back to the one-based volume stored and shown before
        // any drag happens.
        number = number + 1;
        volume = number;
        text_volume.setText(BaseApplication.getContext().getString(R.string.watch_volume) + ":" + number);
        seekBarVoice.setMax(5);
        seekBarVoice.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The +1 offset keeps the reported volume one-based; for example progress 5 gives
                // volume 6.
                volume = progress + 1;
                text_volume.setText(BaseApplication.getContext().getString(R.string.watch_volume) + ":" + String.valueOf(volume));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Receives the hour in 24-hour form and the minute when the time dialog is confirmed.
     */
    public interface ChoiceTimeClickListener {
        void onConfirmClick(int hour, int minute);
    }

    public interface SexDialogClickListener {
        void onConfirmClick(String sex);
    }

    /**
     * Receives the tag of the ticked language box: 255, 0, 1 or 3.
     */
    public interface LanguageDialogClickListener {
        void onConfirmClick(int languageCode);
    }

    /**
     * Used by the volume, step and sex dialogs; the value is the one-based volume, the rounded
     * step, or 0/1 for the tapped row.
     */
    public interface DialogClickListener {
        void onConfirmClick(int value);
    }

    public interface ChooseDialogClickListener {
        void onConfirmCLick();

        void onCancelCLick();
    }

    /**
     * Receives the ticked ring type from 0 to 3 and whether the switch was on when the dialog was
     * confirmed.
     */
    public interface WatchWarningDialogClickListener {
        void onConfirmClick(int type, boolean isOpened);
    }

}
