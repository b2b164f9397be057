// Stand-in backend's store (the backend's database is not in the project): the data file's records
// held in memory, looked up by login id and service number; the /ma/* calls change them in place,
// so later calls see the change. Lock the store while reading or changing it.
package com.obmemex.myhkt.stub.server;

import com.obmemex.dango.shared.entity.SubnRec;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class StubStore
{
    protected StubData data;
    protected SecureRandom rnd = new SecureRandom();

    /** The devices registered for push (SPSS_UPD): token to login id ("" for a guest). */
    public final Map<String, String> pushDevs = new HashMap<>();

    public StubStore(StubData data) { this.data = data; }

    public StubData getData() { return (data); }

    /**
     * The registered account of a login id (login ids are e-mail addresses: case does not matter).
     */
    public synchronized StubData.Acct findAcct(String loginId)
    {
        if (loginId == null) return (null);
        for (StubData.Acct acct : data.acctAry)
        {
            if (acct.sveeRec != null && loginId.trim().equalsIgnoreCase(acct.sveeRec.loginId)) return (acct);
        }
        return (null);
    }

    /**
     * The customer of a document number that holds the given service (by service or account number).
     */
    public synchronized StubData.Acct findCust(String docNum, SubnRec subnRec)
    {
        for (StubData.Acct acct : data.acctAry)
        {
            if (acct.custRec.docNum.equalsIgnoreCase(docNum) && findSubn(acct, subnRec) != null) return (acct);
        }
        return (null);
    }

    /**
     * The account's own record of a service: same service number, or same account number when the
     * request names no service number.
     */
    public static SubnRec findSubn(StubData.Acct acct, SubnRec subnRec)
    {
        if (subnRec == null) return (null);
        for (SubnRec s : acct.subnRecAry)
        {
            boolean bySrv = subnRec.srvNum != null && !subnRec.srvNum.isEmpty();
            if (bySrv ? subnRec.srvNum.equals(s.srvNum) : s.acctNum.equals(subnRec.acctNum)) return (s);
        }
        return (null);
    }

    /**
     * The service record of any account, for My Mobile (which works before a login too).
     */
    public synchronized SubnRec findAnySubn(String srvNum)
    {
        SubnRec key = new SubnRec();
        key.srvNum = srvNum;
        for (StubData.Acct acct : data.acctAry)
        {
            SubnRec s = findSubn(acct, key);
            if (s != null) return (s);
        }
        return (null);
    }

    public synchronized StubData.Svc findSvc(String srvNum)
    {
        return (srvNum == null ? null : data.svcMap.get(srvNum));
    }

    /** A random number of so many digits (activation codes, passwords sent out). */
    public String newDigits(int len)
    {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) sb.append(rnd.nextInt(10));
        return (sb.toString());
    }

    /** A random hex token (session guard). */
    public String newToken()
    {
        byte[] b = new byte[16];
        rnd.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return (sb.toString());
    }
}
