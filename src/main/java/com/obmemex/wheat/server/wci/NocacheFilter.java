package com.obmemex.wheat.server.wci;

import com.obmemex.wheat.server.util.JavaUtil;
import com.obmemex.wheat.server.util.Util;

import java.io.IOException;
import java.util.Date;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The Filter tells client not to cache if the request uri contains a certain
 * "keyword", by setting no-cache headers in the <code>HttpServletResponse</code>.
 */
public class NocacheFilter implements Filter {

    /**
     * Init parameter holding the comma-delimited keywords.
     */
    public static final String  PARM_NOCACHE_KW = "NOCACHE_KW";
    
    /**
     * This matches everything.
     */
    public static final String ALL_URL = "*";
    
    /**
     * Default keyword, used when the parameter is not provided.
     */
    public static final String DEFAULT_KW = ".nocache.";
        
    /**
     * To be re-assigned if parameter value is provided in WebXml.
     */
    private static String[]     kwAry = new String[0];

    public static void main(String[] args) {
        System.out.println(NocacheFilter.getVer());
    }

    public static String getVer() {
        return "$URL: svn://svnhost.example/wheat/trk/src/com/obmemex/wheat/server/wci/NocacheFilter.java $, $Rev: 423 $";
    }

    /**
     * kwAry is static, so every instance of this filter shares it and the last init() wins.
     */
    public void init(FilterConfig config) throws ServletException {
        String p = config.getInitParameter(PARM_NOCACHE_KW);

        // Only an absent parameter falls back to the default. A present but nil value skips
        // assignment and leaves kwAry empty, which disables the filter.
        if (p == null) {
            p = DEFAULT_KW;
        }

        if (!Util.isNil(p)) {
            this.assignKwAry(p);
            String s = String.format("%d Keyword(s) Loaded (%s)", kwAry.length, p);

            config.getServletContext().log(JavaUtil.clssName(this) + " of " + config.getServletContext().getServletContextName() + " " + s);
        }

        config.getServletContext().log(JavaUtil.clssName(this) + " of " + config.getServletContext().getServletContextName() + " Initialized.");
    }

    public void destroy() {}

    protected void assignKwAry(String kwStr) {
        kwAry = Util.tokize2Ary(kwStr, ",");
    }

    public void doFilter(ServletRequest rq, ServletResponse rs, FilterChain fc) throws IOException, ServletException {
        // Assumes an HTTP request and response; the casts fail otherwise.
        if (isInScope(((HttpServletRequest) rq).getRequestURI())) {
            HttpServletResponse hrs = (HttpServletResponse) rs;
            Date now = new Date();
            hrs.setDateHeader("Date", now.getTime());
            // 86400000 ms is 24 hours, so the response is already expired when it arrives.
            hrs.setDateHeader("Expires", now.getTime() - 86400000L);
            hrs.setHeader("Pragma", "no-cache");
            hrs.setHeader("Cache-control", "no-cache, no-store, must-revalidate");
        }
        
        // The chain always continues. The headers are set beforehand so they are in place before
        // the downstream resource commits the response.
        fc.doFilter(rq, rs);
    }

    /**
     * Determines if the uri matches a filter keyword.
     *
     * @param uri
     * @return boolean
     */
    protected boolean isInScope(String uri) {
        if (kwAry.length == 0) {
            return false;
        }
        // "*" means match-all only as the sole keyword. In a list such as "*,.js" it is matched
        // literally as a substring.
        if (kwAry.length == 1 && kwAry[0].equals(ALL_URL)) {
            return true;
        }
        for (int i = 0; i < kwAry.length; i++) {
            // Case-sensitive substring match anywhere in the URI, e.g. the default ".nocache."
            // matches "/app/app.nocache.js".
            if (uri.contains(kwAry[i])) {
                return true;
            }
        }
        return false;
    }

}
