/*
 * A TabLayout whose tabs are rebuilt or retitled from tab beans, and which can block all touches
 * while stopTabClick is set.
 */
package com.beldavik.template.module.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.beldavik.template.module.main.adapter.MainSectionsPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.wedev.tools.bean.MainTabBean
import unnamed.Action0

class MainTabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TabLayout(context, attrs) {
    private var stopTabClick = false

    fun setStopTabClick(stop: Boolean) {
        stopTabClick = stop
    }

    /**
     * While stopped it returns true without dispatching, so the bar consumes every touch and no
     * tab reacts.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean = stopTabClick || super.dispatchTouchEvent(ev)

    fun setCallBack(callBack: Action0) {
    }

    fun selectTab(position: Int) {
        getTabAt(position)?.select()
    }

    fun setTabs(tabs: List<MainTabBean>) {
        // Clearing first keeps repeated calls from adding duplicate tabs.
        removeAllTabs()
        tabs.forEach { addTab(newTab().setText(it.title)) }
    }

    fun setFragmentAdapter(adapter: MainSectionsPagerAdapter?) {
    }

    fun updateTabs(tabs: List<MainTabBean>) {
        // Only retitles existing tabs by index: with three tabs and two beans the third keeps its
        // title, and extra beans are skipped.
        tabs.forEachIndexed { i, tab -> getTabAt(i)?.text = tab.title }
    }
}
