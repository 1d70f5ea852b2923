/*
 * Settings holder filled through a fluent Builder, where each setter writes one public field and
 * returns the builder. String fields default to empty strings, booleans to false, ints to 0 and
 * the two activity classes to null, so any field that is not set keeps its default.
 */
package unnamed;

import java.util.ArrayList;

public class SdkSettings {
    /**
     * Public and mutable, so these can still change after build.
     */
    public String appId = "", baseUrl = "", apiKey = "", secret = "", privacyUrl = "", agreementUrl = "", title = "",
            subtitle = "", iconUrl = "", icon = "", authority = "", packageName = "", provider = "", contact = "",
            flavor = "", buildType = "", variant = "", notificationChannel = "", tag = "", scheme = "";
    public boolean debug, enabled, autoInit;
    public int logLevel, iconRes;
    /**
     * Starts as a new empty list; setExcludeActivities replaces it with the caller's own list.
     */
    public ArrayList<Class<?>> excludeActivities = new ArrayList<>();
    public Class<?> launchActivity, aliasActivity;

    public static class Builder {
        /**
         * One settings object per builder, so setters called after build still change the returned
         * settings.
         */
        private final SdkSettings s = new SdkSettings();

        public Builder setAppId(String v) { s.appId = v; return this; }
        public Builder setDebug(boolean v) { s.debug = v; return this; }
        public Builder setLogLevel(int v) { s.logLevel = v; return this; }
        public Builder setBaseUrl(String v) { s.baseUrl = v; return this; }
        public Builder setApiKey(String v) { s.apiKey = v; return this; }
        public Builder setSecret(String v) { s.secret = v; return this; }
        public Builder setPrivacyUrl(String v) { s.privacyUrl = v; return this; }
        public Builder setAgreementUrl(String v) { s.agreementUrl = v; return this; }
        public Builder setTitle(String v) { s.title = v; return this; }
        public Builder setSubtitle(String v) { s.subtitle = v; return this; }
        public Builder setIconUrl(String v) { s.iconUrl = v; return this; }
        public Builder setIcon(String v) { s.icon = v; return this; }
        public Builder setIconRes(int v) { s.iconRes = v; return this; }
        public Builder setAuthority(String v) { s.authority = v; return this; }
        public Builder setPackageName(String v) { s.packageName = v; return this; }
        public Builder setProvider(String v) { s.provider = v; return this; }
        public Builder setContact(String v) { s.contact = v; return this; }
        public Builder setFlavor(String v) { s.flavor = v; return this; }
        public Builder setBuildType(String v) { s.buildType = v; return this; }
        public Builder setVariant(String v) { s.variant = v; return this; }
        /**
         * Stores the given list itself, so the caller's later changes show through. Passing null
         * makes the field null rather than empty.
         */
        public Builder setExcludeActivities(ArrayList<Class<?>> v) { s.excludeActivities = v; return this; }
        public Builder setNotificationChannel(String v) { s.notificationChannel = v; return this; }
        public Builder setTag(String v) { s.tag = v; return this; }
        public Builder setLaunchActivity(Class<?> v) { s.launchActivity = v; return this; }
        public Builder setAliasActivity(Class<?> v) { s.aliasActivity = v; return this; }
        public Builder setScheme(String v) { s.scheme = v; return this; }
        public Builder setEnabled(boolean v) { s.enabled = v; return this; }
        public Builder setAutoInit(boolean v) { s.autoInit = v; return this; }

        /**
         * Returns the builder's own instance, so calling build twice gives the same object.
         */
        public SdkSettings build() {
            return s;
        }
    }
}
