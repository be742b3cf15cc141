/*
 * Fills the shared advice layout from four subclass hooks: range text, latest reading, its level
 * and an advice array. With no reading it shows the no-data text and the first advice entry.
 * Otherwise it appends the level word to the reading, colours it red unless normal, and shows the
 * advice for that level.
 */
package com.km.hm_cn_hm.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.view.TypeTextView;

/**
 * 健康建议页（FragBPAdvice、FragBGAdvice、FragHRAdvice、FragBOAdvice）：正常范围，最近一次测量及其判断（偏低、正常、偏高），
 * 以及对应的建议
 */
public abstract class FragAdvice extends BaseFragment {

    /**
     * -1, 0 and 1 are chosen so that level + 1 indexes the three level words and level + 2 skips
     * the no-data advice entry.
     */
    protected static final int LOW = -1;
    protected static final int NORMAL = 0;
    protected static final int HIGH = 1;

    /** 正常范围的说明 */
    protected abstract int range();

    /** 最近一次测量的文字，没有数据时为 null */
    protected abstract String latest();

    /** 最近一次测量：LOW、NORMAL 或 HIGH */
    protected abstract int level();

    /** 建议：没有数据、偏低、正常、偏高 */
    protected abstract int advices();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_advice, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((TypeTextView) getView().findViewById(R.id.advice_range)).setText(range());
        TypeTextView latestTv = (TypeTextView) getView().findViewById(R.id.advice_latest);
        // The array needs four entries, in the order no data, low, normal, high.
        String[] advices = getResources().getStringArray(advices());
        String latest = latest();
        if (latest == null) {
            latestTv.setText(R.string.hm_advice_none);
            ((TypeTextView) getView().findViewById(R.id.advice_text)).setText(advices[0]);
            return;
        }
        // level() runs only after latest() returned non-null, so subclasses read the first data
        // entry there without an empty check.
        int level = level();
        int[] words = {R.string.hm_advice_low, R.string.hm_advice_normal, R.string.hm_advice_high};
        latestTv.setText(latest + getString(words[level + 1]));
        latestTv.setTextColor(getResources().getColor(level == NORMAL ? R.color.black : R.color.red));
        ((TypeTextView) getView().findViewById(R.id.advice_text)).setText(advices[level + 2]);
    }
}
