package com.obmemex.myhkt;

import com.obmemex.wheat.shared.tool.Reply;

/**
 * What APIsManager hands to OnAPIsListener.onSuccess/onFail: the action type, the reply, the
 * Cra (or other result) received and a message to show.
 */
public class APIsResponse {

	private String actionTy;
	private Reply reply = new Reply();
	private Object cra;
	private String message;

	public String getActionTy() {
		return actionTy;
	}

	public void setActionTy(String actionTy) {
		this.actionTy = actionTy;
	}

	public Reply getReply() {
		return reply;
	}

	public void setReply(Reply reply) {
		this.reply = reply;
	}

	public void setReply(String replyCode) {
		this.reply = new Reply(replyCode);
	}

	public Object getCra() {
		return cra;
	}

	public void setCra(Object cra) {
		this.cra = cra;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
