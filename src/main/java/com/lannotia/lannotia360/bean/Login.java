/*
 * Holds the user name and password for a login; being Serializable, the object can be placed in an
 * Intent extra or a Bundle.
 */
package com.lannotia.lannotia360.bean;

import java.io.Serializable;

/**
 * 登录账号（手机号）和密码
 */
public class Login implements Serializable {

	private String userName;
	private String userPwd;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserPwd() {
		return userPwd;
	}

	public void setUserPwd(String userPwd) {
		this.userPwd = userPwd;
	}
}
