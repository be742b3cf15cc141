/*
 * Feeds a list of location records to a ListView, one row per entry with its formatted time and
 * address. Rows reuse convertView and look up their three views on each call. setSelectItem stores
 * a position that counts one extra leading row, so adapter position p is highlighted when
 * selectItem equals p + 1. setSelectItem does not notify, so the caller must refresh the list
 * itself.
 */
package com.km.hm_cn_hm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.javabean.RegularLocationData;
import com.km.hm_cn_hm.util.Utility;
import com.km.hm_cn_hm.view.TypeTextView;

import java.util.List;

/**
 * 定位历史：每行时间和地址，选中的一行高亮（selectItem 是含表头的列表位置）
 */
public class RegularLocationAdapter extends BaseAdapter {
    private final LayoutInflater mInflater;
    private final List<RegularLocationData.ListEntity> regular;
    private final Context mContext;
    /**
     * -1, like 0, matches no row, because p + 1 is at least 1.
     */
    private int selectItem = -1;

    public RegularLocationAdapter(Context context, List<RegularLocationData.ListEntity> regular) {
        mInflater = LayoutInflater.from(context);
        this.regular = regular;
        mContext = context;
    }

    public int getCount() {
        return regular.size();
    }

    public Object getItem(int position) {
        return regular.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated against the parent but not attached, so the ListView adds it itself.
            convertView = mInflater.inflate(R.layout.item_location_record, parent, false);
        }
        RegularLocationData.ListEntity item = regular.get(position);
        TypeTextView time = (TypeTextView) convertView.findViewById(R.id.record_time);
        TypeTextView address = (TypeTextView) convertView.findViewById(R.id.record_address);
        ImageView icon = (ImageView) convertView.findViewById(R.id.record_iv);
        time.setText(Utility.LongtoString2(item.getLocDate()));
        address.setText(item.getAddress());
        // Example: selectItem 3 highlights adapter position 2.
        boolean selected = position + 1 == selectItem;
        icon.setImageResource(selected ? R.mipmap.position_circle_green_sel : R.mipmap.position_circle_green_normal);
        // Icon and time color are set on every call, so a reused row never keeps another row's
        // highlight.
        time.setTextColor(mContext.getResources().getColor(selected ? R.color.orange : R.color.black));
        return convertView;
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }
}
