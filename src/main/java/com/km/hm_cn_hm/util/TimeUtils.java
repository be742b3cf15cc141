/*
 * Pads 0 to 9 to two digits; negative numbers and numbers of two or more digits pass through
 * unchanged.
 */
package com.km.hm_cn_hm.util;

public class TimeUtils {

	/** 补足两位，如 7 -> "07" */
	public static String addZero(int num) {
		return num < 10 && num >= 0 ? "0" + num : String.valueOf(num);
	}
}
