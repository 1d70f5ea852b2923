package com.lanbefen.weather.viewmodel;

import android.content.Context;

import unnamed.FeatureFlags;

// The spoken weather plan: switched on by the stored remote config.
public class VoicePlanModel {
    public VoicePlanModel(Context context) {
    }

    public boolean isVoiceEnabled() {
        return FeatureFlags.config().getBoolean("voice", false);
    }
}
