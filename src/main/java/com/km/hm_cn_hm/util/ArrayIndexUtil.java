/*
 * Provides two static lookups: the case-insensitive position of a string in an array, and a
 * mapping from English or Chinese family-role labels to localized resource strings. Labels it does
 * not know are passed through unchanged.
 */
package com.km.hm_cn_hm.util;

import android.content.res.Resources;

import com.km.hm_cn_hm.R;

public class ArrayIndexUtil {

	/**
	 * 求某一個元素在陣列中的位置
	 */
	public static int index(String[] values, String value){

		// A null array, a null value, an empty array and no match all yield 0, the same as a match
		// at index 0. A null element reached before a match throws NullPointerException.
		if(values!=null && value!=null &&  values.length>=0)
			for(int i=0;i<values.length;i++){
				if(values[i].equalsIgnoreCase(value))
					return i;
			}
		return 0;
	}
	
	public static String realName(Resources mRes, String name){
		String realName = "";		
		// Switching on a String throws NullPointerException when name is null. Several labels can
		// share one resource, so "Mother", "妈妈" and "媽媽" all resolve to R.string.mother.
		switch(name){
			case "Father":
			case "爸爸":
				realName = mRes.getString(R.string.father);
				break;
			case "Mother":
			case "妈妈":
			case "媽媽":
				realName = mRes.getString(R.string.mother);
				break;
			case "Grandfather 1":
			case "爷爷":
			case "爺爺":
				realName = mRes.getString(R.string.grandfather);
				break;
			case "Grandmother 1":
			case "奶奶":
				realName = mRes.getString(R.string.grandmother);
				break;
			case "Grandfather 2":
			case "外公":
				realName = mRes.getString(R.string.grandfather2);
				break;
			case "Grandmother 2":
			case "外婆":
				realName = mRes.getString(R.string.grandmother2);
				break;
			case "Uncle":
			case "叔叔":
				realName = mRes.getString(R.string.uncle);
				break;
			case "Aunty":
			case "姑姑":
				realName = mRes.getString(R.string.aunt);
				break;
			default:
				realName = name;
				break;
		}
		return realName;
	}
}
