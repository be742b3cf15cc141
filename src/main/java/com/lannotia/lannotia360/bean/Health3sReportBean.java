/*
 * Holds an evaluation report response: a success flag and a message around ReturnDataBean.
 * ReturnDataBean carries the total score, the BMI and its status, one recommended product, an
 * evaluation success flag, an error list and per-type evaluation details with a diagnosis and a
 * suggestion. All classes are plain mutable data with a getter and setter per field and no logic,
 * so callers decide what the values mean.
 */
package com.lannotia.lannotia360.bean;

import java.util.List;

/**
 * Health3s测评报告结果
 */
public class Health3sReportBean {

    private ReturnDataBean ReturnData;
    /**
     * IsSuccess is a String here, not a boolean as in CommonDiseasesObjectReponse, so callers must
     * compare its text rather than test it directly. It is null when unset.
     */
    private String IsSuccess;
    private String ReturnMessage;

    public ReturnDataBean getReturnData() {
        return ReturnData;
    }

    public void setReturnData(ReturnDataBean ReturnData) {
        this.ReturnData = ReturnData;
    }

    public String getIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(String IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public String getReturnMessage() {
        return ReturnMessage;
    }

    public void setReturnMessage(String ReturnMessage) {
        this.ReturnMessage = ReturnMessage;
    }

    public static class ReturnDataBean {

        /**
         * UserName is typed Object, so callers must check its runtime type before using it.
         */
        private Object UserName;
        /**
         * TotalScore reads 0 and BMI reads 0.0 when unset, which look the same as real zero
         * values.
         */
        private int TotalScore;
        private double BMI;
        private String BMIStatus;
        private RecommendProductBean RecommendProduct;
        /**
         * Only this field starts in lower case; its accessors are isIsEvalationSuccess and
         * setIsEvalationSuccess. Matching by field name is case-sensitive, so the lower-case i is
         * part of any key that fills it.
         */
        private boolean isEvalationSuccess;
        /**
         * The elements are untyped, so reading an entry needs a cast or a type check.
         */
        private List<?> ErrorList;
        private List<EvaDetailListBean> EvaDetailList;

        public Object getUserName() {
            return UserName;
        }

        public void setUserName(Object UserName) {
            this.UserName = UserName;
        }

        public int getTotalScore() {
            return TotalScore;
        }

        public void setTotalScore(int TotalScore) {
            this.TotalScore = TotalScore;
        }

        public double getBMI() {
            return BMI;
        }

        public void setBMI(double BMI) {
            this.BMI = BMI;
        }

        public String getBMIStatus() {
            return BMIStatus;
        }

        public void setBMIStatus(String BMIStatus) {
            this.BMIStatus = BMIStatus;
        }

        public RecommendProductBean getRecommendProduct() {
            return RecommendProduct;
        }

        public void setRecommendProduct(RecommendProductBean RecommendProduct) {
            this.RecommendProduct = RecommendProduct;
        }

        public boolean isIsEvalationSuccess() {
            return isEvalationSuccess;
        }

        public void setIsEvalationSuccess(boolean isEvalationSuccess) {
            this.isEvalationSuccess = isEvalationSuccess;
        }

        public List<?> getErrorList() {
            return ErrorList;
        }

        public void setErrorList(List<?> ErrorList) {
            this.ErrorList = ErrorList;
        }

        public List<EvaDetailListBean> getEvaDetailList() {
            return EvaDetailList;
        }

        public void setEvaDetailList(List<EvaDetailListBean> EvaDetailList) {
            this.EvaDetailList = EvaDetailList;
        }

        /**
         * The prices are doubles stored as given, with no rounding or currency formatting here.
         * SKU_ID is a String, so any leading zeros are kept.
         */
        public static class RecommendProductBean {

            private String PRODUCT_NAME;
            private double SALE_UNIT_PRICE;
            private double MARKET_PRICE;
            private String SKU_ID;
            private String SKU_IMG_PATH;

            public String getPRODUCT_NAME() {
                return PRODUCT_NAME;
            }

            public void setPRODUCT_NAME(String PRODUCT_NAME) {
                this.PRODUCT_NAME = PRODUCT_NAME;
            }

            public double getSALE_UNIT_PRICE() {
                return SALE_UNIT_PRICE;
            }

            public void setSALE_UNIT_PRICE(double SALE_UNIT_PRICE) {
                this.SALE_UNIT_PRICE = SALE_UNIT_PRICE;
            }

            public double getMARKET_PRICE() {
                return MARKET_PRICE;
            }

            public void setMARKET_PRICE(double MARKET_PRICE) {
                this.MARKET_PRICE = MARKET_PRICE;
            }

            public String getSKU_ID() {
                return SKU_ID;
            }

            public void setSKU_ID(String SKU_ID) {
                this.SKU_ID = SKU_ID;
            }

            public String getSKU_IMG_PATH() {
                return SKU_IMG_PATH;
            }

            public void setSKU_IMG_PATH(String SKU_IMG_PATH) {
                this.SKU_IMG_PATH = SKU_IMG_PATH;
            }
        }

        /**
         * Holds one entry per evaluation type, with its diagnosis and suggestion as text. The list
         * keeps whatever order it was given, since nothing here sorts or deduplicates it.
         */
        public static class EvaDetailListBean {

            private String EvaType;
            private String Diagnosis;
            private String Suggest;

            public String getEvaType() {
                return EvaType;
            }

            public void setEvaType(String EvaType) {
                this.EvaType = EvaType;
            }

            public String getDiagnosis() {
                return Diagnosis;
            }

            public void setDiagnosis(String Diagnosis) {
                this.Diagnosis = Diagnosis;
            }

            public String getSuggest() {
                return Suggest;
            }

            public void setSuggest(String Suggest) {
                this.Suggest = Suggest;
            }
        }
    }
}
