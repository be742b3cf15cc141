/*
 * A ListView that measures itself tall enough for all of its rows, so inside a ScrollView every
 * row shows and the list does not scroll on its own.
 */
package com.km.hm_cn_hm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 嵌在 ScrollView 中时显示全部行的 ListView
 */
public class MyListView extends ListView {

	public MyListView(Context context) {
		super(context);
	}

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 高度不受限，按全部内容测量
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		// Integer.MAX_VALUE >> 2 is the largest size that fits in a MeasureSpec's size bits, and
		// AT_MOST lets the list grow to the full height of its rows.
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
