/*
 * Adds nothing to CityInfo; it is the same bean under the weather module's type.
 */
package com.lanbefen.weather.model.bean;

import com.lanbefen.database.bean.CityInfo;

public class CityInfoBean extends CityInfo {
}
