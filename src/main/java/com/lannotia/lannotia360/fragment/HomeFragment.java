/*
 * Home screen that wires its bound views to navigation. Carousel items open tool activities by
 * position. The four entry rows post a tab-switch HomeJump on the default EventBus. The archives
 * link checks login and profile completeness before opening HealthArchivesActivity. fitUI() pushes
 * the header below the status bar, and pop() shows or hides the carousel with its animation.
 */
package com.lannotia.lannotia360.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalong.carrousellayout.CarrouselLayout;
import com.dalong.carrousellayout.OnCarrouselItemClickListener;
import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.activity.CommonDiseasesWomanActivity;
import com.lannotia.lannotia360.activity.DiseaseGraphActivity;
import com.lannotia.lannotia360.activity.HealthArchivesActivity;
import com.lannotia.lannotia360.activity.HealthThreeSecondActivity;
import com.lannotia.lannotia360.activity.LoginActivity;
import com.lannotia.lannotia360.activity.MessageCenter;
import com.lannotia.lannotia360.activity.SelfTreatmentActivity;
import com.lannotia.lannotia360.base.BaseFragment;
import com.lannotia.lannotia360.bean.UserData;
import com.lannotia.lannotia360.event.HomeJump;
import com.lannotia.lannotia360.manager.UserManager;
import com.lannotia.lannotia360.utils.StatusBarUtils;
import com.lannotia.lannotia360.utils.ToastUtil;
import com.lannotia.lannotia360.views.MyWaveView;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页：健康工具的旋转木马，康美医生、康美健康、康美优品、我的四个入口，健康档案，消息
 */
public class HomeFragment extends BaseFragment {

    /** 旋转木马里的健康工具，顺序同布局 */
    private static final Class<?>[] TOOLS = {HealthThreeSecondActivity.class, DiseaseGraphActivity.class,
            SelfTreatmentActivity.class, CommonDiseasesWomanActivity.class};

    @BindView(R.id.iv_top)
    ImageView mIvTop;
    @BindView(R.id.rl_top_root)
    RelativeLayout mRlTopRoot;
    @BindView(R.id.carrousel)
    CarrouselLayout mCarrousel;
    @BindView(R.id.ll_kmdoctor)
    LinearLayout mLlKmdoctor;
    @BindView(R.id.ll_lannotia)
    LinearLayout mLlLannotia;
    @BindView(R.id.ll_kmprovide)
    LinearLayout mLlKmprovide;
    @BindView(R.id.ll_kmservice)
    LinearLayout mLlKmservice;
    @BindView(R.id.tv_health_archives)
    TextView mTvHealthArchives;
    @BindView(R.id.ll_pop)
    LinearLayout mLlPop;
    @BindView(R.id.wave_view)
    MyWaveView waveView;
    @BindView(R.id.wave_view_front)
    MyWaveView waveViewfront;
    @BindView(R.id.iv_message_home)
    ImageView mIvMessageHome;

    @Override
    public int getLayoutID() {
        return R.layout.fragment_home;
    }

    @Override
    public void fitUI() {
        super.fitUI();
        // Top padding equals the status bar height, so the header content starts beneath the
        // status bar instead of under it.
        mRlTopRoot.setPadding(0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);
    }

    @Override
    public void initData() {
    }

    @Override
    protected void afterBindview(Bundle savedInstanceState) {
        mCarrousel.setOnCarrouselItemClickListener(new OnCarrouselItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The carousel position indexes TOOLS directly, so item 0 opens
                // HealthThreeSecondActivity and item 3 opens CommonDiseasesWomanActivity. A fifth
                // carousel item would throw ArrayIndexOutOfBoundsException, so the layout and
                // TOOLS must keep the same count and order.
                startActivity(new Intent(getActivity(), TOOLS[position]));
            }
        });
        mIvMessageHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MessageCenter.class));
            }
        });
    }

    /** 四个入口：切换到对应的选项卡 */
    @OnClick({R.id.ll_kmdoctor, R.id.ll_lannotia, R.id.ll_kmprovide, R.id.ll_kmservice})
    public void jump(View view) {
        switch (view.getId()) {
            case R.id.ll_kmdoctor:
                // The rows post 1 to 4 in the order of the ids in the @OnClick list; whichever
                // subscriber handles HomeJump maps these numbers to tabs, so renumbering here must
                // match it.
                EventBus.getDefault().post(new HomeJump(1));
                break;
            case R.id.ll_lannotia:
                EventBus.getDefault().post(new HomeJump(2));
                break;
            case R.id.ll_kmprovide:
                EventBus.getDefault().post(new HomeJump(3));
                break;
            case R.id.ll_kmservice:
                EventBus.getDefault().post(new HomeJump(4));
                break;
            default:
                break;
        }
    }

    /** 健康档案：资料不完整时先完善健康信息 */
    @OnClick(R.id.tv_health_archives)
    public void gotoArchives(View view) {
        // Without a login the click ends after opening LoginActivity; the archives screen opens
        // only on a later click.
        if (!UserManager.getInstance().isLogin()) {
            ToastUtil.show(getActivity(), "未登录请登录");
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        UserData user = UserManager.getInstance().getUserDetailData();
        // The profile counts as complete only when sex is at most 1 and the birthday is non-empty.
        // For example, sex 1 with a birthday gives TYPE_VIEW, while sex 2 with a birthday, or sex
        // 0 with an empty birthday, gives TYPE_COMPLETE.
        boolean complete = user.getSex() <= 1 && !TextUtils.isEmpty(user.getBirthday());
        HealthArchivesActivity.startHealthArchivesActivity(getActivity(),
                complete ? HealthArchivesActivity.TYPE_VIEW : HealthArchivesActivity.TYPE_COMPLETE);
    }

    /** 收起或展开健康工具 */
    @OnClick(R.id.ll_pop)
    public void pop(View view) {
        // Current visibility picks the direction: a GONE or INVISIBLE carousel is opened and a
        // VISIBLE one is hidden, and the same flag drives startAnimationR.
        boolean open = mCarrousel.getVisibility() != View.VISIBLE;
        mCarrousel.setVisibility(open ? View.VISIBLE : View.GONE);
        mCarrousel.startAnimationR(open);
    }

    @Override
    public boolean onBackPressed() {
        // Returns false in every case; this fragment adds no back handling of its own.
        return false;
    }
}
