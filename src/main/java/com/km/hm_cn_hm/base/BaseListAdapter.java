/*
 * Base adapter for lists whose rows all share one layout. getView inflates the layout only when no
 * view is recycled and attaches a BaseViewHolder as its tag. It then calls the subclass's
 * refreshView with that holder, the item and its position to fill the row.
 */
package com.km.hm_cn_hm.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 单一行布局的列表适配器：子类在 refreshView 里填一行
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context context;
    private final List<T> mData;
    private final int mLayoutId;

    public BaseListAdapter(Context context, List<T> data, int layoutId) {
        this.context = context;
        mData = data;
        mLayoutId = layoutId;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids move with items when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(mLayoutId, parent, false);
            convertView.setTag(new BaseViewHolder(convertView));
        }
        // Runs for fresh and recycled rows alike. refreshView must set every view it uses, or
        // values from the previous item stay visible.
        refreshView((BaseViewHolder) convertView.getTag(), getItem(position), position);
        return convertView;
    }

    public abstract void refreshView(BaseViewHolder holder, T item, int position);
}
