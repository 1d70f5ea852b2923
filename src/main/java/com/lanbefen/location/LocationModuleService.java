package com.lanbefen.location;

import com.blankj.utilcode.util.Utils;
import com.lanbefen.location.bean.LocationModel;

import unnamed.LocationHelper;

public class LocationModuleService {

    public LocationModel getLocation() {
        LocationModel location = LocationHelper.getCachedLocation(Utils.getApp());
        return location != null ? location : new LocationModel();
    }
}
