package com.obmemex.wheat.server.steno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obmemex.dango.shared.cra.HeloCra;
import com.obmemex.dango.shared.entity.NotAPerson;
import com.obmemex.wheat.server.util.ApPro;
import com.obmemex.wheat.server.util.ApProFactory;
import com.obmemex.wheat.server.util.Session;
import com.obmemex.wheat.server.util.WebSessionFactory;
import com.obmemex.wheat.server.wci.BaseJsonWci;
import com.obmemex.wheat.server.wci.InitLogSvlt;
import com.obmemex.wheat.server.wci.NocacheFilter;
import com.obmemex.wheat.shared.entity.BaseUser;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.sql.Connection;
import java.util.EnumSet;

import javax.servlet.DispatcherType;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.Test;

/** The steno CLIs as their users start them (a JVM of their own), and a BaseJsonWci in Jetty. */
public class StenoCliTest {

  /** Runs a main class in a JVM of its own; returns exit code + "\n" + stdout and stderr. */
  static String run(Class<?> main, String... args) throws Exception {
    String[] cmd = new String[args.length + 4];
    cmd[0] = System.getProperty("java.home") + "/bin/java";
    cmd[1] = "-cp";
    cmd[2] = System.getProperty("java.class.path");
    cmd[3] = main.getName();
    System.arraycopy(args, 0, cmd, 4, args.length);
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes(), "UTF-8");
    return p.waitFor() + "\n" + out;
  }

  @Test
  public void jsPrntPrintsAClassAsJson() throws Exception {
    String out = run(JsPRNT.class, HeloCra.class.getName());
    assertTrue(out, out.startsWith("0\n{"));
    assertTrue(out, out.contains("\"oClnCfg\": {") && out.endsWith("ByeBye.\n"));
  }

  @Test
  public void cliAbortsWithStatus1() throws Exception {
    String out = run(JsPRNT.class, "no.such.Clazz");
    assertTrue(out, out.startsWith("1\n") && out.contains("PROGRAM ABORTED!"));
  }

  /** A JSON servlet as the framework wants it: a session per HttpSession, no DB connection. */
  public static class HeloWci extends BaseJsonWci {
    static final WebSessionFactory WSF = new WebSessionFactory() {
      public Session synthesize(Object... a) { return defaultSynth((HttpServletRequest) a[0]); }
      public Session gearUp(Session s, Object... a) { return defaultGearUp((HttpServletRequest) a[0]); }
      public void recess(Session s, Object... a) { defaultRecess(s, (HttpServletRequest) a[0]); }
      public void dissolve(Session s, Object... a) { defaultDissolve(s, (HttpServletRequest) a[0], false); }
      public void dissolve4Overwrite(Session s, Object... a) { defaultDissolve(s, (HttpServletRequest) a[0], true); }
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
    protected WebSessionFactory getWSF() { return WSF; }
    protected void doJson() {
      HeloCra cra = (HeloCra) readJsonFromPeer(HeloCra.class);
      cra.setOGwtGud(getHsrq().getSession().getId());
      returnCraInJson2Peer(cra, "RC_SUCC");
    }
  }

  /** /ma/helo opens a session, the other /ma/* calls need one. */
  public static class MaSvlt extends HttpServlet {
    protected void doPost(HttpServletRequest rq, HttpServletResponse rs) {
      HeloWci wci = new HeloWci();
      wci.setHsrq(rq);
      wci.setHsrs(rs);
      wci.setScx(getServletContext());
      if ("/helo".equals(rq.getPathInfo())) wci.reqNewSess();
      wci.invoke();
    }
  }

  @Test
  public void jsTestPostsToAJsonWciInJetty() throws Exception {
    Server server = new Server(new InetSocketAddress("127.0.0.1", 0));
    ServletContextHandler ctx = new ServletContextHandler(ServletContextHandler.SESSIONS);
    ctx.setInitParameter("SESS_ATTR", "WHEAT_SESS");
    ServletHolder log = ctx.addServlet(InitLogSvlt.class, "/initLog");
    log.setInitParameter(InitLogSvlt.PARM_LOG_WCI, "yes");
    log.setInitOrder(0);
    ctx.addFilter(NocacheFilter.class, "/*", EnumSet.of(DispatcherType.REQUEST))
        .setInitParameter(NocacheFilter.PARM_NOCACHE_KW, "/ma/");
    ctx.addServlet(MaSvlt.class, "/ma/*");
    server.setHandler(ctx);
    server.start();
    try {
      String base = "http://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort();
      File in = File.createTempFile("helo", ".json");
      in.deleteOnExit();
      Files.write(in.toPath(), "{\"iApi\":\"HELO\"}".getBytes("UTF-8"));
      String out = run(JsTEST.class, base + "/ma/helo", in.getPath());
      assertTrue(out, out.startsWith("0\n") && out.contains("\"code\": \"RC_SUCC\""));
      assertTrue(out, out.matches("(?s).*\"oGwtGud\": \"\\w+\".*\"serverTS\": \"\\d{14}\".*"));

      // No session yet: the framework answers HTTP 500, which the app reads as a lost session.
      HttpURLConnection hc = (HttpURLConnection) new URL(base + "/ma/lgi").openConnection();
      hc.setDoOutput(true);
      hc.getOutputStream().write("{}".getBytes("UTF-8"));
      assertEquals(500, hc.getResponseCode());
      assertEquals("no-cache", hc.getHeaderField("Pragma"));
    } finally {
      server.stop();
    }
  }
}
