/*
 * Wraps one envelope of an int status, a message, a page count and a single DataEntity. The
 * DataEntity holds one person's profile: identity and contact details, addresses, work, insurance,
 * blood type, health history and responsible parties. Every member is a plain field with a setter
 * that stores its argument and a getter that returns it, so the envelope and the profile can be
 * built in any order. Several profile fields are typed Object rather than String, so they keep
 * whatever runtime type was set and readers must check or cast before use.
 */
package com.km.hm_cn_hm.javabean;

public class HealthPersonDate {

    /**
     * Field names start with a capital letter while accessors follow getX/setX, so the JavaBeans
     * property name here is status, not Status. Tools that map by field name and tools that map by
     * property name will therefore use different keys.
     */
    private int Status;
    /**
     * Typed Object, so it holds whatever was set, a String or any other value. Callers must test
     * its type before treating it as text.
     */
    private Object Msg;
    /**
     * Null until setData is called, because getData does not create a default DataEntity.
     */
    private DataEntity Data;
    /**
     * Defaults to 0 when never set, and setPagesCount accepts any int, including negative values.
     */
    private int PagesCount;

    /**
     * The parameter shadows the field, hence the explicit this in every setter of this file.
     */
    public void setStatus(int Status) {
        this.Status = Status;
    }

    public void setMsg(Object Msg) {
        this.Msg = Msg;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public void setPagesCount(int PagesCount) {
        this.PagesCount = PagesCount;
    }

    /**
     * Reads 0 both when 0 was set and when nothing was set.
     */
    public int getStatus() {
        return Status;
    }

    public Object getMsg() {
        return Msg;
    }

    /**
     * Returns null if setData was never called, so a chained call such as getData().getName()
     * needs a null check first.
     */
    public DataEntity getData() {
        return Data;
    }

    public int getPagesCount() {
        return PagesCount;
    }

    /**
     * Static nested class, so a profile can be built without an envelope instance and attached
     * later with setData.
     */
    public static class DataEntity {

        /**
         * The only primitive field of the profile. It reads 0 until set, whereas every String or
         * Object field reads null.
         */
        private int PersonId;
        private String PersonNo;
        private String RecordNo;
        private String Name;
        private String Gender;
        /**
         * Dates such as this one and HireDate are raw strings that nothing parses or checks, so
         * any format passes through unchanged.
         */
        private String BirthDate;
        private String Country;
        private String Nationality;
        private String MarriageStatus;
        /**
         * For getters that begin with two capitals, such as getIDType, getIDNumber, getABOType and
         * getRHType, JavaBeans naming keeps the capitals and gives property IDType rather than
         * iDType. getPhone, by contrast, gives phone.
         */
        private String IDType;
        private String IDNumber;
        /**
         * Phone, ContactPhone and EmailAddress are stored as given, with no format checks.
         */
        private String Phone;
        private String ContactName;
        private String ContactPhone;
        private String EmailAddress;
        private String CensusRegisterFlag;
        /**
         * This code field is Object while the matching name field is String. The two are set
         * separately and nothing keeps them consistent.
         */
        private Object CensusAddressCode;
        private String CensusAddressName;
        private Object CensusPostCode;
        private Object CurrentAddressCode;
        private String CurrentAddressName;
        /**
         * CurrentPostCode is a String while CensusPostCode is Object, so the two post codes cannot
         * share one typed code path without a cast.
         */
        private String CurrentPostCode;
        private String Company;
        private String HireDate;
        private String OccupationClass;
        private String EducationLevel;
        private String InsuranceType;
        /**
         * InsuranceTypeName is Object while InsuranceType is String, and nothing here derives one
         * from the other.
         */
        private Object InsuranceTypeName;
        private String PayMethod;
        private String ABOType;
        private String RHType;
        /**
         * AllergyHistory and RiskFactors are single Strings, not lists, so any multi-item content
         * has to be encoded inside the string by whoever sets it.
         */
        private String AllergyHistory;
        private String RiskFactors;
        private String DisabilityStatus;
        /**
         * From here through Remark every field is typed Object, so each of their getters returns
         * Object and any typed use needs an instanceof check or cast at the call site.
         */
        private Object Community;
        private Object CommunityContact;
        private Object CommunityContactPhone;
        private Object ResponsibleOrganization;
        private Object ResponsibleOrganizationID;
        private Object ResponsibleDoctor;
        private Object ResponsibleDoctorPhone;
        private Object ArchiveDate;
        private Object SourceType;
        private Object Remark;

        /**
         * Setters follow the field order and each stores its argument as is. None trims, validates
         * or rejects null.
         */
        public void setPersonId(int PersonId) {
            this.PersonId = PersonId;
        }

        public void setPersonNo(String PersonNo) {
            this.PersonNo = PersonNo;
        }

        public void setRecordNo(String RecordNo) {
            this.RecordNo = RecordNo;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setGender(String Gender) {
            this.Gender = Gender;
        }

        public void setBirthDate(String BirthDate) {
            this.BirthDate = BirthDate;
        }

        public void setCountry(String Country) {
            this.Country = Country;
        }

        public void setNationality(String Nationality) {
            this.Nationality = Nationality;
        }

        public void setMarriageStatus(String MarriageStatus) {
            this.MarriageStatus = MarriageStatus;
        }

        public void setIDType(String IDType) {
            this.IDType = IDType;
        }

        public void setIDNumber(String IDNumber) {
            this.IDNumber = IDNumber;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public void setContactName(String ContactName) {
            this.ContactName = ContactName;
        }

        public void setContactPhone(String ContactPhone) {
            this.ContactPhone = ContactPhone;
        }

        public void setEmailAddress(String EmailAddress) {
            this.EmailAddress = EmailAddress;
        }

        public void setCensusRegisterFlag(String CensusRegisterFlag) {
            this.CensusRegisterFlag = CensusRegisterFlag;
        }

        /**
         * Accepts any Object, so a number and a string with the same digits can both be stored,
         * and they will not be equal to each other.
         */
        public void setCensusAddressCode(Object CensusAddressCode) {
            this.CensusAddressCode = CensusAddressCode;
        }

        public void setCensusAddressName(String CensusAddressName) {
            this.CensusAddressName = CensusAddressName;
        }

        public void setCensusPostCode(Object CensusPostCode) {
            this.CensusPostCode = CensusPostCode;
        }

        public void setCurrentAddressCode(Object CurrentAddressCode) {
            this.CurrentAddressCode = CurrentAddressCode;
        }

        public void setCurrentAddressName(String CurrentAddressName) {
            this.CurrentAddressName = CurrentAddressName;
        }

        public void setCurrentPostCode(String CurrentPostCode) {
            this.CurrentPostCode = CurrentPostCode;
        }

        public void setCompany(String Company) {
            this.Company = Company;
        }

        public void setHireDate(String HireDate) {
            this.HireDate = HireDate;
        }

        public void setOccupationClass(String OccupationClass) {
            this.OccupationClass = OccupationClass;
        }

        public void setEducationLevel(String EducationLevel) {
            this.EducationLevel = EducationLevel;
        }

        public void setInsuranceType(String InsuranceType) {
            this.InsuranceType = InsuranceType;
        }

        public void setInsuranceTypeName(Object InsuranceTypeName) {
            this.InsuranceTypeName = InsuranceTypeName;
        }

        public void setPayMethod(String PayMethod) {
            this.PayMethod = PayMethod;
        }

        public void setABOType(String ABOType) {
            this.ABOType = ABOType;
        }

        public void setRHType(String RHType) {
            this.RHType = RHType;
        }

        public void setAllergyHistory(String AllergyHistory) {
            this.AllergyHistory = AllergyHistory;
        }

        public void setRiskFactors(String RiskFactors) {
            this.RiskFactors = RiskFactors;
        }

        public void setDisabilityStatus(String DisabilityStatus) {
            this.DisabilityStatus = DisabilityStatus;
        }

        public void setCommunity(Object Community) {
            this.Community = Community;
        }

        public void setCommunityContact(Object CommunityContact) {
            this.CommunityContact = CommunityContact;
        }

        public void setCommunityContactPhone(Object CommunityContactPhone) {
            this.CommunityContactPhone = CommunityContactPhone;
        }

        public void setResponsibleOrganization(Object ResponsibleOrganization) {
            this.ResponsibleOrganization = ResponsibleOrganization;
        }

        public void setResponsibleOrganizationID(Object ResponsibleOrganizationID) {
            this.ResponsibleOrganizationID = ResponsibleOrganizationID;
        }

        public void setResponsibleDoctor(Object ResponsibleDoctor) {
            this.ResponsibleDoctor = ResponsibleDoctor;
        }

        public void setResponsibleDoctorPhone(Object ResponsibleDoctorPhone) {
            this.ResponsibleDoctorPhone = ResponsibleDoctorPhone;
        }

        public void setArchiveDate(Object ArchiveDate) {
            this.ArchiveDate = ArchiveDate;
        }

        public void setSourceType(Object SourceType) {
            this.SourceType = SourceType;
        }

        public void setRemark(Object Remark) {
            this.Remark = Remark;
        }

        /**
         * Getters return the stored references directly, so for Object fields the caller receives
         * the same instance that was set.
         */
        public int getPersonId() {
            return PersonId;
        }

        public String getPersonNo() {
            return PersonNo;
        }

        public String getRecordNo() {
            return RecordNo;
        }

        public String getName() {
            return Name;
        }

        public String getGender() {
            return Gender;
        }

        public String getBirthDate() {
            return BirthDate;
        }

        public String getCountry() {
            return Country;
        }

        public String getNationality() {
            return Nationality;
        }

        public String getMarriageStatus() {
            return MarriageStatus;
        }

        public String getIDType() {
            return IDType;
        }

        public String getIDNumber() {
            return IDNumber;
        }

        public String getPhone() {
            return Phone;
        }

        public String getContactName() {
            return ContactName;
        }

        public String getContactPhone() {
            return ContactPhone;
        }

        public String getEmailAddress() {
            return EmailAddress;
        }

        public String getCensusRegisterFlag() {
            return CensusRegisterFlag;
        }

        /**
         * Returns Object, and the caller must cast according to whatever type was stored by
         * setCensusAddressCode.
         */
        public Object getCensusAddressCode() {
            return CensusAddressCode;
        }

        public String getCensusAddressName() {
            return CensusAddressName;
        }

        public Object getCensusPostCode() {
            return CensusPostCode;
        }

        public Object getCurrentAddressCode() {
            return CurrentAddressCode;
        }

        public String getCurrentAddressName() {
            return CurrentAddressName;
        }

        public String getCurrentPostCode() {
            return CurrentPostCode;
        }

        public String getCompany() {
            return Company;
        }

        public String getHireDate() {
            return HireDate;
        }

        public String getOccupationClass() {
            return OccupationClass;
        }

        public String getEducationLevel() {
            return EducationLevel;
        }

        public String getInsuranceType() {
            return InsuranceType;
        }

        public Object getInsuranceTypeName() {
            return InsuranceTypeName;
        }

        public String getPayMethod() {
            return PayMethod;
        }

        public String getABOType() {
            return ABOType;
        }

        public String getRHType() {
            return RHType;
        }

        public String getAllergyHistory() {
            return AllergyHistory;
        }

        public String getRiskFactors() {
            return RiskFactors;
        }

        public String getDisabilityStatus() {
            return DisabilityStatus;
        }

        public Object getCommunity() {
            return Community;
        }

        public Object getCommunityContact() {
            return CommunityContact;
        }

        public Object getCommunityContactPhone() {
            return CommunityContactPhone;
        }

        public Object getResponsibleOrganization() {
            return ResponsibleOrganization;
        }

        public Object getResponsibleOrganizationID() {
            return ResponsibleOrganizationID;
        }

        public Object getResponsibleDoctor() {
            return ResponsibleDoctor;
        }

        public Object getResponsibleDoctorPhone() {
            return ResponsibleDoctorPhone;
        }

        public Object getArchiveDate() {
            return ArchiveDate;
        }

        public Object getSourceType() {
            return SourceType;
        }

        /**
         * Remark, like the other Object fields, is null until its setter is called.
         */
        public Object getRemark() {
            return Remark;
        }
    }
}
