// The app's remote config server is not part of this build: a refresh only answers its callback.
package com.lanbefen.weather.viewmodel;

public class AppConfigController {

    public static final AppConfigController INSTANCE = new AppConfigController();

    public void refresh(Runnable onDone) {
        if (onDone != null) {
            onDone.run();
        }
    }
}
