/*
 * Starts framework CLIs and example programs as separate JVMs and checks their exit codes and
 * output. java() builds the command, and run() collects the exit code plus merged output. Each
 * server example is started on a port from freePort(), polled with listens() until it accepts
 * connections, and destroyed in a finally block. The example paths are .java source files, which
 * the java launcher compiles and runs directly.
 */
package com.obmemex.wheat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obmemex.dango.shared.cra.SpssCra;
import com.obmemex.wheat.server.steno.JsPRNT;
import com.obmemex.wheat.server.steno.JsTEST;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The framework's jobs started the way their users start them, in a JVM of their own: the steno
 * CLIs, and the README examples (src/test/resources/examples) of a JSON servlet in Jetty, of
 * single- and multi-thread socket servers, and of a CLI loading and exporting CSV with OraImp/OraExp on H2.
 */
public class WheatJobsTest {

  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  private static final String EXAMPLES = "src/test/resources/examples/";

  /**
   * Uses the test JVM's own java binary and classpath, so children see the same classes. Merging
   * stderr into stdout lets run() capture abort messages too.
   */
  private static ProcessBuilder java(String main, String... args) {
    List<String> cmd = new ArrayList<>(Arrays.asList(System.getProperty("java.home") + "/bin/java",
        "-cp", System.getProperty("java.class.path"), main));
    cmd.addAll(Arrays.asList(args));
    return new ProcessBuilder(cmd).redirectErrorStream(true);
  }

  /** Exit code + "\n" + the output. */
  private static String run(ProcessBuilder pb) throws Exception {
    Process p = pb.start();
    // Reads all output before waitFor, so a child that writes a lot cannot stall on a full pipe.
    String out = new String(p.getInputStream().readAllBytes(), "UTF-8");
    // For example, a clean exit printing "x" yields "0\nx". The assertions below test the status
    // with startsWith.
    return p.waitFor() + "\n" + out;
  }

  @Test
  public void cliAbortsWithStatus1() throws Exception {
    // An unknown class name makes JsPRNT abort with exit status 1.
    String out = run(java(JsPRNT.class.getName(), "no.such.Clazz"));
    assertTrue(out, out.startsWith("1\n") && out.contains("PROGRAM ABORTED!"));
  }

  @Test
  public void jsTestPostsToTheJsonServletInJetty() throws Exception {
    int port = freePort();
    // Server output goes to a file, so nothing has to drain its pipe while it runs.
    Process svr = java(EXAMPLES + "HeloServer.java", String.valueOf(port)).redirectOutput(tmp.newFile("jetty.log")).start();
    try {
      // Waits up to 300 × 100 ms, about 30 s, for the server to accept connections.
      for (int i = 0; i < 300 && !listens(port); i++) Thread.sleep(100);
      String base = "http://127.0.0.1:" + port;
      File in = tmp.newFile("helo.json");
      Files.write(in.toPath(), "{\"iApi\":\"HELO\"}".getBytes("UTF-8"));
      String out = run(java(JsTEST.class.getName(), base + "/ma/helo", in.getPath()));
      assertTrue(out, out.startsWith("0\n") && out.contains("\"code\": \"RC_SUCC\""));
      // (?s) lets "." span newlines. oGwtGud must be word characters, and serverTS must be 14
      // digits.
      assertTrue(out, out.matches("(?s).*\"oGwtGud\": \"\\w+\".*\"serverTS\": \"\\d{14}\".*"));

      // No session yet: the framework answers HTTP 500, which the app reads as a lost session.
      HttpURLConnection hc = (HttpURLConnection) new URL(base + "/ma/lgi").openConnection();
      hc.setDoOutput(true);
      hc.getOutputStream().write("{}".getBytes("UTF-8"));
      assertEquals(500, hc.getResponseCode());
      assertEquals("no-cache", hc.getHeaderField("Pragma"));
    } finally {
      svr.destroy();
    }
  }

  /** JsPRNT frames a Cra for IPC, JsTEST sends it to the BaseStCli and BaseMtCli examples, which echo it. */
  @Test
  public void jsTestIpcToTheSocketServers() throws Exception {
    String out = run(java(JsPRNT.class.getName(), "-ipc", SpssCra.class.getName()));
    // The JsPRNT output is the exit line followed by the framed Cra: a "[$class$]" header line,
    // then the JSON.
    assertTrue(out, out.startsWith("0\n[$" + SpssCra.class.getName() + "$]\n{"));
    File ipc = tmp.newFile("spss.ipc");
    // substring(2) drops the leading "0\n", leaving only the framed Cra for JsTEST to send.
    Files.write(ipc.toPath(), out.substring(2).getBytes("UTF-8"));
    for (String svrName : new String[] {"IpcEcho", "IpcEchoMt"}) {
      int port = freePort();
      File svrLog = tmp.newFile(svrName + ".log");
      Process svr = java(EXAMPLES + svrName + ".java", String.valueOf(port)).redirectOutput(svrLog).start();
      try {
        for (int i = 0; i < 300 && !listens(port); i++) Thread.sleep(100);
        out = run(java(JsTEST.class.getName(), "-ipc", "127.0.0.1:" + port, ipc.getPath()));
        assertTrue(out, out.startsWith("0\n") && out.contains("Output:\n[$" + SpssCra.class.getName() + "$]\n{"));
      } finally {
        svr.destroy();
      }
      // Waits for the process after destroy. Exit code 0 and the "Stopped." and "ByeBye." lines
      // show the example shuts down in order on termination.
      int rc = svr.waitFor();
      String log = new String(Files.readAllBytes(svrLog.toPath()), "UTF-8");
      assertEquals(log, 0, rc);
      assertTrue(log, log.contains("served: RC_SUCC") && log.contains(svrName + " Stopped.\nByeBye."));
    }
  }

  /**
   * Binding port 0 makes the OS pick an unused port. The socket is closed again before the port
   * number is handed to the server.
   */
  private static int freePort() throws Exception {
    try (ServerSocket ss = new ServerSocket(0)) {
      return ss.getLocalPort();
    }
  }

  /**
   * Any failure to connect, not only a refusal, counts as not listening.
   */
  private static boolean listens(int port) {
    try (Socket s = new Socket("127.0.0.1", port)) {
      return true;
    } catch (Exception x) {
      return false;
    }
  }

  @Test
  public void csvIntoH2AndBack() throws Exception {
    File in = tmp.newFile("in.csv");
    // The header quotes "ID", one name contains a comma inside quotes, and the rate has 8
    // decimals.
    Files.write(in.toPath(), "name,\"ID\",amt,rate\n\"Chan, Tai Man\",1,1.5,1.12345678\nLee,2,20,2\n".getBytes("UTF-8"));
    File out = new File(tmp.getRoot(), "out.csv");
    // The INIT clause runs on each connection and only creates the table if it is absent. The
    // import and both export runs therefore share one file database under the temp folder.
    String db = "jdbc:h2:" + tmp.getRoot() + "/db;INIT=CREATE TABLE IF NOT EXISTS CUST"
        + "(ID INT PRIMARY KEY, NAME VARCHAR(30), AMT DECIMAL(8,2), RATE DECIMAL(12,8))";
    ProcessBuilder imp = java(EXAMPLES + "CsvDb.java", "imp", "CUST", in.getPath());
    ProcessBuilder exp = java(EXAMPLES + "CsvDb.java", "exp", "select ID, NAME, AMT from CUST order by ID", out.getPath());
    File rate = new File(tmp.getRoot(), "rate.csv");
    ProcessBuilder expRate = java(EXAMPLES + "CsvDb.java", "exp", "select RATE from CUST where ID = 1", rate.getPath());
    // CsvDb reads its database settings from these environment variables. No password variable is
    // set.
    for (ProcessBuilder pb : Arrays.asList(imp, exp, expRate)) {
      pb.environment().put("DBDR", "org.h2.Driver");
      pb.environment().put("DBCN", db);
      pb.environment().put("DBUR", "sa");
    }
    String log = run(imp);
    assertTrue(log, log.startsWith("0\n2 rows loaded."));
    log = run(exp);
    assertTrue(log, log.startsWith("0\n"));
    // AMT is exported with six decimals, so 1.5 becomes 1.500000. The name containing a comma is
    // quoted again on the way out.
    assertEquals("ID,NAME,AMT\n1,\"Chan, Tai Man\",1.500000\n2,Lee,20.000000\n",
        new String(Files.readAllBytes(out.toPath()), "UTF-8"));
    log = run(expRate);
    assertTrue(log, log.startsWith("0\n"));
    // The DECIMAL(12,8) column keeps all eight digits of 1.12345678.
    assertEquals("RATE\n1.12345678\n", new String(Files.readAllBytes(rate.toPath()), "UTF-8"));
  }
}
