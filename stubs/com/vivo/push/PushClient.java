// Stand-in for the vivo push SDK client: accepts init, turns push on and answers with an id made on this device.
package com.vivo.push;

import android.content.Context;

import com.vivo.push.util.VivoPushException;

import java.util.UUID;

public class PushClient {
    private static PushClient instance;
    private String regId;

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) instance = new PushClient();
        return instance;
    }

    public void initialize() throws VivoPushException {
        if (regId == null) regId = UUID.randomUUID().toString();
    }

    public void turnOnPush(IPushActionListener listener) {
        listener.onStateChanged(regId == null ? 1 : 0);
    }

    public String getRegId() {
        return regId;
    }
}
