package com.obmemex.myhkt.model;

/**
 * One image of the app configuration: its key and the English and Chinese image paths.
 */
public class AppConfigImage {

	private String key;
	private String enImg;
	private String zhImg;

	public String getKey() {
		return key;
	}

	public String getEnImg() {
		return enImg;
	}

	public String getZhImg() {
		return zhImg;
	}
}
