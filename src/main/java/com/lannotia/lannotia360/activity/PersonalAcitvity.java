/*
 * Shows and edits the current user's profile: avatar, nickname, gender and birthday. On creation
 * it fetches the profile from the server into mUserDetailData and fills the views once that
 * request finishes. After that, pickers and dialogs change only the on-screen text. A new avatar,
 * taken from the gallery or the camera after permission checks, is compressed and uploaded
 * straight away, and the server path it returns is kept in mHeadPath. Leaving through back or the
 * title arrow asks whether to save; saving reads the edited values back from the text views and
 * sends them with the unchanged fields of mUserDetailData in one edit request.
 */
package com.lannotia.lannotia360.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.base.BaseActivity;
import com.lannotia.lannotia360.bean.UserData;
import com.lannotia.lannotia360.event.UserInfoRefresh;
import com.lannotia.lannotia360.manager.UserManager;
import com.lannotia.lannotia360.net.BaseResponseBean;
import com.lannotia.lannotia360.net.NetApiGeneratorFactory;
import com.lannotia.lannotia360.net.rx.BaseObserver;
import com.lannotia.lannotia360.net.rx.ResponseFilterFun;
import com.lannotia.lannotia360.net.rx.ResponseFun;
import com.lannotia.lannotia360.net.rx.RxHelper;
import com.lannotia.lannotia360.utils.BitmapUtils;
import com.lannotia.lannotia360.utils.GlideCircleTransform;
import com.lannotia.lannotia360.utils.PermissionUtils;
import com.lannotia.lannotia360.utils.ToastUtil;
import com.lannotia.lannotia360.views.SelectPicPopupWindow;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 个人信息页面
 */
@NBSInstrumented
public class PersonalAcitvity extends BaseActivity implements TraceFieldInterface {
    /**
     * Key under which startPersonalActivity stores the UserData extra.
     */
    private static final String USER_DATA = "user_data";
    // 拍照
    private static final int RESUTL_CODE_TAKE_PHOTO = 10;
    /**
     * Request code passed to the image selector and matched in onActivityResult.
     */
    private static final int REQUEST_IMAGE = 2;
    /**
     * Request code for the storage permission asked before opening the gallery;
     * onRequestPermissionsResult calls gallary when it is granted.
     */
    private static final int RESULT_CODE_GALLARY = 11;
    /**
     * Request code for the camera intent, distinct from REQUEST_IMAGE so onActivityResult can tell
     * the two results apart.
     */
    public final static int CAMERA_RESULT = 8888;

    @BindView(R.id.tv_titleBar_title)
    TextView mTvTitleBarTitle;
    @BindView(R.id.iv_title_back)
    ImageView mIvTitleBack;
    @BindView(R.id.title_root)
    RelativeLayout mTitleRoot;
    @BindView(R.id.rl_user_head)
    RelativeLayout mRlUserHead;
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.rl_user_name)
    RelativeLayout mRlUserName;
    @BindView(R.id.tv_user_gender)
    TextView mTvUserGender;
    @BindView(R.id.rl_user_gender)
    RelativeLayout mRlUserGender;
    @BindView(R.id.tv_user_birth)
    TextView mTvUserBirth;
    @BindView(R.id.rl_user_birth)
    RelativeLayout mRlUserBirth;
    @BindView(R.id.tv_logout)
    TextView mTvLogout;


    /**
     * The activity itself, used as the Context for dialogs, toasts, Glide loads and network
     * observers.
     */
    private Context mContext = this;
    private TimePickerView pvTime;
    private OptionsPickerView opv;
    /**
     * Absolute file the camera writes into; set in takephoto before launch and read again in
     * onActivityResult, because the camera result carries no path.
     */
    private String mPhotoPath;
    /**
     * Cleared before each gallery launch so nothing is preselected, then replaced by the
     * selector's result list.
     */
    private ArrayList<String> mSelectPath = new ArrayList<>();
    /**
     * Index 0 is "男" and index 1 is "女"; the gender picker's option index is looked up here.
     */
    private List<String> mGender;
    private UserData mUserData;
    /**
     * Server path returned by the avatar upload; null or empty means saveUserInfo resends the
     * existing photo path.
     */
    private String mHeadPath;
    /**
     * Profile loaded from the server; stays null until getUserInfo delivers a non-null value, and
     * saveUserInfo only closes the screen while it is null.
     */
    private UserData mUserDetailData;

    /**
     * Puts the UserData in the intent as a Serializable extra and starts this screen; the screen
     * still loads its own copy from the server in afterBindView.
     */
    public static void startPersonalActivity(Context context, UserData userData) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable(USER_DATA, userData);
        intent.putExtras(bundle);
        intent.setClass(context, PersonalAcitvity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // Every id bound in PersonalAcitvity_ViewBinding must exist in this layout.
        return R.layout.activity_presonal;
    }

    @Override
    public void afterBindView(Bundle savedInstanceState) {
        // Sets up the status bar, then builds the gender options before any picker can read them,
        // then starts the profile request; until it completes the views show layout defaults.
        ImmersionBar.with(this).init();
        mTvTitleBarTitle.setText("个人信息");
        // 性别data
        mGender = new ArrayList<>();
        mGender.add("男");
        mGender.add("女");
        getUserInfo();

    }

    /**
     * 初始化view
     */
    private void initView() {
        // 头像
        Glide.with(mContext).load(mUserDetailData.getPhotoPath()).
                transform(new GlideCircleTransform(mContext)).
                placeholder(getResources().getDrawable(R.mipmap.icon_head)).into(mIvHead);
        // 昵称
        mTvUserName.setText(mUserDetailData.getUserName());
        // 性别
        if (mUserDetailData.getSex() == 0) {
            // Sex 0 shows "女" and 1 shows "男", the same mapping saveUserInfo reverses; any other
            // value leaves the layout text.
            mTvUserGender.setText("女");
        } else if (mUserDetailData.getSex() == 1) {
            mTvUserGender.setText("男");
        }

        // 生日
        mTvUserBirth.setText(mUserDetailData.getBirthday().substring(0, 10));
    }

    /**
     * The raw response is unwrapped by ResponseFun, filtered by ResponseFilterFun and delivered on
     * the main thread. onSuccess keeps only a non-null profile, and the observer's UI callback
     * then draws it through initView.
     */
    private void getUserInfo() {
        NetApiGeneratorFactory
                .getNetApiCenter()
                .getUserInfo()
                .map(new ResponseFun<UserData>())
                .map(new ResponseFilterFun<UserData>())
                .compose(RxHelper.<UserData>switchMainThread())
                .subscribe(new BaseObserver<UserData>(mContext, false) {
                    @Override
                    protected void onSuccess(UserData value) {
                        if (value != null) {
                            mUserDetailData = value;
                        }
                    }

                    @Override
                    protected void onReFreshUI() {
                        initView();
                    }
                });
    }

    /**
     * The title arrow goes through the same save prompt as the system back key.
     */
    @OnClick({R.id.iv_title_back})
    public void back(View view) {
        showSaveDialog();
    }

    /**
     * Cancel closes without sending anything; confirm sends the edits, and the screen is then
     * closed from the request's UI callback instead of here.
     */
    private void showSaveDialog() {
        new AlertDialog.Builder(mContext)
                .setTitle("")
                .setMessage("是否保存修改")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        saveUserInfo();
                    }
                })
                .create()
                .show();
    }

    /**
     * Builds the edit request from what the views show, not from mUserDetailData, so unsaved
     * picker and dialog choices are what gets sent.
     */
    private void saveUserInfo() {
        if (mUserDetailData == null) {
            finish();
            return;
        }
        String name = mTvUserName.getText().toString().trim();
        String sex = mTvUserGender.getText().toString().trim();
        // Stays 9 when the gender text is neither label. For example, "男" gives 1, "女" gives 0,
        // and the untouched layout text gives 9.
        int gender = 9;
        if (sex.equals("男")) {
            gender = 1;
        } else if (sex.equals("女")) {
            gender = 0;
        }
        // Either yyyy-MM-dd from the birthday picker or the first ten characters of the server
        // birthday.
        String birth = mTvUserBirth.getText().toString().trim();

        // With no successful upload, or an upload that returned null (stored as ""), the current
        // photo path is sent back so the avatar is kept.
        if (mHeadPath == null || mHeadPath.equals("")) {
            mHeadPath = mUserDetailData.getPhotoPath();
        }

        // The id and gender go as strings; phone number, height and weight are copied unchanged
        // from the loaded profile.
        NetApiGeneratorFactory
                .getNetApiCenter()
                .editUserInfo(mUserDetailData.getID() + "", name, mHeadPath, gender + "",
                        mUserDetailData.getPhoneNumber(), birth, mUserDetailData.getHeight(), mUserDetailData.getWeight())
                .map(new ResponseFun<BaseResponseBean>())
                .compose(RxHelper.<BaseResponseBean>switchMainThread())
                .subscribe(new BaseObserver<BaseResponseBean>(mContext) {
                    @Override
                    protected void onSuccess(BaseResponseBean value) {
                        if (value != null) {
                            // Only result code 0 shows the success toast and posts UserInfoRefresh
                            // so subscribers reload the user; other codes show nothing here.
                            if (value.getResultCode() == 0) {
                                ToastUtil.show(mContext, "修改成功");
                                // 通知刷新用户数据
                                EventBus.getDefault().post(new UserInfoRefresh());
                            }
                        }
                    }

                    @Override
                    protected void onReFreshUI() {
                        // The screen is closed from the observer's UI callback, not from
                        // onSuccess.
                        finish();
                    }
                });
    }

    @OnClick(R.id.tv_logout)
    public void logout(View v) {
        // Clears the stored user state through UserManager and closes the screen; no request is
        // sent.
        UserManager.getInstance().clearUserState();
        finish();
    }

    @OnClick(R.id.rl_user_head)
    public void headIcon(View view) {
        openPictureDialog();
    }

    @OnClick(R.id.rl_user_name)
    public void setName(View view) {
        showEtdialog();
    }

    @OnClick(R.id.rl_user_birth)
    public void setBirth(View view) {

        showBirth();
    }

    @OnClick(R.id.rl_user_gender)
    public void setGender(View view) {
        showGenderOPV();
    }

    private void showGenderOPV() {
        // A new picker is built on each tap; options1 is the index into mGender.
        opv = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                mTvUserGender.setText(mGender.get(options1));
            }
        })
                .build();
        opv.setPicker(mGender);
        opv.show();
    }

    /**
     * Offers dates from 1918-01-01 up to today, starting on today. Calendar months are zero-based,
     * so 0 in startDate is January.
     */
    private void showBirth() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1918, 0, 1);
        pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // For example, a picked date of 3 May 1990 is shown as "1990-05-03", the same
                // ten-character form initView shows.
                String s = getTime(date);
                mTvUserBirth.setText(s);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false}) //只显示年月日
                .setLabel("年", "月", "日", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(20)
                .setDate(selectedDate)
                .setRangDate(startDate, selectedDate)
                .setBackgroundId(0x00000000) //设置外部遮罩颜色
                .setOutSideCancelable(false)
                .build();
        pvTime.show();
    }

    /**
     * Empty input is refused with a toast and the old nickname stays. Input made only of spaces is
     * accepted here but becomes "" after trim in saveUserInfo.
     */
    private void showEtdialog() {
        final EditText et = new EditText(mContext);
        new AlertDialog.Builder(mContext).setTitle("请重新填写昵称").setView(et).setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String input = et.getText().toString();
                        if (input.equals("")) {
                            ToastUtil.show(mContext, "昵称不能为空");
                        } else {
                            mTvUserName.setText(input);
                        }
                    }
                }).setNegativeButton("取消", null).show();
    }

    private void openPictureDialog() {
        // The popup is anchored to the bottom of main_view. Its select entry opens the gallery
        // path and its take entry the camera path, and each of these dismisses the popup after
        // starting.
        final SelectPicPopupWindow menuWindow = new SelectPicPopupWindow(this);
        // 显示窗口
        menuWindow.showAtLocation((View) this.findViewById(R.id.main_view), Gravity.BOTTOM, 0, 0);
        menuWindow.setSelectTxt(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enter and exit calls surround the handler body for the trace engine.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                modificationHeadPortrait();
                menuWindow.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        menuWindow.setTakeTxt(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                doTakePhoto();
                menuWindow.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        menuWindow.setCancel(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * 从图库获取图片
     */
    private void modificationHeadPortrait() {
        // The storage permission is asked under RESULT_CODE_GALLARY; onHasPermission opens the
        // gallery directly, and a later grant reaches gallary through onRequestPermissionsResult.
        PermissionUtils.checkAndRequestPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                RESULT_CODE_GALLARY, new PermissionUtils.PermissionRequestSuccessCallBack() {
                    @Override
                    public void onHasPermission() {
                        gallary();
                    }
                });
    }

    private void gallary() {
        mSelectPath.clear();
        // Asks for exactly one image without a camera tile; origin receives the cleared list.
        MultiImageSelector.create(this)
                .showCamera(false)
                .count(1)
                .multi()
                .origin(mSelectPath)
                .start(this, REQUEST_IMAGE);
    }

    //<editor-fold desc="拍照">
    //***************************拍照***********************************************//

    /**
     * 判断是否有拍照权限
     */
    private void doTakePhoto() {
        // Camera and storage are requested together under RESUTL_CODE_TAKE_PHOTO, which
        // onRequestPermissionsResult matches.
        PermissionUtils.checkAndRequestMorePermissions(mContext, new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, RESUTL_CODE_TAKE_PHOTO,
                new PermissionUtils.PermissionRequestSuccessCallBack() {
                    @Override
                    public void onHasPermission() {
                        takephoto();
                    }
                });
    }

    private void takephoto() {
        // getSDPath relies on this mounted check having passed.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ToastUtil.show(mContext, "SD卡不可用");
            return;
        }
        // The file sits in the external storage root and is named "IMG_" plus a yyyyMMdd_HHmmss
        // timestamp and ".jpg".
        mPhotoPath = getSDPath() + "/" + getPhotoFileName();
        File file = new File(mPhotoPath);
        // The camera app cannot create missing folders, so the parent is made first.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        //使用共享文件的形式
        Uri fileUri = FileProvider.getUriForFile(mContext,
                "com.lannotia.lannotia360.fileprovider", file);

        Intent intent = new Intent();
        // The camera app writes through a FileProvider content URI; the authority string must
        // match a provider declared for this app, or getUriForFile throws.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        startActivityForResult(intent, CAMERA_RESULT);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // 权限请求结果
        if (requestCode == RESUTL_CODE_TAKE_PHOTO) {
            if (grantResults.length > 0) {
                // Proceeds when both results of the camera-plus-storage request are granted, or
                // when a single result is granted; any denial or empty result shows the permission
                // toast.
                if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    takephoto();
                } else if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takephoto();
                } else {
                    ToastUtil.show(mContext, "需要打开拍照和存储权限");
                }
            } else {
                ToastUtil.show(mContext, "需要打开拍照和存储权限");
            }
        }

        // The gallery request is judged by PermissionUtils.isPermissionRequestSuccess over all
        // results.
        if (requestCode == RESULT_CODE_GALLARY) {
            if (PermissionUtils.isPermissionRequestSuccess(grantResults)) {
                gallary();
            } else {
                ToastUtil.show(mContext, "需要读写权限");
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK) {
            // The list is replaced by the selector's result, and an empty result uploads nothing.
            mSelectPath = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
            // 图片选择结果
            if (mSelectPath.size() == 0) {
                return;
            }
            String s = mSelectPath.get(0);
            saveHeadIcon(s);
        }
        // The camera returns no data, so the picture is read from mPhotoPath written earlier.
        if (requestCode == CAMERA_RESULT && resultCode == Activity.RESULT_OK) {
            saveHeadIcon(mPhotoPath);
        }
    }

    /**
     * Compresses the image, sends it as the multipart part "image" and keeps the returned server
     * path for saveUserInfo. The avatar view then shows the local photoPath, not the uploaded
     * copy.
     */
    private void saveHeadIcon(final String photoPath) {
        // The compressed file, not the original, is what gets uploaded.
        String compressedPath = BitmapUtils.compressImageUpload(photoPath);
        File f = new File(compressedPath);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), f);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("image", f.getName(), requestFile);
        NetApiGeneratorFactory.getNetApiCenter().uploadHead(body)
                .map(new ResponseFun<String>())
                .map(new ResponseFilterFun<String>())
                .compose(RxHelper.<String>switchMainThread())
                .subscribe(new BaseObserver<String>(mContext) {
                    @Override
                    protected void onSuccess(String value) {
                        if (value != null) {
                            mHeadPath = value;
                        } else {
                            // "" makes saveUserInfo fall back to the profile's existing photo
                            // path.
                            mHeadPath = "";
                        }
                    }

                    @Override
                    protected void onReFreshUI() {
                        Glide.with(mContext).load(photoPath).
                                transform(new GlideCircleTransform(mContext)).
                                placeholder(getResources().getDrawable(R.mipmap.icon_head)).
                                into(mIvHead);
                    }
                });
    }


    @SuppressLint("SimpleDateFormat")
    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        // The quoted 'IMG' is literal text; two shots within the same second get the same name,
        // and the later one overwrites the earlier.
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }

    /**
     * 获取SD path
     */
    public String getSDPath() {
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
        // sdDir is set only when storage is mounted; takephoto checks this before calling.
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();//获取根目录
        }
        return sdDir.toString();
    }

    //</editor-fold>

    private String getTime(Date date) {
        // Matches the ten-character date form initView cuts from the server birthday.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * super is not called, so back never closes the screen directly; only the dialog buttons or
     * the save request's UI callback close it.
     */
    @Override
    public void onBackPressed() {
        showSaveDialog();
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        // Each lifecycle hook reports the class name to the trace engine before handing on to the
        // superclass.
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
        // Start and stop are reported to the application state monitor so it can follow whether
        // the app is in the foreground.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
