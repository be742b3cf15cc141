/*
 * Lists fall-event times, one row per entry, and highlights a single row that the host chooses
 * through setSelectItem. Each bind converts the entry's date with Utility.LongtoString2 and then
 * picks either the selected or the normal circle icon and text colour.
 */
package com.km.hm_cn_hm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.javabean.FallLocationData;
import com.km.hm_cn_hm.util.Utility;
import com.km.hm_cn_hm.view.TypeTextView;

import java.util.List;

public class FallLocationAdapter extends BaseAdapter  {
    private LayoutInflater mInflater;
    private List<FallLocationData.ListEntity> fall;
    private Context mContext;
    /**
     * One-based number of the row to highlight; -1, and also 0, match no row.
     */
    private int selectItem = -1;

    public FallLocationAdapter(Context context, List<FallLocationData.ListEntity> fall) {
        mInflater = LayoutInflater.from(context);
        this.fall = fall;
        mContext = context;
    }

    public int getCount() {
        return fall.size();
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
            convertView = mInflater.inflate(R.layout.item_location_fall,
                    null);
            holder = new ViewHolder();
            holder.timeTV = (TypeTextView)convertView.findViewById(R.id.time_tv);
            holder.timeIV = (ImageView)convertView.findViewById(R.id.time_iv);
            holder.timeLL = (LinearLayout)convertView.findViewById(R.id.time_ll);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // If the conversion throws, the exception is only logged and the text view keeps its
        // earlier content.
        try{
            holder.timeTV.setText(Utility.LongtoString2(fall.get(position).getEmgDate()));
        }catch (Exception e)
        {e.printStackTrace();}
        // The selection is compared with position+1, so setSelectItem(1) highlights the first row
        // and setSelectItem(3) highlights the third.
        if (position+1 == selectItem)
        {
            holder.timeIV.setImageResource(R.mipmap.position_circle_orange_sel);
            holder.timeTV.setTextColor(mContext.getResources().getColor(R.color.orange));
        }else{
            holder.timeIV.setImageResource(R.mipmap.position_circle_orange_normal);
            holder.timeTV.setTextColor(mContext.getResources().getColor(R.color.black));
        }


        return convertView;
    }

    class ViewHolder{
       TypeTextView timeTV;
       ImageView timeIV;
       LinearLayout timeLL;
    }

    /**
     * Takes a one-based row number; the list must be redrawn for the highlight to move.
     */
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }
}
