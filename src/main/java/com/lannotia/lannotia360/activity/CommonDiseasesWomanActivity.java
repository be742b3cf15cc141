/*
 * Shows a grid of disease items the user can toggle on and off, plus a female label that adds the
 * age when a birthday is known. Each item row and its check mark sit at the same index in mItems,
 * mChecks and DISEASE_IDS, and the row's own selected flag is the only record of the choice.
 * Tapping the bind button gathers the selected ids in row order and opens HealthSuggestActivity
 * with them as one comma-separated extra. If nothing is chosen, it shows a toast instead.
 */
package com.lannotia.lannotia360.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.base.BaseActivity;
import com.lannotia.lannotia360.bean.UserData;
import com.lannotia.lannotia360.manager.UserManager;
import com.lannotia.lannotia360.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 女性常见疾病：选择关注的疾病，查看健康建议
 */
public class CommonDiseasesWomanActivity extends BaseActivity {

    /** 17 种疾病在疾病百科中的编号，顺序同 items() */
    static final String[] DISEASE_IDS = {
            "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17"};

    /**
     * Row and check-mark views are bound from the layout by id; afterBindView regroups the pairs
     * into the two index-matched arrays.
     */
    @BindView(R.id.iv_title_back)
    ImageView mIvTitleBack;
    @BindView(R.id.tv_titleBar_title)
    TextView mTvTitleBarTitle;
    @BindView(R.id.title_root)
    RelativeLayout mTitleRoot;
    @BindView(R.id.tv_jingzhui)
    TextView mTvJingzhui;
    @BindView(R.id.ll_jingzhui)
    LinearLayout mLlJingzhui;
    @BindView(R.id.tv_feiai)
    TextView mTvFeiai;
    @BindView(R.id.ll_feiai)
    LinearLayout mLlFeiai;
    @BindView(R.id.tv_gaoxueya)
    TextView mTvGaoxueya;
    @BindView(R.id.ll_gaoxueya)
    LinearLayout mLlGaoxueya;
    @BindView(R.id.tv_gaoxuezhi)
    TextView mTvGaoxuezhi;
    @BindView(R.id.ll_gaoxuezhi)
    LinearLayout mLlGaoxuezhi;
    @BindView(R.id.tv_tangniaobing)
    TextView mTvTangniaobing;
    @BindView(R.id.ll_tangniaobing)
    LinearLayout mLlTangniaobing;
    @BindView(R.id.tv_gongjingai)
    TextView mTvGongjingai;
    @BindView(R.id.ll_gongjingai)
    LinearLayout mLlGongjingai;
    @BindView(R.id.tv_daizhuangpaozhen)
    TextView mTvDaizhuangpaozhen;
    @BindView(R.id.ll_daizhuangpaozhen)
    LinearLayout mLlDaizhuangpaozhen;
    @BindView(R.id.tv_guzhi)
    TextView mTvGuzhi;
    @BindView(R.id.ll_guzhi)
    LinearLayout mLlGuzhi;
    @BindView(R.id.tv_naozuzhong)
    TextView mTvNaozuzhong;
    @BindView(R.id.ll_naozuzhong)
    LinearLayout mLlNaozuzhong;
    @BindView(R.id.tv_jianzhou)
    TextView mTvJianzhou;
    @BindView(R.id.ll_jianzhou)
    LinearLayout mLlJianzhou;
    @BindView(R.id.tv_guanxinbing)
    TextView mTvGuanxinbing;
    @BindView(R.id.ll_guanxinbing)
    LinearLayout mLlGuanxinbing;
    @BindView(R.id.tv_ruxianai)
    TextView mTvRuxianai;
    @BindView(R.id.ll_ruxianai)
    LinearLayout mLlRuxianai;
    @BindView(R.id.iv_roate)
    ImageView mIvRoate;
    @BindView(R.id.tv_weiai)
    TextView mTvWeiai;
    @BindView(R.id.ll_weiai)
    LinearLayout mLlWeiai;
    @BindView(R.id.tv_zhichangai)
    TextView mTvZhichangai;
    @BindView(R.id.ll_zhichangai)
    LinearLayout mLlZhichangai;
    @BindView(R.id.tv_zigongjiliu)
    TextView mTvZigongjiliu;
    @BindView(R.id.ll_zigongjiliu)
    LinearLayout mLlZigongjiliu;
    @BindView(R.id.tv_feipang)
    TextView mTvFeipang;
    @BindView(R.id.ll_feipang)
    LinearLayout mLlFeipang;
    @BindView(R.id.tv_yingyangbuzu)
    TextView mTvYingyangbuzu;
    @BindView(R.id.ll_yingyangbuzu)
    LinearLayout mLlYingyangbuzu;
    @BindView(R.id.tv_gender)
    TextView mTvGender;
    @BindView(R.id.tv_bind)
    TextView mTvBind;

    /**
     * Clickable rows; index i here matches mChecks[i] and DISEASE_IDS[i], so adding a disease
     * means adding it at the same position in all three arrays.
     */
    private LinearLayout[] mItems;
    private TextView[] mChecks;

    public static void startCommonDiseasesWomanActivity(Context context) {
        context.startActivity(new Intent(context, CommonDiseasesWomanActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_diseases_woman;
    }

    @Override
    public void afterBindView(Bundle savedInstanceState) {
        ImmersionBar.with(this).init();
        mTvTitleBarTitle.setText(R.string.dis_woman_title);
        mTvGender.setText(genderLabel());

        // The literal order here defines the index-to-id mapping that chosenIds relies on.
        mItems = new LinearLayout[]{mLlJingzhui, mLlFeiai, mLlGaoxueya, mLlGaoxuezhi, mLlTangniaobing, mLlGongjingai,
                mLlDaizhuangpaozhen, mLlGuzhi, mLlNaozuzhong, mLlJianzhou, mLlGuanxinbing, mLlRuxianai, mLlWeiai,
                mLlZhichangai, mLlZigongjiliu, mLlFeipang, mLlYingyangbuzu};
        mChecks = new TextView[]{mTvJingzhui, mTvFeiai, mTvGaoxueya, mTvGaoxuezhi, mTvTangniaobing, mTvGongjingai,
                mTvDaizhuangpaozhen, mTvGuzhi, mTvNaozuzhong, mTvJianzhou, mTvGuanxinbing, mTvRuxianai, mTvWeiai,
                mTvZhichangai, mTvZigongjiliu, mTvFeipang, mTvYingyangbuzu};
        for (int i = 0; i < mItems.length; i++) {
            // Copied into a final local so each anonymous listener keeps its own row index instead
            // of the loop variable.
            final int index = i;
            mItems[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row's selected state doubles as the stored choice, so each tap flips it.
                    setChosen(index, !mItems[index].isSelected());
                }
            });
        }

        // The pivot is the view's centre; one full turn takes 20 seconds and repeats forever at
        // constant speed.
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(20000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        mIvRoate.startAnimation(rotate);
    }

    /** "女性"，知道生日时加上年龄 */
    private String genderLabel() {
        String label = getString(R.string.dis_graph_female);
        UserData user = UserManager.getInstance().getUserDetailData();
        String birthday = user.getBirthday();
        // The year comes from the first four characters of the birthday. A birthday whose year is
        // thirty before the current year adds a suffix with 30. Non-digit leading characters,
        // strings shorter than four, or ages outside 1 to 149 leave just the plain label.
        if (!TextUtils.isEmpty(birthday) && birthday.length() >= 4 && TextUtils.isDigitsOnly(birthday.substring(0, 4))) {
            int age = Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(birthday.substring(0, 4));
            if (age > 0 && age < 150) {
                label += " · " + age + "岁";
            }
        }
        return label;
    }

    private void setChosen(int index, boolean chosen) {
        // Selected state drives the row's look; INVISIBLE rather than GONE keeps the check mark's
        // space so the row does not shift.
        mItems[index].setSelected(chosen);
        mChecks[index].setVisibility(chosen ? View.VISIBLE : View.INVISIBLE);
    }

    /** 选中疾病的编号，按条目顺序 */
    private List<String> chosenIds() {
        // Walks the rows in display order, so picking the fifth row and then the second still
        // yields ids 2 then 5.
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < mItems.length; i++) {
            if (mItems[i].isSelected()) {
                ids.add(DISEASE_IDS[i]);
            }
        }
        return ids;
    }

    @OnClick(R.id.iv_title_back)
    public void back(View view) {
        finish();
    }

    @OnClick(R.id.tv_bind)
    public void toSuggest(View view) {
        List<String> ids = chosenIds();
        // Without a selection the suggestion page is not opened and a prompt toast is shown
        // instead.
        if (ids.isEmpty()) {
            ToastUtil.show(this, getString(R.string.dis_woman_choose_first));
            return;
        }
        Intent intent = new Intent(this, HealthSuggestActivity.class);
        // Ids are joined with commas; rows two and five give "2,5", passed as the single string
        // under EXTRA_DISEASES.
        intent.putExtra(HealthSuggestActivity.EXTRA_DISEASES, TextUtils.join(",", ids));
        startActivity(intent);
    }
}
