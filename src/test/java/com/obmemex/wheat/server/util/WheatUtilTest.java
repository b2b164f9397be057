/*
 * Exercises the utilities the jobs build on: CSV tokenizing and quoting, symmetric encryption
 * round trips, and HtmlForm parsing of HTML comment markers. It also runs a one-shot GsonEx socket
 * call, where a background thread serves a single connection while the test thread calls it.
 */
package com.obmemex.wheat.server.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obmemex.dango.shared.cra.HeloCra;
import com.obmemex.wheat.shared.tool.Reply;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** CSV, crypto and the JSON socket RPC that the framework's jobs rest on. */
public class WheatUtilTest {

  @Test
  public void csvTokensAndQuotes() {
    CsvUtil cu = new CsvUtil();
    // A quoted field keeps its comma, doubled quotes turn into one, and a trailing comma adds an
    // empty last token.
    assertArrayEquals(new String[] {"a", "b,c", "say \"hi\"", ""},
        cu.tokenCsvAry("a,\"b,c\",\"say \"\"hi\"\"\","));
    // On a parse error the result is null and getRes tells why.
    assertNull(cu.tokenCsvAry("a,\"b"));
    assertEquals(CsvUtil.RES_QUO_NOT_CLOSED, cu.getRes());
    assertNull(cu.tokenCsvAry("a,\"b\"c"));
    assertEquals(CsvUtil.RES_UNXP_CHR_AFT_QUO, cu.getRes());
    assertEquals("\"b,c\"", CsvUtil.quote4Csv("b,c"));
    assertEquals("\"say \"\"hi\"\"\"", CsvUtil.quote4Csv("say \"hi\""));
    // The true flag forces quotes even when the value needs none.
    assertEquals("\"x\"", CsvUtil.quote4Csv("x", true));
    assertArrayEquals(new String[] {"a", ""}, cu.tokenCsvAry("a,\"\""));
    // A field holding only a space comes back empty.
    assertArrayEquals(new String[] {"a", ""}, cu.tokenCsvAry("a, "));
    // A line break inside a value also triggers quoting.
    assertEquals("\"a\nb\"", CsvUtil.quote4Csv("a\nb"));
  }

  @Test
  public void htmlFormFieldMarkerClosedWithoutSpace() throws Exception {
    Path html = Files.createTempFile("hf", ".html");
    html.toFile().deleteOnExit();
    // The field marker ends in "-->" with no space before it, and its id must still be read as f1.
    Files.write(html, ("<!-- @HFORM_BEG -->\n<div id=\"p1\">\n<!-- @HFFLD_BEG par=p1 id=f1-->\n"
        + "<!-- @HFFLD_END -->\n</div>\n<!-- @HFORM_END -->\n").getBytes("UTF-8"));
    HtmlForm hf = new HtmlForm();
    assertTrue(hf.getErr(), hf.deriveHfForm("form1", html.toString()));
    assertEquals("[f1]", hf.getHfForm().getHfMap().keySet().toString());
  }

  @Test
  public void cryptoRoundTrips() {
    String aesKey = "0123456789abcdef";
    String desKey = "0123456789abcdef01234567";
    assertEquals("s3cret", CryptoEx.decAES(aesKey, CryptoEx.encAES(aesKey, "s3cret")));
    assertEquals("s3cret", CryptoEx.dec3DES(desKey, CryptoEx.enc3DES(desKey, "s3cret")));
    assertEquals("s3cret", CryptoEx.decBF("key", CryptoEx.encBF("key", "s3cret")));
    // With the KEYSP_AES prefix, decStr decrypts the rest. The next line shows that text without a
    // prefix is returned unchanged.
    assertEquals("s3cret", CryptoEx.decStr(aesKey, CryptoEx.KEYSP_AES + CryptoEx.encAES(aesKey, "s3cret")));
    assertEquals("plain", CryptoEx.decStr(aesKey, "plain"));
  }

  @Test
  public void gsonSocketCallByHostAndPort() throws Exception {
    try (ServerSocket ss = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
      Thread svr = new Thread(() -> {
        try (Socket s = ss.accept()) {
          // The handler changes the received cargo, and the client's GsonEx then holds the changed
          // value. This shows the cargo travels back with the reply.
          new GsonEx().servCln(s, gx -> {
            ((HeloCra) gx.getCargo()).setOGwtGud("tok");
            return Reply.getSucc();
          });
        } catch (Exception x) {
          throw new RuntimeException(x);
        }
      });
      svr.start();
      GsonEx gx = new GsonEx();
      Reply r = gx.callSvr("127.0.0.1", ss.getLocalPort(), new HeloCra());
      // The join is capped at 5 s, so a server thread that hangs cannot block the test.
      svr.join(5000);
      assertTrue(r.toString(), r.isSucc());
      assertEquals("tok", ((HeloCra) gx.getCargo()).getOGwtGud());
    }
  }

  @Test
  public void gsonSocketRefusesCargoThatIsNoCra() throws Exception {
    try (ServerSocket ss = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
      // A one-slot array lets the lambda hand its result out, since captured locals must be
      // effectively final.
      Reply[] served = new Reply[1];
      Thread svr = new Thread(() -> {
        try (Socket s = ss.accept()) {
          served[0] = new GsonEx().servCln(s, gx -> Reply.getSucc());
        } catch (Exception x) {
          throw new RuntimeException(x);
        }
      });
      svr.start();
      // A plain list is not a Cra. The server answers RC_ILLEGAL_ARG, and the client sees a failed
      // reply.
      Reply r = new GsonEx().callSvr("127.0.0.1", ss.getLocalPort(), new ArrayList<>(List.of("a")));
      svr.join(5000);
      assertEquals("RC_ILLEGAL_ARG", served[0].getCode());
      assertFalse(r.isSucc());
    }
  }
}
