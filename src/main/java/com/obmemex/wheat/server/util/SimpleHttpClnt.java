/*
 * Sends single GET or POST requests over HttpURLConnection and keeps the outcome on the instance:
 * the status code in resp and, with the default reader, the body lines in resAry. doGet and doPost
 * follow one path. They check the cookie and hook settings and open the connection. Then either
 * custUcHook replaces the default setup, or headers, properties and timeout are applied followed
 * by postUcHook. Stored cookies are added, the body is exchanged, Set-Cookie headers are harvested
 * and the connection is disconnected. Cookies come from one of two exclusive sources, the JVM-wide
 * default CookieHandler or the per-instance SimpleCkMgr, and a request fails if both are active.
 * Write and read hooks take over body handling from the defaults, which use ouStr and the charset
 * from Util.preferCS().
 */
package com.obmemex.wheat.server.util;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>A simple Http Client implementation,</p>
 * <ul>
 * <li>
 *   Provide Cookie handling(shared CookieHandler, and Simple Cookie Store).
 *   In case of 2 Cookie Storing Methodologies,it is mutual exclusive.
 * </li>
 * <li>
 *   Provide doPost(), doGet() with a Client side Cookie
 *   Store. Can Store/Retrieve multiple Cookie Domains.
 * </li>
 * <li>
 *   Provide support of user defined HttpUrlConnection Setup Hook functions
 * </li>
 * <li>
 *   Provide support of user defined Write/Read Body Hook functions.
 * </li>
 * </ul>
 * @see SimpleCkMgr
 */
public class SimpleHttpClnt {
//
// Inner Class - Simple Cookie Store Manager
//
protected class SimpleCkMgr {

protected static final char DOT                  = '.';
protected static final char NAME_VALUE_SEPARATOR = '=';
protected static final String COOKIE         ="Cookie";
protected static final String SET_COOKIE         ="Set-Cookie";
/**
 * Joins cookie pairs in the outgoing Cookie header, despite its name.
 */
protected static final String SET_COOKIE_SEPARATOR = "; ";
/**
 * Keyed first by the domain from getDomainFromHost, then by cookie name, so a later cookie with
 * the same name for that domain replaces the earlier one whatever its path.
 */
protected Map<String, Map<String, HttpCookie>> store;

    protected SimpleCkMgr() {
        super();
        this.store = new HashMap<String, Map<String, HttpCookie>>();
    }

    protected Map<String, Map<String, HttpCookie>> getStore() {
        return this.store;
    }

    /**
     * Called after the response is read; puts each cookie from every Set-Cookie header into the
     * map for the connection's domain, creating that map even when the response sets no cookie. A
     * malformed header makes HttpCookie.parse throw IllegalArgumentException, which passes through
     * unchanged.
     */
    protected void storeCookies2Jar(URLConnection uc) {

        String getKy, ky;
        List<HttpCookie> cookieList;
        Map<String, HttpCookie> ckMap;
        int hdFdIdx;

        try {
            ky = getDomainFromHost(uc.getURL().getHost());
            if (getStore().containsKey(ky) == true) {
                ckMap = getStore().get(ky);
            }
            else {
                ckMap = new HashMap<String, HttpCookie>();
                getStore().put(ky, ckMap);
            }
            
            // The 1st hdFdIdx is useless
            for (hdFdIdx = 1; ; hdFdIdx++) {
                getKy = uc.getHeaderFieldKey(hdFdIdx);
                if (getKy == null) break;
                else {
                    if (getKy.equalsIgnoreCase(SET_COOKIE) == true) {
                        cookieList = HttpCookie.parse(uc.getHeaderField(hdFdIdx));
                        for (HttpCookie hc : cookieList) {
                            ckMap.put(hc.getName(), hc);
                        }
                    }
                }
            }
        }
        catch (RuntimeException re) { throw re; }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    /**
     * Runs before the request is sent and builds one Cookie header such as a=1; b=2. It takes the
     * cookies of the request's domain whose path matches and which have not expired, and includes
     * secure cookies only when the URL is https. With no map for the domain no header is set; with
     * a map but no match the header is set to an empty string.
     */
    public void setCookies2Header(URLConnection uc) {
        URL url;
        String reqPath;
        String key;
        Map<String, HttpCookie> ckMap;
        HttpCookie cookie;
        StringBuilder sb;
        boolean firstFnd;

        try {
            url = uc.getURL();
            key = getDomainFromHost(url.getHost());
            reqPath = url.getPath();
            if ((ckMap = getStore().get(key)) == null)
                return;

            sb = Util.getDefaultSB();
            firstFnd = true;
            for (String ky : ckMap.keySet()) {
                cookie = ckMap.get(ky);
                if ( comparePaths(cookie.getPath(), reqPath) == true &&
                     (cookie.getSecure() == false || "https".equalsIgnoreCase(url.getProtocol())) &&
                     cookie.hasExpired() == false) {
                    if (firstFnd == false) sb.append(SET_COOKIE_SEPARATOR);
                    else { firstFnd = false; }
                    sb.append(ky);
                    sb.append(NAME_VALUE_SEPARATOR);
                    // Names and values are sent as stored.
                    sb.append(cookie.getValue());
                }
            }
            
            uc.setRequestProperty(COOKIE, sb.toString());
        }
        catch (RuntimeException re) { throw re; }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    protected String getDomainFromHost(String host) {
        if (host.indexOf(DOT) != host.lastIndexOf(DOT)) {
            return host.substring(host.indexOf(DOT) + 1);
        }
        else return host;
    }

    /**
     * A null path or / matches every request; otherwise this is a plain prefix test, so cookie
     * path /app matches request path /app/list, and a request path shorter than the cookie path
     * never matches.
     */
    protected boolean comparePaths(String cookiePath, String reqPath) {
        if (cookiePath == null) return true;
        if (cookiePath.equals("/")) return true;
        if (reqPath.regionMatches(0, cookiePath, 0, cookiePath.length())) { return true; }
        return false;
    }
    
    public String toString() { return getStore().toString(); }
}
//
// Inner Interface
// ~ onHook(LHttpUrlConnection;)V: public
//
public interface Hook {
    /**
     * One interface serves all four hook slots: connection setup, post-setup override, body
     * writing and body reading.
     */
    public void onHook(HttpURLConnection uc);
}
//
// ############################################################
//
public static final String GET     = "GET";
public static final String POST    = "POST";
/**
 * Sent whenever ua is null or empty, which is the state after clear().
 */
public static final String DEF_UA = "Mozilla/5.0 (Windows NT 6.1; rv:6.0) Gecko/20110814 Firefox/6.0";
//
//
//
protected String          ua;                // User Agent Str
/**
 * Request body written by defaultWriteCtnt on POST; null writes nothing.
 */
protected String           ouStr;         // OutPut Str
/**
 * Response lines from defaultReadCtnt; empty after clear(), and left untouched when a read fails
 * or a read hook is used.
 */
protected String[]         resAry;         // Result Array
/**
 * Reset to 0 at the start of each request, so it stays 0 when a request throws.
 */
protected int             resp;             // Response Code
/**
 * Used for both the connect and the read timeout; only values above 0 are applied.
 */
protected int             tmoutMs;        // Time Out Period in MilliSec - 0: not set
/**
 * Non-null only after useSimpleCkStore(); clear() drops it together with its cookies.
 */
protected SimpleCkMgr      simpleCkMgr;     // Simple Cookie Store Manager

/**
 * Replaces the whole default connection setup (User-agent, Accept-Charset, doInput/doOutput,
 * caches, timeout); cannot be combined with postUcHook.
 */
protected Hook custUcHook;
/**
 * Runs after the default setup, so it can override any of it.
 */
protected Hook postUcHook;
/**
 * Replaces defaultWriteCtnt; set only from subclasses, as the setter is protected.
 */
protected Hook     writeHook;      // Write Content Hook
protected Hook     readHook;      // Read Content Hook

// ============================================================
//
//
//
public SimpleHttpClnt() { initAndClear(); }
// ============================================================
//
//
//
protected final void initAndClear() { init(); clear(); }
// ============================================================
//
//
//
protected void init() { /* Do Nothing */ }
/**
 * Resets every setting and result, including the hooks and the simple cookie store; the JVM-wide
 * CookieHandler is left as it is.
 */
public void clear() {
    clearUa();
    clearOuStr();
    clearResAry();
    clearResp();
    clearSimpleCkMgr();
    clearTmoutMs();
    clearCustUcHook();
    clearPostUcHook();
    clearWriteHook();
    clearReadHook();
}
// ================================
//
public void clearUa() { setUa(""); }

public void setUa(String ua) {
    this.ua = ua;
}

public String getUa() { return this.ua; }
// ================================
//
public void clearOuStr() { setOuStr(null); }

public void setOuStr(String ouStr) {
    this.ouStr = ouStr;
}

public String getOuStr() { return this.ouStr; }
// ================================
//
public void clearResAry() { setResAry(new String[0]); }

public void setResAry(String[] resAry) {
    this.resAry = resAry;
}

public String[] getResAry() { return this.resAry; }

/**
 * Joins the response lines, putting the line separator only between lines when useLineSep is true:
 * [a, b] gives ab, or a, separator, b; an empty array gives an empty string. The summed line
 * lengths size the builder up front.
 */
public String getResAryAsStr(boolean useLineSep) {

    StringBuilder sb;
    int padLen;

    padLen = 0;
    for (String str : getResAry()) { padLen += str.length(); }
    sb = Util.getDefaultSB(padLen);

    int objCnt = 0;
    for (String obj : getResAry()) {
        if ((objCnt++) > 0 && useLineSep == true) sb.append(Util.getLineSepr());
        sb.append(obj);
    }

    return sb.toString();
}

public String getResAryAsStr() { return getResAryAsStr(false); }
// ================================
//
public void clearResp() { setResp(0); }

public void setResp(int resp) {
    this.resp = resp;
}

public int getResp() { return this.resp; }
// ================================
//
public void clearTmoutMs() { setTmoutMs(0); }

public void setTmoutMs(int tmoutMs) {
    this.tmoutMs = tmoutMs;
}

public int getTmoutMs() { return this.tmoutMs; }
// ============================================================
//
//
//
public void clearSimpleCkMgr() { setSimpleCkMgr(null); }

protected void setSimpleCkMgr(SimpleCkMgr simpleCkMgr) {
    this.simpleCkMgr = simpleCkMgr;
}

public SimpleCkMgr getSimpleCkMgr() { return this.simpleCkMgr; }
// ============================================================
public void clearCustUcHook() { setCustUcHook(null); }

public void setCustUcHook(Hook custUcHook) {
    this.custUcHook = custUcHook;
}

public Hook getCustUcHook() { return custUcHook; }
// ============================================================
public void clearPostUcHook() { setPostUcHook(null); }

public void setPostUcHook(Hook postUcHook) {
    this.postUcHook = postUcHook;
}

public Hook getPostUcHook() { return postUcHook; }
// ============================================================
public void clearReadHook() { setReadHook(null); }

protected void setReadHook(Hook readHook) {
    this.readHook = readHook;
}

public Hook getReadHook() { return readHook; }
// ============================================================
public void clearWriteHook() { setWriteHook(null); }

protected void setWriteHook(Hook writeHook) {
    this.writeHook = writeHook;
}

public Hook getWriteHook() { return writeHook; }
// ============================================================
//
//
//
protected void assignDef() {

// Makes DEF_UA explicit in ua; the header methods send it anyway when ua is empty.
setUa(DEF_UA);
}
// ============================================================
//
//
//
public static void clearCookieManager() {

    // Affects every connection in the JVM, not only this instance.
    CookieHandler.setDefault(null);
}
// ============================================================
//
//
//
public static void useSharedCookieManager() {

    CookieManager cm;

    // Installs a JVM-wide CookieManager accepting all cookies; an instance that still holds a
    // SimpleCkMgr then fails its next request in assureCookieManager.
    cm=new CookieManager();
    cm.setCookiePolicy(CookiePolicy.ACCEPT_ALL);

    CookieHandler.setDefault(cm);

}
// ============================================================
//
//
//
public void useSimpleCkStore() {
    // Clearing the JVM-wide handler first keeps the two cookie modes exclusive; the new
    // SimpleCkMgr also discards cookies held by an earlier one.
    clearCookieManager();
    setSimpleCkMgr(new SimpleCkMgr());
}
// ============================================================
//
//
//
public CookieStore getCookieJar() {
    CookieHandler ud;

    ud = CookieHandler.getDefault();
    // Returns null when no default handler is set or when it is some other CookieHandler than a
    // CookieManager.
    if (ud == null) return null;
    if (ud instanceof CookieManager == false) return null;
    return ((CookieManager)ud).getCookieStore();
}
// ============================================================
//
//
//
public Map getSimpleCookieJar() {

    if (getSimpleCkMgr() == null)
        RuntimeExceptionEx.throwMe("SimpleCkStore is Null!");
    // Returns the live map, so changes to it alter the cookies sent later.
    return getSimpleCkMgr().getStore();
}
// ============================================================
//
//
//
protected void assureCookieManager() {

    if (CookieHandler.getDefault() != null && getSimpleCkMgr() != null)
        RuntimeExceptionEx.throwMe("CookieHandler and SimpleCkStore are both enabled!");
}
// ============================================================
//
//
//
protected void assureHook() {

    if (getCustUcHook() != null && getPostUcHook() != null)
        RuntimeExceptionEx.throwMe("CustUcHook and PostUcHook are both specified!");
}
// ============================================================
//
//
//
public int doGet(String urlStr) {

    URL url;
    URLConnection uc;

        // Reset first so a failure leaves resp at 0; resAry is not reset and keeps the last
        // successful body.
        clearResp();

        uc = null;
        try {

            assureCookieManager();
            assureHook();

            url = new URL(urlStr);
            // The casts that follow assume an http or https URL; any other scheme fails with
            // ClassCastException.
            uc = url.openConnection();

            ((HttpURLConnection)uc).setRequestMethod(GET);

            // With a custom hook none of the default headers, properties or timeout are applied.
            if (getCustUcHook() != null) {
                getCustUcHook().onHook((HttpURLConnection)uc);
            }
            else {
                setHeader4Get((HttpURLConnection)uc);
                setProp4Get((HttpURLConnection)uc);
                setTmoutMs4UC((HttpURLConnection)uc);
                if (getPostUcHook() != null) {
                    getPostUcHook().onHook((HttpURLConnection)uc);
                }
            }

            // The Cookie header has to be added before connect(), after which request properties
            // can no longer be set.
            setIfSimpleCkStore((HttpURLConnection)uc);

            uc.connect();
            // With the default reader an error status makes getInputStream throw, so the request
            // ends in a RuntimeException instead of returning the code.
            readCtnt((HttpURLConnection)uc);
            storeIfSimpleCkStore((HttpURLConnection)uc);
            // Read after the body, when the response has already arrived.
            setResp(((HttpURLConnection)uc).getResponseCode());

            return getResp();
        }
        catch (RuntimeException re) { throw re; }
        catch (Exception e) { throw new RuntimeException(e); }
        finally {
            // Runs on success and failure alike; errors from disconnect are ignored.
            if (uc != null) try { ((HttpURLConnection)uc).disconnect(); } catch (Exception e) { /* Ignorable */ }
        }

}
// ============================================================
//
//
//
public int doPost(String urlStr) {

    URL url;
    URLConnection uc;

        clearResp();

        uc = null;
        try {

            assureCookieManager();
            assureHook();

            url = new URL(urlStr);
            uc = url.openConnection();

            ((HttpURLConnection)uc).setRequestMethod(POST);

            if (getCustUcHook() != null) {
                getCustUcHook().onHook((HttpURLConnection)uc);
            }
            else {
                setHeader4Post((HttpURLConnection)uc);
                setProp4Post((HttpURLConnection)uc);
                setTmoutMs4UC((HttpURLConnection)uc);
                if (getPostUcHook() != null) {
                    getPostUcHook().onHook((HttpURLConnection)uc);
                     // Given Connection Hook method a chance to overide the above setting
                }
            }

            // Cookies go in before writeCtnt because opening the output stream connects the
            // request and fixes its headers.
            setIfSimpleCkStore((HttpURLConnection)uc);
            // A custom setup hook has to enable output itself, since setProp4Post is skipped in
            // that case.
            writeCtnt((HttpURLConnection)uc);
            readCtnt((HttpURLConnection)uc);
            storeIfSimpleCkStore((HttpURLConnection)uc);

            setResp(((HttpURLConnection)uc).getResponseCode());

            return getResp();
        }
        catch (RuntimeException re) { throw re; }
        catch (Exception e) { throw new RuntimeException(e); }
        finally {
            if (uc != null) try { ((HttpURLConnection)uc).disconnect(); } catch (Exception e) { /* Ignorable */ }
        }

}
// ============================================================
//
//
//
protected void setIfSimpleCkStore(HttpURLConnection uc) {
    if (getSimpleCkMgr() == null) return;
    getSimpleCkMgr().setCookies2Header(uc);
}
// ============================================================
//
//
//
protected void storeIfSimpleCkStore(HttpURLConnection uc) {
    if (getSimpleCkMgr() == null) return;
    getSimpleCkMgr().storeCookies2Jar(uc);
}
// ============================================================
//
//
//
protected void setHeader4Get(HttpURLConnection uc) {
    // Falls back to DEF_UA for a null or empty ua.
    uc.setRequestProperty("User-agent", (getUa() == null || getUa().isEmpty()) ? DEF_UA : getUa());
    uc.setRequestProperty("Accept-Charset", Util.preferCS());
}
// ============================================================
//
//
//
protected void setProp4Get(HttpURLConnection uc)    {
    uc.setDoInput(true);
    uc.setDoOutput(false);
    uc.setUseCaches(false);
}
// ============================================================
//
//
//
protected void setTmoutMs4UC(HttpURLConnection uc) {

    // Zero or negative values leave the connection's own timeouts.
    if (getTmoutMs() > 0) {
        uc.setConnectTimeout(getTmoutMs());
        uc.setReadTimeout(getTmoutMs());
     }
    
}
// ============================================================
//
//
//
protected void setHeader4Post(HttpURLConnection uc) {
    uc.setRequestProperty("User-agent", (getUa() == null || getUa().isEmpty()) ? DEF_UA : getUa());
    uc.setRequestProperty("Accept-Charset", Util.preferCS());
}
// ============================================================
//
//
//
protected void setProp4Post(HttpURLConnection uc)    {
    uc.setDoInput(true);
    // Needed for getOutputStream in defaultWriteCtnt.
    uc.setDoOutput(true);
    uc.setUseCaches(false);
}
// ============================================================
//
//
//
protected void writeCtnt(HttpURLConnection uc) {
    if (getWriteHook() != null) {
        writeCtntByHook(uc);
    }
    else { defaultWriteCtnt(uc); }
}
//
//
//
protected void writeCtntByHook(HttpURLConnection uc) {
   getWriteHook().onHook(uc);
}
//
//
//
protected void defaultWriteCtnt(HttpURLConnection uc) {
    PrintWriterEx pwex;
    pwex = null;
    try {
        pwex = PrintWriterEx.getInstance(uc.getOutputStream(), Util.preferCS());
        // A null ouStr still opens the output stream, so the request is sent with an empty body.
        if (getOuStr() != null) pwex.pl(getOuStr());
        pwex.flush();
    }
    catch (RuntimeException re) { throw re; }
    catch (Exception e) { throw new RuntimeException(e); }
    finally { if (pwex != null) try { pwex.close(); } catch (Exception e) { /* Ignorable */ } }
}
// ============================================================
//
//
//
protected void readCtnt(HttpURLConnection uc) {
if (getReadHook() != null) {
    readCtntByHook(uc);
}
else { defaultReadCtnt(uc); }
}
//
//
//
protected void readCtntByHook(HttpURLConnection uc) {
   getReadHook().onHook(uc);
}
//
//
//
protected void defaultReadCtnt(HttpURLConnection uc) {

    String s;
    List<String> strList;
    BufferedReaderEx brex;

    strList = new ArrayList<String>();
    brex = null;
    try {
        brex = BufferedReaderEx.getInstance(uc.getInputStream(), Util.preferCS());
        while (true) {
            if ((s = brex.getLine()) == null) break;
            strList.add(s);
        }
        // resAry is replaced only after every line has been read.
        setResAry(strList.toArray(new String[0]));
     }
     catch (RuntimeException re) { throw re; }
     catch (Exception e) { throw new RuntimeException(e); }
     finally { if (brex != null) try { brex.close(); } catch (Exception e) { /* Ignorable */ } }
}
// ============================================================
//
//
//
public boolean isOk() { return getResp() == HttpURLConnection.HTTP_OK; }
// ============================================================
//
//
//
public String deriveQueryStr(Object o, boolean urlPath, String ouCS) {

    Field[] fields;
    StringBuilder sb;

    String fN, fV, s;
    int fieldCnt;

    try {

        // Builds name=value pairs joined by & from the public instance fields of o, in the order
        // getAllFields returns them. Each value's toString() is URL-encoded in ouCS, and names are
        // upper-cased when urlPath is true. For public String q = "a b" and public int n = 2 the
        // result is q=a+b&n=2, or Q=a+b&N=2 with urlPath. A null field value throws
        // NullPointerException.
        fields = JavaUtil.getAllFields(o.getClass());

        sb = new StringBuilder();
        for (fieldCnt = 0; fieldCnt < fields.length; fieldCnt++) {

            Field f = fields[fieldCnt];
            if (Modifier.isPublic(f.getModifiers()) != true) continue;
            if (Modifier.isStatic(f.getModifiers()) == true) continue;

            fN = f.getName();
            if (urlPath == true) fN = fN.toUpperCase();
            fV = URLEncoder.encode(f.get(o).toString(), ouCS);

            if (sb.length() > 0) sb.append("&");
            s = fN + "=" + fV;
            sb.append(s);
        }
        return sb.toString();
   }
   catch (RuntimeException re) { throw re; }
   catch (Exception e) { throw new RuntimeException(e); }
}
// ============================================================
//
//
//
public String deriveQueryStr(Object o, boolean urlPath) {

return deriveQueryStr(o, urlPath, Util.preferCS());
}
// ============================================================
//
//
//
public static void main(String[] argv) throws IOException {

    System.out.println(getVer());

}
// ============================================================
//
//
//
public static String getVer() { return "$URL: svn://svnhost.example/wheat/trk/src/com/obmemex/wheat/server/util/SimpleHttpClnt.java $, $Rev: 693 $"; }
}
