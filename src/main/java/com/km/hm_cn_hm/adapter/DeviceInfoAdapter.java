/*
 * Shows one row per account entry with a name, a phone number, a binding status label and a watch
 * icon. The icon colour comes from a per-IMEI setting in App.sharedUtility. Rows are bound through
 * a ViewHolder kept in the view's tag, and setList swaps the backing list without refreshing the
 * view.
 */
package com.km.hm_cn_hm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.application.App;
import com.km.hm_cn_hm.javabean.ImeiAccountData;
import com.km.hm_cn_hm.view.TypeTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 设备信息适配器.
 */
public class DeviceInfoAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<ImeiAccountData.ListEntity> list = new ArrayList<>();
    /**
     * This value is read once, when the adapter is constructed.
     */
    private String account = App.sharedUtility.getAccount();
    private Context ctx;
    /**
     * The given list replaces the default empty one, so it must not be null.
     */
    public DeviceInfoAdapter(Context context, List<ImeiAccountData.ListEntity> list) {
        mInflater = LayoutInflater.from(context);
        this.list = list;
        ctx = context;
    }

    /**
     * Rows change only after the caller invokes notifyDataSetChanged.
     */
    public void setList(List<ImeiAccountData.ListEntity> list) {
        this.list = list;
    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final ImeiAccountData.ListEntity alarm = list.get(position);
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_callinfo,
                            null);
            holder = new ViewHolder();
            holder.headIV = (ImageView) convertView.findViewById(R.id.head);
            holder.watchIV = (ImageView)convertView.findViewById(R.id.device);
            holder.nameTV = (TypeTextView) convertView.findViewById(R.id.name);
            holder.numberTV = (TypeTextView) convertView.findViewById(R.id.phone);
            holder.imeiSwitchTV = (TypeTextView) convertView.findViewById(R.id.device_use_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.nameTV.setText(alarm.getName());
        holder.numberTV.setText(alarm.getPhone());
        // getMyWear values 0 and 1 select the two fixed status labels. Any other value leaves the
        // label as the recycled view had it.
        switch (alarm.getMyWear())
        {
            case 0:holder.imeiSwitchTV.setText("未绑定");break;
            case 1:holder.imeiSwitchTV.setText("已绑定");break;
            default:break;
        }
        // The colour code is looked up by IMEI on every bind: 0 gives the red button image, 1 gray
        // and 2 yellow. Any other code leaves the previous image.
        switch (App.sharedUtility.getColor(alarm.getImei()))
        {
            case 0: holder.watchIV.setImageResource(R.mipmap.set_button_red);break;
            case 1: holder.watchIV.setImageResource(R.mipmap.set_button_gray);break;
            case 2: holder.watchIV.setImageResource(R.mipmap.set_button_yellow);break;
            default:break;
        }
        return convertView;
    }

    public class ViewHolder {
          ImageView headIV;
          ImageView watchIV;
          TypeTextView nameTV;
          TypeTextView numberTV;
          TypeTextView  imeiSwitchTV;
    }
}
