/*
 * Declares an empty class with no fields or methods.
 */
package com.km.hm_cn_hm.util;

public class VersionUtils {
}
