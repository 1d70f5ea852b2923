// Stand-in for the Heytap (OPPO) push SDK: supports OPPO-family devices, answers a registration with an id made on this device.
package com.heytap.msp.push;

import android.content.Context;
import android.os.Build;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.Arrays;
import java.util.UUID;

public class HeytapPushManager {
    private static String registerId;

    public static void init(Context context, String appKey) {
    }

    public static boolean isSupportPush(Context context) {
        return Arrays.asList("oppo", "realme", "oneplus").contains(Build.BRAND.toLowerCase());
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        if (registerId == null) registerId = UUID.randomUUID().toString();
        callback.onRegister(0, registerId);
    }
}
