/*
 * Holds one user's profile as private fields, each read and written through a plain getter and
 * setter that returns or stores the value as given. No field is derived from another: Age, for
 * example, is stored apart from Birthday, and setting one leaves the other unchanged. The class is
 * Serializable, so all of its non-transient fields, including the BigDecimal measurements and the
 * Object-typed interest ids, go through Java serialization with it.
 */
package com.lannotia.lannotia360.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Only Serializable is implemented, so equals and hashCode are inherited from Object, and two
 * beans with identical fields still compare as unequal.
 */
public class UserData implements Serializable{

	/**
	 * ID and AccountID are separate ints with no link kept between them; both read 0 until they
	 * are set.
	 */
	private int ID;
	private int AccountID;
	private String AccountLevel;
	private String UserName;
	private String PhotoPath;
	/**
	 * Booleans such as IsAccept default to false, so an unset flag cannot be told apart from an
	 * explicit false.
	 */
	private boolean IsAccept;
	private int Sex;
	/**
	 * Height and Weight are BigDecimal and default to null, not zero; they keep the scale they
	 * were given, so 1.70 and 1.7 compare equal with compareTo but not with equals.
	 */
	private BigDecimal Height;
	private BigDecimal Weight;
	/**
	 * Birthday and Birthdays are two independent strings: setting one leaves the other unchanged,
	 * and neither is parsed as a date.
	 */
	private String Birthday;
	private String Birthdays;
	private String PhoneNumber;
	/**
	 * CountryCode is an int held apart from the PhoneNumber string, and the two are never parsed
	 * or combined here.
	 */
	private int CountryCode;
	private String Province;
	private String City;
	private String NativeProvince;
	private String NativeCity;
	private String Introduction;
	private String Ethnicity;
	private int EducationLevelCode;
	private int PersonalInsuranceLevel;
	private int PrimaryInterestID;
	/**
	 * InterestIDs is typed Object, so any value fits; Java serialization of this bean throws
	 * NotSerializableException if it holds an object that is not Serializable.
	 */
	private Object InterestIDs;
	private int AccountType;
	private String Signature;
	private boolean IsMaster;
	private String GeneticDisease;
	private String Allergies;
	private String Anamnese;
	private String ConsultRecordID;
	private String SumitType;
	private boolean IsBindWX;
	private boolean IsBindQQ;
	private boolean IsLogin;
	private int FollowNum;
	private int FansNum;
	private boolean IsFollowed;
	private boolean IsFirstVisitMedicine;
	private int Age;
	private String IDNumber;
	private String MemberId;

	public int getID() {
		return ID;
	}

	public void setID(int ID) {
		this.ID = ID;
	}

	public int getAccountID() {
		return AccountID;
	}

	public void setAccountID(int AccountID) {
		this.AccountID = AccountID;
	}

	public String getAccountLevel() {
		return AccountLevel;
	}

	public void setAccountLevel(String AccountLevel) {
		this.AccountLevel = AccountLevel;
	}

	public String getUserName() {
		return UserName;
	}

	public void setUserName(String UserName) {
		this.UserName = UserName;
	}

	public String getPhotoPath() {
		return PhotoPath;
	}

	public void setPhotoPath(String PhotoPath) {
		this.PhotoPath = PhotoPath;
	}

	/**
	 * Boolean getters take the form isIsAccept, isIsMaster and so on, because each of these field
	 * names already starts with Is.
	 */
	public boolean isIsAccept() {
		return IsAccept;
	}

	public void setIsAccept(boolean IsAccept) {
		this.IsAccept = IsAccept;
	}

	public int getSex() {
		return Sex;
	}

	public void setSex(int Sex) {
		this.Sex = Sex;
	}

	public BigDecimal getHeight() {
		return Height;
	}

	/**
	 * Stores the given BigDecimal reference; BigDecimal is immutable, so the caller cannot later
	 * change the stored value through that reference.
	 */
	public void setHeight(BigDecimal Height) {
		this.Height = Height;
	}

	public BigDecimal getWeight() {
		return Weight;
	}

	public void setWeight(BigDecimal Weight) {
		this.Weight = Weight;
	}

	public String getBirthday() {
		return Birthday;
	}

	public void setBirthday(String Birthday) {
		this.Birthday = Birthday;
	}

	public String getBirthdays() {
		return Birthdays;
	}

	public void setBirthdays(String Birthdays) {
		this.Birthdays = Birthdays;
	}

	public String getPhoneNumber() {
		return PhoneNumber;
	}

	public void setPhoneNumber(String PhoneNumber) {
		this.PhoneNumber = PhoneNumber;
	}

	public int getCountryCode() {
		return CountryCode;
	}

	public void setCountryCode(int CountryCode) {
		this.CountryCode = CountryCode;
	}

	public String getProvince() {
		return Province;
	}

	public void setProvince(String Province) {
		this.Province = Province;
	}

	public String getCity() {
		return City;
	}

	public void setCity(String City) {
		this.City = City;
	}

	public String getNativeProvince() {
		return NativeProvince;
	}

	public void setNativeProvince(String NativeProvince) {
		this.NativeProvince = NativeProvince;
	}

	public String getNativeCity() {
		return NativeCity;
	}

	public void setNativeCity(String NativeCity) {
		this.NativeCity = NativeCity;
	}

	public String getIntroduction() {
		return Introduction;
	}

	public void setIntroduction(String Introduction) {
		this.Introduction = Introduction;
	}

	public String getEthnicity() {
		return Ethnicity;
	}

	public void setEthnicity(String Ethnicity) {
		this.Ethnicity = Ethnicity;
	}

	public int getEducationLevelCode() {
		return EducationLevelCode;
	}

	public void setEducationLevelCode(int EducationLevelCode) {
		this.EducationLevelCode = EducationLevelCode;
	}

	public int getPersonalInsuranceLevel() {
		return PersonalInsuranceLevel;
	}

	public void setPersonalInsuranceLevel(int PersonalInsuranceLevel) {
		this.PersonalInsuranceLevel = PersonalInsuranceLevel;
	}

	public int getPrimaryInterestID() {
		return PrimaryInterestID;
	}

	public void setPrimaryInterestID(int PrimaryInterestID) {
		this.PrimaryInterestID = PrimaryInterestID;
	}

	/**
	 * Returns whatever object was set, with no type; callers must check and cast its runtime type
	 * themselves.
	 */
	public Object getInterestIDs() {
		return InterestIDs;
	}

	public void setInterestIDs(Object InterestIDs) {
		this.InterestIDs = InterestIDs;
	}

	public int getAccountType() {
		return AccountType;
	}

	public void setAccountType(int AccountType) {
		this.AccountType = AccountType;
	}

	public String getSignature() {
		return Signature;
	}

	public void setSignature(String Signature) {
		this.Signature = Signature;
	}

	public boolean isIsMaster() {
		return IsMaster;
	}

	public void setIsMaster(boolean IsMaster) {
		this.IsMaster = IsMaster;
	}

	public String getGeneticDisease() {
		return GeneticDisease;
	}

	public void setGeneticDisease(String GeneticDisease) {
		this.GeneticDisease = GeneticDisease;
	}

	public String getAllergies() {
		return Allergies;
	}

	public void setAllergies(String Allergies) {
		this.Allergies = Allergies;
	}

	public String getAnamnese() {
		return Anamnese;
	}

	public void setAnamnese(String Anamnese) {
		this.Anamnese = Anamnese;
	}

	public String getConsultRecordID() {
		return ConsultRecordID;
	}

	public void setConsultRecordID(String ConsultRecordID) {
		this.ConsultRecordID = ConsultRecordID;
	}

	public String getSumitType() {
		return SumitType;
	}

	public void setSumitType(String SumitType) {
		this.SumitType = SumitType;
	}

	public boolean isIsBindWX() {
		return IsBindWX;
	}

	public void setIsBindWX(boolean IsBindWX) {
		this.IsBindWX = IsBindWX;
	}

	public boolean isIsBindQQ() {
		return IsBindQQ;
	}

	public void setIsBindQQ(boolean IsBindQQ) {
		this.IsBindQQ = IsBindQQ;
	}

	public boolean isIsLogin() {
		return IsLogin;
	}

	public void setIsLogin(boolean IsLogin) {
		this.IsLogin = IsLogin;
	}

	/**
	 * FollowNum and FansNum accept any int, negatives included, and nothing here keeps them
	 * consistent with IsFollowed.
	 */
	public int getFollowNum() {
		return FollowNum;
	}

	public void setFollowNum(int FollowNum) {
		this.FollowNum = FollowNum;
	}

	public int getFansNum() {
		return FansNum;
	}

	public void setFansNum(int FansNum) {
		this.FansNum = FansNum;
	}

	public boolean isIsFollowed() {
		return IsFollowed;
	}

	public void setIsFollowed(boolean IsFollowed) {
		this.IsFollowed = IsFollowed;
	}

	public boolean isIsFirstVisitMedicine() {
		return IsFirstVisitMedicine;
	}

	public void setIsFirstVisitMedicine(boolean IsFirstVisitMedicine) {
		this.IsFirstVisitMedicine = IsFirstVisitMedicine;
	}

	/**
	 * Age is returned as stored and never recomputed from Birthday, so the two can disagree if
	 * only one of them is updated.
	 */
	public int getAge() {
		return Age;
	}

	public void setAge(int Age) {
		this.Age = Age;
	}

	/**
	 * IDNumber and MemberId are Strings, so leading zeros and non-digit characters are kept
	 * unchanged.
	 */
	public String getIDNumber() {
		return IDNumber;
	}

	public void setIDNumber(String IDNumber) {
		this.IDNumber = IDNumber;
	}

	public String getMemberId() {
		return MemberId;
	}

	public void setMemberId(String MemberId) {
		this.MemberId = MemberId;
	}
}
