/*
 * A mutable bean of six string fields with plain getters and setters and no checks; every field is
 * null until set.
 */
package com.lanbefen.database.bean;

public class CityInfo {
    private String province;
    private String districtcn;
    /**
     * The display name, shown by the widget and by CityWeatherFragment.
     */
    private String namecn;
    /**
     * The widget matches this against CurrentCityProvider.getCurrentCity(), and
     * CityWeatherFragment passes it to CityWeatherLoader.
     */
    private String citycode;
    /**
     * Coordinates are kept as text; nothing here parses them.
     */
    private String lat;
    private String lng;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getDistrictcn() {
        return districtcn;
    }

    public void setDistrictcn(String districtcn) {
        this.districtcn = districtcn;
    }

    public String getNamecn() {
        return namecn;
    }

    public void setNamecn(String namecn) {
        this.namecn = namecn;
    }

    public String getCitycode() {
        return citycode;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
