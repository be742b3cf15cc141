/*
 * Supplies rows of AlarmData.ListBean alarms to a list view, reusing inflated rows through a
 * ViewHolder kept in each view's tag. Each row shows a time, a repeat label chosen by the alarm's
 * type code, and attribute1 as its content. The row layout's switch is hidden, so these rows
 * cannot be toggled.
 */
package com.km.hm_cn_hm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.acty.BaseActy;
import com.km.hm_cn_hm.javabean.AlarmData;
import com.km.hm_cn_hm.util.Utility;
import com.km.hm_cn_hm.view.TypeTextView;

import java.util.ArrayList;
import java.util.List;

public class AlarmAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private List<AlarmData.ListBean> list = new ArrayList<AlarmData.ListBean>();

	/**
	 * The constructor casts the given context to BaseActy, so this adapter has to be built from a
	 * BaseActy.
	 */
	private BaseActy ctx = null;

	public AlarmAdapter(Context context, List<AlarmData.ListBean> list) {
		this.mInflater = LayoutInflater.from(context);
		this.list = list;
		this.ctx = (BaseActy) context;
	}

	/**
	 * Only swaps the reference; the rows change the next time the list view calls getCount and
	 * getView.
	 */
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
		AlarmData.ListBean alarm = list.get(position);
		final ViewHolder holder;
		if (view == null) {
			// New rows are inflated without a parent, and their views are looked up once; recycled
			// rows reuse the holder from the tag.
			view = mInflater.inflate(R.layout.item_alarm_custum, null);
			holder = new ViewHolder();
			view.findViewById(R.id.switchView).setVisibility(View.GONE);

			holder.time = (TypeTextView) view.findViewById(R.id.time);
			holder.info = (TypeTextView) view.findViewById(R.id.info);
			holder.contentView = (TypeTextView) view.findViewById(R.id.content);

			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		// Fields are joined as stored, without padding: hour "7" and minute "5" give "7:5". Type
		// "00" adds the date in front, "01" shows the time only, and "02" joins the seven T hex
		// strings in order for Utility.timeToString. Any other code leaves the recycled row's old
		// text in place.
		if (alarm.getSType().equals("00")) {
			holder.time.setText(alarm.getSYear() + "/" + alarm.getSMon() + "/" + alarm.getSDay() + " " + alarm.getSHour()
					+ ":" + alarm.getSMin());
			holder.info.setText(ctx.getString(R.string.once));
		} else if (alarm.getSType().equals("01")) {
			holder.time.setText(alarm.getSHour() + ":" + alarm.getSMin());
			holder.info.setText(ctx.getString(R.string.everyday));
		} else if (alarm.getSType().equals("02")) {
			holder.time.setText(alarm.getSHour() + ":" + alarm.getSMin());
			holder.info.setText(Utility.timeToString(ctx, alarm.getT1Hex() + alarm.getT2Hex() + alarm.getT3Hex() + alarm.getT4Hex() + alarm.getT5Hex() + alarm.getT6Hex() + alarm.getT7Hex()));
		}

		// Prefixing "" turns a null attribute1 into the text "null" instead of throwing.
		holder.contentView.setText("" + alarm.getAttribute1());


		return view;
	}

	public class ViewHolder {
		TypeTextView time;
		TypeTextView info;
		TypeTextView contentView;
	}

}
