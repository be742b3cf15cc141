/*
 * Heart rate advice: the first FragHeartRate.data entry is graded LOW below 60, HIGH above 100,
 * and NORMAL otherwise.
 */
package com.km.hm_cn_hm.fragment;

import com.km.hm_cn_hm.R;

/**
 * 心率建议：60～100 次/分为正常
 */
public class FragHRAdvice extends FragAdvice {

    @Override
    protected int range() {
        return R.string.hm_advice_hr_range;
    }

    @Override
    protected String latest() {
        return FragHeartRate.data.isEmpty() ? null
                : getString(R.string.hm_advice_hr_latest, FragHeartRate.data.get(0).getHeartRate());
    }

    @Override
    protected int level() {
        int rate = FragHeartRate.data.get(0).getHeartRate();
        // Example: 100 is NORMAL and 101 is HIGH.
        return rate < 60 ? LOW : rate > 100 ? HIGH : NORMAL;
    }

    @Override
    protected int advices() {
        return R.array.hm_advice_hr;
    }
}
