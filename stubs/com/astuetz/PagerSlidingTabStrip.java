/* Stand-in for the app's modified PagerSlidingTabStrip (com.astuetz): the served 1.0.1 lacks TitleIconTabProvider (icon and title per tab, another icon when selected). */
package com.astuetz;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A row of tabs, one per page of the ViewPager, that follows and moves the pager. */
public class PagerSlidingTabStrip extends LinearLayout {

    /** Tabs with a title (the adapter's page title) and an icon that changes when the tab is selected. */
    public interface TitleIconTabProvider {
        int getPageIconResId(int position);

        int getPageSelectIconResId(int position);
    }

    private static final int SELECTED_COLOR = Color.parseColor("#2CB8A4");
    private static final int NORMAL_COLOR = Color.parseColor("#666666");

    private ViewPager mPager;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    /**
     * The attributes only reach LinearLayout: unlike the library strip, a HorizontalScrollView
     * that reads its indicator, underline and tab styles from them and draws an indicator under
     * the selected tab, this stub neither scrolls nor draws one.
     */
    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * The library throws IllegalStateException for a pager without an adapter; this stub does not
     * check.
     */
    public void setViewPager(ViewPager pager) {
        mPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabs();
            }
        });
        buildTabs();
    }

    private void buildTabs() {
        removeAllViews();
        PagerAdapter adapter = mPager.getAdapter();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, pad, pad, pad);
            tab.setCompoundDrawablePadding(pad);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tab.setText(adapter.getPageTitle(i));
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPager.setCurrentItem(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        updateTabs();
    }

    private void updateTabs() {
        PagerAdapter adapter = mPager.getAdapter();
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == mPager.getCurrentItem();
            tab.setSelected(selected);
            tab.setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
            if (adapter instanceof TitleIconTabProvider) {
                TitleIconTabProvider icons = (TitleIconTabProvider) adapter;
                tab.setCompoundDrawablesWithIntrinsicBounds(0,
                        selected ? icons.getPageSelectIconResId(i) : icons.getPageIconResId(i), 0, 0);
            }
        }
    }
}
