/*
 * Wraps a response with a success flag, a message and a ReturnDataBean whose public list holds
 * HealthProblemItems entries, each an ID, a name and a type code. Period appears twice, as a
 * public field on the outer object and on ReturnDataBean, and the two hold separate values.
 */
package com.lannotia.lannotia360.bean;

import java.util.List;

public class CommonDiseasesObjectReponse {

    private String ReturnMessage;
    public String Period;

    public String getReturnMessage() {
        return ReturnMessage;
    }

    public void setReturnMessage(String returnMessage) {
        ReturnMessage = returnMessage;
    }

    /**
     * IsSuccess is a primitive boolean, so it reads false until set, the same as an explicit
     * failure.
     */
    private boolean IsSuccess;
    private ReturnDataBean ReturnData;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public ReturnDataBean getReturnData() {
        return ReturnData;
    }

    public void setReturnData(ReturnDataBean ReturnData) {
        this.ReturnData = ReturnData;
    }

    /**
     * Has no accessors; Period and HealthProblemItems are read and written directly and stay null
     * until assigned, so check the list before iterating.
     */
    public static class ReturnDataBean {
        public String Period;
        public List<HealthProblemItems> HealthProblemItems;

    }

    public static class HealthProblemItems {

        private String BatDeseaseID;
        private String Name;
        private String HealthTypeCode;

        /**
         * Null fields print as the word null inside quotes. For example, BatDeseaseID "7", Name
         * "Flu" and an unset code give ReturnDataBean{BatDeseaseID='7', Name='Flu',
         * HealthTypeCode='null'}.
         */
        @Override
        public String toString() {
            return "ReturnDataBean{" +
                    "BatDeseaseID='" + BatDeseaseID + '\'' +
                    ", Name='" + Name + '\'' +
                    ", HealthTypeCode='" + HealthTypeCode + '\'' +
                    '}';
        }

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
}
