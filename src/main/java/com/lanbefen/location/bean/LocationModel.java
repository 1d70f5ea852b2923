/*
 * A mutable address bean. LocationModuleService fills it from the first Geocoder result, and
 * getLocation returns an empty one when no location is known.
 */
package com.lanbefen.location.bean;

import android.text.TextUtils;

public class LocationModel {
    private String province;
    private String city;
    private String district;
    private String street;
    private String poiName;
    /**
     * Set from the address's postal code; locate returns no model when that code is missing.
     */
    private String adCode;

    /**
     * TextUtils.isEmpty treats null and empty alike, so a fresh model, like getLocation's
     * fallback, is invalid; only the city is checked.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(city);
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }
}
