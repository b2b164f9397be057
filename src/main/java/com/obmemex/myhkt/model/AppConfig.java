package com.obmemex.myhkt.model;

import java.util.List;

/**
 * The app configuration file (app_config.json on the FTP host): common flags and the list of
 * banner images to download.
 */
public class AppConfig {

	private CommonConfig commonConfig;
	private List<AppConfigImageSetting> imageList;

	public CommonConfig getCommonConfig() {
		return commonConfig;
	}

	public List<AppConfigImageSetting> getImageList() {
		return imageList;
	}

	public static class CommonConfig {
		private String livechat_consumer_flag;
		private String livechat_premier_flag;
		private Boolean show_fingerprint_banner;

		public String getLivechat_consumer_flag() {
			return livechat_consumer_flag;
		}

		public String getLivechat_premier_flag() {
			return livechat_premier_flag;
		}

		public Boolean getShow_fingerprint_banner() {
			return show_fingerprint_banner;
		}
	}
}
