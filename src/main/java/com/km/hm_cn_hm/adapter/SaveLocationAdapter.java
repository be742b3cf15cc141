/*
 * Fills one list row per SOS record with the alert time, formatted by Utility.LongtoString2, and
 * the address. setSelectItem stores a marker, and the row at position + 1 == selectItem gets the
 * selected icon and orange time text. Every other row gets the normal icon and black text.
 */
package com.km.hm_cn_hm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.javabean.SaveLocationData;
import com.km.hm_cn_hm.util.Utility;
import com.km.hm_cn_hm.view.TypeTextView;

import java.util.List;

/**
 * SOS 求救记录：每行求救时间和地址，选中的一行高亮（selectItem 是含表头的列表位置）
 */
public class SaveLocationAdapter extends BaseAdapter {
    private final LayoutInflater mInflater;
    private final List<SaveLocationData.ListEntity> save;
    private final Context mContext;
    /**
     * -1 never matches, since position + 1 is always at least 1. No row is highlighted until
     * setSelectItem is called.
     */
    private int selectItem = -1;

    public SaveLocationAdapter(Context context, List<SaveLocationData.ListEntity> save) {
        mInflater = LayoutInflater.from(context);
        this.save = save;
        mContext = context;
    }

    public int getCount() {
        return save.size();
    }

    public Object getItem(int position) {
        return save.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Recycled rows have no holder, so the three views are looked up on every call. Icon and
     * colour are set in both branches so a reused, formerly highlighted row does not stay orange.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_location_record, parent, false);
        }
        SaveLocationData.ListEntity item = save.get(position);
        TypeTextView time = (TypeTextView) convertView.findViewById(R.id.record_time);
        TypeTextView address = (TypeTextView) convertView.findViewById(R.id.record_address);
        ImageView icon = (ImageView) convertView.findViewById(R.id.record_iv);
        time.setText(Utility.LongtoString2(item.getEmgDate()));
        address.setText(item.getAddress());
        // Example: setSelectItem(3) highlights adapter row 2, the third record.
        boolean selected = position + 1 == selectItem;
        icon.setImageResource(selected ? R.mipmap.position_circle_orange_sel : R.mipmap.position_circle_orange_normal);
        time.setTextColor(mContext.getResources().getColor(selected ? R.color.orange : R.color.black));
        return convertView;
    }

    /**
     * Only stores the value. Rows already drawn change only when getView runs for them again.
     */
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }
}
