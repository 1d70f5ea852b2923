/*
 * Reads boolean switches from the app's private preferences file "feature_flags", where a key that
 * was never stored reads as false. Membership questions are answered from the user that
 * CommodityRepository holds, and the channel comes from StateHolder.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

public class FeatureFlags {
    /**
     * Looked up again on each call, through the application context from Utils.getApp.
     */
    public static SharedPreferences config() {
        return Utils.getApp().getSharedPreferences("feature_flags", Context.MODE_PRIVATE);
    }

    static boolean on(String flag) {
        return config().getBoolean(flag, false);
    }

    public static boolean isEnabled() {
        return on("enabled");
    }

    public static boolean check() {
        return on("check");
    }

    public static boolean isReady() {
        return on("ready");
    }

    public static boolean isFirstFlag() {
        return on("firstFlag");
    }

    public static boolean isSecondFlag() {
        return on("secondFlag");
    }

    public static boolean isOfflineMode() {
        return on("offlineMode");
    }

    public static boolean isTopAdEnabled() {
        return on("topAd");
    }

    public static boolean isBannerEnabled() {
        return on("bannerAd");
    }

    /**
     * Inverted, so this returns true while no "ad" key is stored.
     */
    public static boolean isAdDisabled() {
        return !on("ad");
    }

    public static boolean isTrialMode() {
        return on("trialMode");
    }

    /**
     * isAdFree, isPremium and isVipUser return the same membership test.
     */
    public static boolean isAdFree() {
        return CommodityRepository.INSTANCE.getUser().isMember();
    }

    public static boolean isPremium() {
        return CommodityRepository.INSTANCE.getUser().isMember();
    }

    public static boolean isVipUser() {
        return CommodityRepository.INSTANCE.getUser().isMember();
    }

    public static String getChannel() {
        // A null channel becomes an empty string, so callers never receive null.
        String channel = StateHolder.getChannel();
        return channel == null ? "" : channel;
    }
}
