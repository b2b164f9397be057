package com.obmemex.dango.shared.entity;

import com.obmemex.dango.shared.g3entity.G3AcctBomNextBillDateDTO;
import com.obmemex.dango.shared.g3entity.G3DisplayServiceItemResultDTO;
import com.obmemex.dango.shared.g3entity.G3GetUnbilledDailyRoamWifiResultDTO;
import com.obmemex.dango.shared.g3entity.G3UsageQuotaDTO;

import java.io.Serializable;

/**
 * Final representation of a Mobile Service Usage.
 *
 */
public class MobUsage implements Serializable {

  /**
   * Generated serial version UID.
   */
  private static final long serialVersionUID = 5710875232934482141L;

  // ------------
  //  Attributes
  // ------------
  /**
   * Entitlement-Based.
   */
  private boolean         entBased;
  /**
   * Basic Rate Plan.
   */
  private SrvPlan         ratePlan;
  /**
   * Localdata + Overseas Data.
   */
  private SrvPlan         localData;
  /**
   * Local Call In-Network.
   */
  private SrvPlan         lVceIter;
  /**
   * Local Call Interntional.
   */
  private SrvPlan         lVceItra;
  /**
   * Local Video In-Network.
   */
  private SrvPlan         lVdoIter;
  /**
   * Local Video International.
   */
  private SrvPlan         lVdoItra;
  /**
   * Local Msg In-Network.
   */
  private SrvPlan         lSMSIter;
  /**
   * Local Msg International.
   */
  private SrvPlan         lSMSItra;
  /**
   * International SMS.
   */
  private SrvPlan         iSMS;
  /**
   * mytv.
   */
  private SrvPlan         nowTv;
  /**
   * Sports Service.
   */
  private SrvPlan         nowSports;
  /**
   * Moov.
   */
  private SrvPlan         moov;
  /**
   * Optional VAS's (others).
   */
  private SrvPlan[]       optVasAry;
  /**
   * usgLastUpdTs.
   */
  private String          usgLastUpdTs;
  /**
   * g3DisplayServiceItemResultDTO.
   */
  private G3DisplayServiceItemResultDTO g3DisplayServiceItemResultDTO;
  /**
   * g3GetUnbilledDailyRoamWifiResultDTO.
   */
  private G3GetUnbilledDailyRoamWifiResultDTO g3GetUnbilledDailyRoamWifiResultDTO;
  /**
   * g3UsageQuotaDTO.
   */
  private G3UsageQuotaDTO g3UsageQuotaDTO;
  /**
   * g3SummUsageQuotaDTO.
   */
  private G3UsageQuotaDTO g3SummUsageQuotaDTO;
  /**
   * g3AcctBomNextBillDateDTO.
   */
  private G3AcctBomNextBillDateDTO g3AcctBomNextBillDateDTO;

  /**
   * Check the running version.
   *
   * @param arg N/A
   */
  public static void main(String[] arg) {
    System.out.println(MobUsage.getVer());
  }

  /**
   * Get the version string from the code.
   *
   * @return The version string.
   */
  public static String getVer() {
    return "$URL: svn://203.0.113.10/dango/rel/v16.0/src/com/obmemex/dango/shared/entity/MobUsage.java $, $Rev: 844 $";
  }

  // --------------
  //  Constructors
  // --------------

  /**
   *
   * Constructor.
   *
   */
  public MobUsage() {
    // After construction, every SrvPlan and DTO field holds a new empty object and optVasAry holds
    // a zero-length array. Getters therefore return non-null values until a setter stores null.
    this.initAndClear();
  }

  /**
   * init() runs before clear(), so clear() replaces any field that init() set. Setter overrides in
   * a subclass are also called here from the base constructor, before that subclass's own fields
   * are initialized.
   */
  final void initAndClear() {
    init();
    clear();
  }

  /**
   * Clear all fields.
   */
  public void clear() {
    this.clearEntBased();
    this.clearRatePlan();
    this.clearLocalData();
    this.clearLVceIter();
    this.clearLVceItra();
    this.clearLVdoIter();
    this.clearLVdoItra();
    this.clearLSMSIter();
    this.clearLSMSItra();
    this.clearISMS();
    this.clearNowTv();
    this.clearNowSports();
    this.clearMoov();
    this.clearOptVasAry();
    this.clearUsgLastUpdTs();
    this.clearG3DisplayServiceItemResultDTO();
    this.clearG3GetUnbilledDailyRoamWifiResultDTO();
    this.clearG3UsageQuotaDTO();
    this.clearG3SummUsageQuotaDTO();
    this.clearG3AcctBomNextBillDateDTO();
  }

  /**
   *
   * Copy all the fields of the given data record into this object, and this object is always returned.
   *
   * @param otheR Another MobUsage object.
   * @return This object after its fields have been copied.
   */
  public MobUsage copyFrom(final MobUsage otheR) {
    // This is a shallow copy. The SrvPlan objects, the optVasAry array and the G3 DTOs are shared
    // with otheR, so mutating one through either object changes both. Null values in otheR are
    // copied as null, and a null otheR throws NullPointerException.
    this.setEntBased( otheR.isEntBased() );
    this.setRatePlan( otheR.getRatePlan() );
    this.setLocalData( otheR.getLocalData() );
    this.setLVceIter( otheR.getLVceIter() );
    this.setLVceItra( otheR.getLVceItra() );
    this.setLVdoIter( otheR.getLVdoIter() );
    this.setLVdoItra( otheR.getLVdoItra() );
    this.setLSMSIter( otheR.getLSMSIter() );
    this.setLSMSItra( otheR.getLSMSItra() );
    this.setISMS( otheR.getISMS() );
    this.setNowTv( otheR.getNowTv() );
    this.setNowSports( otheR.getNowSports() );
    this.setMoov( otheR.getMoov() );
    // The same array instance ends up in both objects, so replacing an element through one is seen
    // by the other.
    this.setOptVasAry( otheR.getOptVasAry() );
    this.setUsgLastUpdTs( otheR.getUsgLastUpdTs() );
    this.setG3DisplayServiceItemResultDTO( otheR.getG3DisplayServiceItemResultDTO() );
    this.setG3GetUnbilledDailyRoamWifiResultDTO( otheR.getG3GetUnbilledDailyRoamWifiResultDTO() );
    this.setG3UsageQuotaDTO( otheR.getG3UsageQuotaDTO() );
    this.setG3SummUsageQuotaDTO( otheR.getG3SummUsageQuotaDTO() );
    this.setG3AcctBomNextBillDateDTO( otheR.getG3AcctBomNextBillDateDTO() );

    return (this);
  }

  /**
   *
   * Move all the fields of this object into the given data record, and the given object is always returned.
   *
   * @param otheR Another MobUsage object.
   * @return The given otheR object after its fields have been set.
   */
  public MobUsage copyTo(final MobUsage otheR) {
    otheR.copyFrom(this);

    return (otheR);
  }

  /**
   * Make a new copy of this object.
   *
   * @return The copy of this object.
   */
  public MobUsage copyMe() {
    // The new object shares every nested SrvPlan, array and DTO with this one; only the top-level
    // references are new. The empty SrvPlans and DTOs made by the constructor are discarded by
    // copyFrom.
    return (new MobUsage().copyFrom(this));
  }

  /**
   * Clear Entitlement-Based field.
   */
  public void clearEntBased() {
    this.entBased = false;
  }
  /**
   * Set Entitlement-Based field.
   *
   * @param entBasedIn (boolean) entBasedIn.
   */
  public void setEntBased(final boolean entBasedIn) {
    this.entBased = entBasedIn;
  }
  /**
   * Get Entitlement-Based field.
   *
   * @return (boolean) get entBased.
   */
  public boolean isEntBased() {
    return this.entBased;
  }

  /**
   * Clear Basic Rate Plan field.
   */
  public void clearRatePlan() {
    // Assigns directly, unlike clearLVceIter and the others that go through their setter, so an
    // overridden setRatePlan is not called on clear.
    this.ratePlan = new SrvPlan();
  }
  /**
   * Set Basic Rate Plan field.
   *
   * @param ratePlanIn (SrvPlan) context.
   */
  public void setRatePlan(final SrvPlan ratePlanIn) {
    // Stores the reference as given. Null is accepted and will be returned by getRatePlan().
    this.ratePlan = ratePlanIn;
  }
  /**
   * Get Basic Rate Plan field.
   *
   * @return (SrvPlan) context.
   */
  public SrvPlan getRatePlan() {
    return this.ratePlan;
  }

  /**
   * Clear Local Data Room field.
   */
  public void clearLocalData() {
    // Uses the same direct assignment as clearRatePlan, bypassing setLocalData.
    this.localData = new SrvPlan();
  }
  /**
   * Set Local Data Room field.
   *
   * @param localDataIn (SrvPlan) context.
   */
  public void setLocalData(final SrvPlan localDataIn) {
    this.localData = localDataIn;
  }
  /**
   * Get Local Data Room field.
   *
   * @return (SrvPlan) context.
   */
  public SrvPlan getLocalData() {
    return this.localData;
  }

  /**
   * Clear Local Call In-Network field.
   */
  public void clearLVceIter() {
    // Goes through the setter, so a subclass override of setLVceIter runs here, including during
    // construction.
    this.setLVceIter(new SrvPlan());
  }
  /**
   * Set Local Call In-Network field.
   *
   * @param lVceIterIn (SrvPlan) context.
   */
  public void setLVceIter(final SrvPlan lVceIterIn) {
    this.lVceIter = lVceIterIn;
  }
  /**
   * Get Local Call In-Network field.
   *
   * @return (SrvPlan) context.
   */
  public SrvPlan getLVceIter() {
    return this.lVceIter;
  }

  /**
   * Clear Local Call International field.
   */
  public void clearLVceItra() {
    this.setLVceItra(new SrvPlan());
  }
  /**
   * Set Local Call International field.
   *
   * @param lVceItraIn (SrvPlan) context.
   */
  public void setLVceItra(final SrvPlan lVceItraIn) {
    this.lVceItra = lVceItraIn;
  }
  /**
   * Get Local Call International field.
   *
   * @return (SrvPlan) context.
   */
  public SrvPlan getLVceItra() {
    return this.lVceItra;
  }

  /**
   * Clear Local Video In-Network field.
   */
  public void clearLVdoIter() {
    this.setLVdoIter(new SrvPlan());
  }
  /**
   * Set Local Video In-Network field.
   *
   * @param lVdoIterIn (SrvPlan) context.
   */
  public void setLVdoIter(final SrvPlan lVdoIterIn) {
    this.lVdoIter = lVdoIterIn;
  }
  /**
   * Get Local Video In-Network field.
   *
   * @return (SrvPlan) context.
   */
  public SrvPlan getLVdoIter() {
    return this.lVdoIter;
  }

  /**
   * Clear Local Video International field.
   */
  public void clearLVdoItra() {
    this.setLVdoItra(new SrvPlan());
  }
  /**
   * Set Local Video International field.
   *
   * @param lVdoItraIn (SrvPlan) context.
   */
  public void setLVdoItra(final SrvPlan lVdoItraIn) {
    this.lVdoItra = lVdoItraIn;
  }
  /**
   * Get Local Video International field.
   *
   * @return (SrvPlan) context.
   */
  public SrvPlan getLVdoItra() {
    return this.lVdoItra;
  }

  /**
   * Clear Local SMS In-Network field.
   */
  public void clearLSMSIter() {
    this.setLSMSIter(new SrvPlan());
  }

  /**
   * Get Local SMS In-Network field.
   *
   * @return (SrvPlan) context.
   */
  public SrvPlan getLSMSIter() {
    return this.lSMSIter;
  }

  /**
   * Set Local SMS In-Network field.
   *
   * @param lSMSIterIn (SrvPlan) context.
   */
  public void setLSMSIter(final SrvPlan lSMSIterIn) {
    this.lSMSIter = lSMSIterIn;
  }

  /**
   * Clear Local SMS International field.
   */
  public void clearLSMSItra() {
    this.setLSMSItra(new SrvPlan());
  }
  /**
   * Set Local SMS International field.
   *
   * @param lSMSItraIn (SrvPlan) context.
   */
  public void setLSMSItra(final SrvPlan lSMSItraIn) {
    this.lSMSItra = lSMSItraIn;
  }
  /**
   * Get Local SMS International field.
   *
   * @return (SrvPlan) context.
   */
  public SrvPlan getLSMSItra() {
    return this.lSMSItra;
  }

  /**
   * Clear International SMS field.
   */
  public void clearISMS() {
    this.setISMS(new SrvPlan());
  }
  /**
   * Set International SMS field.
   *
   * @param iSMSIn (SrvPlan) context.
   */
  public void setISMS(final SrvPlan iSMSIn) {
    this.iSMS = iSMSIn;
  }
  /**
   * Get International SMS field.
   *
   * @return (SrvPlan) context.
   */
  public SrvPlan getISMS() {
    return this.iSMS;
  }

  /**
   * Set Now TV field.
   *
   * @param nowTvIn (SrvPlan) context.
   */
  public void setNowTv(final SrvPlan nowTvIn) {
    this.nowTv = nowTvIn;
  }
  /**
   * Get Now TV field.
   *
   * @return (SrvPlan) context.
   */
  public SrvPlan getNowTv() {
    return this.nowTv;
  }

  /**
   * Clear Now TV field.
   */
  public void clearNowTv() {
    this.setNowTv(new SrvPlan());
  }

  /**
   * Set Now Sports field.
   *
   * @param nowSportsIn (SrvPlan) context.
   */
  public void setNowSports(final SrvPlan nowSportsIn) {
    this.nowSports = nowSportsIn;
  }
  /**
   * Get Now Sports field.
   *
   * @return (SrvPlan) context.
   */
  public SrvPlan getNowSports() {
    return this.nowSports;
  }

  /**
   * Clear Now Sports field.
   */
  public void clearNowSports() {
    this.setNowSports(new SrvPlan());
  }

  /**
   * Set Moov field.
   *
   * @param moovIn (SrvPlan) context.
   */
  public void setMoov(final SrvPlan moovIn) {
    this.moov = moovIn;
  }
  /**
   * Get Moov field.
   *
   * @return moov.
   */
  public SrvPlan getMoov() {
    return this.moov;
  }

  /**
   * Clear Moov field.
   */
  public void clearMoov() {
    this.setMoov(new SrvPlan());
  }

  /**
   * Clear Optional VAS Array.
   */
  public void clearOptVasAry() {
    // Zero-length array rather than null, so after a clear callers can loop over getOptVasAry()
    // without a null check.
    this.optVasAry = new SrvPlan[0];
  }
  /**
   * Set Optional VAS Array.
   *
   * @param optVasAryIn (SrvPlan[]) optVasAry.
   */
  public void setOptVasAry(final SrvPlan[] optVasAryIn) {
    // Stores the caller's array itself. Null is accepted and is later returned by getOptVasAry().
    this.optVasAry = optVasAryIn;
  }
  /**
   * Get Optional VAS Array.
   *
   * @return (SrvPlan[]) get optVasAry.
   */
  public SrvPlan[] getOptVasAry() {
    // Returns the internal array, so changing its elements alters this object.
    return this.optVasAry;
  }

  /**
   * Clear usgLastUpdTs field.
   */
  public void clearUsgLastUpdTs() {
    // "" rather than null is the cleared timestamp.
    this.usgLastUpdTs = "";
  }
  /**
   * Set usgLastUpdTs field.
   *
   * @param usgLastUpdTsIn (String) usgLastUpdTs.
   */
  public void setUsgLastUpdTs(final String usgLastUpdTsIn) {
    this.usgLastUpdTs = usgLastUpdTsIn;
  }
  /**
   * Get usgLastUpdTs field.
   *
   * @return (String) usgLastUpdTs.
   */
  public String getUsgLastUpdTs() {
    return this.usgLastUpdTs;
  }

  /**
   * Clear g3DisplayServiceItemResultDTO field.
   */
  public void clearG3DisplayServiceItemResultDTO() {
    // Each clear creates a new DTO, so a DTO previously shared through copyFrom stays with its
    // other holders.
    this.g3DisplayServiceItemResultDTO = new G3DisplayServiceItemResultDTO();
  }
  /**
   * Set g3DisplayServiceItemResultDTO field.
   *
   * @param g3DisplayServiceItemResultDTOIn (G3DisplayServiceItemResultDTO) g3DisplayServiceItemResultDTO.
   */
  public void setG3DisplayServiceItemResultDTO(final G3DisplayServiceItemResultDTO g3DisplayServiceItemResultDTOIn) {
    this.g3DisplayServiceItemResultDTO = g3DisplayServiceItemResultDTOIn;
  }
  /**
   * Get g3DisplayServiceItemResultDTO field.
   *
   * @return (G3DisplayServiceItemResultDTO) g3DisplayServiceItemResultDTO.
   */
  public G3DisplayServiceItemResultDTO getG3DisplayServiceItemResultDTO() {
    return this.g3DisplayServiceItemResultDTO;
  }

  /**
   * Clear g3GetUnbilledDailyRoamWifiResultDTO field.
   */
  public void clearG3GetUnbilledDailyRoamWifiResultDTO() {
    this.g3GetUnbilledDailyRoamWifiResultDTO = new G3GetUnbilledDailyRoamWifiResultDTO();
  }
  /**
   * Set g3GetUnbilledDailyRoamWifiResultDTO field.
   *
   * @param g3GetUnbilledDailyRoamWifiResultDTOIn (G3GetUnbilledDailyRoamWifiResultDTO) g3GetUnbilledDailyRoamWifiResultDTO.
   */
  public void setG3GetUnbilledDailyRoamWifiResultDTO(final G3GetUnbilledDailyRoamWifiResultDTO g3GetUnbilledDailyRoamWifiResultDTOIn) {
    this.g3GetUnbilledDailyRoamWifiResultDTO = g3GetUnbilledDailyRoamWifiResultDTOIn;
  }
  /**
   * Get g3GetUnbilledDailyRoamWifiResultDTO field.
   *
   * @return (G3GetUnbilledDailyRoamWifiResultDTO) g3GetUnbilledDailyRoamWifiResultDTO.
   */
  public G3GetUnbilledDailyRoamWifiResultDTO getG3GetUnbilledDailyRoamWifiResultDTO() {
    return this.g3GetUnbilledDailyRoamWifiResultDTO;
  }

  /**
   * Clear g3UsageQuotaDTO field.
   */
  public void clearG3UsageQuotaDTO() {
    this.g3UsageQuotaDTO = new G3UsageQuotaDTO();
  }
  /**
   * Set g3UsageQuotaDTO field.
   *
   * @param g3UsageQuotaDTOIn (G3UsageQuotaDTO) g3UsageQuotaDTO.
   */
  public void setG3UsageQuotaDTO(final G3UsageQuotaDTO g3UsageQuotaDTOIn) {
    this.g3UsageQuotaDTO = g3UsageQuotaDTOIn;
  }
  /**
   * Get g3UsageQuotaDTO field.
   *
   * @return (G3UsageQuotaDTO) g3UsageQuotaDTO.
   */
  public G3UsageQuotaDTO getG3UsageQuotaDTO() {
    return this.g3UsageQuotaDTO;
  }

  /**
   * Clear g3SummUsageQuotaDTO field.
   */
  public void clearG3SummUsageQuotaDTO() {
    // Same type as g3UsageQuotaDTO but a separate instance, so the two never alias after a clear.
    this.g3SummUsageQuotaDTO = new G3UsageQuotaDTO();
  }
  /**
   * Set g3SummUsageQuotaDTO field.
   *
   * @param g3SummUsageQuotaDTOIn (G3UsageQuotaDTO) g3SummUsageQuotaDTO.
   */
  public void setG3SummUsageQuotaDTO(final G3UsageQuotaDTO g3SummUsageQuotaDTOIn) {
    this.g3SummUsageQuotaDTO = g3SummUsageQuotaDTOIn;
  }
  /**
   * Get g3SummUsageQuotaDTO field.
   *
   * @return (G3UsageQuotaDTO) g3SummUsageQuotaDTO.
   */
  public G3UsageQuotaDTO getG3SummUsageQuotaDTO() {
    return this.g3SummUsageQuotaDTO;
  }

  /**
   * Clear g3AcctBomNextBillDateDTO field.
   */
  public void clearG3AcctBomNextBillDateDTO() {
    this.g3AcctBomNextBillDateDTO = new G3AcctBomNextBillDateDTO();
  }
  /**
   * Set g3AcctBomNextBillDateDTO field.
   *
   * @param g3AcctBomNextBillDateDTOIn (G3AcctBomNextBillDateDTO) g3AcctBomNextBillDateDTO.
   */
  public void setG3AcctBomNextBillDateDTO(final G3AcctBomNextBillDateDTO g3AcctBomNextBillDateDTOIn) {
    this.g3AcctBomNextBillDateDTO = g3AcctBomNextBillDateDTOIn;
  }
  /**
   * Get g3AcctBomNextBillDateDTO field.
   *
   * @return (G3AcctBomNextBillDateDTO) g3AcctBomNextBillDateDTO.
   */
  public G3AcctBomNextBillDateDTO getG3AcctBomNextBillDateDTO() {
    return this.g3AcctBomNextBillDateDTO;
  }

  /**
   * Allow easy initialization in derived classes.
   */
  protected void init() {
  }

}
