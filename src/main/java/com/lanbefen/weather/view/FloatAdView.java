// Stand-in for the floating ad slot: ads have no fill in this build, the view only follows the page offset.
package com.lanbefen.weather.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FloatAdView extends FrameLayout {

    public FloatAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updatePosition(int offset, int slot) {
        setTranslationX(offset);
    }
}
