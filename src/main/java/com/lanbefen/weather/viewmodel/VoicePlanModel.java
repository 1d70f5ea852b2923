package com.lanbefen.weather.viewmodel;

import android.content.Context;

import unnamed.CacheStore;

// Whether the user has switched the spoken weather plan on.
public class VoicePlanModel {
    public static final String ENABLED = "voice_plan_enabled";

    public VoicePlanModel(Context context) {
    }

    public boolean isVoiceEnabled() {
        return CacheStore.getBoolean(ENABLED);
    }
}
