package com.obmemex.dango.shared.entity;

import java.io.Serializable;

/**
 * VO of PSLWeb Message Template Entity.
 *
 */
public class MsgTmpl implements Serializable {

  /**
   * Generated serialVersionUID.
   */
  private static final long serialVersionUID = 1598180908175783663L;

  // ------------
  //  Attributes
  // ------------
  /**
   * English subject.
   */
  private String  subjEn;
  /**
   * English contents.
   */
  private String  ctntEn;
  /**
   * English URL.
   */
  private String  urlEn;
  /**
   * Chinese subject.
   */
  private String  subjZh;
  /**
   * Chinese contents.
   */
  private String  ctntZh;
  /**
   * Chinese URL.
   */
  private String  urlZh;
  /**
   * PSL image ID.
   */
  private String  pslImg;
  /**
   * Master Image RID.
   */
  private int     mimgRid;

  /**
   * Check the running version.
   *
   * @param arg N/A
   */
  public static void main(String[] arg) {
    System.out.println(MsgTmpl.getVer());
  }

  /**
   * Get the version string from the code.
   *
   * @return The version string.
   */
  public static String getVer() {
    return "$URL:  $, $Rev: $";
  }

  // --------------
  //  Constructors
  // --------------

  /**
   *
   * Constructor.
   *
   */
  public MsgTmpl() {
    // All Strings start as "" and mimgRid as 0.
    this.initAndClear();
  }

  /**
   * init() runs first and clear() second, so clear() overwrites any of these fields that init()
   * set. Both are invoked from the base constructor, before subclass field initializers run.
   */
  final void initAndClear() {
    init();
    clear();
  }

  /**
   * Clear all fields.
   */
  public void clear() {
    // Each clearX method uses plain assignment, so overriding a setter does not change how fields
    // are cleared.
    this.clearSubjEn();
    this.clearCtntEn();
    this.clearUrlEn();
    this.clearSubjZh();
    this.clearCtntZh();
    this.clearUrlZh();
    this.clearPslImg();
    this.clearMimgRid();
  }

  /**
   *
   * Copy all the fields of the given data record into this object, and this object is always returned.
   *
   * @param otheR Another MsgTmpl object.
   * @return This object after its fields have been copied.
   */
  public MsgTmpl copyFrom(final MsgTmpl otheR) {
    // Goes through the getters and setters, so an override of either in a subclass takes part in
    // the copy. Only Strings and an int are copied, so the result shares nothing mutable. A null
    // otheR throws NullPointerException.
    this.setSubjEn( otheR.getSubjEn() );
    this.setCtntEn( otheR.getCtntEn() );
    this.setUrlEn( otheR.getUrlEn() );
    this.setSubjZh( otheR.getSubjZh() );
    this.setCtntZh( otheR.getCtntZh() );
    this.setUrlZh( otheR.getUrlZh() );
    this.setPslImg( otheR.getPslImg() );
    this.setMimgRid( otheR.getMimgRid() );

    return (this);
  }

  /**
   *
   * Move all the fields of this object into the given data record, and the given object is always returned.
   *
   * @param otheR Another MsgTmpl object.
   * @return The given otheR object after its fields have been set.
   */
  public MsgTmpl copyTo(final MsgTmpl otheR) {
    otheR.copyFrom(this);

    return (otheR);
  }

  /**
   * Make a new copy of this object.
   *
   * @return The copy of this object.
   */
  public MsgTmpl copyMe() {
    // Always a plain MsgTmpl, even when this is a subclass instance.
    return (new MsgTmpl().copyFrom(this));
  }

  /**
   * Clear English subject field.
   */
  public void clearSubjEn() {
    this.subjEn = "";
  }
  /**
   * Set Subject in English.
   *
   * @param subjEnIn (String) subjEn.
   */
  public void setSubjEn(final String subjEnIn) {
    // Stores the value as given, null included; only clearSubjEn guarantees a non-null value.
    this.subjEn = subjEnIn;
  }
  /**
   * Get Subject in English.
   *
   * @return (String) subjEn.
   */
  public String getSubjEn() {
    return this.subjEn;
  }

  /**
   * Clear English contents field.
   */
  public void clearCtntEn() {
    this.ctntEn = "";
  }
  /**
   * Set Contents in English.
   *
   * @param ctntEnIn (String) ctntEn.
   */
  public void setCtntEn(final String ctntEnIn) {
    this.ctntEn = ctntEnIn;
  }
  /**
   * Get Contents in English.
   *
   * @return (String) ctntEn.
   */
  public String getCtntEn() {
    return this.ctntEn;
  }

  /**
   * Clear English URL field.
   */
  public void clearUrlEn() {
    this.urlEn = "";
  }
  /**
   * Set URL in English.
   *
   * @param urlEnIn (String) urlEn.
   */
  public void setUrlEn(final String urlEnIn) {
    this.urlEn = urlEnIn;
  }
  /**
   * Get URL in English.
   *
   * @return (String) urlEn.
   */
  public String getUrlEn() {
    return this.urlEn;
  }

  /**
   * Clear Chinese subject field.
   */
  public void clearSubjZh() {
    this.subjZh = "";
  }
  /**
   * Set Subject in Chinese.
   *
   * @param subjZhIn (String) subjZh.
   */
  public void setSubjZh(final String subjZhIn) {
    this.subjZh = subjZhIn;
  }
  /**
   * Get Subject in Chinese.
   *
   * @return (String) subjZh.
   */
  public String getSubjZh() {
    return this.subjZh;
  }

  /**
   * Clear Chinese contents field.
   */
  public void clearCtntZh() {
    this.ctntZh = "";
  }
  /**
   * Set Contents in Chinese.
   *
   * @param ctntZhIn (String) ctntZh.
   */
  public void setCtntZh(final String ctntZhIn) {
    this.ctntZh = ctntZhIn;
  }
  /**
   * Get Contents in Chinese.
   *
   * @return (String) ctntZh.
   */
  public String getCtntZh() {
    return this.ctntZh;
  }

  /**
   * Clear Chinese URL field.
   */
  public void clearUrlZh() {
    this.urlZh = "";
  }
  /**
   * Set URL in Chinese.
   *
   * @param urlZhIn (String) urlZh.
   */
  public void setUrlZh(final String urlZhIn) {
    this.urlZh = urlZhIn;
  }
  /**
   * Get URL in Chinese.
   *
   * @return (String) urlZh.
   */
  public String getUrlZh() {
    return this.urlZh;
  }

  /**
   * Clear PSL image field.
   */
  public void clearPslImg() {
    this.pslImg = "";
  }
  /**
   * Set PSL image.
   *
   * @param pslImgIn (String) pslImg.
   */
  public void setPslImg(final String pslImgIn) {
    this.pslImg = pslImgIn;
  }
  /**
   * Get PSL image.
   *
   * @return (String) pslImg.
   */
  public String getPslImg() {
    return this.pslImg;
  }

  /**
   * Clear Media Library Image.
   */
  public void clearMimgRid() {
    // 0 is the cleared value for the image RID.
    this.mimgRid = 0;
  }
  /**
   * Set Media Library Image.
   *
   * @param mimgRidIn (int) mimgRid.
   */
  public void setMimgRid(final int mimgRidIn) {
    this.mimgRid = mimgRidIn;
  }
  /**
   * Get Media Library Image.
   *
   * @return (int) mimgRid.
   */
  public int getMimgRid() {
    return this.mimgRid;
  }
  /**
   * Allow easy initialization in derived classes.
   */
  protected void init() {
  }

}
