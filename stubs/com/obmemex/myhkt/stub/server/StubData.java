// Stand-in backend's data (the backend's own database is not in the project): the shape of
// StubData.json, read with Gson. The records are the app's own dango classes, so the file uses the
// field names that travel on the wire.
package com.obmemex.myhkt.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obmemex.dango.shared.entity.BillList;
import com.obmemex.dango.shared.entity.Biif;
import com.obmemex.dango.shared.entity.Ctac;
import com.obmemex.dango.shared.entity.CustRec;
import com.obmemex.dango.shared.entity.DqRec;
import com.obmemex.dango.shared.entity.GnrlAppt;
import com.obmemex.dango.shared.entity.IbxMsgRec;
import com.obmemex.dango.shared.entity.LtrsRec;
import com.obmemex.dango.shared.entity.MobUsage;
import com.obmemex.dango.shared.entity.ShopRec;
import com.obmemex.dango.shared.entity.SrvPlan;
import com.obmemex.dango.shared.entity.SrvReq;
import com.obmemex.dango.shared.entity.SubnRec;
import com.obmemex.dango.shared.entity.SveeRec;
import com.obmemex.dango.shared.g3entity.G3BoostUpOffer1DTO;
import com.obmemex.dango.shared.g3entity.G3RechargeHistDTO;

import java.util.Map;

public class StubData
{
    /** HELO's client configuration (oClnCfg.prop). */
    public Map<String, String> clnCfg;

    /** Login accounts: each with its password, customer, services, bills, messages, appointments. */
    public Acct[] acctAry;

    /** What each service (by srvNum) has: plans, usage, bill info, line test. */
    public Map<String, Svc> svcMap;

    /** Files: app_config.json, app_version_android.txt, dq_districts.txt ("areas"). */
    public JsonObject appConfig;
    public JsonObject appVersion;
    public JsonArray areas;

    /** Shops (by area HK, KLN, NT, with their place), and the directory's residential and business listings. */
    public ShopRec[] shopRecAry;
    public DqRec[] dqResAry;
    public DqRec[] dqBusAry;

    /** IDD 0060 rates and the IDD country/city list. */
    public IddDest[] iddDestAry;
    public IddPlace[] iddCountryAry;

    public static class Acct
    {
        public SveeRec sveeRec;
        public CustRec custRec;
        public SubnRec[] subnRecAry;
        public SubnRec[] zmSubnRecAry;
        public BillList[] billListAry;
        public IbxMsgRec[] ibxMsgRecAry;
        public SrvReq[] srvReqAry;
        public GnrlAppt[] gnrlApptAry;
        /** Contact kept by the profile (none yet: the login's e-mail and mobile). */
        public Ctac ctac;
        /** SMS activation code for a registered, not yet activated login. */
        public String actCd;
    }

    public static class Svc
    {
        /** My Mobile service password. */
        public String ivr_pwd;
        public Biif biif4Hkt;
        public Biif pyif4Lts;
        public Biif biif4Csl;
        public MobUsage mobUsage;
        public String mthlyPkgMB;
        public String ttlEntMB;
        public String vbpCustTy;
        public G3BoostUpOffer1DTO[] boostUpOfferAry;
        public G3RechargeHistDTO[] rechargeHistAry;
        public SrvPlan mthFee;
        public SrvPlan[] vasAry;
        public SrvPlan[] incAry;
        public SrvPlan[] commAry;
        public boolean ponCvg;
        public SrvPlan[] termPlanAry;
        public SrvPlan[] callPlanAry;
        public String iAdr;
        public SrvPlan[] planAry;
        public String nowDollBal;
        public String nowDollExp;
        public LtrsRec ltrsRec;
    }

    public static class IddDest
    {
        public String engDestName;
        public String engDestNameExt;
        public String chiDestName;
        public String chiDestNameExt;
        /** Rate rows: timeZone, chiTimeZone, timeZoneRemarks, chiTimeZoneRemarks, rate. */
        public Map<String, String>[] rates;
    }

    /** A country (with its cities) or a city: names, the list's value, dialling code, UTC offset. */
    public static class IddPlace
    {
        public String ename;
        public String cname;
        public String val;
        public String code;
        public double utcHr;
        public IddPlace[] city;
    }
}
