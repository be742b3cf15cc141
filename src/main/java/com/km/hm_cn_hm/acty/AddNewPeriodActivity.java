/*
 * Lets the user add a new mute period or edit an existing one, then writes the result back into
 * the C100Params QTT string. That string holds segments joined by '|', each as
 * "start-end:weekhex", with start and end in minutes since midnight. A sticky EventMessage
 * supplies the params; event code 1 marks an edit and also supplies the holder of the segment
 * being edited. The time dialogs and day rows fill startTime, endTime and the checkbox tags.
 * Saving builds one segment, replaces the edited segment at its old index or appends a new one,
 * and calls updateSetting, finishing the screen on success. initDate reads eventCode and holder,
 * which only onEvent sets, so the sticky event must already have been delivered.
 */
package com.km.hm_cn_hm.acty;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.base.SettingViewHolder;
import com.km.hm_cn_hm.dialog.DialogUtils;
import com.km.hm_cn_hm.event.EventMessage;
import com.km.hm_cn_hm.javabean.C100Params;
import com.km.hm_cn_hm.util.StringUtils;
import com.km.hm_cn_hm.util.TimeUtils;
import com.lannotia.lannotia360.utils.ToastUtil;
import com.km.hm_cn_hm.view.MyTitleBar;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.LinkedList;

import org.greenrobot.eventbus.Subscribe;

@NBSInstrumented
public class AddNewPeriodActivity extends BaseActivity implements TraceFieldInterface {
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.text_start_time)
    TextView textStartTime;
    @BindView(R.id.text_end_time)
    TextView textEndTime;
    @BindView(R.id.checkBox1)
    CheckBox checkBox1;
    @BindView(R.id.checkBox2)
    CheckBox checkBox2;
    @BindView(R.id.checkBox3)
    CheckBox checkBox3;
    @BindView(R.id.checkBox4)
    CheckBox checkBox4;
    @BindView(R.id.checkBox5)
    CheckBox checkBox5;
    @BindView(R.id.checkBox6)
    CheckBox checkBox6;
    @BindView(R.id.checkBox7)
    CheckBox checkBox7;
    private StringBuilder builder;
    private C100Params c100Params;
    /**
     * 1 means an existing segment is being edited; any other value means a new one is being added.
     */
    private int eventCode;
    /**
     * QTT string as received in the event, kept unchanged; the add path appends to it and checks
     * its segment count.
     */
    private String c100Qtt;
    private String uploadQtt;
    /**
     * Minutes since midnight, set from the edited segment or from the time dialog, e.g. 08:00
     * gives 480; endTime works the same way.
     */
    private int startTime;
    private int endTime;
    /**
     * Raw segment being edited, e.g. "480-720:12F", used to find its position in the QTT string.
     */
    private String singleQtt;
    private SettingViewHolder holder;
    /**
     * In edit mode, every QTT segment except the one being edited, kept in their original order.
     */
    private LinkedList<String> linkedList;
    /**
     * Position the edited segment had in the QTT string, so the saved version goes back in the
     * same place.
     */
    private int insertIndex;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_add_mute_period;
    }

    @Override
    protected void initView() {
        // Registering here lets the sticky EventMessage be delivered to onEvent, which fills the
        // state that initDate and saving depend on.
        registerEventBus();
        // The title bar's function text is not in the @OnClick list, so it is wired by hand; its
        // id reaches the text_function case of onClick.
        TextView functionText = (TextView) titleBar.findViewById(R.id.text_function);
        functionText.setOnClickListener(this);
    }

    @Subscribe(sticky = true)
    public void onEvent(EventMessage event) {
        eventCode = event.getEventCode();
        if (eventCode == 1) {
            holder = (SettingViewHolder) event.getMessage2();
            singleQtt = holder.getSingleData();
        }
        // Both modes need the params, because saving always rewrites their whole QTT string.
        c100Params = (C100Params) event.getMessage();
        c100Qtt = c100Params.getQtt();
    }

    @Override
    public void initDate() {
        // Tags hold 0 or 1 per day and are read directly when the week bits are built; if a tag
        // were never set, the bit string would contain "null" and parsing it would fail.
        checkBox1.setTag(0);
        checkBox2.setTag(0);
        checkBox3.setTag(0);
        checkBox4.setTag(0);
        checkBox5.setTag(0);
        checkBox6.setTag(0);
        checkBox7.setTag(0);
        if (eventCode == 1) {
            initEditData();
        }
    }

    private void initEditData() {
        // Character 0 is skipped; characters 1 to 7 map to checkBox7 down to checkBox1, mirroring
        // the order used when the bits are rebuilt on save.
        String binaryWeek = holder.getBinaryWeek();  // 获取二进制星期的字符串
        if (binaryWeek.charAt(1) == '1') {
            checkBox7.setTag(1);
            checkBox7.setChecked(true);
        }
        if (binaryWeek.charAt(2) == '1') {
            checkBox6.setTag(1);
            checkBox6.setChecked(true);
        }
        if (binaryWeek.charAt(3) == '1') {
            checkBox5.setTag(1);
            checkBox5.setChecked(true);
        }
        if (binaryWeek.charAt(4) == '1') {
            checkBox4.setTag(1);
            checkBox4.setChecked(true);
        }
        if (binaryWeek.charAt(5) == '1') {
            checkBox3.setTag(1);
            checkBox3.setChecked(true);
        }
        if (binaryWeek.charAt(6) == '1') {
            checkBox2.setTag(1);
            checkBox2.setChecked(true);
        }
        if (binaryWeek.charAt(7) == '1') {
            checkBox1.setTag(1);
            checkBox1.setChecked(true);
        }
        String[] timeArray = holder.getText_time().split("-");  // for example: 08:00-12:00
        textStartTime.setText(timeArray[0]);
        textEndTime.setText(timeArray[1]);
        String[] timeArray2 = singleQtt.split("-");  // for example: 480-720:12F
        startTime = Integer.parseInt(timeArray2[0]);   // 480
        String[] timeArray3 = timeArray2[1].split(":"); // for example: 720:12F
        endTime = Integer.parseInt(timeArray3[0]);    // 720
        // Only the edit path fills this list, and only the edit path reads it.
        linkedList = new LinkedList<String>();
        String[] qttArray = c100Params.getQtt().split("\\|");
        for (int i = 0; i < qttArray.length; i++) {    // 保存上次QTT的数据到数组中，不包括本次操作时间段的数据
            // If several segments equal singleQtt, all of them are left out, and insertIndex ends
            // up at the last match.
            if (singleQtt.equals(qttArray[i])) {        // 本次操作的时间段数据
                insertIndex = i;
            } else {
                linkedList.add(qttArray[i]);
            }
        }
    }

    @OnClick({R.id.mute_end_time, R.id.mute_start_time, R.id.mute_sunday, R.id.mute_monday, R.id.mute_tuesday, R.id.mute_wednesday, R.id.mute_thursday, R.id.mute_friday, R.id.linear_saturday})
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Each day row flips its checkbox and copies the new state into the tag as 1 or 0, because
        // saving reads the tags, not the checked state.
        switch (v.getId()) {
            case R.id.mute_end_time:
                showChoiceTimeDialog(textEndTime);
                break;
            case R.id.mute_start_time:
                showChoiceTimeDialog(textStartTime);
                break;
            case R.id.mute_sunday:
                checkBox1.setChecked(!checkBox1.isChecked());
                checkBox1.setTag(checkBox1.isChecked() ? 1 : 0);
                break;
            case R.id.mute_monday:
                checkBox2.setChecked(!checkBox2.isChecked());
                checkBox2.setTag(checkBox2.isChecked() ? 1 : 0);
                break;
            case R.id.mute_tuesday:
                checkBox3.setChecked(!checkBox3.isChecked());
                checkBox3.setTag(checkBox3.isChecked() ? 1 : 0);
                break;
            case R.id.mute_wednesday:
                checkBox4.setChecked(!checkBox4.isChecked());
                checkBox4.setTag(checkBox4.isChecked() ? 1 : 0);
                break;
            case R.id.mute_thursday:
                checkBox5.setChecked(!checkBox5.isChecked());
                checkBox5.setTag(checkBox5.isChecked() ? 1 : 0);
                break;
            case R.id.mute_friday:
                checkBox6.setChecked(!checkBox6.isChecked());
                checkBox6.setTag(checkBox6.isChecked() ? 1 : 0);
                break;
            case R.id.linear_saturday:
                checkBox7.setChecked(!checkBox7.isChecked());
                checkBox7.setTag(checkBox7.isChecked() ? 1 : 0);
                break;
            case R.id.text_function:  // 保存勿扰时段
                // The limit applies only when adding; edits keep the count unchanged, because one
                // segment is replaced.
                if (eventCode != 1 && c100Qtt.split("\\|").length == 6) {  // 新增的时候，若勿扰时段的数量已达到六段不进行添加操作
                    ToastUtil.show(getString(R.string.no_more_add));
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // The text checks come before the time comparison because startTime and endTime
                // stay 0 until a time is picked in add mode.
                if (StringUtils.isEmpty((String) textStartTime.getText())) {
                    ToastUtil.show(getString(R.string.choose_start_time));
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                if (StringUtils.isEmpty((String) textEndTime.getText())) {
                    ToastUtil.show(getString(R.string.choose_end_time));
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // Equal start and end times pass this check; only a start later than the end is
                // rejected.
                if (startTime > endTime) {
                    ToastUtil.show(getString(R.string.time_error));
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // A leading "1" is followed by checkBox7 down to checkBox1, so checkBox1 is the
                // lowest bit. With only checkBox2 and checkBox6 ticked, this gives "10100010".
                String weekBits = "1" + checkBox7.getTag() + checkBox6.getTag() + checkBox5.getTag() + checkBox4.getTag() + checkBox3.getTag() + checkBox2.getTag() + checkBox1.getTag();
                // The leading 1 keeps the value between 0x80 and 0xFF, so the hex text is always
                // two lowercase digits, e.g. "10100010" is 162, which gives "a2".
                int weekByte = Integer.parseInt(weekBits, 2);
                String weekByteHex = Integer.toHexString(weekByte);
                // For example, 08:00 to 12:00 with that week gives "480-720:a2".
                String tempUploadQtt = startTime + "-" + endTime + ":" + weekByteHex;
                if (eventCode == 1) {
                    // Inserting at the old index rebuilds the full list in its original order,
                    // with the edited segment replaced.
                    linkedList.add(insertIndex, tempUploadQtt);
                    StringBuilder tempBuilder = new StringBuilder("");
                    for (int i = 0; i < linkedList.size(); i++) {
                        if (i == 0) {
                            tempBuilder.append(linkedList.get(i));    // 拼接成字符串 480-720:1F0|60-120:17
                        } else {
                            tempBuilder.append("|" + linkedList.get(i));    // 拼接成字符串 480-720:1F0|60-120:17
                        }
                    }
                    // Taking the inserted segment back out restores the list, so a second save tap
                    // inserts once again instead of adding a duplicate.
                    linkedList.remove(insertIndex);
                    c100Params.setQtt(tempBuilder.toString());
                    updateSetting(c100Params, new BaseActy.ResSuccessListener() {
                        @Override
                        public void onResSuccess() {
                            finish();
                        }
                    });
                } else {
                    // With no existing segments, the new one is sent alone, so the string never
                    // starts with '|'.
                    if (StringUtils.isEmpty(c100Qtt)) {
                        uploadQtt = tempUploadQtt;
                    } else {
                        uploadQtt = c100Qtt + "|" + tempUploadQtt;
                    }
                    c100Params.setQtt(uploadQtt);
                    // The screen closes only when the update reports success; otherwise the user
                    // stays here with the entered values.
                    updateSetting(c100Params, new BaseActy.ResSuccessListener() {
                        @Override
                        public void onResSuccess() {
                            finish();
                        }
                    });
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * The same dialog serves both fields; the id of the passed TextView decides whether startTime
     * or endTime is updated.
     */
    private void showChoiceTimeDialog(final TextView textView) {
        DialogUtils.getInstance().showChooseTimeDialog(this, new DialogUtils.ChoiceTimeClickListener() {
            private String showMinute;
            private String showHour;

            @Override
            public void onConfirmClick(int hour, int minute) {
                switch (textView.getId()) {
                    case R.id.text_start_time:
                        // Stored as minutes since midnight, e.g. 8:05 gives 8 * 60 + 5 = 485, the
                        // same unit that the QTT segments use.
                        startTime = hour * 60 + minute;
                        break;
                    case R.id.text_end_time:
                        endTime = hour * 60 + minute;
                        break;
                }
                // Hours and minutes below 10 go through TimeUtils.addZero, and larger values are
                // shown as they are, before being joined as "hour:minute".
                if (hour < 10) {
                    showHour = TimeUtils.addZero(hour);
                } else {
                    showHour = String.valueOf(hour);
                }
                if (minute < 10) {
                    showMinute = TimeUtils.addZero(minute);
                } else {
                    showMinute = String.valueOf(minute);
                }
                textView.setText(showHour + ":" + showMinute);
            }
        });
    }
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // Each lifecycle override reports the event to the NBS agent before calling the
        // superclass.
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
