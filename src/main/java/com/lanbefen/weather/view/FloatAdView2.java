// Stand-in for the second floating ad slot: ads have no fill in this build.
package com.lanbefen.weather.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FloatAdView2 extends FrameLayout {

    public FloatAdView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void resumeAd() {
    }

    public void pauseAd() {
    }

    public void refresh() {
    }

    public void refreshAd() {
    }
}
