/*
 * Shows one day's food records and calorie total, deletes records, steps between days, starts
 * adding food, and rates intake against a standard based on height and weight. afterBindview
 * registers on EventBus, initView reads the "foodDate" argument into calendarDay and currentDate,
 * and initdata sends the calorie and record requests for currentDate. Day changes arrive as
 * CalendarSelectEvent, including ones this fragment posts itself, and go through
 * calendarDayChange, which rebuilds currentDate and reloads. A picked or captured photo opens
 * HomeContainerActivity with its path and finishes the host activity.
 */
package com.lannotia.lannotia360.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.activity.CalendarSelectActivity;
import com.lannotia.lannotia360.activity.HealthInfoActivity;
import com.lannotia.lannotia360.activity.HomeContainerActivity;
import com.lannotia.lannotia360.adapter.FoodDetailListAdapter;
import com.lannotia.lannotia360.base.BaseFragment;
import com.lannotia.lannotia360.bean.FoodDetailListBean;
import com.lannotia.lannotia360.bean.HealthDataBean;
import com.lannotia.lannotia360.bean.UserData;
import com.lannotia.lannotia360.event.CalendarSelectEvent;
import com.lannotia.lannotia360.event.FoodCaloryEvent;
import com.lannotia.lannotia360.manager.UserManager;
import com.lannotia.lannotia360.net.BaseResponseBean;
import com.lannotia.lannotia360.net.NetApiGeneratorFactory;
import com.lannotia.lannotia360.net.rx.BaseObserver;
import com.lannotia.lannotia360.net.rx.ResponseFilterFun;
import com.lannotia.lannotia360.net.rx.ResponseFun;
import com.lannotia.lannotia360.net.rx.RxHelper;
import com.lannotia.lannotia360.utils.DateUtils;
import com.lannotia.lannotia360.utils.PermissionUtils;
import com.lannotia.lannotia360.utils.StatusBarUtils;
import com.lannotia.lannotia360.utils.ToastUtil;
import com.lannotia.lannotia360.views.ChoosePictureDialog;
import com.lannotia.lannotia360.views.HHEmptyView;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DietDetailsFragment extends BaseFragment {
    /**
     * Views injected by ButterKnife from fragment_diet_details; they are only usable after
     * binding, which is why setup starts in afterBindview.
     */
    @BindView(R.id.iv_title_back)
    ImageView mIvTitleBack;
    @BindView(R.id.tv_titleBar_title)
    TextView mTvTitleBarTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.lv_food)
    ListView mLvFood;
    @BindView(R.id.tv_calory_num)
    TextView mTvCaloryNum;
    @BindView(R.id.ll_layout1)
    RelativeLayout mLlLayout1;

    @BindView(R.id.rl_no_result)
    HHEmptyView mRlNoResult;
    @BindView(R.id.rl_nodata_layout)
    RelativeLayout mRlNodataLayout;
    @BindView(R.id.tv_health_info)
    TextView mTvHealthInfo;
    @BindView(R.id.tv_fill_all)
    TextView mTvFillAll;
    @BindView(R.id.title_root)
    RelativeLayout mTitleRoot;
    @BindView(R.id.tv_add_food)
    TextView mTvAddFood;
    @BindView(R.id.calendar)
    TextView mCalendar;
    @BindView(R.id.after_day)
    ImageView mAfterDay;
    @BindView(R.id.before_day)
    ImageView mBeforeDay;
    /**
     * The adapter keeps this same dataList, so rows are refreshed by clearing and refilling the
     * list in place, never by assigning a new list.
     */
    private FoodDetailListAdapter adapter;
    private List<FoodDetailListBean> dataList;
    /**
     * Day as yyyy-MM-dd text; both requests send it, so it must be set before initdata runs.
     */
    private String currentDate;
    /**
     * Last calorie response; showHealthInfo parses its intake, so it must be filled before the
     * rating runs.
     */
    private HealthDataBean healthDataBean;

    public static final int CAMERA_RESULT = 8888;

    /**
     * foodDate is read only in initView; calendarDay is the day currently shown, moved by the
     * arrows and by events, and handed on when leaving.
     */
    private Date foodDate;
    private CalendarDay calendarDay;

    @Override
    public int getLayoutID() {
        return R.layout.fragment_diet_details;
    }


    /**
     * Pads the title bar by the status bar height so its content starts below the status bar.
     */
    @Override
    public void fitUI() {
        super.fitUI();
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(getActivity());
        mTitleRoot.setPadding(0, statusBarHeight, 0, 0);
    }

    @Override
    public void initData() {

    }

    /**
     * 页面可见时刷新数据
     * */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads both requests each time the fragment becomes visible, on top of the load in
        // afterBindview.
        if (isVisibleToUser) {
            initdata();
        }
    }

    @Override
    protected void afterBindview(Bundle savedInstanceState) {
        // Lets onCalendarSelecEvent receive day changes; onDestroy unregisters to match.
        EventBus.getDefault().register(this);

        // initView must come first because it sets the currentDate and calendarDay that the
        // requests read.
        initView();
        initdata();
    }

    private void initView() {
        // 获取日期
        foodDate = (Date) getArguments().get("foodDate");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        currentDate = dateFormat.format(foodDate);

        calendarDay = CalendarDay.from(foodDate);

        mTvTitleBarTitle.setText("饮食详情");
        mCalendar.setText(currentDate);
        dataList = new ArrayList<>();
        adapter = new FoodDetailListAdapter(getActivity(), dataList);
        mLvFood.setAdapter(adapter);

        mRlNoResult.nullData(getResources().getDrawable(R.mipmap
                .bg_empty_data), "暂无内容");


        // Confirming deletes the record at the pressed position; returning true consumes the long
        // press, so no ordinary click follows.
        mLvFood.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                new AlertDialog.Builder(getActivity()).setMessage("您要删除吗?")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DelData(dataList.get(position));
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
                return true;
            }
        });
    }

    /**
     * The two requests run independently and may finish in either order.
     */
    private void initdata() {
        getCaloryInfo();
        getDietDetials();
    }


    /**
     * Deletes one record by its ID. Success means a non-null response with result code 0. In that
     * case it posts FoodCaloryEvent for the shown day, so listeners can update their totals, and
     * then reloads. Any other outcome leaves the list unchanged.
     */
    private void DelData(FoodDetailListBean dataEntity) {
        NetApiGeneratorFactory.getNetApiCenter().removeDietDetails(dataEntity.getID())
                .map(new ResponseFun<BaseResponseBean>()).compose(RxHelper.switchMainThread())
                .subscribe(new BaseObserver<BaseResponseBean>(getActivity()) {
                    @Override
                    protected void onSuccess(BaseResponseBean value) {
                        if (null != value) {
                            if (value.getResultCode() == 0) {
                                // 通知更新首页热量
                                EventBus.getDefault().post(new FoodCaloryEvent(calendarDay.getDate()));
                                initdata();
                            }
                        }
                    }

                    @Override
                    protected void onReFreshUI() {

                    }
                });
    }

    /**
     * The response is unwrapped by ResponseFun and ResponseFilterFun and delivered on the main
     * thread, so onSuccess can change views. A null value leaves the previous rows and layouts in
     * place.
     */
    private void getDietDetials() {
        NetApiGeneratorFactory.getNetApiCenter().getDitetDetails(currentDate).map(new ResponseFun<List<FoodDetailListBean>>())
                .map(new ResponseFilterFun<List<FoodDetailListBean>>())
                .compose(RxHelper.<List<FoodDetailListBean>>switchMainThread()).subscribe(new BaseObserver<List<FoodDetailListBean>>(getActivity()) {

            @Override
            protected void onSuccess(List<FoodDetailListBean> value) {
                if (null != value) {
                    if (dataList.size() > 0) {
                        dataList.clear();
                    }

                    dataList.addAll(value);
                    adapter.notifyDataSetChanged();

                    // Exactly one layout shows: the list when rows exist, the no-data layout when
                    // the list is empty.
                    if(dataList.size() > 0 ){
                        mLlLayout1.setVisibility(View.VISIBLE);
                        mRlNodataLayout.setVisibility(View.GONE);
                    }else {
                        mLlLayout1.setVisibility(View.GONE);
                        mRlNodataLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            protected void onReFreshUI() {

            }
        });
    }

    /**
     * Shows the day's intake as text; the rating is started from the observer's onReFreshUI hook,
     * not from onSuccess.
     */
    private void getCaloryInfo() {
        NetApiGeneratorFactory.getNetApiCenter().getCurrentdayCalories(currentDate)
                .map(new ResponseFun<HealthDataBean>())
                .map(new ResponseFilterFun<HealthDataBean>()).
                compose(RxHelper.<HealthDataBean>
                        switchMainThread()).subscribe(new BaseObserver<HealthDataBean>(getActivity()) {

            @Override
            protected void onSuccess(HealthDataBean value) {
                if (null != value) {
                    healthDataBean = value;
                    mTvCaloryNum.setText(value.getCaloriesIntake() + "");
                }
            }

            @Override
            protected void onReFreshUI() {
                showAssessResult();
            }
        });
    }

    private UserData mUserDetailData;

    /**
     * Shows the fill-in prompt and the cannot-assess text in three cases: no user detail, height
     * or weight strictly below 0.001 (compareTo gives -1), or an empty birthday. Otherwise it
     * computes the rating.
     */
    private void showAssessResult() {
        mUserDetailData = UserManager.getInstance().getUserDetailData();

        if (mUserDetailData == null || mUserDetailData.getHeight().compareTo(new BigDecimal(0.001f)) == -1 || mUserDetailData.getWeight().compareTo(new BigDecimal(0.001f)) == -1 || TextUtils.isEmpty(mUserDetailData.getBirthday())) {
            //身高、体重或生日缺失时无法评估
            mTvFillAll.setVisibility(View.VISIBLE);
            mTvHealthInfo.setText("暂无法评估");
        } else {
            mTvFillAll.setVisibility(View.GONE);
            showHealthInfo();
        }
    }

    /**
     * Example: height 170 and weight 65 give a deviation of 65, and BMI 65 / (1.70 × 1.70) =
     * 22.49. That falls in the 18.5–24 band, so the standard is 65 × 30 = 1950 and the range is
     * 1755 to 2145. An intake of 2000 therefore shows 适中.
     */
    private void showHealthInfo() {


        // 标准体重 = |身高 - 105|
        float deviation = (float) Math.abs(new BigDecimal(105).subtract(mUserDetailData.getHeight()).doubleValue());
        // 体质指数 = 体重（公斤）÷（身高（米）×身高（米））
        BigDecimal height = mUserDetailData.getHeight().divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
        // Height is divided by 100 and rounded to two decimals before squaring; the quotient is
        // also rounded half up to two decimals.
        float sq = (float) mUserDetailData.getWeight().divide(height.multiply(height), 2, BigDecimal.ROUND_HALF_UP).doubleValue();

        // healthDataBean must already hold a response with numeric intake text here, since
        // Float.parseFloat throws otherwise.
        float currentCalory = Float.parseFloat(healthDataBean.getCaloriesIntake());

        float standardCalory = 0;
        // Below 18.5 uses multiplier 35, from 18.5 up to 24 uses 30, and 24 or more uses 25 in
        // both remaining branches.
        if (sq < 18.5) {
            standardCalory = deviation * 35;
        } else if (sq >= 18.5 && sq < 24) {
            standardCalory = deviation * 30;
        } else if (sq >= 24 && sq < 28) {
            standardCalory = deviation * 25;
        } else {
            standardCalory = deviation * 25;
        }

        // The middle result covers 10 percent either side of the standard, with both ends
        // inclusive.
        double heightAverageCalory = standardCalory * 1.1;
        double lowAverageCalory = standardCalory * 0.9;

        if (currentCalory > heightAverageCalory) {
            mTvHealthInfo.setText("偏高");
        } else if (currentCalory >= lowAverageCalory && currentCalory <= heightAverageCalory) {
            mTvHealthInfo.setText("适中");
        } else {
            mTvHealthInfo.setText("偏低");
        }
    }

    @OnClick(R.id.calendar)
    void toCalendar() {
        Intent intent = new Intent(getActivity(), CalendarSelectActivity.class);
        intent.putExtra("calendarDay", calendarDay);
        startActivity(intent);
    }

    @OnClick(R.id.iv_title_back)
    void back() {
        getActivity().finish();
    }

    @OnClick(R.id.tv_health_info)
    void toInfo() {

        HealthInfoActivity.jumpThisPage(getActivity(), false);

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Posts CalendarSelectEvent with enter type 1; this fragment's own subscriber receives it and
     * reloads for the new day.
     */
    @OnClick(R.id.before_day)
    void beforeDay() {
        calendarDay = CalendarDay.from(DateUtils.getBeforeDay(calendarDay.getDate()));
        EventBus.getDefault().post(new CalendarSelectEvent(calendarDay, 1));
    }

    @OnClick(R.id.after_day)
    void afterDay() {
        // Refuses to move past today: from yesterday, one tap lands on today and the next tap does
        // nothing.
        boolean sameDay = DateUtils.isSameDay(new Date(), calendarDay.getDate());
        if (!sameDay) {
            calendarDay = CalendarDay.from(DateUtils.getAfterDay(calendarDay.getDate()));
            // Refreshes directly and also posts the event, which this fragment's subscriber
            // receives as well.
            calendarDayChange();
            EventBus.getDefault().post(new CalendarSelectEvent(calendarDay, 1));
        }
    }

    /**
     * The listeners given to ChoosePictureDialog open the gallery, take a photo, or open
     * HomeContainerActivity as fragment 2 with the shown day and then finish the host activity.
     */
    @OnClick(R.id.tv_add_food)
    void showItems() {

        ChoosePictureDialog dialog = new ChoosePictureDialog(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                opengallary();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doTakePhoto();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), HomeContainerActivity.class);
                intent.putExtra("fragment", 2);
                intent.putExtra("foodDate", calendarDay.getDate());
                startActivity(intent);
                getActivity().finish();
            }
        });
        dialog.show();
    }

    @OnClick(R.id.iv_title_back)
    void back(View view) {
        getActivity().finish();
    }

    /**
     * RESULT_CODE_GALLARY is a permission request code, and REQUEST_IMAGE is the selector's
     * activity request code.
     */
    private static final int RESULT_CODE_GALLARY = 11;
    private static final int REQUEST_IMAGE = 2;
    private ArrayList<String> mSelectPath = new ArrayList<>();

    /**
     * 开启相册
     */
    private void opengallary() {
        // If permission is already held, the callback opens the picker at once; otherwise a grant
        // reported under RESULT_CODE_GALLARY opens it from onRequestPermissionsResult.
        PermissionUtils.checkAndRequestPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE, RESULT_CODE_GALLARY, new PermissionUtils.PermissionRequestSuccessCallBack() {
                    @Override
                    public void onHasPermission() {
                        gallary();
                    }
                });

    }

    /**
     * 开启默认相册
     */
    private void gallary() {
        // Clearing first leaves nothing preselected. The picker allows one image with no camera
        // tile, and start(this, ...) sends the result to this fragment.
        mSelectPath.clear();
        MultiImageSelector.create(getActivity())
                .showCamera(false)
                .count(1)
                .multi()
                .origin(mSelectPath)
                .start(this, REQUEST_IMAGE);
    }

    private static final int RESUTL_CODE_TAKE_PHOTO = 10;

    /**
     * 拍照
     */
    private void doTakePhoto() {
        // Needs both camera and storage write permission, with the same grant-now-or-later pattern
        // as the gallery.
        PermissionUtils.checkAndRequestMorePermissions(getActivity(), new String[]{Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, RESUTL_CODE_TAKE_PHOTO, new PermissionUtils.PermissionRequestSuccessCallBack() {
            @Override
            public void onHasPermission() {
                takephoto();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == RESUTL_CODE_TAKE_PHOTO) {
            // Two granted results, or a single granted one, lead to takephoto; any denial or an
            // empty result array shows a toast.
            if (grantResults.length > 0) {
                if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[1] == PackageManager.PERMISSION_GRANTED) {/*如果有权限*/
                    takephoto();
                } else if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {/*如果有权限*/
                    takephoto();
                } else {
                    ToastUtil.show(getActivity(), "需要打开拍照和存储权限");
                }
            } else {
                ToastUtil.show(getActivity(), "需要打开拍照和存储权限");
            }
        }
        if (requestCode == RESULT_CODE_GALLARY) {/*打开相册*/
            if (PermissionUtils.isPermissionRequestSuccess(grantResults)) {
                gallary();
            } else {
                ToastUtil.show(getActivity(), "需要读写权限");
            }
        }
    }

    /**
     * 开启相机成功
     */
    private void takephoto() {
        // Stops with a toast unless external storage is mounted, so getSDPath is not reached in
        // that case.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ToastUtil.show(getActivity(), "SD卡不可用");
            return;
        }
        // Kept in mPhotoPath because the camera writes straight to the supplied URI, and
        // onActivityResult reads the path from this field.
        mPhotoPath = getSDPath() + "/" + getPhotoFileName();
        File file = new File(mPhotoPath);

        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        // The authority must match the app's declared FileProvider; the flag grants URI read
        // access to the camera app.
        Uri imageUri = FileProvider.getUriForFile(getActivity(),
                "com.lannotia.lannotia360.fileprovider", file);
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, CAMERA_RESULT);
    }

    private String mPhotoPath;

    /**
     * 用当前时间给取得的图片命名
     */
    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        // 'IMG' is literal text, so names follow IMG_yyyyMMdd_HHmmss.jpg; two photos taken in the
        // same second get the same name.
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }

    /**
     * 获取SD path
     */
    public String getSDPath() {
        // When storage is unmounted sdDir stays null and toString throws, so callers must check
        // the state first.
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();// 获取根目录
        }
        return sdDir.toString();
    }

    /**
     * 选择图片
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A gallery result saves only the first selected path and does nothing for an empty list;
        // results other than RESULT_OK are ignored.
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK) {
            mSelectPath = data.getStringArrayListExtra("select_result");
            if (mSelectPath.size() == 0) {
                return;
            }
            savephoto(mSelectPath.get(0));
        }
        if (requestCode == CAMERA_RESULT && resultCode == Activity.RESULT_OK) {
            savephoto(mPhotoPath);
        }
    }

    // 选择照片
    private void savephoto(String path) {
        Intent intent = new Intent(getActivity(), HomeContainerActivity.class);
        intent.putExtra("fragment", 1);
        intent.putExtra("imagePath", path);
        intent.putExtra("foodDate", calendarDay.getDate());
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Any CalendarSelectEvent, whatever its enter type, replaces the shown day and reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCalendarSelecEvent(CalendarSelectEvent event) {
        CalendarDay calendarDay = event.getCalendarDay();
        this.calendarDay = calendarDay;
        calendarDayChange();
    }

    private void calendarDayChange() {
        // Adds 1 to the month and zero-pads month and day below 10; getMonth() 2 and getDay() 5
        // give "Y-03-05" for year Y.
        currentDate = calendarDay.getYear()  + "-" + (calendarDay.getMonth() + 1 < 10 ? ("0" + (calendarDay.getMonth() + 1)) : (calendarDay.getMonth() + 1)) + "-" + (calendarDay.getDay() < 10 ? ("0" + calendarDay.getDay()) : calendarDay.getDay());
        mCalendar.setText(currentDate);
        initdata();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in afterBindview so the bus stops delivering events to this
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
