/*
 * Holds one address as four levels (province, city, county and town), each stored as a numeric ID
 * and a name, plus a free-text detailed address. It is a plain mutable holder: each field is read
 * and written only through its getter and setter, with no checks and no derived values.
 */
package com.lannotia.lannotia360.bean;

/**
 *  设置地址类
 */
public class AddressBean {
	/**
	 * The long IDs read 0 and the String names read null until set. Nothing here keeps an ID and
	 * its name in step, so a caller that changes one level must set both its ID and its name.
	 */
	private long ProvinceID;
    private String Province;
    private long CityID;
    private String City;
    private long CountyID;
    private String County;
    private long TownID;
    private String Town;
    /**
     * Free text that sits beside the four levels; nothing combines it with them.
     */
    private String DetailedAddress;

    public long getProvinceID() {
        return ProvinceID;
    }

    public void setProvinceID(long ProvinceID) {
        this.ProvinceID = ProvinceID;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String Province) {
        this.Province = Province;
    }

    public long getCityID() {
        return CityID;
    }

    public void setCityID(long CityID) {
        this.CityID = CityID;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public long getCountyID() {
        return CountyID;
    }

    public void setCountyID(long CountyID) {
        this.CountyID = CountyID;
    }

    public String getCounty() {
        return County;
    }

    public void setCounty(String County) {
        this.County = County;
    }

    public long getTownID() {
        return TownID;
    }

    public void setTownID(long TownID) {
        this.TownID = TownID;
    }

    public String getTown() {
        return Town;
    }

    public void setTown(String Town) {
        this.Town = Town;
    }

    public String getDetailedAddress() {
        return DetailedAddress;
    }

    public void setDetailedAddress(String DetailedAddress) {
        this.DetailedAddress = DetailedAddress;
    }
}
