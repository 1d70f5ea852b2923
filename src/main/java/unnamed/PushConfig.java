/*
 * Singleton that holds one PushSettings. Its getters each fetch a credential string from
 * StringKeys.getString on every call, without caching it.
 */
package unnamed;

public class PushConfig {

    private static final PushConfig instance = new PushConfig();
    private final PushSettings pushSettings = new PushSettings();

    public static PushConfig getInstance() {
        return instance;
    }

    public PushSettings getPushSettings() {
        return pushSettings;
    }

    /**
     * Has no fields, so the values cannot be set here; every getter reads through StringKeys.
     */
    public static class PushSettings {
        public String getXiaomiAppId() {
            return StringKeys.getString("");
        }

        public String getXiaomiAppKey() {
            return StringKeys.getString("");
        }

        public String getMeizuAppId() {
            return StringKeys.getString("");
        }

        public String getMeizuAppKey() {
            return StringKeys.getString("");
        }

        public String getOppoAppKey() {
            return StringKeys.getString("");
        }

        public String getOppoAppSecret() {
            return StringKeys.getString("");
        }
    }
}
