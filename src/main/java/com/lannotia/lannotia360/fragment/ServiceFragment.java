/*
 * Shows the user's service screen: a header with the phone number and a round avatar, and rows
 * that open other screens or dialogs. After views are bound, the user record is read from
 * UserManager and drawn into the header. Each UserInfoRefresh event posted on EventBus triggers a
 * network fetch that replaces the record and redraws the header, so registration in afterBindview
 * and unregistration in onDestroy must stay paired. Tapping equipment management sends a
 * registration request signed with a SHA-1 token built from a sorted secret, timestamp and nonce.
 * It then opens the device screen. Phone calls to support go through a CALL_PHONE permission check
 * whose result also arrives in onRequestPermissionsResult.
 */
package com.lannotia.lannotia360.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.km.hm_cn_hm.acty.Device;
import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.activity.FeedBackActivity;
import com.lannotia.lannotia360.activity.HealthArchivesActivity;
import com.lannotia.lannotia360.activity.PersonalAcitvity;
import com.lannotia.lannotia360.activity.SettingActvity;
import com.lannotia.lannotia360.base.BaseFragment;
import com.lannotia.lannotia360.bean.Login;
import com.lannotia.lannotia360.bean.UserData;
import com.lannotia.lannotia360.cloud_test.CloudTest;
import com.lannotia.lannotia360.event.HomeJump;
import com.lannotia.lannotia360.event.UserInfoRefresh;
import com.lannotia.lannotia360.manager.UserManager;
import com.lannotia.lannotia360.net.BaseDeviceBean;
import com.lannotia.lannotia360.net.NetApiGeneratorFactory;
import com.lannotia.lannotia360.net.rx.BaseObserver;
import com.lannotia.lannotia360.net.rx.ResponseFilterFun;
import com.lannotia.lannotia360.net.rx.ResponseFun;
import com.lannotia.lannotia360.net.rx.RxHelper;
import com.lannotia.lannotia360.utils.CommonUtils;
import com.lannotia.lannotia360.utils.GlideCircleTransform;
import com.lannotia.lannotia360.utils.PermissionUtils;
import com.lannotia.lannotia360.utils.StatusBarUtils;
import com.lannotia.lannotia360.utils.ToastUtil;

import java.security.DigestException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceFragment extends BaseFragment {
    private static final String TAG = ServiceFragment.class.getSimpleName();
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_head_icon)
    ImageView mIvHeadIcon;
    @BindView(R.id.tv_usrname)
    TextView mTvUsrname;
    @BindView(R.id.rl_top_root)
    RelativeLayout mRlTopRoot;
    @BindView(R.id.rl_health_archives)
    RelativeLayout mRlHealthArchives;
    @BindView(R.id.rl_equipment_managment)
    RelativeLayout mRlEquipmentManagment;
    @BindView(R.id.rl_settings)
    RelativeLayout mRlSettings;
    @BindView(R.id.rl_customer_service)
    RelativeLayout mRlCustomerService;
    @BindView(R.id.rl_feed_back)
    RelativeLayout mRlFeedBack;

    /**
     * User record behind the header and handed to the personal and equipment screens.
     * afterBindview sets it from UserManager, and getUserInfo replaces it only with a non-null
     * result. updateView and gotoItem dereference it unchecked, so it must be non-null by then.
     */
    private UserData mUserDetailData;
    /**
     * Passed with the permission request; onRequestPermissionsResult ignores results carrying any
     * other code.
     */
    private final int REQUEST_CODE_CALL_PHONE = 1;

    @Override
    public int getLayoutID() {
        return R.layout.fragment_service;
    }

    @Override
    public void fitUI() {
        super.fitUI();
        // Pushes the top bar's content below the status bar; a 24px status bar gives 24px of top
        // padding and zero on the other sides.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(getActivity());
        mRlTopRoot.setPadding(0, statusBarHeight, 0, 0);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
    }

    /**
     * Unwraps the response through ResponseFun, then ResponseFilterFun, and delivers it on the
     * main thread. A non-null value replaces both the field and UserManager's stored copy.
     * Whenever BaseObserver calls onReFreshUI, the header is redrawn from the field, so a null
     * value leaves the previous data shown.
     */
    private void getUserInfo() {

        NetApiGeneratorFactory.getNetApiCenter()
                .getUserInfo()
                .map(new ResponseFun<UserData>())
                .map(new ResponseFilterFun<UserData>())
                .compose(RxHelper.<UserData>switchMainThread())
                .subscribe(new BaseObserver<UserData>(getActivity(), false) {

                    @Override
                    protected void onSuccess(UserData value) {
                        if (value != null){
                            mUserDetailData = value;
                            UserManager.getInstance().saveUserDetailData(mUserDetailData);
                        }
                    }

                    @Override
                    protected void onReFreshUI() {
                        updateView();
                    }
                });
    }


    @Override
    protected void afterBindview(Bundle savedInstanceState) {

        // EventBus throws if the same subscriber registers twice, so this guard keeps a second
        // view binding during the fragment's life from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mUserDetailData = UserManager.getInstance().getUserDetailData();
        updateView();
    }

    private void updateView() {

        // Only an exactly 11-character number is formatted and shown; a null or any other length
        // clears the name text.
        if (mUserDetailData.getPhoneNumber() != null && mUserDetailData.getPhoneNumber().length() == 11){
            mTvUsrname.setText(CommonUtils.stringFormat344(mUserDetailData.getPhoneNumber()));
        }else {
            mTvUsrname.setText("");
        }

        // Loads the photo path cropped to a circle, showing icon_head until the image arrives.
        Glide.with(getActivity()).load(mUserDetailData.getPhotoPath())
                .transform(new GlideCircleTransform(getActivity()))
                .placeholder(getResources().getDrawable(R.mipmap.icon_head))
                .into(mIvHeadIcon);
    }

    @OnClick({R.id.rl_customer_service,
            R.id.rl_equipment_managment,
            R.id.rl_settings,
            R.id.rl_health_archives,
            R.id.rl_feed_back,
            R.id.iv_head_icon})
    public void gotoItem(View view){

        // Six views share this handler, so the branch is picked by the clicked view's id.
        switch (view.getId()) {
            case R.id.iv_head_icon:
                PersonalAcitvity.startPersonalActivity(getActivity(), mUserDetailData);
                break;
            case R.id.rl_customer_service:
                showDialog();
               break;
            case R.id.rl_equipment_managment:
                 // The registration request is asynchronous and not awaited, so the device screen
                 // opens at once whatever its outcome. saveAccountInfo stores the phone number and
                 // login password, which needs UserManager to hold a login.
                 testRegister();
                CloudTest.saveAccountInfo(getActivity(), mUserDetailData.getPhoneNumber(), UserManager.getInstance().getUserLogin().getUserPwd());
                startActivity(new Intent(getActivity(), Device.class));
                break;
            case R.id.rl_feed_back:
                startActivity(new Intent(getActivity(), FeedBackActivity.class));
                break;
            case R.id.rl_health_archives:
                checkinfo();
                break;
            case R.id.rl_settings:
                startActivity(new Intent(getActivity(), SettingActvity.class));
                break;
            default:
                break;
        }
    }

    // Sorts the parts, joins them and returns the lowercase hex SHA-1 of the result
    public static String SHA1(String input[]) throws DigestException {

        // Sorts the caller's array in place, so the hash does not depend on the order the parts
        // are passed in: {"b","a"} and {"a","b"} both hash "ab".
        Arrays.sort(input);

        String decrept = "";
        for (int s = 0; s < input.length; ++s) {
            decrept += input[s];
        }
        String result = null;

        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            // String.getBytes uses the platform default charset here.
            byte[] digestvalue = decrept.getBytes();
            byte[] messagedigest = digest.digest(digestvalue);

            StringBuffer hexString = new StringBuffer();

            for (int i = 0; i < messagedigest.length; i++) {
                // Masking with 0xFF turns a signed byte into 0–255: byte -1 becomes 255, giving
                // "ff". A value below 16, such as 10, yields "a", which the check pads to "0a".
                // Each of SHA-1's 20 bytes thus gives two characters, 40 in all.
                String shaHex = Integer.toHexString(messagedigest[i] & 0xFF);
                if (shaHex.length() < 2) {
                    hexString.append(0);
                }
                hexString.append(shaHex);
            }
            result = hexString.toString().toLowerCase();
        } catch (NoSuchAlgorithmException e) {
            // If SHA-1 is unavailable, the stack trace is printed and null is returned.
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Builds the token from the secret, a timestamp and a random nonce, and sends the timestamp
     * and nonce beside it in plain form. A receiver holding the same secret can recompute the
     * token from them.
     */
    private void testRegister() {
        // The pattern yields a 14-digit timestamp in the device's local time zone.
        SimpleDateFormat dateFormater = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date1 = new Date();

        String secret = "YOUR_SECRET_KEY";
        String timeStamp = dateFormater.format(date1);
        String nonce = UUID.randomUUID().toString();

        String[] arr = {secret,timeStamp,nonce};

        String token = null;
        try {
            token = SHA1(arr);
        } catch (DigestException e) {
            e.printStackTrace();
        }

        // Reads both records from UserManager rather than the field, so they must be stored before
        // this runs.
        UserData userData = UserManager.getInstance().getUserDetailData();
        Login login = UserManager.getInstance().getUserLogin();


        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appId","YOUR_APP_ID");
            jsonObject.put("timeStamp",timeStamp);
            jsonObject.put("nonce",nonce);
            jsonObject.put("account",userData.getPhoneNumber());
            jsonObject.put("passWord",login.getUserPwd());
            // Falls back to the phone number when no user name is set.
            jsonObject.put("realName",userData.getUserName() != null ? userData.getUserName() : userData.getPhoneNumber());
            jsonObject.put("gender",userData.getSex());
            jsonObject.put("email","");
            jsonObject.put("token",token);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        NetApiGeneratorFactory.getDeviceService()
                .regist360Member(requestBody)
                .compose(RxHelper.<BaseDeviceBean>switchMainThread())
                .subscribe(new BaseObserver<BaseDeviceBean>(getActivity(),false,false) {
                    @Override
                    protected void onSuccess(BaseDeviceBean value) {

                        Log.d(TAG,"BaseDeviceBean : " + value);
                    }

                    @Override
                    protected void onReFreshUI() {

                        Log.d(TAG,"onReFreshUI ");
                    }
                });
    }

    /**
     * Sex and birthday are read before the login check, so UserManager must hold a detail record
     * even when logged out. When not logged in, nothing happens. With sex 0 or 1 and a non-empty
     * birthday the archives open in mode 0. Otherwise, for example sex 2 or an empty birthday, a
     * prompt appears instead.
     */
    private void checkinfo() {
        int sex = UserManager.getInstance().getUserDetailData().getSex();
        String birthday = UserManager.getInstance().getUserDetailData().getBirthday();
        if (UserManager.getInstance().isLogin()) {
            if (sex <= 1 && (birthday != null && !birthday.equals(""))) {
                HealthArchivesActivity.startHealthArchivesActivity(getActivity(), 0);
            } else {
                showAlertDialog();
            }
        }
    }

    /**
     * Confirming opens the health archives in mode 1 so the missing details can be filled in;
     * cancelling just closes the prompt.
     */
    private void showAlertDialog() {

        new AlertDialog.Builder(getActivity())
                .setTitle("完善信息")
                .setMessage("信息不完整，去基础档案完善信息")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HealthArchivesActivity.startHealthArchivesActivity(getActivity(), 1);
                    }
                })
                .create().show();
    }

    private void showDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle("客服")
                .setMessage("客服电话：400-000-1234")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // If the permission is already held, the callback places the call at once.
                        // Otherwise the user's answer comes back through
                        // onRequestPermissionsResult with REQUEST_CODE_CALL_PHONE.
                        PermissionUtils.checkAndRequestPermission(getActivity(), Manifest.permission.CALL_PHONE,
                                REQUEST_CODE_CALL_PHONE, new PermissionUtils.PermissionRequestSuccessCallBack() {
                                    @Override
                                    public void onHasPermission() {
                                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:400-000-1234"));
                                        startActivity(intent);
                                    }
                                });
                    }
                })
                .create().show();
    }

    @OnClick(R.id.iv_back)
    public void backTohome(View view){

        // Posts HomeJump(0) for an EventBus subscriber outside this fragment to act on.
        EventBus.getDefault().post(new HomeJump(0));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE_CALL_PHONE) {
            // Places the same call as the dialog when access is granted; otherwise a toast reports
            // the failure.
            if (PermissionUtils.isPermissionRequestSuccess(grantResults)) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:400-000-1234"));
                startActivity(intent);
            } else {
                ToastUtil.show(getActivity(), "打电话失败");
            }
        }
    }

    /**
     * Delivered on the main thread, so the fetch starts there and its result also arrives there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userinfo(UserInfoRefresh userInfoRefresh){
        getUserInfo();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in afterBindview, so a destroyed fragment stops receiving
        // refresh events.
        EventBus.getDefault().unregister(this);
    }
}
