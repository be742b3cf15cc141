/*
 * Hosts five tab pages in a pager and keeps the pager and the bottom radio group in step, so a tap
 * or a page change updates the other. Event-bus subscribers are registered in afterBindView and
 * unregistered in onDestroy; they handle tab jumps, hiding the navigation bar, and an update check
 * that this activity posts to itself at startup. The update check first asks for storage
 * permissions and only then starts. The back key goes first to the health page's fragment when
 * that page is current, and otherwise to a press-twice-to-exit timer. Permission and activity
 * results are routed to the fragment of the current page.
 */
package com.lannotia.lannotia360;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.lannotia.lannotia360.base.BaseActivity;
import com.lannotia.lannotia360.event.AppUpdate;
import com.lannotia.lannotia360.event.HomeJump;
import com.lannotia.lannotia360.event.RefreshMainEvent;
import com.lannotia.lannotia360.fragment.HealthFragment;
import com.lannotia.lannotia360.fragment.HomeFragment;
import com.lannotia.lannotia360.fragment.MedicalFragment;
import com.lannotia.lannotia360.fragment.ProvideFragment;
import com.lannotia.lannotia360.fragment.ServiceFragment;
import com.lannotia.lannotia360.utils.PermissionUtils;
import com.lannotia.lannotia360.utils.ToastUtil;
import com.lannotia.lannotia360.utils.update.UpdateManager;
import com.lannotia.lannotia360.views.NoScrollViewPager;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页
 */
@NBSInstrumented
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener, TraceFieldInterface {

    @BindView(R.id.viewpager)
    NoScrollViewPager mViewpager;
    @BindView(R.id.btn_home)
    RadioButton mBtnHome;
    @BindView(R.id.btn_medical)
    RadioButton mBtnMedical;
    @BindView(R.id.btn_health)
    RadioButton mBtnHealth;
    @BindView(R.id.btn_provide)
    RadioButton mBtnProvide;
    @BindView(R.id.btn_service)
    RadioButton mBtnService;
    @BindView(R.id.radiogroup)
    RadioGroup mRadiogroup;
    @BindView(R.id.rel_navigation)
    RelativeLayout mRelNavigation;

    /**
     * Pages in adapter order 0 to 4 (home, medical, health, provide, service); the switches in
     * onCheckedChanged and onPageSelected use the same indexes, so reordering here means changing
     * both.
     */
    private List<Fragment> mFragments;
    /**
     * Time in ms of the last back press that showed the exit toast; it is 0 until then, so the
     * first press always shows the toast.
     */
    private long mExitTime;
    /**
     * Used by back-key and activity-result routing; replaced in instantiateItem when the pager
     * attaches a restored instance.
     */
    private HealthFragment mHealthFragment;
    /**
     * Index of the page last reported by onPageSelected; stays 0 until a change is reported,
     * matching the initial home page.
     */
    private int mPostion;
    private int flag;


    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void afterBindView(Bundle savedInstanceState) {
        ImmersionBar.with(this).init();
        //注册事件总线
        EventBus.getDefault().register(this);

        // Must run before setAdapter so getCount sees five pages rather than the null-list count
        // of 0.
        initFragments();
        mRadiogroup.setOnCheckedChangeListener(this);
        mViewpager.setOnPageChangeListener(this);
        mViewpager.setAdapter(mPagerAdapter);
        // Keeps up to two pages on each side of the current one alive, so from the middle health
        // tab all five fragments stay created.
        mViewpager.setOffscreenPageLimit(2);

        //初始化首页fragment
        mRadiogroup.check(R.id.btn_home);
        mViewpager.setCurrentItem(0);

        //校验版本更新
        EventBus.getDefault().post(new AppUpdate());

    }

    private void initFragments() {
        mHealthFragment = new HealthFragment();
        mFragments = new ArrayList<>();
        mFragments.add(new HomeFragment());
        mFragments.add(new MedicalFragment());
        mFragments.add(mHealthFragment);
        mFragments.add(new ProvideFragment());
        mFragments.add(new ServiceFragment());
    }

    /**
     * Tab taps move the pager; RadioGroup.check in onPageSelected returns early for an id that is
     * already checked, so the two listeners don't loop.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.btn_home:
                mViewpager.setCurrentItem(0);
                // The navigation bar is hidden on home and shown on every other tab.
                mRelNavigation.setVisibility(View.GONE);
                break;
            case R.id.btn_medical:
                mViewpager.setCurrentItem(1);
                mRelNavigation.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_health:
                mViewpager.setCurrentItem(2);
                mRelNavigation.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_provide:
                mViewpager.setCurrentItem(3);
                mRelNavigation.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_service:
                mViewpager.setCurrentItem(4);
                mRelNavigation.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The enter and exit tracing calls bracket the selection handling; keep new work between
        // them.
        NBSEventTraceEngine.onPageSelectedEnter(position, this);
        mPostion = position;
        switch (position) {
            case 0:
                mRadiogroup.check(R.id.btn_home);
                break;
            case 1:
                mRadiogroup.check(R.id.btn_medical);
                break;
            case 2:
                mRadiogroup.check(R.id.btn_health);
                break;
            case 3:
                mRadiogroup.check(R.id.btn_provide);
                break;
            case 4:
                mRadiogroup.check(R.id.btn_service);
                break;
        }
        NBSEventTraceEngine.onPageSelectedExit();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Example: postion 3 checks btn_provide, whose listener already selects page 3, so the final
     * setCurrentItem repeats it; postion 0 checks no button and relies on onPageSelected to check
     * home.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jumpitem(HomeJump jump) {
        flag = jump.flag;
        if (jump.postion == 1) {
            mRadiogroup.check(R.id.btn_medical);
        } else if (jump.postion == 2) {
            mRadiogroup.check(R.id.btn_health);
        } else if (jump.postion == 3) {
            mRadiogroup.check(R.id.btn_provide);
        } else if (jump.postion == 4) {
            mRadiogroup.check(R.id.btn_service);
        }
        mViewpager.setCurrentItem(jump.postion);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refrshui(RefreshMainEvent refreshUIEvent) {
        // Only hides the bar; the next tab change through onCheckedChanged shows it again unless
        // home is chosen.
        mRelNavigation.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in afterBindView so the bus keeps no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Field initializer runs at construction, before initFragments; getCount guards against the
     * list not being built yet.
     */
    private FragmentPagerAdapter mPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

        @Override
        public int getCount() {
            return mFragments == null ? 0 : mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After a restore the fragment manager may return an existing fragment instead of
            // calling getItem, so the list entry and mHealthFragment are replaced with the
            // instance actually attached.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            mFragments.set(position, fragment);
            if (fragment instanceof HealthFragment) {
                mHealthFragment = (HealthFragment) fragment;
            }
            return fragment;
        }
    };


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here; on the health tab the fragment's onBackPressed gets the
        // first try, and a false result falls through to the double-press exit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mPostion == 2) {
                if (mHealthFragment != null) {
                    mHealthFragment.getWebview();
                    if (!mHealthFragment.onBackPressed()) {
                        exitBy2Click();
                    }
                }
            } else {
                exitBy2Click();
            }

            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * Back handling for a web view passed in by the caller: it goes back one page when history
     * allows, and a null view or empty history falls to the double-press exit.
     */
    public void haswebview(WebView getWebview) {
        if (getWebview != null) {
            if (getWebview.canGoBack()) {
                getWebview.goBack();
            } else {
                exitBy2Click();
            }
        } else {
            exitBy2Click();
        }

    }

    /**
     * Example: with mExitTime 10000, a press at 11500 gives 1500, not over 2000, so the app
     * finishes; a press at 12500 gives 2500 and only shows the toast again and resets the timer.
     */
    private void exitBy2Click() {
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            // 2000ms内没按过返回键
            ToastUtil.show(MainActivity.this, "再点击返回一次退出");
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the health fragment only while it is the current page; on other tabs they
        // stop at the base implementation.
        if (mPostion == 2 && mHealthFragment != null) {
            mHealthFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkUpdate(AppUpdate event) {
        // The callback covers permissions already held; a request made with
        // REQUEST_CODE_WRITE_READ is answered in onRequestPermissionsResult, which runs the same
        // update check.
        PermissionUtils.checkAndRequestMorePermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE},
                REQUEST_CODE_WRITE_READ, new PermissionUtils.PermissionRequestSuccessCallBack() {
                    @Override
                    public void onHasPermission() {
                        UpdateManager.getInstance(MainActivity.this).checkUpdate();
                    }
                });
    }

    /**
     * Code 0 is reserved for the storage request; any other code is forwarded to the current
     * page's fragment.
     */
    private static final int REQUEST_CODE_WRITE_READ = 0;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE_WRITE_READ) {
            if (PermissionUtils.isPermissionRequestSuccess(grantResults)) {
                UpdateManager.getInstance(this).checkUpdate();
            } else {
                ToastUtil.show(this, "需要打开读写权限");
            }
        } else {
            // mPostion picks the receiver, so a result that arrives after a tab switch reaches the
            // page now shown.
            mFragments.get(mPostion).onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // In each lifecycle override the tracing call comes before super, so the event is recorded
        // before the framework work runs.
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
