// Stand-in for the backend's /ma/* calls (the app's backend is not in the project): one wheat
// BaseJsonWci per request. It reads the request into the app's own Cra class, checks the session
// (HELO opens it: servlet session cookie plus the oGwtGud token), does the call's work on the
// StubStore, and returns the same Cra with its o* fields, reply code and serverTS.
package com.obmemex.myhkt.stub.server;

import com.obmemex.dango.shared.cra.AcMainCra;
import com.obmemex.dango.shared.cra.AddOnCra;
import com.obmemex.dango.shared.cra.ApptCra;
import com.obmemex.dango.shared.cra.BaseCraEx;
import com.obmemex.dango.shared.cra.BiifCra;
import com.obmemex.dango.shared.cra.BinqCra;
import com.obmemex.dango.shared.cra.CApptCra;
import com.obmemex.dango.shared.cra.CtacCra;
import com.obmemex.dango.shared.cra.DeleteRequest;
import com.obmemex.dango.shared.cra.DqryCra;
import com.obmemex.dango.shared.cra.HeloCra;
import com.obmemex.dango.shared.cra.InbxCra;
import com.obmemex.dango.shared.cra.LgiCra;
import com.obmemex.dango.shared.cra.LnttCra;
import com.obmemex.dango.shared.cra.PlanImsCra;
import com.obmemex.dango.shared.cra.PlanLtsCra;
import com.obmemex.dango.shared.cra.PlanMobCra;
import com.obmemex.dango.shared.cra.PlanTvCra;
import com.obmemex.dango.shared.cra.ShopCra;
import com.obmemex.dango.shared.cra.SpssCra;
import com.obmemex.dango.shared.cra.WalletCra;
import com.obmemex.dango.shared.entity.ApptInfo;
import com.obmemex.dango.shared.entity.Biif;
import com.obmemex.dango.shared.entity.BillList;
import com.obmemex.dango.shared.entity.Ctac;
import com.obmemex.dango.shared.entity.DqRec;
import com.obmemex.dango.shared.entity.GnrlAppt;
import com.obmemex.dango.shared.entity.IbxMsgRec;
import com.obmemex.dango.shared.entity.LtrsRec;
import com.obmemex.dango.shared.entity.QualSvee;
import com.obmemex.dango.shared.entity.SRApptTS;
import com.obmemex.dango.shared.entity.ShopRec;
import com.obmemex.dango.shared.entity.SrvPlan;
import com.obmemex.dango.shared.entity.SrvReq;
import com.obmemex.dango.shared.entity.SubnRec;
import com.obmemex.dango.shared.entity.SveeRec;
import com.obmemex.dango.shared.g3entity.G3BoostUpOffer1DTO;
import com.obmemex.dango.shared.g3entity.G3RechargeHistDTO;
import com.obmemex.dango.shared.tool.MyTool;
import com.obmemex.dango.shared.tool.RC;
import com.obmemex.wheat.server.util.WebScene;
import com.obmemex.wheat.server.util.WebSessionFactory;
import com.obmemex.wheat.server.wci.BaseJsonWci;
import com.obmemex.wheat.shared.tool.Alma;
import com.obmemex.wheat.shared.tool.Reply;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.servlet.http.HttpSession;

public class StubMaWci extends BaseJsonWci
{
    public static final String HELO = "helo";

    /** HttpSession attributes: the HELO token, and the services My Mobile verified (srvNums). */
    public static final String ATTR_GWTGUD = "GWTGUD";
    public static final String ATTR_AOSRV  = "AOSRV";

    /** Request class of each call. */
    protected static final Map<String, Class<? extends BaseCraEx>> CRA = new HashMap<>();
    static
    {
        String[][] aa = {
            {"helo", "HeloCra"}, {"lgi", "LgiCra"}, {"lgo", "LgiCra"}, {"signup", "AcMainCra"},
            {"prepRecall", "LgiCra"}, {"recallCred", "LgiCra"}, {"reset", "AcMainCra"}, {"acMain", "AcMainCra"},
            {"updCtac", "CtacCra"}, {"readCtac", "CtacCra"}, {"shopByArea", "ShopCra"}, {"shopByGC", "ShopCra"},
            {"fingerprCfg", "LgiCra"}, {"ibxMsg", "InbxCra"}, {"updRdSts", "InbxCra"}, {"delIbxMsg", "InbxCra"},
            {"dqry", "DqryCra"}, {"planMob", "PlanMobCra"}, {"cappt", "CApptCra"}, {"regenActCd", "LgiCra"},
            {"smsAct", "AcMainCra"}, {"tpupHist", "PlanMobCra"}, {"tpup", "PlanMobCra"}, {"planIms", "PlanImsCra"},
            {"planLts", "PlanLtsCra"}, {"planTv", "PlanTvCra"}, {"srEnqNP", "ApptCra"}, {"lntt", "LnttCra"},
            {"rtrt", "LnttCra"}, {"rbmd", "LnttCra"}, {"srAvaTs", "ApptCra"}, {"eclosion", "AcMainCra"},
            {"eWalletJWT", "WalletCra"}, {"delLoginId", "DeleteRequest"}, {"spssUpd", "SpssCra"},
            {"aoAddOn", "AddOnCra"}, {"aoAuth", "AddOnCra"}, {"svcAso", "AcMainCra"}, {"svcAso4Subn", "AcMainCra"},
            {"bill", "BinqCra"}, {"chkBill", "BinqCra"}, {"readBiif", "BiifCra"}, {"reqUpdTok4LtsPi", "BiifCra"},
            {"updBiif", "BiifCra"}, {"appt", "ApptCra"}, {"srCrt", "ApptCra"}, {"srUpd", "ApptCra"}, {"srCls", "ApptCra"}};
        for (String[] a : aa)
        {
            try { CRA.put(a[0], Class.forName("com.obmemex.dango.shared.cra." + a[1]).asSubclass(BaseCraEx.class)); }
            catch (ClassNotFoundException ex) { throw new RuntimeException(ex); }
        }
    }

    /** The calls a customer must be logged in for. */
    protected static final Set<String> LOGIN = Set.of("acMain", "fingerprCfg", "ibxMsg", "updRdSts",
        "delIbxMsg", "planIms", "planLts", "planTv", "srEnqNP", "lntt", "rtrt", "rbmd", "srAvaTs", "delLoginId",
        "svcAso", "svcAso4Subn", "bill", "chkBill", "readBiif", "reqUpdTok4LtsPi", "updBiif", "appt", "srCrt",
        "srUpd", "srCls", "cappt", "readCtac", "updCtac");

    protected static final WebSessionFactory WSF = new StubSessFactory();

    /**
     * The key is a fixed string, so every token this stub signs can be checked with it, and tokens
     * stay valid across restarts.
     */
    protected static final String JWT_KEY = "stub-ewallet-key";

    protected String name;

    public StubMaWci(String name)
    {
        super();
        this.name = name;
    }

    @Override
    protected WebSessionFactory getWSF() { return (WSF); }

    protected StubStore getStore() { return ((StubStore) getScx().getAttribute(StubStore.class.getName())); }

    protected HttpSession getHss() { return (WebScene.getWebScene(getSess()).getHss()); }

    /** The logged-in account, or null. */
    protected StubData.Acct getAcct()
    {
        return (getSess().getUsr() == null ? null : getStore().findAcct(getSess().getUsr().getId()));
    }

    @Override
    protected void doJson()
    {
        Class<? extends BaseCraEx> clazz = CRA.get(name);
        if (clazz == null)
        {
            getHsrs().setStatus(404);
            return;
        }
        BaseCraEx cra = (BaseCraEx) readJsonFromPeer(clazz);
        Reply reply;

        synchronized (getStore())
        {
            if (!HELO.equals(name) && !getHss().getAttribute(ATTR_GWTGUD).equals(cra.getIGwtGud())) reply = new Reply(RC.GWTGUD_MM);
            else if (LOGIN.contains(name) && getAcct() == null) reply = new Reply(RC.NOT_AUTH);
            else reply = doAction(cra);
        }
        getHsrs().setContentType("application/json; charset=UTF-8");
        returnCraInJson2Peer(cra, reply);
    }

    protected Reply doAction(BaseCraEx cra)
    {
        switch (name)
        {
            case "helo":            return (doHelo((HeloCra) cra));
            case "lgi":             return (doLgi((LgiCra) cra));
            case "lgo":             reqRemoveHss(); return (Reply.getSucc());
            case "signup":          return (doSignup((AcMainCra) cra));
            case "smsAct":          return (doSmsAct((AcMainCra) cra));
            case "regenActCd":      return (doRegenActCd((LgiCra) cra));
            case "prepRecall":      return (doPrepRecall((LgiCra) cra));
            case "recallCred":      return (doRecallCred((LgiCra) cra));
            case "reset":           return (doReset((AcMainCra) cra));
            case "acMain":          return (doAcMain((AcMainCra) cra, getAcct()));
            case "eclosion":        return (doEclosion((AcMainCra) cra));
            case "svcAso":
            case "svcAso4Subn":     return (doSvcAso((AcMainCra) cra));
            case "ibxMsg":
            case "updRdSts":
            case "delIbxMsg":       return (doInbx((InbxCra) cra));
            case "planMob":
            case "tpupHist":
            case "tpup":            return (doPlanMob((PlanMobCra) cra));
            case "planIms":         return (doPlanIms((PlanImsCra) cra));
            case "planLts":         return (doPlanLts((PlanLtsCra) cra));
            case "planTv":          return (doPlanTv((PlanTvCra) cra));
            case "lntt":
            case "rtrt":
            case "rbmd":            return (doLntt((LnttCra) cra));
            case "srEnqNP":
            case "srAvaTs":
            case "appt":
            case "srCrt":
            case "srUpd":
            case "srCls":           return (doAppt((ApptCra) cra));
            case "eWalletJWT":      return (doWallet((WalletCra) cra));
            case "delLoginId":      return (doDelLoginId((DeleteRequest) cra));
            case "aoAddOn":
            case "aoAuth":          return (doAddOn((AddOnCra) cra));
            case "bill":
            case "chkBill":         return (doBinq((BinqCra) cra));
            case "readBiif":
            case "reqUpdTok4LtsPi":
            case "updBiif":         return (doBiif((BiifCra) cra));
            case "readCtac":
            case "updCtac":         return (doCtac((CtacCra) cra));
            case "shopByArea":
            case "shopByGC":        return (doShop((ShopCra) cra));
            case "dqry":            return (doDqry((DqryCra) cra));
            case "spssUpd":         return (doSpssUpd((SpssCra) cra));
            default:                return (Reply.getSucc()); // fingerprCfg, cappt: no outputs
        }
    }

    protected Reply doHelo(HeloCra cra)
    {
        String tok = getStore().newToken();
        getHss().setAttribute(ATTR_GWTGUD, tok);
        cra.setOGwtGud(tok);
        cra.setOClnCfg(new HeloCra.ClnCfg());
        for (Map.Entry<String, String> e : getStore().getData().clnCfg.entrySet()) cra.getOClnCfg().getProp().set(e.getKey(), e.getValue());
        return (Reply.getSucc());
    }

    /** Push registration: the device's token (devId) is kept with the login it is for ("" for a guest). */
    protected Reply doSpssUpd(SpssCra cra)
    {
        getStore().pushDevs.put(cra.getISpssRec().devId, cra.getILoginId());
        return (Reply.getSucc());
    }

    protected Reply doLgi(LgiCra cra)
    {
        StubData.Acct acct = getStore().findAcct(cra.getISveeRec().loginId);
        if (acct == null || !acct.sveeRec.pwd.equals(cra.getISveeRec().pwd)) return (new Reply(RC.LOGIN_FAIL));

        QualSvee qs = new QualSvee();
        qs.setSveeRec(pub(acct.sveeRec));
        qs.setCustRec(acct.custRec.copyMe());
        qs.setSubnRecAry(acct.subnRecAry);
        qs.setZmSubnRecAry(acct.zmSubnRecAry == null ? new SubnRec[0] : acct.zmSubnRecAry);
        cra.setOQualSvee(qs);
        if (SveeRec.SE_REGISTERED.equals(acct.sveeRec.state)) return (new Reply(RC.ACTV_SVEE));
        if (SveeRec.SE_INIT.equals(acct.sveeRec.state)) return (new Reply("RC_INITPWD_SVEE"));

        getSess().setUsr(acct.sveeRec);
        cra.setOBillListAry(acct.billListAry);
        cra.setOSrvReqAry(acct.srvReqAry);
        cra.setOGnrlApptAry(acct.gnrlApptAry);
        cra.setOIbxUnrdCnt(unread(acct));
        return (Reply.getSucc());
    }

    /** The login's record as sent out: without its password. */
    protected static SveeRec pub(SveeRec svee)
    {
        SveeRec r = svee.copyMe();
        r.pwd = "";
        return (r);
    }

    protected Reply doSignup(AcMainCra cra)
    {
        SveeRec in = cra.getISveeRec();
        if (getStore().findAcct(in.loginId) != null) return (new Reply(RC.LOGIN_ID_EXIST));
        StubData.Acct acct = getStore().findCust(cra.getICustRec().docNum, cra.getISubnRec());
        if (acct == null) return (new Reply(RC.NO_CUSTOMER));
        if (acct.sveeRec != null) return (new Reply(RC.CUS_ALDY_REG));

        acct.sveeRec = in.copyMe();
        acct.sveeRec.state = SveeRec.SE_REGISTERED;
        acct.sveeRec.createTs = Alma.now();
        acct.actCd = getStore().newDigits(6);
        // No SMS is sent: the activation code only goes to the server's console, where a tester
        // reads it before calling smsAct.
        System.out.println("SMS to " + in.ctMob + ": activation code " + acct.actCd);
        return (Reply.getSucc());
    }

    /** SMS activation: the code travels in iOrigPwd, the login in iLoginId (or iSveeRec.loginId). */
    protected Reply doSmsAct(AcMainCra cra)
    {
        StubData.Acct acct = getStore().findAcct(cra.getILoginId() != null ? cra.getILoginId() : cra.getISveeRec().loginId);
        if (acct == null || !SveeRec.SE_REGISTERED.equals(acct.sveeRec.state)) return (new Reply(RC.ALNK_FAIL));
        if (!acct.actCd.equals(cra.getIOrigPwd())) return (new Reply(RC.ACTCODE_MISMATCH));
        acct.sveeRec.state = SveeRec.SE_ALIVE;
        acct.actCd = null;
        cra.setOSveeRec(pub(acct.sveeRec));
        return (Reply.getSucc());
    }

    protected Reply doRegenActCd(LgiCra cra)
    {
        StubData.Acct acct = getStore().findAcct(cra.getISveeRec().loginId);
        if (acct == null || !SveeRec.SE_REGISTERED.equals(acct.sveeRec.state)) return (new Reply(RC.SVEE_ICLOGINID));
        acct.actCd = getStore().newDigits(6);
        System.out.println("SMS to " + acct.sveeRec.ctMob + ": activation code " + acct.actCd);
        return (Reply.getSucc());
    }

    /** Forgotten login id / password, step 1: the customer of the document number has a login. */
    protected Reply doPrepRecall(LgiCra cra)
    {
        StubData.Acct acct = findByDoc(cra.getICustRec().docNum);
        if (acct == null) return (new Reply(RC.NO_CUSTOMER));
        if (acct.sveeRec == null) return (new Reply(RC.NOT_YET_RCUS));
        return (Reply.getSucc());
    }

    /** Step 2: the login id, or a new temporary password, goes to the contact e-mail. */
    protected Reply doRecallCred(LgiCra cra)
    {
        StubData.Acct acct = findByDoc(cra.getICustRec().docNum);
        if (acct == null) return (new Reply(RC.NO_CUSTOMER));
        if (acct.sveeRec == null) return (new Reply(RC.NOT_YET_RCUS));
        if (cra.isIRecallPwd())
        {
            // The temporary password is Tmp plus six digits. With state SE_INIT, each later lgi
            // answers RC_INITPWD_SVEE until reset succeeds and sets SE_ALIVE.
            acct.sveeRec.pwd = "Tmp" + getStore().newDigits(6);
            acct.sveeRec.state = SveeRec.SE_INIT;
        }
        // No mail is sent: the login id, and any temporary password, are only printed to the
        // server's console.
        System.out.println("Mail to " + acct.sveeRec.ctMail + ": login id " + acct.sveeRec.loginId
            + (cra.isIRecallPwd() ? ", temporary password " + acct.sveeRec.pwd : ""));
        return (Reply.getSucc());
    }

    protected StubData.Acct findByDoc(String docNum)
    {
        for (StubData.Acct acct : getStore().getData().acctAry)
        {
            if (acct.custRec.docNum.equalsIgnoreCase(docNum)) return (acct);
        }
        return (null);
    }

    /** Reset after a temporary password: iOrigPwd is the temporary one, iSveeRec.pwd the new one. */
    protected Reply doReset(AcMainCra cra)
    {
        StubData.Acct acct = getStore().findAcct(cra.getISveeRec().loginId);
        if (acct == null) return (new Reply(RC.SVEE_ICLOGINID));
        cra.setIChgPwd(true);
        Reply r = doAcMain(cra, acct);
        if (r.isSucc()) acct.sveeRec.state = SveeRec.SE_ALIVE;
        return (r);
    }

    /** Change password (iChgPwd) or update the profile. */
    protected Reply doAcMain(AcMainCra cra, StubData.Acct acct)
    {
        SveeRec in = cra.getISveeRec(), svee = acct.sveeRec;
        if (cra.getIChgPwd())
        {
            if (in.pwd == null || in.pwd.isEmpty()) return (new Reply(RC.SVEE_NLPWD));
            if (!svee.pwd.equals(cra.getIOrigPwd())) return (new Reply(RC.PWD_MISMATCH));
            if (svee.pwd.equals(in.pwd)) return (new Reply(RC.PWD_NO_CHANGE));
            svee.pwd = in.pwd;
        }
        else
        {
            svee.nickname = in.nickname;
            svee.ctMail = in.ctMail;
            svee.ctMob = in.ctMob;
            svee.mobAlrt = in.mobAlrt;
            svee.promoOpt = in.promoOpt;
        }
        if (in.lang != null && !in.lang.isEmpty()) svee.lang = in.lang;
        svee.lastupdTs = Alma.now();
        cra.setOSveeRec(pub(svee));
        return (Reply.getSucc());
    }

    /** Account information completed after a login asked for it: checked by login id and password. */
    protected Reply doEclosion(AcMainCra cra)
    {
        StubData.Acct acct = getStore().findAcct(cra.getISveeRec().loginId);
        if (acct == null || !acct.sveeRec.pwd.equals(cra.getISveeRec().pwd)) return (new Reply(RC.LOGIN_FAIL));
        cra.setIChgPwd(false);
        return (doAcMain(cra, acct));
    }

    /** Rename services: the aliases of iSubnRecAry go onto the account's services. */
    protected Reply doSvcAso(AcMainCra cra)
    {
        StubData.Acct acct = getAcct();
        for (SubnRec in : cra.getISubnRecAry())
        {
            SubnRec s = StubStore.findSubn(acct, in);
            if (s != null) s.alias = in.alias;
        }
        cra.setOSubnRecAry(acct.subnRecAry);
        cra.setOSveeRec(pub(acct.sveeRec));
        return (Reply.getSucc());
    }

    /** The messages not yet expired. */
    protected static IbxMsgRec[] live(StubData.Acct acct)
    {
        String now = Alma.now();
        List<IbxMsgRec> out = new ArrayList<>();
        for (IbxMsgRec m : acct.ibxMsgRecAry) if (nz(m.expTs).isEmpty() || m.expTs.compareTo(now) > 0) out.add(m);
        return (out.toArray(new IbxMsgRec[0]));
    }

    protected static int unread(StubData.Acct acct)
    {
        int n = 0;
        for (IbxMsgRec m : live(acct)) if ("N".equals(m.readSts)) n++;
        return (n);
    }

    /** Inbox: list (unexpired messages), mark one read, or delete one. */
    protected Reply doInbx(InbxCra cra)
    {
        StubData.Acct acct = getAcct();
        IbxMsgRec in = cra.getIIbxMsgRec();
        List<IbxMsgRec> keep = new ArrayList<>();
        for (IbxMsgRec m : acct.ibxMsgRecAry)
        {
            boolean it = in != null && m.rid == in.rid;
            if (it && "updRdSts".equals(name)) m.readSts = "Y";
            if (!(it && "delIbxMsg".equals(name))) keep.add(m);
        }
        acct.ibxMsgRecAry = keep.toArray(new IbxMsgRec[0]);
        cra.setOIbxMsgRecAry(live(acct));
        cra.setOUnrdCnt(unread(acct));
        return (Reply.getSucc());
    }

    /**
     * A service the caller may see: one of the logged-in account's, or a mobile number My Mobile
     * verified in this session. Null otherwise.
     */
    @SuppressWarnings("unchecked")
    protected StubData.Svc getSvc(SubnRec subnRec)
    {
        if (subnRec == null) return (null);
        StubData.Acct acct = getAcct();
        Set<String> ao = (Set<String>) getHss().getAttribute(ATTR_AOSRV);
        boolean mine = (acct != null && StubStore.findSubn(acct, subnRec) != null) || (ao != null && ao.contains(subnRec.srvNum));
        if (!mine) return (null);
        StubData.Svc svc = getStore().findSvc(subnRec.srvNum);
        if (svc == null && acct != null) svc = getStore().findSvc(StubStore.findSubn(acct, subnRec).srvNum);
        return (svc);
    }

    /** Mobile usage (planMob), top-up history (tpupHist), top-up offers / purchase (tpup). */
    protected Reply doPlanMob(PlanMobCra cra)
    {
        StubData.Svc svc = getSvc(cra.getISubnRec());
        if (svc == null || svc.mobUsage == null) return (new Reply("RC_AO_PSPH_FAIL"));
        cra.setOMobUsage(svc.mobUsage);
        cra.setOMthlyPkgMB(svc.mthlyPkgMB);
        cra.setOTtlEntMB(svc.ttlEntMB);
        cra.setOVbpCustTy(svc.vbpCustTy);
        cra.setOG3BoostUpOffer1DTOAry(svc.boostUpOfferAry);
        if ("tpupHist".equals(name))
        {
            String st = nz(cra.getIBstUpHistStDt()), en = nz(cra.getIBstUpHistEnDt());
            List<G3RechargeHistDTO> out = new ArrayList<>();
            for (G3RechargeHistDTO h : svc.rechargeHistAry)
            {
                String d = h.getTransactionDateTime().substring(0, 8);
                if ((st.isEmpty() || d.compareTo(st) >= 0) && (en.isEmpty() || d.compareTo(en) <= 0)) out.add(h);
            }
            cra.setOG3RechargeHistDTOAry(out.toArray(new G3RechargeHistDTO[0]));
        }
        if ("tpup".equals(name) && PlanMobCra.TP_ACTN_C.equals(cra.getITopupActn()))
        {
            G3BoostUpOffer1DTO off = cra.getIBstUpOff(), hit = null;
            for (G3BoostUpOffer1DTO o : svc.boostUpOfferAry)
            {
                if (off != null && o.getRechargeValueInMB().equals(off.getRechargeValueInMB())) hit = o;
            }
            if (hit == null) return (new Reply("RC_PLAN_TPUP_DENIED"));
            String now = Alma.now();
            for (G3RechargeHistDTO h : svc.rechargeHistAry)
            {   // the same boost bought again while the last one is processed (ten minutes) is a duplicate
                if (Alma.elapSecs(now, h.getTransactionDateTime()) < 600 && h.getRechargeValueInMB().equals(hit.getRechargeValueInMB())) return (new Reply(RC.MOBA_TPUP_DUPL));
            }
            G3RechargeHistDTO h = new G3RechargeHistDTO();
            h.setTransactionDateTime(now);
            h.setRechargeValueInMB(hit.getRechargeValueInMB());
            List<G3RechargeHistDTO> all = new ArrayList<>(List.of(svc.rechargeHistAry));
            all.add(h);
            svc.rechargeHistAry = all.toArray(new G3RechargeHistDTO[0]);
            cra.setOG3RechargeHistDTOAry(svc.rechargeHistAry);
        }
        return (Reply.getSucc());
    }

    protected Reply doPlanIms(PlanImsCra cra)
    {
        StubData.Svc svc = getSvc(cra.getISubnRec());
        if (svc == null || svc.mthFee == null) return (new Reply(RC.NOT_AUTH));
        cra.setOMthFee(svc.mthFee);
        cra.setOVasAry(nz(svc.vasAry));
        cra.setOIncAry(nz(svc.incAry));
        cra.setOCommAry(nz(svc.commAry));
        cra.setOPonCvg(svc.ponCvg);
        return (Reply.getSucc());
    }

    protected Reply doPlanLts(PlanLtsCra cra)
    {
        StubData.Svc svc = getSvc(cra.getISubnRec());
        if (svc == null || svc.termPlanAry == null) return (new Reply(RC.NOT_AUTH));
        cra.setOTermPlanAry(svc.termPlanAry);
        cra.setOCallPlanAry(nz(svc.callPlanAry));
        cra.setOIAdr(svc.iAdr);
        return (Reply.getSucc());
    }

    protected Reply doPlanTv(PlanTvCra cra)
    {
        StubData.Svc svc = getSvc(cra.getISubnRec());
        if (svc == null || svc.planAry == null) return (new Reply(RC.NOT_AUTH));
        cra.setOPlanAry(svc.planAry);
        cra.setOVasAry(nz(svc.vasAry));
        cra.setOPonCvg(svc.ponCvg);
        cra.setONowDollBal(nz(svc.nowDollBal));
        cra.setONowDollExp(nz(svc.nowDollExp));
        return (Reply.getSucc());
    }

    /** The states of a fixed line that the app has words for (LTT_PE_*): good, busy off hook, busy in conversation, faulty. */
    protected static final Set<String> FXLN_STATES = Set.of(LtrsRec.RLT_GOOD, LtrsRec.RLT_BUSY_OFFHOOK,
        LtrsRec.RLT_BUSY_IN_CONV, LtrsRec.RLT_FAULTY);

    /** Line test (lntt), re-test (rtrt): the line's result is done now; modem reboot (rbmd). */
    protected Reply doLntt(LnttCra cra)
    {
        StubData.Svc svc = getSvc(cra.getISubnRec());
        if (svc == null || svc.ltrsRec == null) return (new Reply(RC.NOT_AUTH));
        // A modem reboot does nothing here. It answers success as soon as the service has a stored
        // line test result.
        if ("rbmd".equals(name)) return (Reply.getSucc());
        LtrsRec r = svc.ltrsRec.copyMe();
        r.subnSrvNum = cra.getISubnRec().srvNum;
        r.subnLob = cra.getISubnRec().lob;
        // The test finishes at once. The stored result is copied with status done and the current
        // time, and the stored record's rev goes up by one per test.
        r.status = LtrsRec.ST_DONE;
        r.doneTs = Alma.now();
        // a plain fixed line's result in words: the key of the app's text for the line's state
        r.txtg4fxln = cra.isIFixLnInd() && FXLN_STATES.contains(r.pe) ? "LTT_PE_" + r.pe : "";
        svc.ltrsRec.rev++;
        cra.setOLtrsRec(r);
        cra.setOFixLnInd(cra.isIFixLnInd());
        cra.setOMdmEnMsg("");
        cra.setOMdmZhMsg("");
        return (Reply.getSucc());
    }

    /** Appointments and service requests; the one of a service is found by its srvNum. */
    protected Reply doAppt(ApptCra cra)
    {
        StubData.Acct acct = getAcct();
        SrvReq in = cra.getISrvReq();
        String srvNum = cra.getISubnRec() != null && !nz(cra.getISubnRec().srvNum).isEmpty() ? cra.getISubnRec().srvNum
            : in != null && in.getAssocSubnRec() != null ? nz(in.getAssocSubnRec().srvNum) : "";
        SrvReq pend = null;
        for (SrvReq s : acct.srvReqAry) if (s.getAssocSubnRec() != null && srvNum.equals(s.getAssocSubnRec().srvNum)) pend = s;

        switch (name)
        {
            case "srEnqNP":
                if (pend != null) { cra.setOPendSrvReq(pend); return (new Reply(RC.USRB_PENDSR_FND)); }
                SrvReq nw = new SrvReq();
                nw.setAssocSubnRec(cra.getISubnRec());
                nw.setApptInfo(slots(null));
                cra.setOPendSrvReq(nw);
                break;
            case "srAvaTs":
                cra.setOSRApptInfo(slots(cra.getISRApptInfo() == null ? null : cra.getISRApptInfo().getApptTS()));
                break;
            case "srCrt":
            case "srUpd":
                if (in.getApptTS() == null || !isSlot(in.getApptTS())) return (new Reply(RC.SR_IVAPPTTS));
                if (in.getCtNm() == null || in.getCtNm().trim().isEmpty()) return (new Reply("RC_SR_IVCTNAME"));
                if ("srCrt".equals(name) || pend == null)
                {
                    if (!"srCrt".equals(name)) return (new Reply(RC.NRF));
                    SubnRec subn = StubStore.findSubn(acct, in.getAssocSubnRec());
                    if (subn == null) return (new Reply(RC.NOT_AUTH));
                    pend = in.copyMe();
                    pend.setAssocSubnRec(subn.copyMe());
                    pend.setOutProd(subn.lob);
                    pend.setAllowUpdInd("Y");
                    List<SrvReq> all = new ArrayList<>(List.of(acct.srvReqAry));
                    all.add(pend);
                    acct.srvReqAry = all.toArray(new SrvReq[0]);
                }
                if (!SrvReq.UP_TY_CONTACT.equals(in.getUpdTy())) pend.setApptTS(in.getApptTS());
                if (!SrvReq.UP_TY_APPT.equals(in.getUpdTy())) { pend.setCtNm(in.getCtNm()); pend.setCtNum(in.getCtNum()); }
                pend.setSmsLang(in.getSmsLang());
                pend.setApptInfo(slots(pend.getApptTS()));
                break;
            case "srCls":
                if (pend == null) return (new Reply(RC.NRF));
                List<SrvReq> rest = new ArrayList<>(List.of(acct.srvReqAry));
                rest.remove(pend);
                acct.srvReqAry = rest.toArray(new SrvReq[0]);
                break;
            default:
        }
        cra.setOSrvReqAry(acct.srvReqAry);
        cra.setOGnrlApptAry(acct.gnrlApptAry == null ? new GnrlAppt[0] : acct.gnrlApptAry);
        return (Reply.getSucc());
    }

    protected static final String[] TMSLOT = {"AM", "PM"};

    /** The bookable slots: the next seven days from tomorrow, morning and afternoon. */
    protected static ApptInfo slots(SRApptTS cur)
    {
        List<SRApptTS> out = new ArrayList<>();
        LocalDate d = LocalDate.now();
        for (int i = 1; i <= 7; i++)
        {
            for (String t : TMSLOT)
            {
                SRApptTS ts = new SRApptTS();
                ts.setApptDate(d.plusDays(i).format(DateTimeFormatter.BASIC_ISO_DATE));
                ts.setApptTmslot(t);
                out.add(ts);
            }
        }
        ApptInfo ai = new ApptInfo();
        ai.setApptTS(cur);
        ai.setApptTSAry(out.toArray(new SRApptTS[0]));
        return (ai);
    }

    protected static boolean isSlot(SRApptTS ts)
    {
        for (SRApptTS s : slots(null).getApptTSAry())
        {
            if (s.getApptDate().equals(ts.getApptDate()) && s.getApptTmslot().equals(ts.getApptTmslot())) return (true);
        }
        return (false);
    }

    /** The e-wallet token: a JWT (HS256) naming the login id. */
    protected Reply doWallet(WalletCra cra)
    {
        if (getStore().findAcct(cra.getiLoginId()) == null) return (new Reply(RC.SVEE_ICLOGINID));
        try
        {
            Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
            String body = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(String.format("{\"sub\":\"%s\",\"iat\":%d}", cra.getiLoginId(), System.currentTimeMillis() / 1000).getBytes(StandardCharsets.UTF_8));
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(JWT_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            cra.setoJWT(body + "." + b64.encodeToString(mac.doFinal(body.getBytes(StandardCharsets.UTF_8))));
            return (Reply.getSucc());
        }
        catch (Exception ex) { throw new RuntimeException(ex); }
    }

    /** Delete the login: the customer stays, unregistered; the session ends. */
    protected Reply doDelLoginId(DeleteRequest cra)
    {
        StubData.Acct acct = getAcct();
        if (!acct.sveeRec.loginId.equalsIgnoreCase(cra.getiLoginId())) return (new Reply(RC.NOT_AUTH));
        acct.sveeRec = null;
        reqRemoveHss();
        return (Reply.getSucc());
    }

    /** My Mobile: a mobile number and its service password; verified numbers stay open this session. */
    @SuppressWarnings("unchecked")
    protected Reply doAddOn(AddOnCra cra)
    {
        SubnRec in = cra.getISubnRec();
        StubData.Svc svc = getStore().findSvc(in.srvNum);
        SubnRec subn = getStore().findAnySubn(in.srvNum);
        if (svc == null || svc.ivr_pwd == null || subn == null) return (new Reply(RC.AO_MMP_NO_SUBN));
        if (!svc.ivr_pwd.equals(in.ivr_pwd)) return (new Reply(RC.AO_MMP_IVPWD));
        Set<String> ao = (Set<String>) getHss().getAttribute(ATTR_AOSRV);
        if (ao == null) getHss().setAttribute(ATTR_AOSRV, ao = new HashSet<>());
        ao.add(in.srvNum);
        SubnRec out = subn.copyMe();
        out.ivr_pwd = in.ivr_pwd;
        cra.setOSubnRec(out);
        return (Reply.getSucc());
    }

    /** Bills of an account (bill), or whether it has any (chkBill). */
    protected Reply doBinq(BinqCra cra)
    {
        String acctNum = cra.getIAcct() != null && cra.getIAcct().getAcctNum() != null && !cra.getIAcct().getAcctNum().isEmpty()
            ? cra.getIAcct().getAcctNum() : cra.getISubnRec() != null ? cra.getISubnRec().acctNum : "";
        for (BillList bl : getAcct().billListAry)
        {
            if (bl.getIAcct().getAcctNum().equals(acctNum))
            {
                cra.setOBillList(bl);
                return (bl.getOBillAry().length == 0 ? new Reply(RC.NRF) : Reply.getSucc());
            }
        }
        return (new Reply(RC.NOT_AUTH));
    }

    /** Bill information: read, update, or a token for the payment-method page. */
    protected Reply doBiif(BiifCra cra)
    {
        StubData.Svc svc = getSvc(cra.getISubnRec());
        if (svc == null) return (new Reply(RC.NOT_AUTH));
        if ("updBiif".equals(name))
        {
            if (cra.getIBiif4Hkt() != null) svc.biif4Hkt = cra.getIBiif4Hkt().copyMe();
            if (cra.getIPyif4Lts() != null) svc.pyif4Lts = cra.getIPyif4Lts().copyMe();
            if (cra.getIBiif4Csl() != null) svc.biif4Csl = cra.getIBiif4Csl().copyMe();
        }
        // The payment-method link points at this stub's own /mba/html/ page on the same host as
        // the call. StubFileSvlt ignores the fresh token it carries.
        if ("reqUpdTok4LtsPi".equals(name)) cra.setOCeksUrl(getHsrq().getRequestURL().toString().replace(StubServer.APP_PATH + "/ma/" + name, "/mba/html/payMeth.htm?tok=" + getStore().newToken()));
        cra.setOBiif4Hkt(svc.biif4Hkt == null ? new Biif() : svc.biif4Hkt.copyMe());
        cra.setOPyif4Lts(svc.pyif4Lts == null ? new Biif() : svc.pyif4Lts.copyMe());
        cra.setOBiif4Csl(svc.biif4Csl == null ? new Biif() : svc.biif4Csl.copyMe());
        if (cra.getIBiif4Hkt() == null) cra.setIBiif4Hkt(new Biif());
        if (cra.getIPyif4Lts() == null) cra.setIPyif4Lts(new Biif());
        if (cra.getIBiif4Csl() == null) cra.setIBiif4Csl(new Biif());
        return (Reply.getSucc());
    }

    /**
     * The login's contact: read, or kept (updCtac: something given, a valid e-mail and mobile); none
     * kept yet is the login's e-mail and mobile.
     */
    protected Reply doCtac(CtacCra cra)
    {
        StubData.Acct acct = getAcct();
        if (!acct.sveeRec.loginId.equalsIgnoreCase(cra.getILoginId())) return (new Reply(RC.NOT_AUTH));
        if (acct.ctac == null)
        {
            acct.ctac = new Ctac();
            acct.ctac.setEmail(acct.sveeRec.ctMail);
            acct.ctac.setMobile(acct.sveeRec.ctMob);
        }
        if ("updCtac".equals(name))
        {
            Ctac in = cra.getICtac();
            if (nz(in.getEmail()).isEmpty() && nz(in.getMobile()).isEmpty() && nz(in.getHomeNum()).isEmpty() && nz(in.getOfficeNum()).isEmpty()) return (new Reply(RC.CTAC_REQ_INPUT));
            if (!nz(in.getEmail()).isEmpty() && !MyTool.isVaEmail(in.getEmail())) return (new Reply(RC.CTAC_IVCTMAIL));
            if (!nz(in.getMobile()).isEmpty() && !MyTool.isVaMob(in.getMobile())) return (new Reply(RC.CTAC_IVMOB));
            acct.ctac = in.copyMe();
        }
        cra.setOCtac(acct.ctac.copyMe());
        return (Reply.getSucc());
    }

    protected static final int NEAR_SHOPS = 10;

    /** Shops of an area (shopByArea), or the nearest ones to a place (shopByGC), nearest first. */
    protected Reply doShop(ShopCra cra)
    {
        List<ShopRec> out = new ArrayList<>();
        for (ShopRec r : getStore().getData().shopRecAry)
        {
            if ("shopByGC".equals(name) || r.area.equalsIgnoreCase(cra.getIArea())) out.add(r.copyMe());
        }
        if ("shopByGC".equals(name))
        {
            // The distance is straight-line in degrees of latitude and longitude, so it only ranks
            // shops and gives no metres.
            out.sort(Comparator.comparingDouble(r -> Math.hypot(r.latitude - cra.getILatitude(), r.longitude - cra.getILongitude())));
            if (out.size() > NEAR_SHOPS) out = out.subList(0, NEAR_SHOPS);
        }
        cra.setOShopRecAry(out.toArray(new ShopRec[0]));
        return (Reply.getSucc());
    }

    /**
     * Directory inquiry: residential listings whose name starts with the surname and given name,
     * or business listings whose name holds the name, in the area (the address ends with it).
     */
    protected Reply doDqry(DqryCra cra)
    {
        boolean bus = !nz(cra.getIName()).trim().isEmpty();
        String key = (bus ? nz(cra.getIName()) : (nz(cra.getISurname()) + " " + nz(cra.getIGivenName()))).trim().toUpperCase();
        if (key.isEmpty() || (!bus && nz(cra.getISurname()).trim().isEmpty()))
        {
            cra.setOErrCd("1");
            return (new Reply(RC.ILLEGAL_ARG));
        }
        List<DqRec> out = new ArrayList<>();
        for (DqRec r : bus ? getStore().getData().dqBusAry : getStore().getData().dqResAry)
        {
            String n = r.name.toUpperCase();
            // The search covers only the residential and business lists of StubData.json.
            if ((bus ? n.contains(key) : n.startsWith(key)) && r.addr.endsWith(nz(cra.getIArea()))) out.add(r.copyMe());
        }
        if (out.isEmpty())
        {
            cra.setOErrCd("0");
            return (new Reply(RC.NRF));
        }
        cra.setODqRecAry(out.toArray(new DqRec[0]));
        return (Reply.getSucc());
    }

    protected static String nz(String s) { return (s == null ? "" : s); }

    protected static SrvPlan[] nz(SrvPlan[] a) { return (a == null ? new SrvPlan[0] : a); }
}
