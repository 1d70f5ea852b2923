// Stand-in for the location module: asked with the permission granted and none cached, it takes the platform's last
// known fix, names it with Geocoder (street from the thoroughfare, place from the feature name), caches it for the
// weather page; with no permission, no fix, or an address without a locality or postal code (the city code) it has none.
package com.lanbefen.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.blankj.utilcode.util.Utils;
import com.lanbefen.location.bean.LocationModel;

import java.io.IOException;
import java.util.List;

import unnamed.LocationHelper;

public class LocationModuleService {

    public final Geocoder geocoder = new Geocoder(Utils.getApp());

    public LocationModel getLocation() {
        LocationModel location = LocationHelper.getCachedLocation(Utils.getApp());
        if (location == null && LocationHelper.isGranted(Utils.getApp())) {
            location = locate(Utils.getApp());
        }
        return location != null ? location : new LocationModel();
    }

    private LocationModel locate(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = manager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
        List<Address> addresses;
        try {
            addresses = fix == null ? null : geocoder.getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
        } catch (IOException e) {
            return null;
        }
        if (addresses == null || addresses.isEmpty()) {
            return null;
        }
        Address address = addresses.get(0);
        if (address.getLocality() == null || address.getPostalCode() == null) {
            return null;
        }
        LocationModel model = new LocationModel();
        model.setProvince(address.getAdminArea());
        model.setCity(address.getLocality());
        model.setDistrict(address.getSubLocality());
        model.setStreet(address.getThoroughfare());
        model.setPoiName(address.getFeatureName());
        model.setAdCode(address.getPostalCode());
        LocationHelper.saveLocation(context, model);
        return model;
    }
}
