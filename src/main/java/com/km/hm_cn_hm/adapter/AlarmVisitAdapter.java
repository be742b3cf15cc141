/*
 * Fills a ListView with alarm rows, each showing an on/off switch, a start time and a description
 * line built by Utility. The list reference is held as given and can be swapped with setList.
 * getView binds one bean per row through a ViewHolder kept in the view's tag. Toggling a switch
 * hands the bean and its one-based row number to App.listUpdateAlarm, and the switch is flipped
 * back right away when Utility reports no network.
 */
package com.km.hm_cn_hm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.acty.BaseActy;
import com.km.hm_cn_hm.acty.DeviceEdit;
import com.km.hm_cn_hm.application.App;
import com.km.hm_cn_hm.javabean.AlarmData;
import com.km.hm_cn_hm.util.Utility;
import com.km.hm_cn_hm.view.SwitchView;
import com.km.hm_cn_hm.view.TypeTextView;

import java.util.ArrayList;
import java.util.List;

public class AlarmVisitAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<AlarmData.ListBean> list = new ArrayList<>();
    private BaseActy ctx;
    /**
     * The context must be a BaseActy, because the cast below throws ClassCastException for any
     * other type. The passed list replaces the default empty one, so a null list makes getCount
     * fail.
     */
    public AlarmVisitAdapter(Context context, List<AlarmData.ListBean> list) {
        mInflater = LayoutInflater.from(context);
        this.list = list;
        ctx = (BaseActy)context;
    }

    /**
     * Only swaps the reference; rows redraw after the caller invokes notifyDataSetChanged.
     */
    public void setList(List<AlarmData.ListBean> list) {
        this.list = list;
    }

    public int getCount() {
        return list.size();
    }

    /**
     * Returns the boxed position, the same value as getItemId, not the bean.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final AlarmData.ListBean alarm = list.get(position);
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_alarm_visit,
                    null);
            holder = new ViewHolder();
            holder.switchView = (SwitchView) convertView.findViewById(R.id.switchView);
            holder.time = (TypeTextView) convertView.findViewById(R.id.time);
            holder. info = (TypeTextView) convertView.findViewById(R.id.info);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
       // The switch shows on only for the exact string "Y"; any other value, including "y", shows
       // it off.
       holder.switchView.setOpened(alarm.getIsvalid().equals("Y") ? true : false);
       // The description format depends on the static DeviceEdit.type at bind time: 85 selects
       // ToInfoTime2 with a trailing 0 argument, and any other type selects ToInfoTime1.
       holder. info.setText(DeviceEdit.type == 85?Utility.ToInfoTime2(ctx,alarm,0):Utility.ToInfoTime1(ctx,alarm));
       // Hour and minute are concatenated as stored, with no padding added here; "08" and "30"
       // give "08:30".
       holder.time.setText(alarm.getSHour() + ":" + alarm.getSMin());

        // Final copy so the anonymous listener can reach this row's holder.
        final ViewHolder holder1 = holder;
        holder.switchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(View view) {
                // position+1 passes a one-based index, so the third row sends 3. The update call
                // runs first, and the network check afterwards only resets the displayed switch.
                App.listUpdateAlarm(ctx,AlarmVisitAdapter.this,alarm,position+1,2,true);
                // without network the switch goes back to its previous state
                if (!Utility.isNet(view.getContext())) {
                    holder1.switchView.setOpened(false);
                }
            }
            @Override
            public void toggleToOff(View view) {
                App.listUpdateAlarm(ctx,AlarmVisitAdapter.this,alarm,position+1,2,false);
                if (!Utility.isNet(view.getContext())) {
                    holder1.switchView.setOpened(true);
                }
            }
        });

        return convertView;
    }

    public class ViewHolder {
       SwitchView switchView;
       TypeTextView time;
       TypeTextView info;
    }
}
