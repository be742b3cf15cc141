/*
 * One public String field, imageFile, stays null until a caller assigns it.
 */
package com.lannotia.lannotia360.bean;

public class PostPicBean {

	public String imageFile;

}
