/*
 * Keeps the saved cities as one JSON array string in SPUtils preferences and hands the list, read
 * back fresh, to registered observers. saveCity turns a located place into a CityInfoBean and
 * drops any entry with the same city code. It then puts the new entry first, writes the list back
 * and calls every registered observer again with the stored list.
 */
package com.lanbefen.weather.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.lanbefen.location.bean.LocationModel;
import com.lanbefen.weather.model.bean.CityInfoBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.CityListObserver;
import unnamed.CityWeatherLoader;

public class WeatherViewModel extends ViewModel {

    private static final String CITY_LIST = "city_list";

    private final List<CityListObserver> observers = new ArrayList<>();

    /**
     * A missing key parses from "[]" as an empty list, so callers get a list they can edit and
     * pass back to writeCities.
     */
    public static List<CityInfoBean> readCities() {
        return JSON.parseArray(SPUtils.getInstance().getString(CITY_LIST, "[]"), CityInfoBean.class);
    }

    /**
     * Replaces the whole stored list; the order given here is the order readCities later returns.
     */
    public static void writeCities(List<CityInfoBean> cities) {
        SPUtils.getInstance().put(CITY_LIST, JSON.toJSONString(cities));
    }

    /**
     * Registers the observer at most once, by equality, then delivers the current list to it at
     * once.
     */
    public void loadCity(CityListObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
        loadWeather(observer);
    }

    /**
     * Delivers synchronously on the calling thread; the observer's callback field must not be
     * null.
     */
    public void loadWeather(CityListObserver observer) {
        observer.callback.onCityListLoaded(readCities());
    }

    public void loadWeather(String cityCode) {
        CityWeatherLoader.getInstance().requestWeather(cityCode, null);
    }

    public void removeObserver(CityListObserver observer) {
        // Observers stay registered until removed here, and every saveCity keeps calling them.
        observers.remove(observer);
    }

    public void updateLocation(LocationModel model, String source, String tag) {
    }

    public void saveCity(LocationModel model, String source, String tag) {
        CityInfoBean city = new CityInfoBean();
        // The location's city goes into districtcn and its district into namecn; the ad code
        // becomes the city code that de-duplication compares.
        city.setProvince(model.getProvince());
        city.setDistrictcn(model.getCity());
        city.setNamecn(model.getDistrict());
        city.setCitycode(model.getAdCode());
        List<CityInfoBean> cities = readCities();
        // Walks backwards so removing an index does not skip the next entry. Every duplicate is
        // dropped: codes [A, B, A] with a new A leave [B] before the insert.
        for (int i = cities.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(cities.get(i).getCitycode(), city.getCitycode())) {
                cities.remove(i);
            }
        }
        // The newest saved city always comes first.
        cities.add(0, city);
        writeCities(cities);
        // Iterates over a copy, so an observer that removes itself inside its callback does not
        // break the loop.
        for (CityListObserver observer : new ArrayList<>(observers)) {
            loadWeather(observer);
        }
    }
}
