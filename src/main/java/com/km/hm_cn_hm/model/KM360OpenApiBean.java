/*
 * Three int constants and four public fields read and written directly, with no methods.
 */
package com.km.hm_cn_hm.model;

public class KM360OpenApiBean {
  public static final int IMEI_SYNC = 0;
  public static final int IMEI_SEARCH = 1;
  public static final int IMEI_DEL = 2;
  //是否成功
  public boolean IsSuccess;
  public int type;
  //是否成功后的返回信息
  public String ReturnMessage;
  //返回的数据
  public String data;
}
