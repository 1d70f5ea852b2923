// Stand-in for the AMap location SDK: keeps the privacy consent the app hands it.
package com.amap.api.location;

public class AMapLocationClient {
    public static boolean privacyShown;
    public static boolean privacyContained;
    public static boolean privacyAgreed;

    public static void updatePrivacyShow(String key, boolean isShown, boolean isContained) {
        privacyShown = isShown;
        privacyContained = isContained;
    }

    public static void updatePrivacyAgree(String key, boolean isAgreed) {
        privacyAgreed = isAgreed;
    }
}
