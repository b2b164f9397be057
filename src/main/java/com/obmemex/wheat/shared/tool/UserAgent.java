package com.obmemex.wheat.shared.tool;

import java.io.Serializable;

/**
 * UserAgent: Render user agent to a simpler text description.
 *  
 */

public class UserAgent implements Serializable
{

    private static final long serialVersionUID = 2217385417873241801L;

    /*
     * STATIC data fields, init & clear to null please!
     */

    /*
     * Instance data fields...
     */

    /*
     * Self-test, return verstion string...
     */

    public static void main(String[] argv)
    {
        System.out.println(getVer());
    }

    public static String getVer()
    {
        return "$URL: svn://svn.example/wheat/trk/src/com/obmemex/wheat/shared/tool/UserAgent.java $, $Rev: 556 $";
    }

    /*
     * Init & clear (put most specific first, most generic last!)...
     */

    /**
     * Initialize data. Derived classes may override this method.
     */
    protected void init()
    {
    }

    /**
     * The init() & clear() pattern in operation...
     */
    final protected void initAndClear()
    {
        init();
        clear();
    }

    /**
     * Clear each data member to collectable.
     */
    public void clear()
    {
    }

    /*
     * CTORs & ranch...
     */

    public UserAgent()
    {
        // init() and clear() are empty. All queries are static and need no instance.
        initAndClear();
    }

    /*
     * Query...
     */


    // iPad: USER_AGENT=Mozilla/5.0 (iPad; U; CPU OS 5_1 like Mac OS X) AppleWebKit/534.46 (KHTML, like Gecko) Version/5.1 Mobile/9B176 Safari/7534.48.3
    //
    public static boolean isIPad(String ua)
    {
        // Matching runs on the lowercased string, so case does not matter. A null ua throws
        // NullPointerException.
        String s = ua.toLowerCase();

        // This also requires isSafari, so an iPad string containing "chrome/" returns false.
        return (s.indexOf("ipad;") >= 0) && isSafari(s);
    }
 
    // iPhone: Mozilla/5.0 (iPhone; U; CPU OS 5_1 like Mac OS X) AppleWebKit/534.46 (KHTML, like Gecko) Version/5.1 Mobile/9B176 Safari/7534.48.3
    //
    public static boolean isIPhone(String ua)
    {
        String s = ua.toLowerCase();

        return (s.indexOf("iphone;") >= 0) && isSafari(s);
    }
 
    // Mozilla/5.0 (Linux; Android 4.3; GT-I9300 Lte Build/JSS15J) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/29.0.1547.59 Mobile Safari/537.36
    // Mozilla/5.0 (Linux; U; Android 2.0; en-us; Droid Build/ESD20) AppleWebKit/530.17 (KHTML, like Gecko) Version/4.0 Mobile Safari/530.17
    // Mozilla/5.0 (Linux; U; Android 2.2.1; en-gb; HTC_Wildfire_A3333 Build/FRG83D) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 Mobile Safari/533.1
    //
    public static boolean isAndroid(String ua)
    {
        String s = ua.toLowerCase();

        // Needs both "android " with its trailing space and "linux;", as in all three samples
        // above.
        return (s.indexOf("android ") >= 0) && (s.indexOf("linux;") >= 0);
    }

    // Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 5.1; Trident/4.0; .NET CLR 2.0.50727; .NET CLR 3.0.4506.2152; .NET CLR 3.5.30729; InfoPath.3; G9.3.0)
    // Mozilla/5.0 (compatible; MSIE 10.0; Windows NT 6.1; Trident/6.0; rv:10.0) Opera 12.14
    // Mozilla/5.0 (compatible; MSIE 10.0; Windows NT 6.1; Trident/6.0; ahotbar 1.8.13.15) like Gecko Apache-HttpClient/UNAVAILABLE (java 1.4)
    //
    public static boolean isIE(String ua)
    {
        String s = ua.toLowerCase();

        // Keys only on "msie ". The Opera sample above therefore also counts as IE, and a string
        // without that token does not.
        return (s.indexOf("msie ") >= 0);
    }

    // Mozilla/5.0 (Windows NT 6.1; WOW64; rv:20.0) Gecko/20100101 Firefox/20.0
    //
    public static boolean isFirefox(String ua)
    {
        String s = ua.toLowerCase();

        return (s.indexOf("firefox/") >= 0);
    }

    // Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/32.0.1667.0 Safari/537.36
    //
    public static boolean isChrome(String ua)
    {
        String s = ua.toLowerCase();

        return (s.indexOf("chrome/") >= 0);
    }

    // iPhone: Mozilla/5.0 (iPhone; U; CPU OS 5_1 like Mac OS X) AppleWebKit/534.46 (KHTML, like Gecko) Version/5.1 Mobile/9B176 Safari/7534.48.3
    //
    public static boolean isSafari(String ua)
    {
        String s = ua.toLowerCase();

        // Chrome strings also carry "safari/", as the sample above isChrome shows, so "chrome/"
        // must be excluded. Chrome on Android is therefore not Safari either.
        return (s.indexOf("safari/") >= 0) && (s.indexOf("chrome/") < 0);
    }

}
