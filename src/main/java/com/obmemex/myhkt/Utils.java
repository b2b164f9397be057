package com.obmemex.myhkt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Browser;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obmemex.dango.shared.cra.ApptCra;
import com.obmemex.dango.shared.cra.InbxCra;
import com.obmemex.dango.shared.cra.WalletCra;
import com.obmemex.dango.shared.entity.SubnRec;
import com.obmemex.dango.shared.g3entity.G3DisplayServiceItemDTO;
import com.obmemex.myhkt.activity.ServiceListActivity;
import com.obmemex.myhkt.enums.HKTDataType;
import com.obmemex.myhkt.model.AcctAgent;
import com.obmemex.myhkt.model.HomeButtonItem;
import com.obmemex.myhkt.model.LnttAgent;
import com.obmemex.myhkt.service.LineTestIntentService;
import com.obmemex.myhkt.util.Constant;
import com.obmemex.myhkt.util.CrashlyticsLogger;

import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Static helpers shared by the screens: texts and formats, dates, device and locale, the stored
 * line-test, inbox and bill-push state, mobile usage rules and the Touch ID preferences.
 */
public class Utils {

	/** The service screens open in line-test mode. */
	public static boolean ISMYLIENTEST = false;
	/** The IDD screens are open. */
	public static boolean IS_IDD = false;

	/** A line-test result is kept for one day after the test ended. */
	private static final long LNTT_RESULT_VALID_MS = TimeUnit.DAYS.toMillis(1);
	private static final String LOG_TAG = "lwg";
	private static final Gson gson = new Gson();

	// ========================== Texts and formats ==========================

	public static String getString(Context context, int resId) {
		return context.getResources().getString(resId);
	}

	/**
	 * Logs the message in pieces, as the log cuts long lines.
	 */
	public static void showLog(String tag, String msg) {
		if (msg == null) msg = "null";
		for (int i = 0; i < msg.length(); i += 3000) {
			Log.d(tag, msg.substring(i, Math.min(msg.length(), i + 3000)));
		}
	}

	public static Date toDate(String date, String format) {
		if (date == null) return null;
		try {
			return new SimpleDateFormat(format, Locale.US).parse(date);
		} catch (ParseException e) {
			return null;
		}
	}

	public static String toDateString(Date date, String format) {
		if (date == null) return "";
		return new SimpleDateFormat(format, Locale.US).format(date);
	}

	/**
	 * Re-formats a date text; "" when it does not parse.
	 */
	public static String toDateString(String date, String fromFormat, String toFormat) {
		return toDateString(toDate(date, fromFormat), toFormat);
	}

	/**
	 * Re-formats a date text, with Chinese month names when isZh.
	 */
	public static String toDateString(String date, String fromFormat, String toFormat, boolean isZh) {
		Date d = toDate(date, fromFormat);
		if (d == null) return "";
		return new SimpleDateFormat(toFormat, isZh ? Locale.TRADITIONAL_CHINESE : Locale.US).format(d);
	}

	/**
	 * Whole days from today to the date; 0 once it has passed.
	 */
	public static int daysRemaining(Date date) {
		long diff = date.getTime() - System.currentTimeMillis();
		return diff <= 0 ? 0 : (int) TimeUnit.MILLISECONDS.toDays(diff);
	}

	public static String formatNumber(int num) {
		return new DecimalFormat("#,##0").format(num);
	}

	/**
	 * Groups the thousands of a number text; the text itself when it is no number.
	 */
	public static String formatNumber(String num) {
		try {
			return new DecimalFormat("#,##0.##").format(new BigDecimal(num.replace(",", "").trim()));
		} catch (Exception e) {
			return num;
		}
	}

	/**
	 * Drops the decimals: "12.75" gives "12".
	 */
	public static String truncateStringDot(String num) {
		if (num == null) return null;
		int dot = num.indexOf('.');
		return dot < 0 ? num : num.substring(0, dot);
	}

	/**
	 * A data amount given in MB as text: GB with two decimals from 1024 MB on (when isGB), else
	 * MB. Blank or "UNLIMIT" amounts are returned as they are.
	 */
	public static String formattedDataByMBStr(String mb, HKTDataType type, boolean isGB) {
		if (mb == null || mb.trim().length() == 0 || "UNLIMIT".equalsIgnoreCase(mb.trim())) return mb;
		try {
			double value = Double.parseDouble(mb.replace(",", "").trim());
			return isGB && value >= 1024 ? mbToGb(value, true) : formatNumber(String.valueOf(round(value, 2))) + "MB";
		} catch (NumberFormatException e) {
			return mb;
		}
	}

	/**
	 * A data amount given in KB as text, shown as with formattedDataByMBStr.
	 */
	public static String formattedDataByKBStr(String kb, HKTDataType type, boolean isGB) {
		if (kb == null || kb.trim().length() == 0 || "UNLIMIT".equalsIgnoreCase(kb.trim())) return kb;
		try {
			double value = Double.parseDouble(kb.replace(",", "").trim());
			if (value < 1024) return formatNumber(String.valueOf(round(value, 2))) + "KB";
			return formattedDataByMBStr(String.valueOf(value / 1024), type, isGB);
		} catch (NumberFormatException e) {
			return kb;
		}
	}

	/**
	 * MB as GB with two decimals, with the unit when withUnit.
	 */
	public static String mbToGb(double mb, boolean withUnit) {
		String gb = formatNumber(String.valueOf(round(mb / 1024, 2)));
		return withUnit ? gb + "GB" : gb;
	}

	private static double round(double value, int scale) {
		return new BigDecimal(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
	}

	/**
	 * A price text as "$1,234.50"; the text itself when it is no number.
	 */
	public static String convertStringToPrice(String price) {
		try {
			return "$" + new DecimalFormat("#,##0.00").format(new BigDecimal(price.replace(",", "").trim()));
		} catch (Exception e) {
			return price;
		}
	}

	/**
	 * A price text as "$1,235", without decimals.
	 */
	public static String convertStringToPrice0dec(String price) {
		try {
			return "$" + new DecimalFormat("#,##0").format(new BigDecimal(price.replace(",", "").trim()));
		} catch (Exception e) {
			return price;
		}
	}

	/**
	 * The C-SIM account number without its leading zeros.
	 */
	public static String convertCsimAccNum(String acctNum) {
		if (acctNum == null) return null;
		return acctNum.replaceFirst("^0+(?=.)", "");
	}

	public static String randomString(int length) {
		SecureRandom random = new SecureRandom();
		StringBuilder sb = new StringBuilder();
		sb.append(1 + random.nextInt(9));
		while (sb.length() < length) sb.append(random.nextInt(10));
		return sb.toString();
	}

	/**
	 * The SHA-256 of the text followed by the salt, in lower-case hex.
	 */
	public static String sha256(String text, String salt) {
		try {
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			byte[] hash = digest.digest((text + salt).getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			for (byte b : hash) sb.append(String.format("%02x", b));
			return sb.toString();
		} catch (Exception e) {
			return "";
		}
	}

	public static String serialize(Object object) {
		return gson.toJson(object);
	}

	@SuppressWarnings("unchecked")
	public static <T> T[] concatArray(T[] first, T[] second) {
		if (first == null) return second;
		if (second == null) return first;
		T[] result = (T[]) Array.newInstance(first.getClass().getComponentType(), first.length + second.length);
		System.arraycopy(first, 0, result, 0, first.length);
		System.arraycopy(second, 0, result, first.length, second.length);
		return result;
	}

	/**
	 * The icon in the brand of the line of business: the inverted mobile-usage icon for 1010
	 * and IOI services.
	 */
	public static int theme(int drawable, int lob) {
		if (drawable == R.drawable.icon_mobusage && (lob == R.string.CONST_LOB_1010 || lob == R.string.CONST_LOB_IOI)) {
			return R.drawable.icon_mobusage_inv;
		}
		return drawable;
	}

	/**
	 * The length of a bill name line: longer for fixed lines.
	 */
	public static int getCharLimit(int lob) {
		return lob == R.string.CONST_LOB_LTS ? 40 : 30;
	}

	/**
	 * Makes each link text inside the view's text clickable with the span of the same index.
	 */
	public static void setTextViewClickableSpan(TextView textView, String[] links, ClickableSpan[] spans) {
		String text = textView.getText().toString();
		SpannableString spannable = new SpannableString(text);
		for (int i = 0; i < links.length && i < spans.length; i++) {
			if (links[i] == null) continue;
			int start = text.indexOf(links[i]);
			if (start >= 0) {
				spannable.setSpan(spans[i], start, start + links[i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		textView.setText(spannable);
		textView.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * The city value of the IDD code query, with Taiwan named as the server names it.
	 */
	public static String iddCityName(String city) {
		return "Taiwan, China".equalsIgnoreCase(city) || "Taiwan (China)".equalsIgnoreCase(city) ? "Taiwan" : city;
	}

	// ========================== Screen and device ==========================

	public static int dpToPx(int dp) {
		return Math.round(dp * android.content.res.Resources.getSystem().getDisplayMetrics().density);
	}

	public static float getDensity(Context context) {
		return context.getResources().getDisplayMetrics().density;
	}

	/**
	 * One of Constant.SCREEN_LARGE, SCREEN_NORMAL, SCREEN_SMALL or SCREEN_UNDEFINED.
	 */
	public static String getScreenSize(Context context) {
		int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		switch (size) {
			case Configuration.SCREENLAYOUT_SIZE_XLARGE:
			case Configuration.SCREENLAYOUT_SIZE_LARGE:
				return Constant.SCREEN_LARGE;
			case Configuration.SCREENLAYOUT_SIZE_NORMAL:
				return Constant.SCREEN_NORMAL;
			case Configuration.SCREENLAYOUT_SIZE_SMALL:
				return Constant.SCREEN_SMALL;
			default:
				return Constant.SCREEN_UNDEFINED;
		}
	}

	public static void closeSoftKeyboard(Activity activity, View view) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null && view != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * Shows the app in Chinese (Hong Kong) and keeps the choice in the preferences.
	 */
	public static void switchToZhLocale(Context context) {
		String zh = context.getString(R.string.CONST_LOCALE_ZH);
		ClnEnv.setPref(context, context.getString(R.string.CONST_PREF_LOCALE), zh);
		ClnEnv.updateUILocale(context, zh);
	}

	public static boolean isChromeInstalledAndEnabled(Context context) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo("com.android.chrome", 0);
			return info.enabled;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Opens the URL in a Chrome custom tab with the given toolbar colour.
	 */
	public static void openUrlOnCustomTab(Context context, String url, int toolbarColor) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		intent.setPackage("com.android.chrome");
		Bundle extras = new Bundle();
		extras.putBinder("android.support.customtabs.extra.SESSION", null);
		intent.putExtras(extras);
		intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
		if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * The app talks to the UAT host.
	 */
	public static boolean isUAT(Context context) {
		return APIsManager.UAT_domain.equals(ClnEnv.getPref(context, context.getString(R.string.CONST_PREF_DOMAIN), APIsManager.PRD_domain));
	}

	/**
	 * Puts the service in view into the crash reports.
	 */
	public static void setCrashlytics(AcctAgent acctAgent) {
		if (acctAgent == null) return;
		CrashlyticsLogger.setKey("lob", String.valueOf(acctAgent.getLob()));
		CrashlyticsLogger.setKey("srvNum", String.valueOf(acctAgent.getSrvNum()));
	}

	/**
	 * Whether the live chat disclaimer is still to be shown.
	 */
	public static void setLiveChatDisclaimerFlag(boolean show) {
		if (MyHKTApplication.getContext() != null) {
			ClnEnv.setPref(MyHKTApplication.getContext(), "livechat_disclaimer_flag", show);
		}
	}

	// ========================== Services ==========================

	/**
	 * The string resource id of a LOB code, or 0 when the LOB is unknown.
	 */
	public static int getLobType(String lob) {
		if ("LTS".equalsIgnoreCase(lob)) return R.string.CONST_LOB_LTS;
		else if ("101".equalsIgnoreCase(lob)) return R.string.CONST_LOB_1010;
		else if ("IOI".equalsIgnoreCase(lob)) return R.string.CONST_LOB_IOI;
		else if ("MOB".equalsIgnoreCase(lob)) return R.string.CONST_LOB_MOB;
		else if ("O2F".equalsIgnoreCase(lob)) return R.string.CONST_LOB_O2F;
		else if ("PCD".equalsIgnoreCase(lob)) return R.string.CONST_LOB_PCD;
		else if ("TV".equalsIgnoreCase(lob)) return R.string.CONST_LOB_TV;
		else if ("CSP".equalsIgnoreCase(lob)) return R.string.CONST_LOB_CSP;
		else return 0;
	}

	/**
	 * The kind of fixed line (an R.string.CONST_LTS_* id): eye for a line in an eye group, else
	 * by its type of service, a plain fixed line by default.
	 */
	public static int getLtsSrvType(String tos, String eyeGrp, String priMob) {
		if (eyeGrp != null && eyeGrp.trim().length() > 0) return R.string.CONST_LTS_EYE;
		String t = tos == null ? "" : tos.trim();
		if ("ICFS".equalsIgnoreCase(t)) return R.string.CONST_LTS_ICFS;
		if ("ONECALL".equalsIgnoreCase(t)) return R.string.CONST_LTS_ONECALL;
		if ("IDD0060".equalsIgnoreCase(t) || "0060".equals(t)) return R.string.CONST_LTS_IDD0060;
		if ("CARD".equalsIgnoreCase(t) || "CALLINGCARD".equalsIgnoreCase(t)) return R.string.CONST_LTS_CALLINGCARD;
		return R.string.CONST_LTS_FIXEDLINE;
	}

	/**
	 * Two subscriptions are the same service: same LOB, service number and account number.
	 */
	public static boolean matchSubnRec(SubnRec a, SubnRec b) {
		if (a == null || b == null) return false;
		return TextUtils.equals(a.lob, b.lob) && TextUtils.equals(a.srvNum, b.srvNum) && TextUtils.equals(a.acctNum, b.acctNum);
	}

	// ========================== Mobile usage ==========================

	public static boolean isFUP(G3DisplayServiceItemDTO item) {
		return item != null && "FUP".equalsIgnoreCase(item.getUsageType());
	}

	public static boolean isQOS(G3DisplayServiceItemDTO item) {
		return item != null && "QOS".equalsIgnoreCase(item.getUsageType());
	}

	public static boolean is5G(G3DisplayServiceItemDTO item) {
		return item != null && item.getServiceType() != null && item.getServiceType().toUpperCase(Locale.US).contains("5G");
	}

	/**
	 * The item is an unlimited plan, with fair use (FUP) or a speed cut (QOS) once its quota is
	 * used.
	 */
	public static boolean hasUnlimitedPlan(G3DisplayServiceItemDTO item) {
		return isFUP(item) || isQOS(item);
	}

	/**
	 * The item's quota is used up.
	 */
	public static boolean hasReachUnlimitedPlan(G3DisplayServiceItemDTO item) {
		return item != null && item.getUsageBar() != null && item.getUsageBar().getBarPercent() <= 0;
	}

	// ========================== Line test ==========================

	/**
	 * The line test kept in the preferences, or an empty one.
	 */
	public static LnttAgent getPrefLnttAgent(Context context) {
		String json = ClnEnv.getPref(context, context.getString(R.string.CONST_PREF_LNTT_AGENT), "");
		LnttAgent agent = null;
		try {
			agent = gson.fromJson(json, LnttAgent.class);
		} catch (Exception e) {
			Log.e(LOG_TAG, "getPrefLnttAgent: ", e);
		}
		return agent == null ? new LnttAgent() : agent;
	}

	/**
	 * Forgets the line test: the kept result and its notice flag, and stops a running test.
	 */
	public static void clearLnttService(Context context) {
		ClnEnv.setPref(context, context.getString(R.string.CONST_PREF_LNTT_AGENT), "");
		ClnEnv.setPref(context, context.getString(R.string.CONST_PREF_LNTT_NOTICEFLAG), false);
		context.stopService(new Intent(context, LineTestIntentService.class));
	}

	/**
	 * A line test has ended and its result is kept.
	 */
	public static boolean isLnttCompleted(Context context) {
		String end = getPrefLnttAgent(context).getEndTimestamp();
		return end != null && end.length() > 0;
	}

	/**
	 * The line test that ended at the time given (input_datetime_format) is more than a day old,
	 * or the time cannot be read.
	 */
	public static boolean isExpiredLnttResult(Context context, String endTimestamp) {
		Date end = toDate(endTimestamp, context.getString(R.string.input_datetime_format));
		return end == null || System.currentTimeMillis() - end.getTime() > LNTT_RESULT_VALID_MS;
	}

	// ========================== Inbox, bill pushes and appointments ==========================

	/**
	 * The inbox reply kept by InboxMessageIntentService, or null.
	 */
	public static InbxCra getPrefInboxCra(Context context) {
		String json = ClnEnv.getPref(context, Constant.CONST_INBOX_CRA_RESPONSE, "");
		if (json == null || json.length() == 0) return null;
		try {
			return gson.fromJson(json, InbxCra.class);
		} catch (Exception e) {
			Log.e(LOG_TAG, "getPrefInboxCra: ", e);
			return null;
		}
	}

	/**
	 * Handles a pending new-bill push: shows its message when it belongs to the user logged in
	 * and to one of the user's accounts, and opens the service list unless it is open already.
	 * A push of another user or account is reported and dropped; while logged out it waits.
	 */
	public static void checkBillMsgAndRedirect(Activity activity, boolean isInServiceList) {
		if (!ClnEnv.getPref(activity.getApplicationContext(), activity.getString(R.string.CONST_PREF_BILLMSG_NOTICEFLAG), false)
				|| ClnEnv.getPushDataBill() == null) return;
		if (!ClnEnv.isLoggedIn() || ClnEnv.getQualSvee() == null) return;
		String loginId = ClnEnv.getPushDataBill().getLoginId();
		String sessionLoginId = ClnEnv.getSessionLoginID() == null ? "" : ClnEnv.getSessionLoginID();
		if (!"".equals(loginId) && !loginId.equalsIgnoreCase(sessionLoginId)) {
			DialogHelper.createSimpleDialog(activity, activity.getString(R.string.MYHKT_PN_ERR_NOSUBN));
			clearBillMsgService(activity);
			return;
		}
		boolean found = false;
		for (SubnRec subnRec : ClnEnv.getAssocSubnRecAry(ClnEnv.getQualSvee().getSubnRecAry())) {
			if (subnRec.acctNum != null && subnRec.acctNum.equalsIgnoreCase(ClnEnv.getPushDataBill().getAcctNum())) {
				found = true;
			}
		}
		String message = found ? ClnEnv.getPushDataBill().getMessage() : activity.getString(R.string.MYHKT_PN_ERR_SUBS_NOT_FOUND);
		clearBillMsgService(activity);
		DialogHelper.createSimpleDialog(activity, message);
		if (found && !isInServiceList) {
			Intent intent = new Intent(activity, ServiceListActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			activity.startActivity(intent);
		}
	}

	/**
	 * Drops the pending bill push.
	 */
	public static void clearBillMsgService(Context context) {
		ClnEnv.setPref(context.getApplicationContext(), context.getString(R.string.CONST_PREF_BILLMSG_NOTICEFLAG), false);
		if (ClnEnv.getPushDataBill() != null) ClnEnv.getPushDataBill().clear();
	}

	/**
	 * Sets the appointment mark of the user logged in when a service appointment of the reply
	 * falls within the days kept in CONST_PREF_APPTIND_DAYS (3 by default).
	 */
	public static void filterApptToShowClock(Context context, ApptCra apptCra) {
		if (apptCra == null || ClnEnv.getLoginId() == null) return;
		int days = ClnEnv.getPref(context, context.getString(R.string.CONST_PREF_APPTIND_DAYS), 3);
		boolean show = false;
		if (apptCra.getOSrvReqAry() != null) {
			for (int i = 0; i < apptCra.getOSrvReqAry().length; i++) {
				if (apptCra.getOSrvReqAry()[i] != null && apptCra.getOSrvReqAry()[i].getApptTS() != null
						&& isWithinDays(apptCra.getOSrvReqAry()[i].getApptTS().getApptDate(), days)) show = true;
			}
		}
		ClnEnv.setPref(context, context.getString(R.string.CONST_PREF_APPTIND_FLAG).concat("-").concat(ClnEnv.getLoginId()), show);
	}

	private static boolean isWithinDays(String date, int days) {
		if (date == null || date.length() < 8) return false;
		Date d = toDate(date.substring(0, 8), Constant.FORMAT_YYYYMMDD);
		if (d == null) return false;
		long diff = d.getTime() - toDate(toDateString(new Date(), Constant.FORMAT_YYYYMMDD), Constant.FORMAT_YYYYMMDD).getTime();
		return diff >= 0 && diff <= TimeUnit.DAYS.toMillis(days);
	}

	/**
	 * The date (yyyyMMdd) and time slot ("HHmm-HHmm") of an appointment as "dd/MM/yyyy HH:mm -
	 * HH:mm".
	 */
	public static String getTimeSlotDateTime1(Context context, String apptDate, String timeSlot) {
		String date = toDateString(apptDate, Constant.FORMAT_YYYYMMDD, Constant.FORMAT_DDMMYYYY);
		if (date.length() == 0) date = apptDate == null ? "" : apptDate;
		String slot = timeSlot == null ? "" : timeSlot.trim();
		String[] ends = slot.split("-");
		if (ends.length == 2 && ends[0].trim().length() == 4 && ends[1].trim().length() == 4) {
			slot = ends[0].trim().substring(0, 2) + ":" + ends[0].trim().substring(2) + " - "
					+ ends[1].trim().substring(0, 2) + ":" + ends[1].trim().substring(2);
		}
		return (date + " " + slot).trim();
	}

	/**
	 * The current day (that of serverTs, or today when blank) is a later day than lastTs, both in
	 * the format given: the once-a-day work done at lastTs is due again.
	 */
	public static boolean isNewDay(Context context, String serverTs, String lastTs, String format) {
		Date last = toDate(lastTs, format);
		if (last == null) return true;
		Date now = serverTs == null || serverTs.length() == 0 ? new Date() : toDate(serverTs, format);
		if (now == null) now = new Date();
		return toDateString(now, Constant.FORMAT_YYYYMMDD).compareTo(toDateString(last, Constant.FORMAT_YYYYMMDD)) > 0;
	}

	// ========================== Wallet ==========================

	/**
	 * Opens the e-wallet page (UAT or PRD, Chinese or English) with the token of the EW_JWT
	 * reply.
	 */
	public static void redirectToMyWallet(Activity activity, APIsResponse response, boolean isZh, HomeButtonItem.MAINMENU menu) {
		WalletCra walletCra = (WalletCra) response.getCra();
		boolean uat = isUAT(activity);
		String url = isZh ? (uat ? Constant.URL_E_WALLET_CN_UAT : Constant.URL_E_WALLET_CN_PRD)
				: (uat ? Constant.URL_E_WALLET_EN_UAT : Constant.URL_E_WALLET_EN_PRD);
		url = url.replace(Constant.WALLET_TIMESTAMP, String.valueOf(System.currentTimeMillis()));
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		Bundle headers = new Bundle();
		headers.putString(Constant.HEADER_AUTHORIZATION, "Bearer " + (walletCra == null ? "" : walletCra.getoJWT()));
		intent.putExtra(Browser.EXTRA_HEADERS, headers);
		try {
			activity.startActivity(intent);
		} catch (Exception e) {
			Log.e(LOG_TAG, "redirectToMyWallet: " + menu, e);
		}
	}

	// ========================== Touch ID ==========================

	@SuppressWarnings("deprecation")
	private static FingerprintManager fingerprintManager(Context context) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return null;
		return (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
	}

	@SuppressWarnings("deprecation")
	public static boolean isTouchIDAvailableOnSystem(Context context) {
		FingerprintManager fm = fingerprintManager(context);
		return fm != null && fm.isHardwareDetected();
	}

	@SuppressWarnings("deprecation")
	public static boolean isTouchIDEnrolledByUser(Context context) {
		FingerprintManager fm = fingerprintManager(context);
		return fm != null && fm.hasEnrolledFingerprints();
	}

	/**
	 * Touch ID login is switched on in the settings (on by default).
	 */
	public static boolean isTouchIdLoginEnabled(Context context) {
		return ClnEnv.getPref(context, Constant.TOUCH_ID_SETTING_ENABLED, true);
	}

	/**
	 * A user has activated Touch ID login.
	 */
	public static boolean isTouchIDLoginActivated(Context context) {
		return ClnEnv.getPref(context, Constant.TOUCH_ID_LOGIN_ACTIVATED, false);
	}

	/**
	 * The device can offer Touch ID login.
	 */
	public static boolean isToShowTouchID(Context context) {
		return isTouchIDAvailableOnSystem(context) && isTouchIdLoginEnabled(context);
	}

	/**
	 * The server asks for the Touch ID banner and the device can offer it to the logged-in user, not yet activated.
	 */
	public static boolean isToShowTouchIdBanner(Context context) {
		return ClnEnv.getPref(context, Constant.IS_SERVER_TO_SHOW_FP_BANNER, false) && isToShowTouchID(context) && ClnEnv.isLoggedIn()
				&& !isTouchIDLoginActivated(context);
	}

	public static boolean isTouchIdUserEqualsToLoggedInUser(Context context) {
		String touchIdUser = ClnEnv.getPref(context, Constant.TOUCH_ID_USER_ID_DEFAULT, "");
		return !"".equals(touchIdUser) && touchIdUser.equalsIgnoreCase(ClnEnv.getSessionLoginID());
	}

	/**
	 * Keeps the login just typed (password encrypted) for a later Touch ID activation.
	 */
	public static void saveTempUserCredentials(Context context, String loginId, String password) {
		ClnEnv.setPref(context, Constant.TOUCH_ID_TEMP_USER_ID, loginId);
		ClnEnv.setEncPref(context, loginId, Constant.TOUCH_ID_TEMP_PWD, password);
	}

	/**
	 * The kept login becomes the one Touch ID logs in with.
	 */
	public static void saveTempUserCredentialsAsTouchIdDefault(Context context) {
		String loginId = ClnEnv.getPref(context, Constant.TOUCH_ID_TEMP_USER_ID, "");
		String password = ClnEnv.getEncPref(context, loginId, Constant.TOUCH_ID_TEMP_PWD, "");
		ClnEnv.setPref(context, Constant.TOUCH_ID_USER_ID_DEFAULT, loginId);
		ClnEnv.setEncPref(context, loginId, Constant.TOUCH_ID_PWD_DEFAULT, password);
	}

	/**
	 * The login Touch ID logs in with becomes the kept login.
	 */
	public static void saveDefaultTouchIDUserToTempUser(Context context) {
		String loginId = ClnEnv.getPref(context, Constant.TOUCH_ID_USER_ID_DEFAULT, "");
		String password = ClnEnv.getEncPref(context, loginId, Constant.TOUCH_ID_PWD_DEFAULT, "");
		saveTempUserCredentials(context, loginId, password);
	}

	/**
	 * The logged-in user's password (the one a Touch ID activation is checked against); none for a guest.
	 */
	public static String getSavedPassword(Context context) {
		return ClnEnv.isLoggedIn() ? ClnEnv.getSessionPassword() : null;
	}
}
