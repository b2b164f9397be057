/*
 * A command-line TCP server that listens on the loopback address at the port given as its one
 * argument and serves each connection on one of two worker threads. initServer opens the socket
 * and sets the worker count, and initRqm builds that many Rqm workers. acceptedRequest polls for a
 * connection and parks it in the shared soc field, and loadRequest hands it to worker i. That
 * worker's procReq answers it with a success Reply, prints the reply code with its thread id and
 * closes the socket. Sessions come from CSF with no database; the main one is made resident and
 * each worker gets a copy torn off it.
 */
import com.obmemex.dango.shared.entity.NotAPerson;
import com.obmemex.wheat.server.cli.BaseMtCli;
import com.obmemex.wheat.server.cli.BaseRqm;
import com.obmemex.wheat.server.util.*;
import com.obmemex.wheat.shared.entity.BaseUser;
import com.obmemex.wheat.shared.tool.Reply;
import java.net.*;
import java.sql.Connection;

/** usage: IpcEchoMt PORT  -- IpcEcho with two worker threads, each on a Session torn off the main one. */
public class IpcEchoMt extends BaseMtCli {
  /** CLI Sessions without a database, logging to target/IpcEchoMt.log, torn off per worker. */
  static final CliSessionFactory CSF = new CliSessionFactory() {
    // No database configuration is given, matching isReqDb returning false below; getApPro ignores
    // its Connection argument and only sets the log path.
    protected BaseDbCfg getBDC() { return null; }
    protected ApProFactory getAPF() {
      return new ApProFactory() {
        public boolean isReqDb() { return false; }
        public ApPro getApPro(Connection cn) {
          ApPro ap = new ApPro();
          ap.getProp().setProperty(ApPro.CLILOG, "target/IpcEchoMt.log");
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
    public Session tearOff(Session s, Object... a) { return defaultTearOff(s); }
    public void dissolveTearOff(Session s, Object... a) { defaultDissolveTearOff(s); }
  };

  /** A worker: serves the socket loaded into it. */
  static class Rqm extends BaseRqm {
    Socket soc;
    Rqm(int no, BaseMtCli parent) { super(no, parent); }
    protected void procReq() {
      // The handler ignores what it receives and answers every request with Reply.getSucc().
      Reply r = new GsonEx().servCln(soc, gx -> Reply.getSucc());
      getPw().pl(getTId() + " served: " + r.getCode());
      Ip4Adr.close(soc);
    }
  }

  private ServerSocket ss;
  private Socket soc;

  public static void main(String[] av) { IpcEchoMt cli = new IpcEchoMt(); cli.setArg(av); cli.go(); }
  protected void checkArg() { if (getArg().length != 1) abortApp("usage: IpcEchoMt PORT"); }
  protected Session getNewSession() {
    Session s = CSF.synthesize(this);
    s.setResident();
    return s;
  }
  protected void initServer() {
    nuThrd = 2;
    try {
      // A port that is not a number makes parseInt throw, and that is rethrown wrapped in a
      // RuntimeException; the backlog is 5 and only loopback clients can connect.
      ss = new ServerSocket(Integer.parseInt(getArg()[0]), 5, InetAddress.getLoopbackAddress());
      // The 200 ms timeout makes accept give up periodically, so acceptedRequest can return false
      // instead of blocking forever.
      ss.setSoTimeout(200);
    } catch (Exception x) { throw new RuntimeException(x); }
  }
  protected void initRqm() {
    // Sized from nuThrd, which initServer sets to 2.
    rqm = new BaseRqm[nuThrd];
    for (int i = 0; i < nuThrd; i++) {
      rqm[i] = new Rqm(i, this);
      rqm[i].initRqm();
    }
  }
  protected Session tearOffSession() { return CSF.tearOff(sess); }
  protected boolean acceptedRequest() {
    // The accepted socket stays in the shared soc field only until the next accept overwrites it,
    // so loadRequest must copy it to a worker first.
    try { soc = ss.accept(); return true; }
    catch (SocketTimeoutException x) { return false; }
    catch (Exception x) { throw new RuntimeException(x); }
  }
  /**
   * The cast holds because initRqm fills every slot with an Rqm.
   */
  protected void loadRequest(int i) { ((Rqm) rqm[i]).soc = soc; }
  protected void prepare4EndServer() { }
  /**
   * Errors while closing are ignored.
   */
  protected void endServer() { try { ss.close(); } catch (Exception x) { } }
}
