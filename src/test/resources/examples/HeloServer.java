import com.obmemex.dango.shared.cra.HeloCra;
import com.obmemex.dango.shared.entity.NotAPerson;
import com.obmemex.wheat.server.util.*;
import com.obmemex.wheat.server.wci.*;
import com.obmemex.wheat.shared.entity.BaseUser;
import java.net.InetSocketAddress;
import java.sql.Connection;
import java.util.EnumSet;
import javax.servlet.DispatcherType;
import javax.servlet.http.*;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.*;

/** usage: HeloServer PORT  -- POST /ma/helo opens a session, other /ma/* calls need one. */
public class HeloServer {
  /** A Session per HttpSession, with no DB connection. */
  static final WebSessionFactory WSF = new WebSessionFactory() {
    // Every factory hook takes the HttpServletRequest as its first vararg.
    public Session synthesize(Object... a) { return defaultSynth((HttpServletRequest) a[0]); }
    public Session gearUp(Session s, Object... a) { return defaultGearUp((HttpServletRequest) a[0]); }
    public void recess(Session s, Object... a) { defaultRecess(s, (HttpServletRequest) a[0]); }
    public void dissolve(Session s, Object... a) { defaultDissolve(s, (HttpServletRequest) a[0], false); }
    public void dissolve4Overwrite(Session s, Object... a) { defaultDissolve(s, (HttpServletRequest) a[0], true); }
    // Together with isReqDb returning false, this keeps sessions from needing a database
    // connection.
    protected boolean isUseCN() { return false; }
    protected BaseUser getDefaultUsr(Connection cn) { return new NotAPerson(); }
    protected Session getUnripeSession() { return new Session() { }; }
    protected ApProFactory getAPF() {
      return new ApProFactory() {
        public boolean isReqDb() { return false; }
        public ApPro getApPro(Connection cn) { return new ApPro(); }
      };
    }
  };

  public static class HeloWci extends BaseJsonWci {
    protected WebSessionFactory getWSF() { return WSF; }
    protected void doJson() {
      HeloCra cra = (HeloCra) readJsonFromPeer(HeloCra.class);
      // Puts the HTTP session id into the cargo's oGwtGud field, so the caller can see which
      // session was opened.
      cra.setOGwtGud(getHsrq().getSession().getId());
      returnCraInJson2Peer(cra, "RC_SUCC");
    }
  }

  public static class MaSvlt extends HttpServlet {
    protected void doPost(HttpServletRequest rq, HttpServletResponse rs) {
      HeloWci wci = new HeloWci();
      wci.setHsrq(rq); wci.setHsrs(rs); wci.setScx(getServletContext());
      // Only /helo requests a new session. Any other path is invoked on whatever session already
      // exists.
      if ("/helo".equals(rq.getPathInfo())) wci.reqNewSess();
      wci.invoke();
    }
  }

  public static void main(String[] av) throws Exception {
    Server server = new Server(new InetSocketAddress("127.0.0.1", Integer.parseInt(av[0])));
    ServletContextHandler ctx = new ServletContextHandler(ServletContextHandler.SESSIONS);
    ctx.setInitParameter("SESS_ATTR", "WHEAT_SESS");
    ServletHolder log = ctx.addServlet(InitLogSvlt.class, "/initLog");
    log.setInitParameter(InitLogSvlt.PARM_LOG_WCI, "yes");
    // Init order 0 makes the log servlet initialize at startup rather than on first request.
    log.setInitOrder(0);
    ctx.addFilter(NocacheFilter.class, "/*", EnumSet.of(DispatcherType.REQUEST))
       .setInitParameter(NocacheFilter.PARM_NOCACHE_KW, "/ma/");
    ctx.addServlet(new ServletHolder(new MaSvlt()), "/ma/*");
    server.setHandler(ctx);
    server.start();
    // Blocks the main thread until the server stops.
    server.join();
  }
}
