/*
 * Checks whether strings are blank and whether they form a plausible Chinese personal name.
 */
package com.km.hm_cn_hm.util;

import java.util.regex.Pattern;

public class StringUtils {

	// 中文姓名：2~10 个汉字，可带间隔号“·”（如少数民族姓名）
	private static final Pattern CHAR_NAME = Pattern.compile("^[\\u4e00-\\u9fa5]+([·•][\\u4e00-\\u9fa5]+)*$");

	/** null、空串或只含空白 */
	public static boolean isEmpty(String str) {
		return str == null || str.trim().length() == 0;
	}

	/** 是否是中文真实姓名 */
	public static boolean isCharname(String name) {
		if (isEmpty(name)) return false;
		name = name.trim();
		// The separator dots are removed before counting, so the length limit applies to Han
		// characters only. The regex also rejects leading, trailing or doubled dots.
		int chars = name.replaceAll("[·•]", "").length();
		return chars >= 2 && chars <= 10 && CHAR_NAME.matcher(name).matches();
	}
}
