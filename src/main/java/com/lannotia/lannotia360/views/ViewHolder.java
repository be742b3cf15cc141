/*
 * Adapter helper that inflates an item layout once, stores itself in the item view's tag, and
 * caches child views looked up by id. get either reuses the holder found in a recycled
 * convertView, updating only its position, or inflates a fresh item. getView then answers ids from
 * the cache before falling back to findViewById.
 */
package com.lannotia.lannotia360.views;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 列表条目的通用 ViewHolder：缓存条目里按 id 找到的控件
 */
public class ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private int mPosition;

    private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        mPosition = position;
        // The item is inflated against the parent to get its layout params but is not attached,
        // because the list adds the returned view itself.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    /**
     * 复用 convertView 的 ViewHolder，没有时按 layoutId 新建
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        // Only the tag's type is checked, not layoutId, so a recycled view keeps whatever layout
        // it was inflated with.
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            return new ViewHolder(context, parent, layoutId, position);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.mPosition = position;
        return holder;
    }

    /**
     * 同上，并把 holderId 指定的控件高度设为屏幕高度的 itemRatio 倍
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position,
                                 int holderId, int screenHeight, float itemRatio) {
        ViewHolder holder = get(context, convertView, parent, layoutId, position);
        View view = holder.getView(holderId);
        if (view != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null) {
                // The height is applied on every call, for new and reused holders alike: a screen
                // height of 1920 with ratio 0.25 sets 480 pixels.
                params.height = (int) (screenHeight * itemRatio);
                view.setLayoutParams(params);
            }
        }
        return holder;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public int getPosition() {
        return mPosition;
    }

    /**
     * 条目里 id 对应的控件
     */
    public View getView(int viewId) {
        // A missing id caches null, which reads as a miss, so it is searched again on each call.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return view;
    }
}
