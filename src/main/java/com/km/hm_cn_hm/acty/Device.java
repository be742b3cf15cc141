/*
 * Shows the watches in App.data through DeviceInfoAdapter; tapping a row opens DeviceEdit for that
 * watch, and a long press offers to dial its phone number. The adapter is given App.data, and
 * dosth, the callback for a successful App.RefreshDevice, only tells the adapter that the data
 * changed. Rows are looked up by position in App.data.
 */
package com.km.hm_cn_hm.acty;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.adapter.DeviceInfoAdapter;
import com.km.hm_cn_hm.application.App;
import com.km.hm_cn_hm.dialog.CallChooseDialog;
import com.km.hm_cn_hm.javabean.ImeiAccountData;

/**
 * 设备管理：账号绑定的手表，点一行进入手表，长按呼叫手表
 */
public class Device extends BaseActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
        App.RefreshDevice.Success {

    private DeviceInfoAdapter mAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_device;
    }

    @Override
    protected void initView() {
        ListView listView = (ListView) findViewById(R.id.device_list);
        listView.setEmptyView(findViewById(R.id.device_empty));
        // The adapter reads App.data, which is why the refresh callback only needs to notify it.
        mAdapter = new DeviceInfoAdapter(this, App.data);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
    }

    @Override
    protected void initDate() {
        new App.RefreshDevice(this, this);
    }

    @Override
    public void dosth() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ImeiAccountData.ListEntity device = App.data.get(position);
        // DeviceEdit takes the current watch from its static fields; BaseActy.updateSetting also
        // reads DeviceEdit.imei later.
        DeviceEdit.imei = device.getImei();
        DeviceEdit.type = device.getType();
        startActivity(new Intent(this, DeviceEdit.class));
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        final ImeiAccountData.ListEntity device = App.data.get(position);
        // The dialog shows the watch's imei, name and phone; only its confirm button dials.
        new CallChooseDialog(this, new CallChooseDialog.Onclick() {
            @Override
            public void sure() {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + device.getPhone())));
            }

            @Override
            public void cancel() {
            }
        }, getString(R.string.call_watch), device.getImei(), device.getName(), device.getPhone(),
                getString(R.string.call), getString(R.string.cancel_btn)).show();
        // Returning true consumes the long press so that the click listener does not also fire.
        return true;
    }
}
