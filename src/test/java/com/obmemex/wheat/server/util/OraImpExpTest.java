package com.obmemex.wheat.server.util;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** OraImp loads a CSV file into an H2 table, OraExp exports a query of it back to CSV. */
public class OraImpExpTest {

  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void csvIntoTableAndBack() throws Exception {
    Connection cn = DbUtil.getInstance("org.h2.Driver", "jdbc:h2:mem:oraimpexp", "sa", "");
    cn.createStatement().execute("create table CUST (ID int primary key, NAME varchar(30), AMT decimal(8,2))");
    Session ss = new Session() { };
    ss.setCN(cn);
    Session.setResident(ss);

    File in = tmp.newFile("in.csv");
    Files.write(in.toPath(), "name,\"ID\",amt\n\"Chan, Tai Man\",1,1.5\nLee,2,20\n".getBytes("UTF-8"));
    OraImp imp = new OraImp();
    imp.upload(in.getPath(), "CUST");
    assertEquals(2, imp.getInsRow());

    File out = new File(tmp.getRoot(), "out.csv");
    new OraExp().extract("select ID, NAME, AMT from CUST order by ID", out.getPath());
    assertEquals("ID,NAME,AMT\n1,\"Chan, Tai Man\",1.500000\n2,Lee,20.000000\n",
        new String(Files.readAllBytes(out.toPath()), "UTF-8").replace("\r\n", "\n"));
    Session.removeFromResident();
    cn.close();
  }
}
