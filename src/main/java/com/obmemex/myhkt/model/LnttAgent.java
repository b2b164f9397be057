/*
 * Holds the state for one LnttCra exchange: a session token, an end timestamp, a result message,
 * an ApptCra, and the LnttCra whose input fields prepareLnttCra rebuilds. prepareLnttCra reads the
 * lob of the chosen subscription and sets the network, fixed-line, eye, PCD and TV indicators. It
 * also fills the IMS, TV and LTS service numbers from linked records in the full list. findFSA
 * links records by shared fsa and findEye by shared eyeGrp.
 */
package com.obmemex.myhkt.model;

import com.obmemex.dango.shared.cra.ApptCra;
import com.obmemex.dango.shared.cra.LnttCra;
import com.obmemex.dango.shared.entity.SubnRec;

import java.io.Serializable;

/**
 *<pre>
 * Facilitate {@link LnttCra} usage. 
 *</pre>
 */
public class LnttAgent implements Serializable {
	 
	private static final long serialVersionUID = 7746870928790178049L;

	/**
	 * String fields start empty, not null; their setters trim the argument, so passing null throws
	 * NullPointerException.
	 */
	private String sessTok = new String();
	private String lnttImsSrvNum = new String();
	private String lnttTvSrvNum = new String();
	private String lnttLtsSrvNum = new String();

	private String endTimestamp = new String();
	private LnttCra lnttCra = new LnttCra();
	private String resultMsg = new String();
	private ApptCra apptCra = new ApptCra();

	public String getSessTok() {
		return this.sessTok;
	}
	public void setSessTok(final String xcom) {
		this.sessTok = xcom.trim();
	}

	public String getLnttImsSrvNum() {
		return this.lnttImsSrvNum;
	}

	public String getLnttTvSrvNum() {
		return this.lnttTvSrvNum;
	}

	public String getLnttLtsSrvNum() {
		return this.lnttLtsSrvNum;
	}

	public String getEndTimestamp() {
		return this.endTimestamp;
	}
	public void setEndTimestamp(final String xcom) {
		this.endTimestamp = xcom.trim();
	}

	public LnttCra getLnttCra() {
		return this.lnttCra;
	}
	public void setLnttCra(final LnttCra xcom) {
		this.lnttCra = xcom;
	}

	public String getResultMsg() {
		return this.resultMsg;
	}
	public void setResultMsg(final String xcom) {
		this.resultMsg = xcom.trim();
	}
	
	public ApptCra getApptCra() {
		return apptCra;
	}
	public void setApptCra(ApptCra apptCra) {
		this.apptCra = apptCra;
	}

	/**
	 * Get lnttCra.oLtrsRec.srStatus. 
	 */
	public String getLtrsRecStatus() {
		// lnttCra is null only after setLnttCra(null); in that case an empty string is returned.
		if ( this.lnttCra == null )
		{
			return( new String() );
		}

		return( this.lnttCra.getOLtrsRec().srStatus.trim() );
	}

	/**
	 * Get lnttCra.iSubnRec.srvNum.
	 */
	public String getLnttSrvNum() {
		if ( this.lnttCra == null )
		{
			return( new String() );
		}

		return( this.lnttCra.getISubnRec().srvNum );
	}

	/**
	 * All INPUT variables of LnttCra will be set/reset.
	 */
	public final void prepareLnttCra(final SubnRec[] subnRecArray, final SubnRec selectedSubnRec, final String loginId) {
		SubnRec subnRec;

		// A fresh LnttCra drops every input and output left by an earlier call.
		this.lnttCra = new LnttCra();
	
		this.lnttCra.setISubnRec(subnRec = selectedSubnRec.copyMe());
		this.lnttCra.setILoginId(loginId);

		// Have to clear these
		this.lnttCra.setIBBNwInd(false);
		this.lnttCra.setIFixLnInd(false);
		this.lnttCra.setIEyeInd(false);
		this.lnttCra.setIPcdInd(false);
		this.lnttCra.setITvInd(false);
		// Cleared so numbers from an earlier call do not remain when no linked record is found.
		this.lnttImsSrvNum = "";
		this.lnttTvSrvNum = "";
		this.lnttLtsSrvNum = "";

		// Find pcdInd if iSubnRec.lob=PCD.
		if ( subnRec.lob.equals( "PCD" ) )
		{
			this.lnttCra.setIBBNwInd(true);
			this.lnttCra.setIPcdInd(true);
			this.lnttImsSrvNum = subnRec.srvNum;

			final int fsaIdx;
			// findFSA gives the first TV record with the same fsa, or -1; for example, fsa "A1"
			// with matching TV records at 2 and 5 gives 2.
			if ( 0 <= (fsaIdx = findFSA ( "TV", subnRecArray, subnRec ))) {
				this.lnttCra.setITvInd(true);
				this.lnttTvSrvNum = subnRecArray[fsaIdx].srvNum;
			}

			// Sets the eye indicator and LTS number only when this record has a non-blank eyeGrp
			// that an LTS record shares.
			findEye ( subnRecArray, subnRec);
			// Returning here keeps the TV and LTS branches from running.
			return;
		}

		// Find tvInd if iSubnRec.lob=TV.
		if ( subnRec.lob.equals( "TV" ) )
		{
			this.lnttCra.setIBBNwInd(true);
			this.lnttCra.setITvInd(true);
			this.lnttTvSrvNum = subnRec.srvNum;

			final int fsaIdx;
			if ( 0 <= (fsaIdx = findFSA ( "PCD", subnRecArray, subnRec) ) ) {
				this.lnttCra.setIPcdInd(true);
				this.lnttImsSrvNum = subnRecArray[fsaIdx].srvNum;
			}

			findEye ( subnRecArray, subnRec);
			return;
		}

		// Check for 'Fixed Line, if iSubnRec.lob=LTS.
		if ( subnRec.lob.equals( "LTS" ) )
		{
			// Without an eyeGrp it is a plain fixed line.
			if ( subnRec.eyeGrp.trim().length() == 0 )
			{
				this.lnttCra.setIFixLnInd(true);
				this.lnttLtsSrvNum = subnRec.srvNum;

				return;
			}

			this.lnttCra.setIBBNwInd(true);
			this.lnttCra.setIEyeInd(true);
			this.lnttLtsSrvNum = subnRec.srvNum;

			// Setup pcdInd or tvInd, if any.
			for ( int i=0; i < subnRecArray.length; i++ )
			{
				// The selected LTS record is also visited but matches neither branch. The first
				// PCD and the first TV record in the group win; for example, PCD records A then B
				// give IMS number A.
				if ( subnRecArray[i].eyeGrp.equals( subnRec.eyeGrp ))
				{
					
					if ( subnRecArray[i].lob.equals( "PCD" ))
					{
						if ( !this.lnttCra.isIPcdInd() )
						{
							this.lnttCra.setIPcdInd(true);
							this.lnttImsSrvNum = subnRecArray[i].srvNum;
						}
					}

					else if ( subnRecArray[i].lob.equals( "TV" ))
					{
						if ( !this.lnttCra.isITvInd() )
						{
							this.lnttCra.setITvInd(true);
							this.lnttTvSrvNum = subnRecArray[i].srvNum;
						}
					}
				}
			}
		}
	}

	/**
	 * Returns the index of the first record whose lob matches and whose fsa equals the selected
	 * record's fsa, or -1 when none does.
	 */
	private final int findFSA(final String lob, final SubnRec[] subnRecArray, final SubnRec selectedSubnRec ) {
		for ( int i=0; i < subnRecArray.length; i++ )
		{
			if ( lob.equals(subnRecArray[i].lob) )
			{
				if ( selectedSubnRec.fsa.equals(subnRecArray[i].fsa ) )
				{
					return( i );
				}
			}
		}

		return( -1 );
	}
	
	private final void findEye(final SubnRec[] subnRecArray, final SubnRec selectedSubnRec ) {
		// Blankness is tested after trimming, but the group match below compares untrimmed values.
		if (selectedSubnRec.eyeGrp.trim().length() > 0) {
			for (int i = 0; i < subnRecArray.length; i++ ) {
				if ( subnRecArray[i].lob.equals( "LTS" ) )
				{
					if ( selectedSubnRec.eyeGrp.equals(subnRecArray[i].eyeGrp) )
					{
						this.lnttLtsSrvNum = subnRecArray[i].srvNum;
						lnttCra.setIEyeInd(true);
						// Stops at the first LTS record in the group, so that record's number
						// wins.
						break;
					}
				}
			}
		
			
		}
	}
}
