/*
 * Mutable bean holding one record's text, flag, count and list fields, with a public accessor pair
 * per field that returns or assigns the field as is. Field names start with a capital letter, and
 * boolean accessors put is in front of that name, which yields doubled forms such as isIsCollect.
 * The class holds no logic, defaults or cross-field rules; int fields read 0, booleans false and
 * object fields null until set.
 */
package com.km.hm_cn_hm.model;

import java.util.List;

public class Doctor {

    /**
     * Primitive booleans default to false, so an unset flag cannot be told apart from one
     * explicitly set to false.
     */
    private boolean CanBindDoctor;
    private String DepartmentName;
    private String Describe;
    private String DoctorCode;
    private String DoctorId;
    private String DoctorName;
    /**
     * Numeric fields are plain ints with no range check; a value never set reads 0.
     */
    private int DoctorType;
    private int EvaluationSum;
    private String GoodAt;
    private String HospitalName;
    private boolean IsAppraiseToday;
    /**
     * Unlike the other Is fields, IsBind is an int, so its accessor is getIsBind rather than an
     * is-prefixed boolean getter, and any integer can be stored.
     */
    private int IsBind;
    private boolean IsCollect;
    private boolean IsUnlimitedFreeConsultant;
    private String JobTitle;
    private int PatientCount;
    private int PraiseCount;
    private int ProfessionalLevel;
    private int RecommendExponent;
    private int ServiceManner;
    private int SurplusAppointmentCount;
    private String Thumbnail;
    private String TicketPoolName;
    /**
     * With List<?> any list can be assigned, but elements are read back only as Object and nothing
     * except null can be added through this type.
     */
    private List<?> DoctorServices;
    private List<?> PatientAppraises;

    public boolean isCanBindDoctor() {
        return CanBindDoctor;
    }

    public void setCanBindDoctor(boolean CanBindDoctor) {
        this.CanBindDoctor = CanBindDoctor;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String DepartmentName) {
        this.DepartmentName = DepartmentName;
    }

    public String getDescribe() {
        return Describe;
    }

    public void setDescribe(String Describe) {
        this.Describe = Describe;
    }

    public String getDoctorCode() {
        return DoctorCode;
    }

    public void setDoctorCode(String DoctorCode) {
        this.DoctorCode = DoctorCode;
    }

    public String getDoctorId() {
        return DoctorId;
    }

    public void setDoctorId(String DoctorId) {
        this.DoctorId = DoctorId;
    }

    public String getDoctorName() {
        return DoctorName;
    }

    public void setDoctorName(String DoctorName) {
        this.DoctorName = DoctorName;
    }

    public int getDoctorType() {
        return DoctorType;
    }

    public void setDoctorType(int DoctorType) {
        this.DoctorType = DoctorType;
    }

    public int getEvaluationSum() {
        return EvaluationSum;
    }

    public void setEvaluationSum(int EvaluationSum) {
        this.EvaluationSum = EvaluationSum;
    }

    public String getGoodAt() {
        return GoodAt;
    }

    public void setGoodAt(String GoodAt) {
        this.GoodAt = GoodAt;
    }

    public String getHospitalName() {
        return HospitalName;
    }

    public void setHospitalName(String HospitalName) {
        this.HospitalName = HospitalName;
    }

    /**
     * The field already begins with Is, so the getter becomes isIsAppraiseToday; any name-based
     * lookup must use this exact form.
     */
    public boolean isIsAppraiseToday() {
        return IsAppraiseToday;
    }

    public void setIsAppraiseToday(boolean IsAppraiseToday) {
        this.IsAppraiseToday = IsAppraiseToday;
    }

    public int getIsBind() {
        return IsBind;
    }

    public void setIsBind(int IsBind) {
        this.IsBind = IsBind;
    }

    public boolean isIsCollect() {
        return IsCollect;
    }

    public void setIsCollect(boolean IsCollect) {
        this.IsCollect = IsCollect;
    }

    public boolean isIsUnlimitedFreeConsultant() {
        return IsUnlimitedFreeConsultant;
    }

    public void setIsUnlimitedFreeConsultant(boolean IsUnlimitedFreeConsultant) {
        this.IsUnlimitedFreeConsultant = IsUnlimitedFreeConsultant;
    }

    public String getJobTitle() {
        return JobTitle;
    }

    public void setJobTitle(String JobTitle) {
        this.JobTitle = JobTitle;
    }

    public int getPatientCount() {
        return PatientCount;
    }

    public void setPatientCount(int PatientCount) {
        this.PatientCount = PatientCount;
    }

    public int getPraiseCount() {
        return PraiseCount;
    }

    public void setPraiseCount(int PraiseCount) {
        this.PraiseCount = PraiseCount;
    }

    public int getProfessionalLevel() {
        return ProfessionalLevel;
    }

    public void setProfessionalLevel(int ProfessionalLevel) {
        this.ProfessionalLevel = ProfessionalLevel;
    }

    public int getRecommendExponent() {
        return RecommendExponent;
    }

    public void setRecommendExponent(int RecommendExponent) {
        this.RecommendExponent = RecommendExponent;
    }

    public int getServiceManner() {
        return ServiceManner;
    }

    public void setServiceManner(int ServiceManner) {
        this.ServiceManner = ServiceManner;
    }

    /**
     * Stored as given; nothing here decrements or bounds it, so a negative count is accepted.
     */
    public int getSurplusAppointmentCount() {
        return SurplusAppointmentCount;
    }

    public void setSurplusAppointmentCount(int SurplusAppointmentCount) {
        this.SurplusAppointmentCount = SurplusAppointmentCount;
    }

    public String getThumbnail() {
        return Thumbnail;
    }

    public void setThumbnail(String Thumbnail) {
        this.Thumbnail = Thumbnail;
    }

    public String getTicketPoolName() {
        return TicketPoolName;
    }

    public void setTicketPoolName(String TicketPoolName) {
        this.TicketPoolName = TicketPoolName;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it are seen by every
     * holder of this Doctor.
     */
    public List<?> getDoctorServices() {
        return DoctorServices;
    }

    /**
     * Keeps the caller's list reference; later changes the caller makes to that list show through
     * getDoctorServices, and null is accepted.
     */
    public void setDoctorServices(List<?> DoctorServices) {
        this.DoctorServices = DoctorServices;
    }

    public List<?> getPatientAppraises() {
        return PatientAppraises;
    }

    /**
     * Same sharing as setDoctorServices: the reference is kept uncopied and may be null.
     */
    public void setPatientAppraises(List<?> PatientAppraises) {
        this.PatientAppraises = PatientAppraises;
    }
}
