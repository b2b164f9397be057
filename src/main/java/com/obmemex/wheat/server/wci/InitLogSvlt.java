/*
 * Reads three on/off init parameters when the servlet starts. For each one switched on, it hands
 * one servlet-context log writer to the matching logger and writes a confirmation line through
 * that writer. DbUtil gets the database logging. Both the life-cycle and the HttpSession options
 * install the writer into BaseWci's single static slot.
 */
package com.obmemex.wheat.server.wci;

import com.obmemex.wheat.server.util.DbUtil;
import com.obmemex.wheat.server.util.JavaUtil;
import com.obmemex.wheat.server.util.ScxLogWriter;
import com.obmemex.wheat.server.util.Util;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

/**
 * Initialize Log Writers according to the servlet's init parameters.
 */
public class InitLogSvlt extends HttpServlet {

    /**
     * DbUtil class to output Log
     */
    public static final String  PARM_LOG_DBUTIL = "LOG_DBUTIL";

    /**
     * BaseWci class to output Log
     */
    public static final String  PARM_LOG_WCI    = "LOG_WCI";

    /**
     * BaseWci class HttpSession life-cycle to output Log
     */
    public static final String  PARM_LOG_HSS    = "LOG_HSS";

    private static final long   serialVersionUID  = 8326420228946226354L;

    public static void main(String[] args) {
        System.out.println(InitLogSvlt.getVer());
    }

    public static String getVer() {
        return "$URL: svn://svnhost.example/wheat/trk/src/com/obmemex/wheat/server/wci/InitLogSvlt.java $, $Rev: 570 $";

    }

    public void init(ServletConfig cfg) throws ServletException {
        ScxLogWriter scxlw = ScxLogWriter.getInstance(cfg.getServletContext());
        String appName = cfg.getServletContext().getServletContextName();
        String p = null;

        // Each parameter is tested on its own, so any combination of the three loggers can be
        // enabled.
        p = cfg.getInitParameter(InitLogSvlt.PARM_LOG_DBUTIL);
        if (!Util.isNil(p) && Util.isOn(p)) {
            this.installLw4DbUtil(scxlw, appName);
        }

        p = cfg.getInitParameter(InitLogSvlt.PARM_LOG_WCI);
        if (!Util.isNil(p) && Util.isOn(p)) {
            this.installLw4Wci(scxlw, appName);
        }

        p = cfg.getInitParameter(InitLogSvlt.PARM_LOG_HSS);
        if (!Util.isNil(p) && Util.isOn(p)) {
            this.installLw4Hss(scxlw, appName);
        }
    }

    protected void installLw4DbUtil(ScxLogWriter writer, String appName) {
        DbUtil.setLW(writer);
        writer.lwr("%s of %s DbUtil LW Initialized.", JavaUtil.clssName(this), appName);
    }

    protected void installLw4Wci(ScxLogWriter writer, String appName) {
        // BaseWci.setLW throws if a different writer is already installed, so this fails when
        // another component set one first.
        BaseWci.enableLog4Wci(writer);
        writer.lwr("%s of %s Wci LW Initialized.", JavaUtil.clssName(this), appName);
    }

    protected void installLw4Hss(ScxLogWriter writer, String appName) {
        // The same scxlw object was passed for the life-cycle option, so enabling both BaseWci
        // options passes setLW's identical-object check instead of throwing.
        BaseWci.enableLog4Hss(writer);
        writer.lwr("%s of %s Hss LW Initialized.", JavaUtil.clssName(this), appName);
    }

}
