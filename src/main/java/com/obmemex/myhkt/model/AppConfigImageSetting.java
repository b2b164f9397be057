/*
 * Builds file names and folders for a config image: the local name is the key plus ".png" (for
 * example "banner" gives "banner.png"), and "images/" is removed from the remote names.
 */
package com.obmemex.myhkt.model;

public class AppConfigImageSetting extends AppConfigImage {

	public String getLocalFileName(){
		return getKey().concat(".png");
	}
	
	public String getUrlFileNameZh(){
		return getZhImg().replace("images/", "");
	}
	
	public String getLocalFilePathZh(){
		return "/images/"+"zh"+"/"; 
	}
	
	public String getUrlFileNameEn(){
		return getEnImg().replace("images/", "");
	}
	
	public String getLocalFilePathEn(){
		return "/images/"+"en"+"/";
	}
	
}
