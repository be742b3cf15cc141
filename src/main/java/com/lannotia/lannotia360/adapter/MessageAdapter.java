/*
 * Shows messages with a checkbox each and keeps three things in step: each bean's select flag, the
 * select-all checkbox and the delete label. A row checkbox writes its bean's flag and recomputes
 * whether every message is selected. The select-all box writes its state into every bean. Both
 * paths then refresh the count shown on the delete label. delcar removes the selected beans from
 * the same list the adapter displays.
 */
package com.lannotia.lannotia360.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.bean.MessageBean;

import java.util.Iterator;
import java.util.List;

/**
 * 消息列表：每条可选中，全选，删除选中的
 */
public class MessageAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<MessageBean> mDataList;
    /**
     * Not final because setCheckBox can swap in another select-all box.
     */
    private CheckBox mSelectAll;
    private final TextView mDelCount;

    public MessageAdapter(Context context, List<MessageBean> dataList, CheckBox selectAll, TextView delCount) {
        mContext = context;
        mDataList = dataList;
        mDelCount = delCount;
        setCheckBox(selectAll);
    }

    /**
     * 全选框：勾选或取消全部消息
     */
    public void setCheckBox(CheckBox selectAll) {
        mSelectAll = selectAll;
        // Reset to unchecked whenever a box is attached, whatever the beans' flags are.
        mSelectAll.setChecked(false);
        // An OnClickListener reacts only to a user's tap. getView's row listener sets this box
        // through setChecked, which does not fire this listener, so that path does not rewrite
        // every bean.
        mSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (MessageBean bean : mDataList) {
                    bean.setSelect(mSelectAll.isChecked());
                }
                notifyDataSetChanged();
                showTotalCount();
            }
        });
    }

    /**
     * 删除按钮上显示选中的条数
     */
    public void showTotalCount() {
        int count = 0;
        for (MessageBean bean : mDataList) {
            if (bean.isSelect()) {
                count++;
            }
        }
        // Three selected reads 删除(3); none reads just 删除.
        mDelCount.setText(count > 0 ? "删除(" + count + ")" : "删除");
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it show after
     * notifyDataSetChanged.
     */
    public List<MessageBean> getDataList() {
        return mDataList;
    }

    /**
     * 移除选中的消息
     */
    public void delcar() {
        // An iterator is used because removing from the list inside a for-each loop would throw
        // ConcurrentModificationException.
        Iterator<MessageBean> iterator = mDataList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isSelect()) {
                iterator.remove();
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_message_center, parent, false);
        }
        final MessageBean bean = mDataList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_message_title)).setText(bean.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_message_content)).setText(bean.getContent());
        ((TextView) convertView.findViewById(R.id.tv_message_time)).setText(bean.getCreateTime());
        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.cb_message);
        // The recycled row still carries the previous bean's listener. Removing it first stops
        // setChecked below from writing this row's state into that other bean.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(bean.isSelect());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                bean.setSelect(isChecked);
                // Recomputed on every change: flags true, false, true give false, and the
                // select-all box is unchecked.
                boolean all = true;
                for (MessageBean item : mDataList) {
                    all &= item.isSelect();
                }
                // The isEmpty check keeps the box unchecked for an empty list, where the loop
                // alone would give true.
                mSelectAll.setChecked(all && !mDataList.isEmpty());
                showTotalCount();
            }
        });
        return convertView;
    }
}
