/*
 * A ViewPager whose paging can be switched off at runtime. While noScroll is true, both touch
 * hooks return false before the pager sees the event, so a drag neither intercepts touches from
 * children nor turns the page.
 */
package com.lanbefen.weather.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomNoScrollViewPager extends ViewPager {

    private boolean noScroll;

    public CustomNoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !noScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !noScroll && super.onTouchEvent(ev);
    }
}
