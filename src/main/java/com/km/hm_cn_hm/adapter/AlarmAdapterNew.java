/*
 * Fills one alarm row for BaseListAdapter, which supplies the holder, the AlarmInfo item and its
 * position. The type code picks what the time and info fields show, and attribute1 becomes the
 * content text.
 */
package com.km.hm_cn_hm.adapter;

import android.content.Context;
import android.view.View;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.base.BaseListAdapter;
import com.km.hm_cn_hm.base.BaseViewHolder;
import com.km.hm_cn_hm.model.AlarmInfo;
import com.km.hm_cn_hm.util.Utility;
import com.km.hm_cn_hm.view.SwitchView;
import com.km.hm_cn_hm.view.TypeTextView;

import java.util.List;

public class AlarmAdapterNew extends BaseListAdapter<AlarmInfo> {

    public AlarmAdapterNew(Context context, List<AlarmInfo> data, int layoutId) {
        super(context, data, layoutId);
    }
    @Override
    public void refreshView(BaseViewHolder holder, AlarmInfo alarmInfo, int position) {

        TypeTextView time = (TypeTextView) holder.getView(R.id.time);
        TypeTextView info = (TypeTextView) holder.getView(R.id.info);
        TypeTextView contentView = (TypeTextView) holder.getView(R.id.content);
        SwitchView switchView = (SwitchView) holder.getView(R.id.switchView);
        // Hidden on every bind, so rows from this adapter never offer a toggle.
        switchView.setVisibility(View.GONE);

        // "00" shows year/month/day before hour:minute with the once label. "01" shows hour:minute
        // with the everyday label. "02" shows hour:minute and passes the seven T hex strings,
        // joined in order, to Utility.timeToString. Any other code leaves both fields as the
        // holder last showed them.
        if (alarmInfo.getSType().equals("00")) {
            time.setText(alarmInfo.getSYear() + "/" + alarmInfo.getSMon() + "/" + alarmInfo.getSDay() + " " + alarmInfo.getSHour()
                    + ":" + alarmInfo.getSMin());
            info.setText(context.getString(R.string.once));
        } else if (alarmInfo.getSType().equals("01")) {
            time.setText(alarmInfo.getSHour() + ":" + alarmInfo.getSMin());
            info.setText(context.getString(R.string.everyday));
        } else if (alarmInfo.getSType().equals("02")) {
            time.setText(alarmInfo.getSHour() + ":" + alarmInfo.getSMin());
            info.setText(Utility.timeToString(context, alarmInfo.getT1Hex() + alarmInfo.getT2Hex() + alarmInfo.getT3Hex() + alarmInfo.getT4Hex() + alarmInfo.getT5Hex() + alarmInfo.getT6Hex() + alarmInfo.getT7Hex()));
        }

        // "" plus a null attribute1 gives the text "null" rather than an exception.
        contentView.setText("" + alarmInfo.getAttribute1());
    }

}
