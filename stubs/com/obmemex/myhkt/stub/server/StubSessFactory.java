// Stand-in for the backend's session factory: the app's backend (not in the project) kept its
// sessions through wheat's WebSessionFactory; this one keeps them in the servlet container's
// HttpSession, with no database connection.
package com.obmemex.myhkt.stub.server;

import com.obmemex.wheat.server.util.ApPro;
import com.obmemex.wheat.server.util.ApProFactory;
import com.obmemex.wheat.server.util.Session;
import com.obmemex.wheat.server.util.WebSessionFactory;
import com.obmemex.wheat.shared.entity.BaseUser;

import java.sql.Connection;

import javax.servlet.http.HttpServletRequest;

public class StubSessFactory extends WebSessionFactory
{
    /**
     * A Session with no DB connection has nothing to roll back.
     */
    public static class StubSess extends Session
    {
        @Override
        public void rollback()
        {
            if (getCN() != null) super.rollback();
        }
    }

    protected ApProFactory apf = new ApProFactory()
    {
        public boolean isReqDb() { return (false); }

        public ApPro getApPro(Connection inDb)
        {
            ApPro ap = new ApPro();
            ap.getProp().setProperty(ApPro.APID, "MYHKT_STUB");
            return (ap);
        }
    };

    @Override
    public Session synthesize(Object... args) { return (defaultSynth((HttpServletRequest) args[0])); }

    @Override
    public Session gearUp(Session ses, Object... args) { return (defaultGearUp((HttpServletRequest) args[0])); }

    @Override
    public void recess(Session sess, Object... args) { defaultRecess(sess, (HttpServletRequest) args[0]); }

    @Override
    public void dissolve(Session sess, Object... args) { defaultDissolve(sess, (HttpServletRequest) args[0], false); }

    @Override
    public void dissolve4Overwrite(Session sess, Object... args) { defaultDissolve(sess, (HttpServletRequest) args[0], true); }

    @Override
    protected boolean isUseCN() { return (false); }

    /**
     * Nobody is logged in until LGI binds the SveeRec.
     */
    @Override
    protected BaseUser getDefaultUsr(Connection cn) { return (null); }

    @Override
    protected Session getUnripeSession() { return (new StubSess()); }

    @Override
    protected ApProFactory getAPF() { return (apf); }
}
