/*
 * Blood glucose advice. It takes the first FragBloodGlucose.data entry in mg/dL as the latest
 * reading, shows it alongside mmol/L, and grades it against 72 and 124.
 */
package com.km.hm_cn_hm.fragment;

import com.km.hm_cn_hm.R;

import java.math.BigDecimal;

/**
 * 血糖建议：72～124 mg/dL（4.0～6.9 mmol/L）为正常
 */
public class FragBGAdvice extends FragAdvice {

    @Override
    protected int range() {
        return R.string.hm_advice_bg_range;
    }

    @Override
    protected String latest() {
        if (FragBloodGlucose.data.isEmpty()) {
            return null;
        }
        int glu = FragBloodGlucose.data.get(0).getGlu();
        // Divides by 18 and rounds half up to one decimal; for example, 100 gives 5.555… and shows
        // 5.6.
        BigDecimal mmol = new BigDecimal(glu / 18.0).setScale(1, BigDecimal.ROUND_HALF_UP);
        return getString(R.string.hm_advice_bg_latest, mmol.toString(), glu);
    }

    @Override
    protected int level() {
        int glu = FragBloodGlucose.data.get(0).getGlu();
        // Both bounds are inclusive, so 72 and 124 are NORMAL.
        return glu < 72 ? LOW : glu > 124 ? HIGH : NORMAL;
    }

    @Override
    protected int advices() {
        return R.array.hm_advice_bg;
    }
}
