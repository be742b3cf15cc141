/*
 * Blood oxygen advice: the SpO2 of the first FragBloodOxygen.data entry is the latest reading.
 */
package com.km.hm_cn_hm.fragment;

import com.km.hm_cn_hm.R;

/**
 * 血氧建议：94%～100% 为正常
 */
public class FragBOAdvice extends FragAdvice {

    @Override
    protected int range() {
        return R.string.hm_advice_bo_range;
    }

    @Override
    protected String latest() {
        return FragBloodOxygen.data.isEmpty() ? null
                : getString(R.string.hm_advice_bo_latest, FragBloodOxygen.data.get(0).getSpo2());
    }

    @Override
    protected int level() {
        int spo2 = FragBloodOxygen.data.get(0).getSpo2();
        // 94 through 100 count as NORMAL; only readings above 100 are HIGH.
        return spo2 < 94 ? LOW : spo2 > 100 ? HIGH : NORMAL;
    }

    @Override
    protected int advices() {
        return R.array.hm_advice_bo;
    }
}
