/*
 * Chart marker for MPAndroidChart that shows the highlighted value above the touched point. It
 * also copies the selected record into the detail text views of one of five health fragments. The
 * static MARKER_TYPE picks the fragment: 1 blood pressure, 2 glucose, 3 oxygen, 4 heart rate, 5
 * steps. This view reads those fragments' static data lists and writes their static TextViews
 * directly. Chart x index p maps to list index size - p - 1, so the list is read in reverse order
 * of the chart.
 */
package com.km.hm_cn_hm.util;

import com.lannotia.lannotia360.utils.LogUtils;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;
import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.fragment.FragBloodGlucose;
import com.km.hm_cn_hm.fragment.FragBloodOxygen;
import com.km.hm_cn_hm.fragment.FragBloodPressure;
import com.km.hm_cn_hm.fragment.FragHeartRate;
import com.km.hm_cn_hm.fragment.FragStep;

import java.math.BigDecimal;

/**
 * Custom implementation of the MarkerView.
 * 
 */
public class MyMarkerView extends MarkerView {

	/**
	 * Looked up from layoutResource, which must contain a view with id R.id.tvContent.
	 */
	private TextView tvContent;

	/**
	 * X index of the currently highlighted entry, read from getXP on each refresh.
	 */
	private int position;
	/**
	 * Last x index whose details were written to a fragment; -1 means none have been written yet.
	 */
	private int position_change = -1;
	//type: 1=血压 2=血糖 3=血氧 4=心率 5=计步 
	public static int MARKER_TYPE = 1;
	
	public MyMarkerView(Context context, int layoutResource) {
		super(context, layoutResource);
		
		// this markerview only displays a textview
		tvContent = (TextView) findViewById(R.id.tvContent);
	}

	// callbacks everytime the MarkerView is redrawn, can be used to update the
	// content (user-interface)
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public void refreshContent(Entry e, Highlight highlight) {

		// Candle entries show their high value and other entries their y value, both with zero
		// decimals and thousands separators.
		if (e instanceof CandleEntry) {

			CandleEntry ce = (CandleEntry) e;

			tvContent.setText("" + Utils.formatNumber(ce.getHigh(), 0, true));
		} else {

			tvContent.setText("" + Utils.formatNumber(e.getVal(), 0, true));
		}
		position = getXP();
		LogUtils.d("Keven-2-", position+"");
		LogUtils.d("type", MARKER_TYPE+"");
		
		// The fragment views are updated only when the highlighted index changes, so redraws at
		// the same point leave them untouched.
		if(position_change!=position){
			switch(MARKER_TYPE){
			case 1:
				try {
					// Returning here skips recording position_change, so the next refresh at this
					// index tries again.
					if (FragBloodPressure.data.size()==0) {
						return;
					}

					// For example, with 7 records and x index 0, the record read is index 6, the
					// last one in the list.
					int BP_position = FragBloodPressure.data.size() - position - 1;

					// High pressure outside 90–139 is drawn red and otherwise black. Low pressure
					// uses 60–89 and pulse uses 60–100.
					if (FragBloodPressure.data.get(BP_position).getHPressure() < 90) {
						FragBloodPressure.bpHTv
								.setTextColor(getResources().getColor(R.color.red));
					} else if (FragBloodPressure.data.get(BP_position).getHPressure() > 139) {
						FragBloodPressure.bpHTv
								.setTextColor(getResources().getColor(R.color.red));
					} else {
						FragBloodPressure.bpHTv
								.setTextColor(getResources().getColor(R.color.black));
					}
					if (FragBloodPressure.data.get(BP_position).getLPressure() < 60) {
						FragBloodPressure.bpLTv
								.setTextColor(getResources().getColor(R.color.red));
					} else if (FragBloodPressure.data.get(BP_position).getLPressure() > 89) {
						FragBloodPressure.bpLTv
								.setTextColor(getResources().getColor(R.color.red));
					} else {
						FragBloodPressure.bpLTv
								.setTextColor(getResources().getColor(R.color.black));
					}
					if (FragBloodPressure.data.get(BP_position).getPuls() < 60
							|| FragBloodPressure.data.get(BP_position).getPuls() > 100) {
						FragBloodPressure.bpPluTv
								.setTextColor(getResources().getColor(R.color.red));
					} else {
						FragBloodPressure.bpPluTv
								.setTextColor(getResources().getColor(R.color.black));
					}
					FragBloodPressure.bpHTv.setText(""
							+ FragBloodPressure.data.get(BP_position).getHPressure());
					FragBloodPressure.bpLTv.setText(""
							+ FragBloodPressure.data.get(BP_position).getLPressure());
					FragBloodPressure.bpPluTv.setText(""
							+ FragBloodPressure.data.get(BP_position).getPuls());
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				// This is recorded even if the update above threw, so the same index is not
				// retried until another point is highlighted.
				position_change = position;
				break;
			case 2:
				if (FragBloodGlucose.data.size()!=0) {
					// The same reverse mapping in two steps: i - 1 equals size - position - 1.
					int i = FragBloodGlucose.data.size() - position;

					try {
						int BG_position = i-1;

						// Glucose below 72 or above 124 is drawn red.
						if (FragBloodGlucose.data.get(BG_position).getGlu() < 72) {
							FragBloodGlucose.bgTv.setTextColor(getResources().getColor(R.color.red));
						} else if (FragBloodGlucose.data.get(BG_position).getGlu() > 124) {
							FragBloodGlucose.bgTv.setTextColor(getResources().getColor(R.color.red));
						} else {
							FragBloodGlucose.bgTv.setTextColor(getResources().getColor(R.color.black));
						}
						// When the unit label matches the boold_glucose_x2 string, the stored
						// value is divided by 18 and shown with one decimal, rounding half up; for
						// example, 100 becomes 5.6.
						if (FragBloodGlucose.bgYUnitTv.getText().toString()
								.equals(getResources().getString(R.string.boold_glucose_x2))) {
							double mmol =Double.valueOf(FragBloodGlucose.data.get(BG_position).getGlu())/18;
							BigDecimal bd = new BigDecimal(mmol);
							bd = bd.setScale(1, BigDecimal.ROUND_HALF_UP);
							FragBloodGlucose.bgTv.setText("" + bd);
						} else {
							FragBloodGlucose.bgTv.setText("" + FragBloodGlucose.data.get(BG_position).getGlu());
						}
					} catch (Exception e1) {
						e1.printStackTrace();
					}
					position_change = position;
				}
				break;
			case 3:
				if (FragBloodOxygen.data.size()!=0) {
					int BO_position = FragBloodOxygen.data.size() - position - 1;

					// Values above 93 and below 101 are black; everything else, including values
					// over 100, is red.
					if (FragBloodOxygen.data.get(BO_position).getSpo2() < 101
							&& FragBloodOxygen.data.get(BO_position).getSpo2() > 93) {
						FragBloodOxygen.boTv.setTextColor(getResources().getColor(R.color.black));
					} else {
						FragBloodOxygen.boTv.setTextColor(getResources().getColor(R.color.red));
					}
					try {
						FragBloodOxygen.boTv.setText(""
								+ FragBloodOxygen.data.get(BO_position).getSpo2());
					} catch (Exception e1) {
						e1.printStackTrace();
					}
					position_change = position;
				}
				break;
			case 4:
				if (FragHeartRate.data.size()!=0) {
					int i = FragHeartRate.data.size() - position;

					try {
						int HR_position = i - 1;

						// A heart rate outside 60–100 is drawn red.
						if (FragHeartRate.data.get(HR_position).getHeartRate() < 60
								|| FragHeartRate.data.get(HR_position).getHeartRate() > 100) {
							FragHeartRate.hrTv.setTextColor(getResources().getColor(R.color.red));
						} else {
							FragHeartRate.hrTv.setTextColor(getResources().getColor(R.color.black));
						}
						FragHeartRate.hrTv.setText(""
								+ FragHeartRate.data.get(HR_position).getHeartRate());
					} catch (Exception e1) {
						e1.printStackTrace();
					}
					position_change = position;
				}
				break;
			case 5:
				if (FragStep.data.size()!=0) {
					// Steps, calories and distance of the selected record are written with no
					// range coloring.
					int STEPS_position = FragStep.data.size() - position - 1;

					try {
						FragStep.stepStepTv.setText(""
								+ FragStep.data.get(STEPS_position).getSteps());
						FragStep.stepCalTv.setText(""
								+ FragStep.data.get(STEPS_position).getCal());
						FragStep.stepDisTv.setText(""
								+ FragStep.data.get(STEPS_position).getDistance());
					} catch (Exception e1) {
						e1.printStackTrace();
					}
					position_change = position;
				}
				break;
			}	
		}
	}

	/**
	 * xpos is unused; the offset depends only on the measured width.
	 */
	@Override
	public int getXOffset(float xpos) {
		// this will center the marker-view horizontally
		return -(getWidth() / 2);
	}

	@Override
	public int getYOffset(float ypos) {
		// this will cause the marker-view to be above the selected value
		return -getHeight();
	}
}
