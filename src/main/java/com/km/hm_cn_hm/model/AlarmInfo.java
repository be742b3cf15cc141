/*
 * Mutable data holder for one record: twenty-six private fields, each with a public getter and
 * setter that read or assign it directly with no validation, conversion or copying. Date and time
 * parts are kept as separate strings and are never combined or parsed here, and the seven hex
 * fields are plain strings whose content is not checked.
 */
package com.km.hm_cn_hm.model;

public class AlarmInfo {
  /**
   * Typed as Object, so any value can be stored and callers must cast what getSId returns; it
   * stays null until set.
   */
  private Object sId;
  private String sImei;
  private String sTeam;
  private String isvalid;
  private String sYear;
  private String sMon;
  private String sDay;
  private String sHour;
  private String sMin;
  /**
   * Object, like sId, while the other time parts are Strings; the getter hands back whatever was
   * assigned.
   */
  private Object sAmpm;
  private String sType;
  /**
   * The only primitive field: it reads 0 before setSUpdatedate is called, whereas every other
   * field reads null.
   */
  private long sUpdatedate;
  /**
   * Object-typed and independent of sUpdatedate; this class never keeps the two in step.
   */
  private Object updated;
  private String attribute1;
  /**
   * attribute1 is a String but attribute2 through attribute6 are Object, so only the first is
   * type-checked on assignment.
   */
  private Object attribute2;
  private Object attribute3;
  private Object attribute4;
  private Object attribute5;
  private Object attribute6;
  /**
   * Seven parallel String slots with no ordering or length rule enforced; each setter replaces
   * only its own field.
   */
  private String t1Hex;
  private String t2Hex;
  private String t3Hex;
  private String t4Hex;
  private String t5Hex;
  private String t6Hex;
  private String t7Hex;

  public Object getSId() {
    return sId;
  }

  /**
   * Stores the reference as given; a later call with null clears it.
   */
  public void setSId(Object sId) {
    this.sId = sId;
  }

  public String getSImei() {
    return sImei;
  }

  public void setSImei(String sImei) {
    this.sImei = sImei;
  }

  public String getSTeam() {
    return sTeam;
  }

  public void setSTeam(String sTeam) {
    this.sTeam = sTeam;
  }

  public String getIsvalid() {
    return isvalid;
  }

  public void setIsvalid(String isvalid) {
    this.isvalid = isvalid;
  }

  public String getSYear() {
    return sYear;
  }

  public void setSYear(String sYear) {
    this.sYear = sYear;
  }

  public String getSMon() {
    return sMon;
  }

  public void setSMon(String sMon) {
    this.sMon = sMon;
  }

  public String getSDay() {
    return sDay;
  }

  public void setSDay(String sDay) {
    this.sDay = sDay;
  }

  public String getSHour() {
    return sHour;
  }

  public void setSHour(String sHour) {
    this.sHour = sHour;
  }

  public String getSMin() {
    return sMin;
  }

  public void setSMin(String sMin) {
    this.sMin = sMin;
  }

  public Object getSAmpm() {
    return sAmpm;
  }

  public void setSAmpm(Object sAmpm) {
    this.sAmpm = sAmpm;
  }

  public String getSType() {
    return sType;
  }

  public void setSType(String sType) {
    this.sType = sType;
  }

  public long getSUpdatedate() {
    return sUpdatedate;
  }

  public void setSUpdatedate(long sUpdatedate) {
    this.sUpdatedate = sUpdatedate;
  }

  public Object getUpdated() {
    return updated;
  }

  public void setUpdated(Object updated) {
    this.updated = updated;
  }

  public String getAttribute1() {
    return attribute1;
  }

  public void setAttribute1(String attribute1) {
    this.attribute1 = attribute1;
  }

  public Object getAttribute2() {
    return attribute2;
  }

  public void setAttribute2(Object attribute2) {
    this.attribute2 = attribute2;
  }

  public Object getAttribute3() {
    return attribute3;
  }

  public void setAttribute3(Object attribute3) {
    this.attribute3 = attribute3;
  }

  public Object getAttribute4() {
    return attribute4;
  }

  public void setAttribute4(Object attribute4) {
    this.attribute4 = attribute4;
  }

  public Object getAttribute5() {
    return attribute5;
  }

  public void setAttribute5(Object attribute5) {
    this.attribute5 = attribute5;
  }

  public Object getAttribute6() {
    return attribute6;
  }

  public void setAttribute6(Object attribute6) {
    this.attribute6 = attribute6;
  }

  public String getT1Hex() {
    return t1Hex;
  }

  public void setT1Hex(String t1Hex) {
    this.t1Hex = t1Hex;
  }

  public String getT2Hex() {
    return t2Hex;
  }

  public void setT2Hex(String t2Hex) {
    this.t2Hex = t2Hex;
  }

  public String getT3Hex() {
    return t3Hex;
  }

  public void setT3Hex(String t3Hex) {
    this.t3Hex = t3Hex;
  }

  public String getT4Hex() {
    return t4Hex;
  }

  public void setT4Hex(String t4Hex) {
    this.t4Hex = t4Hex;
  }

  public String getT5Hex() {
    return t5Hex;
  }

  public void setT5Hex(String t5Hex) {
    this.t5Hex = t5Hex;
  }

  public String getT6Hex() {
    return t6Hex;
  }

  public void setT6Hex(String t6Hex) {
    this.t6Hex = t6Hex;
  }

  public String getT7Hex() {
    return t7Hex;
  }

  public void setT7Hex(String t7Hex) {
    this.t7Hex = t7Hex;
  }
}
