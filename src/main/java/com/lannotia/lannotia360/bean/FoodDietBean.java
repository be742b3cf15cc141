/*
 * Holds one date's diet result: the date and a list of DietListEntity items, each holding count,
 * calories, order number, image URL and food name as Strings. Both levels can be built from a JSON
 * string through their objectFromData methods.
 */
package com.lannotia.lannotia360.bean;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;

import java.util.List;

/**
 * 饮食查询结果bean
 */
public class FoodDietBean {

	private String DataDate;

	/**
	 * Stays null if never set or absent from the parsed text, so check it before iterating.
	 */
	private List<DietListEntity> DietList;

	/**
	 * Creates a new Gson on each call and passes it, the text and the target class to
	 * NBSGsonInstrumentation.fromJson. Under Gson's default naming, field names such as DataDate
	 * and DietList serve as the keys.
	 */
	public static FoodDietBean objectFromData(String str) {

		return NBSGsonInstrumentation.fromJson(new Gson(), str, FoodDietBean.class);
	}

	public void setDataDate(String DataDate) {
		this.DataDate = DataDate;
	}

	public void setDietList(List<DietListEntity> DietList) {
		this.DietList = DietList;
	}

	public String getDataDate() {
		return DataDate;
	}

	public List<DietListEntity> getDietList() {
		return DietList;
	}

	public static class DietListEntity {
		/**
		 * Every field here, even Count and OrderNum, is a String, so numeric use such as totals or
		 * sorting by OrderNum needs parsing first.
		 */
		private String Count;
		private String Calories;
		private String OrderNum;
		private String ImageUrl;
		private String FoodName;

		/**
		 * Parses a single entry on its own, the same way as the outer objectFromData, with a fresh
		 * Gson per call.
		 */
		public static DietListEntity objectFromData(String str) {

			return NBSGsonInstrumentation.fromJson(new Gson(), str, DietListEntity.class);
		}

		public void setCount(String Count) {
			this.Count = Count;
		}

		public void setCalories(String Calories) {
			this.Calories = Calories;
		}

		public void setOrderNum(String OrderNum) {
			this.OrderNum = OrderNum;
		}

		public void setImageUrl(String ImageUrl) {
			this.ImageUrl = ImageUrl;
		}

		public void setFoodName(String FoodName) {
			this.FoodName = FoodName;
		}

		public String getCount() {
			return Count;
		}

		public String getCalories() {
			return Calories;
		}

		public String getOrderNum() {
			return OrderNum;
		}

		public String getImageUrl() {
			return ImageUrl;
		}

		public String getFoodName() {
			return FoodName;
		}
	}
}
