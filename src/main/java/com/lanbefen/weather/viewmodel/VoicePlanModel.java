package com.lanbefen.weather.viewmodel;

import android.content.Context;

// The spoken weather plan: nothing switches it on.
public class VoicePlanModel {
    public VoicePlanModel(Context context) {
    }

    public boolean isVoiceEnabled() {
        return false;
    }
}
