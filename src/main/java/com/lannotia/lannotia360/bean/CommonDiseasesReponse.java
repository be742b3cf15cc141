/*
 * Holds one disease entry as three Strings (an ID, a name and a type code), the same fields as
 * CommonDiseasesObjectReponse.HealthProblemItems but in a standalone class without toString.
 */
package com.lannotia.lannotia360.bean;

public class CommonDiseasesReponse {

    private String BatDeseaseID;
    private String Name;
    private String HealthTypeCode;

    public String getBatDeseaseID() {
        return BatDeseaseID;
    }

    public void setBatDeseaseID(String BatDeseaseID) {
        this.BatDeseaseID = BatDeseaseID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getHealthTypeCode() {
        return HealthTypeCode;
    }

    public void setHealthTypeCode(String HealthTypeCode) {
        this.HealthTypeCode = HealthTypeCode;
    }
}
