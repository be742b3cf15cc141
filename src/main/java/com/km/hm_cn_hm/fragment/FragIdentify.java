/*
 * Drives an identity-verification form: the user scans a SIM code, supplies front and back ID
 * photos, and can send one ID photo to a recognition endpoint whose fields appear in read-only
 * text views. Photo and scan results all come back through onActivityResult, keyed by request
 * code. The two submission photos are written to fixed files under the app temp directory, and
 * isPositive/isOpposite record that each file was stored. Saving validates the editable fields and
 * both flags, then builds JSON with the account, fields and base64 images on a background thread
 * and posts it. The inherited progress dialog dlg is shown before each network call and dismissed
 * from that call's callbacks.
 */
package com.km.hm_cn_hm.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.acty.SubmitSuccessActivity;
import com.km.hm_cn_hm.application.App;
import com.km.hm_cn_hm.application.BaseApplication;
import com.km.hm_cn_hm.dialog.ChooseBirthdayDialog;
import com.km.hm_cn_hm.dialog.DialogUtils;
import com.km.hm_cn_hm.dialog.ErrorDialog;
import com.km.hm_cn_hm.dialog.SelectPhotoDialog;
import com.km.hm_cn_hm.dialog.WarningDialog;
import com.km.hm_cn_hm.javabean.Result;
import com.km.hm_cn_hm.net.NetPostMethod;
import com.km.hm_cn_hm.net.NetUrl;
import com.km.hm_cn_hm.the3rd.zxing.view.ActyCaptureZxing;
import com.km.hm_cn_hm.util.IntentUtils;
import com.km.hm_cn_hm.util.StringUtils;
import com.km.hm_cn_hm.util.SysApplication;
import com.km.hm_cn_hm.util.TimeUtils;
import com.lannotia.lannotia360.utils.BaseConstants;
import com.lannotia.lannotia360.utils.ToastUtil;
import com.km.hm_cn_hm.util.Utility;
import com.km.hm_cn_hm.view.TypeEditText;
import com.km.hm_cn_hm.view.TypeTextView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.apache.http.Header;
import org.json.JSONException;

public class FragIdentify extends BaseFragment {
    /**
     * Beyond being a temporary location, this is the file the recognition photo is written to and
     * uploaded from, kept apart from the two submission files so recognition never overwrites
     * them.
     */
    private String tempPath;// 临时存储的地址
    /**
     * Front-side image file: the camera writes here directly and album picks are re-saved here;
     * its contents are base64-encoded at submit time, as is uploadOppositePath for the back side.
     */
    private String uploadPositivePath;
    private String uploadOppositePath;

    private ImageView uploadPositive;
    private ImageView uploadOpposite;
    // 识别结果，文本框，仅供显示
    private TypeTextView name;
    private TypeTextView sex;
    private TypeTextView birthday;
    private TypeTextView address;
    private TypeTextView identity;

    // 要对外提交的数据
    private EditText nameET;
    private TypeTextView sexTV;
    private TypeTextView birthdayTV;
    private EditText addressET;
    private EditText idET;

    private TypeTextView scannerSimBtn;
    private TypeEditText simEd;
    private EditText simET;

    private LinearLayout scannerIdentifyBtn;

    private TypeTextView saveBtn;
    private RelativeLayout sexRL;
    private RelativeLayout birthdayRL;
    /**
     * Request codes must all differ because onActivityResult dispatches on them, and the camera
     * codes also pick the output file in getImageFromCamera.
     */
    private final int SCANNER_SIM = 0;
    private final int REQUEST_CODE_CAPTURE_CAMEIA_POSITIVE = 1;
    private final int REQUEST_CODE_PICK_IMAGE_POSITIVE = 2;
    private final int REQUEST_CODE_CAPTURE_CAMEIA_OPPOSITE = 3;
    private final int REQUEST_CODE_PICK_IMAGE_OPPOSITE = 4;
    private final int REQUEST_CODE_CAPTURE_CAMEIA_IDENT_POSITIVE = 5;
    private final int REQUEST_CODE_PICK_IMAGE_IDENT_POSITIVE = 6;

    /**
     * Set to true only after the matching image has been saved to its upload path, and nothing
     * shown sets them back to false; save requires both.
     */
    private Boolean isPositive = false;
    private Boolean isOpposite = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up later in initView, called from onActivityCreated, because getView()
        // returns this inflated view only after onCreateView has returned.
        return inflater.inflate(R.layout.frag_identify, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initView();
    }

    private void initView() {
        // The temp directory string is joined directly to the file names, so it must end with a
        // path separator for the files to land inside it.
        this.tempPath = App.getTemp_dir() + "temp.jpg";
        this.uploadPositivePath = App.getTemp_dir() + "uploadPositive.jpg";
        this.uploadOppositePath = App.getTemp_dir() + "uploadOpposite.jpg";

        scannerSimBtn = (TypeTextView) getView().findViewById(R.id.scanner_sim_btn);
        scannerSimBtn.setOnClickListener(this);

        simEd = (TypeEditText) getView().findViewById(R.id.sim_ed);

        scannerIdentifyBtn = (LinearLayout) getView().findViewById(R.id.scanner_identify_btn);
        scannerIdentifyBtn.setOnClickListener(this);

        uploadPositive = (ImageView) getView().findViewById(R.id.upload_positive);
        uploadPositive.setOnClickListener(this);

        uploadOpposite = (ImageView) getView().findViewById(R.id.upload_opposite);
        uploadOpposite.setOnClickListener(this);

        name = (TypeTextView) getView().findViewById(R.id.name);
        sex = (TypeTextView) getView().findViewById(R.id.sex);
        birthday = (TypeTextView) getView().findViewById(R.id.birthday);
        address = (TypeTextView) getView().findViewById(R.id.address);
        identity = (TypeTextView) getView().findViewById(R.id.identity);

        saveBtn = (TypeTextView) getView().findViewById(R.id.save_btn);

        sexRL = (RelativeLayout) getView().findViewById(R.id.sexRL);
        birthdayRL = (RelativeLayout) getView().findViewById(R.id.birthdayRL);
        sexTV = (TypeTextView) getView().findViewById(R.id.sexTV);
        birthdayTV = (TypeTextView) getView().findViewById(R.id.birthdayTV);
        nameET = (EditText) getView().findViewById(R.id.nameET);
        addressET = (EditText) getView().findViewById(R.id.addressET);
        idET = (EditText) getView().findViewById(R.id.idET);

        // This is the same view id as simEd: scan results are written through simEd and the value
        // is read back through simET when saving.
        simET = (EditText) getView().findViewById(R.id.sim_ed);

        saveBtn.setOnClickListener(this);
        sexRL.setOnClickListener(this);
        birthdayRL.setOnClickListener(this);
        SysApplication.getInstance().addActivity(getActivity());
    }


    @Override
    public void onClick(View view) {
        // Enter is paired with the exit call at the end; every case, including the early
        // validation exits in save_btn, leaves the switch by break, so the exit call always runs.
        NBSEventTraceEngine.onClickEventEnter(view, this);//TaskInstrumentation这句加在onClick的第一行
        switch (view.getId()) {
            case R.id.scanner_sim_btn:
                // The scanner returns its text as the "code" extra under SCANNER_SIM.
                startActivityForResult(new Intent(getActivity(), ActyCaptureZxing.class), SCANNER_SIM);
                break;
            case R.id.scanner_identify_btn:
                // Recognition path: the chosen image goes to tempPath and is uploaded for field
                // extraction, not stored for submission.
                new SelectPhotoDialog(new SelectPhotoDialog.Onclick() {
                    @Override
                    public void selectCamera() {
                        getImageFromCamera(REQUEST_CODE_CAPTURE_CAMEIA_IDENT_POSITIVE);
                    }

                    @Override
                    public void selectAlbum() {
                        getImageFromAlbum(REQUEST_CODE_PICK_IMAGE_IDENT_POSITIVE);
                    }
                }, getActivity(), getString(R.string.select_identfy_photo)).show();
                break;
            case R.id.upload_positive:
                // The front and back photo cases differ only in request code, which later selects
                // the file and the flag set.
                new SelectPhotoDialog(new SelectPhotoDialog.Onclick() {
                    @Override
                    public void selectCamera() {
                        getImageFromCamera(REQUEST_CODE_CAPTURE_CAMEIA_POSITIVE);
                    }

                    @Override
                    public void selectAlbum() {
                        getImageFromAlbum(REQUEST_CODE_PICK_IMAGE_POSITIVE);
                    }
                }, getActivity(), getString(R.string.select_identfy_photo)).show();
                break;
            case R.id.upload_opposite:
                new SelectPhotoDialog(new SelectPhotoDialog.Onclick() {
                    @Override
                    public void selectCamera() {
                        getImageFromCamera(REQUEST_CODE_CAPTURE_CAMEIA_OPPOSITE);
                    }

                    @Override
                    public void selectAlbum() {
                        getImageFromAlbum(REQUEST_CODE_PICK_IMAGE_OPPOSITE);
                    }
                }, getActivity(), getString(R.string.select_identfy_photo)).show();
                break;
            case R.id.sexRL:
                int sexIndex;
                // Index 1 when the current text is "女" (female), otherwise 0, which includes an
                // empty field; the callback writes "男" for index 0 and "女" for any other index.
                sexIndex = sexTV.getText().equals("女") ? 1 : 0;
                DialogUtils.getInstance().showChoiceSexDialog(getActivity(), sexIndex, new DialogUtils.DialogClickListener() {
                    @Override
                    public void onConfirmClick(int index) {
                        sexTV.setText(index == 0 ? "男" : "女");
                    }
                });
                break;
            case R.id.birthdayRL:

                Date nowDate = new Date();
                // The dialog is seeded in GMT+08:00 with the current time unless a birthday was
                // already chosen.
                Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));

                // The existing text is expected as year-month-day joined by '-', as written by
                // sure() below; the month is reduced by one because Calendar months start at 0, so
                // "1990-05-07" gives year 1990, MONTH 4, day 7.
                String pre = (String) birthdayTV.getText();
                if (!StringUtils.isEmpty(pre)) {
                    String[] pres = pre.split("-");
                    GregorianCalendar gc = new GregorianCalendar();
                    gc.set(Calendar.YEAR, Integer.parseInt(pres[0]));
                    gc.set(Calendar.MONTH, Integer.parseInt(pres[1]) - 1);
                    gc.set(Calendar.DAY_OF_MONTH, Integer.parseInt(pres[2]));
                    nowDate = gc.getTime();
                }

                cal.setTime(nowDate);
                new ChooseBirthdayDialog(getActivity(), new ChooseBirthdayDialog.Onclick() {
                    @Override
                    public void sure(Calendar fillinCal) {
                        int year = fillinCal.get(Calendar.YEAR);
                        int month = fillinCal.get(Calendar.MONTH) + 1;//日历月份从0开始计数
                        int day = fillinCal.get(Calendar.DATE);
                        // The year-month-day format with '-' separators must stay in step with the
                        // split above, which parses the three parts back as integers.
                        StringBuilder sb = new StringBuilder(String.valueOf(year)).append("-").append(TimeUtils.addZero(month)).append("-").append(TimeUtils.addZero(day));
                        birthdayTV.setText(sb);
                    }
                }, getString(R.string.choose_birthday_title), getString(R.string.sure_btn), cal).show();
                break;

            case R.id.save_btn:
                // Checks run in order: any empty field or missing photo, then the name characters,
                // then the phone number, then the ID number; each failure shows a message and
                // breaks before dlg is shown, so nothing is sent.
                if (Utility.emptyString(simET.getText().toString()) || !isPositive || !isOpposite ||
                        Utility.emptyString(nameET.getText().toString()) ||
                        Utility.emptyString(sexTV.getText().toString()) ||
                        Utility.emptyString(birthdayTV.getText().toString()) ||
                        Utility.emptyString(addressET.getText().toString()) ||
                        Utility.emptyString(idET.getText().toString())) {
                    new WarningDialog(getActivity(), getString(R.string.edit_full_warn), R.mipmap.pop_icon_warn).show();
                    break;
                }

                if (!StringUtils.isCharname(nameET.getText().toString())) {
                    ToastUtil.show(getString(R.string.real_name_wrong));
                    break;
                }

                if (!isMobileNO(simET.getText().toString())) {
                    new WarningDialog(getActivity(), getString(R.string.please_phone1), R.mipmap.pop_icon_warn).show();
                    break;
                }

                if (!Utility.personIdValidation(idET.getText().toString())) {
                    new WarningDialog(getActivity(), getString(R.string.info_err_idcode), R.mipmap.pop_icon_warn).show();
                    break;
                }

                // Dismissed only in netfinal below, after the request ends either way.
                dlg.show();

                // The JSON, including both images encoded by Utility.ImagePathTobase64, is built
                // off the main thread before the request is made.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject postjson = new JSONObject();

                        postjson.put("account", App.sharedUtility.getAccount());

                        postjson.put("sim", simET.getText().toString());
                        postjson.put("name", nameET.getText().toString());
                        postjson.put("sex", sexTV.getText().toString());
                        postjson.put("birthday", birthdayTV.getText().toString());
                        postjson.put("address", addressET.getText().toString());
                        postjson.put("Idnumber", idET.getText().toString());

                        // Encoded from the files on disk, so these are whatever the last
                        // successful camera or album result saved.
                        postjson.put("uploadPositive", Utility.ImagePathTobase64(uploadPositivePath));
                        postjson.put("uploadOpposite", Utility.ImagePathTobase64(uploadOppositePath));

                        // The instance is not kept or called after construction; its overrides
                        // handle success by opening the success screen, plus server failure,
                        // request failure and completion.
                        new NetPostMethod(getActivity(), NetUrl.POST_USER_IDENTIFY, App.cachedThreadPool, postjson) {
                            @Override
                            public void runSuccsess(Result r) {
                                //跳转到到成功提交
                                IntentUtils.startActivity(FragIdentify.this.getActivity(), SubmitSuccessActivity.class);
                            }

                            @Override
                            public void serverfail() {
                                showServerWarinning();
                            }

                            @Override
                            public void runfail(Context ctx, int code, String errorMsg) {
                                showFailWarinning(ctx, code, errorMsg);
                            }

                            @Override
                            public void netfinal() {
                                // netfinal may run off the UI thread, so dismissal is posted to
                                // the UI thread, and it is skipped when the fragment is no longer
                                // attached, since getActivity() would then be null.
                                if (FragIdentify.this.isAdded()) FragIdentify.this.getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        FragIdentify.this.dlg.dismiss();
                                    }
                                });
                            }
                        };
                    }
                }).start();

                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * 手机号格式判断
     */
    public static boolean isMobileNO(String mobiles) {
        // matches() must cover the whole string: "13812345678" passes as 1, 3 and nine digits,
        // eleven characters in all, while spaces, a country prefix or a second digit of 0 to 2
        // fail every pattern.
        String telRegex = "[1][3-9]\\d{9}";//"[1]"代表第1位为数字1，"[3-9]"代表第二位可以为3到9中的一个，"\\d{9}"代表后面是可以是0～9的数字，有9位。
        String telRegex1 = "[1][4][57]\\d{8}";
        String telRegex2 = "[1][7][0678]\\d{8}";
        return mobiles.matches(telRegex) || mobiles.matches(telRegex1) || mobiles.matches(telRegex2);
    }

    /**
     * 拍照获取图片
     */
    protected void getImageFromCamera(int REQUEST_CODE_CAPTURE_CAMEIA) {
        // The output file is chosen by request code; any code other than the front or recognition
        // ones falls through to the back-side file.
        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
        if (REQUEST_CODE_CAPTURE_CAMEIA == REQUEST_CODE_CAPTURE_CAMEIA_POSITIVE)
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(uploadPositivePath)));
        else if (REQUEST_CODE_CAPTURE_CAMEIA == REQUEST_CODE_CAPTURE_CAMEIA_IDENT_POSITIVE)
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(tempPath)));
        else
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(uploadOppositePath)));
        getImageByCamera.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        // Because the camera writes to EXTRA_OUTPUT, the result handler reads the file rather than
        // the returned Intent.
        startActivityForResult(getImageByCamera, REQUEST_CODE_CAPTURE_CAMEIA);
    }

    /**
     * 选择图片库图片
     */
    protected void getImageFromAlbum(int REQUEST_CODE_PICK_IMAGE) {
        // The picked image comes back as a URI in data.getData(), which the result handler decodes
        // and copies into the matching file.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
    }

    /**
     * 处理拍照、选图和扫码的返回结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Album cases test data and its URI, camera cases test resultCode, because the camera
        // writes to the file passed in EXTRA_OUTPUT instead of returning data.
        switch (requestCode) {
            case REQUEST_CODE_PICK_IMAGE_POSITIVE:
                if (data != null) {
                    if (data.getData() != null) {
                        Uri uri = data.getData();
                        try {
                            Bitmap bitmap = Utility.retrunURIBitmap(uri, getActivity());
                            // Order matters: the decoded image is saved to the upload path before
                            // the flag is set, so a save that throws leaves the flag false; the
                            // URI is decoded again for display.
                            if (bitmap != null) {
                                Utility.saveFile(bitmap, uploadPositivePath);
                                isPositive = true;
                                uploadPositive.setImageBitmap(Utility.retrunURIBitmap(uri, getActivity()));
                            } else
                                new WarningDialog(getActivity(), getString(R.string.error_picture), R.mipmap.pop_icon_warn).show();
                        } catch (IOException e) {
                            e.printStackTrace();
                            new WarningDialog(getActivity(), getString(R.string.error_picture), R.mipmap.pop_icon_warn).show();
                        }
                    }
                }
                break;
            case REQUEST_CODE_CAPTURE_CAMEIA_POSITIVE:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // The camera has already written this file; it is decoded and then written
                        // back to the same path through Utility.saveFile before the flag is set
                        // and the preview shown.
                        Bitmap bitmap = Utility.retrunBitmap(uploadPositivePath);
                        Utility.saveFile(bitmap, uploadPositivePath);
                        isPositive = true;
                        uploadPositive.setImageBitmap(bitmap);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        new WarningDialog(getActivity(), getString(R.string.error_picture), R.mipmap.pop_icon_warn).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                        new WarningDialog(getActivity(), getString(R.string.error_picture), R.mipmap.pop_icon_warn).show();
                    }
                }
                break;

            case REQUEST_CODE_PICK_IMAGE_OPPOSITE:
                if (data != null) {
                    if (data.getData() != null) {
                        Uri uri = data.getData();
                        try {
                            Bitmap bitmap = Utility.retrunURIBitmap(uri, getActivity());
                            if (bitmap != null) {
                                Utility.saveFile(bitmap, uploadOppositePath);
                                isOpposite = true;
                                uploadOpposite.setImageBitmap(Utility.retrunURIBitmap(uri, getActivity()));
                            } else
                                new WarningDialog(getActivity(), getString(R.string.error_picture), R.mipmap.pop_icon_warn).show();
                        } catch (IOException e) {
                            e.printStackTrace();
                            new WarningDialog(getActivity(), getString(R.string.error_picture), R.mipmap.pop_icon_warn).show();
                        }
                    }
                }
                break;
            case REQUEST_CODE_CAPTURE_CAMEIA_OPPOSITE:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // Same sequence as the front-side camera case, applied to the back-side
                        // file and flag.
                        Bitmap bitmap = Utility.retrunBitmap(uploadOppositePath);
                        Utility.saveFile(bitmap, uploadOppositePath);
                        isOpposite = true;
                        uploadOpposite.setImageBitmap(bitmap);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        new WarningDialog(getActivity(), getString(R.string.error_picture), R.mipmap.pop_icon_warn).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                        new WarningDialog(getActivity(), getString(R.string.error_picture), R.mipmap.pop_icon_warn).show();
                    }
                }
                break;

            case REQUEST_CODE_PICK_IMAGE_IDENT_POSITIVE:
                if (data != null) {
                    if (data.getData() != null) {
                        Uri uri = data.getData();
                        try {
                            Bitmap bitmap = Utility.retrunURIBitmap(uri, getActivity());
                            if (bitmap != null) {
                                Utility.saveFile(bitmap, tempPath);
                                // The recognition endpoint lives under BaseConstants.SERVER_URL;
                                // its result fills only the display-only fields, not the editable
                                // ones used for submission.
                                uploadFile(tempPath, BaseConstants.SERVER_URL + "certificates/query.php");
                            } else
                                new WarningDialog(getActivity(), getString(R.string.error_picture), R.mipmap.pop_icon_warn).show();
                        } catch (IOException e) {
                            e.printStackTrace();
                            new WarningDialog(getActivity(), getString(R.string.error_picture), R.mipmap.pop_icon_warn).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case REQUEST_CODE_CAPTURE_CAMEIA_IDENT_POSITIVE:
                if (resultCode == Activity.RESULT_OK) {
                    Bitmap bitmap = null;
                    try {
                        // A FileNotFoundException here is only logged; the save and upload below
                        // still run, and a failure there shows the picture error dialog.
                        bitmap = Utility.retrunBitmap(tempPath);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    try {
                        Utility.saveFile(bitmap, tempPath);
                        uploadFile(tempPath, BaseConstants.SERVER_URL + "certificates/query.php");
                    } catch (Exception e) {
                        e.printStackTrace();
                        new WarningDialog(getActivity(), getString(R.string.error_picture), R.mipmap.pop_icon_warn).show();
                    }
                }
                break;
            case SCANNER_SIM:
                if (resultCode == Activity.RESULT_OK) {
                    simEd.setText("");
                    // Cleared first, then filled with the scanner's "code" extra.
                    simEd.setText(data.getStringExtra("code"));
                }
                break;
        }
    }


    /**
     * 上传文件到服务器
     */
    public void uploadFile(String uploadFilePath, String server_addr) throws Exception {
        // Shown before the file check; each outcome (missing file, HTTP success, HTTP failure)
        // dismisses it.
        dlg.show();
        File uploadFile = new File(uploadFilePath);
        // The file must exist and be non-empty, so a failed or cancelled capture that left no data
        // takes the else branch.
        if (uploadFile.exists() && uploadFile.length() > 0) {//文件需存在且文件大小大于0
            int DEFAULT_TIMEOUT = 30000;  //超时时间30s
            AsyncHttpClient client = new AsyncHttpClient();
            client.setTimeout(DEFAULT_TIMEOUT);
            RequestParams params = new RequestParams();
            // Sent as a multipart form with fields pic, key and cardType.
            params.put("pic", uploadFile);
            params.put("key", "YOUR_API_KEY");
            params.put("cardType", "2");
            client.post(server_addr, params, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, org.json.JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        // The response is re-parsed into a fresh JSONObject and its "result"
                        // object read; the keys are the labels for name, sex, birth, address and
                        // citizen ID number.
                        org.json.JSONObject res = NBSJSONObjectInstrumentation.init(!(response instanceof org.json.JSONObject) ? response.toString() : NBSJSONObjectInstrumentation.toString(response)).getJSONObject("result");
                        // Fields are set one by one, so if a later key is missing the earlier
                        // fields stay filled and the catch shows the recognition-failed warning.
                        name.setText(res.getString("姓名"));
                        sex.setText(res.getString("性别"));
                        birthday.setText(res.getString("出生"));
                        address.setText(res.getString("住址"));
                        identity.setText(res.getString("公民身份号码"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        new WarningDialog(getActivity(), getString(R.string.identity_fail_text), R.mipmap.pop_icon_warn).show();
                    }
                    // Runs after either the fill or the warning, so the dialog always closes on
                    // success responses.
                    dlg.dismiss();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, org.json.JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    dlg.dismiss();
                    // The confirm callback is empty; pressing it only closes the dialog.
                    new ErrorDialog(getActivity(), getResources().getString(R.string.waring_text), getResources().getString(R.string.identity_fail_text),
                            getResources().getString(R.string.confirm_btn), new ErrorDialog.Onclick() {
                        @Override
                        public void sure() {
                        }
                    }).show();
                }

                @Override
                public void onProgress(long bytesWritten, long totalSize) {
                    super.onProgress(bytesWritten, totalSize);
                    // Percentage of bytes sent, e.g. 512 of 2048 bytes gives 0.25 × 100 = 25.
                    int percent = (int) (bytesWritten * 1.0 / totalSize * 100);
                }
            });
        } else {
            // Uses the application context for the toast rather than the fragment's activity.
            Toast.makeText(BaseApplication.getContext(), "文件不存在", Toast.LENGTH_LONG).show();
            dlg.dismiss();
        }
    }  //uploadFile
}
