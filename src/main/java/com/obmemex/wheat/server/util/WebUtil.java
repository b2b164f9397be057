package com.obmemex.wheat.server.util;

import com.obmemex.wheat.shared.tool.UserAgent;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Date;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.servlet.ServletContext;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Web Facing Static Utility Methods.
 *
 * @see     com.obmemex.wheat.shared.tool.UserAgent
 */

public class WebUtil
{
public static void main(String[] args)
{
    System.out.println(getVer());
}
public static String getVer()
{
    return "$URL: svn://svn.example/wheat/trk/src/com/obmemex/wheat/server/util/WebUtil.java $, $Rev: 556 $";
}

// ---------------------------------------------------------------- //
/**
 * Set up https with a fresh socket factory that validates certificates
 * against the platform's default trust store; host names are checked
 * by the platform's default verification.
 */

public static void relaxHttps()
{
    try
    {
        final TrustManagerFactory tmf = TrustManagerFactory.getInstance(
                                        TrustManagerFactory.getDefaultAlgorithm());
        tmf.init((KeyStore) null);
        final TrustManager[]    rdm  = tmf.getTrustManagers();
        final SSLContext        sCtx  = SSLContext.getInstance("SSL");
        final SecureRandom      ssr   = new SecureRandom();
        final SSLSocketFactory  sslf;

        sCtx .init               (null, rdm, ssr);
        sslf              = sCtx.getSocketFactory();

        HttpsURLConnection.setDefaultSSLSocketFactory     (sslf);
    }

    catch (RuntimeException re) { throw re;}
    catch (Exception        ex) { throw new RuntimeException(ex);  }
}

// ---------------------------------------------------------------- //
/**
 * Set up http to use proxy.
 *
 * <br/>An invalid proxy specification causes an Exception.
 */

public static void setProxy(String rProxy, String nonProxyHosts)
{
    //------------------------------------------------------------
    //  Break the passed Proxy Parm to name/port and check validity
    //------------------------------------------------------------

    Ip4Adr        ia;
    ia = Ip4Adr.getInstance(rProxy);

    if (ia == null)
    {
        RuntimeExceptionEx.throwMe("Invalid rProxy (%s)!",
                                    rProxy);
    }

    System.setProperty("http.proxyHost", ia.getHost());

    if (ia.getPort() > 0)
    {
        System.setProperty("http.proxyPort", String.valueOf(
                                             ia.getPort()));
    }

    //------------------------------------------------------------
    //  Set up the non-proxy hosts
    //------------------------------------------------------------

    if (nonProxyHosts != null)
    {
        System.setProperty("http.nonProxyHosts", nonProxyHosts);
    }
}

public static void setProxy(String rProxy)
{
    setProxy(rProxy, null);
}

// ---------------------------------------------------------------- //
/**
 * Encode the characters " & < > as HTML entities.
 */

public static String htmlEncode(String src)
{
    StringBuilder sb  = Util.getDefaultSB();
    int           len;
    char          chr;

    len = src.length();

    for (int i = 0; i < len; i++)
    {
        chr = src.charAt(i);

        if      (chr == '"') sb.append("&quot;");
        else if (chr == '&') sb.append("&amp;" );
        else if (chr == '<') sb.append("&lt;"  );
        else if (chr == '>') sb.append("&gt;"  );
        else                 sb.append(chr     );
    }

    return (sb.toString());
}

// ---------------------------------------------------------------- //
/**
 * Browser Client Check Helpers.
 */

public static String getUA(HttpServletRequest hsrq)
{
    try
    {
        String        ua = hsrq.getHeader("User-Agent");

        return (ua == null? "": ua);
    }

    catch (RuntimeException re) { throw re;                        }
    catch (Exception        ex) { throw new RuntimeException(ex);  }
}

public static boolean isIE      (HttpServletRequest hsrq) { return (UserAgent.isIE      (getUA(hsrq))); }
public static boolean isFirefox (HttpServletRequest hsrq) { return (UserAgent.isFirefox (getUA(hsrq))); }
public static boolean isChrome  (HttpServletRequest hsrq) { return (UserAgent.isChrome  (getUA(hsrq))); }
public static boolean isIPad    (HttpServletRequest hsrq) { return (UserAgent.isIPad    (getUA(hsrq))); }
public static boolean isIPhone  (HttpServletRequest hsrq) { return (UserAgent.isIPhone  (getUA(hsrq))); }
public static boolean isAndroid (HttpServletRequest hsrq) { return (UserAgent.isAndroid (getUA(hsrq))); }

// ---------------------------------------------------------------- //
/**
 * Http related
 */

public static Cookie getCookie(HttpServletRequest hsrq, String name)
{
    Cookie[]      ckArr = hsrq.getCookies();

    if (ckArr == null)
    {
        return (null);
    }

    for (int i = 0; i < ckArr.length; i++)
    {
        if (ckArr[i].getName().equals(name))
        {
            return (ckArr[i]);
        }
    }

    return (null);
}

public static String getCookieValue (HttpServletRequest hsrq, String name)
{
    Cookie        ck;

    ck = getCookie (hsrq, name);

    if (ck != null)
    {
        return (ck.getValue());
    }

    return ("");
}

// ---------------------------------------------------------------- //
/**
 * Log the error.  If the servlet log is not available the output goes
 * to the console instead, so that there's somewhere for the error to
 * go to.
 */

public static void servletLog(HttpServletRequest hsrq, String msg)
{
    try
    {
        hsrq.getSession().getServletContext().log(msg);
    }
    catch (Exception logEx)
    {
        System.err.println(new Date());
        System.err.println(msg);
    }
}

public static void servletLog(HttpServletRequest hsrq, String msg, Throwable rtse)
{
    try
    {
        hsrq.getSession()
            .getServletContext().log(msg, rtse);
    }
    catch (Exception logEx)
    {
        System.err.println(new Date());
        System.err.println(msg);
        rtse.printStackTrace(System.err);
    }
}

public static void servletLog(HttpServletRequest hsrq, Exception rtse)
{
    try
    {
        String        msg = rtse.getMessage();
        msg = (msg == null ? "": msg);

        hsrq.getSession()
            .getServletContext().log(msg, rtse);
    }
    catch (Exception logEx)
    {
        System.err.println(new Date());
        System.err.println(rtse.getMessage());
        rtse.printStackTrace(System.err);
    }
}

// ---------------------------------------------------------------- //
/**
 * Send the error to output.  The call is ineffective if there's
 * no way to reach the output.
 *
 * @param hsCd  The status code for HttpServletResponse.sendError()
 * @param msg   The error message
 */

public static void sendError(HttpServletResponse hsrs, int hsCd, String msg)
{
    try
    {
        hsrs.sendError(hsCd, (msg == null ? "": msg));
    }
    catch (Exception ex)
    {
        //----------------------------------------------------------------
        //  Silence
        //----------------------------------------------------------------
    }
}

public static void sendError(HttpServletResponse hsrs)
{
    try
    {
        sendError(hsrs, HttpServletResponse.SC_INTERNAL_SERVER_ERROR, null);
    }
    catch (Exception ex)
    {
        //----------------------------------------------------------------
        //  Silence
        //----------------------------------------------------------------
    }
}

// ---------------------------------------------------------------- //

/**
 * Return the remote end client IP, honouring the proxy headers
 * X-Forwarded-for, Proxy-Client-IP and WL-Proxy-Client-IP in turn.
 */

public static String getRemoteIP (HttpServletRequest hsrq)
{
    String        ip = null;
    String        xfp;    // xForwardedFor
    String        pcip;   // proxyClientIP
    String        pwlcip; // proxyWLClientIP

    try
    {
        //------------------------------------------------------------
        //  Honour the remote host "ORIGINATING" IP.
        //------------------------------------------------------------

        xfp    = hsrq.getHeader("X-Forwarded-for");

        if (Util.isNil(xfp) || Util.isEquIC(xfp, "UNKNOWN"))
        {
            //------------------------------------------------------------
            //  Check the proxiedClient & WebLogic Client Attrs
            //------------------------------------------------------------

            pcip = hsrq.getHeader("Proxy-Client-IP");

            if (Util.isNil(pcip) || Util.isEquIC(pcip, "UNKNOWN"))
            {
                pwlcip = hsrq.getHeader("WL-Proxy-Client-IP");

                if (Util.isNil(pwlcip) || Util.isEquIC(pwlcip, "UNKNOWN"))
                {
                    //------------------------------------------------------------
                    //  Accept the Remote Address
                    //------------------------------------------------------------

                    ip  = hsrq.getRemoteAddr();

                    return (ip);
                }

                ip = pwlcip;
            }
            else
            {
                ip = pcip;
            }
        }
        else
        {
            ip = getFirstIP(xfp);
        }

        return (ip);
    }

    catch (RuntimeException re) { throw re;                        }
    catch (Exception        ex) { throw new RuntimeException(ex);  }
}

/**
 * Return the part before the first comma (trimmed), or the whole
 * string if there is no comma after the first character.
 */

protected static String getFirstIP(String ip)
{
    int           entryCount = 0;
    int           offset     = 0;

    while ((offset = ip.indexOf(",", offset)) > 0)
    {
        entryCount++;
        offset++;
    }

    if (entryCount > 0)
    {
        offset = ip.indexOf(",");
        return ip.substring(0, offset).trim();
    }
    else
    {
        return ip;
    }
}

// ---------------------------------------------------------------- //
/**
 * Utilities in Manipulating Scx, Hss, etc.
 */

public static String getScxInitParm(ServletContext scx, String name)
{
    String        str = scx.getInitParameter(name);

    if (Util.isNil(str))
    {
        str = "";
    }

    return ( str );
}

public static int getScxInitIntParm(ServletContext scx, String name)
{
    String        str;

    str = scx.getInitParameter(name);

    if (!Util.isNil(str))
    {
        if (!Util.isDig(str))
        {
            RuntimeExceptionEx.throwMe("InitParm %s is Not a Number(%s)!",
                                        name, str);
        }

        return ( Util.toInt2(str) );
    }
    else
    {
        return ( 0 );
    }
}

// ---------------------------------------------------------------- //

/**
 * Set an HttpSession attribute.  If vn is true, any exception raised
 * in setting the attribute is suppressed; otherwise it is rethrown
 * as a RuntimeException.
 */

public static void setHssAttr(HttpSession hss, String name, Object val, boolean vn)
{
    try
    {
        hss.setAttribute( name, val );
    }
    catch (RuntimeException re)
    {
        if (!vn)
        {
            throw re;
        }
    }
    catch (Exception        ex)
    {
        if (!vn)
        {
            throw new RuntimeException(ex);
        }
    }
}

public static void setHssAttr(HttpSession hss, String name, Object val)
{
    setHssAttr(hss, name, val, true);
}

}
