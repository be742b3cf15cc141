/*
 * Base for the watch fragments. It creates a WaitDialog with the loading text once the activity
 * exists and gives subclasses an empty click handler to override.
 */
package com.km.hm_cn_hm.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.dialog.WaitDialog;

/**
 * 手表模块的 Fragment 基类：等待框
 */
public class BaseFragment extends Fragment implements View.OnClickListener {

    /**
     * Null until onActivityCreated runs, so subclasses must not use it earlier.
     */
    public WaitDialog dlg;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dlg = new WaitDialog(getActivity(), getString(R.string.loading), "", "");
    }

    @Override
    public void onClick(View v) {
    }
}
