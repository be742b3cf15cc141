/*
 * Shows a screen with a title bar and two buttons that hand the user off to outside medical
 * services. The home-doctor button copies the stored login name, password and session id from
 * UserManager and launches a fixed activity in another installed app with them as extras, or sends
 * the user to that app's market page when it is missing. The hospital button needs a logged-in
 * user: it starts a consultation through WLYYSDK keyed by phone number and opens an H5 web view
 * once that succeeds, otherwise it opens LoginActivity. The back arrow posts a HomeJump(0) event
 * instead of closing the fragment.
 */
package com.lannotia.lannotia360.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.activity.LoginActivity;
import com.lannotia.lannotia360.base.BaseFragment;
import com.lannotia.lannotia360.bean.Login;
import com.lannotia.lannotia360.bean.UserData;
import com.lannotia.lannotia360.event.HomeJump;
import com.lannotia.lannotia360.manager.UserManager;
import com.lannotia.lannotia360.utils.StatusBarUtils;
import com.lannotia.lannotia360.utils.ToastUtil;
import com.zallaro.login.sdk.H5WebViewActivity;
import com.zallaro.login.sdk.SdkCallBack;
import com.zallaro.login.sdk.WLYYSDK;

import org.greenrobot.eventbus.EventBus;

/**
 * 康美医生
 */
public class MedicalFragment extends BaseFragment {
    private final static String TAG = MedicalFragment.class.getSimpleName();

    /**
     * Used both to test whether the home-doctor app is installed and to build its market link; the
     * ComponentName in openDoctor repeats the same package as a literal, so the two must change
     * together.
     */
    private static final String HOME_DOCTOR_PACKAGENAME = "com.jtyy.patient";

    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.iv_title_back)
    ImageView mIvTitleBack;
    @BindView(R.id.tv_titleBar_title)
    TextView mTvTitleBarTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.title_root)
    RelativeLayout mTitleRoot;
    @BindView(R.id.btn_open_home_doctor)
    View mBtnOpenHomeDoctor;
    @BindView(R.id.btn_net_hosptial)
    View mBtnNetHosptial;

    /**
     * These start empty and are overwritten from UserManager on each home-doctor click, so they
     * only ever hold the values of the latest click.
     */
    private String mUserName = "";
    private String mUserPwd = "";
    private String mTicket;

    @Override
    public int getLayoutID() {
        return R.layout.fragment_medical;
    }

    @Override
    public void initData() {

    }

    @Override
    public void fitUI() {
        super.fitUI();
        // Pushes the title bar down by the status bar height so its content is not drawn under the
        // status bar; a reported height of 24 px gives 24 px of top padding.
        int mStatusBarHeight = StatusBarUtils.getStatusBarHeight(getActivity());
        mTitleRoot.setPadding(0, mStatusBarHeight, 0, 0);
    }

    @Override
    protected void afterBindview(Bundle savedInstanceState) {
        mTvTitleBarTitle.setText("康美医生");
    }

    @OnClick(R.id.btn_open_home_doctor)
    public void openDoctor(View view) {
        Login userLogin = UserManager.getInstance().getUserLogin();
        mUserName = userLogin.getUserName();
        mUserPwd = userLogin.getUserPwd();
        mTicket = UserManager.getInstance().getUserInfo().getSessionId();

        // A missing session id is sent as an empty string, so the ticket extra is never null.
        if (mTicket == null) {
            mTicket = "";
        }

        boolean isHomeDoctorInstalled = checkPackInfo(HOME_DOCTOR_PACKAGENAME);
        if (isHomeDoctorInstalled) {
            Intent intent = new Intent();
            // Targets one explicit activity in the other app, which receives type KM360 plus the
            // username, password and ticket extras set below.
            ComponentName cn = new ComponentName("com.jtyy.patient", "com.zallaro.patient.MainActivity");
            try {
                intent.setComponent(cn);
                intent.putExtra("type", "KM360");
                intent.putExtra("username", mUserName);
                intent.putExtra("password", mUserPwd);
                intent.putExtra("ticket", mTicket);
                startActivity(intent);
            } catch (Exception e) {
                // If startActivity throws, the exception message is shown as a toast and no
                // fallback is tried.
                ToastUtil.show(getActivity(), e.getMessage());
            }
        } else {
            ToastUtil.show(getActivity(), "没有安装家庭医生app去应用市场下载安装");
            goToMarket(getActivity(), HOME_DOCTOR_PACKAGENAME);
        }

    }

    /**
     * 跳转到应用市场
     */
    public void goToMarket(Context context, String packageName) {
        try {
            // Builds a market: URI so whichever installed store handles it opens the details page
            // for packageName; NEW_TASK lets the start work even when context is not an Activity.
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(goToMarket);
        } catch (Exception e) {
            // When no app handles the market URI, startActivity throws and only this toast is
            // shown.
            Toast.makeText(context, "您没有安装应用市场", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.iv_title_back)
    public void back() {
        // Posts HomeJump with 0 to the default EventBus; the subscriber decides which page to
        // show, since this fragment does not close itself.
        EventBus.getDefault().post(new HomeJump(0));
    }


    /**
     * 打开第三方医院的平台
     */
    @OnClick(R.id.btn_net_hosptial)
    public void openHosptialH5(View view) {
        // Only logged-in users reach the SDK; otherwise a toast is shown and LoginActivity is
        // started.
        if (UserManager.getInstance().isLogin()) {
            UserData userData = UserManager.getInstance().getUserDetailData();
            String phoneNumber = userData.getPhoneNumber();
            String userName = userData.getUserName();
            int accountId = userData.getAccountID();
            Log.d(TAG, "WLYYSDK login info accountId : " + accountId + " , userName : " + userName + " , phoneNumber : " + phoneNumber);
            // The phone number, not the account id or user name, is the identity passed to the SDK
            // and later to the web view; the other two are read only for the debug log.
            final String userId = phoneNumber;
            WLYYSDK.getInstance().startConsult(getActivity(), userId, "", "", "", "", "", new SdkCallBack() {
                @Override
                public void onError(int code, String msg) {
                    // Code 100 is only logged, while every other error code also shows a generic
                    // login-failed toast.
                    if (code != 100) {
                        ToastUtil.show(getActivity(), "登录失败，请稍后再试");
                    }
                    Log.d(TAG, "WLYYSDK login error : " + code + " , msg : " + msg);
                }

                @Override
                public void onSuccess() {
                    // The web view opens only after the SDK reports success, with the same userId
                    // used for the consultation.
                    H5WebViewActivity.startH5WebViewActivity(getActivity(), userId, "", "", "", "", "");
                }
            });
        } else {
            ToastUtil.show(getActivity(), "未登录请登录");
            getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public boolean onBackPressed() {
        // Always false, so this fragment never claims the back press.
        return false;
    }

    /**
     * 判断app是否安装
     */
    private boolean checkPackInfo(String packname) {
        PackageInfo packageInfo = null;
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which leaves packageInfo null and makes the result false.
            packageInfo = getActivity().getPackageManager().getPackageInfo(packname, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

}
