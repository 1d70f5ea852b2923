/*
 * Forwards each selected page's tab bean to MainActivity's tabSwitchListener; tabs must match the
 * pager's pages, as an index past the list throws.
 */
package com.beldavik.template.module.main

import androidx.viewpager.widget.ViewPager
import com.wedev.tools.bean.MainTabBean

class PageChangeListener(private val activity: MainActivity, private val tabs: List<MainTabBean>) :
    ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        activity.tabSwitchListener.onBeanSelected(tabs[position])
    }
}
