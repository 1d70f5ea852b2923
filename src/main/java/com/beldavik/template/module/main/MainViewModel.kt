/*
 * Holds a one-city LiveData list and pushes tab lists to the single observer set by observeTabs.
 * That observer must be set before fetch, because fetch only calls the observer present at that
 * moment. fetch delivers stored tabs at once if there are any, then requests the server's. A good
 * reply is stored and delivered. A failed or unparseable reply delivers an empty list only when
 * nothing was stored.
 */
package com.beldavik.template.module.main

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.telravik.tool.network.response.IResponse
import com.wedev.tools.bean.MainTabBean
import unnamed.CacheStore
import unnamed.CurrentCityProvider
import unnamed.EventTracker
import unnamed.RequestBuilder
import unnamed.StringTransform

// Loads the main-screen tabs: the stored config at once, then the server's (stored for the next start).
class MainViewModel(context: Context) {
    val cityList = MutableLiveData<List<String>>()
    var state: String? = ""
    private var tabsObserver: ((List<MainTabBean>) -> Unit)? = null

    fun observeTabs(observer: (List<MainTabBean>) -> Unit) {
        tabsObserver = observer
    }

    fun fetch() {
        // LiveData.setValue must run on the main thread; an empty city code gives an empty list,
        // not a list holding an empty string.
        cityList.value = listOf(getCurrentCity()).filter { it.isNotEmpty() }
        val cached = parse(CacheStore.getString(TAB_CONFIG))
        if (cached.isNotEmpty()) tabsObserver?.invoke(cached)
        RequestBuilder.create(StringTransform.transform("")).send(object : IResponse<String> {
            override fun onSuccess(t: String) {
                // getOrElse is inline, so this return leaves onSuccess: a reply that fails to
                // parse is handled as a failure and is neither stored nor delivered.
                val tabs = runCatching { parse(t) }.getOrElse { return onFailure(null, it.message) }
                CacheStore.putString(TAB_CONFIG, t)
                tabsObserver?.invoke(tabs)
            }

            override fun onFailure(code: String?, msg: String?) {
                // With stored tabs already delivered nothing changes; with none stored the
                // observer receives an empty list.
                if (cached.isEmpty()) tabsObserver?.invoke(cached)
            }
        })
    }

    fun reload() {
        fetch()
    }

    fun getCurrentCity(): String = CurrentCityProvider.getCurrentCity()

    /**
     * Both tracking methods send the text under the "push_text" key and skip an empty event or
     * page name.
     */
    fun handlePush(event: String, text: String) {
        if (event.isNotEmpty()) EventTracker.trackEvent(event, "push_text", text)
    }

    fun handlePageEvent(page: String, text: String) {
        if (page.isNotEmpty()) EventTracker.trackEvent(page, "push_text", text)
    }

    /**
     * A null or empty string gives an empty list without calling fastjson, so an empty server
     * reply is stored and yields no tabs.
     */
    private fun parse(json: String?): List<MainTabBean> =
        if (json.isNullOrEmpty()) emptyList() else JSON.parseArray(json, MainTabBean::class.java)

    companion object {
        const val TAB_CONFIG = "main_tab_config"
    }
}
