package com.obmemex.myhkt.model;

import java.io.Serializable;

/**
 * A push message (general, new bill or late payment) as the messaging services hand it to the
 * screens. Fields start blank, so a key missing from the payload reads as "".
 */
public class PushData implements Serializable {
	private static final long serialVersionUID = 2914302917436154031L;

	private String message = "";
	private String loginId = "";
	private String acctNum = "";
	private String type = "";
	private boolean appActive = false;

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getLoginId() {
		return loginId;
	}

	public void setLoginId(String loginId) {
		this.loginId = loginId;
	}

	public String getAcctNum() {
		return acctNum;
	}

	public void setAcctNum(String acctNum) {
		this.acctNum = acctNum;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public boolean isAppActive() {
		return appActive;
	}

	public void setAppActive(boolean appActive) {
		this.appActive = appActive;
	}

	public void clear() {
		message = "";
		loginId = "";
		acctNum = "";
		type = "";
		appActive = false;
	}
}
