/*
 * Exposes the app's custom permission name as a string constant for code.
 */
package com.lannotia.lannotia360;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.lannotia.lannotia360.permission.JPUSH_MESSAGE";
  }
}
