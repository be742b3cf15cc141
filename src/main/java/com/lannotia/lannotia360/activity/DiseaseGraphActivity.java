/*
 * Shows disease distribution as a map plus a ranking list, switching between two modes held in
 * onProvinceState. In one mode the list shows illnesses for selectProvinceId; in the other it
 * shows provinces for selectIllness, with the map colored by each province's level. Map taps, list
 * taps and the gender buttons all lead into getIllness or getProvinceSort, which call the open API
 * with the chosen gender and refill sortCommonLayout on the main thread. Startup selects the
 * cached location province, and a later MapUtils location callback may replace it while clickCount
 * is at most one. After the first layout pass the map is scaled to the scroll view's width and
 * centered.
 */
package com.lannotia.lannotia360.activity;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.base.BaseActivity;
import com.lannotia.lannotia360.bean.Illness;
import com.lannotia.lannotia360.bean.Province;
import com.lannotia.lannotia360.bean.UserData;
import com.lannotia.lannotia360.manager.UserManager;
import com.lannotia.lannotia360.net.NetApiGeneratorFactory;
import com.lannotia.lannotia360.net.rx.BaseObserver;
import com.lannotia.lannotia360.net.rx.OpenApiResponseFilterFun;
import com.lannotia.lannotia360.net.rx.OpenApiResponseFun;
import com.lannotia.lannotia360.net.rx.ResponseFilterFun;
import com.lannotia.lannotia360.net.rx.ResponseFun;
import com.lannotia.lannotia360.net.rx.RxHelper;
import com.lannotia.lannotia360.utils.BaseConstants;
import com.lannotia.lannotia360.utils.CommonUtils;
import com.lannotia.lannotia360.utils.MapUtils;
import com.lannotia.lannotia360.utils.PermissionUtils;
import com.lannotia.lannotia360.utils.SPUtils;
import com.lannotia.lannotia360.utils.ToastUtil;
import com.lannotia.lannotia360.views.SortCommonLayout;
import com.lannotia.lannotia360.views.map.ChinaMapView;
import com.lannotia.lannotia360.views.map.HVScaleScrollView;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 疾病分布图表页面
 */
@NBSInstrumented
public class DiseaseGraphActivity extends BaseActivity implements View.OnClickListener, TraceFieldInterface {

    private static final String TAG = DiseaseGraphActivity.class.getSimpleName();

    @BindView(R.id.mapView)
    ChinaMapView mapView;

    @BindView(R.id.rl_map)
    RelativeLayout rlMap;

    @BindView(R.id.map_scrollView)
    HVScaleScrollView mapScrollView;

    @BindView(R.id.female)
    ImageView female;

    @BindView(R.id.male)
    ImageView male;

    @BindView(R.id.illness_content)
    LinearLayout illnessContent;

    @BindView(R.id.province_content)
    LinearLayout provinceContent;

    @BindView(R.id.illness_title)
    TextView illnessTitle;

    @BindView(R.id.province_title)
    TextView provinceTitle;

    @BindView(R.id.sort_layout)
    SortCommonLayout sortCommonLayout;

    @BindView(R.id.local_flag)
    TextView localFlag;

    //所选性别（默认男性）
    boolean isMale = true;

    /**
     * Fill colors for province levels, read only through getLevelColor; the last entry also covers
     * every level outside 1 to 4.
     */
    private int[] levelColor = {-16725399, -5644288, -20992, -33668, -65536};

    /**
     * Levels 1 to 4 use indexes 0 to 3, and every other value, such as 0, 5 or a negative number,
     * falls to index 4. For example, level 3 returns levelColor[2] and level 9 returns
     * levelColor[4].
     */
    private int getLevelColor(int level){
        switch (level){
            case 1:
                return levelColor[0];
            case 2:
                return levelColor[1];
            case 3:
                return levelColor[2];
            case 4:
                return levelColor[3];
            default:
                return levelColor[4];
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.disease_graph_layout;
    }

    /**
     * Fetches the user profile and stores it in UserManager, then rereads the gender from it and
     * reloads whichever ranking is showing with that gender.
     */
    private void getUserInfo(){
        NetApiGeneratorFactory.getNetApiCenter().getUserInfo()
                .map(new ResponseFun<UserData>())
                .map(new ResponseFilterFun<UserData>())
                .compose(RxHelper.<UserData>switchMainThread())
                .subscribe(new BaseObserver<UserData>(DiseaseGraphActivity.this, true) {
                    @Override
                    protected void onSuccess(UserData data) {
                        // A null payload leaves the stored profile unchanged.
                        if (data != null)
                            UserManager.getInstance().saveUserDetailData(data);
                    }

                    @Override
                    protected void onReFreshUI() {
                        // Order matters: updateDefaultInfo sets isMale from the stored profile
                        // before updateGender passes it on, so this reload uses the profile's
                        // gender rather than the last button choice.
                        updateDefaultInfo();
                        updateGender(isMale, true);
                    }

                    @Override
                    public void onFail(String res) {
                        super.onFail(res);
                        Toast.makeText(DiseaseGraphActivity.this, "getUserInfo error", Toast.LENGTH_SHORT).show();
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mapUtils is only created near the end of afterBindView, so the null check covers a
        // destroy that happens before that point.
        if (mapUtils != null)
            mapUtils.destory();
    }

    /**
     * Province id from the last successful location callback, used to ignore repeated reports of
     * the same province; null until the first one arrives.
     */
    String lastLocalId;

    @Override
    public void afterBindView(Bundle savedInstanceState) {

        ImmersionBar.with(this).init();

        // The title templates are loaded first because every getIllness and getProvinceSort call
        // formats them.
        illnessSort = getResources().getString(R.string.illness_sort);
        provinceSort = getResources().getString(R.string.province_sort);

        TextView title = (TextView) findViewById(R.id.tv_titleBar_title);
        title.setText(R.string.diesase_graph);

        findViewById(R.id.iv_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                onBackPressed();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        mapView.setBorderColor(Color.WHITE);
        mapView.setSelectdColor(-5909249);
        mapView.setTextColor(Color.BLACK);

        // This base fill is applied again whenever the screen leaves province-ranking mode, to
        // wipe the level colors.
        mapView.setAllPaintColor(-2697514, true);

        // View sizes are zero until the first layout pass, so scaling waits for it; the listener
        // removes itself so later layouts do not undo a zoom or scroll made by the user.
        mapScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scaleAndScroll();
                refreshPageState();
                refreshProvincePageState();
                mapScrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        // Reads the stored gender before the first request, so updateGender below sends it.
        updateDefaultInfo();

        mapView.setOnProvinceSelectedListener(new ChinaMapView.OnProvinceSelectedListener() {

            @Override
            public void onProvinceSelected(ChinaMapView.Area area, boolean isLocalProvince) {
                // Only map taps are counted here; list taps are not. The location callback stops
                // moving the selection once this count passes one.
                clickCount++;

                // Leaving province-ranking mode wipes the level colors set by updateProvinceSort
                // back to the base fill.
                if (onProvinceState) {
                    mapView.setAllPaintColor(-2697514, true);
                }

                onProvinceState = false;

                // Converts the tapped area's value into the province id sent to the API.
                selectProvinceId = CommonUtils.getProcvinceId(area.value);

                getIllness(selectProvinceId, false);

                provinceContent.setVisibility(View.GONE);
                illnessContent.setVisibility(View.VISIBLE);
            }
        });

        // The same list holds either provinces or illnesses, so onProvinceState tells which kind
        // of row was tapped.
        sortCommonLayout.setOnItemClickListener(new SortCommonLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, SortCommonLayout.Data data) {
                // A province row was tapped: switch to illness mode for that province and
                // highlight it on the map.
                if (onProvinceState) {
                    onProvinceState = false;
                    mapView.setAllPaintColor(-2697514, true);
                    selectProvinceId = data.getId();

                    mapView.selectAProvince(ChinaMapView.Area.valueOf(CommonUtils.getProvinceValue(selectProvinceId)));

                    getIllness(selectProvinceId, false);
                    provinceContent.setVisibility(View.GONE);
                    illnessContent.setVisibility(View.VISIBLE);
                } else {
                    // An illness row was tapped: keep it as the condition for the province
                    // ranking, which also recolors the map.
                    onProvinceState = true;
                    selectIllness = convertToIllness(data);
                    getProvinceSort(selectIllness, false);
                    provinceContent.setVisibility(View.VISIBLE);
                    illnessContent.setVisibility(View.GONE);
                }
            }
        });

        female.setOnClickListener(this);
        male.setOnClickListener(this);

        // Starts from the cached location province, so the first illness request has a province
        // before a live location arrives; the same area is marked as local and selected.
        selectProvinceId = SPUtils.getLocationCache(this);
        int ppid = CommonUtils.getProvinceValue(selectProvinceId);
        mapView.setLocalArea(ChinaMapView.Area.valueOf(ppid));
        mapView.selectAProvince(ChinaMapView.Area.valueOf(ppid));

        provinceContent.setVisibility(View.GONE);
        illnessContent.setVisibility(View.VISIBLE);

        // onProvinceState is still false here, so this issues getIllness for the cached province;
        // getUserInfo may reload it once the profile arrives.
        updateGender(isMale, true);
        getUserInfo();


        // On failure only the label changes. On success with a new province, the id is cached and
        // marked on the map; it is also selected and its illnesses loaded while clickCount is 0 or
        // 1. Example: after two map taps, a new location updates the marker and the cache but
        // keeps the user's selection.
        mapUtils = new MapUtils(this, new MapUtils.LocationListener() {
            @Override
            public void onLocation(boolean success, String provinceId) {
                Log.d(TAG, "onLocation ---> " + "success : " + success + " , " + provinceId + " , clickCount : " + clickCount);

                if (!success) {
                    localFlag.setText(R.string.location_fail);
                } else {
                    localFlag.setText(R.string.your_location);

                    if (provinceId != null) {
                        // A repeat of the last province does nothing, so repeated location reports
                        // don't reload the list.
                        if (!provinceId.equals(lastLocalId)){
                            SPUtils.saveLocationCache(DiseaseGraphActivity.this, provinceId);
                            lastLocalId = provinceId;
                            int pid = CommonUtils.getProvinceValue(provinceId);
                            mapView.setLocalArea(ChinaMapView.Area.valueOf(pid));

                            if (clickCount <= 1) {
                                mapView.setAllPaintColor(-2697514, true);
                                mapView.selectAProvince(ChinaMapView.Area.valueOf(pid));
                                selectProvinceId = provinceId;
                                getIllness(selectProvinceId, false);
                                provinceContent.setVisibility(View.GONE);
                                illnessContent.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
        });

        // Nothing runs in this callback; location refreshes come from onResume and from
        // onRequestPermissionsResult.
        PermissionUtils.checkAndRequestPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION, REQUEST_CODE_LOCATION, new PermissionUtils.PermissionRequestSuccessCallBack() {
            @Override
            public void onHasPermission() {
            }
        });
    }

    /**
     * Sex value 1 means male, and any other value, such as 0 or 2, means female.
     */
    private void updateDefaultInfo() {
        UserManager.getInstance().getAddress();
        isMale = UserManager.getInstance().getUserDetailData().getSex() == 1;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Button taps pass resetDate false, while the startup and profile paths pass true.
        switch (v.getId()){
            case R.id.female:
                updateGender(false, false);
                break;
            case R.id.male:
                updateGender(true, false);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Stores the gender, toggles the two buttons' selected state, then reloads whichever ranking
     * is showing; resetDate is passed to BaseObserver as its second argument.
     */
    private void updateGender(boolean isMale, boolean resetDate) {
        this.isMale = isMale;
        if (isMale){
            female.setSelected(false);
            male.setSelected(true);
        } else {
            female.setSelected(true);
            male.setSelected(false);
        }

        if (onProvinceState)
            getProvinceSort(selectIllness, resetDate);
        else
            getIllness(selectProvinceId, resetDate);
    }

    /**
     * Fits the map to the scroll view's width with one scale on both axes, makes that the minimum
     * zoom, and scrolls to the center. Example: a scroll view 1080 wide and a map 2160 wide give a
     * scale of 0.5; with heights of 1600 and 2400, integer division gives a scroll target of (540,
     * 400). A zero map width skips everything, since the ratio would be infinite.
     */
    private void scaleAndScroll() {
        if (rlMap.getWidth() > 0) {
            int sw = mapScrollView.getWidth();
            int sh = mapScrollView.getHeight();

            float scaleX = (float) sw / rlMap.getWidth();
            rlMap.setScaleX(scaleX);
            rlMap.setScaleY(scaleX);
            mapScrollView.setMinScale(scaleX);
            mapScrollView.scrollToSave((rlMap.getWidth() - mapScrollView.getWidth()) / 2, (rlMap.getHeight() - mapScrollView.getHeight()) / 2);
        }
    }

    private void refreshPageState() {
    }

    private void refreshProvincePageState() {
    }


    /**
     * Loads the illness ranking for one province with the current gender and puts it in the list.
     * The title uses the map area's name, or "--" when the id maps to no area.
     */
    private void getIllness(String provinceId, boolean resetData) {
        int pv = CommonUtils.getProvinceValue(provinceId);
        ChinaMapView.Area area = ChinaMapView.Area.valueOf(pv);
        if (area != null)
            illnessTitle.setText(String.format(illnessSort, area.name));
        else
            illnessTitle.setText(String.format(illnessSort, "--"));

        // The request carries the gender as "male" or "female", plus the API key, a timestamp and
        // a signature from CommonUtils. The two map steps unwrap and filter the open-API response
        // before the results reach the main thread.
        NetApiGeneratorFactory.getOpenApiCenter().getIllnesList(isMale ? "male" : "female", provinceId, BaseConstants.OPEN_API_KEY, CommonUtils.getOpenApiTimeStamp(), CommonUtils.getOpenApiSign())
                .map(new OpenApiResponseFun<List<Illness>>())
                .map(new OpenApiResponseFilterFun<List<Illness>>())
                .compose(RxHelper.<List<Illness>>switchMainThread())
                .subscribe(new BaseObserver<List<Illness>>(DiseaseGraphActivity.this, resetData) {
                    @Override
                    protected void onSuccess(List<Illness> data) {
                        sortCommonLayout.setData(convertToDataI(data));
                    }

                    @Override
                    protected void onReFreshUI() {

                    }
                });
    }


    /**
     * Loads the province ranking for one illness, then both fills the list and colors the map. A
     * null illness returns before any title change or request.
     */
    private void getProvinceSort(Illness illness, boolean resetData) {

        if (illness == null)
            return;

        provinceTitle.setText(String.format(provinceSort, illness.getName()));

        NetApiGeneratorFactory.getOpenApiCenter().getProviceList(isMale ? "male" : "female", illness.getCode(), BaseConstants.OPEN_API_KEY, CommonUtils.getOpenApiTimeStamp(), CommonUtils.getOpenApiSign())
                .map(new OpenApiResponseFun<List<Province>>())
                .map(new OpenApiResponseFilterFun<List<Province>>())
                .compose(RxHelper.<List<Province>>switchMainThread())
                .subscribe(new BaseObserver<List<Province>>(DiseaseGraphActivity.this, resetData) {
                    @Override
                    protected void onSuccess(List<Province> data) {
                        sortCommonLayout.setData(convertToDataP(data));
                        updateProvinceSort(data);
                    }

                    @Override
                    protected void onReFreshUI() {

                    }
                });
    }

    /**
     * Passes null to selectAProvince, then fills each listed province with the color for its
     * level; provinces missing from the list keep whatever fill they already had.
     */
    private void updateProvinceSort(List<Province> data) {
        mapView.selectAProvince(null);
        for (Province province : data) {
            mapView.setPaintColor(CommonUtils.getProvinceValue(province.getCode()), getLevelColor(province.getLevel()), true);
        }
    }

    /**
     * Turns provinces into list rows: the code becomes the id, the name becomes the content, and
     * the data value becomes text through string concatenation.
     */
    private List<SortCommonLayout.Data> convertToDataP(List<Province> data) {
        List<SortCommonLayout.Data> dd = new ArrayList<>();
        for (Province province : data) {
            SortCommonLayout.Data d = new SortCommonLayout.Data();
            d.id = province.getCode();
            d.content = province.getName();
            d.value = province.getData() + "";
            dd.add(d);
        }
        return dd;
    }

    /**
     * Builds the same row shape for illnesses, using the illness value as the row text.
     */
    private List<SortCommonLayout.Data> convertToDataI(List<Illness> data) {
        List<SortCommonLayout.Data> dd = new ArrayList<>();
        for (Illness illness : data) {
            SortCommonLayout.Data d = new SortCommonLayout.Data();
            d.id = illness.getCode();
            d.content = illness.getName();
            d.value = illness.getValue() + "";
            dd.add(d);
        }
        return dd;
    }

    /**
     * Rebuilds an Illness from a tapped row. The text value is parsed back with
     * Double.parseDouble, which throws NumberFormatException if the row text is not a number.
     */
    private Illness convertToIllness(SortCommonLayout.Data data) {
        Illness illness = new Illness();
        illness.setCode(data.getId());
        illness.setName(data.getContent());
        illness.setValue(Double.parseDouble(data.getValue()));
        return illness;
    }

    private Province convertToProvince(SortCommonLayout.Data data) {
        Province province = new Province();
        province.setCode(data.getId());
        province.setName(data.getContent());
        return province;
    }


    private String illnessSort;
    private String provinceSort;

    /**
     * True while the list shows provinces for selectIllness; false while it shows illnesses for
     * selectProvinceId.
     */
    private boolean onProvinceState;


    private Illness selectIllness; //作为条件，查询省排行榜时需要一个疾病ID做条件
    private String selectProvinceId; //作为条件，查询疾病排行榜时需要一个省ID做条件

    /**
     * Number of map taps so far; the location callback reads it.
     */
    private int clickCount;

    /**
     * Request code matched again in onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_LOCATION = 0x6F;

    /**
     * Location helper created in afterBindView, refreshed on resume and when permission is
     * granted, and released in onDestroy.
     */
    MapUtils mapUtils;

    @Override
    protected void onResume() {
        super.onResume();
        if (mapUtils != null)
            mapUtils.refresh();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE_LOCATION) {
            // A denial only shows a prompt; the map keeps the cached province.
            if (PermissionUtils.isPermissionRequestSuccess(grantResults)) {
                if (mapUtils != null)
                    mapUtils.refresh();
            } else {
                ToastUtil.show(this, "需要打开位置信息权限");
            }
        }
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        // This override and the lifecycle overrides below report each event to the tracing engine
        // before calling the base class.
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
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
