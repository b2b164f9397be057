package com.obmemex.myhkt.stub.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.Gson;
import com.obmemex.dango.shared.cra.BaseCraEx;
import com.obmemex.dango.shared.cra.HeloCra;
import com.obmemex.dango.shared.cra.LgiCra;
import com.obmemex.dango.shared.entity.SveeRec;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The app's wire format (plain Gson Cras, text/plain POST, cookie from HELO) through HELO and LGI. */
public class StubServerTest
{
    static StubServer server;
    String cookie;
    int status;

    @BeforeClass
    public static void start() throws Exception { server = new StubServer().start(0); }

    @AfterClass
    public static void stop() throws Exception { server.stop(); }

    <T> T post(String name, BaseCraEx cra, Class<T> clazz) throws Exception
    {
        HttpURLConnection c = (HttpURLConnection) new URL(server.getDomain() + "/ma/" + name).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "text/plain; charset=UTF-8");
        if (cookie != null) c.setRequestProperty("Cookie", cookie);
        try (OutputStream os = c.getOutputStream()) { os.write(new Gson().toJson(cra).getBytes(StandardCharsets.UTF_8)); }
        status = c.getResponseCode();
        if (status != 200) return (null);
        if (c.getHeaderField("Set-Cookie") != null) cookie = c.getHeaderField("Set-Cookie").split(";")[0];
        try (InputStream is = c.getInputStream()) { return (new Gson().fromJson(new String(is.readAllBytes(), StandardCharsets.UTF_8), clazz)); }
    }

    LgiCra lgi(String pwd, String tok)
    {
        LgiCra cra = new LgiCra();
        cra.setIApi("LGI");
        cra.setIGwtGud(tok);
        cra.setISveeRec(new SveeRec());
        cra.getISveeRec().loginId = "alice@example.com";
        cra.getISveeRec().pwd = pwd;
        return (cra);
    }

    @Test
    public void heloThenLoginWithWrongAndGoodPassword() throws Exception
    {
        assertEquals(null, post("lgi", lgi("Passw0rd1", null), LgiCra.class));
        assertEquals(500, status); // no session: the client's RC_TCSESS_*

        HeloCra helo = new HeloCra();
        helo.setIApi("HELO");
        helo = post("helo", helo, HeloCra.class);
        String tok = helo.getOGwtGud();
        assertFalse(tok.isEmpty());
        assertEquals("N", helo.getOClnCfg().getProp().get("CLN_CHAT_MA"));

        assertEquals("RC_LOGIN_FAIL", post("lgi", lgi("wrong", tok), LgiCra.class).getReply().getCode());
        assertEquals("RC_GWTTOK_MM", post("lgi", lgi("Passw0rd1", "other"), LgiCra.class).getReply().getCode());

        LgiCra ok = post("lgi", lgi("Passw0rd1", tok), LgiCra.class);
        assertEquals("RC_SUCC", ok.getReply().getCode());
        assertEquals("alice@example.com", ok.getISveeRec().loginId); // the request comes back
        assertEquals("CSUM", ok.getOQualSvee().getCustRec().phylum);
        assertEquals(4, ok.getOQualSvee().getSubnRecAry().length);
        assertEquals(14, ok.getServerTS().length());
    }
}
