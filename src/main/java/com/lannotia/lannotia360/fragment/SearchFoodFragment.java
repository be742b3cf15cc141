/*
 * Searches for foods, shows matching or recommended results in a paged list, and records a chosen
 * food as a diet entry for a given date. Typing runs an unpaged association lookup. The keyboard
 * search action, pull-to-refresh and load-more run the paged calorie query instead. Both fill the
 * shared dataList behind FoodListAdapter. pageIndex and searchKey are state shared by these
 * callbacks: each entry point sets them before requesting, and success handlers clear the list
 * only at page 0. Tapping a row opens a confirmation dialog whose OK posts the entry, broadcasts a
 * FoodCaloryEvent and reopens the home container on the same date.
 */
package com.lannotia.lannotia360.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.google.gson.Gson;
import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.activity.HomeContainerActivity;
import com.lannotia.lannotia360.adapter.FoodListAdapter;
import com.lannotia.lannotia360.base.BaseFragment;
import com.lannotia.lannotia360.bean.FoodDietBean;
import com.lannotia.lannotia360.bean.FoodListBean;
import com.lannotia.lannotia360.event.FoodCaloryEvent;
import com.lannotia.lannotia360.net.BaseResponseBean;
import com.lannotia.lannotia360.net.NetApiGeneratorFactory;
import com.lannotia.lannotia360.net.rx.BaseObserver;
import com.lannotia.lannotia360.net.rx.ResponseFun;
import com.lannotia.lannotia360.net.rx.RxHelper;
import com.lannotia.lannotia360.utils.GsonUtil;
import com.lannotia.lannotia360.utils.StatusBarUtils;
import com.lannotia.lannotia360.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加健康饮食记录
 */

public class SearchFoodFragment extends BaseFragment {

    private static final int GET_ASS_FOOD = 1;  //获取联想食物搜索结果
    private static final int GET_RECOOMD_FOOD_LIST = 2;  //获取食物推荐列表
    private static final int POST_DAIT_FOOD = 3;  //插入饮食记录
    /**
     * These view fields are assigned by SearchFoodFragment_ViewBinding after the layout is
     * inflated, and set back to null by its unbind, so they are only usable between those two
     * points.
     */
    @BindView(R.id.iv_title_back)
    ImageView mIvTitleBack;
    @BindView(R.id.tv_titleBar_title)
    TextView mTvTitleBarTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.title_root)
    RelativeLayout mTitleRoot;
    @BindView(R.id.tv_foodlist)
    TextView mTvFoodlist;
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.et_health_food_search)
    EditText mEtHealthFoodSearch;
    @BindView(R.id.listView_frame)
    PtrClassicFrameLayout mListViewFrame;
    @BindView(R.id.tv_foot_hint)
    TextView mTvFootHint;
    @BindView(R.id.tv_no_food)
    TextView mTvNoFood;

    private Gson mGson;
    /**
     * Backing list shared with the adapter; it is only changed in place (clear/addAll), which is
     * why notifyDataSetChanged alone refreshes the list view, and it must not be reassigned after
     * initView.
     */
    private List<FoodListBean.DataEntity> dataList;
    /**
     * Zero-based page sent to getFoosCalor; 0 means a fresh query that replaces the list, higher
     * values append. loadMore increments it before requesting and onFail steps it back.
     */
    private int pageIndex = 0; //列表页码
    private FoodListAdapter adapter;
    /**
     * Trimmed search text, written only in afterTextChanged, so the keyboard action,
     * pull-to-refresh and load-more all reuse the last typed value.
     */
    private String searchKey = "";
    /**
     * Read from the "foodDate" argument; it is the record date sent to the server, the date
     * carried by the FoodCaloryEvent and the extra passed back to HomeContainerActivity.
     */
    private Date foodDate;  //添加饮食记录的日期

    @Override
    public int getLayoutID() {
        return R.layout.fragment_search_food;
    }

    @Override
    public void fitUI() {
        super.fitUI();
        // Pads the title root's top by the status bar height so the title content sits below the
        // status bar.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(getActivity());
        mTitleRoot.setPadding(0, statusBarHeight, 0, 0);
    }

    @Override
    protected void afterBindview(Bundle savedInstanceState) {
        initView();

    }


    private void initView() {

        mTvTitleBarTitle.setText("食物录入");

        mGson = new Gson();
        dataList = new ArrayList<>();
        // The adapter is given the same list instance that the request callbacks mutate.
        adapter = new FoodListAdapter(getActivity(), dataList);
        mListView.setAdapter(adapter);

        // The caller must put a Date under "foodDate" in the arguments; addDietFood formats it
        // when building the request.
        foodDate = (Date) getArguments().get("foodDate");

        //edittext搜索栏改变监听
        mEtHealthFoodSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The footer hint is visible only while the search box is empty.
                if (s.length() == 0) {
                    mTvFootHint.setVisibility(View.VISIBLE);
                } else {
                    mTvFootHint.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

                //搜索编辑框改变刷新列表
                mTvNoFood.setVisibility(View.GONE);
                // Every edit restarts at page 0 and blanks the heading, so the association results
                // replace the list instead of appending to it.
                pageIndex = 0;
                mTvFoodlist.setText("");
                // An empty or whitespace-only box still triggers a lookup, with an empty key.
                searchKey = mEtHealthFoodSearch.getText().toString().trim();
                getAssociationFood();
            }
        });

        //软键盘搜索事件
        mEtHealthFoodSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                //软键盘搜索按钮点击
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //获取搜索列表
                    pageIndex = 0;
                    // Runs the paged query with the searchKey that afterTextChanged has already
                    // stored.
                    getRefreshData();
                }
                // Returning true consumes every editor action, not only the search action.
                return true;
            }
        });


        //刷新事件监听
        mListViewFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageIndex = 0;
                getRefreshData();
            }
        });

        //加载更多
        mListViewFrame.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Advance the page before requesting; if the request fails, onFail steps it back
                // so the next attempt asks for the same page again.
                pageIndex++;
                getRefreshData();
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes dataList directly because the adapter holds that list; this
                // relies on the list view having no header rows.
                showSubDialog(dataList.get(i));
            }
        });
    }

    /**
     * 添加饮食记录提示
     */
    private void showSubDialog(final FoodListBean.DataEntity dataEntity){
        // Inflated with no parent; the dialog's layout params are supplied by setContentView
        // below.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_submit_health_food,null);

        ImageView imageView = (ImageView) v.findViewById(R.id.iv_sub_food);
        TextView foodName = (TextView) v.findViewById(R.id.tv_food_name);
        TextView foodCalory = (TextView) v.findViewById(R.id.tv_food_calory);
        TextView buttonCancel = (TextView) v.findViewById(R.id.tv_submit_cancel);
        TextView buttonOk = (TextView) v.findViewById(R.id.tv_submit_ok);

        //赋值
        Glide.with(getActivity())
                .load(dataEntity.getPictureURL())
                .placeholder(R.mipmap.default_pic)
                .into(imageView);

        // Concatenating with "" turns a null menu name into the text "null" rather than throwing.
        foodName.setText(""+ dataEntity.getMenuName());
        foodCalory.setText(dataEntity.getHeatQty()+"卡路里");


        final Dialog submitDialog = new Dialog(getActivity(),R.style.MyDialogStyle);

        submitDialog.setCancelable(true);
        submitDialog.setCanceledOnTouchOutside(true);
        submitDialog.setContentView(v , new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                ,ViewGroup.LayoutParams.MATCH_PARENT));

        //取消点击事件
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitDialog.dismiss();
            }
        });

        //确定点击事件
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submits first, then dismisses; the request outlives the dialog and its success
                // handler leaves this screen.
                addDietFood(dataEntity);
                submitDialog.dismiss();
            }
        });

        // Window attributes are changed after setContentView so the dialog spans the full width,
        // wraps its content height and is centred.
        Window window = submitDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);

        //动画效果
        window.setWindowAnimations(R.style.PopWindowAnimStyle);
        submitDialog.show();
    }

    /**
     * 添加饮食记录
     */
    private void addDietFood(FoodListBean.DataEntity dataEntity){

        FoodDietBean  foodDietBean = new FoodDietBean();
        // Sends the date alone, formatted as year-month-day with the default locale; the time part
        // of foodDate is dropped.
        foodDietBean.setDataDate(new SimpleDateFormat("yyyy-MM-dd").format(foodDate));   //日期
        // Each submission sends a list holding exactly one entry, with count and order number both
        // fixed at "1".
        List<FoodDietBean.DietListEntity> dietList = new ArrayList<>();

        FoodDietBean.DietListEntity dietData = new FoodDietBean.DietListEntity();

        dietData.setCalories(dataEntity.getHeatQty());
        dietData.setFoodName(dataEntity.getMenuName());
        dietData.setCount("1");
        dietData.setOrderNum("1");
        dietData.setImageUrl(dataEntity.getPictureURL());

        dietList.add(dietData);
        foodDietBean.setDietList(dietList);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , GsonUtil.toJson(foodDietBean));

        NetApiGeneratorFactory.getNetApiCenter()
                .postFoodDetail(requestBody)
                .map(new ResponseFun<BaseResponseBean>())
                .compose(RxHelper.<BaseResponseBean>switchMainThread())
                .subscribe(new BaseObserver<BaseResponseBean>(getActivity()) {
                    @Override
                    protected void onSuccess(BaseResponseBean value) {

                        // Only resultCode 0 is handled; any other code produces no toast, event or
                        // navigation here.
                        if (null != value && value.getResultCode() == 0) {
                            ToastUtil.show(getActivity(),"添加成功");
                            //同步日历界面数据
                            EventBus.getDefault().post(new FoodCaloryEvent(foodDate));

                            // Reopens the home container on fragment index 3 for the same date,
                            // then finishes this activity so Back does not return to the search.
                            Intent intent = new Intent(getActivity() , HomeContainerActivity.class);
                            intent.putExtra("fragment",3);
                            intent.putExtra("foodDate",foodDate);
                            startActivity(intent);
                            getActivity().finish();
                        }
                    }

                    @Override
                    protected void onReFreshUI() {

                    }
                });
    }


    /**
     * 刷新列表数据
     */
    private void getRefreshData() {

        //热量换算计算
        NetApiGeneratorFactory.getNetApiCenter()
                .getFoosCalor(searchKey, pageIndex + "", "10")
                .map(new ResponseFun<List<FoodListBean.DataEntity>>())
                .compose(RxHelper.<List<FoodListBean.DataEntity>>switchMainThread())
                .subscribe(new BaseObserver<BaseResponseBean<List<FoodListBean.DataEntity>>>(getActivity()) {
                    @Override
                    protected void onSuccess(BaseResponseBean<List<FoodListBean.DataEntity>> value) {

                        //刷新清空数据
                        if (pageIndex == 0) {
                            dataList.clear();
                        }
                        // An empty result message means the rows match the key; a non-empty one
                        // marks them as recommendations and shows the no-food notice.
                        if (TextUtils.isEmpty(value.getResultMessage())) {
                            mTvFoodlist.setText("匹配食物列表");
                            mTvNoFood.setVisibility(View.GONE);
                        } else {
                            mTvFoodlist.setText("推荐食物列表");
                            mTvNoFood.setVisibility(View.VISIBLE);
                        }

                        dataList.addAll(value.data);
                        adapter.notifyDataSetChanged();
                        mListViewFrame.refreshComplete();

                        // Load-more is switched on by the first successful response and stays on
                        // afterwards.
                        if (!mListViewFrame.isLoadMoreEnable()) {
                            mListViewFrame.setLoadMoreEnable(true);
                        }
                        //已加载全部数据
                        if (value.getRecordsCount() <= dataList.size()) {
                            mListViewFrame.loadMoreComplete(false);
                        } else {
                            mListViewFrame.loadMoreComplete(true);
                        }

                    }

                    @Override
                    public void onFail(String errorMsg) {
                        super.onFail(errorMsg);
                        // Undo loadMore's increment so the next attempt requests the same page;
                        // page 0 is never decremented.
                        if (pageIndex > 0) {
                            pageIndex--;
                        }
                    }

                    @Override
                    protected void onReFreshUI() {

                    }
                });
    }

    /**
     * 获取联想食物搜索结果
     */
    private void getAssociationFood() {

        NetApiGeneratorFactory.getNetApiCenter()
                .getFoodSearch(searchKey)
                .map(new ResponseFun<List<FoodListBean.DataEntity>>())
                .compose(RxHelper.<List<FoodListBean.DataEntity>>switchMainThread())
                .subscribe(new BaseObserver<BaseResponseBean<List<FoodListBean.DataEntity>>>(getActivity()) {
                    @Override
                    protected void onSuccess(BaseResponseBean<List<FoodListBean.DataEntity>> value) {

                        //刷新清空数据
                        if (pageIndex == 0) {
                            dataList.clear();
                        }

                        if (TextUtils.isEmpty(value.getResultMessage())) {
                            mTvFoodlist.setText("匹配食物列表");
                            mTvNoFood.setVisibility(View.GONE);
                        } else {
                            // Unlike getRefreshData, this branch leaves the no-food notice as it
                            // is; afterTextChanged has already hidden it before the call.
                            mTvFoodlist.setText("推荐食物列表");
                        }

                        dataList.addAll(value.data);
                        adapter.notifyDataSetChanged();
                        mListViewFrame.refreshComplete();

                        if (!mListViewFrame.isLoadMoreEnable()) {
                            mListViewFrame.setLoadMoreEnable(true);
                        }
                        //已加载全部数据
                        if (value.getRecordsCount() <= dataList.size()) {
                            mListViewFrame.loadMoreComplete(false);
                        } else {
                            mListViewFrame.loadMoreComplete(true);
                        }
                    }

                    @Override
                    protected void onReFreshUI() {

                    }
                });
    }


    @Override
    public void initData() {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

}
