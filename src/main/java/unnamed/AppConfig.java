/*
 * Process-wide holder for the SDK settings, the applied ConfigBuilder and the channel string, all
 * kept on one private static instance. init stores the settings and reads the channel. apply
 * replaces the builder and copies its debugEnabled into the static flag. Until both have run, the
 * getters return the defaults built when the class loaded.
 */
package unnamed;

import android.app.Application;

public class AppConfig {
    public static boolean isFeatureEnabled;
    public static boolean lightStatusBar;
    public static boolean debugEnabled;
    private static final AppConfig instance = new AppConfig();
    private SdkSettings settings = new SdkSettings.Builder().build();
    private ConfigBuilder config = ConfigBuilder.create();
    private String value = "";

    public static AppConfig getInstance() {
        return instance;
    }

    public static void init(Application application, SdkSettings settings) {
        instance.settings = settings;
        instance.value = FeatureFlags.getChannel();
    }

    public static void apply(ConfigBuilder config) {
        instance.config = config;
        debugEnabled = config.debugEnabled;
    }

    /**
     * Reads settings.debug, not the debugEnabled flag set by apply, so the two can differ.
     */
    public static boolean isDebug() {
        return instance.settings.debug;
    }

    public static boolean isTest() {
        return false;
    }

    public static String getAppKey() {
        // Stays null until a builder with a key is applied.
        return instance.config.key;
    }

    public SdkSettings getSettings() {
        return settings;
    }

    public ConfigBuilder getConfig() {
        return config;
    }

    public String getValue() {
        return value;
    }

    public String getCity() {
        // Read from the cache on each call, not stored here.
        return CurrentCityProvider.getCurrentCity();
    }

    public String getShareUrl() {
        return config.url;
    }
}
