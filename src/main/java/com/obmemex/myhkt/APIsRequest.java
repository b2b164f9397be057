package com.obmemex.myhkt;

/**
 * One request for APIsManager: the URL to post to, the action type it answers to and the Cra
 * that is sent.
 */
public class APIsRequest<T> {

	private final String path;
	private final String actionTy;
	private T iCra;

	public APIsRequest(String path, String actionTy) {
		this.path = path;
		this.actionTy = actionTy;
	}

	public String getPath() {
		return path;
	}

	public String getActionTy() {
		return actionTy;
	}

	public T getiCra() {
		return iCra;
	}

	public void setiCra(T iCra) {
		this.iCra = iCra;
	}
}
