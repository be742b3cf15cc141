/*
 * Settings screen that shows the installed app's version name and sends taps on six views through
 * one ButterKnife click handler. Rating opens the app-market listing for this package, with a web
 * page as the fallback. Clearing the cache and logging out each go through a confirm dialog. A
 * confirmed logout clears user state through UserManager, posts LogoutRefresh and HomeJump(0) on
 * the default EventBus, opens LoginActivity and closes this screen. The four lifecycle overrides
 * at the end report to the NBS tracing classes before calling super.
 */
package com.lannotia.lannotia360.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.base.BaseActivity;
import com.lannotia.lannotia360.event.HomeJump;
import com.lannotia.lannotia360.event.LogoutRefresh;
import com.lannotia.lannotia360.manager.UserManager;
import com.lannotia.lannotia360.utils.ToastUtil;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.greenrobot.eventbus.EventBus;

/**
 * describe:设置
 */

@NBSInstrumented
public class SettingActvity extends BaseActivity implements TraceFieldInterface {
    @BindView(R.id.iv_title_back)
    ImageView mIvTitleBack;
    @BindView(R.id.tv_titleBar_title)
    TextView mTvTitleBarTitle;
    @BindView(R.id.title_root)
    RelativeLayout mTitleRoot;
    @BindView(R.id.rl_point)
    RelativeLayout mRlPoint;
    @BindView(R.id.rl_clear_cache)
    RelativeLayout mRlClearCache;
    @BindView(R.id.rl_modify_pwd)
    RelativeLayout mRlModifyPwd;
    @BindView(R.id.rl_feed_back)
    RelativeLayout mRlFeedBack;
    @BindView(R.id.tv_logout)
    TextView mTvLogout;
    @BindView(R.id.rl_version)
    RelativeLayout mRlVersion;
    @BindView(R.id.tv_version_name)
    TextView mTvVersionName;
    private int mVersioncode;//版本号*
    /**
     * Filled by getEclipseVersionInfo; it stays empty if the package lookup fails, and the version
     * text then shows nothing.
     */
    private String mVersionname = "";//版本号
    /**
     * The activity serves as its own Context for intents, toasts and dialogs.
     */
    private Context mContext = this;


    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void afterBindView(Bundle savedInstanceState) {

        ImmersionBar.with(this).init();
        mTvTitleBarTitle.setText("设置");
        // Must run before the setText below, which would otherwise show the initial empty string.
        getEclipseVersionInfo();
        mTvVersionName.setText(mVersionname);
    }

    /**
     * Every id in this annotation needs a matching case in the switch; an id listed here without a
     * case falls into the empty default and does nothing.
     */
    @OnClick({R.id.iv_title_back, R.id.rl_point, R.id.rl_clear_cache, R.id.rl_modify_pwd, R.id.rl_feed_back, R.id.tv_logout})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.rl_point:
                km360mark();
                break;
            case R.id.rl_clear_cache:
                showClearDialog();
                break;
            case R.id.rl_modify_pwd:
                // Opens ModifyPwdActivity on top of this one, so this screen stays in the back
                // stack.
                Intent modifyPwdIntent = new Intent(mContext, ModifyPwdActivity.class);
                startActivity(modifyPwdIntent);
                break;
            case R.id.rl_feed_back:
                ToastUtil.show(mContext, "功能正在开发中敬请期待");
                break;
            case R.id.tv_logout:
                logout();
                break;
            default:
        }
    }

    /**
     * 退出登录
     */

    private void logout() {
        showlogoutdialog();
    }


    /**
     * 应用评分市场
     */

    private void km360mark() {
        try {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK lets the store open in its own task rather than on this activity's stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            // Fallback: the same package name goes in as the apkName query parameter of a web URL,
            // opened by whatever handles ACTION_VIEW for http.
            Uri uri = Uri.parse("http://android.myapp.com/myapp/detail.htm?apkName=" + getPackageName());
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(uri);
            startActivity(intent);
        }
    }

    /**
     * 清楚缓存对话框
     */
    private void showClearDialog() {

        new android.support.v7.app.AlertDialog.Builder(mContext)
                .setTitle("")
                .setMessage("是否清理缓存")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        ToastUtil.show(mContext, "清理完成");
                        dialogInterface.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * 退出登录对话框
     */
    private void showlogoutdialog() {
        new android.support.v7.app.AlertDialog.Builder(mContext)
                .setTitle("提示")
                .setMessage("是否退出登录")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Order: user state is cleared first, then LogoutRefresh and HomeJump(0)
                        // are posted on the default EventBus, then the login screen starts and
                        // this one finishes.
                        UserManager.getInstance().clearUserState();
                        EventBus.getDefault().post(new LogoutRefresh());
                        //跳回首页
                        EventBus.getDefault().post(new HomeJump(0));
                        Intent loginIntent = new Intent(mContext, LoginActivity.class);
                        startActivity(loginIntent);
                        finish();
                    }
                })
                .create()
                .show();

    }

    /**
     * Reads versionCode and versionName for this app's own package; flag 0 asks for no extra
     * PackageInfo detail.
     */
    public void getEclipseVersionInfo() {
        // 获取包的管理者
        PackageManager pm = getPackageManager();
        // 获取功能清单文件里面所有内容的对象
        try {
            PackageInfo packageArchiveInfo = pm.getPackageInfo(getPackageName(), 0);
            // 获取清单文件里面所有标签的属性值
            mVersioncode = packageArchiveInfo.versionCode;
            mVersionname = packageArchiveInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The lifecycle hooks below pass the class name to the tracing engine or the state monitor,
     * then call super.
     */
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
