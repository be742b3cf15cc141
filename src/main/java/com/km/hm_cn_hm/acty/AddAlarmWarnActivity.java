/*
 * Lets the user add or edit one alarm reminder in the device's ast setting string, then uploads
 * the changed C100Params through updateSetting and closes on success. A sticky EventMessage
 * supplies the params. When its code is 1, it also carries the SettingViewHolder of the entry
 * being edited, and initDate presets the day checkboxes and the time from it. Day clicks keep each
 * checkbox tag at 0 or 1, while the time dialog stores minutes within a half day in time and the
 * AM/PM bit in builder. The save click packs both into a "minutes:hex" entry and joins it into the
 * "|" list.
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
public class AddAlarmWarnActivity extends BaseActivity implements TraceFieldInterface {
    @BindView(R.id.text_time)
    TextView mTextTime;
    @BindView(R.id.qt_titleBar)
    MyTitleBar mTitleBar;
    /**
     * checkBox1 to checkBox7 stand for Sunday through Saturday, as onClick maps them; each tag
     * mirrors its checked state as 0 or 1 for building the week bits.
     */
    @BindView(R.id.checkbox_1)
    CheckBox checkBox1;
    @BindView(R.id.checkbox_2)
    CheckBox checkBox2;
    @BindView(R.id.checkbox_3)
    CheckBox checkBox3;
    @BindView(R.id.checkbox_4)
    CheckBox checkBox4;
    @BindView(R.id.checkbox_5)
    CheckBox checkBox5;
    @BindView(R.id.checkbox_6)
    CheckBox checkBox6;
    @BindView(R.id.checkbox_7)
    CheckBox checkBox7;

    /**
     * Alarm time in minutes within its half of the day (0 to 719 when set from the dialog); which
     * half is kept in the first char of builder.
     */
    private int time;
    private int eventCode;
    private C100Params c100Params;
    /**
     * Bit string for the week byte: index 0 is the AM/PM flag, and the save click appends the
     * seven day bits after it.
     */
    private StringBuilder builder;
    private String uploadAst;
    private String c100Ast;
    private SettingViewHolder holder;
    private String singleAst;
    /**
     * In edit mode, every ast entry except the one being edited, in order; insertIndex is where
     * the edited entry sat and where its replacement goes back.
     */
    private LinkedList<String>linkedList;
    private int insertIndex;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_add_new_alarm;
    }

    @Override
    protected void initView() {
        // Registering delivers the sticky EventMessage to onEvent, which fills eventCode, holder
        // and c100Params that initDate and onClick read.
        registerEventBus();
        TextView textSave = (TextView) mTitleBar.findViewById(R.id.text_function);
    }

    /**
     * Code 1 means editing an existing entry, with its holder in getMessage2; any other code adds
     * a new one, and both keep the current params and their ast.
     */
    @Subscribe(sticky = true)
    public void onEvent(EventMessage message) {
        eventCode = message.getEventCode();
        if (eventCode == 1) {
            holder = (SettingViewHolder) message.getMessage2();
            singleAst = holder.getSingleData();
        }
        c100Params = (C100Params) message.getMessage();
        c100Ast = c100Params.getAst();
    }

    @Override
    public void initDate() {
        builder = new StringBuilder();
        // Tags start at 0 so an unchecked day adds a 0 bit when the save click appends them.
        checkBox1.setTag(0);
        checkBox2.setTag(0);
        checkBox3.setTag(0);
        checkBox4.setTag(0);
        checkBox5.setTag(0);
        checkBox6.setTag(0);
        checkBox7.setTag(0);
        if (eventCode == 1) {// 编辑报警提醒
            initEditData();
        }
    }

    private void initEditData() {
        // binaryWeek is read as an 8-char bit string in the save format: char 0 is the AM/PM flag,
        // chars 1 to 7 are Saturday down to Sunday (checkBox7 to checkBox1).
        String binaryWeek = holder.getBinaryWeek();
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
        String text_time = holder.getText_time();
        mTextTime.setText(text_time);
        // Only the minutes before the colon are kept; the hex week part is rebuilt on save.
        time = Integer.parseInt(singleAst.split(":")[0]);
        // Seeds builder with the stored AM/PM flag, so saving without reopening the time dialog
        // keeps the same half of the day.
        if (binaryWeek.charAt(0) == '1') {
            builder.append(1);
        } else {
            builder.append(0);
        }
        linkedList = new LinkedList<>();
        String ast = c100Params.getAst();
        // Split on a literal pipe, since split takes a regex. Entries equal to singleAst are left
        // out; if several match, insertIndex ends on the last one, and if none match it stays 0.
        String[] split = ast.split("\\|");
        for (int i = 0; i < split.length; i++) {
            if(singleAst.equals(split[i])){
                insertIndex = i;
            }else{
                linkedList.add(split[i]);
            }
        }
    }

    @OnClick({R.id.linear_time, R.id.linear_saturday, R.id.linear_monday, R.id.linear_tuesday, R.id.linear_wednesday, R.id.linear_thursday,
            R.id.linear_friday, R.id.linear_sunday, R.id.text_function})
    @Override
    public void onClick(View view) {
        // Every exit path, including the early returns, calls onClickEventExit to pair with this
        // call.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        int tag;
        switch (view.getId()) {
            case R.id.linear_time:
                showChoiceTimeDialog(mTextTime);
                break;
            case R.id.linear_sunday:
                checkBox1.setChecked(!checkBox1.isChecked());
                tag = checkBox1.isChecked() ? 1 : 0;
                checkBox1.setTag(tag);
                break;
            case R.id.linear_monday:
                checkBox2.setChecked(!checkBox2.isChecked());
                tag = checkBox2.isChecked() ? 1 : 0;
                checkBox2.setTag(tag);
                break;
            case R.id.linear_tuesday:
                checkBox3.setChecked(!checkBox3.isChecked());
                tag = checkBox3.isChecked() ? 1 : 0;
                checkBox3.setTag(tag);
                break;
            case R.id.linear_wednesday:
                checkBox4.setChecked(!checkBox4.isChecked());
                tag = checkBox4.isChecked() ? 1 : 0;
                checkBox4.setTag(tag);
                break;
            case R.id.linear_thursday:
                checkBox5.setChecked(!checkBox5.isChecked());
                tag = checkBox5.isChecked() ? 1 : 0;
                checkBox5.setTag(tag);
                break;
            case R.id.linear_friday:
                checkBox6.setChecked(!checkBox6.isChecked());
                tag = checkBox6.isChecked() ? 1 : 0;
                checkBox6.setTag(tag);
                break;
            case R.id.linear_saturday:
                checkBox7.setChecked(!checkBox7.isChecked());
                tag = checkBox7.isChecked() ? 1 : 0;
                checkBox7.setTag(tag);
                break;
            case R.id.text_function://响应标题右侧功能点击事件
                String ast = c100Ast;
                String time_ = (String) mTextTime.getText();
                if (StringUtils.isEmpty(time_)) {
                    ToastUtil.show(getString(R.string.choose_start_time));
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // Saving needs a chosen time and at least one checked day.
                if(!checkBox1.isChecked() && !checkBox2.isChecked() && !checkBox3.isChecked() && !checkBox4.isChecked()
                        && !checkBox5.isChecked() && !checkBox6.isChecked() && !checkBox7.isChecked()){
                    ToastUtil.show(getString(R.string.week_error));
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // Drops earlier day bits but keeps the AM/PM flag at index 0; the empty-time check
                // above means initEditData or the time dialog has already set that flag.
                builder.setLength(1);
                // Example: PM with Monday and Wednesday checked gives "1" + "0001010" =
                // "10001010", which is 138 or hex "8a"; with time 150 (14:30) the entry is
                // "150:8a". AM with only Sunday gives "1", with no leading zeros.
                builder.append(checkBox7.getTag()).append(checkBox6.getTag()).append(checkBox5.getTag()).append(checkBox4.getTag())
                        .append(checkBox3.getTag()).append(checkBox2.getTag()).append(checkBox1.getTag());
                int weekByte = Integer.parseInt(builder.toString(), 2);
                String hexString = Integer.toHexString(weekByte);
                String fenceInfo = time + ":" + hexString;
                if (eventCode == 1) {
                    // The new entry goes back at the edited entry's position and the list is
                    // joined with "|". It is then removed again, so linkedList still holds only
                    // the other entries if save is pressed again.
                    linkedList.add(insertIndex,fenceInfo);
                    StringBuilder stringBuilder = new StringBuilder("");
                    for (int i = 0; i < linkedList.size(); i++) {
                        if(i == 0){
                            stringBuilder.append(linkedList.get(i));
                        }else{
                            stringBuilder.append("|"+linkedList.get(i));
                        }
                    }
                    linkedList.remove(insertIndex);
                    c100Params.setAst(stringBuilder.toString());
                    updateSetting(c100Params, new ResSuccessListener() {
                        @Override
                        public void onResSuccess() {
                            finish();
                        }
                    });
                    // Edit mode ends here; the appending below only runs when adding.
                    break;
                }
                // An empty ast takes the entry alone, so the string never starts with a separator.
                if (StringUtils.isEmpty(ast)) {
                    uploadAst = fenceInfo;
                } else {
                    uploadAst = ast + "|" + fenceInfo;
                }
                c100Params.setAst(uploadAst);
                updateSetting(c100Params, new ResSuccessListener() {
                    @Override
                    public void onResSuccess() {
                        finish();
                    }
                });
                break;
            default:
        }
        NBSEventTraceEngine.onClickEventExit();

    }

    /**
     * 时间弹窗
     */
    private void showChoiceTimeDialog(final TextView textView) {
        DialogUtils.getInstance().showChooseTimeDialog(this, new DialogUtils.ChoiceTimeClickListener() {

            private String showHour;
            private String showMinute;
            @Override
            public void onConfirmClick(int hour, int minute) {
                time = hour*60 +minute;
                if (hour < 10) {
                    showHour = TimeUtils.addZero(hour);
                } else {
                    showHour = String.valueOf(hour);
                }
                // 上下午标志位只保留一位
                builder.setLength(0);
                // Hours 0 to 11 are AM with flag 0; hours 12 to 23 are stored as minutes after
                // noon with flag 1, so 14:30 gives time 150, while the text keeps the 24-hour
                // value.
                if (hour < 12) {
                    time = hour*60 +minute;
                    builder.append(0);//0表示上午
                }else{
                    time = (hour-12)*60 +minute;
                    builder.append(1);//1表示下午
                }
                if (minute < 10) {
                    showMinute = TimeUtils.addZero(minute);
                } else {
                    showMinute = String.valueOf(minute);
                }
                textView.setText(showHour+":"+showMinute);
            }
        });
    }

    /**
     * Each lifecycle override reports the class name to the NBS trace engine or state monitor
     * before calling super.
     */
    @Override
    public void onPostCreate(Bundle bundle) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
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
