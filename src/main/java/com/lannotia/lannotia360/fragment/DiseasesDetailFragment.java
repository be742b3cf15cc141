/*
 * Shows one disease's encyclopedia entry. It reads a disease id from the fragment arguments, loads
 * the record through the network API, and fills the name, symptoms, susceptible population, cure
 * rate, drug list and several text sections. Each related disease appears as a tappable tag that
 * reloads this same screen with that disease's id, overwriting the shared diseaseDetail field and
 * redrawing. The unfold arrows play a rotation and open a large PopupWindow with the section's
 * title and HTML text. The activity window stays dimmed while the popup is open.
 */
package com.lannotia.lannotia360.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.base.BaseFragment;
import com.lannotia.lannotia360.bean.DiseaseDetail;
import com.lannotia.lannotia360.net.NetApiGeneratorFactory;
import com.lannotia.lannotia360.net.rx.BaseObserver;
import com.lannotia.lannotia360.net.rx.ResponseFilterFun;
import com.lannotia.lannotia360.net.rx.ResponseFun;
import com.lannotia.lannotia360.net.rx.RxHelper;
import com.lannotia.lannotia360.utils.CommonUtils;
import com.lannotia.lannotia360.utils.StatusBarUtils;
import com.lannotia.lannotia360.views.CommonAdapter;
import com.lannotia.lannotia360.views.HotSearchLayout;
import com.lannotia.lannotia360.views.MyListView;
import com.lannotia.lannotia360.views.ViewHolder;

import java.util.List;
import java.util.Random;

public class DiseasesDetailFragment extends BaseFragment {

    /**
     * Argument key under which callers store the disease id. afterBindview reads the same text.
     */
    private static final String DISEASES_ID = "DISEASES_ID";
    @BindView(R.id.iv_title_back)
    ImageView mIvTitleBack;
    @BindView(R.id.tv_titleBar_title)
    TextView mTvTitleBarTitle;
    @BindView(R.id.disease_name_layout)
    LinearLayout mDiseaseNameLayout;
    @BindView(R.id.illness_name)
    CheckBox mIllnessName;
    @BindView(R.id.related_disease)
    CheckBox mRelatedDisease;
    @BindView(R.id.scorollView)
    ScrollView mScorollView;
    @BindView(R.id.related_disease_Layout)
    HotSearchLayout mRelatedDiseaseLayout;
    @BindView(R.id.check_way_details)
    TextView mCheckWayDetails;
    @BindView(R.id.treat_way_details)
    TextView mTreatWayDetails;
    @BindView(R.id.related_symptom_detail)
    TextView mRelatedSymptomDetail;
    @BindView(R.id.intercurrent_symptom_detail)
    TextView mIntercurrentSymptomDetail;
    @BindView(R.id.impressionable_people_detail)
    TextView mImpressionablePeopleDetail;
    @BindView(R.id.cure_probability_detail)
    TextView mCureProbabilityDetail;
    @BindView(R.id.lv_drugs)
    MyListView mLvDrugs;
    @BindView(R.id.illness_detail)
    TextView mIllnessDetail;
    @BindView(R.id.prevent_way_details)
    TextView mPreventWayDetails;
    @BindView(R.id.title_root)
    RelativeLayout mTitleRoot;
    @BindView(R.id.iv_illness_unfold)
    ImageView mIvIllnessUnfold;
    @BindView(R.id.iv_related_symptom_unfold)
    ImageView mIvRelatedSymptomUnfold;
    @BindView(R.id.iv_check_way_unfold)
    ImageView mIvCheckWayUnfold;
    @BindView(R.id.iv_treat_way_unfold)
    ImageView mIvTreatWayUnfold;
    @BindView(R.id.iv_prevent_way_unfold)
    ImageView mIvPreventWayUnfold;
    @BindView(R.id.common_drug)
    CheckBox mCommonDrug;
    @BindView(R.id.common_drug_layout)
    LinearLayout mCommonDrugLayout;
    @BindView(R.id.related_symptom_layout)
    LinearLayout mRelatedSymptomLayout;
    @BindView(R.id.intercurrent_symptom)
    CheckBox mIntercurrentSymptom;
    @BindView(R.id.intercurrent_symptom_layout)
    LinearLayout mIntercurrentSymptomLayout;
    @BindView(R.id.cure_probability)
    CheckBox mCureProbability;
    @BindView(R.id.cure_probability_layout)
    LinearLayout mCureProbabilityLayout;
    @BindView(R.id.impressionable_people)
    CheckBox mImpressionablePeople;
    @BindView(R.id.impressionable_people_layout)
    LinearLayout mImpressionablePeopleLayout;
    @BindView(R.id.related_cure_layout)
    LinearLayout mRelatedCureLayout;
    /**
     * Id taken from the arguments for the first load. Tag taps load other ids without updating
     * this field.
     */
    private String diseaseId;
    /**
     * The record currently shown, written only by onSuccess. It stays null until the first
     * non-null response, and until then the unfold handlers pass empty strings to the popup.
     */
    private DiseaseDetail diseaseDetail;


    @Override
    public int getLayoutID() {
        return R.layout.fragment_diseases_detail;
    }

    /**
     * Pads the top of the title bar by the status bar height so the title contents start below the
     * status bar area.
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
     * Runs once the views are bound. It requires the fragment to have been created with an
     * arguments bundle, because getArguments is dereferenced without a check.
     */
    @Override
    protected void afterBindview(Bundle savedInstanceState) {
        mTvTitleBarTitle.setText("疾病百科");

        diseaseId = getArguments().getString("DISEASES_ID");

        getDiseaseDetail(diseaseId);
    }

    private void getDiseaseDetail(String diseaseId) {
        // The response passes through ResponseFun and then ResponseFilterFun, and
        // RxHelper.switchMainThread is composed in before subscribing. The observer below is tied
        // to the activity.
        NetApiGeneratorFactory.getNetApiCenter()
                .getDiseaseDetails(diseaseId)
                .map(new ResponseFun<DiseaseDetail>())
                .map(new ResponseFilterFun<DiseaseDetail>())
                .compose(RxHelper.<DiseaseDetail>switchMainThread())
                .subscribe(new BaseObserver<DiseaseDetail>(getActivity()) {
                    @Override
                    protected void onSuccess(DiseaseDetail value) {

                        // A null value leaves the previous record in place, so a reload that
                        // yields nothing keeps the old entry on screen.
                        if (value != null) {
                            diseaseDetail = value;
                        }

                    }

                    @Override
                    protected void onReFreshUI() {
                        // Drawing is skipped once the fragment is no longer added to an activity,
                        // because updateView touches views and calls getResources.
                        if (isAdded()) {
                            updateView(diseaseDetail);
                        }
                    }
                });

    }

    private void updateView(DiseaseDetail diseaseDetail) {

        // The screen is scrolled back to the top because a related-disease tap reloads into the
        // same scroll position.
        mScorollView.scrollTo(0, 0);
        mIllnessName.setText(diseaseDetail.getDisease_Name());

        initRelatedDisease();

        mRelatedSymptomDetail.setText(diseaseDetail.getCommon_Symptom_Desc());
        mIntercurrentSymptomDetail.setText(diseaseDetail.getConcurrent_Disease_Nlist());
        mImpressionablePeopleDetail.setText(diseaseDetail.getSusceptible_Population());
        mCureProbabilityDetail.setText(diseaseDetail.getCure_Rate());
        mLvDrugs.setAdapter(new DrugAdatper(getActivity(), diseaseDetail.getDrugslst()));
        mLvDrugs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        // The brief introduction is HTML text, so it is rendered through Html.fromHtml rather than
        // set as plain text.
        mIllnessDetail.setText(Html.fromHtml(diseaseDetail.getBriefintro_Content().toString()));
        // Line counts are only known after layout, so the check is posted to run after the next
        // layout pass. For example, an introduction that wraps to 5 lines is capped at 3, while
        // one of 2 lines is left alone. The full text stays available through the unfold popup.
        mIllnessDetail.post(new Runnable() {
            @Override
            public void run() {
                if (mIllnessDetail.getLineCount() > 3) {
                    mIllnessDetail.setMaxLines(3);
                }
            }
        });

        mCheckWayDetails.setText(diseaseDetail.getInspection_Detail());
        mCheckWayDetails.post(new Runnable() {
            @Override
            public void run() {
                if (mCheckWayDetails.getLineCount() > 3) {
                    mCheckWayDetails.setMaxLines(3);
                }
            }
        });

        mTreatWayDetails.setText(diseaseDetail.getTreatment_Detail());
        mTreatWayDetails.post(new Runnable() {
            @Override
            public void run() {
                if (mTreatWayDetails.getLineCount() > 3) {
                    mTreatWayDetails.setMaxLines(3);
                }
            }
        });

    }

    private void initRelatedDisease() {
        // Builds one tag view per related disease and stores each disease's id as the view's tag
        // for the click handler below.
        List<DiseaseDetail.AboutDiseaselstBean> lists = diseaseDetail.getAboutDiseaselst();
        // Old tags are removed first so that a reload replaces the row instead of appending to it.
        mRelatedDiseaseLayout.removeAllViews();
        for (int i = 0; i < lists.size(); i++) {

            final DiseaseDetail.AboutDiseaselstBean aboutDiseaselstBean = lists.get(i);
            // Inflating with the parent but without attaching gives the view the parent's layout
            // params. The view is then added explicitly at the end of the loop.
            final TextView view = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.hot_search_tv, mRelatedDiseaseLayout, false);
            view.setText(aboutDiseaselstBean.getName());
            view.setTag(aboutDiseaselstBean.getId());


            final Random random = new Random();
            // The padding is 15dp horizontally and 5dp vertically, converted to pixels through
            // dip2px.
            view.setPadding(CommonUtils.dip2px(getActivity(), 15), CommonUtils.dip2px(getActivity(), 5),
                    CommonUtils.dip2px(getActivity(), 15), CommonUtils.dip2px(getActivity(), 5));
            view.setTextColor(getResources().getColor(R.color.textColor3_HomeFragment_BAT));
            view.setBackgroundResource(R.drawable.selector_drug);
            // The background is fully opaque (255) while pressed and drops back to 180 on release
            // or cancel. Returning false lets the click listener still receive the gesture.
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        v.getBackground().setAlpha(255);
                    }
                    if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        v.getBackground().setAlpha(180);
                    }
                    return false;
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
                @Override
                public void onClick(View v) {
                    // Appending "" turns the tag into a String whatever type getId returned. The
                    // new response overwrites diseaseDetail and redraws the whole screen.
                    getDiseaseDetail(v.getTag() + "");
                }
            });
            mRelatedDiseaseLayout.addView(view);
        }
    }

    /**
     * Each unfold arrow plays its rotation. The check, illness, symptom and treatment arrows also
     * open the popup with their section's text. The back arrow finishes the hosting activity.
     */
    @OnClick({R.id.iv_check_way_unfold, R.id.iv_illness_unfold, R.id.iv_title_back, R.id.iv_treat_way_unfold, R.id.iv_prevent_way_unfold, R.id.iv_related_symptom_unfold})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_check_way_unfold:
                setUnfoldCilckAnimation(mIvCheckWayUnfold);
                showPop("检查方式", diseaseDetail == null ? "" : diseaseDetail.getInspection_Detail(), getActivity(), mTitleRoot);

                break;
            case R.id.iv_illness_unfold:
                setUnfoldCilckAnimation(mIvIllnessUnfold);
                showPop(diseaseDetail == null ? "" : diseaseDetail.getDisease_Name(), diseaseDetail == null ? "" : diseaseDetail.getBriefintro_Content(), getActivity(), mTitleRoot);

                break;
            case R.id.iv_related_symptom_unfold:
                setUnfoldCilckAnimation(mIvRelatedSymptomUnfold);
                showPop("相关病症", diseaseDetail == null ? "" : diseaseDetail.getCommon_Symptom_Desc(), getActivity(), mTitleRoot);

                break;
            case R.id.iv_treat_way_unfold:
                setUnfoldCilckAnimation(mIvTreatWayUnfold);
                showPop("治疗方式", diseaseDetail == null ? "" : diseaseDetail.getTreatment_Detail(), getActivity(), mTitleRoot);

                break;
            case R.id.iv_prevent_way_unfold:
                setUnfoldCilckAnimation(mIvPreventWayUnfold);

                break;
            case R.id.iv_title_back:
                getActivity().finish();
                break;
        }
    }

    /**
     * Swaps in the animation image, rotates the arrow from -180 to 0 degrees around its own center
     * at a constant rate over 1000 ms, and then shows the down arrow.
     */
    private void setUnfoldCilckAnimation(final ImageView iv) {
        iv.setImageResource(R.mipmap.disease_arrow_animation);
        RotateAnimation rotateAnimation = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(1000);
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                iv.setImageResource(R.mipmap.disease_baike_arrow_down);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        iv.startAnimation(rotateAnimation);
    }

    /**
     * Inflates the detail layout, fills in the title and the HTML content, and sizes a PopupWindow
     * to almost the whole area below the title bar. It shows the popup under top_bar and dims the
     * activity until the popup is dismissed. Content goes through Html.fromHtml, so callers must
     * not pass null.
     */
    public static void showPop(String title, String content, final Activity context, View top_bar) {
        //1.加载被填充的view
        final View contentView = context.getLayoutInflater().inflate(R.layout.fragment_disease_detail_detail,
                null);

        TextView titleTv = (TextView) contentView.findViewById(R.id.disease_title);
        TextView contentTv = (TextView) contentView.findViewById(R.id.tv_symptom_content);
        final ImageView arrowIv = (ImageView) contentView.findViewById(R.id.arrow_iv);
        arrowIv.setImageResource(R.mipmap.disease_baike_arrow_up);
        // The popup arrow uses the same 1000 ms rotation as the page arrows. Its delayed dismiss
        // below relies on that duration.
        final RotateAnimation animation = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(1000);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                arrowIv.setImageResource(R.mipmap.disease_baike_arrow_up);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        titleTv.setText(title);
        contentTv.setText(Html.fromHtml(content));

        //计算状态栏高度
        Rect rect = new Rect();
        // The top of the visible display frame is taken as the status bar height.
        context.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int statusBar = rect.top;


        //计算popwindow的宽度和高度
        int titlBarHeight = CommonUtils.dip2px(context, 45);
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        int screenwidth = wm.getDefaultDisplay().getWidth();
        int screenheight = wm.getDefaultDisplay().getHeight();
        int width = screenwidth - CommonUtils.dip2px(context, 40);
        int height = screenheight - statusBar - titlBarHeight - CommonUtils.dip2px(context, 10);

        //2.申请一个PopWindow
        final PopupWindow popupWindow = new PopupWindow(contentView,
                width,
                height, true);

        //3.设置一些属性
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.i("popup_touch", "onTouch : ");

                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });
        // A background drawable is set so the window handles touches outside its area and
        // dismisses itself.
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));

        // popupWindow消失时恢复背景透明度为1f
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1f, context);
            }
        });

        //4.设置动画style
        popupWindow.setAnimationStyle(R.style.popwin_anim_right_style);

        //5.显示view在topbar下面
        popupWindow.showAsDropDown(top_bar, CommonUtils.dip2px(context, 40), 0);

        //设置背景半透明
        backgroundAlpha(0.4f, context);

        // 点击箭头播放动画，动画结束后关闭popupwindow
        arrowIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                arrowIv.setImageResource(R.mipmap.disease_arrow_animation);
                arrowIv.startAnimation(animation);
                // The Handler is created on the click's thread and dismisses the popup after 1000
                // ms, which matches the rotation's duration, so the arrow finishes turning before
                // the popup closes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        popupWindow.dismiss();
                    }
                }, 1000);

            }
        });


    }

    /**
     * Sets the alpha of the whole activity window, in the range 0.0 to 1.0. showPop dims it to 0.4
     * and its dismiss listener restores it to 1.
     */
    public static void backgroundAlpha(float bgAlpha, Activity context) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().setAttributes(lp);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * 公共药物适配器
     */
    class DrugAdatper extends CommonAdapter {
        /**
         * The same list is kept here with the drug item type so convert can read each row's name.
         * The constructor accepts a raw List, so its elements must be DrugslstBean.
         */
        List<DiseaseDetail.DrugslstBean> datas;

        public DrugAdatper(Context context, List datas) {
            super(context, datas, R.layout.item_drug_textview);
            this.datas = datas;
        }

        @Override
        public void convert(ViewHolder holder, int position, Object o) {
            ((TextView) holder.getView(R.id.tv_simple)).setText(datas.get(position).getName());
        }
    }
}
