/*
 * Holds a login's token and session id, both read-only, in a Serializable object that can travel
 * in Intents or Bundles.
 */
package com.lannotia.lannotia360.bean;

import java.io.Serializable;

/**
 * 登录凭证：Token 随每个请求的 token 头发出，SessionId 是康美医生的 ticket
 */
public class UserInfo implements Serializable {

	private String Token;
	private String SessionId;

	public String getToken() {
		return Token;
	}

	public String getSessionId() {
		return SessionId;
	}
}
