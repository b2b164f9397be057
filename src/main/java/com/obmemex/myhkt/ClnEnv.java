/*
 * Holds process-wide static state that activities and fragments share: session login data, cached
 * server replies (HeloCra, LgiCra, ApptCra, ShopCra), push data and assorted flags, plus helpers
 * that use them. The session token is read from heloCra, so isLoggedIn is true only after both
 * setLgiCra and setHeloCra have supplied data, and clear resets both. Every preference helper
 * lazily opens one "myhkt" SharedPreferences file. The encrypted variants derive an AES key from a
 * password and the device ID, and store the cipher bytes as "##"-joined decimals. The class also
 * builds Apache HTTP clients, maps RPC error codes to localized text, and appends debug logs to
 * external storage.
 */
package com.obmemex.myhkt;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obmemex.dango.shared.cra.ApptCra;
import com.obmemex.dango.shared.cra.HeloCra;
import com.obmemex.dango.shared.cra.LgiCra;
import com.obmemex.dango.shared.cra.ShopCra;
import com.obmemex.dango.shared.entity.QualSvee;
import com.obmemex.dango.shared.entity.SubnRec;
import com.obmemex.myhkt.activity.ServiceActivity;
import com.obmemex.myhkt.fragment.BaseServiceFragment;
import com.obmemex.myhkt.model.PushData;
import com.obmemex.myhkt.service.ConnectivityChangeReceiver;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.Socket;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.HttpHost;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;

/*
 *  ClnEnv - Static (i.e. global & session-based scope) data & services
 *           for inter-activity / inter-fragment data sharing
 */
public
class ClnEnv implements Serializable
{
    /**
     * All fields are static, so Java serialization writes none of them; onSaveInstanceState is the
     * only path that carries state across a process restart, and it carries heloCra alone.
     */
    private static final long serialVersionUID = -7067099843403015325L;

    /**
     * Opened on first use by whichever preference helper runs first, using the Context it was
     * given; every get/set helper below then reuses this one instance.
     */
    private static SharedPreferences sharedPreferences;

	/*
	 * ************************
	 *   Session Data Storage
	 * ************************
	 */

    private static String[] 		alias;

    private static boolean          isMyMobFlag;
    private static String[]         mymob_alias;

    private static boolean          is101Flag;
    private static boolean          showTheClub;

    /**
     * These start as "" and clear() puts them back to ""; the getters also turn a null set from
     * outside into "".
     */
    private static String			sessionLoginID = "";
    private static String			sessionPassword = "";
    private static boolean          sessionIsPremier;
    private static boolean          sessionSavePw;
    /**
     * These public flags are read and written directly by other classes without any locking, so
     * each read sees whatever was last assigned.
     */
    public static boolean           isForceCloseApp = false;
    public static boolean           isVCFinish = false;
    public static boolean           isAppForeground = true;
    public static boolean           isQueryApptServiceRunning = false;

    /**
     * A null value means not logged in; isLoggedIn, getQualSvee, getLoginId and isMyMobMyAccExist
     * all read through this reference.
     */
    private static LgiCra			lgiCra;

    /**
     * Source of the session token (getOGwtGud) and of the chat maintenance setting; it is the only
     * field written by onSaveInstanceState.
     */
    private static HeloCra 			heloCra;

    private static PushData 		pushDataBill;
    private static PushData 		pushDataGen;

    private static ApptCra 			apptCra;

    /**
     * Cached shared client, created by the first getHttpClient call and returned unchanged
     * afterwards.
     */
    private static DefaultHttpClient httpclient;
    /**
     * One cached ShopCra per region (HK, KLN, NT), each set and read independently.
     */
    private static ShopCra 			shopCraHK;
    private static ShopCra 			shopCraKLN;
    private static ShopCra 			shopCraNT;

    private static boolean          appConfigDownloaded;

    private static boolean          isUAT;

    public static final String GCM_SENDER_ID = "YOUR_GCM_SENDER_ID";


    public static DefaultHttpClient getHttpClient (){
        // Asks for no proxy, but once the client exists the cached instance is returned whatever
        // was asked for.
        return getHttpClient(false);
    }

    /**
     * The proxy flag is consulted only on the call that builds the client; every later call
     * returns that same instance, so whether requests go through the proxy depends on which caller
     * arrived first.
     */
    public static DefaultHttpClient getHttpClient (boolean bIsProxyAvailable){
        if (httpclient == null){
            // Allows at most 5 simultaneous connections to any single host, within the overall
            // limit of 10 set below.
            ConnPerRouteBean connPerRoute = new ConnPerRouteBean(5);

            HttpParams httpParams = new BasicHttpParams();

            // Time in milliseconds to wait for a free pooled connection; after 1000 ms with the
            // pool exhausted the request fails instead of queuing.
            ConnManagerParams.setTimeout(httpParams, 1000);
            ConnManagerParams.setMaxConnectionsPerRoute(httpParams, connPerRoute);
            ConnManagerParams.setMaxTotalConnections(httpParams, 10);

            // Both limits are 60 * 1000 = 60000 ms: one for opening the TCP connection, one for
            // waiting on data from an open socket.
            HttpConnectionParams.setConnectionTimeout(httpParams, 60 * 1000);
            HttpConnectionParams.setSoTimeout(httpParams, 60 * 1000);

            SchemeRegistry schemeRegistry = new SchemeRegistry();
            // The registry maps each URL scheme to its socket factory and default port, so "http"
            // URLs without a port use 80 and "https" URLs use 443.
            schemeRegistry.register(new Scheme("http",
                    PlainSocketFactory
                            .getSocketFactory(),
                    80));
            schemeRegistry.register(new Scheme("https",
                    SSLSocketFactory
                            .getSocketFactory(),
                    443));


            // A thread-safe manager is needed because this single cached client is shared by every
            // caller, possibly from several threads at once.
            ThreadSafeClientConnManager cm = new ThreadSafeClientConnManager(httpParams, schemeRegistry);

            httpclient = new DefaultHttpClient(cm, httpParams);

            if(bIsProxyAvailable){

                // Set as the default route on the client's own params, so every request made
                // through this cached client passes through the proxy from then on.
                HttpHost proxy = new HttpHost("proxy.corp.example", 8080);
                httpclient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
            }
        }

        return httpclient;
    }



    /**
     * Builds a new, uncached client on each call: HTTP/1.1, UTF-8 content charset, and https
     * through MySSLSocketFactory with strict hostname checking. If any setup step throws, a
     * DefaultHttpClient with library defaults is returned instead, so callers always get a client.
     */
    public static HttpClient getNewHttpClient() {
        try {
            KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // load(null, null) initialises an empty keystore; the superclass constructor needs a
            // loaded one, while the trust actually applied comes from the SSLContext inside
            // MySSLSocketFactory.
            trustStore.load(null, null);

            SSLSocketFactory sf = new MySSLSocketFactory(trustStore);
            // With the strict verifier the requested host name must match a name in the server
            // certificate, or the connection fails.
            sf.setHostnameVerifier(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER);

            HttpParams params = new BasicHttpParams();
            HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);

            SchemeRegistry registry = new SchemeRegistry();
            registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            registry.register(new Scheme("https", sf, 443));

            ClientConnectionManager ccm = new ThreadSafeClientConnManager(params, registry);

            return new DefaultHttpClient(ccm, params);
        } catch (Exception e) {
            return new DefaultHttpClient();
        }
    }

    /**
     * Sends socket creation to its own TLS SSLContext instead of the superclass's. The field
     * initializer runs after super(truststore) and before the constructor body, so sslContext
     * exists by the time init is called; getInstance may throw NoSuchAlgorithmException, which the
     * constructor declares.
     */
    public static final class MySSLSocketFactory extends SSLSocketFactory {
        SSLContext sslContext = SSLContext.getInstance("TLS");

        public MySSLSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException {
            super(truststore);

            // Server certificates are checked against the platform's trusted CAs
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);

            // No key managers are given, so no client certificate is sent, and a null SecureRandom
            // lets the provider choose its default source.
            sslContext.init(null, tmf.getTrustManagers(), null);
        }

        @Override
        public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException, UnknownHostException {
            // Wraps an already connected socket, such as a tunnel through a proxy, in TLS for
            // host:port; with autoClose set, closing the TLS socket also closes the underlying
            // one.
            return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        }

        @Override
        public Socket createSocket() throws IOException {
            // Returns an unconnected TLS socket that the connection manager connects later.
            return sslContext.getSocketFactory().createSocket();
        }
    }

    public static void setHeloCra(HeloCra heloCra_) {
        heloCra = heloCra_;
    }

    public static void setPushDataBill(PushData pushData_) {
        pushDataBill = pushData_;
    }

    public static void setPushDataGen(PushData pushData_) {
        pushDataGen = pushData_;
    }

    /**
     * Looks up "CLN_CHAT_MA" in the config properties held by heloCra; if heloCra or any object
     * along the chain is null, the resulting exception is caught and null is returned.
     */
    public static String getChatIsMaintenance(){
        try {
            return heloCra.getOClnCfg().getProp().get("CLN_CHAT_MA");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static PushData getPushDataBill(){
    	return pushDataBill;
    }
    
    public static PushData getPushDataGen(){
    	return pushDataGen;
    }

    public static Bundle onSaveInstanceState(Bundle outBundle) {
        // The key "CLNENV_HELOCRA" must match the one read in onRestoreInstanceState; the same
        // bundle is returned so calls can be chained.
        outBundle.putSerializable("CLNENV_HELOCRA", 	heloCra);

        return outBundle;
    }


    public static void onRestoreInstanceState(Bundle outBundle) {
        // The field is always overwritten: a bundle without this key gives null, which drops the
        // session token, and a value of another type fails the cast.
        heloCra = 		(HeloCra )outBundle.getSerializable("CLNENV_HELOCRA");
    }

    /**
     * Returns null when heloCra is null, because the resulting NullPointerException is caught, and
     * also when the token itself is null.
     */
    public static String getSessTok() {
        String result = null;
        try {
            result = heloCra.getOGwtGud();
        } catch (Exception e) {
            result = null;
        }
        return result;
    }

    /**
     * True only for a non-null, non-empty token; a null heloCra or a null token both fall into the
     * catch and give false, and "" gives false through the else branch.
     */
    public static boolean hasSessTok() {
        Boolean result = null;
        try {
            if (!heloCra.getOGwtGud().isEmpty()) {
                result = true;
            } else {
                result = false;
            }
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    /**
     * Only these four login fields are reset, which makes isLoggedIn false; flags, push data,
     * appointment and shop caches, and stored preferences keep their values.
     */
    public static void clear(Context currentActivity) {
        heloCra = 		null;
        lgiCra = 		null;
        sessionLoginID = "";
        sessionPassword = "";
    }

    // Returns defaultValue for a missing or empty key, "" if the stored value has another type
    public static String getPref(Context context, String key, String defaultValue) {
        if(sharedPreferences == null) sharedPreferences = context.getSharedPreferences("myhkt", Context.MODE_PRIVATE);
        try {
            // Example: a stored "" with default "en" returns "en", and a missing key returns the
            // default too; a null default with a missing key returns null.
            String value = sharedPreferences.getString(key, defaultValue);
            if ("".equalsIgnoreCase(value)) {
                return defaultValue;
            } else {
                return value;
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
            return "";
        }
    }

    // Returns false if the stored value has another type
    public static boolean getPref(Context context, String key, boolean defaultValue) {
        if(sharedPreferences == null) sharedPreferences = context.getSharedPreferences("myhkt", Context.MODE_PRIVATE);
        try {
            return sharedPreferences.getBoolean(key, defaultValue);
        } catch (ClassCastException e) {
            e.printStackTrace();
            return false;
        }
    }

    // Returns 0 if the stored value has another type
    public static int getPref(Context context, String key, int defaultValue) {
        if(sharedPreferences == null) sharedPreferences = context.getSharedPreferences("myhkt", Context.MODE_PRIVATE);
        try {
            // A value saved through setPref(long) cannot be read with this int overload: getInt
            // throws ClassCastException and 0 is returned. Pass a long default such as 0L to reach
            // the long overload instead.
            return sharedPreferences.getInt(key, defaultValue);
        } catch (ClassCastException e) {
            e.printStackTrace();
            return 0;
        }
    }

    // Returns 0 if the stored value has another type
    public static long getPref(Context context, String key, long defaultValue) {
        if(sharedPreferences == null) sharedPreferences = context.getSharedPreferences("myhkt", Context.MODE_PRIVATE);
        try {
            return sharedPreferences.getLong(key, defaultValue);
        } catch (ClassCastException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static void setPref(Context context, String key, String value) {
        if(sharedPreferences == null) sharedPreferences = context.getSharedPreferences("myhkt", Context.MODE_PRIVATE);
        // apply() updates the in-memory map at once, so a following getPref sees the new value,
        // while the disk write happens in the background.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static void setPref(Context context, String key, boolean value) {
        if(sharedPreferences == null) sharedPreferences = context.getSharedPreferences("myhkt", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static void setPref(Context context, String key, int value) {
        if(sharedPreferences == null) sharedPreferences = context.getSharedPreferences("myhkt", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void setPref(Context context, String key, long value) {
        if(sharedPreferences == null) sharedPreferences = context.getSharedPreferences("myhkt", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * With a null or empty password, returns the stored string as is. Otherwise a non-empty stored
     * value is decoded from its "##" form and decrypted. When the key is missing, the default is
     * fed through the same decode, so a default such as "en" fails to parse and comes back
     * unchanged. A value that decodes but fails to decrypt gives "" from decrypt, not the default.
     */
    public static String getEncPref(Context context, String password, String key, String defaultValue) {
        if (sharedPreferences == null) sharedPreferences = context.getSharedPreferences("myhkt", Context.MODE_PRIVATE);
        try {
            String tempValue = sharedPreferences.getString(key, defaultValue);
            if (password == null || "".equalsIgnoreCase(password)) {
                return tempValue;
            } else {
                String value = defaultValue;
                if (tempValue != null && !"".equalsIgnoreCase(tempValue)) {
                    byte[] tempByteArr = stringToByteArr(tempValue);
                    if (tempByteArr != null) {
                        value = decrypt(password, tempByteArr, context);
                    }
                }
                return value;
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    public static void setEncPref(Context context, String password, String key, String value) {
        if (sharedPreferences == null) sharedPreferences = context.getSharedPreferences("myhkt", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String tempValue = value;
        // Only an empty password stores the value as plain text; otherwise the stored form is the
        // cipher bytes as signed decimals joined by "##", and if encrypt fails it stores ""
        // because byteArrToString(null) is "".
        if (!"".equalsIgnoreCase(password)) {
            tempValue = byteArrToString(encrypt(password, value, context));
        }
        editor.putString(key, tempValue);
        editor.apply();
    }

    /**
     * Same encoding as setEncPref, but the result is returned rather than stored; an empty
     * password or empty value is returned unchanged, and a failed encryption gives "".
     */
    public static String getEncString(Context context, String password, String value) {
        String tempValue = value;
        if (!"".equalsIgnoreCase(password) && !"".equalsIgnoreCase(value)) {
            tempValue = byteArrToString(encrypt(password, value, context));
        }
        return tempValue;
    }

    /**
     * Inverse of getEncString: a value that is not a "##"-joined list of integers is returned
     * unchanged, while a value that parses but fails to decrypt gives "".
     */
    public static String getDecString(Context context, String password, String value) {
        try {
            String tempValue = value;
            if (!"".equalsIgnoreCase(password) && !"".equalsIgnoreCase(value)) {
                byte[] tempByteArr = stringToByteArr(value);
                if (tempByteArr != null) {
                    tempValue = decrypt(password, tempByteArr, context);
                }
            }
            return tempValue;
        } catch (ClassCastException e) {
            e.printStackTrace();
            return value;
        }
    }

    public static String getSessionLoginID(){
        return sessionLoginID==null?"":sessionLoginID;
    }

    public static String getSessionPassword(){
        return sessionPassword==null?"":sessionPassword;
    }

    public static boolean getSessionPremierFlag() {
        return sessionIsPremier;
    }

    public static void setSessionLoginID(String _sessionLoginID){
        sessionLoginID = _sessionLoginID;
    }

    public static void setSessionPassword(String _sessionPassword){
        sessionPassword = _sessionPassword;
    }

    public static void setSessionPremierFlag(boolean sessionIsPremier_) {
        sessionIsPremier = sessionIsPremier_;
    }

    public static boolean isLoggedIn() {
        // Both halves are needed: lgiCra from setLgiCra and a non-empty token from heloCra;
        // clear() nulls both.
        return lgiCra != null && hasSessTok();
    }

    /**
     * The device language counts only if it equals the CONST_LOCALE_ZH resource; any other
     * language falls back to CONST_LOCALE_EN. A saved CONST_PREF_LOCALE preference then takes
     * priority. Example: device "fr" with nothing saved gives the EN constant.
     */
    public static String getAppLocale(Context activity){
        String locale;
        locale = activity.getApplicationContext().getResources().getConfiguration().locale.getLanguage();
        if (!activity.getResources().getString(R.string.CONST_LOCALE_ZH).equalsIgnoreCase(locale)) {
            locale = activity.getResources().getString(R.string.CONST_LOCALE_EN);
        }
        return getPref(activity, activity.getResources().getString(R.string.CONST_PREF_LOCALE), locale);
    }

    /**
     * Same rules as getAppLocale, except the starting language comes from LocaleHelper.getLanguage
     * instead of the application configuration.
     */
    public static String getAppLocaleStatic(Context activity){
        String locale;
        locale = LocaleHelper.getLanguage(activity);
        if (!activity.getResources().getString(R.string.CONST_LOCALE_ZH).equalsIgnoreCase(locale)) {
            locale = activity.getResources().getString(R.string.CONST_LOCALE_EN);
        }
        return getPref(activity, activity.getResources().getString(R.string.CONST_PREF_LOCALE), locale);
    }

    public static String getDeviceLocale(Context activity){
        return activity.getApplicationContext().getResources().getConfiguration().locale.getLanguage();
    }
    
    public static void updateUILocale(Context context, String locale) {
    	// "zh" gets the HK region and any other code gets none, so "en" becomes Locale("en", "").
    	// A null locale throws here.
    	Locale myLocale = new Locale(locale, locale.equals("zh") ? "HK" : "");
        Locale.setDefault(myLocale);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        Configuration conf = new Configuration();
        conf.locale = myLocale;
        // Sets the JVM default locale and pushes a fresh Configuration holding only this locale
        // into this context's Resources.
        context.getResources().updateConfiguration(conf, dm);
    } 
    
    /**
     * Returns the installed versionCode, or 0 if the package manager cannot find this package.
     */
    public static int getAppVersion(Context context){
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            int version = pInfo.versionCode;

            return version;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
    
    
    /**
     * Get the correct error message according to the RPC error code.
     * 
     * @param context
     *            - Android context; if it implements
     *            OnServiceListener, its OnServiceListener.getLob() is used.
     * @param errCode
     *            - The "rc" string returned by RPC.
     * 
     * @return The error message in Locale language.
     */
    public static String getRPCErrMsg (Context context, String errCode) {
    	
    	String err;
    	
        // errCode must be non-null, since equals is called on it. Matching is exact and
        // case-sensitive, so "rc_wip" falls through to the general message.
        if (errCode.equals("RC_GWTTOK_MM")) {
            err = Utils.getString(context, R.string.DLGM_ABORT_IVSESS);
        } else if (errCode.equals("RC_SVEE_ICLOGINID")) {
            err = Utils.getString(context, R.string.LGIM_IVLOGIN_ID );
        } else if (errCode.equals("RC_LOGIN_FAIL")) {
            err = Utils.getString(context, R.string.LGIM_LOGIN_FAIL );
        } else if (errCode.equals("RC_WIP")) {
            err = Utils.getString(context, R.string.SHLM_WIP );
        } else if (errCode.equals("RC_SIP")) {
            err = Utils.getString(context, R.string.SHLM_SIP );
        } else if(errCode.equals("RC_INACTIVE_CUST")){
        	err = Utils.getString(context, R.string.LGI_INACTIVE_CUST );
        } else if(errCode.equals("RC_INACTIVE_SVEE")){
        	err = Utils.getString(context, R.string.LGI_INACTIVE_SVEE );
        } else if(errCode.equals("RC_NOT_SUPP_PHYLUM")){
            err = Utils.getString(context, R.string.RC_NOT_SUPP_PHYLUM );
        } else if (errCode.equals("RC_TCSESS_EXP")) {
            err = Utils.getString(context, R.string.DLGM_ABORT_SESSEND );
            
        } else if (errCode.equals("RC_NOT_AUTH")) {
            // Only a context that implements OnServiceListener can get the 101-specific text; its
            // lob value is compared against string resource ids. Both returns in this branch skip
            // the debug log below.
            if (context instanceof BaseServiceFragment.OnServiceListener) {
                int lob = ((BaseServiceFragment.OnServiceListener) context).getLob();
                if(lob == R.string.CONST_LOB_1010 || lob == R.string.CONST_LOB_IOI){
                    return Utils.getString(context, R.string.PLNMBM_NOTAUT_101 );
                } else {
                    return Utils.getString(context, R.string.PLNMBM_NOTAUT_GNL );
                }
            }else{
                err = Utils.getString(context, R.string.PLNMBM_NOTAUT_GNL );
            }
        } else if (errCode.equals("RC_USRB_EAT_UNSUCC")){
        	// The code itself is appended, giving "<maintenance message>: RC_USRB_EAT_UNSUCC".
        	err = String.format("%s: %s" , Utils.getString(context, R.string.APPTM_MAINT_EAT_UNSUCC), errCode);
        } else if (errCode.equals("RC_LTSA_UPBL_FAIL")){
        	err = Utils.getString(context, R.string.LTSA_UPBL_FAIL);
        } else if (errCode.equals("RC_LTSA_UPEM_FAIL")){
            err = Utils.getString(context, R.string.LTSA_UPEM_FAIL);
        } else if (errCode.equals("RC_LTSA_UPBA_FAIL")) {
            err = Utils.getString(context, R.string.LTSA_UPBA_FAIL);
        }
        else {
        	
        	// Unknown codes are shown with the generic prefix, e.g. "RC_X" becomes "<general>:
        	// RC_X".
        	err = String.format("%s: %s" , Utils.getString(context, R.string.DLGM_RC_GENERAL) , errCode);
        }

        // The boolean resource R.bool.DEBUG decides whether the final message is also appended to
        // the external debug log.
        if (context.getResources().getBoolean(R.bool.DEBUG)){
            toLogFile("getRPCErrMsg", err);
        }
        return err;
    }
    
    /**
     * With no detail, the int-only overload is used. With detail present: -1 gives "<general>:
     * <detail>"; -103 from a ServiceActivity gives the bill-ready message; any other nonzero code
     * except -101 gives "<general>: <code>"; 0 and -101 give the timeout or no-connection message.
     */
    public static String getRPCErrMsg (Context context, int warpErrCode, String errorDetail) {
        // The numeric code always goes to logcat, whether or not debug file logging is enabled.
        Log.i("ClnEnv", "" + warpErrCode);

    	if(errorDetail == null || errorDetail.isEmpty()){
    		String errMsg=getRPCErrMsg(context, warpErrCode);
            if (context.getResources().getBoolean(R.bool.DEBUG)){
                toLogFile("getRPCErrMsg", errMsg);
            }
    		return errMsg;
    	}else{
    		if(warpErrCode == -1){
    			return String.format(Locale.US ,"%s: %s" 
    					, Utils.getString(context, R.string.DLGM_RC_GENERAL) , errorDetail);
    		}
    		else if(warpErrCode != 0 && warpErrCode != -101
    				&& !(warpErrCode == -103 && context instanceof ServiceActivity)) {
                final String message = String.format(Locale.US ,"%s: %d" 
                        , Utils.getString(context, R.string.DLGM_RC_GENERAL) , warpErrCode);
                if (context.getResources().getBoolean(R.bool.DEBUG)){
                    toLogFile("getRPCErrMsg", message);
                }
                return message;
            }
            else {
    			if(warpErrCode == -103 && context != null
    					&& context instanceof ServiceActivity) {
    				final String message = String.format(Locale.US ,"%s" 
    						, Utils.getString(context, R.string.BINQ_BINRDY));
                    if (context.getResources().getBoolean(R.bool.DEBUG)){
                        toLogFile("getRPCErrMsg", message);
                    }
    				return message;
    			}

                // Reached only for 0, -101, or -103 from a ServiceActivity that is not the
                // bill-ready case above, so it covers 0 and -101. Example: -101 with detail "x"
                // while online gives "<general>: TM_60".
                String message = String.format(Locale.US ,"%s" 
                                , Utils.getString(context, R.string.DLGM_RC_GENERAL) + ": TM_60" );

                // Without a connection, the timeout text is replaced by the handset-side general
                // message.
                if (!ConnectivityChangeReceiver.isConnected(context)) {
                    message = String.format(Locale.US ,"%s" 
                            , Utils.getString(context, R.string.myhkt_HANDSET_RC_GENERAL) );

                }
                if (context.getResources().getBoolean(R.bool.DEBUG)){
                    toLogFile("getRPCErrMsg", message);
                }
                return message;

            }
    	}
    }
    
    /**
     * Nonzero codes are shown as numbers, e.g. -5 gives "<general>: -5", so unlike the overload
     * with detail, -101 here is not treated as a timeout. Zero gives the TM_60 text when online
     * and the handset message when offline.
     */
    private static String getRPCErrMsg(Context context, int warpErrCode) {
        if(warpErrCode!=0){
            return String.format(Locale.US ,"%s: %d" 
                            , Utils.getString(context, R.string.DLGM_RC_GENERAL) , warpErrCode);
        } else {

            // return SOAP FAIL
            if (ConnectivityChangeReceiver.isConnected(context)) {
                return Utils.getString(context, R.string.DLGM_RC_GENERAL) + ": TM_60" ;

            } else {
                return Utils.getString(context,  R.string.myhkt_HANDSET_RC_GENERAL);

            }
        }
    }

    /**
     * The PBE algorithm derives a 256-bit key from the password and salt over 1000 iterations; its
     * raw bytes are then used directly as an AES key for CBC with PKCS5 padding.
     */
    private static final String PBE_ALGORITHM = "PBEWithSHA256And256BitAES-CBC-BC";
    private static final String CIPHER_ALGORITHM = "AES/CBC/PKCS5Padding";
    private static final int NUM_OF_ITERATIONS = 1000;
    private static final int KEY_SIZE = 256;
    /**
     * The same 16-byte IV is used by both encrypt and decrypt, and decrypt works only if it
     * matches the one used to encrypt.
     */
    private static final byte[] iv = "IV_PLACEHOLDER16".getBytes();
    private static final String converterDelimitator = "##";

    /**
     * Returns null on any failure, such as a null password or a missing algorithm provider, so
     * callers must expect null.
     */
    public static byte[] encrypt(String passwordString, String plainString, Context context) {
        byte[] encryptedByteArr = null;
        try {
            // The salt is the device's ANDROID_ID, so data encrypted on one device, or before that
            // ID changes, derives a different key elsewhere and decrypt returns "".
            byte[] salt = getDeviceID(context).getBytes();
            PBEKeySpec keySpec = new PBEKeySpec(passwordString.toCharArray(), salt, NUM_OF_ITERATIONS, KEY_SIZE);
            SecretKeyFactory factory = SecretKeyFactory.getInstance(PBE_ALGORITHM);
            SecretKey secretKey = factory.generateSecret(keySpec);
            SecretKeySpec encryptionKey = new SecretKeySpec(secretKey.getEncoded(), "AES");
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, encryptionKey, ivSpec);
            encryptedByteArr = cipher.doFinal(plainString.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptedByteArr;
    }

    /**
     * Returns "" on any failure; a wrong password or salt usually surfaces as a padding error from
     * doFinal and lands in the catch.
     */
    public static String decrypt(String passwordString, byte[] encodedByteArr, Context context) {
        String plain = "";
        try {
            byte[] salt = getDeviceID(context).getBytes();
            PBEKeySpec keySpec = new PBEKeySpec(passwordString.toCharArray(), salt, NUM_OF_ITERATIONS, KEY_SIZE);
            SecretKeyFactory factory = SecretKeyFactory.getInstance(PBE_ALGORITHM);
            SecretKey secretKey = factory.generateSecret(keySpec);
            SecretKeySpec encryptionKey = new SecretKeySpec(secretKey.getEncoded(), "AES");
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, encryptionKey, ivSpec);
            byte[] pbeByteArr = cipher.doFinal(encodedByteArr);
            plain = new String(pbeByteArr, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return plain;
    }

    /**
     * Writes each signed byte in decimal, joined by "##": {-12, 5} becomes "-12##5". A null or
     * empty array gives "".
     */
    private static String byteArrToString(byte[] byteArr) {
        String finalString = "";
        int byteArrLength = (byteArr == null ? 0 : byteArr.length);
        for (int i = 0; i < byteArrLength; i++) {
            finalString += Integer.toString((int)byteArr[i]);
            if (i != (byteArrLength - 1)) {
                finalString += converterDelimitator;
            }
        }
        return finalString;
    }

    /**
     * Inverse of byteArrToString: "-12##5" gives {-12, 5}. Any token that is not an integer,
     * including the single "" that an empty input splits into, makes it return null. Out-of-range
     * numbers are narrowed by the cast, e.g. 300 becomes 44.
     */
    private static byte[] stringToByteArr(String string) {
        String[] stringArr = string.split(converterDelimitator);
        int stringArrLength = stringArr.length;
        byte[] byteArr = new byte[stringArrLength];
        try {
            for (int i = 0; i < stringArrLength; i++) {
                int tempINT = Integer.parseInt(stringArr[i]);
                byteArr[i] = (byte)tempINT;
            }
        } catch (Exception e) {
            return null;
        }
        return byteArr;
    }

    private static String getDeviceID(Context context) {
        // Reads ANDROID_ID from secure settings and falls back to a constant when it is null or
        // empty, so the salt is never empty.
        String temp = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (temp == null || temp.isEmpty()) {
            temp = "SALT_PLACEHOLDER";
        }
        return temp;
    }

    /**
     * append is added after the extension, so "_1" gives "myhktdebug.txt_1". On Android 10 and
     * above the file goes through MediaStore into the "Documents/Debug" relative path.
     */
    public static void saveFile(Context context, String text, String append) throws IOException {
        OutputStream fos;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10 and above
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, "myhktdebug.txt" + append);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "text/plain");
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS + File.separator + "Debug");

            Uri collection = MediaStore.Files.getContentUri("external"); // for all file types
            // On Android 10 and above each call inserts a new MediaStore row and writes through
            // the content resolver, so no storage path or directory creation is needed.
            Uri fileUri = context.getContentResolver().insert(collection, values);

            fos = context.getContentResolver().openOutputStream(fileUri);
        } else {
            String dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString() + File.separator + "Debug";
            // The result of mkdirs is not checked; if the folder cannot be made, the
            // FileOutputStream constructor throws FileNotFoundException, which reaches the caller
            // as an IOException.
            new File(dirPath).mkdirs();
            File file = new File(dirPath, "myhktdebug.txt" + append);
            fos = new FileOutputStream(file);
        }
        fos.write(text.getBytes());
        fos.close();
    }

    /**
     * Appends an entry to myhktdebug.txt in the external storage root. Before writing, values of
     * "currPwd", "pwd" and "sec_ans" keys are masked, but only when a comma follows the value:
     * {"pwd":"abc","x":1} becomes {"pwd": "***","x":1}. Write errors are printed and otherwise
     * ignored.
     */
    public static void toLogFile(String location, String value) {
        File file = null;
        try {
            file = new File(Environment.getExternalStorageDirectory(), "myhktdebug.txt");
        } catch (NullPointerException n) {
            n.printStackTrace();
            return;
        }
        Calendar calendar = Calendar.getInstance();

        // clear all password before save to file
        value = value.replaceAll("currPwd\":([ ]?)\"([^\"]*)\",", "currPwd\": \"***\",");
        value = value.replaceAll("pwd\":([ ]?)\"([^\"]*)\",", "pwd\": \"***\",");
        value = value.replaceAll("sec_ans\":([ ]?)\"([^\"]*)\",", "sec_ans\": \"***\",");

        // Each entry begins with a blank line, then "[location] <current time>" on its own line,
        // then the masked value.
        value = String.format("\r\n\r\n[%s] %s\r\n%s", location, calendar.getTime()
                .toString(), value);
        FileOutputStream fos = null;
        try {
            // Opens in append mode, so earlier entries are kept until cleanupLogFile deletes the
            // file.
            fos = new FileOutputStream(file, true);
            if (file.exists())
                file.createNewFile();
            fos.write(value.getBytes(), 0, value.getBytes().length);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null){
                    fos.flush();
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Converts dp to pixels, rounded to the nearest whole pixel.
     */
    public static float dipToPx(Context context, int dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: 3 dp at density 1.5 gives 4.5 + 0.5 =
        // 5.0, so 5.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Deletes the debug log once it grows past 20 * 1024 * 1024 = 20,971,520 bytes; a missing file
     * reports length 0, so nothing happens.
     */
    public static void cleanupLogFile() {
        File file = null;
        try {
            file = new File(Environment.getExternalStorageDirectory(), "myhktdebug.txt");
        } catch (NullPointerException n) {
            n.printStackTrace();
        }
        if (file != null && file.length() > (1024 * 1024 * 20)) {
            file.delete();
        }
    }
    
    /**
     * Keeps, in their original order, only the records whose isAssoc() is true; a null array or a
     * null element throws NullPointerException.
     */
    public static SubnRec[] getAssocSubnRecAry(SubnRec[] srA){
    	List<SubnRec> result = new ArrayList<SubnRec>();
    	for(SubnRec sr : srA){
    		if(sr.isAssoc()){
    			result.add(sr);
    		}
    	}
    	return result.toArray(new SubnRec[result.size()]);
    }
    
    /**
     * @return the alias
     */
    public static String[] getAlias() {
        return alias;
    }

    /**
     * @param _alias the alias to set
     */
    public static void setAlias(String[] _alias) {
        alias = _alias;
    }

    public static boolean isMyMobFlag() {
        return isMyMobFlag;
    }

    public static void setMyMobFlag(boolean isMyMobFlag) {
        ClnEnv.isMyMobFlag = isMyMobFlag;
    }

    public static String[] getMymob_alias() {
        return mymob_alias;
    }

    public static void setMymob_alias(String[] mymob_alias) {
        ClnEnv.mymob_alias = mymob_alias;
    }

    public static boolean isIs101Flag() {
        return is101Flag;
    }

    public static void setIs101Flag(boolean is101Flag) {
        ClnEnv.is101Flag = is101Flag;
    }

    public static boolean isShowTheClub() {
        return showTheClub;
    }

    public static void setShowTheClub(boolean showTheClub) {
        ClnEnv.showTheClub = showTheClub;
    }

    public static LgiCra getLgiCra() {
        return lgiCra;
    }

    public static void setLgiCra(LgiCra lgiCra) {
        ClnEnv.lgiCra = lgiCra;
    }

    public static ApptCra getApptCra() {
        return apptCra;
    }

    public static void setApptCra(ApptCra apptCra) {
        ClnEnv.apptCra = apptCra;
    }

    /**
     * Returns null when lgiCra is null, because the NullPointerException is caught.
     */
    public static QualSvee getQualSvee(){
        try {
            return lgiCra.getOQualSvee();
        } catch (Exception e) {
            return null;
        }
    }

    public static ShopCra getShopCraHK() {
        return shopCraHK;
    }

    public static void setShopCraHK(ShopCra shopCraHK) {
        ClnEnv.shopCraHK = shopCraHK;
    }

    public static ShopCra getShopCraKLN() {
        return shopCraKLN;
    }

    public static void setShopCraKLN(ShopCra shopCraKLN) {
        ClnEnv.shopCraKLN = shopCraKLN;
    }

    public static ShopCra getShopCraNT() {
        return shopCraNT;
    }

    public static void setShopCraNT(ShopCra shopCraNT) {
        ClnEnv.shopCraNT = shopCraNT;
    }

    public static boolean isSessionSavePw() {
        return sessionSavePw;
    }

    public static void setSessionSavePw(boolean sessionSavePw) {
        ClnEnv.sessionSavePw = sessionSavePw;
    }

    public static boolean isIsQueryApptServiceRunning() {
        return isQueryApptServiceRunning;
    }

    public static void setIsQueryApptServiceRunning(boolean isQueryApptServiceRunning) {
        ClnEnv.isQueryApptServiceRunning = isQueryApptServiceRunning;
    }

    /**
     * Walks the chain one step at a time and returns null as soon as any link is missing, rather
     * than throwing.
     */
    public static String getLoginId(){
    	if(getLgiCra() == null) return null;
        if(getLgiCra().getOQualSvee() == null) return null;
        if(getLgiCra().getOQualSvee().getSveeRec() == null) return null;
        return getLgiCra().getOQualSvee().getSveeRec().loginId;
    }

    public static boolean isAppConfigDownloaded() {
        return appConfigDownloaded;
    }

    public static void setAppConfigDownloaded(boolean appConfigDownloaded) {
        ClnEnv.appConfigDownloaded = appConfigDownloaded;
    }

    public static boolean isUAT() {
        return isUAT;
    }

    public static void setUAT(boolean isUAT){
        ClnEnv.isUAT = isUAT;
    }

    /**
     * Reads the asset line by line and joins the lines with no separators, since readLine drops
     * line breaks, then parses the text with Gson. If the read fails, result stays null and Gson
     * returns null for null input. serializeNulls affects only output, not this parsing.
     */
    public static <T>T getJSONObject(Activity activity, Class<T> classType, String jsonName){
        StringBuilder buf = new StringBuilder();
        InputStream json = null;
        BufferedReader in = null;
        String str;
        String result = null;
        try {
            json = activity.getAssets().open(jsonName);
            in = new BufferedReader(new InputStreamReader(json, "UTF-8"));
            while ((str = in.readLine()) != null) {
                buf.append(str);
            }
            result = new String(buf);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Gson gson = new GsonBuilder().serializeNulls().create();
        return gson.fromJson(result, classType);
    }

    /**
     * Same read as getJSONObject but returns the joined text, or null if the asset cannot be
     * opened or read.
     */
    public static String getJSONString(Context context, String jsonName){
        StringBuilder buf = new StringBuilder();
        InputStream json = null;
        BufferedReader in = null;
        String str;
        String result = null;
        try {
            json = context.getAssets().open(jsonName);
            in = new BufferedReader(new InputStreamReader(json, "UTF-8"));
            while ((str = in.readLine()) != null) {
                buf.append(str);
            }
            result = new String(buf);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * True when the user is logged in and at least one subscription has lob MOB, CSP, IOI, 101 or
     * O2F (compared case-insensitively) and is not a zombie. A null QualSvee or subscription array
     * throws, and the exception reaches the caller.
     */
    public static boolean isMyMobMyAccExist() throws Exception {
        if(ClnEnv.isLoggedIn()){
            for(int i = 0; i < ClnEnv.getLgiCra().getOQualSvee().getSubnRecAry().length; i++){
                if("MOB".equalsIgnoreCase(ClnEnv.getLgiCra().getOQualSvee().getSubnRecAry()[i].lob)
                        || "CSP".equalsIgnoreCase(ClnEnv.getLgiCra().getOQualSvee().getSubnRecAry()[i].lob)
                        || "IOI".equalsIgnoreCase(ClnEnv.getLgiCra().getOQualSvee().getSubnRecAry()[i].lob)
                        || "101".equalsIgnoreCase(ClnEnv.getLgiCra().getOQualSvee().getSubnRecAry()[i].lob)
                        || "O2F".equalsIgnoreCase(ClnEnv.getLgiCra().getOQualSvee().getSubnRecAry()[i].lob)){
                    if(!ClnEnv.getLgiCra().getOQualSvee().getSubnRecAry()[i].isZombie() ) {
                        return true;
                    }

                }
            }
        }
        return false;
    }

    /**
     * Reads the same public field that other classes may also read or assign directly.
     */
    public static boolean isAppForeground() {
        return isAppForeground;
    }

    public static void setAppForeground(boolean appForeground) {
        isAppForeground = appForeground;
    }
}
