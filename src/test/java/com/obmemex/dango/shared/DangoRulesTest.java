/*
 * Checks the input rules of shared records and request objects: each verify or validate call
 * returns a Reply that is either a success or a code naming the rule that failed. When several
 * fields are wrong, the order of the checks decides which code comes back. Mobile-number checks
 * depend on the prefixes held by the DirNum singleton, which one test changes, so an @After step
 * restores them. The last test sends a request through Gson to show how reply codes carry over
 * JSON.
 */
package com.obmemex.dango.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.obmemex.dango.shared.cra.BiifCra;
import com.obmemex.dango.shared.cra.LgiCra;
import com.obmemex.dango.shared.entity.CustRec;
import com.obmemex.dango.shared.entity.ShopRec;
import com.obmemex.dango.shared.entity.SubnRec;
import com.obmemex.dango.shared.entity.SveeRec;
import com.obmemex.dango.shared.tool.DirNum;
import com.obmemex.dango.shared.tool.RC;
import com.obmemex.wheat.shared.tool.Reply;

import org.junit.After;
import org.junit.Test;

/** The checks of the shared records and Cras that the app and its backend rely on. */
public class DangoRulesTest {

  @After
  public void defaultPrefixes() {
    // getInstance with prefixes replaces the shared prefixes. Without this reset, the "2" and "3"
    // set in sveeRecRegistrationInput would carry into later tests, so numbers starting with 2
    // would still pass as mobile.
    DirNum.getInstance(DirNum.DEF_MOB_PFX, DirNum.DEF_LTS_PFX);
  }

  /**
   * Returns a record that passes verifyBaseInput. Each case below changes one field of a fresh
   * copy, so only that field can fail.
   */
  private static SveeRec svee() {
    SveeRec r = new SveeRec();
    r.loginId = "chan.tm@mail.example.com";
    r.pwd = "abc123";
    r.nickname = "Chan";
    r.ctMail = r.loginId;
    r.ctMob = "91234567";
    r.mobAlrt = "Y";
    r.lang = "en";
    return r;
  }

  @Test
  public void sveeRecRegistrationInput() {
    assertTrue(svee().verifyBaseInput().isSucc());
    SveeRec r = svee();
    // Six letters with no digit fail the password combination rule, while "abc123" passes.
    r.pwd = "abcdef";
    assertEquals("RC_SVEE_IVPWDCBN", r.verifyBaseInput().getCode());
    r = svee();
    r.loginId = "chan.tm@localhost";
    assertEquals("RC_SVEE_IVLOGINID", r.verifyBaseInput().getCode());
    r = svee();
    r.ctMob = "21234567";
    assertEquals("RC_SVEE_IVCTMOB", r.verifyBaseInput().getCode());
    // The prefixes the HELO reply configures decide what a mobile number is.
    DirNum.getInstance("2", "3");
    // The same 21234567 that was refused above now passes, because 2 has become a mobile prefix
    // and the rest of the record is valid.
    assertTrue(r.verifyBaseInput().isSucc());
  }

  @Test
  public void registrationDocumentAndService() {
    CustRec c = new CustRec();
    c.docTy = "HKID";
    c.docNum = "A1234563";
    assertTrue(c.verifyBaseInput().isSucc());
    c.docTy = "ID";
    assertEquals("RC_CUST_IVDOCTY", c.verifyBaseInput().getCode());
    SubnRec s = new SubnRec();
    s.lob = "LTS";
    s.srvNum = "91234567";
    // A number starting with 9 is refused for the LTS line of business but accepted for MOB. TV
    // fails with its own code, so the code tells which line of business's rule failed.
    assertEquals("RC_SUBN_IVSN_LTS", s.verify4Registration().getCode());
    s.lob = "MOB";
    assertTrue(s.verify4Registration().isSucc());
    s.lob = "TV";
    assertEquals("RC_SUBN_IVAN_TV", s.verify4Registration().getCode());
  }

  @Test
  public void biifCraBillInfo() {
    BiifCra cra = new BiifCra();
    cra.getISubnRec().lob = "PCD";
    cra.getIBiif4Hkt().setBillAdr1("flat a, 1/f");
    cra.getIBiif4Hkt().setBillAdr4("dropped");
    cra.getIBiif4Hkt().setBillMedia(BiifCra.BILL_MEDIA_E);
    cra.getIBiif4Hkt().setBillEmail("Chan@Mail.Example.com");
    // validate also normalises the input in place: address lines are upper-cased, the fourth line
    // is cleared in this PCD e-mail case, and the e-mail is lower-cased.
    assertTrue(cra.validate().isSucc());
    assertEquals("FLAT A, 1/F", cra.getIBiif4Hkt().getBillAdr1());
    assertEquals("", cra.getIBiif4Hkt().getBillAdr4());
    assertEquals("chan@mail.example.com", cra.getIBiif4Hkt().getBillEmail());

    cra.getIBiif4Hkt().setBillEmail("chan@mail");
    assertEquals(RC.BIIF_IV_EMAIL, cra.validate().getCode());
    cra.getISubnRec().lob = "MOB";
    cra.getIBiif4Hkt().setBillMedia("P");
    cra.getIBiif4Hkt().setBillLang("ENG");
    // The e-mail is still invalid here, yet the language code comes back, so for MOB with paper
    // media the language check is reached first.
    assertEquals("RC_BIIF_IV_LANG", cra.validate().getCode());

    cra.getIBiif4Csl().setPox(true);
    // validate4Csl is a separate set of checks, and setting the pox flag makes it fail.
    assertEquals("RC_BIIF_NIL_POX", cra.validate4Csl().getCode());
  }

  @Test
  public void shopRecInput() {
    ShopRec s = new ShopRec();
    s.shop_cd = " HK01 ";
    s.shop_ty = ShopRec.TY_SHOP;
    s.area = "HK";
    s.longitude = 114.17;
    assertTrue(s.verifyBaseInput().isSucc());
    // verifyBaseInput trims shop_cd in place, not only in its check.
    assertEquals("HK01", s.shop_cd);
    s.longitude = 181;
    // 181 lies beyond 180 degrees and is refused.
    assertEquals("RC_SHOP_IVLONG", s.verifyBaseInput().getCode());
    s.shop_ty = "Q";
    // Longitude is still 181, yet the shop type code comes back, so the type is checked before the
    // longitude.
    assertEquals("RC_SHOP_IVSHOPTY", s.verifyBaseInput().getCode());
  }

  /** The wire rule of the app: success is reply code RC_SUCC, and an absent reply counts as one. */
  @Test
  public void replyCodesOnTheWire() {
    Gson gson = new Gson();
    LgiCra cra = new LgiCra();
    cra.setReply(RC.LOGIN_FAIL);
    LgiCra back = gson.fromJson(gson.toJson(cra), LgiCra.class);
    assertFalse(back.getReply().isSucc());
    assertTrue(back.getReply().equals(new Reply("RC_LOGIN_FAIL")));
    assertTrue(gson.fromJson("{\"iApi\":\"LGI\"}", LgiCra.class).getReply().isSucc());
    // The busy reply is not a success, so a caller that tests only isSucc treats it as a failure.
    assertTrue(Reply.getBusy().isBusy() && !Reply.getBusy().isSucc());
  }
}
