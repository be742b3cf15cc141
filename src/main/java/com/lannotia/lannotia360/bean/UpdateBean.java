/*
 * Holds two update flags, an address string, a version string and a list of keyword entries, each
 * exposed through a getter and a setter with no checks.
 */
package com.lannotia.lannotia360.bean;

import java.util.List;

public class UpdateBean {

	private boolean IsForceUpdate;
	private boolean IsUpdate;
	private String UpAddress;
	private String VersionId;
	/**
	 * Null until set, and the getter returns the stored list itself, so any change a caller makes
	 * to it shows up in this bean.
	 */
	private List<UpdateMessageListEntity> UpdateMessageList;

	public boolean isIsForceUpdate() {
		return IsForceUpdate;
	}

	public void setIsForceUpdate(boolean IsForceUpdate) {
		this.IsForceUpdate = IsForceUpdate;
	}

	public boolean isIsUpdate() {
		return IsUpdate;
	}

	public void setIsUpdate(boolean IsUpdate) {
		this.IsUpdate = IsUpdate;
	}

	public String getUpAddress() {
		return UpAddress;
	}

	public void setUpAddress(String UpAddress) {
		this.UpAddress = UpAddress;
	}

	public String getVersionId() {
		return VersionId;
	}

	public void setVersionId(String VersionId) {
		this.VersionId = VersionId;
	}

	public List<UpdateMessageListEntity> getUpdateMessageList() {
		return UpdateMessageList;
	}

	public void setUpdateMessageList(List<UpdateMessageListEntity> UpdateMessageList) {
		this.UpdateMessageList = UpdateMessageList;
	}

	/**
	 * Static nested class, so entries can be created without an UpdateBean instance; Keyword
	 * starts null.
	 */
	public static class UpdateMessageListEntity {
		private String Keyword;

		public String getKeyword() {
			return Keyword;
		}

		public void setKeyword(String Keyword) {
			this.Keyword = Keyword;
		}
	}
}
