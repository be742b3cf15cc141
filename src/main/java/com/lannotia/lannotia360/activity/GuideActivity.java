/*
 * Runs a swipeable guide with one full-size image page per drawable in imgIdArray and sends the
 * user to MainActivity when the go-home text is tapped. afterBindView fills imgIdArray, then
 * initViewPager decodes each image into an ImageView, collects the views in mViewList and hands
 * that same list to GuideAdapter, which adds and removes those fixed views as pages. A page
 * listener shows the go-home text only while the last page is selected. Tapping the text starts
 * MainActivity, stores false under IS_FIRST_START_APP through SPUtils and closes this screen.
 */
package com.lannotia.lannotia360.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannotia.lannotia360.MainActivity;
import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.base.BaseActivity;
import com.lannotia.lannotia360.utils.SPUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class GuideActivity extends BaseActivity implements TraceFieldInterface {

    /**
     * Holds the activity itself, used as the Context for the intent, the preference write and each
     * ImageView.
     */
    private Context mContext = this;

    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.tv_gotohome)
    TextView mTvGotohome;
    /**
     * Page images in display order; its length sets both the number of pages and which position
     * counts as the last one.
     */
    private int[] imgIdArray;
    /**
     * Passed to GuideAdapter by reference, so the pager serves exactly the views built here; it is
     * filled once, in initViewPager.
     */
    private List<View> mViewList = new ArrayList<View>();
    private boolean isFirstStartApp;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void afterBindView(Bundle savedInstanceState) {
        // Must be set before initViewPager, which loops over it; with these three images the pages
        // are positions 0 to 2.
        imgIdArray = new int[]{R.mipmap.img_guide_medical, R.mipmap.img_guide_health, R.mipmap.img_guide_provide};
        // 初始化 viewpager
        initViewPager();
    }

    /**
     * Called through the debounced listener set up in GuideActivity_ViewBinding; finish() closes
     * the guide so going back from MainActivity does not return to it.
     */
    @OnClick(R.id.tv_gotohome)
    public void goToHome(View v) {
        Intent it = new Intent(mContext, MainActivity.class);
        startActivity(it);
        // 改变状态
        SPUtils.put(mContext, "IS_FIRST_START_APP", false);
        finish();
    }

    private void initViewPager() {
        // One params object is shared by all pages; MATCH_PARENT makes each image view fill the
        // pager, and CENTER scaling shows the bitmap at its own size in the middle without
        // stretching.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < imgIdArray.length; i++) {
            ImageView iv = new ImageView(mContext);
            iv.setLayoutParams(params);
            // Each bitmap is decoded in full through the instrumented BitmapFactory wrapper, once
            // per page, at setup time.
            iv.setImageBitmap(NBSBitmapFactoryInstrumentation.decodeResource(this.getResources(), imgIdArray[i]));
            iv.setScaleType(ImageView.ScaleType.CENTER);
            mViewList.add(iv);
        }

        mViewpager.setAdapter(new GuideAdapter(mViewList));

        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example: with three images the last index is 3 - 1 = 2, so selecting page 2
                // makes the text VISIBLE and moving back to page 1 or 0 hides it with GONE; the
                // enter and exit tracing calls bracket this check.
                NBSEventTraceEngine.onPageSelectedEnter(position, this);
                // 当前是否是最后一页
                if (position == imgIdArray.length - 1) {
                    // 是  显示按钮
                    mTvGotohome.setVisibility(View.VISIBLE);
                } else {
                    // 不是  按钮隐藏
                    mTvGotohome.setVisibility(View.GONE);
                }
                NBSEventTraceEngine.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        // As in the post-create and post-resume overrides, start and stop are reported by class
        // name before super runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    /**
     * Serves prebuilt views rather than creating them: instantiateItem adds the view at the given
     * position to the container and returns that same view as the page key, which is why
     * isViewFromObject can compare by identity.
     */
    class GuideAdapter extends PagerAdapter {
        private List<View> mViewList;

        public GuideAdapter(List<View> viewList) {
            mViewList = viewList;
        }

        @Override
        public int getCount() {
            // A null list yields zero pages instead of a NullPointerException.
            return mViewList != null ? mViewList.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // 添加到容器中
            container.addView(mViewList.get(position));
            return mViewList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The same view object comes back if the pager returns to this position, so it must be
            // detached here; adding a view that still has a parent throws.
            container.removeView(mViewList.get(position));
        }
    }

}
