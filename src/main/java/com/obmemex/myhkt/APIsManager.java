/*
 * Sends the app's requests to its backend and to a few static-file hosts, and reports each result
 * to the caller through the nested OnAPIsListener interface. Most public doXxx methods follow one
 * path: read the backend domain from preferences into the shared domainURL, take a copy of the
 * request object, stamp its API name and session token, and wrap it in an APIsRequest with the
 * path and action type. They then show the shared progress dialog and hand the request to
 * doAction, either directly, through doHelo, or through doHeloOptional. doHelo posts a handshake,
 * keeps the returned cookies in mCookies and the reply in ClnEnv, then chains doAction, which
 * posts the request as JSON with those cookies and parses the reply into the requested class. A
 * few methods use Retrofit, AQuery XML fetches or file downloads instead, and all calls share the
 * static domainURL, progressManager, mCookies and debug flags, so each call sees whatever the
 * latest call stored.
 */
package com.obmemex.myhkt;

import android.app.Activity;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.androidquery.util.XmlDom;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.obmemex.dango.shared.cra.AcMainCra;
import com.obmemex.dango.shared.cra.AddOnCra;
import com.obmemex.dango.shared.cra.ApptCra;
import com.obmemex.dango.shared.cra.BaseCraEx;
import com.obmemex.dango.shared.cra.BiifCra;
import com.obmemex.dango.shared.cra.BinqCra;
import com.obmemex.dango.shared.cra.CApptCra;
import com.obmemex.dango.shared.cra.CtacCra;
import com.obmemex.dango.shared.cra.DeleteCra;
import com.obmemex.dango.shared.cra.DeleteRequest;
import com.obmemex.dango.shared.cra.DqryCra;
import com.obmemex.dango.shared.cra.HeloCra;
import com.obmemex.dango.shared.cra.InbxCra;
import com.obmemex.dango.shared.cra.LgiCra;
import com.obmemex.dango.shared.cra.LnttCra;
import com.obmemex.dango.shared.cra.PlanImsCra;
import com.obmemex.dango.shared.cra.PlanLtsCra;
import com.obmemex.dango.shared.cra.PlanMobCra;
import com.obmemex.dango.shared.cra.PlanTvCra;
import com.obmemex.dango.shared.cra.ShopCra;
import com.obmemex.dango.shared.cra.SpssCra;
import com.obmemex.dango.shared.cra.WalletCra;
import com.obmemex.dango.shared.entity.Bill;
import com.obmemex.myhkt.listeners.OnDownloadAttachmentListener;
import com.obmemex.myhkt.model.AppConfig;
import com.obmemex.myhkt.model.AppConfigImageSetting;
import com.obmemex.myhkt.model.DQAreas;
import com.obmemex.myhkt.model.Destinations;
import com.obmemex.myhkt.model.FileInfo;
import com.obmemex.myhkt.model.IDDCity;
import com.obmemex.myhkt.model.IDDCodesNTimes;
import com.obmemex.myhkt.model.IDDCountry;
import com.obmemex.myhkt.model.Rate;
import com.obmemex.myhkt.model.SRPlan;
import com.obmemex.myhkt.model.VersionCheck;
import com.obmemex.myhkt.service.APIClient;
import com.obmemex.myhkt.service.GetDataService;
import com.obmemex.myhkt.util.CrashlyticsLogger;
import com.obmemex.myhkt.util.FileManager;
import com.obmemex.wheat.shared.tool.Reply;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.apache.http.cookie.Cookie;
import org.apache.http.entity.StringEntity;
import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A wrapper class containing classes which invoke onSuccess() and onFail()
 * 
 * Please use doXxxx() if you are using this class to send request
 * 
 * Activity or Fragment which implements OnAPIsListener interface should
 * implement both onSuccess() and onFail()
 */

public class APIsManager {

	/**
	 * Shared progress dialog handle. Most request methods replace it with
	 * ProgressManager.getInstance(...) before showing the dialog, and every callback dismisses
	 * through this field, so a callback acts on the instance the most recent call stored. doHelo,
	 * doWallet and deleteAccount call it without assigning it first, so one of the assigning
	 * methods must have run before them.
	 */
	public static ProgressManager progressManager = null;
	
	/**
	 * Base URL used to build request paths. Almost every method rewrites it from the
	 * CONST_PREF_DOMAIN preference, defaulting to PRD_domain, just before building its path.
	 * requestAppConfigJSON stores the FTP host here instead, so any reader that does not refresh
	 * it gets whichever value the last call wrote.
	 */
	private static String domainURL = "https://uat.customercare.example/cs2";

	public static String UAT_shop_host = "http://shop.example/";

	/**
	 * Fallback for the CONST_PREF_SHOPHOST preference in doGetIDRateResult. The web service path
	 * there is appended with no separator, so the host value has to keep its trailing slash.
	 */
	public static String PRD_shop_host = "http://shop.example/";

	public static String UAT_domain = "https://uat.customercare.example/cs2";
	/**
	 * Fallback for every CONST_PREF_DOMAIN lookup. Paths are appended as "/ma/<name>", so the
	 * domain carries no trailing slash: for example, domain plus "/ma/lgi" gives the login
	 * endpoint.
	 */
	public static String PRD_domain = "https://customercare.example/app";

	public static String UAT_FTP = "https://uat.customercare.example";
	/**
	 * Fallback for the CONST_PREF_FTP preference, which serves the static files under
	 * "/mba/data/". Callers add the joining "/" themselves, so this value has no trailing slash
	 * either.
	 */
	public static String PRD_FTP = "https://customercare.example";

	public static String UAT_salt = "UAT_SALT_PLACEHOLDER";
	/**
	 * Fallback for the CONST_PREF_SALT preference. It is passed as the second argument to
	 * Utils.sha256 when doHelo, doHelo(Activity) and doUpdSmph build the device checksum.
	 */
	public static String PRD_salt = "PRD_SALT_PLACEHOLDER";

	public static String UAT_livechat = "https://uat.livechat.example/chat/";
	public static String PRD_livechat = "https://livechat.example/chat/";


	/**
	 * URL template that still holds the literal {lang} and {identity} tokens; this class
	 * substitutes neither of them.
	 */
	public static String UAT_netvigator = "https://www.broadband.example/{lang}/routerfreetrialreg.html?identity_id={identity}";
	public static String PRD_netvigator = "https://www.broadband.example/{lang}/routerfreetrialreg.html?identity_id={identity}";

	/**
	 * Action-type names. A request sets one as the request object's iApi and as the APIsRequest
	 * action type, and doAction copies it onto the APIsResponse, so a listener that sends several
	 * requests can tell which reply arrived.
	 */
	public static final String P4_RCALL = "P4_RCALL";
	public static final String RESET = "RESET";
	public static final String ACMAIN = "ACMAIN";
	public static final String CAPPT = "CAPPT";
    /**
     * doAction treats a successful AO_ADDON reply specially: it calls popAsyncCount on the
     * progress manager instead of dismissing the dialog.
     */
    public static final String AO_ADDON = "AO_ADDON";
    public static final String AO_AUTH = "AO_AUTH";
    public static final String SPSS_UPD = "SPSS_UPD";
	public static final String SVCASO = "SVCASO";
	public static final String SVCASO4SUBN = "SVCASO4SUBN";
	public static final String BILL = "BILL";
    /**
     * For CHK_BILL failures, doAction uses the isLastRequest flag to choose between dismissing the
     * dialog and only popping its async count.
     */
    public static final String CHK_BILL = "CHK_BILL";
    public static final String SHOP_BYGC = "SHOP_BYGC";
    public static final String READ_BIIF = "READ_BIIF";
	public static final String UPD_BIIF = "UPD_BIIF";
	public static final String REQ_UPDTOK4LTSPI = "REQ_UPDTOK4LTSPI";
	public static final String UPD_CTAC = "UPD_CTAC";
	public static final String READ_CTAC = "READ_CTAC";
	public static final String DQRY = "DQRY";
	public static final String IDDRATEDEST = "IDDRATEDEST";
	public static final String IDDRATERESULT = "IDDRATERESULT";
	public static final String IDDCTY = "IDDCTY";
	public static final String IDDCODE = "IDDCODE";
	public static final String LGI = "LGI";
	public static final String LGO = "LGO";
	public static final String API_FINGERPRCFG = "FINGERPRCFG";
	public static final String APPT = "APPT";
	public static final String SR_CRT = "SR_CRT";
	public static final String SR_UPD = "SR_UPD";
	public static final String SR_CLS = "SR_CLS";
	public static final String PLAN_MOB = "PLAN_MOB";
	public static final String PLAN_IMS = "PLAN_IMS";
	public static final String PLAN_LTS = "PLAN_LTS";
	public static final String PLAN_TV = "PLAN_TV";
	public static final String LNTT = "LNTT";
	public static final String RTRT = "RTRT";
	public static final String RBMD = "RBMD";
	public static final String TPUP = "TPUP";
	public static final String SHOP_BYA = "SHOP_BYA";
	public static final String SR_ENQ_NP = "SR_ENQ_NP";
	public static final String INBX_MSG = "INBX_MSG";
	public static final String INBX_UPD_RDSTS = "INBX_UPD_RDSTS";
	public static final String INBX_DEL_MSG = "INBX_DEL_MSG";
	public static final String RG_ACTCD = "RG_ACTCD";
	public static final String RC_CRED = "RC_CRED";
	public static final String SMSACT = "SMSACT";
	public static final String HELO = "HELO";
	public static final String SR_AVA_TS = "SR_AVA_TS";
	public static final String TPUP_HIST = "TPUP_HIST";
	public static final String ECLOSION = "ECLOSION";
	public static final String SIGNUP = "SIGNUP";
	public static final String API_APP_CONFIG = "APPCONFIG";
	
	
	/**
	 * Reply codes produced by this class rather than by the server. JSON_RETURN_NULL means HTTP
	 * 200 with no JSON body. HTTPSTATUS_NOT_200 covers any other status and transport failures.
	 * NULL_OBJECT_CRA means the body could not be turned into a reply object.
	 */
	public static final String JSON_RETURN_NULL = "JSON_RETURN_NULL";
	public static final String HTTPSTATUS_NOT_200 = "HTTPSTATUS_NOT_200";
    public static final String NULL_OBJECT_CRA = "NULL_OBJECT_CRA";

	/**
	 * Sent as the iApi of the account-deletion request and used as its response action type.
	 */
	public static final String DEL_ACCOUNT = "APITY_APP_DEL_LOGINID";
	public static final String WALLET_EW_JWT = "EW_JWT";
	/**
	 * Cookies from the most recent helo reply, replaced on every helo whether or not it succeeded.
	 * doAction, doWallet, deleteAccount and both download methods attach each cookie to their
	 * request. deleteAccount, doDownloadPDF and doDownloadImageAttachment loop over the list
	 * directly, so they expect a helo to have run before them.
	 */
	public static List<Cookie> mCookies; 

	/**
	 * The three flags start false. Only doAction reloads them from resources (through
	 * initDebugMode), so logging in the other methods follows whatever the last doAction read.
	 */
	private static boolean debugGrq = false;
	private static boolean debugCra = false;
	private static boolean debug = false;
	
	/**
	 * Reads the DEBUG, DEBUGGRQ and DEBUGCRA boolean resources into the static flags. It runs at
	 * the start of every private doAction call, with whichever context that call resolved.
	 */
	private static void initDebugMode(Context context){
		debug = context.getResources().getBoolean(R.bool.DEBUG);
		debugGrq = context.getResources().getBoolean(R.bool.DEBUGGRQ);
		debugCra = context.getResources().getBoolean(R.bool.DEBUGCRA);
	}
	
	/**
	 * Default Gson instance, which leaves null fields out of the JSON. It serializes most requests
	 * and parses every reply.
	 */
	private static final Gson gson = new Gson();
	/**
	 * Writes null fields as explicit JSON nulls. doAction uses it only for CtacCra and AcMainCra,
	 * so a field cleared with setIBcifRec(null) is sent as "iBcifRec": null rather than being left
	 * out.
	 */
	private static final Gson gsonSerializeNulls = new GsonBuilder().serializeNulls().create();
	
	/**
	 * Posts LGO to "/ma/lgo" with the current session token. It goes straight to doAction with no
	 * helo and shows no progress dialog here, so the activity's OnAPIsListener gets the reply, or
	 * the HTTP failure, as the LGO action.
	 */
	public static void doLogout(FragmentActivity activity ){

		/*
		 * Get cached domain URL from shared preference
		 */
		domainURL = ClnEnv.getPref(activity,activity.getString(R.string.CONST_PREF_DOMAIN),PRD_domain);
		/*
		 * The default domain URL is production server URL
		 */
		String LGO_URL = domainURL+"/ma/lgo";
		// A fresh LgiCra is used, so nothing from the caller's login object is included in the
		// logout request.
		LgiCra lgoCra = new LgiCra();
		lgoCra.setIApi(LGO);
		lgoCra.setIGwtGud(ClnEnv.getSessTok());
		APIsRequest<LgiCra> apisReq = new APIsRequest<LgiCra>(LGO_URL,LGO);
		apisReq.setiCra(lgoCra);
		doAction(activity, null, LgiCra.class, apisReq);
	}
	
	/**
	 * Posts SIGNUP to "/ma/signup". It always runs a helo first: doHelo sends the handshake, and
	 * on success it calls doAction with this request. The activity therefore gets onFail with
	 * action type HELO if the handshake fails, and a SIGNUP result otherwise.
	 */
	public static void doRegister(FragmentActivity activity, AcMainCra c, boolean regFlag){
		/*
		 * Get cached domain URL from shared preference
		 */
		domainURL = ClnEnv.getPref(activity,activity.getString(R.string.CONST_PREF_DOMAIN),PRD_domain);
		/*
		 * The default domain URL is production server URL
		 */
		String ACMAIN_URL = domainURL+"/ma/signup";
		
		// From here on, the setters act on the object that copyMe returns, and that object is the
		// one sent.
		c = c.copyMe();
		c.setIApi(SIGNUP);
		c.setIGwtGud(ClnEnv.getSessTok());
		APIsRequest<AcMainCra> apisReq = new APIsRequest<AcMainCra>(ACMAIN_URL, SIGNUP);
		apisReq.setiCra(c);
	    //Always start with helo before register
		progressManager = ProgressManager.getInstance(activity);
		progressManager.showProgressDialog(activity);
		// With fragment null, every callback of the handshake and of the chained request is cast
		// from the activity, so the activity must implement OnAPIsListener.
		doHelo(activity, null, AcMainCra.class, apisReq);
	}
	
	/**
	 * Posts P4_RCALL to "/ma/prepRecall" after a helo. It fills the device record that LgiCra
	 * carries. Because craEx is LgiCra, doHelo takes its sign-in branch and sends this same record
	 * and the login id from getISveeRec() in the handshake, so both objects must be non-null on
	 * the caller's LgiCra.
	 */
	public static void doPrepare4Recall(FragmentActivity activity, LgiCra lgiCra){
		/*
		 * Get cached domain URL from shared preference
		 */
		domainURL = ClnEnv.getPref(activity,activity.getString(R.string.CONST_PREF_DOMAIN),PRD_domain);
		/*
		 * The default domain URL is production server URL
		 */
		String P4_RCALL_URL = domainURL+"/ma/prepRecall";
		
		lgiCra = lgiCra.copyMe();
		lgiCra.setIApi(P4_RCALL);
		lgiCra.setIGwtGud(ClnEnv.getSessTok());
		// The device type is always "A". doHelo and doUpdSmph append the same letter to the
		// registration id when they compute the checksum.
		lgiCra.getISpssRec().devTy = "A";
		// An empty string is sent when no push registration id has been stored yet.
		lgiCra.getISpssRec().devId = ClnEnv.getPref(activity, activity.getString(R.string.CONST_PREF_GCM_REGID),"");
		lgiCra.getISpssRec().lang = ClnEnv.getAppLocale(activity);
		// The notification flag defaults to "Y" when no preference has been saved.
		lgiCra.getISpssRec().gni = ClnEnv.getPref(activity.getApplicationContext(), activity
				.getString(R.string.CONST_PREF_GENNOTI_FLAG), "Y");
		APIsRequest<LgiCra> apisReq = new APIsRequest<LgiCra>(P4_RCALL_URL, P4_RCALL);
		apisReq.setiCra(lgiCra);
	    //Always start with helo before prepare for recall
		progressManager = ProgressManager.getInstance(activity);
		progressManager.showProgressDialog(activity);
		doHelo(activity, null, LgiCra.class, apisReq);
	}
	
	/**
	 * Posts RC_CRED to "/ma/recallCred" after a helo, in the same way as doPrepare4Recall but
	 * without refilling the device record. doHelo's sign-in branch still reads the record and
	 * login id from this LgiCra.
	 */
	public static void doRecallIDOrPwd(FragmentActivity activity, LgiCra lgiCra){
		/*
		 * Get cached domain URL from shared preference
		 */
		domainURL = ClnEnv.getPref(activity,activity.getString(R.string.CONST_PREF_DOMAIN),PRD_domain);
		/*
		 * The default domain URL is production server URL
		 */
		String RC_CRED_URL = domainURL+"/ma/recallCred";
		
		lgiCra = lgiCra.copyMe();
		lgiCra.setIApi(RC_CRED);
		lgiCra.setIGwtGud(ClnEnv.getSessTok());
		APIsRequest<LgiCra> apisReq = new APIsRequest<LgiCra>(RC_CRED_URL, RC_CRED);
		apisReq.setiCra(lgiCra);
	    //Always start with helo before recall
		progressManager = ProgressManager.getInstance(activity);
		progressManager.showProgressDialog(activity);
		doHelo(activity, null, LgiCra.class, apisReq);
	}
	
	/**
	 * Posts RESET to "/ma/reset" after a helo. No session token is stamped and no dialog is shown
	 * here: doAction stamps the token current at send time, and doHelo shows whatever
	 * progressManager was stored earlier.
	 */
	public static void doResetPwd(FragmentActivity activity, AcMainCra c){
		/*
		 * Get cached domain URL from shared preference
		 */
		domainURL = ClnEnv.getPref(activity,activity.getString(R.string.CONST_PREF_DOMAIN),PRD_domain);
		/*
		 * The default domain URL is production server URL
		 */
		String RESET_URL = domainURL+"/ma/reset";
		c = c.copyMe();
		c.setIApi(RESET);
		// Clearing the record is not the same as leaving it out: AcMainCra goes through
		// gsonSerializeNulls, so the server receives an explicit null.
		c.setIBcifRec(null);
		APIsRequest<AcMainCra> apisReq = new APIsRequest<AcMainCra>(RESET_URL, RESET);
		apisReq.setiCra(c);
	    //Always start with helo before reset password
		doHelo(activity, null, AcMainCra.class, apisReq);
	}
	
	/**
	 * Posts ACMAIN to "/ma/acMain" for the fragment, which must be attached (requireNonNull throws
	 * otherwise) and must implement OnAPIsListener. Unlike doUpdProfile, the caller's
	 * password-change flag is sent unchanged and no progress dialog is shown.
	 */
	public static void doChangePwd(Fragment fragment, AcMainCra c){
		FragmentActivity activity = fragment.getActivity();
		/*
		 * Get cached domain URL from shared preference
		 */
		domainURL = ClnEnv.getPref(activity, Objects.requireNonNull(activity).getString(R.string.CONST_PREF_DOMAIN),PRD_domain);
		/*
		 * The default domain URL is production server URL
		 */
		String ACMAIN_URL = domainURL+"/ma/acMain";
		c = c.copyMe();
		c.setIApi(ACMAIN);
		c.setIGwtGud(ClnEnv.getSessTok());
		c.setIBcifRec(null);
		APIsRequest<AcMainCra> apisReq = new APIsRequest<AcMainCra>(ACMAIN_URL, ACMAIN);
		apisReq.setiCra(c);
		doAction(fragment.getActivity(), fragment, AcMainCra.class, apisReq);
	}
	
	/**
	 * Posts ACMAIN to the same "/ma/acMain" path as doChangePwd, but forces setIChgPwd(false).
	 * Either argument may be null, but not both: currActivity is only used for the preference
	 * lookup and the dialog.
	 */
	public static void doUpdProfile(FragmentActivity activity, Fragment fragment, AcMainCra c){
		//The activity could be null when updating profile from fragment
		FragmentActivity currActivity = activity;
		// When activity is null, the fragment's activity is used for preferences and the dialog.
		// Because doAction below still receives the original pair, the fragment becomes the
		// listener whenever it is non-null.
		if(currActivity == null)
			currActivity = fragment.getActivity();

		/*
		 * Get cached domain URL from shared preference
		 */
		domainURL = ClnEnv.getPref(currActivity, Objects.requireNonNull(currActivity).getString(R.string.CONST_PREF_DOMAIN),PRD_domain);
		/*
		 * The default domain URL is production server URL
		 */
		String ACMAIN_URL = domainURL+"/ma/acMain";
		c = c.copyMe();
		c.setIApi(ACMAIN);
		c.setIGwtGud(ClnEnv.getSessTok());
		c.setIChgPwd(false);
		c.setIBcifRec(null);
		APIsRequest<AcMainCra> apisReq = new APIsRequest<AcMainCra>(ACMAIN_URL, ACMAIN);
		apisReq.setiCra(c);

		progressManager = ProgressManager.getInstance(currActivity);
		progressManager.showProgressDialog(currActivity);
		// The original activity and fragment are passed on, not currActivity, so doAction resolves
		// the listener as fragment first and then activity.
		doAction(activity, fragment, AcMainCra.class, apisReq);
	}
	
	/**
	 * Posts UPD_CTAC to "/ma/updCtac" for an attached fragment. CtacCra is serialized with nulls
	 * kept, so the fields the caller leaves unset reach the server as explicit nulls.
	 */
	public static void doUpdCtInfo(Fragment fragment, CtacCra ctac){
		FragmentActivity activity = fragment.getActivity();
		/*
		 * Get cached domain URL from shared preference
		 */
		domainURL = ClnEnv.getPref(activity,Objects.requireNonNull(activity).getString(R.string.CONST_PREF_DOMAIN),PRD_domain);
		/*
		 * The default domain URL is production server URL
		 */
		String UPD_CTAC_URL = domainURL+"/ma/updCtac";
		ctac = ctac.copyMe();
		ctac.setIApi(UPD_CTAC);
		ctac.setIGwtGud(ClnEnv.getSessTok());
		APIsRequest<CtacCra> apisReq = new APIsRequest<CtacCra>(UPD_CTAC_URL,UPD_CTAC);
		apisReq.setiCra(ctac);
		progressManager = ProgressManager.getInstance(activity);
		progressManager.showProgressDialog(activity);
		doAction(fragment.getActivity(), fragment, CtacCra.class, apisReq);
	}
	
	/**
	 * Posts READ_CTAC to "/ma/readCtac". It is built the same way as doUpdCtInfo, with the
	 * fragment as listener and the dialog shown before sending.
	 */
	public static void doReadCtInfo(Fragment fragment, CtacCra ctac){
		FragmentActivity activity = fragment.getActivity();
		/*
		 * Get cached domain URL from shared preference
		 */
		domainURL = ClnEnv.getPref(activity,Objects.requireNonNull(activity).getString(R.string.CONST_PREF_DOMAIN),PRD_domain);
		/*
		 * The default domain URL is production server URL
		 */
		String READ_CTAC_URL = domainURL+"/ma/readCtac";
		ctac = ctac.copyMe();
		ctac.setIApi(READ_CTAC);
		ctac.setIGwtGud(ClnEnv.getSessTok());
		APIsRequest<CtacCra> apisReq = new APIsRequest<CtacCra>(READ_CTAC_URL,READ_CTAC);
		apisReq.setiCra(ctac);
		progressManager = ProgressManager.getInstance(activity);
		progressManager.showProgressDialog(activity);
		doAction(fragment.getActivity(), fragment, CtacCra.class, apisReq);
	}
	
	/**
	 * Posts SHOP_BYA to "/ma/shopByArea". copyMe is not called, so setIApi changes the caller's
	 * ShopCra directly. The session token is left to doAction, and doHeloOptional runs a helo only
	 * when no token is held yet.
	 */
	public static void doGetShop(Fragment fragment, ShopCra shop){
		FragmentActivity activity = fragment.getActivity();
		/*
		 * Get cached domain URL from shared preference
		 */
		domainURL = ClnEnv.getPref(activity,Objects.requireNonNull(activity).getString(R.string.CONST_PREF_DOMAIN),PRD_domain);
		/*
		 * The default domain URL is production server URL
		 */
		String SHOP_BYA_URL = domainURL+"/ma/shopByArea";
		// This writes into the object the caller passed in.
		shop.setIApi(SHOP_BYA);
		APIsRequest<ShopCra> apisReq = new APIsRequest<ShopCra>(SHOP_BYA_URL,SHOP_BYA);
		apisReq.setiCra(shop);
		progressManager = ProgressManager.getInstance(fragment.getActivity());
		progressManager.showProgressDialog(fragment.getActivity());
		// With a valid session token the request is posted immediately; with a null or empty token
		// the helo runs first and then chains this request.
		doHeloOptional(fragment.getActivity(), fragment, ShopCra.class, apisReq);
	}
	
	/**
	 * Posts FINGERPRCFG to "/ma/fingerprCfg" with the current token, straight through doAction.
	 * The activity receives the result, and the dialog shown here is dismissed by doAction's
	 * callback.
	 */
	public static void activateUserFingerPrint(FragmentActivity activity, LgiCra lgiCra){
		/*
		 * Get cached domain URL from shared preference
		 */
		domainURL = ClnEnv.getPref(activity,activity.getString(R.string.CONST_PREF_DOMAIN),PRD_domain);
		/*
		 * The default domain URL is production server URL
		 */
		String FINGERPRT_URL = domainURL+"/ma/fingerprCfg";
		
		lgiCra = lgiCra.copyMe();
		lgiCra.setIApi(API_FINGERPRCFG);
		lgiCra.setIGwtGud(ClnEnv.getSessTok());
		APIsRequest<LgiCra> apisReq = new APIsRequest<LgiCra>(FINGERPRT_URL, API_FINGERPRCFG);
		apisReq.setiCra(lgiCra);
		progressManager = ProgressManager.getInstance(activity);
		progressManager.showProgressDialog(activity);
		doAction(activity, null, LgiCra.class, apisReq);
	}
	
	/**
	 * Posts LGI to "/ma/lgi" after a helo. It fills the device record in the same way as
	 * doPrepare4Recall, and doHelo reuses that record and the login id for the handshake.
	 */
	public static void doLoginTest(FragmentActivity activity, LgiCra lgiCra,  boolean bniFlag){
		/*
		 * Get cached domain URL from shared preference
		 */
		domainURL = ClnEnv.getPref(activity,activity.getString(R.string.CONST_PREF_DOMAIN),PRD_domain);
		/*
		 * The default domain URL is production server URL
		 */
		String LGI_URL = domainURL+"/ma/lgi";
		
		lgiCra = lgiCra.copyMe();
		lgiCra.setIApi(LGI);
		lgiCra.setIGwtGud(ClnEnv.getSessTok());
		lgiCra.getISpssRec().devTy = "A";
		lgiCra.getISpssRec().devId = ClnEnv.getPref(activity, activity.getString(R.string.CONST_PREF_GCM_REGID),"");
		lgiCra.getISpssRec().lang = ClnEnv.getAppLocale(activity);
		lgiCra.getISpssRec().gni = ClnEnv.getPref(activity, activity.getString(R.string.CONST_PREF_GENNOTI_FLAG), "Y");
		// true becomes "Y" and false becomes "N".
		lgiCra.getISpssRec().bni = !bniFlag ? "N" : "Y";
		APIsRequest<LgiCra> apisReq = new APIsRequest<LgiCra>(LGI_URL, LGI);
		apisReq.setiCra(lgiCra);
	    //Always start with helo before login
		progressManager = ProgressManager.getInstance(activity);
		progressManager.showProgressDialog(activity);
		doHelo(activity, null, LgiCra.class, apisReq);
	}
	
	/**
	 * Posts INBX_MSG to "/ma/ibxMsg" on behalf of an IntentService, which must implement
	 * OnAPIsListener. No dialog is shown. doAction takes its debug flags and AQuery context from
	 * the service's application context.
	 */
	public static void doGetInboxMessages(IntentService service, InbxCra inbxCra){
		/*
		 * Get cached domain URL from shared preference
		 */
		domainURL = ClnEnv.getPref(service,service.getString(R.string.CONST_PREF_DOMAIN),PRD_domain);
		/*
		 * The default domain URL is production server URL
		 */
		String IBX_GET_URL = domainURL+"/ma/ibxMsg";
		
		inbxCra = inbxCra.copyMe();
		inbxCra.setIApi(INBX_MSG);
		inbxCra.setIGwtGud(ClnEnv.getSessTok());
		APIsRequest< InbxCra> apisReq = new APIsRequest< InbxCra>(IBX_GET_URL, INBX_MSG);
		apisReq.setiCra(inbxCra);

		// Passing the service as the third argument makes doAction cast the service to the
		// listener and use its base context for error messages.
		doAction(null, null, service, InbxCra.class, apisReq,true);
	}
	
	/**
	 * Posts INBX_UPD_RDSTS to "/ma/updRdSts" through doAction, with the activity as listener. No
	 * dialog is shown here, but the callback still dismisses through whatever progressManager
	 * holds.
	 */
	public static void doUpdateInboxStatus(FragmentActivity activity, InbxCra inbxCra){
		/*
		 * Get cached domain URL from shared preference
		 */
		domainURL = ClnEnv.getPref(activity,activity.getString(R.string.CONST_PREF_DOMAIN),PRD_domain);
		/*
		 * The default domain URL is production server URL
		 */
		String UPD_IBXMSG_STS_URL = domainURL+"/ma/updRdSts";
		inbxCra = inbxCra.copyMe();
		inbxCra.setIApi(INBX_UPD_RDSTS);
		inbxCra.setIGwtGud(ClnEnv.getSessTok());
		APIsRequest<InbxCra> apisReq = new APIsRequest<InbxCra>(UPD_IBXMSG_STS_URL, INBX_UPD_RDSTS);
		apisReq.setiCra(inbxCra);
        // The four-argument-plus-flag private overload is used with service null, which is
        // equivalent to the public doAction.
        doAction(activity, null, null, InbxCra.class, apisReq, true);
	}
	
	
	/**
	 * Delete message from inbox list
	 * 
	 * @param activity
	 */
	public static void doDeleteMessageFromInbox(FragmentActivity  activity, InbxCra inbxCra) {
		
		// Posts INBX_DEL_MSG to "/ma/delIbxMsg" and reports to the activity. It is built like
		// doUpdateInboxStatus, with no helo and no dialog.
		domainURL = ClnEnv.getPref(activity,activity.getString(R.string.CONST_PREF_DOMAIN),PRD_domain);
		/*
		 * The default domain URL is production server URL
		 */
		String DEL_IBX_MSG_URL = domainURL + "/ma/delIbxMsg";

		inbxCra = inbxCra.copyMe();
		inbxCra.setIApi(INBX_DEL_MSG);
		inbxCra.setIGwtGud(ClnEnv.getSessTok());
		APIsRequest<InbxCra> apisReq = new APIsRequest<InbxCra>(DEL_IBX_MSG_URL, INBX_DEL_MSG);
		apisReq.setiCra(inbxCra);
		doAction(activity, null, null, InbxCra.class, apisReq, true);
	}

	/**
	 * Downloads the district list from the static-file host rather than the backend. Refreshing
	 * domainURL here has no effect on the URL built below.
	 */
	public static void doReadDistrict(FragmentActivity activity) {
		/*
		 * Get cached domain URL from shared preference
		 */
		domainURL = ClnEnv.getPref(activity,activity.getString(R.string.CONST_PREF_DOMAIN),PRD_domain);
		// With FTP preference "<ftp>", the URL becomes "<ftp>/mba/data/dq_districts.txt".
		String DQ_DISTRICT_URL = String.format("%s%s", ClnEnv.getPref(activity, activity.getString(R.string.CONST_PREF_FTP), PRD_FTP) + "/", "mba/data/dq_districts.txt");
		DQAreas dqAreas = new DQAreas();
		// The action type passed is LGI, so the listener sees this reply tagged as LGI. doAction
		// parses the body with Gson into DQAreas and reports success only if its reply isSucc.
		APIsRequest<DQAreas> apisReq = new APIsRequest<DQAreas>(DQ_DISTRICT_URL, LGI);
		apisReq.setiCra(dqAreas);
		progressManager = ProgressManager.getInstance(activity);
		progressManager.showProgressDialog(activity);
		doHeloOptional(activity, null, DQAreas.class, apisReq);
	}

	/**
	 * Posts DQRY to "/ma/dqry" through doHeloOptional. doAction recognises the "DQRY" action type
	 * and rewrites certain characters in the reply text before parsing it.
	 */
	public static void doDearDqry(FragmentActivity activity, DqryCra dqryCra) {
		/*
		 * Get cached domain URL from shared preference
		 */
		domainURL = ClnEnv.getPref(activity,activity.getString(R.string.CONST_PREF_DOMAIN),PRD_domain);
		/*
		 * The default domain URL is production server URL
		 */
		String DQRY_URL = domainURL + "/ma/dqry";
		dqryCra = dqryCra.copyMe();
		// No session token is stamped here; doAction stamps the current token when it sends the
		// request.
		dqryCra.setIApi(DQRY);
		APIsRequest<DqryCra> apisReq = new APIsRequest<DqryCra>(DQRY_URL, DQRY);
		apisReq.setiCra(dqryCra);
		progressManager = ProgressManager.getInstance(activity);
		progressManager.showProgressDialog(activity);
		doHeloOptional(activity, null, DqryCra.class, apisReq);
	}
	
	/*
	 * Using URL to get app config data
	 */
	public static void requestAppConfigJSON(final Context context, final FragmentActivity activity) {
		// This writes the FTP host, not the backend domain, into the shared domainURL. Backend
		// methods reread the preference before use, but any code that reads domainURL without
		// doing so would get the FTP host.
		domainURL = ClnEnv.getPref(context, activity.getString(R.string.CONST_PREF_FTP), PRD_FTP);

		final APIsResponse finalResponse = new APIsResponse();
		finalResponse.setActionTy(API_APP_CONFIG);

		// The cast happens before the call is queued, so an activity that does not implement
		// OnAPIsListener throws ClassCastException to the caller.
		final OnAPIsListener onAPisListener = (OnAPIsListener) activity;

		// The Retrofit instance is built on the FTP host plus "/", and the full config URL
		// "<ftp>/mba/data/app_config.json" is passed to the call itself.
		GetDataService data = APIClient.getAppConfigInstance(domainURL.concat("/")).create(GetDataService.class);
		Call<AppConfig> call = data.getAppConfigJSON(domainURL.concat("/mba/data/app_config.json"));
		call.enqueue(new Callback<AppConfig>() {
			@Override
			public void onResponse(Call<AppConfig> call, Response<AppConfig> response) {
				// An unsuccessful status, a null body, a failed file write, or onFailure all end
				// without calling the listener, so the caller has to cope with never hearing back.
				if (response.isSuccessful()) {
					if (response.body() != null) {
						try {
							AppConfig appConfig = response.body();
							String json = APIsManager.gson.toJson(appConfig);


							// The config is written to the app_config.json file first. Only when
							// that write reports success is the same JSON cached in the
							// "app_config_json" preference and the listener notified.
							if (FileManager.fileWriter(context, json, "app_config.json")) {
								ClnEnv.setPref(context.getApplicationContext(), "app_config_json", json);
								finalResponse.setCra(appConfig);
								// onSuccess runs before the live-chat and fingerprint preferences
								// below are saved, so a listener that reads them during onSuccess
								// sees the values from the previous download.
								onAPisListener.onSuccess(finalResponse);

								//save the live chat config flag
								ClnEnv.setPref(context.getApplicationContext(), "livechat_consumer_flag",
										"Y".equalsIgnoreCase(appConfig.getCommonConfig().getLivechat_consumer_flag()));
								ClnEnv.setPref(context.getApplicationContext(), "livechat_premier_flag",
										"Y".equalsIgnoreCase(appConfig.getCommonConfig().getLivechat_premier_flag()));
								// The banner preference is written only when the config has the
								// value, so a config without it leaves the previously stored
								// setting in place.
								if (appConfig.getCommonConfig().getShow_fingerprint_banner() != null)
									ClnEnv.setPref(context.getApplicationContext(), "com.obmemex.is_fp_banner_show",
											appConfig.getCommonConfig().getShow_fingerprint_banner());
							}
						}catch (Exception e){
							// Any exception here is logged and not reported, including one thrown
							// by the listener's onSuccess and any null getCommonConfig().
							Log.e("lwg","requestAppConfigJSON: ",e);
						}
					}
				}
			}

			// Transport failures are ignored; the listener is not told.
			@Override
			public void onFailure(Call<AppConfig> call, Throwable t) {
			}
		});
	}

	/**
	 * For each image entry, the local folder comes from the language: "en" (in any case) selects
	 * the English path, and anything else selects the Chinese path. Each URL is then downloaded
	 * only if its own local path contains lang.
	 */
	public static void requestDownloadImage(final Context context, final FragmentActivity activity, final AppConfig appConfig, final String lang) {
		final String domainURLFTP = ClnEnv.getPref(activity, activity.getString(R.string.CONST_PREF_FTP), PRD_FTP).concat("/");
		final GetDataService getDataService = APIClient.getAppConfigInstance(domainURLFTP).create(GetDataService.class);


		// appConfig.getImageList() must be non-null; an empty list downloads nothing.
		List<AppConfigImageSetting> appConfigImageSettings = appConfig.getImageList();
		for (AppConfigImageSetting appConfigImageSetting : appConfigImageSettings) {
			String path = "";


			// Example: with lang "zh", English path "/en/" and Chinese path "/zh/", path is
			// "/zh/". Only the second check matches, and the Chinese URL is saved under "/zh/".
			if (lang.equalsIgnoreCase("en")) {
				path = appConfigImageSetting.getLocalFilePathEn();
			} else {
				path = appConfigImageSetting.getLocalFilePathZh();
			}


			// Both checks use the same path chosen above. If both local paths contained lang, both
			// URLs would be fetched into the same local file.
			if (appConfigImageSetting.getLocalFilePathEn().contains(lang)) {
				requestImageCallback(context, getDataService, path, appConfigImageSetting.getLocalFileName(), appConfigImageSetting.getUrlFileNameEn());
			}

			if (appConfigImageSetting.getLocalFilePathZh().contains(lang)) {
				requestImageCallback(context, getDataService, path, appConfigImageSetting.getLocalFileName(), appConfigImageSetting.getUrlFileNameZh());
			}
		}
	}

	/**
	 * Downloads one image and saves it as filesDir + localPath + "/" + localFileName. It writes
	 * the file only if the result stays inside filesDir and the server copy differs from the local
	 * one. Failures are logged and the caller is never told.
	 */
	private static void requestImageCallback(final Context context, GetDataService getDataService, final String localPath, final String localFileName, String downloadUrl) {
		Call<ResponseBody> getImageCall = getDataService.getImage(downloadUrl);

		getImageCall.enqueue(new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				if (response.isSuccessful()) {

					// localPath is joined to the files-dir path as plain text, so it must start
					// with a separator, for example "/img".
					File path = new File(context.getFilesDir().getPath() + localPath, localFileName);
					// Rejects paths that resolve outside the app's files directory, for example a
					// localPath containing "/../". Nothing is written in that case.
					if (!isInsideDir(context.getFilesDir(), path)) {
						return;
					}
					try {

						// Locale.US keeps English day and month names parseable whatever the
						// device locale is, since the Last-Modified header always uses them.
						SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);

						// A response without Last-Modified throws NullPointerException here. The
						// catch below logs it, and the image is not saved.
						Date apiDate = simpleDateFormat.parse(Objects.requireNonNull(response.headers().get("Last-Modified")));

						FileInfo fileInfo = new FileInfo();
						fileInfo.setFilename(localFileName);
						fileInfo.setApiDate(apiDate);

						// The download is skipped only when the file exists and its modified time
						// equals the header time to the millisecond. Any difference, older or
						// newer, causes a new write.
						boolean isDownload = true;

						// skip when the local file is as recent as the server copy
						if (path.exists() && (apiDate == null || (apiDate.getTime() == (path.lastModified()))))
							isDownload = false;

						// The parsed header time travels in fileInfo to
						// FileManager.writeResponseBodyToDisk, whose result only decides whether a
						// debug line is logged.
						if (isDownload) {
							if (FileManager.writeResponseBodyToDisk(response.body(), context.getFilesDir().getPath() + localPath, fileInfo)) {
								Log.d("lwg", "sendBroadCastMessageToReceiver");
							}
						}
					} catch (ParseException | NullPointerException e) {
						// Parse failures and missing headers are sent to Crashlytics as well as
						// the log.
						CrashlyticsLogger.logError("lwg",e);
						Log.e("lwg","requestImageCallback: ",e);
					}
				}
			}

			// Network failures are ignored without any report.
			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {

			}
		});
	}

	/**
	 * Checks that target lies strictly below baseDir after resolving ".." segments and symbolic
	 * links with getCanonicalPath. A failure to resolve either path counts as outside.
	 */
	private static boolean isInsideDir(File baseDir, File target) {
		try {
			String basePath = baseDir.getCanonicalPath();
			String targetPath = target.getCanonicalPath();
			// A separator is appended so that a sibling such as ".../files2/x" does not match base
			// ".../files". The base directory itself is also rejected, because its canonical path
			// lacks the trailing separator.
			return targetPath.startsWith(basePath + File.separator);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Sends a broadcast with the given action, restricted by setPackage to receivers in this app's
	 * own package.
	 */
	private static void sendBroadCastMessageToReceiver(Context context, String action) {
		Intent intent = new Intent();
		intent.setAction(action);
		intent.setPackage(context.getPackageName());
		PendingIntent pendingIntent;
		int flag;
		// From Android 12 (API S) a PendingIntent must declare whether it is mutable, so both
		// branches include FLAG_IMMUTABLE, combined with a different update flag in each.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			flag = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
			pendingIntent = PendingIntent.getBroadcast(context, 0, intent, flag);
		} else {
			pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		}
		// The plain intent is what gets broadcast.
		context.sendBroadcast(intent);
	}

	/**
	 * Using URL to get destination list
	 * @param frag where the event is triggered
	 */
	public static void requestDestinationIDDRate(Fragment frag){
		// Fetches the IDD destination list with Retrofit and hands the destination list to the
		// fragment's listener as IDDRATEDEST. Failures go to onFail and are also recorded in
		// Crashlytics with the request URL, status and message.
		FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

		GetDataService data = APIClient.getRetrofitInstance().create(GetDataService.class);

		progressManager = ProgressManager.getInstance(frag.getActivity());
		progressManager.showProgressDialog(frag.getActivity());

		// The fragment must implement OnAPIsListener; otherwise the cast throws before anything is
		// sent.
		OnAPIsListener apisListener = (OnAPIsListener)frag;
		final APIsResponse response = new APIsResponse();
		response.setActionTy(IDDRATEDEST);

		Call<Destinations> call = data.getDestinations();
		call.enqueue(new Callback<Destinations>() {
			@Override
			public void onResponse(Call<Destinations> call, Response<Destinations> apiResponse) {
				try {
					// A successful status with an empty body is reported as JSON_RETURN_NULL, and
					// any other status as HTTPSTATUS_NOT_200. Both carry a message built by
					// getRPCErrMsg from the HTTP code.
					if (apiResponse.isSuccessful()) {
						if (apiResponse.body() != null) {
							response.setReply(Reply.getSucc());
							response.setCra(apiResponse.body().getDestination());
							apisListener.onSuccess(response);
							Log.d("lwg", "\nOK: " + apiResponse.body().toString());
						} else {
							response.setReply(APIsManager.JSON_RETURN_NULL);
							response.setMessage(ClnEnv.getRPCErrMsg(frag.getActivity(), apiResponse.code(), apiResponse.message()));
							apisListener.onFail(response);
							setFirebaseKeysValuesErrorLogs(crashlytics,call.request().url().toString(),apiResponse.code(),apiResponse.message(),null);
						}
					} else {
						response.setReply(APIsManager.HTTPSTATUS_NOT_200);
						response.setMessage(ClnEnv.getRPCErrMsg(frag.getActivity(),apiResponse.code(), apiResponse.message()));
						apisListener.onFail(response);
						setFirebaseKeysValuesErrorLogs(crashlytics,call.request().url().toString(),apiResponse.code(),apiResponse.message(),null);
					}
				}catch (Exception e){
					Log.e("lwg", "requestDestinationIDDRateOnResponse: ", e);
				}
				// Runs after every outcome, including when the listener throws, so the dialog
				// never stays up after a reply.
				progressManager.dismissProgressDialog(true);

			}

			@Override
			public void onFailure(Call<Destinations> call, Throwable t) {
				// A transport failure has no HTTP status. The user message is built with code 500,
				// while Crashlytics records -1 and an empty string for a null message.
				try {
					Log.d("lwg", "onFailure: " + t.getMessage());
					response.setReply(APIsManager.HTTPSTATUS_NOT_200);
					response.setMessage(ClnEnv.getRPCErrMsg(frag.getActivity(), 500, t.getMessage()));
					apisListener.onFail(response);
					setFirebaseKeysValuesErrorLogs(crashlytics,call.request().url().toString(),-1,t.getMessage() != null ? t.getMessage(): "",null);
				}catch (Exception e){
					Log.e("lwg", "requestDestinationIDDRateOnFailure: ", e);
				}
				progressManager.dismissProgressDialog(true);

			}
		});
	}

	/**
	 * Using URL to get result of IDD rate as XML
	 *
	 * @param frag where the event is triggered
	 * @param hashMap contains data that is needed in URL
	 */
	public static void doGetIDRateResult(final Fragment frag, HashMap<String,String> hashMap){
		// Reads the shop host from preferences into a local domainURL that shadows the static
		// field, so the shared backend domain is not touched.
		String domainURL = ClnEnv.getPref(frag.getActivity(), frag.requireActivity().getString(R.string.CONST_PREF_SHOPHOST),PRD_shop_host);
		String customerNumURLEncode  = hashMap.get("customernum");
		String serviceNumURLEncode = hashMap.get("servicenum");
		String srvTypeURLEncode = hashMap.get("srvtype");
		String destURLEncode = hashMap.get("dest");
		String destextURLEncode = hashMap.get("destext");
		// Only destext may be missing. The other four values go through urlEncode, which throws
		// NullPointerException on null before the dialog is shown.
		if (destextURLEncode == null)
			destextURLEncode = "";
		// When Utils.isUAT reports true, fixed customer and service numbers replace the values
		// from the map.
		if(Utils.isUAT(frag.getActivity())){
			customerNumURLEncode = "20000001";
			serviceNumURLEncode = "20000002";
		}
		// Example: customernum "123", servicenum "456", srvtype "A", dest "X Y", no destext gives
		// "/123/srps?servicenum=456&srvtype=A&dest=X+Y&destext=". The customer number becomes a
		// path segment.
		String parameter =
				String.format("/%s/srps?servicenum=%s&srvtype=%s&dest=%s&destext=%s",
						urlEncode(customerNumURLEncode), urlEncode(serviceNumURLEncode),
						urlEncode(srvTypeURLEncode), urlEncode(destURLEncode),
						urlEncode(destextURLEncode));
		// The result is host + "IDD0060WS/rs/idd0060/customer" + parameter, which is why the shop
		// host must end in "/".
		String path = String.format("%s%s%s", domainURL, "IDD0060WS/rs/idd0060/customer", parameter);

		AQuery aq = new AQuery(frag.getActivity());
		if (debug) Log.d("doGetIDRateResult", String.format("%s %s", "doGetIDRateResult", "request sent:"
				) + path);
		progressManager = ProgressManager.getInstance(frag.getActivity());
		progressManager.showProgressDialog( frag.getActivity());


		// The catch around the ajax call only covers failures while starting the request. Errors
		// inside the callback are caught by its own try.
		try {
			aq.ajax(path, XmlDom.class, new AjaxCallback<XmlDom>(){
				@Override
				public void callback(String url, XmlDom xml, AjaxStatus status) {
					OnAPIsListener apisListener;
					APIsResponse response = new APIsResponse();
					response.setActionTy(APIsManager.IDDRATERESULT);
					try {
						try {
							apisListener = (OnAPIsListener)frag;
						} catch (ClassCastException e) {
							throw new ClassCastException(frag + " must implement OnAPIsListener");
						}
						boolean errHndled = false;

						// On a non-200 status, if the error body parses as XML and has an
						// errorCode element, that element's text becomes the message and the code
						// passed to getRPCErrMsg becomes -1. Otherwise the HTTP code and status
						// message are used.
						if (status.getCode() != 200) {
							response.setReply(APIsManager.HTTPSTATUS_NOT_200);
							int statusCode = status.getCode();
							String errorMessage = status.getMessage();
							// Any failure while parsing the error body is ignored, and the HTTP
							// code and message are kept.
							if (status.getError() != null){
								try {
									XmlDom xmlDom = new XmlDom(status.getError());
									Element root = xmlDom.getElement();
									NodeList errorList = root.getElementsByTagName("errorCode");
									errorMessage = errorList.item(0).getTextContent();
									statusCode = -1;
								} catch (Exception e) {
									if (debugCra) Log.d("", e.toString());
								}
							}
							response.setMessage(ClnEnv.getRPCErrMsg(frag.getActivity(), statusCode ,errorMessage));
							apisListener.onFail(response);
							errHndled = true;
						} else {
							// A 200 reply with no XML document is reported as JSON_RETURN_NULL,
							// the same as for JSON endpoints.
							if (xml != null) {
								if (debug) Log.d("doGetIDRateResult", String.format("%s %s",
										"doGetIDRateResult", "response receive:")+xml);

								SRPlan srPlan = new SRPlan();

								//application/xml return values
								srPlan.serviceType = xml.text("serviceType");
								srPlan.engDestName = xml.text("engDestName");
								srPlan.engDestNameExt = xml.text("engDestNameExt");
								srPlan.chiDestName = xml.text("chiDestName");
								srPlan.chiDestNameExt = xml.text("chiDestNameExt");
								// Each Rate child under the rates element becomes one Rate object,
								// in document order. A rates element with no Rate children gives
								// an empty rateList.
								List<XmlDom> rateNodes = xml.tag("rates").children("Rate");
								ArrayList<Rate> rateObject = new ArrayList<Rate>();
								for(int i = 0; i < rateNodes.size(); i++) {
									Rate rate = new Rate();
									rate.timeZone = rateNodes.get(i).text("timeZone");
									rate.chiTimeZone = rateNodes.get(i).text("chiTimeZone");
									rate.timeZoneRemarks = rateNodes.get(i).text("timeZoneRemarks");
									rate.chiTimeZoneRemarks = rateNodes.get(i).text("chiTimeZoneRemarks");
									rate.rate = rateNodes.get(i).text("rate");
									rateObject.add(rate);
								}
								srPlan.rateList = rateObject;

								response.setReply(Reply.getSucc());
								response.setCra(srPlan);
								apisListener.onSuccess(response);
							} else {
								response.setReply(APIsManager.JSON_RETURN_NULL);
								response.setMessage(ClnEnv.getRPCErrMsg(frag.getActivity(), status.getCode(), status.getMessage()));
								apisListener.onFail(response);
								errHndled = true;
							}
						}
						// errHndled is true on the failure paths and false on success; that is the
						// only difference in how the dialog is dismissed.
						progressManager.dismissProgressDialog(errHndled);
					}catch (Exception e){
						progressManager.dismissProgressDialog(true);
						if (debugCra) Log.d("", e.toString());
					}
				}
			});
		}catch (Exception e){
			progressManager.dismissProgressDialog(true);
		}

	}

	/**
	 * Using URL to get result of IDD rate
	 * @param frag where the event is triggered
	 * @param hashMap contains data that is needed in URL
	 */
	public static void requestIDRateResult(Fragment frag, HashMap<String,String> hashMap){
		// Retrofit variant of doGetIDRateResult. It takes the same map and applies the same fixed
		// numbers in UAT mode, but passes the values to getSrpRate without calling urlEncode, and
		// reports IDDRATERESULT.
		FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

		GetDataService data = APIClient.getRetrofitInstance().create(GetDataService.class);
		OnAPIsListener apisListener = (OnAPIsListener)frag;
		final APIsResponse response = new APIsResponse();
		response.setActionTy(IDDRATERESULT);

		String customerNumURLEncode  = hashMap.get("customernum");
		String serviceNumURLEncode = hashMap.get("servicenum");
		String srvTypeURLEncode = hashMap.get("srvtype");
		String destURLEncode = hashMap.get("dest");
		String destextURLEncode = hashMap.get("destext");
		if (destextURLEncode == null)
			destextURLEncode = "";
		// Same UAT substitution as in doGetIDRateResult.
		if(Utils.isUAT(frag.getActivity())){
			customerNumURLEncode = "20000001";
			serviceNumURLEncode = "20000002";
		}
		progressManager = ProgressManager.getInstance(frag.getActivity());
		progressManager.showProgressDialog(frag.getActivity());
		// Unlike the AQuery version, a missing customernum, servicenum, srvtype or dest is passed
		// on as null rather than failing before the call.
		Call<SRPlan> call = data.getSrpRate(customerNumURLEncode,serviceNumURLEncode,srvTypeURLEncode,destURLEncode,destextURLEncode);
		call.enqueue(new Callback<SRPlan>() {
			@Override
			public void onResponse(Call<SRPlan> call, Response<SRPlan> apiResponse) {
				try {

					if (apiResponse.isSuccessful()) {
						if (apiResponse.body() != null) {
							SRPlan srPlan = apiResponse.body();
							// The rate list is lifted from the nested rates object onto the plan.
							// A reply without rates throws here, the exception is only logged, and
							// the listener gets neither callback, although the dialog is still
							// dismissed.
							srPlan.rateList = apiResponse.body().getRates().rateList;
							response.setReply(Reply.getSucc());
							response.setCra(srPlan);
							apisListener.onSuccess(response);
						} else {
							response.setReply(APIsManager.JSON_RETURN_NULL);
							response.setMessage(ClnEnv.getRPCErrMsg(frag.getActivity(), apiResponse.code(), apiResponse.message()));
							apisListener.onFail(response);
							setFirebaseKeysValuesErrorLogs(crashlytics,call.request().url().toString(),apiResponse.code(),apiResponse.message(),null);
						}
					} else {
						response.setReply(APIsManager.HTTPSTATUS_NOT_200);
						response.setMessage(ClnEnv.getRPCErrMsg(frag.getActivity(),apiResponse.code(), apiResponse.message()));
						apisListener.onFail(response);
						setFirebaseKeysValuesErrorLogs(crashlytics,call.request().url().toString(),apiResponse.code(),apiResponse.message(),null);
					}
				}catch (Exception e){
					Log.e("lwg", "requestIDRateResultOnResponse: ", e);
				}
				// Dismisses the dialog on every path, including after a caught exception.
				progressManager.dismissProgressDialog(true);

			}

			@Override
			public void onFailure(Call<SRPlan> call, Throwable t) {
				// The fallback stays empty, so Crashlytics gets "" whenever the throwable has no
				// message.
				String tMessage = "";
				try {
					response.setReply(APIsManager.HTTPSTATUS_NOT_200);
					response.setMessage(ClnEnv.getRPCErrMsg(frag.getActivity(), 500, t.getMessage()));
					apisListener.onFail(response);
					setFirebaseKeysValuesErrorLogs(crashlytics,call.request().url().toString(),-1, t !=null && t.getMessage() != null? t.getMessage():"",null);
				}catch (Exception e){
					Log.e("lwg", "requestIDRateResultOnFailure: ", e);
					setFirebaseKeysValuesErrorLogs(crashlytics,call.request().url().toString(),-1, t !=null && t.getMessage() != null? t.getMessage():tMessage,e);
				}
				progressManager.dismissProgressDialog(true);
			}
		});
	}

	/**
	 * Form-encodes a value as UTF-8, for example "a b&c" becomes "a+b%26c". A null value throws
	 * NullPointerException.
	 */
	private static String urlEncode(String value) {
		return URLEncoder.encode(value, StandardCharsets.UTF_8);
	}

    /**
     * Dismisses the dialog and shows a one-button dialog. Pressing OK finishes the fragment's
     * activity with a slide-out animation. The listener gets neither onSuccess nor onFail on this
     * path.
     */
    private static void iddCountryError(Fragment frag){
        DialogInterface.OnClickListener btnOkOnClick = new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which) {
				frag.requireActivity().finish();
				frag.requireActivity().overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out);
            }
        };
        // The dialog is dismissed before the error dialog is created, so the two are never shown
        // together.
        progressManager.dismissProgressDialog(true);
        DialogHelper.createSimpleDialog(frag.getActivity(), frag.requireActivity().getString(R.string.myhkt_countrylist_failed)
                , frag.requireActivity().getString(R.string.btn_ok), btnOkOnClick);
    }
	/**
	 * Fetches the IDD country list as XML and reports a list of IDDCountry objects, each holding
	 * its IDDCity list, as IDDCTY. The URL is first loaded in an off-screen WebView, and the
	 * AQuery request is only sent once that page settles or fails.
	 */
	public static void doGetIDDCountries(final Fragment frag ){

		// The country list comes from a fixed host, not from any preference.
		String path = "http://www.corp.example/staticfiles/CorpSite/EForms/IDDCodes/countrylist.xml";
		final String TAG = "getCountryList";
		AQuery aq = new AQuery(frag.getActivity());

        if (APIsManager.debug) Log.d(TAG, String.format("%s %s", "doGetIDDCountries2", "request sent:"
				) + path);

		// This only stores the instance; the dialog is not shown here, but the callback below
		// dismisses it.
		progressManager = ProgressManager.getInstance(frag.getActivity());
		// Built before the WebView so both WebView callbacks can hand the same callback to
		// aq.ajax.
		AjaxCallback<XmlDom> cb = new AjaxCallback<XmlDom>(){

			@Override
			public void callback(String url, XmlDom xml, AjaxStatus status) {

				OnAPIsListener apisListener;
				APIsResponse response = new APIsResponse();
				response.setActionTy(APIsManager.IDDCTY);
				try {
					try {
						apisListener = (OnAPIsListener)frag;
					} catch (ClassCastException e) {
						throw new ClassCastException(frag + " must implement OnAPIsListener");
					}
					boolean errHndled = false;

					// A non-200 status goes to onFail as HTTPSTATUS_NOT_200. A 200 reply without
					// any country elements goes to iddCountryError instead.
					if (status.getCode() != 200) {
						Log.e(TAG, "status code not 200");
						response.setReply(APIsManager.HTTPSTATUS_NOT_200);
						response.setMessage(ClnEnv.getRPCErrMsg(frag.getActivity(), status.getCode(), status.getMessage()));
						apisListener.onFail(response);
						errHndled = true;
					} else {
						Log.d(TAG, "successfully get conurty list" + xml);
						// tags("country") is evaluated separately for the null check, the empty
						// check and the list below.
						if (xml != null && xml.tags("country") != null && !xml.tags("country").isEmpty()) {
							List<XmlDom> countryNodes = xml.tags("country");
							List<IDDCountry> countryList = new ArrayList<IDDCountry>();
							for (XmlDom countryNode : countryNodes) {
								IDDCountry countryObject = new IDDCountry();
								countryObject.setEname(countryNode.attr("ename"));
								countryObject.setCname(countryNode.attr("cname"));
								countryObject.setVal(countryNode.attr("val"));

								if (APIsManager.debug)
									Log.d(TAG, String.format("%s %s", "GETCOUNTRYLIST", "countryItem :" + countryObject.getEname()));
								// Only direct city children are read. A country without cities
								// gets an empty city list, not null.
								List<XmlDom> cityNodes = countryNode.children("city");
								List<IDDCity> cityList = new ArrayList<IDDCity>();
								for (XmlDom cityNode : cityNodes) {
									IDDCity cityObject = new IDDCity();
									cityObject.setEname(cityNode.attr("ename"));
									cityObject.setCname(cityNode.attr("cname"));
									cityObject.setVal(cityNode.attr("val"));

									cityList.add(cityObject);
									if (APIsManager.debug)
										Log.d(TAG, String.format("%s %s", "GETCOUNTRYLIST", "cityItem :" + cityObject.getEname()));
								}
								countryObject.setCity(cityList);
								countryList.add(countryObject);

							}
							// A country list that ends up empty takes the same error dialog path
							// as a missing list.
							if (countryList.isEmpty()) {
								iddCountryError(frag);
							} else {
								response.setReply(Reply.getSucc());
								response.setCra(countryList);
								apisListener.onSuccess(response);
							}

						} else {
							iddCountryError(frag);
						}

					}
					// When iddCountryError has run, errHndled is still false here, so the dialog
					// is dismissed a second time with false.
					progressManager.dismissProgressDialog(errHndled);
				}catch (Exception e){
					progressManager.dismissProgressDialog(true);
					if (debugCra) Log.d(TAG, e.toString());
				}
			}
		};
		// The WebView is never attached to a layout; it exists only to load the page and run
		// JavaScript on it.
		WebView myWebView = new WebView(frag.requireActivity());
		WebSettings websettings = myWebView.getSettings();
		websettings.setJavaScriptEnabled(true);
		// LOAD_NO_CACHE makes each call fetch the page fresh rather than reuse a cached copy.
		websettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		myWebView.setWebChromeClient(new WebChromeClient());
		// The anonymous client below decides when the XML request is sent and destroys the WebView
		// after sending it.
		myWebView.setWebViewClient(new WebViewClient() {



			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				Log.d(TAG, "onPageFinished with " + url);
				// The page's outerHTML comes back as a JSON-quoted string. Only its content is
				// checked, for the reload call.
				view.evaluateJavascript("(function() { return document.documentElement.outerHTML; })();", value -> {

					Log.d(TAG, value);
					String RELOAD_FLAG = "window.location.reload()";
					// the page reloads itself first; fetch the list only on the page without the reload
					if (!value.contains(RELOAD_FLAG)) {
						Log.d(TAG, "no reload, call ajax");
						// The WebView is destroyed only on this branch, so while the page keeps
						// reloading itself it stays alive and this callback runs again for each
						// load.
						aq.ajax(path, XmlDom.class, 1, cb);
						view.clearCache(true);
						view.clearHistory();
						view.destroy();
					}
				});
			}

			// On a load error the XML request is sent anyway and the WebView is torn down, so a
			// failing page still leads to a result or an error dialog.
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				Log.d("onReceivedError", String.format("errorCode:%d description:%s failingUrl:%s", errorCode, description, failingUrl));
				// Same request and callback as the success branch.
				aq.ajax(path, XmlDom.class, 1, cb);
				view.clearCache(true);
				view.clearHistory();
				view.destroy();
			}
		});

		// Loading starts here; nothing reaches the listener until one of the WebView callbacks
		// sends the AQuery request.
		myWebView.loadUrl(path);

	}
	
	/**
	 * Looks up IDD codes and time differences for a local and a destination city at a given time,
	 * and reports one IDDCodesNTimes object as IDDCODE. The domain preference is refreshed but not
	 * used, because the lookup goes to a fixed host.
	 */
	public static void doGetIDDCodeResult(Fragment frag, HashMap<String,String> hashMap){
		FragmentActivity activity = frag.getActivity();
		/*
		 * Get cached domain URL from shared preference
		 */
		domainURL = ClnEnv.getPref(activity,Objects.requireNonNull(activity).getString(R.string.CONST_PREF_DOMAIN),PRD_domain);
		/*
		 * The default domain URL is production server URL
		 */
		String CITY1_URLEncode  = Utils.iddCityName(Objects.requireNonNull(hashMap.get("local_v1")));
		// local_v1, local_v2, dest_v1 and dest_v2 must all be present, since requireNonNull throws
		// on a missing key. Each value is passed through Utils.iddCityName before encoding.
		String CITY2_URLEncode  = Utils.iddCityName(Objects.requireNonNull(hashMap.get("local_v2")));
		String CITY3_URLEncode  = Utils.iddCityName(Objects.requireNonNull(hashMap.get("dest_v1")));
		String CITY4_URLEncode  = Utils.iddCityName(Objects.requireNonNull(hashMap.get("dest_v2")));
		// hr and min are not checked here, but urlEncode throws on a null value when the query
		// string is built.
		String HOUR_URLEncode  = hashMap.get("hr");
		String MINUTE_URLEncode  = hashMap.get("min");
		
		// The map key "min" is sent as the query field "iddCodeDetail.minute", while every other
		// field keeps its key name. For example, hr "9" and min "30" give
		// "...&iddCodeDetail.hr=9&iddCodeDetail.minute=30".
		String parameter = 
				"iddCodeDetail.local_v1="+urlEncode(CITY1_URLEncode)+"&"+
				"iddCodeDetail.local_v2="+urlEncode(CITY2_URLEncode)+"&"+
				"iddCodeDetail.dest_v1="+urlEncode(CITY3_URLEncode)+"&"+
				"iddCodeDetail.dest_v2="+urlEncode(CITY4_URLEncode)+"&"+
				"iddCodeDetail.hr="+urlEncode(HOUR_URLEncode)+"&"+
				"iddCodeDetail.minute="+urlEncode(MINUTE_URLEncode);

		// The query string is appended directly after the "?" already in the template.
		String path = String.format("%s%s","http://www.corp.example/vgn-ext-templating/CorpSite2/Template/IDDCodeResult.jsp?",parameter);

		AQuery aq = new AQuery(frag.getActivity());
		if (debug) Log.d("doGetIDDCodeResult2", String.format("%s %s", "doGetIDDCodeResult2", "request sent:"
				) + path);
		progressManager = ProgressManager.getInstance(frag.getActivity());
		progressManager.showProgressDialog( frag.getActivity());
		// Unlike doGetIDRateResult, this ajax call is not wrapped in a try, so a failure while
		// starting it reaches the caller.
		aq.ajax(path, XmlDom.class, new AjaxCallback<XmlDom>(){

			@Override
			public void callback(String url, XmlDom xml, AjaxStatus status) {
				OnAPIsListener apisListener;
				APIsResponse response = new APIsResponse();
				response.setActionTy(APIsManager.IDDCODE);
				try {
					try {
						apisListener = (OnAPIsListener)frag;
					} catch (ClassCastException e) {
						throw new ClassCastException(frag + " must implement OnAPIsListener");
					}
					boolean errHndled = false;

					// The error paths match the other AQuery lookups: non-200 gives
					// HTTPSTATUS_NOT_200, and 200 without XML gives JSON_RETURN_NULL.
					if (status.getCode() != 200) {
						response.setReply(APIsManager.HTTPSTATUS_NOT_200);
						response.setMessage(ClnEnv.getRPCErrMsg(frag.getActivity(), status.getCode(), status.getMessage()));
						apisListener.onFail(response);
						errHndled = true;
					} else {
						// Each field is read with xml.text(tag), so a missing element leaves that
						// field without a value rather than failing the reply.
						if (xml != null) {
							IDDCodesNTimes codeNTimeObj = new IDDCodesNTimes();
							if(debug) Log.d("doGetIDDCodeResult2", String.format("%s %s",
									"doGetIDDCodeResult2", "response receive2:")+xml);
							
							codeNTimeObj.setCountryId(xml.text("countryId"));
							codeNTimeObj.setCountryName(xml.text("countryName"));
							codeNTimeObj.setCountryCode(xml.text("countryCode"));
							codeNTimeObj.setAreaCode(xml.text("areaCode"));
							codeNTimeObj.setTimeDiff(xml.text("timeDiff"));
							codeNTimeObj.setTime(xml.text("time"));

							codeNTimeObj.setCountryName2(xml.text("countryName2"));
							codeNTimeObj.setHr(xml.text("hr"));
							codeNTimeObj.setMin(xml.text("min"));
							codeNTimeObj.setTimeDiff_dest(xml.text("timeDiff_dest"));
							codeNTimeObj.setTimeDiff_local(xml.text("timeDiff_local"));
							codeNTimeObj.setOtherInfo(xml.text("otherInfo"));

							if (APIsManager.debug)
								Log.d("doGetIDDCodeResult2", String.format("%s %s", "doGetIDDCodeResult2", "codeNTime :" + codeNTimeObj.getAreaCode()));

							response.setReply(Reply.getSucc());
							response.setCra(codeNTimeObj);
							apisListener.onSuccess(response);
						} else {
							response.setReply(APIsManager.JSON_RETURN_NULL);
							response.setMessage(ClnEnv.getRPCErrMsg(frag.getActivity(), status.getCode(), status.getMessage()));
							apisListener.onFail(response);
							errHndled = true;
						}
					}
					// The fragment must implement OnAPIsListener, or the cast above throws and
					// this catch dismisses the dialog without telling anyone.
					progressManager.dismissProgressDialog(errHndled);
				}catch (Exception e){
					progressManager.dismissProgressDialog(true);
					if (debugCra) Log.d("", e.toString());
				}
			}
		});
	}
	
	/**
	 * Sets four Crashlytics custom keys, then records either the given exception or, when e is
	 * null, a new Exception built from the code and message. Example: 404 and "Not Found" give
	 * "error code: 404 \n error message: Not Found".
	 */
	private static void setFirebaseKeysValuesErrorLogs(FirebaseCrashlytics crashlytics, String url, int responseCode,String responseMessage, Exception e) {
		// The version key is always set to " (-1)"; it is not read from the package.
		String appVersion = " (-1)";
		crashlytics.setCustomKey("myhkt_app_version", appVersion);
		crashlytics.setCustomKey("service_api_url",url);
		// An empty message is replaced with "getMessageError NULL". A null message throws here,
		// which is why callers pass "" instead of null.
		crashlytics.setCustomKey("service_api_error_message", responseMessage.isEmpty() ? "getMessageError NULL" : responseMessage);
		crashlytics.setCustomKey("service_api_response_code", responseCode);
		// Objects.requireNonNullElseGet builds the fallback exception only when e is null.
		crashlytics.recordException(Objects.requireNonNullElseGet(e, () -> new Exception("error code: " + responseCode + " \n error message: " + responseMessage)));
	}

	//Plan
	public static void doGetPlanMob(Fragment fragment, PlanMobCra cra) {
		// Posts PLAN_MOB to "/ma/planMob" with the current token, directly through doAction, with
		// the fragment as listener. doGetPlanIMS and doGetPlanLts follow the same pattern for
		// their own paths and types.
		FragmentActivity activity = fragment.getActivity();
		/*
		 * Get cached domain URL from shared preference
		 */
		domainURL = ClnEnv.getPref(activity,Objects.requireNonNull(activity).getString(R.string.CONST_PREF_DOMAIN),PRD_domain);
		/*
		 * The default domain URL is production server URL
		 */
		String PM_URL = domainURL + "/ma/planMob";
		// The fragment must be attached, or the requireNonNull above has already thrown.
		cra = cra.copyMe();
		cra.setIApi(PLAN_MOB);
		cra.setIGwtGud(ClnEnv.getSessTok());
		APIsRequest<PlanMobCra> apisReq = new APIsRequest<PlanMobCra>(PM_URL, PLAN_MOB);
		apisReq.setiCra(cra);

		progressManager = ProgressManager.getInstance(fragment.getActivity());
		progressManager.showProgressDialog(fragment.getActivity());

		doAction(fragment.getActivity(), fragment, PlanMobCra.class, apisReq);
	}

	//AppointMent
	public static void doGetCAppt(IntentService service, CApptCra capptCra){
		/*
		 * Get cached domain URL from shared preference
		 */
		domainURL = ClnEnv.getPref(service,service.getString(R.string.CONST_PREF_DOMAIN),PRD_domain);
		/*
		 * The default domain URL is production server URL
		 */
		String CAPPT_URL = domainURL + "/ma/cappt";

		// Posts CAPPT to "/ma/cappt" for an IntentService. There is no dialog and no helo, and the
		// token is left for doAction to stamp.
		capptCra = capptCra.copyMe();
		capptCra.setIApi(CAPPT);
		// The service's callbacks receive this reply as CAPPT.
		APIsRequest<CApptCra> apisReq = new APIsRequest<CApptCra>(CAPPT_URL, CAPPT);
		apisReq.setiCra(capptCra);
		doAction(null, null, service, CApptCra.class, apisReq, true);
	}

	public static void doRegenActCode(FragmentActivity activity, LgiCra cra){
		/*
		 * Get cached domain URL from shared preference
		 */
		domainURL = ClnEnv.getPref(activity,activity.getString(R.string.CONST_PREF_DOMAIN),PRD_domain);
		/*
		 * The default domain URL is production server URL
		 */
		String LGO_URL = domainURL+"/ma/regenActCd";
		// The copy goes into a new local and is sent to "/ma/regenActCd". The local holding the
		// path keeps the name LGO_URL, but the logout path is not involved.
		LgiCra aCra = cra.copyMe();
		aCra.setIApi(RG_ACTCD);
		APIsRequest<LgiCra> apisReq = new APIsRequest<LgiCra>(LGO_URL, RG_ACTCD);
		apisReq.setiCra(aCra);


		progressManager = ProgressManager.getInstance(activity);
		progressManager.showProgressDialog(activity);

		doAction(activity, null, LgiCra.class, apisReq);

	}

	public static void doSMSActivation(FragmentActivity activity, AcMainCra cra){
		/*
		 * Get cached domain URL from shared preference
		 */
		domainURL = ClnEnv.getPref(activity,activity.getString(R.string.CONST_PREF_DOMAIN),PRD_domain);
		/*
		 * The default domain URL is production server URL
		 */
		String SMSACT_URL = domainURL+"/ma/smsAct";
		// Posts SMSACT to "/ma/smsAct" with the activity as listener. Like doResetPwd, the billing
		// record is cleared and then sent as an explicit null, because AcMainCra keeps nulls.
		cra = cra.copyMe();
		cra.setIApi(SMSACT);
		cra.setIBcifRec(null);
		APIsRequest<AcMainCra> apisReq = new APIsRequest<AcMainCra>(SMSACT_URL, SMSACT);
		apisReq.setiCra(cra);

		progressManager = ProgressManager.getInstance(activity);
		progressManager.showProgressDialog(activity);

		doAction(activity, null, AcMainCra.class, apisReq);

	}

	//Top Up
	public static void doTopUpHist(Fragment fragment, PlanMobCra pmCra){
		// Posts TPUP_HIST to "/ma/tpupHist" with the TP_ACTN_I action flag. doTopUpItem and
		// doTopUp below share the "/ma/tpup" path and the TPUP type and differ only in that flag.
		FragmentActivity activity = fragment.getActivity();
        /*
		 * Get cached domain URL from shared preference
		 */
		domainURL = ClnEnv.getPref(activity,Objects.requireNonNull(activity).getString(R.string.CONST_PREF_DOMAIN),PRD_domain);
		/*
		 * The default domain URL is production server URL
		 */
		String TPUP_URL = domainURL + "/ma/tpupHist";

		pmCra = pmCra.copyMe();
		pmCra.setIApi(TPUP_HIST);
		pmCra.setIGwtGud(ClnEnv.getSessTok());
		// The action flag is set on the copy, so it overrides whatever the caller's object held.
		pmCra.setITopupActn(PlanMobCra.TP_ACTN_I);
		APIsRequest<PlanMobCra> apisReq = new APIsRequest<PlanMobCra>(TPUP_URL, TPUP_HIST);
		apisReq.setiCra(pmCra);

		progressManager = ProgressManager.getInstance(fragment.getActivity());
		progressManager.showProgressDialog(fragment.getActivity());

		doAction(fragment.getActivity(), fragment, PlanMobCra.class, apisReq);
	}

	//Top Up Transaction List
	public static void doTopUpItem(Fragment fragment, PlanMobCra pmCra){
		FragmentActivity activity = fragment.getActivity();
        /*
		 * Get cached domain URL from shared preference
		 */
		domainURL = ClnEnv.getPref(activity,Objects.requireNonNull(activity).getString(R.string.CONST_PREF_DOMAIN),PRD_domain);
		/*
		 * The default domain URL is production server URL
		 */
		String TPUP_URL = domainURL + "/ma/tpup";

		// Same request as doTopUp except for the action flag TP_ACTN_I, so the listener sees both
		// replies as TPUP and has to tell them apart by its own state.
		pmCra = pmCra.copyMe();
		pmCra.setIApi(TPUP);
		pmCra.setIGwtGud(ClnEnv.getSessTok());
		pmCra.setITopupActn(PlanMobCra.TP_ACTN_I);
		APIsRequest<PlanMobCra> apisReq = new APIsRequest<PlanMobCra>(TPUP_URL, TPUP);
		apisReq.setiCra(pmCra);

		progressManager = ProgressManager.getInstance(fragment.getActivity());
		progressManager.showProgressDialog(fragment.getActivity());

		doAction(fragment.getActivity(), fragment, PlanMobCra.class, apisReq);
	}

	//Top Up
	public static void doTopUp(Fragment fragment, PlanMobCra pmCra){
		FragmentActivity activity = fragment.getActivity();
        /*
		 * Get cached domain URL from shared preference
		 */
		domainURL = ClnEnv.getPref(activity,Objects.requireNonNull(activity).getString(R.string.CONST_PREF_DOMAIN),PRD_domain);
		/*
		 * The default domain URL is production server URL
		 */
		String TPUP_URL = domainURL + "/ma/tpup";

		pmCra = pmCra.copyMe();
		pmCra.setIApi(TPUP);
		pmCra.setIGwtGud(ClnEnv.getSessTok());
		// TP_ACTN_C is the only value that separates this call from doTopUpItem.
		pmCra.setITopupActn(PlanMobCra.TP_ACTN_C);
		APIsRequest<PlanMobCra> apisReq = new APIsRequest<PlanMobCra>(TPUP_URL, TPUP);
		apisReq.setiCra(pmCra);

		progressManager = ProgressManager.getInstance(fragment.getActivity());
		progressManager.showProgressDialog(fragment.getActivity());

		doAction(fragment.getActivity(), fragment, PlanMobCra.class, apisReq);
	}

	//Plan
	public static void doGetPlanIMS(Fragment fragment, PlanImsCra cra) {
		// Posts PLAN_IMS to "/ma/planIms", built the same way as doGetPlanMob.
		FragmentActivity activity = fragment.getActivity();
		/*
		 * Get cached domain URL from shared preference
		 */
		domainURL = ClnEnv.getPref(activity,Objects.requireNonNull(activity).getString(R.string.CONST_PREF_DOMAIN),PRD_domain);
		/*
		 * The default domain URL is production server URL
		 */
		String PI_URL = domainURL + "/ma/planIms";
		cra = cra.copyMe();
		cra.setIApi(PLAN_IMS);
		cra.setIGwtGud(ClnEnv.getSessTok());
		APIsRequest<PlanImsCra> apisReq = new APIsRequest<PlanImsCra>(PI_URL, PLAN_IMS);
		apisReq.setiCra(cra);

		progressManager = ProgressManager.getInstance(fragment.getActivity());
		progressManager.showProgressDialog(fragment.getActivity());

		doAction(fragment.getActivity(), fragment, PlanImsCra.class, apisReq);
	}

	//Plan
	public static void doGetPlanLts(Fragment fragment, PlanLtsCra cra) {
		// Posts PLAN_LTS to "/ma/planLts", built the same way as doGetPlanMob.
		FragmentActivity activity = fragment.getActivity();
		/*
		 * Get cached domain URL from shared preference
		 */
		domainURL = ClnEnv.getPref(activity,Objects.requireNonNull(activity).getString(R.string.CONST_PREF_DOMAIN),PRD_domain);
		/*
		 * The default domain URL is production server URL
		 */
		String PL_URL = domainURL + "/ma/planLts";
		cra = cra.copyMe();
		cra.setIApi(PLAN_LTS);
		cra.setIGwtGud(ClnEnv.getSessTok());
		APIsRequest<PlanLtsCra> apisReq = new APIsRequest<PlanLtsCra>(PL_URL, PLAN_LTS);
		apisReq.setiCra(cra);

		progressManager = ProgressManager.getInstance(fragment.getActivity());
		progressManager.showProgressDialog(fragment.getActivity());

		doAction(fragment.getActivity(), fragment, PlanLtsCra.class, apisReq);
	}

	//PlanTV
	public static void doGetPlanTv(Fragment fragment, PlanTvCra cra) {
		// Posts PLAN_TV to "/ma/planTv". It is the only plan request that goes through
		// doHeloOptional, so it can start without a session.
		FragmentActivity activity = fragment.getActivity();
		/*
		 * Get cached domain URL from shared preference
		 */
		domainURL = ClnEnv.getPref(activity,Objects.requireNonNull(activity).getString(R.string.CONST_PREF_DOMAIN),PRD_domain);
		/*
		 * The default domain URL is production server URL
		 */
		String PTV_URL = domainURL + "/ma/planTv";
		cra = cra.copyMe();
		cra.setIApi(PLAN_TV);
		// No token is stamped here; doAction stamps the one current at send time, which may come
		// from the helo.
		APIsRequest<PlanTvCra> apisReq = new APIsRequest<PlanTvCra>(PTV_URL, PLAN_TV);
		apisReq.setiCra(cra);

		progressManager = ProgressManager.getInstance(fragment.getActivity());
		progressManager.showProgressDialog(fragment.getActivity());

		// With no session token, doHelo sends its handshake first and then chains this request to
		// the same fragment.
		doHeloOptional(fragment.getActivity(), fragment, PlanTvCra.class, apisReq);
	}

	//SERVICE REQ

	/**
	 * Enquire ServiceRequest No Pend Request
	 * @param frag
	 * @param appt
	 */
	public static void doEnquireSR4NoPend(final Fragment frag ,ApptCra appt) {

		// Posts SR_ENQ_NP to "/ma/srEnqNP" directly through doAction, with the fragment as
		// listener and the dialog shown.
		FragmentActivity activity = frag.getActivity();
        /*
		 * Get cached domain URL from shared preference
		 */
		domainURL = ClnEnv.getPref(activity,Objects.requireNonNull(activity).getString(R.string.CONST_PREF_DOMAIN),PRD_domain);
		/*
		 * The default domain URL is production server URL
		 */
		String EnqSRNoPend_URL = domainURL+"/ma/srEnqNP";
		appt = appt.copyMe();
		appt.setIApi(SR_ENQ_NP);
		appt.setIGwtGud(ClnEnv.getSessTok());						
		APIsRequest<ApptCra> apisReq = new APIsRequest<ApptCra>(EnqSRNoPend_URL, SR_ENQ_NP);
		apisReq.setiCra(appt);
		
		progressManager = ProgressManager.getInstance(frag.getActivity());
		progressManager.showProgressDialog(frag.getActivity());
		doAction(frag.getActivity(), frag, ApptCra.class, apisReq);
	}


	public static void  doSubmitLntt(IntentService service, LnttCra lntt) {
		/*
		 * Get cached domain URL from shared preference
		 */
		domainURL = ClnEnv.getPref(service,service.getString(R.string.CONST_PREF_DOMAIN),PRD_domain);
		/*
		 * The default domain URL is production server URL
		 */
		
		String LNTT_URL = domainURL+"/ma/lntt";
		// Posts LNTT to "/ma/lntt" for an IntentService, with no dialog and no helo.
		lntt = lntt.copyMe();
		lntt.setIApi(LNTT);
		lntt.setIGwtGud(ClnEnv.getSessTok());
		APIsRequest<LnttCra> apisReq = new APIsRequest<LnttCra>(LNTT_URL, LNTT);
		apisReq.setiCra(lntt);
        doAction(null, null, service, LnttCra.class, apisReq, true);
	}

	public static void  doResetModem(IntentService service, LnttCra lntt) {
		/*
		 * Get cached domain URL from shared preference
		 */
		domainURL = ClnEnv.getPref(service,service.getString(R.string.CONST_PREF_DOMAIN),PRD_domain);
		/*
		 * The default domain URL is production server URL
		 */

		String LNTT_URL = domainURL+"/ma/rtrt";
		// Posts RTRT to "/ma/rtrt". The local keeps the name LNTT_URL, but it holds the rtrt path.
		lntt = lntt.copyMe();
		lntt.setIApi(RTRT);
		lntt.setIGwtGud(ClnEnv.getSessTok());
		APIsRequest<LnttCra> apisReq = new APIsRequest<LnttCra>(LNTT_URL, RTRT);
		apisReq.setiCra(lntt);
		doAction(null, null, service, LnttCra.class, apisReq, true);
	}

	public static void doRebootModem(Fragment frag ,LnttCra appt) {

		// Posts RBMD to "/ma/rbmd" and also sends the stored login id. The local holding the path
		// keeps the name used in the service-request methods.
		FragmentActivity activity = frag.getActivity();
        /*
		 * Get cached domain URL from shared preference
		 */
		domainURL = ClnEnv.getPref(activity,Objects.requireNonNull(activity).getString(R.string.CONST_PREF_DOMAIN),PRD_domain);
		/*
		 * The default domain URL is production server URL
		 */
		String EnqSRNoPend_URL = domainURL+"/ma/rbmd";
		appt = appt.copyMe();
		appt.setIApi(RBMD);
		appt.setIGwtGud(ClnEnv.getSessTok());
		// The login id comes from ClnEnv, not from the caller's object.
		appt.setILoginId(ClnEnv.getLoginId());
		APIsRequest<LnttCra> apisReq = new APIsRequest<LnttCra>(EnqSRNoPend_URL, RBMD);
		apisReq.setiCra(appt);

		progressManager = ProgressManager.getInstance(frag.getActivity());
		progressManager.showProgressDialog(frag.getActivity());
		// With activity null and the fragment given, doAction builds its AQuery from the
		// fragment's activity and uses the fragment as listener.
		doAction(null, frag, null, LnttCra.class, apisReq, true);
	}


	/**
	 * Return the list of available time slot that user can create service request
	 * @param frag
	 * @param appt
	 */
	public static void doGetAvailableTimeSlot(final Fragment frag ,ApptCra appt) {

		// Posts SR_AVA_TS to "/ma/srAvaTs" and reports to the fragment, built like
		// doEnquireSR4NoPend.
		FragmentActivity activity = frag.getActivity();
        /*
		 * Get cached domain URL from shared preference
		 */
		domainURL = ClnEnv.getPref(activity,Objects.requireNonNull(activity).getString(R.string.CONST_PREF_DOMAIN),PRD_domain);
		/*
		 * The default domain URL is production server URL
		 */
		String EnqSRNoPend_URL = domainURL+"/ma/srAvaTs";
		appt = appt.copyMe();
		appt.setIApi(SR_AVA_TS);
		appt.setIGwtGud(ClnEnv.getSessTok());						
		APIsRequest<ApptCra> apisReq = new APIsRequest<ApptCra>(EnqSRNoPend_URL, SR_AVA_TS);
		apisReq.setiCra(appt);
		
		progressManager = ProgressManager.getInstance(frag.getActivity());
		progressManager.showProgressDialog(frag.getActivity());
		doAction(frag.getActivity(), frag, ApptCra.class, apisReq);
	}


	public static void doCheckUpdate(IntentService service){
		// Reads "<ftp>/mba/data/app_version_android.txt" as JSON and parses it into VersionCheck
		// for the service's listener. The response has no action type set, so the service must not
		// depend on one.
		String checkUpdate = String.format("%s%s",
		        ClnEnv.getPref(service,service.getString(R.string.CONST_PREF_FTP),PRD_FTP),
				"/mba/data/app_version_android.txt");
		AQuery aq = new AQuery(service.getApplicationContext());
		try {
			// The params argument is null, so unlike the backend calls no JSON body is attached.
			aq.ajax(checkUpdate, null, JSONObject.class, new AjaxCallback<JSONObject>(){
				OnAPIsListener callback;
				APIsResponse response;
				VersionCheck cra;

				@Override
				public void callback(String url, JSONObject json, AjaxStatus status) {
					try{
						try {
							callback = (OnAPIsListener)service;
						} catch (ClassCastException e) {
							throw new ClassCastException(service + " must implement OnAPIsListener");
						}
						// A new response is created for each callback and stored in the callback's
						// field.
						response = new APIsResponse();
						if (status.getCode() != 200 ) {
							response.setReply(APIsManager.HTTPSTATUS_NOT_200);
							response.setMessage(ClnEnv.getRPCErrMsg(service.getBaseContext(),status.getCode(),status.getMessage()));
							callback.onFail(response);
						} else {
							// When AQuery yields no JSON object for a 200 reply, the result is
							// JSON_RETURN_NULL.
							if (json != null ) {
								String str = json.toString();
								if (debugCra) ClnEnv.toLogFile(String.format("%s %s", VersionCheck.class.getSimpleName(), "response received"), str);
								if (debugCra) Log.d(VersionCheck.class.getSimpleName(), String.format("%s %s", VersionCheck.class.getSimpleName(), "response received:") + str);
								try{
									// Success depends only on Gson parsing the text. Nothing here
									// checks a reply code, so any well-formed JSON reaches
									// onSuccess.
									cra = gson.fromJson(str, VersionCheck.class);
									response.setCra(cra);
									callback.onSuccess(response);
								}catch(Exception e){
									if (debug) Log.e(VersionCheck.class.getSimpleName(), "/gson.fromJson error: " + e.getMessage());
									response.setReply("Unexpected Error");
									response.setMessage(ClnEnv.getRPCErrMsg(service.getBaseContext(),"Unexpected Error"));
									callback.onFail(response);
									Log.e("lwg","doCheckUpdateCallback: ",e);
								}
							}
							else {
								response.setReply(APIsManager.JSON_RETURN_NULL);
								response.setMessage(ClnEnv.getRPCErrMsg(service.getBaseContext(),status.getCode(),status.getMessage()));
								callback.onFail(response);
							}
						}
					} catch (Exception e) {
						progressManager.dismissProgressDialog(true);
						if (debugCra) Log.d("", e.toString());
					}
				}
			});
		}
		catch (Exception e){
			// When starting the request throws, the service still gets onFail with "Unexpected
			// Error". A service that does not implement the listener gets a ClassCastException
			// naming it.
			OnAPIsListener callback;
			try {
				callback = (OnAPIsListener)service;

				APIsResponse response = new APIsResponse();

				response.setReply("Unexpected Error");
				response.setMessage(ClnEnv.getRPCErrMsg(service.getBaseContext(),"Unexpected Error"));
				callback.onFail(response);
			} catch (ClassCastException ce) {
				throw new ClassCastException(service + " must implement OnAPIsListener");
			}catch (Exception ex){
				Log.e("lwg","doCheckUpdate: ",ex);
			}

		}

	}

	public static void doAppendUserInfo(FragmentActivity  activity, AcMainCra acMainCra){

		/*
		 * Get cached domain URL from shared preference
		 */
		domainURL = ClnEnv.getPref(activity,activity.getString(R.string.CONST_PREF_DOMAIN),PRD_domain);
		/*
		 * The default domain URL is production server URL
		 */
		String ECLOSION_URL = domainURL+"/ma/eclosion";

		// Posts ECLOSION to "/ma/eclosion" through doAction, with the activity as listener and no
		// dialog shown here.
		acMainCra = acMainCra.copyMe();
		acMainCra.setIApi(ECLOSION);
		acMainCra.setIGwtGud(ClnEnv.getSessTok());
		acMainCra.setIBcifRec(null);
		APIsRequest<AcMainCra> apisReq = new APIsRequest<AcMainCra>(ECLOSION_URL, ECLOSION);
		apisReq.setiCra(acMainCra);
		doAction(activity, null, AcMainCra.class, apisReq);
	}

	// WALLET

	public static void walletRequest(FragmentActivity  activity, WalletCra cra) {
		/*
		 * Get cached domain URL from shared preference
		 */
		domainURL = ClnEnv.getPref(activity,activity.getString(R.string.CONST_PREF_DOMAIN),PRD_domain);
		/*
		 * The default domain URL is production server URL
		 */
		String URL = domainURL+"/ma/eWalletJWT";
		// The caller's WalletCra is sent as given: it is not copied, and neither its iApi nor its
		// token is set here.
		APIsRequest<WalletCra> apisReq = new APIsRequest<WalletCra>(URL, WALLET_EW_JWT);
		apisReq.setiCra(cra);
		doWallet(activity, null, apisReq);
	}

	/**
	 * Posts a WalletCra as JSON to the wallet endpoint and reports EW_JWT to the fragment or, when
	 * frag is null, to the activity. It does not reload the debug flags and does not create
	 * progressManager.
	 */
	private static void doWallet(FragmentActivity activity, Fragment frag, APIsRequest<WalletCra> apisRequest) {
		Context context;

		// The context is only used to look up the EW_JWT_ERR message shown on failure.
		if (activity != null)
			context = activity;
		else
			context = frag.getActivity();

		AQuery aq = new AQuery(activity);

		try {
			// Requires progressManager to be set already; if it is null, this throws into the
			// outer catch and nothing is sent.
			progressManager.showProgressDialog(activity);
			WalletCra cra = apisRequest.getiCra();
			String gsonStr = gson.toJson(cra);
			if (debugGrq)
				ClnEnv.toLogFile(String.format("%s %s", "wallet", "request sent"), gsonStr);
			if (debugCra)
				Log.d("wallet", String.format("%s %s", "wallet", "request sent:") + gsonStr);
			// The JSON goes into a UTF-8 StringEntity under AQuery's "%entity" key, which posts it
			// as the raw request body instead of form fields.
			StringEntity entity = new StringEntity(gsonStr, "UTF-8");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("%entity", entity);

			AjaxCallback<JSONObject> jsonCallback = new AjaxCallback<JSONObject>() {

				OnAPIsListener callback;
				APIsResponse response;
				WalletCra cra;
				boolean errHndled = false;

				@Override
				public void callback(String url, JSONObject json, AjaxStatus status) {
					try {
						try {
							if (frag != null)
								callback = (OnAPIsListener) frag;
							else
								callback = (OnAPIsListener) activity;
						} catch (ClassCastException e) {
							throw new ClassCastException(activity.toString() + " must implement OnAPIsListener");
						}
						response = new APIsResponse();
						response.setActionTy(WALLET_EW_JWT);
						cra = new WalletCra();
						// Any non-200 status or missing JSON gives the fixed EW_JWT_ERR message
						// instead of a code-based one.
						if (status.getCode() != 200 || json == null) {
							response.setReply(APIsManager.HTTPSTATUS_NOT_200);
							response.setMessage(Objects.requireNonNull(context).getString(R.string.EW_JWT_ERR));
							callback.onFail(response);
							errHndled = true;
						} else {

							String str = json.toString();

							if (debugCra)
								ClnEnv.toLogFile(String.format("%s %s %s", "wallet", cra.getClass().getSimpleName(),
										"response received"), str);
							if (debugCra)
								Log.d("wallet", String.format("%s %s %s", "wallet", cra.getClass().getSimpleName(),
										"response received:") + str);
							// Unlike doAction, success does not check the reply code: any parsed
							// WalletCra is handed to onSuccess with its reply copied onto the
							// response.
							try {
								Type EwalletJWTType = new TypeToken<WalletCra>() {
								}.getType();
								cra = gson.fromJson(json.toString(), EwalletJWTType);
								response.setActionTy(WALLET_EW_JWT);
								response.setReply(cra.getReply());
								response.setCra(cra);
								callback.onSuccess(response);
							} catch (Exception e) {
								if (debug) Log.e("wallet", "/gson.fromJson error: " + e.getMessage());
								Log.e("lwg","doWallet: ",e);
							}
							// A parsed object whose reply is missing leads to onFail, with cra as
							// the payload, after the success call above has already run.
							if (cra == null || cra.getReply() == null) {
								if (cra == null) {
									cra = new WalletCra();
									cra.setReply(APIsManager.NULL_OBJECT_CRA);
								}
								response.setReply(cra.getReply());
								response.setCra(cra);
								callback.onFail(response);
								errHndled = true;
							}
						}

						// errHndled is a field of the callback, so it keeps its last value if
						// AQuery reused the same callback object.
						progressManager.dismissProgressDialog(errHndled);
					} catch (Exception e) {

						if (progressManager != null)
							progressManager.dismissProgressDialog(true);
					}
				}
			};

			// The helo cookies are attached only when a list exists and is non-empty.
			if (mCookies != null && !mCookies.isEmpty()) {
				for (Cookie c : mCookies) {
					jsonCallback.cookie(c.getName(), c.getValue());
				}
			}
			// 60000 ms gives the server up to 60 seconds to reply.
			jsonCallback.timeout(60000);
			aq.ajax(apisRequest.getPath(), params, JSONObject.class, jsonCallback);
		} catch (Exception e) {
			Log.e("lwg","doWalletCallback: ",e);
			progressManager.dismissProgressDialog(true);
		}
	}
    
    
	/**
	 * Runs a helo before the request only when the session token is null or "". For example, after
	 * a logout that cleared the token the next call performs a helo, while a call during a live
	 * session posts straight away.
	 */
	public static <T extends BaseCraEx> void doHeloOptional(FragmentActivity activity , Fragment fragment, Class<T> craEx, APIsRequest<T> apisReq) {
		if (ClnEnv.getSessTok() == null || "".equals(ClnEnv.getSessTok())){
			doHelo(activity, fragment, craEx, apisReq);
		}
		else
			doAction(activity, fragment, craEx, apisReq);
	}

	/**
	 * Same decision as the overload above, but passes isLastRequest through to whichever path
	 * runs; doCheckBillSts relies on this.
	 */
	public static <T extends BaseCraEx> void doHeloOptional(FragmentActivity activity , Fragment fragment, Class<T> craEx, APIsRequest<T> apisReq,Boolean isLastRequest) {
		if (ClnEnv.getSessTok() == null || "".equals(ClnEnv.getSessTok())){
			doHelo(activity, fragment, craEx, apisReq,isLastRequest);
		}
		else
			doAction(activity, fragment, craEx, apisReq,isLastRequest);
	}
	/**
	 * Treats the request as the last of its group, which matters only for the CHK_BILL progress
	 * handling in the private doAction.
	 */
	public static <T extends BaseCraEx> void doAction(FragmentActivity activity, Fragment fragment, Class<T> craEx, APIsRequest<T> apisReq){
		doAction(activity, fragment, craEx, apisReq,true);
	}

	/**
	 * Public entry for activities and fragments; the service slot is always null here.
	 */
	public static <T extends BaseCraEx> void doAction(FragmentActivity activity, Fragment fragment, Class<T> craEx, APIsRequest<T> apisReq,Boolean isLastRequest){
		doAction(activity, fragment, null, craEx, apisReq,isLastRequest);
	}

	/**
	 * Posts apisReq's object as JSON to its path and reports the parsed reply through
	 * OnAPIsListener. The listener is resolved as service first, then fragment, then activity.
	 * Replies are sorted into HTTP failure, empty body, failed or unsuccessful reply, and success,
	 * and the progress dialog is then closed or counted down depending on the action type.
	 */
	private static <T extends BaseCraEx> void doAction(FragmentActivity activity, Fragment frag, IntentService service,
													   Class<T> craEx, APIsRequest<T> apisReq, Boolean isLastRequest) {

		// The debug flags are reread from resources on every call, using the same priority order
		// as the listener lookup.
		if (service != null) {
			initDebugMode(service.getApplicationContext());
		} else if (frag != null) {
			initDebugMode(frag.requireActivity());
		} else {
			initDebugMode(activity);
		}

		// A service is bound through its application context; otherwise the activity, or failing
		// that the fragment's activity, is used.
		AQuery aq;
		if (service != null) {
			 aq = new AQuery(service.getApplicationContext());
		} else
			aq = new AQuery(activity != null ? activity : frag.getActivity());
		String URL = apisReq.getPath();
		T cra = apisReq.getiCra();
		// The token is stamped at send time, so it overrides whatever the caller set. After a
		// chained helo the newly issued token is the one sent.
		cra.setIGwtGud(ClnEnv.getSessTok());
		// CtacCra and AcMainCra are serialized with null fields kept
		String gsonStr = cra instanceof CtacCra || cra instanceof AcMainCra
				? gsonSerializeNulls.toJson(cra)
				: gson.toJson(cra);
		// The pretty printer is only used to build debug log text.
		Gson gsonPrettyPrint = new GsonBuilder().setPrettyPrinting().create();
		if(progressManager != null) progressManager.checkNull();
		if (debugCra) Utils.showLog((service != null ? service.getClass() : frag != null ? frag.getClass() : activity.getClass())
						.toString()+">>"+apisReq.getActionTy(), URL+"/"+String.format("%s %s", apisReq.getActionTy(), "request sent:")
				+gsonPrettyPrint.toJson(cra));
		try {



			// As in doWallet, the "%entity" entry makes AQuery post the JSON as the raw body.
			StringEntity entity = new StringEntity(gsonStr, "UTF-8");


			Map<String, Object> params = new HashMap<String, Object>();
			params.put("%entity", entity);
			if (progressManager != null) progressManager.checkNull();
			// The callback keeps the listener, response and parsed object in fields. Each call
			// overwrites them, so values are not carried between replies.
			AjaxCallback<JSONObject> jsonCallback = new AjaxCallback<JSONObject>(){

				OnAPIsListener callback;
				APIsResponse response;
				T cra;

				@Override
				public void callback(String url, JSONObject json,
									 AjaxStatus status) {
					if (progressManager != null) progressManager.checkNull();
					try {
						Context context;
						// The same priority as above decides both the listener and the context
						// used for error messages. A host that does not implement OnAPIsListener
						// raises a ClassCastException that the outer catch turns into a dismissed
						// dialog.
						try {
							if (service != null) {
								callback = (OnAPIsListener) service;
								context = service.getBaseContext();
							} else if (frag != null) {
								callback = (OnAPIsListener) frag;
								context = frag.getActivity();
							} else {
								context = activity;
								callback = (OnAPIsListener) context;
							}
						} catch (ClassCastException e) {
							throw new ClassCastException((service != null ? service.toString() : e.toString()) + " must implement OnAPIsListener");
						}
						progressManager.checkNull();
						response = new APIsResponse();
						response.setActionTy(apisReq.getActionTy());
						boolean errHndled = false;

						try {
							// A blank instance from the no-argument constructor, so that cra names
							// the class in debug logs even when the body never parses.
							cra = craEx.newInstance();
						} catch (Exception e) {
							Log.e("lwg","doActionCallback: ",e);
						}

						// A 500 status is treated as a lost session: the reply code is set to
						// RC_TCSESS_MM when logged in and RC_TCSESS_EXP otherwise, the stored helo
						// reply is cleared, and the dialog is closed before onFail.
						if (status.getCode() != 200) {
							response.setReply(APIsManager.HTTPSTATUS_NOT_200);
							// Other non-200 codes keep HTTPSTATUS_NOT_200 with a code-based
							// message.
							if (status.getCode() == 500){
								if (ClnEnv.isLoggedIn()){
									if (debug) Log.i("APIManager","Login 500");
									response.getReply().setCode("RC_TCSESS_MM");
								} else {
									if (debug)Log.i("APIManager", "No Login 500");
									response.getReply().setCode("RC_TCSESS_EXP");
								}
								// Clearing the stored HeloCra means later code that checks ClnEnv
								// for a helo reply finds none.
								ClnEnv.setHeloCra(null);
								if (progressManager != null) progressManager.dismissProgressDialog(true);
								callback.onFail(response);
							} else {
								response.setMessage(ClnEnv.getRPCErrMsg(context, status.getCode(), status.getMessage()));
								callback.onFail(response);
							}
							errHndled = true;
						} else if (json == null) {
							response.setReply(APIsManager.JSON_RETURN_NULL);
							response.setMessage(ClnEnv.getRPCErrMsg(context, status.getCode(), status.getMessage()));
							callback.onFail(response);
							errHndled = true;
						} else {
							if (progressManager != null)  progressManager.checkNull();
							String str = json.toString();
							// sampleData returns the text unchanged; in debug builds it also logs
							// it.
							str = sampleData(context,apisReq,str);
							// replace some variant characters in the directory query reply
							if ("DQRY".equalsIgnoreCase(apisReq.getActionTy())) {
								str = str.replaceAll("\u7c15", "\u6ed9")
										.replaceAll("\ud855\udf72", "\u9c02")
										.replaceAll("\ud846\udddb", "\u90a8")
										.replaceAll("\ud85b\udc81", "\u52b5");
							}
							// The debug log uses cra's class, which is still the blank instance at
							// this point.
							if (debugCra) Utils.showLog(apisReq.getActionTy(),String.format("%s %s %s", apisReq.getActionTy(),cra.getClass().getSimpleName(), "response received:") + str);
							try {
								// If parsing throws, cra keeps the blank instance created above
								// rather than becoming null.
								cra = gson.fromJson(str, craEx);
								if (debugCra) Utils.showLog(apisReq.getActionTy(),String.format("%s %s %s", apisReq.getActionTy(),cra.getClass().getSimpleName(), "response received:") + gsonPrettyPrint.toJson(cra));
							} catch (Exception e) {
								if (debug) Log.e(apisReq.getActionTy() + "/gson.fromJson error:", e.toString());
								Log.e("lwg", "doActionCallback: ", e);
							}

							// Success needs both a parsed object and a reply whose isSucc is true.
							// Any other reply from the server reaches onFail with the parsed
							// object attached.
							if(cra != null && cra.getReply().isSucc()){
								if (progressManager != null) progressManager.checkNull();
								response.setReply(cra.getReply());
								response.setCra(cra);
								callback.onSuccess(response);
							}
							else{
								// A null result is replaced with a blank instance whose reply is
								// NULL_OBJECT_CRA, so the listener always receives a reply code.
								if(cra == null){
									try {
										cra = craEx.newInstance();
										cra.setReply(APIsManager.NULL_OBJECT_CRA);
									} catch (Exception e) {
										Log.e("lwg", "doActionCallback: ", e);
									}
								}
								response.setReply(cra.getReply());
								response.setCra(cra);
								callback.onFail(response);
								errHndled = true;
							}

						}
						if (progressManager != null) progressManager.checkNull();
						// Dialog rules: a successful AO_ADDON only pops the async count. A failed
						// CHK_BILL dismisses when isLastRequest is true and otherwise only pops.
						// Every other case, including a successful CHK_BILL, dismisses with
						// errHndled.
						if (AO_ADDON.equals(response.getActionTy()) && !errHndled) {
							if (progressManager != null) progressManager.popAsyncCount();
						} else if (CHK_BILL.equals(response.getActionTy()) && errHndled) {
							// Example: three bill checks sent with isLastRequest false, false,
							// true. The first two failures only pop the count, and the last one
							// dismisses the dialog.
							if (isLastRequest) {
								if (progressManager != null) progressManager.dismissProgressDialog(errHndled);
							} else {
								if (progressManager != null) progressManager.popAsyncCount();
							}
						} else {
							if (progressManager != null) progressManager.dismissProgressDialog(errHndled);
						}
					} catch (Exception e) {
						if (progressManager != null) progressManager.dismissProgressDialog(true);
						if (debugCra) Log.d("", e.toString());
					}
				}
			};
			// Cookies from the last helo go with every request, so the server can match it to that
			// session.
			if (mCookies != null && !mCookies.isEmpty()) {
				for(Cookie c: mCookies)jsonCallback.cookie(c.getName(), c.getValue());
			}

			// Each request waits up to 60 seconds for a reply.
			jsonCallback.timeout(60000);
			aq.ajax(URL, params, JSONObject.class, jsonCallback);
		} catch (Exception e) {
			// Handles failures while building or starting the request. The dialog is closed and
			// the listener gets the exception text as its reply code.
			if (progressManager != null) progressManager.dismissProgressDialog(true);
			OnAPIsListener callback;
			try {
				if (service != null) {
					callback = (OnAPIsListener) service;
				} else if (frag != null) {
					callback = (OnAPIsListener) frag;
				} else {
					callback = (OnAPIsListener) activity;
				}
				APIsResponse response = new APIsResponse();
				response.setActionTy(apisReq.getActionTy());
				response.setReply(e.toString());
				response.setMessage(ClnEnv.getRPCErrMsg(activity, e.toString()));
				callback.onFail(response);
			} catch (ClassCastException ce) {
				throw new ClassCastException((service != null ? service.toString() : activity.toString()) + " must implement OnAPIsListener");
			} catch (Exception e1) {
				if (debugCra) Log.d("", e1.toString());
			}
		}

	}
	
	/**
	 * Runs a helo and then the request, treating it as the last of its group.
	 */
	public static <T extends BaseCraEx> void doHelo(final FragmentActivity activity, Fragment frag , Class<T> craEx, APIsRequest<T> apisReq) {
		doHelo(activity, frag , craEx, apisReq,true);

	}

	// Delete Account Request
	public static void onDeleteAccountRequest(Fragment fragment, String iLoginId, int iSveeRid, String iGwtGud,
			OnAPIsListener apisListener) {
		// Builds the account-deletion request from values the caller supplies, including the
		// token, and sends it through deleteAccount to the listener it is given rather than to a
		// cast host.
		Context context = fragment.getContext();
		domainURL = ClnEnv.getPref(context, Objects.requireNonNull(context).getString(R.string.CONST_PREF_DOMAIN),
				APIsManager.PRD_domain);
		String url = domainURL + "/ma/delLoginId";

		// The request object is built from scratch, so only these four fields are set.
		DeleteRequest deleteRequest = new DeleteRequest();
		deleteRequest.setIApi(DEL_ACCOUNT);
		deleteRequest.setiLoginId(iLoginId);
		deleteRequest.setiSveeRid(iSveeRid);
		deleteRequest.setIGwtGud(iGwtGud);

		APIsRequest<DeleteRequest> apisRequest = new APIsRequest<DeleteRequest>(url, DEL_ACCOUNT);
		apisRequest.setiCra(deleteRequest);

		// Passing the listener explicitly lets callers receive the result without the fragment
		// implementing OnAPIsListener.
		deleteAccount(fragment, DeleteRequest.class, apisRequest, apisListener);
	}

	// Delete Account
	public static <T extends BaseCraEx> void deleteAccount(Fragment fragment, Class<T> craEx,
														   APIsRequest<T> apisRequest, OnAPIsListener apisListener) {

		// Posts the request as JSON and parses the reply as DeleteCra whatever craEx says. Success
		// requires the reply code "RC_SUCC" in any case. progressManager must already be set, and
		// so must mCookies, which the loop below reads directly.
		AQuery aq = new AQuery(fragment.getActivity());
		FragmentActivity fragmentActivity = fragment.getActivity();
		try {

			// The dialog is shown before the body is built, so an exception here still reaches the
			// catch that closes it.
			progressManager.showProgressDialog(fragment.getActivity());
			String gsonStr = gson.toJson(apisRequest.getiCra());
			StringEntity entity = new StringEntity(gsonStr, "UTF-8");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("%entity", entity);
			// The listener arrives as an argument, so no cast is done here.
			AjaxCallback<JSONObject> jsonCallback = new AjaxCallback<JSONObject>() {

				APIsResponse response;
				DeleteCra deleteCra;

				@Override
				public void callback(String url, JSONObject json, AjaxStatus status) {
					response = new APIsResponse();
					response.setActionTy(DEL_ACCOUNT);
					deleteCra = new DeleteCra();

					try {
						// The body is parsed before the status is checked. A missing JSON body
						// throws here and goes to the catch, which sends onFail with the status
						// message.
						deleteCra = gson.fromJson(json.toString(), DeleteCra.class);

						if (status.getCode() != 200) {
							response.setReply(APIsManager.HTTPSTATUS_NOT_200);
							response.setMessage(ClnEnv.getRPCErrMsg(fragmentActivity, status.getCode(),status.getMessage()));
							apisListener.onFail(response);
						} else {

							// Only an exact "RC_SUCC" code, ignoring case, counts as success. Any
							// other code goes to onFail with a message looked up from that code.
							if ("RC_SUCC".equalsIgnoreCase(deleteCra.getReply().getCode())) {
								response.setReply(deleteCra.getReply());
								response.setMessage(ClnEnv.getRPCErrMsg(fragmentActivity, status.getCode(),status.getMessage()));
								apisListener.onSuccess(response);
							} else {
								response.setMessage(ClnEnv.getRPCErrMsg(fragmentActivity, deleteCra.getReply().getCode()));
								response.setReply(deleteCra.getReply());
								apisListener.onFail(response);
							}

						}
						progressManager.dismissProgressDialog(true);
					} catch (Exception e) {
						// The catch still reports to the listener, using the HTTP status for the
						// message.
						Log.e("lwg","deleteAccountCallback: "+e);
						try {
							
							response.setMessage(ClnEnv.getRPCErrMsg(fragmentActivity, status.getCode(),status.getMessage()));
							apisListener.onFail(response);
						}
						catch (Exception a) {
							Log.e("lwg","deleteAccountCallback: "+a);
						}

					}
					// This dismissal runs after every branch, including the catch.
					progressManager.dismissProgressDialog(true);
				}
			};


			// Each cookie from the last helo is attached.
			for (Cookie c : mCookies) {
				jsonCallback.cookie(c.getName(), c.getValue());
			}

			aq.ajax(apisRequest.getPath(), params, JSONObject.class, jsonCallback);

		} catch (Exception e) {
			Log.e("lwg","deleteAccountCallback: "+e);
			progressManager.dismissProgressDialog(true);
		}
	}

	/**
	 * Sends the helo handshake with a device checksum and record, keeps the returned cookies and
	 * configuration, then calls doAction with the request it was given. The listener only hears
	 * about the helo if it fails; otherwise it receives the chained request's result.
	 */
	public static <T extends BaseCraEx> void doHelo(final FragmentActivity activity, Fragment frag , Class<T> craEx, APIsRequest<T> apisReq, Boolean isLastRequest) {//Lazy Helo

		Context context;
		// The activity is used when present; otherwise the fragment's activity. The preference
		// lookup below throws if both are missing.
		if (activity != null)
			context = activity;
		else
			context = frag.getActivity();
		final AQuery aq = new AQuery(context);
		String URL;
		// Like the backend calls, the handshake URL is built from the domain preference:
		// "<domain>/ma/helo".
		domainURL = ClnEnv.getPref(context, Objects.requireNonNull(context).getString(R.string.CONST_PREF_DOMAIN), PRD_domain);
		URL = domainURL + "/ma/" + "helo";
		HeloCra cra = new HeloCra();
		cra.setIApi(HELO);
		SpssCra spss = new SpssCra();

		// iCkSum = SHA-256(GCM reg id + device type, salt)
		spss.setICkSum(Utils.sha256(ClnEnv.getPref(context.getApplicationContext(), context.getString(R.string.CONST_PREF_GCM_REGID), "") + "A", ClnEnv.getPref(context, context.getString(R.string.CONST_PREF_SALT), PRD_salt)));

		// The branch order decides the device record. A LgiCra request always takes the second
		// branch, logged in or not, and copies its record and login id. Other requests get a
		// freshly filled record when logged out, or the stored login's record and id when logged
		// in.
		if (!ClnEnv.isLoggedIn() && craEx != LgiCra.class) {

			//Not Logged-In/Exped
			spss.getISpssRec().devTy = "A";
			spss.getISpssRec().devId = ClnEnv.getPref(context, context.getString(R.string.CONST_PREF_GCM_REGID), "");
			spss.getISpssRec().lang = ClnEnv.getAppLocale(context);
			spss.getISpssRec().gni = ClnEnv.getPref(context, context.getString(R.string.CONST_PREF_GENNOTI_FLAG), "Y");

		} else if (craEx == LgiCra.class) {
			//Sign-In Process!
			LgiCra lgiCra = (LgiCra) apisReq.getiCra();
			// Requires the LgiCra to carry both a device record and an ISveeRec with a login id.
			spss.setISpssRec(lgiCra.getISpssRec());
			spss.setILoginId(lgiCra.getISveeRec().loginId);
		} else if (ClnEnv.isLoggedIn()) {
			//Logged-In
			spss.setISpssRec(ClnEnv.getLgiCra().getISpssRec());
			// Logged-in requests reuse the stored login's record and id, so the handshake matches
			// the current session.
			spss.setILoginId(ClnEnv.getLoginId());
		}
		cra.setISpssCra(spss);
		// The helo always goes through the plain Gson instance, so null fields are left out.
		String gsonStr = gson.toJson(cra);
		if (debugGrq) ClnEnv.toLogFile(String.format("%s %s", HELO, "request sent"), gsonStr);
		if (debugCra) Log.d(HELO, String.format("%s %s", HELO, "request sent:") + gsonStr);
		try {
			// The dialog is shown for the activity argument, which is null when only a fragment
			// was given.
			progressManager.showProgressDialog(activity);
			StringEntity entity = new StringEntity(gsonStr, "UTF-8");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("%entity", entity);

			// The callback is anonymous and the request is queued, so this method returns before
			// the helo completes.
			aq.ajax(URL, params, JSONObject.class, new AjaxCallback<JSONObject>() {

				OnAPIsListener callback;
				APIsResponse response;
				HeloCra cra;

				@Override
				public void callback(String url, JSONObject json, AjaxStatus status) {
					// Cookies are replaced before any check, so even a failed helo clears the
					// previous session's cookies.
					mCookies = status.getCookies();
					try {
						try {
							if (frag != null)
								callback = (OnAPIsListener) frag;
							else
								callback = (OnAPIsListener) activity;
						} catch (ClassCastException e) {
							throw new ClassCastException(String.valueOf(Objects.requireNonNull(activity)) + " must implement OnAPIsListener");
						}

						response = new APIsResponse();
						response.setActionTy(APIsManager.HELO);
						cra = new HeloCra();
						boolean errHndled = false;
						// HTTP failure and empty body produce HELO failures with the same codes
						// doAction uses.
						if (status.getCode() != 200) {
							response.setReply(APIsManager.HTTPSTATUS_NOT_200);
							response.setMessage(ClnEnv.getRPCErrMsg(activity, status.getCode(), status.getMessage()));
							callback.onFail(response);
							errHndled = true;
						} else if (json == null) {
							response.setReply(APIsManager.JSON_RETURN_NULL);
							response.setMessage(ClnEnv.getRPCErrMsg(activity, status.getCode(), status.getMessage()));
							callback.onFail(response);
							errHndled = true;
						} else {
							String str = json.toString();
							if (debugCra)
								ClnEnv.toLogFile(String.format("%s %s %s", HELO, cra.getClass().getSimpleName(),
										"response received"), str);
							if (debugCra)
								Log.d(HELO, String.format("%s %s %s", HELO, cra.getClass().getSimpleName(),
										"response received:") + str);
							try {
								Type HeloCraType = new TypeToken<HeloCra>() {
								}.getType();
								cra = gson.fromJson(json.toString(), HeloCraType);
							} catch (Exception e) {
								if (debug)
									Log.e(HELO, "/gson.fromJson error: " + e.getMessage());
								Log.e("lwg","doHello: "+e);
							}
							// The parsed reply must succeed before anything is stored; otherwise
							// the listener gets onFail as HELO with the reply, or NULL_OBJECT_CRA
							// when parsing gave nothing.
							if (cra != null && cra.getReply().isSucc()) {
									String mobPfx = cra.getOClnCfg().getProp().get("CLN_MOB_PFX");
									String ltsPfx = cra.getOClnCfg().getProp().get("CLN_LTS_PFX");
									// The two prefixes from the client configuration are saved
									// only when present and non-empty, so a missing property keeps
									// the previously saved one.
									if (mobPfx != null && !mobPfx.isEmpty())
										ClnEnv.setPref(activity, "mobPfx", mobPfx);
									if (ltsPfx != null && !ltsPfx.isEmpty())
										ClnEnv.setPref(activity, "ltsPfx", ltsPfx);
									// Storing the reply before chaining means doAction's request
									// runs with the new session state in place.
									ClnEnv.setHeloCra(cra);

									// isLastRequest is passed on, so CHK_BILL progress handling
									// still applies to the chained request.
									doAction(activity, frag, craEx, apisReq, isLastRequest);

							} else {
								// Same fallback as doAction: a null result becomes a blank HeloCra
								// carrying NULL_OBJECT_CRA.
								if (cra == null) {
									cra = new HeloCra();
									cra.setReply(APIsManager.NULL_OBJECT_CRA);
								}
								response.setReply(cra.getReply());
								response.setCra(cra);
								callback.onFail(response);
								errHndled = true;
							}
						}

						// On success this runs right after queuing the chained request, whose own
						// callback closes the dialog later.
						progressManager.dismissProgressDialog(errHndled);
					} catch (Exception e) {
						progressManager.dismissProgressDialog(true);
						if (debugCra) Log.d("", e.toString());
					}
				}
			});
		} catch (Exception e) {
			Log.e("lwg","doHello: "+e);
			progressManager.dismissProgressDialog(true);
		}
	}
	
	/**
	 * Posts SPSS_UPD to "/ma/spssUpd" with a checksum and device record. When logged in, it runs a
	 * helo only if the token is missing; when logged out, it always runs a helo first.
	 */
	public static void doUpdSmph(FragmentActivity activity, SpssCra spss) {
		/*
		 * Get cached domain URL from shared preference
		 */
		domainURL = ClnEnv.getPref(activity,activity.getString(R.string.CONST_PREF_DOMAIN),PRD_domain);
		/*
		 * The default domain URL is production server URL
		 */
		String SPSS_URL = domainURL+"/ma/spssUpd";
		spss = spss.copyMe();
		spss.setIApi(SPSS_UPD);
		spss.setIGwtGud(ClnEnv.getSessTok());
		// Logged out, the login id sent is the empty string.
		spss.setILoginId(ClnEnv.isLoggedIn() ? ClnEnv.getSessionLoginID() : "");

		// iCkSum = SHA-256(GCM reg id + device type, salt)
		spss.setICkSum(Utils.sha256(ClnEnv.getPref(activity.getApplicationContext(),activity.getString(R.string.CONST_PREF_GCM_REGID),"") +"A",
                ClnEnv.getPref(activity,activity.getString(R.string.CONST_PREF_SALT),PRD_salt)));
		
		// The device record here carries no notification flag, unlike the login and recall
		// requests.
		spss.getISpssRec().devTy = "A";
		spss.getISpssRec().devId = ClnEnv.getPref(activity, activity.getString(R.string.CONST_PREF_GCM_REGID),"");
		spss.getISpssRec().lang = ClnEnv.getAppLocale(activity);

		APIsRequest<SpssCra> apisReq = new APIsRequest<SpssCra>(SPSS_URL, SPSS_UPD);
		apisReq.setiCra(spss);

		progressManager = ProgressManager.getInstance(activity);
		progressManager.showProgressDialog(activity);

		// The return keeps the unconditional helo below from also running.
		if (ClnEnv.isLoggedIn()){
			doHeloOptional(activity, null, SpssCra.class, apisReq);
			return;
		}
		// Since craEx is SpssCra, doHelo fills its own record by login state instead of reusing
		// this one.
		doHelo(activity, null, SpssCra.class, apisReq);
	}

	/**
	 * Posts AO_ADDON to "/ma/aoAddOn" through doHeloOptional. A successful reply only pops the
	 * progress async count instead of closing the dialog.
	 */
	public static void doVerify(Fragment frag, AddOnCra addOnCra) {
		FragmentActivity activity = frag.getActivity();
        /*
		 * Get cached domain URL from shared preference
		 */
		domainURL = ClnEnv.getPref(activity,Objects.requireNonNull(activity).getString(R.string.CONST_PREF_DOMAIN),PRD_domain);
		/*
		 * The default domain URL is production server URL
		 */
		String AO_URL = domainURL+"/ma/aoAddOn";

		addOnCra = addOnCra.copyMe();
		// No token is stamped here; doAction stamps it when sending.
		addOnCra.setIApi(AO_ADDON);
		
		APIsRequest<AddOnCra> apisReq = new APIsRequest<AddOnCra>(AO_URL, AO_ADDON);
		apisReq.setiCra(addOnCra);

		if (debug)
			Log.i("ADD ACCOUNT", "ADD ACCOUNT");
		progressManager = ProgressManager.getInstance(activity);
		progressManager.showProgressDialog(activity);

		// Both activity and fragment are passed; doAction prefers the fragment as listener.
		doHeloOptional(activity , frag, AddOnCra.class, apisReq);

	}

    /**
     * Posts AO_AUTH to "/ma/aoAuth" through doHeloOptional, built like doVerify but with the SMS
     * flag forced off.
     */
    public static void doAuthen(Fragment frag, AddOnCra addOnCra) {
    	FragmentActivity activity = frag.getActivity();
        /*
		 * Get cached domain URL from shared preference
		 */
		domainURL = ClnEnv.getPref(activity,Objects.requireNonNull(activity).getString(R.string.CONST_PREF_DOMAIN),PRD_domain);
		/*
		 * The default domain URL is production server URL
		 */
		String AUTH_URL = domainURL+"/ma/aoAuth";

		addOnCra = addOnCra.copyMe();
		// The SMS flag is always false for this request, whatever the caller set.
		addOnCra.setISms(false);
		addOnCra.setIApi(AO_AUTH);

		APIsRequest<AddOnCra> apisReq = new APIsRequest<AddOnCra>(AUTH_URL, AO_AUTH);
		apisReq.setiCra(addOnCra);

		if (debug)
			Log.i("AUTHEN", "AUTHEN");
		progressManager = ProgressManager.getInstance(activity);
		progressManager.showProgressDialog(activity);

		doHeloOptional(activity , frag, AddOnCra.class, apisReq);
	}
	
	/**
	 * Posts SVCASO to "/ma/svcAso". Its arguments follow the same rules as doUpdProfile: either
	 * activity or fragment may be null, and the fragment wins as listener.
	 */
	public static void doSvcAso(FragmentActivity activity, Fragment frag, AcMainCra acMainCra) {
		//The activity could be null when called from fragment
		FragmentActivity currActivity = activity;
		if(currActivity == null)
			currActivity = frag.getActivity();

		/*
		 * Get cached domain URL from shared preference
		 */
		domainURL = ClnEnv.getPref(currActivity, Objects.requireNonNull(currActivity).getString(R.string.CONST_PREF_DOMAIN),PRD_domain);
		/*
		 * The default domain URL is production server URL
		 */
		String SVCASO_URL = domainURL+"/ma/svcAso";
		acMainCra = acMainCra.copyMe();
		acMainCra.setIApi(SVCASO);
		acMainCra.setIGwtGud(ClnEnv.getSessTok());
		acMainCra.setIBcifRec(null);
		APIsRequest<AcMainCra> apisReq = new APIsRequest<AcMainCra>(SVCASO_URL, SVCASO);
		apisReq.setiCra(acMainCra);

		progressManager = ProgressManager.getInstance(currActivity);
		progressManager.showProgressDialog(currActivity);
		// The original pair is passed, so the listener is the fragment when one is given.
		doAction(activity, frag, AcMainCra.class, apisReq);
	}
	
	/**
	 * Posts SVCASO4SUBN to "/ma/svcAso4Subn", the same way as doSvcAso.
	 */
	public static void doSvcAso4Subn(FragmentActivity activity, Fragment frag, AcMainCra acMainCra) {
		//The activity could be null when called from fragment
		FragmentActivity currActivity = activity;
		if(currActivity == null)
			currActivity = frag.getActivity();

		/*
		 * Get cached domain URL from shared preference
		 */
		domainURL = ClnEnv.getPref(currActivity, Objects.requireNonNull(currActivity).getString(R.string.CONST_PREF_DOMAIN),PRD_domain);
		/*
		 * The default domain URL is production server URL
		 */
		String SVCASO_URL = domainURL+"/ma/svcAso4Subn";
		acMainCra = acMainCra.copyMe();
		acMainCra.setIApi(SVCASO4SUBN);
		acMainCra.setIGwtGud(ClnEnv.getSessTok());
		acMainCra.setIBcifRec(null);
		APIsRequest<AcMainCra> apisReq = new APIsRequest<AcMainCra>(SVCASO_URL, SVCASO4SUBN);
		apisReq.setiCra(acMainCra);

		progressManager = ProgressManager.getInstance(currActivity);
		progressManager.showProgressDialog(currActivity);
		doAction(activity, frag, AcMainCra.class, apisReq);
	}
	
	/**
	 * Posts BILL to "/ma/bill" directly through doAction, with the fragment as listener.
	 */
	public static void doGetBill(Fragment frag, BinqCra binq){
		FragmentActivity activity = frag.getActivity();
        /*
		 * Get cached domain URL from shared preference
		 */
		domainURL = ClnEnv.getPref(activity,Objects.requireNonNull(activity).getString(R.string.CONST_PREF_DOMAIN),PRD_domain);
		/*
		 * The default domain URL is production server URL
		 */
		String BILL_URL = domainURL+"/ma/bill";
		binq = binq.copyMe();
		binq.setIApi(BILL);
		binq.setIGwtGud(ClnEnv.getSessTok());
		APIsRequest<BinqCra> apisReq = new APIsRequest<BinqCra>(BILL_URL, BILL);
		apisReq.setiCra(binq);
		progressManager = ProgressManager.getInstance(activity);
		progressManager.showProgressDialog(activity);
		doAction(frag.getActivity(), frag, BinqCra.class, apisReq);
	}
	
	/**
	 * Posts SHOP_BYGC to "/ma/shopByGC" through doHeloOptional. Unlike doGetShop, the caller's
	 * ShopCra goes through copyMe first.
	 */
	public static void doGetShopByGC(Fragment frag, ShopCra shop){
		FragmentActivity activity = frag.getActivity();
        /*
		 * Get cached domain URL from shared preference
		 */
		domainURL = ClnEnv.getPref(activity,Objects.requireNonNull(activity).getString(R.string.CONST_PREF_DOMAIN),PRD_domain);
		/*
		 * The default domain URL is production server URL
		 */
		String SHOP_BYGC_URL = domainURL+"/ma/shopByGC";
		// The action name is set on the object that copyMe returns.
		shop = shop.copyMe();
		shop.setIApi(SHOP_BYGC);
		APIsRequest<ShopCra> apisReq = new APIsRequest<ShopCra>(SHOP_BYGC_URL, SHOP_BYGC);
		apisReq.setiCra(shop);
		progressManager = ProgressManager.getInstance(activity);
		progressManager.showProgressDialog(activity);
		// It can start without a session; a helo runs first when the token is empty.
		doHeloOptional(frag.getActivity(), frag, ShopCra.class, apisReq);
	}
	
	/**
	 * Posts READ_BIIF to "/ma/readBiif" directly through doAction, with the fragment as listener.
	 */
	public static void doGetBillInfo(Fragment frag, BiifCra cra){
		FragmentActivity activity = frag.getActivity();
       /*
		 * Get cached domain URL from shared preference
		 */
		domainURL = ClnEnv.getPref(activity,Objects.requireNonNull(activity).getString(R.string.CONST_PREF_DOMAIN),PRD_domain);
		/*
		 * The default domain URL is production server URL
		 */
		String READBIIF_URL = domainURL+"/ma/readBiif";
		cra = cra.copyMe();
		cra.setIApi(READ_BIIF);
		cra.setIGwtGud(ClnEnv.getSessTok());
		APIsRequest<BiifCra> apisReq = new APIsRequest<BiifCra>(READBIIF_URL, READ_BIIF);
		apisReq.setiCra(cra);
		progressManager = ProgressManager.getInstance(activity);
		progressManager.showProgressDialog(activity);
		doAction(frag.getActivity(), frag, BiifCra.class, apisReq);
	}

	/**
	 * Posts REQ_UPDTOK4LTSPI to "/ma/reqUpdTok4LtsPi". The local keeps the READBIIF_URL name, but
	 * it holds this path.
	 */
	public static void doUpdatePayMeth(Fragment frag, BiifCra cra) {
		FragmentActivity activity = frag.getActivity();
       /*
		 * Get cached domain URL from shared preference
		 */
		domainURL = ClnEnv.getPref(activity,Objects.requireNonNull(activity).getString(R.string.CONST_PREF_DOMAIN),PRD_domain);
		/*
		 * The default domain URL is production server URL
		 */
		String READBIIF_URL = domainURL+"/ma/reqUpdTok4LtsPi";
		// Built the same way as doGetBillInfo except for the action and path.
		cra = cra.copyMe();
		cra.setIApi(REQ_UPDTOK4LTSPI);
		cra.setIGwtGud(ClnEnv.getSessTok());
		APIsRequest<BiifCra> apisReq = new APIsRequest<BiifCra>(READBIIF_URL, REQ_UPDTOK4LTSPI);
		apisReq.setiCra(cra);
		progressManager = ProgressManager.getInstance(activity);
		progressManager.showProgressDialog(activity);
		doAction(frag.getActivity(), frag, BiifCra.class, apisReq);
	}
	
	/**
	 * Posts UPD_BIIF to "/ma/updBiif" directly through doAction.
	 */
	public static void doUpdBillinfo(Fragment frag, BiifCra cra) {

		FragmentActivity activity = frag.getActivity();
        /*
		 * Get cached domain URL from shared preference
		 */
		domainURL = ClnEnv.getPref(activity,Objects.requireNonNull(activity).getString(R.string.CONST_PREF_DOMAIN),PRD_domain);
		/*
		 * The default domain URL is production server URL
		 */
		String UPDBIIF_URL = domainURL + "/ma/updBiif";
		cra = cra.copyMe();
		cra.setIApi(UPD_BIIF);
		cra.setIGwtGud(ClnEnv.getSessTok());
		APIsRequest<BiifCra> apisReq = new APIsRequest<BiifCra>(UPDBIIF_URL, UPD_BIIF);
		apisReq.setiCra(cra);
		progressManager = ProgressManager.getInstance(activity);
		progressManager.showProgressDialog(activity);
		doAction(frag.getActivity(), frag, BiifCra.class, apisReq);
	}
	
	/**
	 * Posts CHK_BILL to "/ma/chkBill" through doHeloOptional. isLastRequest decides how a failure
	 * affects the shared dialog: true closes it, and false only pops the async count, so that a
	 * batch of checks can share one dialog.
	 */
	public static void doCheckBillSts(Fragment frag, BinqCra binq, Boolean isLastRequest){
		FragmentActivity activity = frag.getActivity();
        /*
		 * Get cached domain URL from shared preference
		 */
		domainURL = ClnEnv.getPref(activity,Objects.requireNonNull(activity).getString(R.string.CONST_PREF_DOMAIN),PRD_domain);
		/*
		 * The default domain URL is production server URL
		 */
		String CHK_BILL_URL = domainURL+"/ma/chkBill";
		binq = binq.copyMe();
		binq.setIApi(CHK_BILL);
		APIsRequest<BinqCra> apisReq = new APIsRequest<BinqCra>(CHK_BILL_URL, CHK_BILL);
		apisReq.setiCra(binq);
		progressManager = ProgressManager.getInstance(activity);
		progressManager.showProgressDialog(activity);
		// isLastRequest is passed down through both the helo and the direct path.
		doHeloOptional(frag.getActivity(), frag, BinqCra.class, apisReq, isLastRequest);
	}
	
	/**
	 * Downloads the bill at indxBill as a PDF and opens it in a chooser. On Android 10 and later
	 * the file is saved into the app's external Downloads folder, then copied into the shared
	 * Downloads collection, and the viewer opens that copy.
	 */
	public static void doDownloadPDF(Fragment frag, BinqCra cra, String dangoP1, String dangoP3,int indxBill, String dangoP5) {
		final Context context = frag.getActivity();
        /*
		 * Get cached domain URL from shared preference
		 */
		domainURL = ClnEnv.getPref(context,Objects.requireNonNull(context).getString(R.string.CONST_PREF_DOMAIN),PRD_domain);
		/*
		 * The default domain URL is production server URL
		 */
		String downloadPath = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? Objects.requireNonNull(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)).getPath() : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();

		// The download target is chosen above by SDK level: the app-specific external Downloads
		// folder from Android 10 (Q) on, and the public Downloads folder before that.
		AQuery aq = new AQuery(frag.getActivity());
		// indxBill must be a valid index into the bill array, or this throws before any request is
		// made.
		Bill[] billAry = cra.getOBillList().getOBillAry();
		String p0 = dangoP1;
		String p1 = billAry[indxBill].getSysTy();
		String p2 = dangoP3;
		String p3 = billAry[indxBill].getAcctNum();
		String p4 = billAry[indxBill].getInvDate();
		String p5 = dangoP5;

		// Each empty parameter becomes a single space, and every space is then replaced with
		// "%20". Example: p1 "" and p3 "12 3" give "p1=%20" and "p3=12%203". No other characters
		// are encoded.
		String downloadURLPattern = String.format("?p0=%s&p1=%s&p2=%s&p3=%s&p4=%s&p5=%s",
				(""
						.equals(p0)
						? " "
						: p0),
				("".equals(p1) ? " " : p1),
				("".equals(p2) ? " " : p2),
				("".equals(p3) ? " " : p3),
				("".equals(p4) ? " " : p4),
				("".equals(p5) ? " " : p5)).replaceAll(" ","%20");
		// The servlet path is appended to the backend domain: "<domain>/svlt/showBill?p0=...".
		String url = String.format("%s%s%s", domainURL, "/svlt/showBill", downloadURLPattern);



		// The file is named "<account number>-<invoice date>.pdf", so downloading the same bill
		// again overwrites the same file.
		final String simpleName = String.format("%s-%s.pdf", billAry[indxBill].getAcctNum(), billAry[indxBill].getInvDate());
		File file = new File(downloadPath,simpleName);
		// AQuery writes the response into file and passes it to this callback. The fragment must
		// implement OnAPIsListener, which gets onFail on any non-200 status; the success path
		// opens a viewer and does not call the listener.
		AjaxCallback<File> cb = new AjaxCallback<File>(){
			
			@Override
			public void callback(String url,  File file, AjaxStatus status) {
				
				try{
					// The dialog is shown again while the file is copied and the viewer is opened.
					progressManager.showProgressDialog(context); //ReShow Progress Dialog

					OnAPIsListener callback;
					try {
						callback = (OnAPIsListener) frag;
					} catch (ClassCastException e) {
						throw new ClassCastException(frag.getActivity().toString() + " must implement OnAPIsListener");
					}

					APIsResponse response = new APIsResponse();

					// A 500 status is reported with code -1 and the text "HTTP 500". Other codes
					// use the status message.
					if(status.getCode() != 200){

						if (status.getCode() == 500) {
							response.setReply(APIsManager.HTTPSTATUS_NOT_200);
							response.setMessage(ClnEnv.getRPCErrMsg(context, -1 ,"HTTP " + status.getCode()));
							callback.onFail(response);
						} else {
							response.setReply(APIsManager.HTTPSTATUS_NOT_200);
							response.setMessage(ClnEnv.getRPCErrMsg(context,status.getCode(), status.getMessage()));
							callback.onFail(response);
						}
					}
					else if (file != null) {

						// A file that was not written leads to the not-found dialog instead of a
						// viewer.
						if (!file.exists()) {
							DialogHelper.createSimpleDialog(frag.getActivity(),frag.getString(R.string.myhkt_pdfnf));
						}else {
							try {
								FileInputStream ins = null;
								OutputStream outS = null;
								// The app's FileProvider URI is used as is below Android 10 and is
								// replaced by a MediaStore URI from Android 10 on.
								Uri uri = FileProvider.getUriForFile(frag.requireContext(), "com.obmemex.myhkt.provider", file);
								// From Android 10 on, a Downloads entry is inserted with the
								// display name, PDF MIME type and relative path, and the file is
								// copied into it.
								if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
									ContentValues values = new ContentValues();
									values.put(MediaStore.MediaColumns.DISPLAY_NAME, simpleName);
									values.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
									values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
									ContentResolver resolver = context.getContentResolver();
									// The inserted row's URI must be non-null; requireNonNull
									// throws otherwise, and the catch below only logs it.
									Uri uriSaveFile = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
									outS = resolver.openOutputStream(Objects.requireNonNull(uriSaveFile));
									ins = new FileInputStream(file);
									try {
										copyFile(ins, outS);
									} finally {
										ins.close();
										if (outS != null) outS.close();
									}
									// The query finds the new row by its id so that the URI can be
									// rebuilt as collection + "/" + id.
									String[] projection = {MediaStore.Downloads._ID, MediaStore.Downloads.DISPLAY_NAME, MediaStore.Downloads.DATA};
									Uri collection = MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL);
									Cursor cursor = resolver.query(collection, projection, MediaStore.Downloads._ID + "=?", new String[]{String.valueOf(ContentUris.parseId(uriSaveFile))}, null);
									long downloadId = 0;
									while (cursor.moveToNext()) {
										downloadId = cursor.getLong(cursor.getColumnIndex(projection[0]));
									}
									cursor.close();
									// If the query returns no rows, downloadId stays 0 and the URI
									// points at id 0.
									uri = Uri.parse(collection + File.separator + downloadId);
								}
								// The viewer receives the URI with read permission granted, and
								// NO_HISTORY keeps it off the back stack.
								Intent intent = new Intent(Intent.ACTION_VIEW);
								// Without FLAG_GRANT_READ_URI_PERMISSION, the viewer could not
								// open the content URI.
								intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
								intent.setDataAndType(uri, "application/pdf");
								frag.getActivity().startActivity(Intent.createChooser(intent, "Choose PDF File Viewer"));
							} catch (ActivityNotFoundException e) {
								// Shown when no app can open PDFs.
								DialogHelper.createSimpleDialog(frag.getActivity(), frag.getString(R.string.myhkt_nopdfapp));
							}
						}
					}else{
						DialogHelper.createSimpleDialog(frag.getActivity(),frag.getString(R.string.myhkt_pdfnf));
					}


				}catch(Exception e){
					Log.e("lwg","doDownloadDF: "+e);
				}
				// The dialog is closed after every branch, including after a caught exception.
				if (progressManager != null)	progressManager.dismissProgressDialog();
			}
		};
		// mCookies must be set by a previous helo, since the loop reads it directly.
		for(Cookie c:mCookies)cb.cookie(c.getName(), c.getValue());
		aq.download(url, file, cb);
	}

	/**
	 * Copies source to target through a 1024-byte buffer until read returns -1. Neither stream is
	 * flushed or closed here; the caller closes both. Example: a 2500-byte file is written as
	 * 1024, 1024 and then 452 bytes.
	 */
	public static void copyFile(InputStream source, OutputStream target) throws IOException {
		byte[] buf = new byte[1024];
		int length;
		// A read that returns 0 still loops. Only -1 ends the copy.
		while ((length = source.read(buf)) != -1) {
			target.write(buf, 0, length);
		}
	}

	/**
	 * Downloads url into a temporary file in the cache directory, then renames it with an image
	 * extension chosen from its first byte and passes it to the listener. cached and fileType are
	 * not read in this method.
	 */
	public static void doDownloadImageAttachment(final Context context ,final String url, final OnDownloadAttachmentListener listener, boolean cached, final String fileType) {

		try {

			final AQuery aq = new AQuery(context);

			// The cache directory can be cleared by the system, so the listener should copy or use
			// the file promptly.
			final File outputDir = context.getCacheDir();
			// The first temp file gets the fixed suffix "extension" and receives the raw download.
			final File file = File.createTempFile("prefix", "extension", outputDir);

			AjaxCallback<File> cb = new AjaxCallback<File>() {


				@Override
				public void callback(String url, File file, AjaxStatus status) {

					try {


						// Any non-200 status, a missing file, or an exception, including an empty
						// file, ends in onFailedDownload.
						if(status.getCode() != 200){

							listener.onFailedDownload();
						}
						else if (file != null && file.exists() ) {
							// pick the file extension from the image signature byte
							byte firstByte = readBytesFromFile(file)[0];

							// A first byte not covered below leaves no extension chosen by this
							// chain.
							String expansion = "";

							if (firstByte == (byte) 0xFF) {
								expansion = ".jpeg";
							} else if (firstByte == (byte) 0x89) {
								expansion = ".png";
							} else if (firstByte == (byte) 0x47) {
								expansion = ".gif";
							} else if (firstByte == (byte) 0x49 || firstByte == (byte) 0x4D) {
								expansion = ".tiff";
							}

							// A second temp file with the chosen extension is created, and the
							// download is renamed onto it.
							final File tmpFile = File.createTempFile("prefix", expansion, outputDir);
							if (file.renameTo(tmpFile)) {
								Log.d("File", "File renamed to " + tmpFile.getAbsolutePath());
							}

							// The listener gets tmpFile whatever renameTo returned.
							listener.onSuccessDownload(tmpFile);
						} else {
							listener.onFailedDownload();
						}

					}catch (Exception e){
						Log.e("lwg","doDownloadImageAttachmentCallback: "+e);
						try {
							listener.onFailedDownload();
						} catch (Exception ex) {
							Log.e("lwg","doDownloadImageAttachmentCallback: "+ex);
						}
					}


				}
			};

			for (Cookie c : mCookies) {
				cb.cookie(c.getName(), c.getValue());
			}
			aq.download(url, file, cb);
		} catch (Exception exception) {
			Log.e("lwg","doDownloadImageAttachment: "+exception);
		}

	}

	/**
	 * Returns a byte array as long as the file, filled by one read call. The caller only uses byte
	 * 0, which one read fills whenever the file is non-empty. An empty file gives an empty array,
	 * so the caller's [0] throws and is caught as a failed download.
	 */
	private static byte[] readBytesFromFile(File file) {
		byte[] bytes = null;
		FileInputStream fileInputStream = null;
		try {
			// The length is cast to int, so the whole file is held in memory.
			bytes = new byte[(int) file.length()];
			// Read file into bytes[]
			fileInputStream = new FileInputStream(file);
			// On an IOException, the array allocated above is returned.
			fileInputStream.read(bytes);

		} catch (IOException e) {
			Log.e("lwg","readBytesFromFile: "+e);
		} finally {
			if (fileInputStream != null) {
				try {
					fileInputStream.close();
				} catch (IOException e) {
					Log.e("lwg","readBytesFromFileFinally: "+e);
				}
			}
		}
		return bytes;
	}
	
	/**
	 * Posts APPT to "/ma/appt" for a fragment through doHeloOptional, with the dialog shown. The
	 * IntentService overload below posts the same request without a dialog or helo.
	 */
	public static void doGetAppointment(Fragment fragment, ApptCra cra) {
		FragmentActivity activity = fragment.getActivity();
		/*
		 * Get cached domain URL from shared preference
		 */
		domainURL = ClnEnv.getPref(activity,Objects.requireNonNull(activity).getString(R.string.CONST_PREF_DOMAIN),PRD_domain);
		/*
		 * The default domain URL is production server URL
		 */
		if (debug)
			Log.i("API", "doGetAppointment");
		String APPT_URL = domainURL + "/ma/appt";

		cra = cra.copyMe();
		cra.setIApi(APPT);
		APIsRequest<ApptCra> apisReq = new APIsRequest<ApptCra>(APPT_URL, APPT);
        apisReq.setiCra(cra);
		progressManager = ProgressManager.getInstance(activity);
		progressManager.showProgressDialog(activity);
    	// The session token is stamped by doAction, which may follow a helo.
    	doHeloOptional(fragment.getActivity(), fragment, ApptCra.class, apisReq);
	}
	
	/**
	 * Service variant: the service must implement OnAPIsListener, and it receives APPT with no
	 * dialog involved.
	 */
	public static void doGetAppointment(IntentService service, ApptCra cra) {
		/*
		 * Get cached domain URL from shared preference
		 */
		domainURL = ClnEnv.getPref(service,service.getString(R.string.CONST_PREF_DOMAIN),PRD_domain);
		/*
		 * The default domain URL is production server URL
		 */
        if (APIsManager.debug) Log.i("API", "doGetAppointment");
		String APPT_URL = domainURL + "/ma/appt";

		cra = cra.copyMe();
		cra.setIApi(APPT);
		APIsRequest<ApptCra> apisReq = new APIsRequest<ApptCra>(APPT_URL, APPT);
        apisReq.setiCra(cra);
		// The service goes in the third slot, so doAction uses it for the listener, context and
		// debug flags.
		doAction(null, null, service, ApptCra.class, apisReq, true);
	}
	
	/**
	 * Posts SR_CRT to "/ma/srCrt" through doHeloOptional. doUpdateSR and doCancelSR differ only in
	 * path and action type.
	 */
	public static void doCreateSR(Fragment fragment, ApptCra cra){
		FragmentActivity activity = fragment.getActivity();
        /*
		 * Get cached domain URL from shared preference
		 */
		domainURL = ClnEnv.getPref(activity,Objects.requireNonNull(activity).getString(R.string.CONST_PREF_DOMAIN),PRD_domain);
		/*
		 * The default domain URL is production server URL
		 */
		String SR_CRT_URL = domainURL+"/ma/srCrt";
		cra = cra.copyMe();
		cra.setIApi(SR_CRT);
		APIsRequest<ApptCra> apisReq = new APIsRequest<ApptCra>(SR_CRT_URL, SR_CRT);
		apisReq.setiCra(cra);
		progressManager = ProgressManager.getInstance(activity);
		progressManager.showProgressDialog(activity);
    	doHeloOptional(fragment.getActivity(), fragment, ApptCra.class, apisReq);
	}
	
	/**
	 * Posts SR_UPD to "/ma/srUpd" in the same way as doCreateSR.
	 */
	public static void doUpdateSR(Fragment fragment, ApptCra cra){
		FragmentActivity activity = fragment.getActivity();
        /*
		 * Get cached domain URL from shared preference
		 */
		domainURL = ClnEnv.getPref(activity,Objects.requireNonNull(activity).getString(R.string.CONST_PREF_DOMAIN),PRD_domain);
		/*
		 * The default domain URL is production server URL
		 */
		String SR_UPD_URL = domainURL+"/ma/srUpd";
		cra = cra.copyMe();
		cra.setIApi(SR_UPD);
		APIsRequest<ApptCra> apisReq = new APIsRequest<ApptCra>(SR_UPD_URL, SR_UPD);
		apisReq.setiCra(cra);
		progressManager = ProgressManager.getInstance(activity);
		progressManager.showProgressDialog(activity);
    	doHeloOptional(fragment.getActivity(), fragment, ApptCra.class, apisReq);
	}
	
	/**
	 * Posts SR_CLS to "/ma/srCls" in the same way as doCreateSR.
	 */
	public static void doCancelSR(Fragment fragment, ApptCra cra){
		FragmentActivity activity = fragment.getActivity();
        /*
		 * Get cached domain URL from shared preference
		 */
		domainURL = ClnEnv.getPref(activity,Objects.requireNonNull(activity).getString(R.string.CONST_PREF_DOMAIN),PRD_domain);
		/*
		 * The default domain URL is production server URL
		 */
		String SR_CLS_URL = domainURL+"/ma/srCls";
		cra = cra.copyMe();
		cra.setIApi(SR_CLS);
		APIsRequest<ApptCra> apisReq = new APIsRequest<ApptCra>(SR_CLS_URL, SR_CLS);
		apisReq.setiCra(cra);
		progressManager = ProgressManager.getInstance(activity);
		progressManager.showProgressDialog(activity);
    	doHeloOptional(fragment.getActivity(), fragment, ApptCra.class, apisReq);
	}
	
	/**
	 * Returns str unchanged. In debug builds it also writes the text to verbose log lines of at
	 * most 1000 characters; context and apisReq are not read.
	 */
	private static <T extends BaseCraEx> String sampleData(Context context,APIsRequest<T> apisReq,String str) {

		// log the reply in chunks of 1000 characters
		if (debug) {
			// Example: a 2500-character reply is logged as 0–1000, 1000–2000 and 2000–2500.
			int maxLogSize = 1000;
			// The loop runs length/1000 + 1 times, so a reply of exactly 2000 characters ends with
			// one empty chunk from 2000 to 2000.
			for (int j = 0; j <= str.length() / maxLogSize; j++) {
				int start = j * maxLogSize;
				int end = (j + 1) * maxLogSize;
				end = end > str.length() ? str.length() : end;
				Log.v("APISManager", str.substring(start, end));
			}
		}
		return str;
	}
	
	/**
	 * Replaces the shared progressManager with the instance for this context and closes its
	 * dialog; it can be used when no callback will arrive.
	 */
	public static void forceCloseProgressDialog(Context context) {
		progressManager = ProgressManager.getInstance(context);
		progressManager.dismissProgressDialog(true);
	}

	/**
	 * Standalone helo for an activity. Its result is reported to the activity's listener as HELO,
	 * and no other request is chained. The request text is always written to the log file, and the
	 * dialog is not shown here, only dismissed when the reply arrives.
	 */
	public static <T extends BaseCraEx> void doHelo(final Activity activity ) {//Lazy Helo
		final AQuery aq = new AQuery(activity);
		domainURL = ClnEnv.getPref(activity, activity.getString(R.string.CONST_PREF_DOMAIN), PRD_domain);
		String URL = domainURL + "/ma/" + "helo";
		HeloCra cra = new HeloCra();
		cra.setIApi(HELO);
		SpssCra spss = new SpssCra();

		// iCkSum = SHA-256(GCM reg id + device type, salt)
		spss.setICkSum(Utils.sha256(ClnEnv.getPref(activity.getApplicationContext(), activity.getString(R.string.CONST_PREF_GCM_REGID), "") + "A", ClnEnv.getPref(activity, activity.getString(R.string.CONST_PREF_SALT), PRD_salt)));
		
		// Only login state picks the device record here, because there is no request class to
		// check.
		if (ClnEnv.isLoggedIn()){
			spss.setISpssRec(ClnEnv.getLgiCra().getISpssRec());
			spss.setILoginId(ClnEnv.getLoginId());
		} 
		else {
			//Not Logged-In/Exped
			spss.getISpssRec().devTy = "A";
			spss.getISpssRec().devId = ClnEnv.getPref(activity, activity.getString(R.string.CONST_PREF_GCM_REGID),"");
			spss.getISpssRec().lang = ClnEnv.getAppLocale(activity);
			spss.getISpssRec().gni = ClnEnv.getPref(activity.getApplicationContext(), activity.getString(R.string.CONST_PREF_GENNOTI_FLAG), "Y");
		}
		cra.setISpssCra(spss);
		String gsonStr = gson.toJson(cra);
		// Unlike the other helo overload, this log-file write does not depend on a debug flag.
		ClnEnv.toLogFile(String.format("%s %s", HELO, "request sent"), gsonStr);
		if (debug)
			Log.d(HELO, String.format("%s %s", HELO, "request sent:") + gsonStr);

		try {
			StringEntity entity = new StringEntity(gsonStr, "UTF-8");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("%entity", entity);
			aq.ajax(URL, params, JSONObject.class, new AjaxCallback<JSONObject>() {

				OnAPIsListener callback;
				APIsResponse response;
				HeloCra cra;

				@Override
				public void callback(String url, JSONObject json, AjaxStatus status) {
					// As in the other helo, cookies are replaced before the reply is checked.
					mCookies = status.getCookies();
					try {
						try {
							callback = (OnAPIsListener) activity;
						} catch (ClassCastException e) {
							throw new ClassCastException(activity + " must implement OnAPIsListener");
						}
						response = new APIsResponse();
						response.setActionTy(APIsManager.HELO);
						cra = new HeloCra();
						// errHndled starts true and only the success branch clears it, so every
						// failure path dismisses with true.
						boolean errHndled = true;
						if (status.getCode() != 200) {
							response.setReply(APIsManager.HTTPSTATUS_NOT_200);
							response.setMessage(ClnEnv.getRPCErrMsg(activity, status.getCode(), status.getMessage()));
							callback.onFail(response);
						} else if (json == null) {
							response.setReply(APIsManager.JSON_RETURN_NULL);
							response.setMessage(ClnEnv.getRPCErrMsg(activity, status.getCode(), status.getMessage()));
							callback.onFail(response);
						} else {
							String str = json.toString();
							if (debugCra)
								ClnEnv.toLogFile(String.format("%s %s %s", HELO, cra.getClass().getSimpleName(),
										"response received"), str);
							if (debugCra)
								Log.d(HELO, String.format("%s %s %s", HELO, cra.getClass().getSimpleName(),
										"response received:") + str);
							try {
								Type HeloCraType = new TypeToken<HeloCra>() {
								}.getType();
								cra = gson.fromJson(json.toString(), HeloCraType);
							} catch (Exception e) {
								if (debug)
									Log.e(HELO, "/gson.fromJson error: " + e.getMessage());
								Log.e("lwg","doHelloCallback: "+e);
							}
							// On success the prefixes and the HeloCra are stored as in the chained
							// helo, and the listener also gets onSuccess with the HeloCra.
							if (cra != null && cra.getReply().isSucc()) {
								String mobPfx = cra.getOClnCfg().getProp().get("CLN_MOB_PFX");
								String ltsPfx = cra.getOClnCfg().getProp().get("CLN_LTS_PFX");
								if (mobPfx != null && !mobPfx.isEmpty())
									ClnEnv.setPref(activity, "mobPfx", mobPfx);
								if (ltsPfx != null && !ltsPfx.isEmpty())
									ClnEnv.setPref(activity, "ltsPfx", ltsPfx);
								ClnEnv.setHeloCra(cra);
								response.setReply(cra.getReply());
								response.setCra(cra);
								// The listener sees the new session before the dialog is closed
								// below.
								callback.onSuccess(response);
								if (debug)
									Utils.showLog(response.getActionTy(), String.format("%s %s %s", response.getActionTy(),
											cra.getClass().getSimpleName(), "response received:") + str);
								errHndled = false;
							} else {
								if (cra == null) {
									cra = new HeloCra();
									cra.setReply(APIsManager.NULL_OBJECT_CRA);
								}
								response.setReply(cra.getReply());
								response.setCra(cra);
								callback.onFail(response);
							}
						}
						// progressManager is refreshed from this activity so the dismissal reaches
						// its dialog even if no earlier call set the field.
						progressManager = ProgressManager.getInstance(activity);
						progressManager.dismissProgressDialog(errHndled);
					} catch (Exception e) {
						Log.e("lwg","doHelo: "+e);
						if (debugCra) Log.d(HELO, e.toString());
					}
				}
			});
		} catch (Exception e) {
			Log.e("lwg","doHelo: "+e);
		}
	}

	/**
	 * Receives results from this class. onSuccess and onFail both get an APIsResponse carrying the
	 * action type, a reply code and either a parsed object or a user message. Both may throw; the
	 * callers catch those exceptions, and doAction's callback then closes the dialog.
	 */
	public interface OnAPIsListener {
		/**
		 * Gets the failure, with a reply code such as HTTPSTATUS_NOT_200, JSON_RETURN_NULL,
		 * NULL_OBJECT_CRA, or the server's own code.
		 */
		void onFail(APIsResponse response) throws Exception;

		void onSuccess(APIsResponse response) throws Exception;
	}

}
