package com.obmemex.myhkt.model;

/**
 * One button of the main menu grid: icon, title, title size, colours and the menu item it opens.
 */
public class HomeButtonItem {

	public enum MAINMENU {
		NULL, MYACCT, MYLINETEST, MYAPPT, MYWALLET, MYPROFILE, MYMOB, IDD, TAPNGO, THECLUB, SHOPS,
		CONTACTUS, AR_LENS, TRAVEL_GUIDE, TRAVEL_ZONE, DRGO, PERPLEXITY, DIRECTINQ, MOX, SOLUTION,
		NEWS, HKT_SHOP, SETTING
	}

	public int imageRes;
	public String title;
	public int titleSize;
	public int bgColor;
	public int textColor;
	public MAINMENU type;

	public HomeButtonItem(int imageRes, String title, int titleSize, int bgColor, int textColor, MAINMENU type) {
		this.imageRes = imageRes;
		this.title = title;
		this.titleSize = titleSize;
		this.bgColor = bgColor;
		this.textColor = textColor;
		this.type = type;
	}

	public void setImageResource(int imageRes) {
		this.imageRes = imageRes;
	}
}
