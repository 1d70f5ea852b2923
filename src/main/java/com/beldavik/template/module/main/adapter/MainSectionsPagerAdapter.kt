/*
 * Serves pages for the bean list given to setTabBeans, and callers must call notifyDataSetChanged
 * themselves afterwards. Fragments come from a cache shared by all instances, so a bean seen
 * before gets its earlier fragment back.
 */
package com.beldavik.template.module.main.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.lanbefen.weather.fragment.WeatherFragment
import com.wedev.tools.bean.MainTabBean
import java.util.WeakHashMap

// One page per tab: the weather tab holds WeatherFragment, any other tab a blank page.
class MainSectionsPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    private var tabBeans: List<MainTabBean> = emptyList()

    fun setTabBeans(tabBeans: List<MainTabBean>) {
        this.tabBeans = tabBeans
    }

    override fun getItem(position: Int): Fragment = fragmentFor(tabBeans[position])

    override fun getCount(): Int = tabBeans.size

    /**
     * FragmentPagerAdapter builds each fragment's tag from this id, so tab ids must be distinct.
     */
    override fun getItemId(position: Int): Long = tabBeans[position].id.toLong()

    override fun getPageTitle(position: Int): CharSequence = tabBeans[position].title

    companion object {
        const val TYPE_WEATHER = 1
        private val fragments = WeakHashMap<MainTabBean, Fragment>()

        /**
         * WeakHashMap matches beans by equals and hashCode and drops an entry once its bean is no
         * longer strongly held elsewhere.
         */
        @JvmStatic
        fun fragmentFor(bean: MainTabBean): Fragment =
            fragments.getOrPut(bean) { if (bean.type == TYPE_WEATHER) WeatherFragment() else Fragment() }
    }
}
