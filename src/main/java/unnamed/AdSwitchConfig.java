/*
 * Singleton that reports the remote "ad" flag, the same one AdConfig reads.
 */
package unnamed;

public class AdSwitchConfig {
    public static final AdSwitchConfig instance = new AdSwitchConfig();

    public boolean isAdEnabled() {
        return FeatureFlags.on("ad");
    }
}
