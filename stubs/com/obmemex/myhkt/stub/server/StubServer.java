// Stand-in for the app's backend (the customer-care server behind /ma/*, its static files and the
// IDD pages; none is in the project): a small HTTP server on 127.0.0.1 that does the backend's work
// over its own data file, StubData.json. Started by main() (see the README, "Stand-in backend") or,
// in-process, by start(0).
package com.obmemex.myhkt.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obmemex.wheat.server.util.WebScene;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

public class StubServer
{
    /**
     * The path part of the API domain, as in the app's own domains (".../app").
     */
    public static final String APP_PATH = "/app";

    public static final String DEF_DATA = "stubs/com/obmemex/myhkt/stub/server/StubData.json";

    protected Server server;
    protected StubStore store;

    /**
     * java StubServer [port [data file]]: port 0 or none takes a free one.
     */
    public static void main(String[] args) throws Exception
    {
        StubServer me = new StubServer();
        me.start(args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 1 ? args[1] : DEF_DATA);
        System.out.println("Stand-in backend on " + me.getBaseUrl());
        System.out.println("CONST_PREF_DOMAIN   = " + me.getDomain());
        System.out.println("CONST_PREF_FTP      = " + me.getFtp());
        System.out.println("CONST_PREF_SHOPHOST = " + me.getShopHost());
        me.server.join();
    }

    public StubServer start(int port) throws Exception { return (start(port, DEF_DATA)); }

    public StubServer start(int port, String dataFile) throws Exception
    {
        store = new StubStore(loadData(dataFile));

        server = new Server();
        ServerConnector conn = new ServerConnector(server);
        conn.setHost("127.0.0.1");
        conn.setPort(port);
        server.addConnector(conn);

        ServletContextHandler ctx = new ServletContextHandler(ServletContextHandler.SESSIONS);
        ctx.setContextPath("/");
        ctx.getSessionHandler().setMaxInactiveInterval(30 * 60);
        ctx.setInitParameter(WebScene.SESS_ATTR, "STUB_SESS");
        ctx.setInitParameter(WebScene.MAX_SEWAIT, "30");
        ctx.setAttribute(StubStore.class.getName(), store);
        ctx.addServlet(new ServletHolder(new StubSvlt()), APP_PATH + "/ma/*");
        ctx.addServlet(new ServletHolder(new StubSvlt()), APP_PATH + "/svlt/*");
        ctx.addServlet(new ServletHolder(new StubFileSvlt()), "/");
        server.setHandler(ctx);
        server.start();
        return (this);
    }

    public void stop() throws Exception { server.stop(); }

    public StubStore getStore() { return (store); }

    public int getPort() { return (((ServerConnector) server.getConnectors()[0]).getLocalPort()); }

    public String getBaseUrl() { return ("http://127.0.0.1:" + getPort()); }

    /** Value for the app's CONST_PREF_DOMAIN preference. */
    public String getDomain() { return (getBaseUrl() + APP_PATH); }

    /** Value for the app's CONST_PREF_FTP preference. */
    public String getFtp() { return (getBaseUrl()); }

    /** Value for the app's CONST_PREF_SHOPHOST preference (with its trailing slash). */
    public String getShopHost() { return (getBaseUrl() + "/"); }

    protected static StubData loadData(String dataFile) throws Exception
    {
        try (Reader rd = new InputStreamReader(new FileInputStream(new File(dataFile)), StandardCharsets.UTF_8))
        {
            return (new Gson().fromJson(rd, StubData.class));
        }
    }
}
