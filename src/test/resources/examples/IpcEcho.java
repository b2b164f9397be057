/*
 * Acts as a single-thread IPC server by filling in BaseStCli hooks. initServer binds the loopback
 * address, and acceptedRequest waits for one client at a time. processRequest serves one GsonEx
 * call with a handler that leaves the cargo unchanged, logs the reply code, and closes the socket.
 * endServer closes the listening socket. Sessions come from CSF and use no database.
 */
import com.obmemex.dango.shared.entity.NotAPerson;
import com.obmemex.wheat.server.cli.BaseStCli;
import com.obmemex.wheat.server.util.*;
import com.obmemex.wheat.shared.entity.BaseUser;
import com.obmemex.wheat.shared.tool.Reply;
import java.net.*;
import java.sql.Connection;

/** usage: IpcEcho PORT  -- answers GsonEx calls on 127.0.0.1:PORT with their own cargo; stops on TERM. */
public class IpcEcho extends BaseStCli {
  /** CLI Sessions without a database, logging to target/IpcEcho.log. */
  static final CliSessionFactory CSF = new CliSessionFactory() {
    protected BaseDbCfg getBDC() { return null; }
    protected ApProFactory getAPF() {
      return new ApProFactory() {
        public boolean isReqDb() { return false; }
        public ApPro getApPro(Connection cn) {
          ApPro ap = new ApPro();
          // CLI logging goes to this file.
          ap.getProp().setProperty(ApPro.CLILOG, "target/IpcEcho.log");
          return ap;
        }
      };
    }
    public Session synthesize(Object... a) { return defaultSynth(a[0]); }
    protected Session getUnripeSession() { return new Session() { }; }
    protected BaseUser getDefaultUsr(Connection cn) { return new NotAPerson(); }
    public Session gearUp(Session s, Object... a) { return defaultGearUp(s); }
    public void recess(Session s, Object... a) { defaultRecess(s); }
    public void dissolve(Session s, Object... a) { defaultDissolve(s); }
  };
  private ServerSocket ss;
  private Socket soc;

  public static void main(String[] av) { IpcEcho cli = new IpcEcho(); cli.setArg(av); cli.go(); }
  protected void checkArg() { if (getArg().length != 1) abortApp("usage: IpcEcho PORT"); }
  protected Session getNewSession() {
    Session s = CSF.synthesize(this);
    // Marks the session as the resident one.
    s.setResident();
    return s;
  }
  protected void initServer() {
    try {
      ss = new ServerSocket(Integer.parseInt(getArg()[0]), 5, InetAddress.getLoopbackAddress());
      // The 200 ms timeout makes accept return regularly, and acceptedRequest then reports false
      // instead of blocking.
      ss.setSoTimeout(200);
    } catch (Exception x) { throw new RuntimeException(x); }
  }
  protected boolean acceptedRequest() {
    try { soc = ss.accept(); return true; }
    catch (SocketTimeoutException x) { return false; }
    catch (Exception x) { throw new RuntimeException(x); }
  }
  protected void processRequest() {
    // The handler does not touch the cargo, so the client receives its own cargo back marked as
    // success.
    Reply r = new GsonEx().servCln(soc, gx -> Reply.getSucc());
    pw.pl("served: " + r.getCode());
    Ip4Adr.close(soc);
  }
  /**
   * Errors while closing the listening socket are ignored.
   */
  protected void endServer() { try { ss.close(); } catch (Exception x) { } }
}
