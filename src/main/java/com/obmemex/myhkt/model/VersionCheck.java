package com.obmemex.myhkt.model;

/**
 * The version file (app_version_android.txt on the FTP host): blocked versions, whether the
 * update check applies and the newest version.
 */
public class VersionCheck {

	private String[] blockedVersion = new String[0];
	private boolean forcedCheck;
	private String headVersion = "";

	public String[] getBlockedVersion() {
		return blockedVersion;
	}

	public boolean getForcedCheck() {
		return forcedCheck;
	}

	public String getHeadVersion() {
		return headVersion;
	}
}
