// Stand-in for the ad SDK's top banner ad slot: ads have no fill, so a refresh leaves it empty and hidden.
package com.lanbefen.weather.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BannerAdView extends FrameLayout {
    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void refresh(Activity activity) {
        removeAllViews();
        setVisibility(GONE);
    }
}
