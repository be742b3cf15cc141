/*
 * Turns a push-message key into localized text from string resources. Each recognized key maps to
 * the resource with the same name plus a p_ prefix, and any other key is returned unchanged. The
 * private constructor leaves only the static method in use.
 */
package com.km.hm_cn_hm.util;

import android.content.res.Resources;

import com.km.hm_cn_hm.R;

public class PushHistroyContenUtil {

	/** 获取翻译内容 */
	public static String getContent(Resources res, String contentKey) {
		// Starts as the key itself so an unmatched key passes through the switch and is returned
		// as-is; for example, "unknown_key" returns "unknown_key".
		String content = contentKey;
		// A null contentKey throws NullPointerException here, because switching on a String calls
		// its hashCode.
		switch (contentKey) {

			// Matching is exact and case-sensitive, so "Leave_msg_key" would not be translated.
			case "leave_msg_key":
				content = res.getString(R.string.p_leave_msg_key);
				break;
			case "record_msg_key":
				content = res.getString(R.string.p_record_msg_key);
				break;
			case "sos_urgent_alert_key":
				content = res.getString(R.string.p_sos_urgent_alert_key);
				break;
			case "sos_fall_alert_key":
				content = res.getString(R.string.p_sos_fall_alert_key);
				break;
			case "ecg_alert_fall":
				content = res.getString(R.string.p_ecg_alert_fall);
				break;
			case "oxygent_alert_key":
				content = res.getString(R.string.p_oxygent_alert_key);
				break;
			case "oxygent_alert_low":
				content = res.getString(R.string.p_oxygent_alert_low);
				break;
			case "oxygent_alert_serious_low":
				content = res.getString(R.string.p_oxygent_alert_serious_low);
				break;
			case "ecg_alert_high":
				content = res.getString(R.string.p_ecg_alert_high);
				break;
			case "ecg_alert_low":
				content = res.getString(R.string.p_ecg_alert_low);
				break;
			case "blood_pressure_alert_key":
				content = res.getString(R.string.p_blood_pressure_alert_key);
				break;
			case "glucose_alert_key":
				content = res.getString(R.string.p_glucose_alert_key);
				break;
			case "setting_unconnect_server":
				content = res.getString(R.string.p_setting_unconnect_server);
				break;
			case "setting_bind_fail_key":
				content = res.getString(R.string.p_setting_bind_fail_key);
				break;
			case "setting_hr_fail_key":
				content = res.getString(R.string.p_setting_hr_fail_key);
				break;
			case "setting_discovery_fail_key":
				content = res.getString(R.string.p_setting_discovery_fail_key);
				break;
			case "electric_fence_distance_key":
				content = res.getString(R.string.p_electric_fence_distance_key);
				break;
			case "power_low_key":
				content = res.getString(R.string.p_power_low_key);
				break;
			case "power_off_key":
				content = res.getString(R.string.p_power_off_key);
				break;
			case "discovery_address_complete_key":
				content = res.getString(R.string.p_discovery_address_complete_key);
				break;
			case "discovery_address_key":
				content = res.getString(R.string.p_discovery_address_key);
				break;
			case "change_setting_success_key":
				content = res.getString(R.string.p_change_setting_success_key);
				break;
			case "current_hr_start_key":
				content = res.getString(R.string.p_current_hr_start_key);
				break;
			case "discovery_address_start_key":
				content = res.getString(R.string.p_discovery_address_start_key);
				break;
			case "bind_accept_key":
				content = res.getString(R.string.p_bind_accept_key);
				break;
			case "bind_refuse_key":
				content = res.getString(R.string.p_bind_refuse_key);
				break;
		}

		return content;
	}

	/**
	 * Prevents instances from being created.
	 */
	private PushHistroyContenUtil() {
	}
}
