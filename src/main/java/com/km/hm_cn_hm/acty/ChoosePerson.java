/*
 * Lists the watches in App.data as rows showing a name and an imei, and opens the health screen
 * for the tapped one. initView fills the rows from the cached data right away, then initDate
 * starts App.RefreshDevice, whose success callback dosth rebuilds the rows. Row positions line up
 * with App.data indices, and onItemClick depends on that.
 */
package com.km.hm_cn_hm.acty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.application.App;
import com.km.hm_cn_hm.javabean.ImeiAccountData;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择查看谁的健康数据：账号绑定的手表（佩戴人），点一行打开这块手表的健康数据（Health）
 */
public class ChoosePerson extends BaseActivity implements AdapterView.OnItemClickListener, App.RefreshDevice.Success {

    /** 所选手表的型号（20 可以立即测心率） */
    public static int type;

    private final List<String> mPersons = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    /** 打开一块手表的健康数据 */
    public static void open(Context context, String imei, int type) {
        // Health reads its imei and type from static fields, so they are set before the activity
        // starts.
        ChoosePerson.type = type;
        Health.imei = imei;
        Health.type = type;
        context.startActivity(new Intent(context, Health.class));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_choose_person;
    }

    @Override
    protected void initView() {
        ListView list = (ListView) findViewById(R.id.person_list);
        list.setEmptyView(findViewById(R.id.person_empty));
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mPersons);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(this);
        dosth();
    }

    @Override
    protected void initDate() {
        new App.RefreshDevice(this, this);
    }

    @Override
    public void dosth() {
        // The list is rebuilt from scratch, so a refresh never duplicates rows.
        mPersons.clear();
        for (ImeiAccountData.ListEntity device : App.data) {
            mPersons.add(getString(R.string.hm_health_person, device.getName(), device.getImei()));
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes App.data directly, which is correct only while the rows were built
        // from the current App.data.
        ImeiAccountData.ListEntity device = App.data.get(position);
        open(this, device.getImei(), device.getType());
    }
}
