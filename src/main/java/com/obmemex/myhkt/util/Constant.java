/*
 * Shared string and int constants. They cover date patterns, preference and broadcast-action keys,
 * activity and permission request codes, HTTP header values, display titles, external app package
 * names, deep-link paths and URL templates. Some URL constants come in PRD and UAT pairs matching
 * USER_TYPE_PRD and USER_TYPE_UAT, and some carry placeholders that callers fill by formatting or
 * replacement.
 */
package com.obmemex.myhkt.util;

public class Constant {
	/**
	 * Patterns for SimpleDateFormat. FileManager.fileImage parses FORMAT_MODIFIED_DATE with
	 * Locale.US, so its day and month names must be English.
	 */
	public static final String FORMAT_MMM_YYYY 		= "MMM-yyyy";
	public static final String FORMAT_YYYY_MM_DD 	= "yyyy-MM-dd";
	public static final String FORMAT_DD_MMM_YYYY 	= "dd-MMM-yyyy";
	public static final String FORMAT_YYYYMMDD 		= "yyyyMMdd";
	public static final String FORMAT_DDMMYYYY 		= "dd/MM/yyyy";
	public static final String FORMAT_TIME_STAMP 	= "yyyy-MM-dd hh:mm:ss.S";
	public static final String FORMAT_MODIFIED_DATE = "EEE, dd MMM yyyy HH:mm:ss zzz";

	public static final String MIME_TYPE_TEXT_HTML 	= "text/html";
	/**
	 * Keys are plain strings. Changing one stops code that uses the new value from matching
	 * anything written or sent under the old one.
	 */
	public static final String IS_SERVER_TO_SHOW_FP_BANNER = "com.obmemex.is_fp_banner_show";
	public static final String IS_TO_SHOW_LIVE_CHAT = "com.obmemex.is_to_show_live_chat";

	public static final String BLOCK_VERSION 		= "com.obmemex.block_version.app";

	public static final String CONST_IDLE_START_TIME = "idle_start_time";

	public static final String CONST_APPT_POPUP_SHOWN_FLAG	= "appt_popup_shown_flag";
	
	public static final String REGION = "com.obmemex.region";

	public static final String KEY_CLICK_BUTTON = "CLICKBUTTON";

	public static final String REQUEST_METHOD_POST = "POST";

	public static final String HEADER_CONTENT_TYPE = "Content-Type";

	/**
	 * Value sent with HEADER_CONTENT_TYPE for JSON request bodies, alongside REQUEST_METHOD_POST.
	 */
	public static final String HEADER_CONTENT_TYPE_JSON = "application/json; utf-8";

	public static final String HEADER_AUTHORIZATION = "Authorization";

	public static final String CONST_INBOX_CRA_RESPONSE = "com.obmemex.com.inbox_cra_response";

	public static final String CONST_PREF_APPTIND_FLAG = "apptind_flag";
	
	public static final String CONST_PREF_APPTIND_LAST_TS = "apptind_last_ts";
	
	public static final String ACTION_STORAGE_REQUEST_GRANTED = "com.obmemex.com.storage.request_granted";

	/**
	 * RuntimePermissionUtil.requestFileStoragePermission passes this code. The permission result
	 * returns with it, and that is how the caller recognises the result.
	 */
	public static final int REQUEST_FILE_STORAGE_PERMISSION = 1115;

	/**
	 * Asks for the same storage permission as REQUEST_FILE_STORAGE_PERMISSION, but with a distinct
	 * code so log-file requests can be told apart in the result callback.
	 */
	public static final int REQUEST_LOG_FILE_STORAGE_PERMISSION = 1120;

    public static final String TOUCH_ID_LOGIN_WELCOME_PARENT = "com.obmemex.login_activity_parent";

	public static final String TOUCH_ID_PWD_DEFAULT = "con.pccw.touch_id.default.password";

	public static final String TOUCH_ID_USER_ID_DEFAULT = "con.pccw.touch_id.default.user_id";

	/**
	 * Request code for the account-delete flow. Like the other request codes, it must not collide
	 * with another code handled by the same callback.
	 */
	public static final int  REQUEST_ACCOUNT_DELETE = 8888;
	
	public static final String TOUCH_ID_LOGIN_ACTIVATED = "com.obmemex.touch_id.activated";

	public static final String TOUCH_ID_WELCOME_TOUCH_ID_COUNTER = "com.obmemex.com.touch_id.close.counter.welcome_page";

	public static final String TOUCH_ID_RETRY_COUNT = "com.obmemex.touch_id.retry.count";

	public static final String TOUCH_ID_TEMP_PWD = "con.pccw.touch_id.default.temp.password";

	public static final String TOUCH_ID_TEMP_USER_ID = "con.pccw.touch_id.default.temp.user_id";

	public static final String ACTION_APP_VERSION_IS_UPDATED = "com.obmemex.com.app.is.updated";

	/**
	 * USER_TYPE_UAT and USER_TYPE_PRD name the two environments that pick between the paired _UAT
	 * and _PRD constants below.
	 */
	public static final String USER_TYPE_UAT = "UAT";

	public static final String USER_TYPE_PRD = "PRD";

	public static final String USER_TYPE_OS = "Android";

	public static final String TOUCH_ID_SETTING_ENABLED = "com.obmemex.touch_id.setting.enabled";

	public static final String FILE_STORAGE_PERMISSION_DENIED = "com.obmemex.com.permission_denied";

	public static final String DEFAULT_KEY_NAME = "default_key";

	public static final String TOUCH_ID_FAILURE_COUNT = "com.obmemex.touch_id.count";

	/**
	 * PICS and PersonalInformationCollectionStatement hold identical text, so a comparison against
	 * either gives the same result.
	 */
	public static final String PICS = "Personal Information Collection Statement";

	public static final String PersonalInformationCollectionStatement = "Personal Information Collection Statement";

	public static final String PRIVACY_STATEMENT = "Privacy Statement";

	public static final String CONST_SHOW_SESS_TIMEOUT = "is_sess_timeout";

	public static final String ACTION_SESSION_TIMEOUT = "com.obmemex.com.app.session.timeout";

	public static final String TERMS_CONDITION = "Terms and Conditions";

	public static final String GENERAL_CONDITION = "General Conditions of “My HKT” Portal";

	public static final String ACTION_CACHED_APPT_RESPONSE = "com.obmemex.com.action.cachedappt.success";

	public static final String FILENAME_APP_CONFIG = "app_config.json";

	public static final String KEY_SHARED_APP_CONFIG 	= "app_config_json";

	public static final String AR_LENS_PACKAGE_NAME 	= "com.hkcsl.csl5glens";

	/**
	 * %s takes a package name, for example String.format(URL_DEEP_LINK_MARKET,
	 * TAP_AND_GO_PACKAGE_NAME), which puts that package id after "id=".
	 */
	public static final String URL_DEEP_LINK_GOOGLE	 	= "http://play.google.com/store/apps/details?id=%s";
	public static final String URL_DEEP_LINK_MARKET 	= "market://details?id=%s";

	public static final String URL_DEEP_LINK_CLUB    	= "https://shop.example/shop/SmartLiving";

	public static final String THE_CLUB_PACKAGE_NAME 	= "com.obmemex.clublike";

	public static final String HKT_SHOP_PACKAGE_NAME 	= "com.hkt.android.hktshop";

	public static final String TAP_AND_GO_PACKAGE_NAME 	= "com.qualevia.tapngo";

	public static final String MOX_BANK_PACKAGE_NAME 	= "com.mox.app";

	public static final String URL_DEEP_LINK_AR_LENS 	= "https://applink.example/lens/open?screen=start";

	public static final String DR_GO_PACKAGE_NAME 		= "com.hkt.nightingale";

	public static final String URL_PROD_CHECK_WIFI_TIPS 		= "https://appointment.example/qrcode/sr3.html";
	public static final String URL_PROD_CHECK_PC_SETTING		= "https://appointment.example/qrcode/sr1.html";
	public static final String URL_PROD_CHECK_EQ_CONNECTION 	= "https://appointment.example/qrcode/sr2.html";

	public static final String KEY_IS_MY_LINE_TEST = "com.obmemex.myhkt_mylinetest";

	public static final String DEEP_LINK = "deep_link";
	public static final String DEEP_LINK_LINE_TEST = "/cs2/linetesting";

	/**
	 * The account deep-link path differs by environment, while DEEP_LINK_LINE_TEST has a single
	 * value.
	 */
	public static final String DEEP_LINK_MY_ACCOUNT_PRD = "/myhkt/myaccount";
	public static final String DEEP_LINK_MY_ACCOUNT_UAT = "/cs2/myaccount";

	public static final String CALL_PHONE_PERMISSION_DENIED = "com.obmemex.com.call_phone.permission_denied";

	/**
	 * Request codes 1111 to 1119, together with 1115 and 1120 above, form one block. Each value
	 * must stay unique because results are matched by code.
	 */
	public static final int REQUEST_TOUCH_ID_ACTIVATION_PAGE 			= 1112;
	public static final int REQUEST_TOUCH_ID_COMPLETE_PAGE 				= 1113;
	public static final int REQUEST_TOUCH_ID_VERIFICATION_FAILED 		= 1114;
	public static final int REQUEST_TOUCH_ID_WELCOME_PAGE 				= 1111;
	public static final int REQUEST_CALL_PHONE_PERMISSION 				= 1116;
	public static final int REQUEST_LOCATION_PERMISSION 				= 1117;
	public static final int REQUEST_LOCATION_PERMISSION_ENABLED 		= 1118;
	public static final int REQUEST_LOCATION_PERMISSION_DISABLED 		= 1119;

	public static final String KEY_NAME_LOB_TYPE = "KEY_NAME_LOB_TYPE";

	/**
	 * String labels for screen-size classes, with SCREEN_UNDEFINED as the fallback label.
	 */
	public static final String SCREEN_LARGE = "LARGE";
	public static final String SCREEN_NORMAL = "NORMAL";
	public static final String SCREEN_SMALL = "SMALL";
	public static final String SCREEN_UNDEFINED = "UNDEFINED";

	public static final int REMOVE_BADGE_TIMER = 60000;
	public static final String INBOX_BUNDLE_CONTENT = "com.obmemex.com.email_content";
	public static final String ACTION_INBOX_LIST_UPDATED = "com.obmemex.com.inbox_is_updated";

	public static final String CONST_IS_BADGE_SHOWN = "is_badge_shown";

	/**
	 * Each wallet URL contains the literal {timestamp}, which equals WALLET_TIMESTAMP. A caller
	 * replaces that token with a real value, for example url.replace(WALLET_TIMESTAMP, value).
	 * There is one URL per language (zh-HK, en) and per environment.
	 */
	public static final String URL_E_WALLET_CN_PRD = "https://wallet.example/myewallet?lang=zh-HK&timestamp={timestamp}";
	public static final String URL_E_WALLET_CN_UAT = "https://uat-wallet.example/myewallet?lang=zh-HK&timestamp={timestamp}";
	public static final String URL_E_WALLET_EN_PRD = "https://wallet.example/myewallet?lang=en&timestamp={timestamp}";
	public static final String URL_E_WALLET_EN_UAT = "https://uat-wallet.example/myewallet?lang=en&timestamp={timestamp}";

	public static final String ACTION_LINE_TEST_SUCCESS 	= "com.obmemex.com.action.line_test_success";

	public static final String ACTION_CHECK_APP_VERSION 	= "com.obmemex.com.call_api_version_checker";

	public static final String ACTION_LOCATION_REQUEST_GRANTED = "com.obmemex.com.location.request_granted";
	public static final String LOCATION_PERMISSION_DENIED = "com.obmemex.com.location.permission_denied";

	public static final String MY_MOBILE_PARENT_ACTIVITY = "com.obmemex.com.my_mobile";
	public static final String MY_MOBILE_IS_1010 = "com.obmemex.com.my_mobile.is1010";
	public static final String MY_MOBILE_LOB_STRING = "com.obmemex.com.my_mobile.LOB";
	/**
	 * Must stay identical to the {timestamp} text in the URL_E_WALLET_* templates, or replacement
	 * finds nothing.
	 */
	public static final String WALLET_TIMESTAMP = "{timestamp}";

}
