/*
 * Holds the detail of one disease: an int ID, many String fields of text on department, symptoms,
 * causes, tests, treatment, cost and diet, and three typed lists of related drugs, diseases and
 * symptoms. Each list element is a small Id and Name pair. Every field has a plain getter and
 * setter, and nothing is derived or checked. The SerializedName import shows Gson annotations in
 * use. Under Gson's default naming, each unannotated field is matched by its exact field name, so
 * renaming a field changes which key fills it.
 */
package com.lannotia.lannotia360.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DiseaseDetail {
    /**
     * ID is a primitive int, so it reads 0 when never set, which cannot be told apart from a real
     * ID of 0.
     */
    private int ID;
    private String Disease_Name;
    private String Briefintro_Content;
    /**
     * Kept as plain text; nothing here checks that it forms a valid address.
     */
    private String Picture_Url;
    private String Dept_Name;
    private String Common_Symptom_Desc;
    private String Medical_Insurance_Diseases;
    /**
     * Ratios and rates such as Prevalence_Ratio and Cure_Rate are Strings, not numbers. Nothing
     * here parses them, so any arithmetic must parse them first and handle text that is not
     * numeric.
     */
    private String Prevalence_Ratio;
    /**
     * Fields ending in Nlist hold a whole list as one String. Unlike Drugslst and the other typed
     * lists below, nothing here splits them into items, so callers must decide how to separate
     * entries.
     */
    private String Nspection_Item_Nlist;
    private String Common_Symptom_Nlist;
    private String Concurrent_Disease_Nlist;
    private String Complication_Detail;
    private String Susceptible_Population;
    private String Infection_Mode;
    private String Cause_Detail;
    private String Treatment_Method;
    private String Treatment_Cycle;
    private String Cure_Rate;
    private String Usual_Medicines_Nlist;
    /**
     * Treatment_Cost and Treatment_Cycle are also free text, so no unit or currency is implied by
     * the type.
     */
    private String Treatment_Cost;
    private String Inspection_Detail;
    private String Diagnosis_Detail;
    private String Treatment_Detail;
    private String Diethealth_Conclusion;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getDisease_Name() {
        return Disease_Name;
    }

    public void setDisease_Name(String Disease_Name) {
        this.Disease_Name = Disease_Name;
    }

    public String getBriefintro_Content() {
        return Briefintro_Content;
    }

    public void setBriefintro_Content(String Briefintro_Content) {
        this.Briefintro_Content = Briefintro_Content;
    }

    public String getPicture_Url() {
        return Picture_Url;
    }

    public void setPicture_Url(String Picture_Url) {
        this.Picture_Url = Picture_Url;
    }

    public String getDept_Name() {
        return Dept_Name;
    }

    public void setDept_Name(String Dept_Name) {
        this.Dept_Name = Dept_Name;
    }

    public String getCommon_Symptom_Desc() {
        return Common_Symptom_Desc;
    }

    public void setCommon_Symptom_Desc(String Common_Symptom_Desc) {
        this.Common_Symptom_Desc = Common_Symptom_Desc;
    }

    public String getMedical_Insurance_Diseases() {
        return Medical_Insurance_Diseases;
    }

    public void setMedical_Insurance_Diseases(String Medical_Insurance_Diseases) {
        this.Medical_Insurance_Diseases = Medical_Insurance_Diseases;
    }

    public String getPrevalence_Ratio() {
        return Prevalence_Ratio;
    }

    public void setPrevalence_Ratio(String Prevalence_Ratio) {
        this.Prevalence_Ratio = Prevalence_Ratio;
    }

    public String getNspection_Item_Nlist() {
        return Nspection_Item_Nlist;
    }

    public void setNspection_Item_Nlist(String Nspection_Item_Nlist) {
        this.Nspection_Item_Nlist = Nspection_Item_Nlist;
    }

    public String getCommon_Symptom_Nlist() {
        return Common_Symptom_Nlist;
    }

    public void setCommon_Symptom_Nlist(String Common_Symptom_Nlist) {
        this.Common_Symptom_Nlist = Common_Symptom_Nlist;
    }

    public String getConcurrent_Disease_Nlist() {
        return Concurrent_Disease_Nlist;
    }

    public void setConcurrent_Disease_Nlist(String Concurrent_Disease_Nlist) {
        this.Concurrent_Disease_Nlist = Concurrent_Disease_Nlist;
    }

    public String getComplication_Detail() {
        return Complication_Detail;
    }

    public void setComplication_Detail(String Complication_Detail) {
        this.Complication_Detail = Complication_Detail;
    }

    public String getSusceptible_Population() {
        return Susceptible_Population;
    }

    public void setSusceptible_Population(String Susceptible_Population) {
        this.Susceptible_Population = Susceptible_Population;
    }

    public String getInfection_Mode() {
        return Infection_Mode;
    }

    public void setInfection_Mode(String Infection_Mode) {
        this.Infection_Mode = Infection_Mode;
    }

    public String getCause_Detail() {
        return Cause_Detail;
    }

    public void setCause_Detail(String Cause_Detail) {
        this.Cause_Detail = Cause_Detail;
    }

    public String getTreatment_Method() {
        return Treatment_Method;
    }

    public void setTreatment_Method(String Treatment_Method) {
        this.Treatment_Method = Treatment_Method;
    }

    public String getTreatment_Cycle() {
        return Treatment_Cycle;
    }

    public void setTreatment_Cycle(String Treatment_Cycle) {
        this.Treatment_Cycle = Treatment_Cycle;
    }

    public String getCure_Rate() {
        return Cure_Rate;
    }

    public void setCure_Rate(String Cure_Rate) {
        this.Cure_Rate = Cure_Rate;
    }

    public String getUsual_Medicines_Nlist() {
        return Usual_Medicines_Nlist;
    }

    public void setUsual_Medicines_Nlist(String Usual_Medicines_Nlist) {
        this.Usual_Medicines_Nlist = Usual_Medicines_Nlist;
    }

    public String getTreatment_Cost() {
        return Treatment_Cost;
    }

    public void setTreatment_Cost(String Treatment_Cost) {
        this.Treatment_Cost = Treatment_Cost;
    }

    public String getInspection_Detail() {
        return Inspection_Detail;
    }

    public void setInspection_Detail(String Inspection_Detail) {
        this.Inspection_Detail = Inspection_Detail;
    }

    public String getDiagnosis_Detail() {
        return Diagnosis_Detail;
    }

    public void setDiagnosis_Detail(String Diagnosis_Detail) {
        this.Diagnosis_Detail = Diagnosis_Detail;
    }

    public String getTreatment_Detail() {
        return Treatment_Detail;
    }

    public void setTreatment_Detail(String Treatment_Detail) {
        this.Treatment_Detail = Treatment_Detail;
    }

    public String getDiethealth_Conclusion() {
        return Diethealth_Conclusion;
    }

    public void setDiethealth_Conclusion(String Diethealth_Conclusion) {
        this.Diethealth_Conclusion = Diethealth_Conclusion;
    }

    public List<DrugslstBean> getDrugslst() {
        return Drugslst;
    }

    public void setDrugslst(List<DrugslstBean> Drugslst) {
        this.Drugslst = Drugslst;
    }

    /**
     * Declared after its accessors; field order has no effect on them. Like the other two typed
     * lists, it stays null when not set, so check it before iterating.
     */
    private List<DrugslstBean> Drugslst;

    public List<AboutDiseaselstBean> getAboutDiseaselst() {
        return AboutDiseaselst;
    }

    public void setAboutDiseaselst(List<AboutDiseaselstBean> AboutDiseaselst) {
        this.AboutDiseaselst = AboutDiseaselst;
    }

    /**
     * Holds related diseases as Id and Name pairs, kept apart from the single-String
     * Concurrent_Disease_Nlist above; the two are not synchronised.
     */
    private List<AboutDiseaselstBean> AboutDiseaselst;

    public List<AboutSymptomlstBean> getAboutSymptomlst() {
        return AboutSymptomlst;
    }

    public void setAboutSymptomlst(List<AboutSymptomlstBean> AboutSymptomlst) {
        this.AboutSymptomlst = AboutSymptomlst;
    }

    /**
     * Holds related symptoms as typed entries, separate from the single-String
     * Common_Symptom_Nlist; setting one does not update the other.
     */
    private List<AboutSymptomlstBean> AboutSymptomlst;

    /**
     * Besides Id and Name, each entry has extraName, which Gson fills only from the exact key
     * given in the annotation, not from Name. The two values are independent, and extraName stays
     * null when that key is absent.
     */
    public static class AboutSymptomlstBean {
        /**
         * Id is a primitive int, so it reads 0 when unset.
         */
        private int Id;
        private String Name;
        // The server sends this key with log text glued onto it
        @SerializedName("Name 05-31 19:23:51.641 5862-6162/com.lannotia.lannotia360 D/ClientGeneratorFactory: ")
        private String extraName;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        /**
         * The accessor names mirror the annotated key rather than the field, but they read and
         * write extraName only.
         */
        public String get_$Name053119235164158626162ComLannotiaLannotia360DClientGeneratorFactory266() {
            return extraName;
        }

        public void set_$Name053119235164158626162ComLannotiaLannotia360DClientGeneratorFactory266(String extraName) {
            this.extraName = extraName;
        }

    }

    /**
     * Holds one related disease as an Id and a Name; Id reads 0 and Name reads null when unset.
     */
    public static class AboutDiseaselstBean {
        private int Id;
        private String Name;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }


    }

    /**
     * Holds one drug entry as an Id and a Name. It has the same shape as AboutDiseaselstBean but
     * is a separate type, so a list of one cannot be assigned where the other is expected.
     */
    public static class DrugslstBean {

        private int Id;
        private String Name;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }
}
