/*
 * A lazily created, process-wide factory whose getInstance ignores its application argument.
 */
package com.lanbefen.weather;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lanbefen.weather.viewmodel.WeatherViewModel;

public class ViewModelFactory implements ViewModelProvider.Factory {

    private static ViewModelFactory instance;

    public static ViewModelFactory getInstance(Application application) {
        if (instance == null) {
            instance = new ViewModelFactory();
        }
        return instance;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Any requested class gets a new WeatherViewModel, so callers must ask for
        // WeatherViewModel or a supertype, or the unchecked cast fails where they use the result.
        return (T) new WeatherViewModel();
    }
}
