/*
 * Caches a row's child views by id, so a view once found is returned from the SparseArray instead
 * of searching the row again.
 */
package com.km.hm_cn_hm.base;

import android.util.SparseArray;
import android.view.View;

/**
 * 列表行的 View 缓存
 */
public class BaseViewHolder {

    private final View mConvertView;
    private final SparseArray<View> mViews = new SparseArray<>();

    /**
     * Package-private, so holders are created only within com.km.hm_cn_hm.base, as BaseListAdapter
     * does.
     */
    BaseViewHolder(View convertView) {
        mConvertView = convertView;
    }

    public View getView(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = mConvertView.findViewById(id);
            mViews.put(id, view);
        }
        return view;
    }
}
