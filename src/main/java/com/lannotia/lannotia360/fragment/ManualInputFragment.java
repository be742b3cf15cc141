/*
 * Lets the user log a food from a photo. The image path from the host activity's intent is sent as
 * base64 for a calorie estimate, and the result fills a list header. The estimated food name then
 * drives paged queries for matching foods. Tapping a row opens a confirm dialog; confirming posts
 * a one-item diet record for foodDate, broadcasts a FoodCaloryEvent and returns to
 * HomeContainerActivity. mCalorieBean, pageIndex and dataList are shared between the network
 * callbacks and the pull-to-refresh and load-more handlers.
 */
package com.lannotia.lannotia360.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.activity.HomeContainerActivity;
import com.lannotia.lannotia360.adapter.FoodListAdapter;
import com.lannotia.lannotia360.base.BaseFragment;
import com.lannotia.lannotia360.bean.CalorieBean;
import com.lannotia.lannotia360.bean.FoodDietBean;
import com.lannotia.lannotia360.bean.FoodListBean;
import com.lannotia.lannotia360.event.FoodCaloryEvent;
import com.lannotia.lannotia360.net.BaseResponseBean;
import com.lannotia.lannotia360.net.NetApiGeneratorFactory;
import com.lannotia.lannotia360.net.rx.BaseObserver;
import com.lannotia.lannotia360.net.rx.ResponseFilterFun;
import com.lannotia.lannotia360.net.rx.ResponseFun;
import com.lannotia.lannotia360.net.rx.RxHelper;
import com.lannotia.lannotia360.utils.BitmapUtils;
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
 * 手动输入食物.
 */
public class ManualInputFragment extends BaseFragment {
	private static final int GET_CALORIE_FROM_PIC = 1;
	private static final int GET_RECOOMD_FOOD_LIST = 2;
	private static final int POST_DAIT_FOOD = 3;
	private static final int SUCCESS = 0;
	@BindView(R.id.iv_title_back)
	ImageView mIvTitleBack;
	@BindView(R.id.tv_titleBar_title)
	TextView mTvTitleBarTitle;
	@BindView(R.id.tv_right)
	TextView mTvRight;
	@BindView(R.id.listView)
	ListView mListView;
	@BindView(R.id.listView_frame)
	PtrClassicFrameLayout mListViewFrame;
	@BindView(R.id.rl_search_health3s)
	RelativeLayout mRlSearchHealth3s;
	@BindView(R.id.tv_foot_hint)
	TextView mTvFootHint;
	private FoodListAdapter adapter;
	private List<FoodListBean.DataEntity> dataList;
	@BindView(R.id.title_root)
	RelativeLayout mTitleRoot;
	/**
	 * Empty until initView reads the "imagePath" extra. initdata treats an empty or null path as a
	 * picture error and makes no request.
	 */
	private String currentImgePath = "";
	/**
	 * Read from the fragment arguments. Used as the diet record date and also in the event and
	 * intent sent after a successful post.
	 */
	private Date foodDate;

	@Override
	public int getLayoutID() {
		return R.layout.fragment_manual_input;
	}

	/**
	 * Pads the title bar by the status bar height so its content sits below the status bar.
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
	 * initView must run first because it sets currentImgePath, which initdata checks before any
	 * request.
	 */
	@Override
	protected void afterBindview(Bundle savedInstanceState) {
		initView();
		initdata();
	}

	@OnClick(R.id.iv_title_back)
	public void back(View view) {
		getActivity().finish();
	}

	private void initdata() {
		if (!TextUtils.isEmpty(currentImgePath)) {
			getCalorieFromPicForHealth();
		} else {
			ToastUtil.show(getActivity(), "图片错误");
		}
	}

	/**
	 * Stays null if the calorie request returns no value. getRefreshData then makes no query, and
	 * initHeadView shows the failure layout.
	 */
	private CalorieBean mCalorieBean;

	/**
	 * The whole photo is compressed, encoded to base64 and sent in one call. The response passes
	 * through ResponseFun and then ResponseFilterFun before it reaches the observer.
	 */
	private void getCalorieFromPicForHealth() {
		NetApiGeneratorFactory.getNetApiCenter().getPicCalories(BitmapUtils.compressImageToBase64(currentImgePath))
				.map(new ResponseFun<CalorieBean>()).map(new ResponseFilterFun<CalorieBean>())
				.compose(RxHelper.<CalorieBean>switchMainThread()).subscribe(new BaseObserver<CalorieBean>(getActivity()) {
			@Override
			protected void onSuccess(CalorieBean value) {
				if (value != null) {
					mCalorieBean = value;
				}
			}

			// The header is added before the first page is requested, so list row positions are
			// offset by one from dataList indexes.
			@Override
			protected void onReFreshUI() {
				initHeadView();
				getRefreshData();
			}
		});
	}

	private void initHeadView() {
		headView = LayoutInflater.from(getActivity()).inflate(R.layout.view_input_calory, null);
		ImageView iv_health_food = (ImageView) headView.findViewById(R.id.iv_health_food);
		RelativeLayout rl_food_base = (RelativeLayout) headView.findViewById(R.id.rl_food_base);
		TextView tv_food_name = (TextView) headView.findViewById(R.id.tv_food_name);
		TextView tv_food_calory = (TextView) headView.findViewById(R.id.tv_food_calory);
		TextView tv_fail_content = (TextView) headView.findViewById(R.id.tv_fail_content);
		TextView tv_foodlist = (TextView) headView.findViewById(R.id.tv_foodlist);

		Glide.with(getActivity()).load(currentImgePath).placeholder(R.mipmap.default_pic).into(iv_health_food);
		// A missing bean counts as zero calories and takes the failure branch. A calorie string
		// such as "350" parses to 350 and shows the name, the calories and the recommended-list
		// label.
		int calory = mCalorieBean == null ? 0 : Integer.parseInt(mCalorieBean.getCalorie());
		if (calory > 0) {
			tv_food_name.setText(mCalorieBean.getName());
			tv_food_calory.setText(mCalorieBean.getCalorie() + "卡路里");
			tv_foodlist.setText("推荐食物列表");
		} else {
			rl_food_base.setVisibility(View.GONE);
			tv_fail_content.setVisibility(View.VISIBLE);
			tv_foodlist.setText("匹配食物列表");
		}
		// Each call adds one more header, and initHeadView is called only from the calorie
		// callback.
		mListView.addHeaderView(headView);
	}

	private void initView() {
		mTvTitleBarTitle.setText("添加食物");
		currentImgePath = getActivity().getIntent().getStringExtra("imagePath");
		// The fragment needs arguments holding a Date under "foodDate". addDietFood later formats
		// it as yyyy-MM-dd.
		foodDate = (Date) getArguments().get("foodDate");
		dataList = new ArrayList<>();
		adapter = new FoodListAdapter(getActivity(), dataList);
		mListView.setAdapter(adapter);
		mListViewFrame.setPtrHandler(new PtrDefaultHandler() {
			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				// Pull-to-refresh restarts at page 0, which makes the success handler replace the
				// list instead of appending to it.
				pageIndex = 0;
				getRefreshData();
			}
		});
		mListViewFrame.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void loadMore() {
				// Incremented before the request. onFail steps it back, so the next load-more asks
				// for the same page again.
				pageIndex++;
				getRefreshData();
			}
		});
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Position 0 is the header from initHeadView, so row n maps to dataList index n -
				// 1. A click on the header is ignored.
				if (position > 0) {
					showSubDialog(dataList.get(position - 1));
				}
			}
		});
	}

	private int pageIndex = 0;

	/**
	 * Requests page pageIndex with 10 items, searching by the estimated food name. Without a
	 * calorie result it only ends the refresh and disables load-more.
	 */
	private void getRefreshData() {
		if (mCalorieBean == null) {
			ToastUtil.show(getActivity(), "卡里路获取失败");
			mListViewFrame.refreshComplete();
			mListViewFrame.setLoadMoreEnable(false);
		} else {
			NetApiGeneratorFactory.getNetApiCenter().getFoosCalor(mCalorieBean.getName(), pageIndex + "", "10")
					.map(new ResponseFun<List<FoodListBean.DataEntity>>())
					.compose(RxHelper.<List<FoodListBean.DataEntity>>switchMainThread())
					.subscribe(new BaseObserver<BaseResponseBean<List<FoodListBean.DataEntity>>>(getActivity()) {
						@Override
						protected void onSuccess(BaseResponseBean<List<FoodListBean.DataEntity>> value) {
							// Page 0 replaces the list; later pages append to it.
							if (pageIndex == 0) {
								dataList.clear();
							}
							dataList.addAll(value.data);
							adapter.notifyDataSetChanged();
							mListViewFrame.refreshComplete();
							if (!mListViewFrame.isLoadMoreEnable()) {
								mListViewFrame.setLoadMoreEnable(true);
							}
							// Load-more stays on while the server reports more records than the
							// list holds. With recordsCount 25 and 10 per page, the list holds 10
							// and then 20 with more left. Page 2 brings it to 25, which turns
							// load-more off.
							if (value.getRecordsCount() <= dataList.size()) {
								mListViewFrame.loadMoreComplete(false);
							} else {
								mListViewFrame.loadMoreComplete(true);
							}
						}

						@Override
						public void onFail(String errorMsg) {
							super.onFail(errorMsg);
							// Never goes below zero, so a failed first page retries page 0.
							if (pageIndex > 0) {
								pageIndex--;
							}
						}

						@Override
						protected void onReFreshUI() {

						}
					});
		}
	}

	private View headView;

	/**
	 * Builds a full-width, content-height, centered dialog for one food. Cancel only closes it; OK
	 * posts the food and then closes it.
	 */
	private void showSubDialog(final FoodListBean.DataEntity data) {
		View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_submit_health_food, null);
		ImageView imageView = (ImageView) v.findViewById(R.id.iv_sub_food);
		TextView foodName = (TextView) v.findViewById(R.id.tv_food_name);
		TextView foodCalory = (TextView) v.findViewById(R.id.tv_food_calory);
		TextView buttonCancel = (TextView) v.findViewById(R.id.tv_submit_cancel);
		TextView buttonOk = (TextView) v.findViewById(R.id.tv_submit_ok);

		Glide.with(getActivity()).load(data.getPictureURL()).placeholder(R.mipmap.default_pic).into(imageView);
		foodName.setText("" + data.getMenuName());
		foodCalory.setText(data.getHeatQty() + "卡路里");

		final Dialog submitDialog = new Dialog(getActivity(), R.style.MyDialogStyle);
		submitDialog.setCancelable(true);
		submitDialog.setCanceledOnTouchOutside(true);
		submitDialog.setContentView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		buttonCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submitDialog.dismiss();
			}
		});
		buttonOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				addDietFood(data);
				submitDialog.dismiss();
			}
		});
		Window window = submitDialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setGravity(Gravity.CENTER);
		window.setAttributes(lp);
		//设置弹出动画
		window.setWindowAnimations(R.style.PopWindowAnimStyle);
		submitDialog.show();
	}

	/**
	 * Wraps the chosen food in a diet record with one entry, count "1" and order "1", dated from
	 * foodDate as yyyy-MM-dd. The record is posted as a JSON body.
	 */
	private void addDietFood(FoodListBean.DataEntity dataEntity) {
		FoodDietBean foodDietBean = new FoodDietBean();
		foodDietBean.setDataDate(new SimpleDateFormat("yyyy-MM-dd").format(foodDate));
		List<FoodDietBean.DietListEntity> dietList = new ArrayList<>();
		FoodDietBean.DietListEntity dietData = new FoodDietBean.DietListEntity();
		dietData.setCalories(dataEntity.getHeatQty());
		dietData.setFoodName(dataEntity.getMenuName());
		dietData.setCount("1");
		dietData.setOrderNum("1");
		dietData.setImageUrl(dataEntity.getPictureURL());
		dietList.add(dietData);
		foodDietBean.setDietList(dietList);
		RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.toJson(foodDietBean));
		NetApiGeneratorFactory.getNetApiCenter().postFoodDetail(requestBody)
				.map(new ResponseFun<BaseResponseBean>())
				.compose(RxHelper.<BaseResponseBean>switchMainThread())
				.subscribe(new BaseObserver<BaseResponseBean>(getActivity()) {
					@Override
					protected void onSuccess(BaseResponseBean value) {
						if (value != null) {
							// Only result code 0 counts as success; any other code leaves the
							// screen open and shows no message from this method.
							if (value.getResultCode() == 0) {
								ToastUtil.show(getActivity(), "添加成功");
								// Subscribers to FoodCaloryEvent receive foodDate. Then
								// HomeContainerActivity starts with "fragment" set to 3 and the
								// same date, and the current activity finishes.
								EventBus.getDefault().post(new FoodCaloryEvent(foodDate));
								Intent intent = new Intent(getActivity(), HomeContainerActivity.class);
								intent.putExtra("fragment", 3);
								intent.putExtra("foodDate", foodDate);
								startActivity(intent);
								getActivity().finish();
							}
						}
					}

					@Override
					protected void onReFreshUI() {

					}
				});
	}

	@Override
	public boolean onBackPressed() {
		return false;
	}
}
