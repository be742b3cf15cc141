/*
 * Blood pressure advice from the first FragBloodPressure.data entry. The text shows systolic,
 * diastolic and pulse, and level checks the high bounds before the low ones.
 */
package com.km.hm_cn_hm.fragment;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.javabean.BPData;

/**
 * 血压建议：收缩压 90～139、舒张压 60～89 为正常，任一偏高即偏高
 */
public class FragBPAdvice extends FragAdvice {

    @Override
    protected int range() {
        return R.string.hm_advice_bp_range;
    }

    @Override
    protected String latest() {
        if (FragBloodPressure.data.isEmpty()) {
            return null;
        }
        BPData.ListEntity bp = FragBloodPressure.data.get(0);
        return getString(R.string.hm_advice_bp_latest, bp.getHPressure(), bp.getLPressure(), bp.getPuls());
    }

    @Override
    protected int level() {
        BPData.ListEntity bp = FragBloodPressure.data.get(0);
        // High wins: 150/55 is HIGH even though the diastolic value is low, because this test runs
        // first.
        if (bp.getHPressure() > 139 || bp.getLPressure() > 89) {
            return HIGH;
        }
        return bp.getHPressure() < 90 || bp.getLPressure() < 60 ? LOW : NORMAL;
    }

    @Override
    protected int advices() {
        return R.array.hm_advice_bp;
    }
}
