/*
 * Feeds a ListView with the food catalogue, one row per entry showing its picture, menu name and
 * calories per portion. Rows are inflated once from item_food_list and reused through a ViewHolder
 * kept in the row's tag. Each getView call therefore only writes the current entry's values into
 * existing views.
 */
package com.lannotia.lannotia360.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.bean.FoodListBean;

import java.util.List;

/**
 * 食物列表：图片、名称、每份的热量
 */
public class FoodListAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<FoodListBean.DataEntity> mDataList;

    public FoodListAdapter(Context context, List<FoodListBean.DataEntity> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public FoodListBean.DataEntity getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // attachToRoot is false: the list adds the row itself, and the parent only supplies
            // layout params.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_food_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FoodListBean.DataEntity data = getItem(position);
        holder.name.setText(data.getMenuName());
        // A heat quantity of 120 reads 120卡路里/份.
        holder.calory.setText(data.getHeatQty() + "卡路里/份");
        // An entry whose picture URL is null or empty gets the default picture directly. Other
        // entries load through Glide and show the default until the image arrives.
        if (TextUtils.isEmpty(data.getPictureURL())) {
            holder.image.setImageResource(R.mipmap.default_pic);
        } else {
            Glide.with(mContext).load(data.getPictureURL()).placeholder(R.mipmap.default_pic).into(holder.image);
        }
        return convertView;
    }

    private static class ViewHolder {
        final ImageView image;
        final TextView name;
        final TextView calory;

        ViewHolder(View view) {
            image = (ImageView) view.findViewById(R.id.iv_food_item);
            name = (TextView) view.findViewById(R.id.tv_food_item_name);
            calory = (TextView) view.findViewById(R.id.tv_food_item_calory);
        }
    }
}
