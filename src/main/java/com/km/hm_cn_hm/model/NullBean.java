/*
 * Empty class: no fields, no methods, only the implicit no-argument constructor.
 */
package com.km.hm_cn_hm.model;

public class NullBean {
}
