/*
 * Process-wide flags with no behaviour: firstLaunch starts true, the other two false.
 */
package com.lanbefen.weather.viewmodel;

public class AppCityWeatherViewModelV2 {
    public static boolean firstLaunch = true;
    public static boolean destroyed;
    public static boolean hasNewWeatherData;
}
