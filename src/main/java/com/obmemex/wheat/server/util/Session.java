/*
 * Per-thread request context bundling a database connection, application properties, user, scene
 * and parent session. A thread-local slot lets code on the same thread reach the current session
 * statically. The lck field lets one thread claim the session by its thread id; the owner may then
 * surrender it by setting lck to -1, after which getCN throws and tryLck no longer succeeds for
 * any thread. Logging goes to the scene and commit and rollback go through DbUtil on the
 * connection.
 */
package com.obmemex.wheat.server.util;

import com.obmemex.wheat.shared.entity.BaseUser;

import java.sql.Connection;

public class Session {
	/**
	 * setResident refuses to overwrite, so removeFromResident must run before the same thread can
	 * take another session.
	 */
	protected transient static ThreadLocal<Session> resident = new ThreadLocal<Session>();

	protected transient Connection cn;
	
	protected ApPro apPro;
	protected BaseUser usr;
	protected BaseScene scene;
	protected Session parent;
	
	/**
	 * 0 means unlocked, -1 means surrendered, and any other value is the id of the owning thread.
	 */
	protected transient long lck;
	
	protected Session() { initAndClear(); }
	
	protected final void initAndClear() {
		init();
		clear();
	}

	protected void init() {
		clearLck();
	}
	
	public void clear() {
		clearCN();
		clearApPro();
		clearUsr();
		clearScene();
		clearParent();
	}
	
	/**
	 * Copies references only, not cn or lck, so the result shares user, scene and parent but has
	 * no connection and its own lock state.
	 */
	public Session copyFrom(Session that) {
		setApPro(that.getApPro());
		setUsr(that.getUsr());
		setScene(that.getScene());
		setParent(that.getParent());
		return(this);
	}
	
	public Session copyTo(Session that) { return(that.copyFrom(this)); }
	
	public Session copyMe() { return(new Session().copyFrom(this)); }
		
	public synchronized void clearCN() { setCN(null); }
	public synchronized void setCN(Connection cn) { 
		this.cn = cn;
	}
	/**
	 * Throws after surrender even when a connection is still stored.
	 */
	public synchronized Connection getCN() {
		if(isSurrendered())
			RuntimeExceptionEx.throwMe(
				"Attempt to access CN from a Dissolved Session!");
		return(this.cn);
	}
	
	public void clearApPro() { setApPro(null); }
	public void setApPro(ApPro v) { this.apPro = v; }
	public ApPro getApPro() { return(this.apPro); }
	
	public void clearUsr() { setUsr(null); }
	public void setUsr(BaseUser v) { this.usr = v; }
	public BaseUser getUsr() { return(this.usr); }
	
	public void clearScene() { setScene(null); }	
	public void setScene(BaseScene v) { this.scene = v; }
	public BaseScene getScene() { return(this.scene); }
	
	public void clearParent() { setParent(null); }	
	public void setParent(Session s) { this.parent = s; }
	public Session getParent() { return(this.parent); }
	
	protected synchronized void clearLck() { setLck(0); }
	protected synchronized void setLck(long id) { this.lck = id; }
	public synchronized long getLck() { return(this.lck); }
	
	/**
	 * Re-entrant: a second call from the owning thread returns its id again. It returns 0 when
	 * another thread holds the lock or after surrender, because -1 never equals a thread id.
	 */
	public synchronized long tryLck() {		
		if(getLck() != 0 && getLck() != Thread.currentThread().getId())
			return(0);
		setLck(Thread.currentThread().getId());
		return(getLck());
	}
	
	public boolean isLckByMe() { return(getLck() == Thread.currentThread().getId()); }
	
	/**
	 * Lock calls are not counted, so one freeLck releases the lock however many times tryLck
	 * succeeded.
	 */
	protected synchronized void freeLck(long id) {
		if(getLck() == 0) RuntimeExceptionEx.throwMe(
		"the Session is Not Locked before!");
		else if(getLck() != id) RuntimeExceptionEx.throwMe(
		"the Session is Not Locked by U (%d)!", id);
		else setLck(0);
	}
	
	public synchronized void freeLck() {
		freeLck(Thread.currentThread().getId());
	}
	
	public boolean isSurrendered() {
		synchronized(this) { return(getLck() == -1); }
	}

	/**
	 * No public method here moves lck back from -1, so surrender is final for this object.
	 */
	public synchronized void surrender() {
		if(isLckByMe()) setLck(-1);
		else RuntimeExceptionEx.throwMe("the Session is NOT Locked by U!");
	}	
	
	public void setResident() { setResident(this); }
		
	public static void setResident(Session s) { 
		if(resident.get() != null) 
			RuntimeExceptionEx.throwMe("Session has been set!");
		resident.set(s);
	}
	
	public static Session getResident() { return(resident.get()); }
	
	public static Session getStayedResident() {
		Session s;
		
		if((s = resident.get()) == null)
			RuntimeExceptionEx.throwMe("No BaseSession Set Before!");
		return(s);
	}
		
	public static void removeFromResident() { resident.remove(); }
	
	public static boolean isMe(Session s) { return(resident.get() == s); }

	public boolean isDbg() { return(getApPro().isDbg()); }

	/**
	 * On any exception, such as no resident session or a null ApPro or scene, the message goes to
	 * standard error with a *DBGLOG prefix instead of reaching the caller. When debug is off
	 * nothing is written.
	 */
	public static void dbgLog(String msg) {
		try {
			Session s = getStayedResident();
			if(s.isDbg()) s.lwr(msg);		
		} catch(Exception e) { System.err.println("*DBGLOG: " + msg); }
	}
	
	public static void dbgLog(String fmt, Object ...args) {
		dbgLog(String.format(fmt, args));
	}
	
	public boolean isUsrIdentified() { return(getUsr() != null); }
	
	public String getUsrId() {
		// An unidentified session reports "!UNKN" instead of a user id.
		return(isUsrIdentified() ? getUsr().getId() : "!UNKN");
	}
	
	public String getApId() { return(getApPro().getAPID()); }
	public String getPrgId() { return(getScene().getPrgId()); }
	public String getIP() { return(getScene().getIP()); }
	
	public void lwr(String msg) { getScene().lwr(msg); }
	
	public void lwr(String fmt, Object ...args) { getScene().lwr(fmt, args); }
	
	public void lwr(String[] msg) { getScene().lwr(msg); }
	
	public void lwr(String msg, Throwable t) { getScene().lwr(msg, t); }
	
	/**
	 * getCN throws first if the session has been surrendered.
	 */
	public void commit() {
		if(getCN() == null) RuntimeExceptionEx.throwMe("No CN defined!");
		DbUtil.commit(getCN());		
	}

	public void rollback() {
		if(getCN() == null) RuntimeExceptionEx.throwMe("No CN defined!");
		DbUtil.rollback(getCN());		
	}
}
