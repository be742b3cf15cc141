/*
 * Public mutable fields: three have preset defaults, while Name and Phone start null.
 */
package com.lannotia.lannotia360.bean;

public class KM360H5Info {

	public int DoctorID = 85;
	public int OrganizationID = 32;
	public String SourceType = "CM31.007.010";
	public String Name;
	public String Phone;

}
