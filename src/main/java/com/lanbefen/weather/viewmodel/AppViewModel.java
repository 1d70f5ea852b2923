/*
 * Asks the weather loader to fetch weather for the city code stored as current, with no completion
 * callback; the Application argument is not kept.
 */
package com.lanbefen.weather.viewmodel;

import android.app.Application;

import unnamed.CityWeatherLoader;
import unnamed.CurrentCityProvider;

public class AppViewModel {
    public AppViewModel(Application application) {
    }

    public void refreshWeather() {
        CityWeatherLoader.getInstance().requestWeather(CurrentCityProvider.getCurrentCity(), null);
    }
}
