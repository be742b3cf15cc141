/*
 * Lists alarms with an on/off switch on each row, reusing rows through a ViewHolder kept in the
 * view tag. Each bind sets the switch from isvalid and fills the time, info and content fields. It
 * also installs a listener that sends the new state through App.listUpdateAlarm with this adapter,
 * the alarm and a 1-based row number. Without a network connection, the switch is flipped back at
 * once so it matches the alarm's stored state.
 */
package com.km.hm_cn_hm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.acty.BaseActy;
import com.km.hm_cn_hm.application.App;
import com.km.hm_cn_hm.javabean.AlarmData;
import com.km.hm_cn_hm.util.Utility;
import com.km.hm_cn_hm.view.SwitchView;
import com.km.hm_cn_hm.view.TypeTextView;

import java.util.ArrayList;
import java.util.List;

public class AlarmCustumAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private List<AlarmData.ListBean> list = new ArrayList<AlarmData.ListBean>();

	/**
	 * Cast from the constructor's context, which therefore has to be a BaseActy.
	 */
	private BaseActy ctx = null;

	public AlarmCustumAdapter(Context context, List<AlarmData.ListBean> list) {
		this.mInflater = LayoutInflater.from(context);
		this.list = list;
		this.ctx = (BaseActy) context;
	}

	public void setList(List<AlarmData.ListBean> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int pos) {
		return pos;
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int pos, View v, ViewGroup parent) {
		final int position = pos;
		View view = v;
		final AlarmData.ListBean alarm = list.get(position);
		final ViewHolder holder;
		if (view == null) {
			view = mInflater.inflate(R.layout.item_alarm_custum, null);
			holder = new ViewHolder();
			holder.switchView = (SwitchView) view.findViewById(R.id.switchView);

			holder.time = (TypeTextView) view.findViewById(R.id.time);
			holder.info = (TypeTextView) view.findViewById(R.id.info);
			holder.contentView = (TypeTextView) view.findViewById(R.id.content);

			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		// Only the exact string "Y" shows the switch as on; any other value shows it as off.
		holder.switchView.setOpened(alarm.getIsvalid().equals("Y"));

		// The repeat text comes from Utility.ToInfoTime2 with 0 as its last argument.
		holder.info.setText(Utility.ToInfoTime2(ctx, alarm, 0));
		// Joined without padding, so hour "7" and minute "5" give "7:5".
		holder.time.setText(alarm.getSHour() + ":" + alarm.getSMin());

		holder.contentView.setText("" + alarm.getAttribute1());


		// A final copy of the holder so the anonymous listener below can reach this row's switch.
		final ViewHolder holder1 = holder;
		// Set again on every bind, so the listener captures the alarm and position this row shows
		// now.
		holder.switchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
			@Override
			public void toggleToOn(View view) {
				// position + 1 makes the row number 1-based, so the first row sends 1; 4 is passed
				// exactly as written. The update call is made before the network check, and that
				// check only decides whether to undo the switch.
				App.listUpdateAlarm(ctx, AlarmCustumAdapter.this, alarm, position + 1, 4, true);
				if (!Utility.isNet(view.getContext())) {
					holder1.switchView.setOpened(false);
				}
			}

			@Override
			public void toggleToOff(View view) {
				// Mirror of toggleToOn: sends false, and without a network sets the switch back to
				// on.
				App.listUpdateAlarm(ctx, AlarmCustumAdapter.this, alarm, position + 1, 4, false);
				if (!Utility.isNet(view.getContext())) {
					holder1.switchView.setOpened(true);
				}
			}
		});


		return view;
	}

	public class ViewHolder {
		TypeTextView info;
		SwitchView switchView;
		TypeTextView contentView;
		TypeTextView time;
	}

}
