import com.obmemex.wheat.server.cli.BaseCli;
import com.obmemex.wheat.server.util.*;

/** usage: CsvDb imp TABLE FILE | CsvDb exp SQL FILE  (database from DBDR, DBCN, DBUR, DBPW) */
public class CsvDb extends BaseCli {
  public static void main(String[] av) { CsvDb cli = new CsvDb(); cli.setArg(av); cli.go(); }
  protected void checkArg() { if (getArg().length != 3) abortApp("usage: CsvDb imp|exp TABLE|SQL FILE"); }
  protected Session getNewSession() { return null; }
  protected void beginAction() {
    Session ss = new Session() { };
    ss.setCN(DbUtil.getInstance(new EnvDbCfg()));
    ss.setResident();                       // OraImp/OraExp work on the resident Session's CN
    if (getArg()[0].equals("imp")) {
      OraImp imp = new OraImp();            // commits each row
      imp.upload(getArg()[2], getArg()[1]);
      pw.pf("%d rows loaded.\n", imp.getInsRow());
    } else {
      new OraExp().extract(getArg()[1], getArg()[2]);
    }
  }
}
