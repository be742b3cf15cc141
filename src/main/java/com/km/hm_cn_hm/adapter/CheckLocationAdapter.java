/*
 * Lists check-in and check-out time pairs, one row per entry, and lets the hosting screen mark one
 * row and one side of it as selected. The two time areas of each row use this adapter as their
 * click listener and carry the row position as a tag, so the Callback receives the clicked view
 * and can read both its id and its position. The host then records the choice with setSelectItem
 * and setSelectId and refreshes the list. getView then draws the chosen side with the selected
 * icon and orange text, and every other row in the normal style.
 */
package com.km.hm_cn_hm.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.javabean.CheckLocationData;
import com.km.hm_cn_hm.util.Utility;
import com.km.hm_cn_hm.view.TypeTextView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class CheckLocationAdapter extends BaseAdapter implements View.OnClickListener {
    private LayoutInflater mInflater;
    private List<CheckLocationData.ListEntity> check;
    private Callback mCallback;
    private Context mContext;
    /**
     * Both selection fields start at -1, which matches no row, so nothing is highlighted until the
     * host sets them.
     */
    private int selectId = -1;
    private int selectItem = -1;

    public CheckLocationAdapter(Context context, List<CheckLocationData.ListEntity> check, Callback callback) {
        mInflater = LayoutInflater.from(context);
        this.check = check;
        mCallback = callback;
        mContext = context;
    }

    public int getCount() {
        return check.size();
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_location_check,
                    null);
            holder = new ViewHolder();
            holder.in_timeTV = (TypeTextView)convertView.findViewById(R.id.in_time);
            holder.out_timeTV = (TypeTextView)convertView.findViewById(R.id.out_time);
            holder.in_timeIV = (ImageView)convertView.findViewById(R.id.in_iv);
            holder.out_timeIV = (ImageView)convertView.findViewById(R.id.out_iv);
            holder.in_timeLL = (LinearLayout)convertView.findViewById(R.id.in_ll);
            holder. out_timeLL = (LinearLayout)convertView.findViewById(R.id.out_ll);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The texts are cleared first so that a recycled row does not keep the previous entry's
        // times when the conversion below throws.
        holder.in_timeTV.setText("");
        holder.out_timeTV.setText("");
        // A failure in LongtoString2 is only logged. The row then keeps whatever was set before
        // the failure, for example only the check-in time.
        try{
          holder.in_timeTV.setText(Utility.LongtoString2(check.get(position).getCheckInDate()));
            // An entry with an empty or null check-out date shows the location_checked_none string
            // instead of a time.
            if (!TextUtils.isEmpty(check.get(position).getCheckOutDate())){
             holder.out_timeTV.setText(Utility.LongtoString2(check.get(position).getCheckOutDate()));
            }else{
             holder.out_timeTV.setText(mContext.getResources().getString(R.string.location_checked_none));
            }
        }catch (Exception e)
        {e.printStackTrace();}
        // Listeners and tags are set again on every bind because a recycled view can move to
        // another position.
        holder.in_timeLL.setOnClickListener(this);
        holder.out_timeLL.setOnClickListener(this);
        holder.in_timeLL.setTag(position);
        holder.out_timeLL.setTag(position);
        // selectId: 1 = check-in highlighted, 2 = check-out highlighted
        if (position == selectItem)
        {
            if (selectId==1)
            {
                holder.in_timeIV.setImageResource(R.mipmap.position_circle_green_sel);
                holder.out_timeIV.setImageResource(R.mipmap.position_circle_orange_normal);
                holder.in_timeTV.setTextColor(mContext.getResources().getColor(R.color.orange));
                holder.out_timeTV.setTextColor(mContext.getResources().getColor(R.color.black));
            }else if (selectId==2){
                holder.in_timeIV.setImageResource(R.mipmap.position_circle_green_normal);
                holder.out_timeIV.setImageResource(R.mipmap.position_circle_orange_sel);
                holder.out_timeTV.setTextColor(mContext.getResources().getColor(R.color.orange));
                holder.in_timeTV.setTextColor(mContext.getResources().getColor(R.color.black));
            }
        }else{
            holder.in_timeIV.setImageResource(R.mipmap.position_circle_green_normal);
            holder.out_timeIV.setImageResource(R.mipmap.position_circle_orange_normal);
            holder.in_timeTV.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.out_timeTV.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        return convertView;
    }

    class ViewHolder{
       TypeTextView in_timeTV;
       TypeTextView out_timeTV;
       ImageView in_timeIV;
       ImageView out_timeIV;
       LinearLayout in_timeLL;
       LinearLayout out_timeLL;
    }

    public interface Callback {
        public void click(View v);
    }

    @Override
    public void onClick(View view) {
        // The trace engine's enter and exit calls bracket the callback. The callback passed to the
        // constructor must not be null.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        mCallback.click(view);
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Takes a zero-based row; the list has to be redrawn for the highlight to move.
     */
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    public void setSelectId(int selectId) {
        this.selectId = selectId;
    }
}
