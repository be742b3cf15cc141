/*
 * Feeds a ListView with one day's food records, one row per bean showing picture, name, portion
 * count and calories. Rows are recycled: a new row inflates item_food_detail and keeps its child
 * views in a ViewHolder stored as the row's tag. A reused row takes the holder back from the tag,
 * and the current bean's values are written over it.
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
import com.lannotia.lannotia360.bean.FoodDetailListBean;

import java.util.List;

/**
 * 一天的饮食记录：图片、名称、份数、热量
 */
public class FoodDetailListAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<FoodDetailListBean> mDataList;

    public FoodDetailListAdapter(Context context, List<FoodDetailListBean> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public FoodDetailListBean getItem(int position) {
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
            // Inflated with the parent only for layout params and not attached, because the list
            // adds the row itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_food_detail, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FoodDetailListBean data = getItem(position);
        holder.name.setText(data.getFoodName());
        // A count of 2 reads ×2, and 350 calories below reads 350卡路里.
        holder.count.setText("×" + data.getCount());
        holder.calory.setText(data.getCalories() + "卡路里");
        if (TextUtils.isEmpty(data.getImageUrl())) {
            // A recycled row may still have a load running for an earlier item's URL; clearing it
            // first keeps that image from replacing the default picture set next.
            Glide.clear(holder.image);
            holder.image.setImageResource(R.mipmap.default_pic);
        } else {
            // The default picture shows until the image from the URL arrives.
            Glide.with(mContext).load(data.getImageUrl()).placeholder(R.mipmap.default_pic).into(holder.image);
        }
        return convertView;
    }

    private static class ViewHolder {
        final ImageView image;
        final TextView name;
        final TextView count;
        final TextView calory;

        ViewHolder(View view) {
            image = (ImageView) view.findViewById(R.id.iv_food_detail_item);
            name = (TextView) view.findViewById(R.id.tv_food_detail_name);
            count = (TextView) view.findViewById(R.id.tv_food_detail_count);
            calory = (TextView) view.findViewById(R.id.tv_food_detail_calory);
        }
    }
}
