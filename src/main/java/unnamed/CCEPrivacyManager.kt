package unnamed

import com.beldavik.template.module.main.InitCallback

object CCEPrivacyManager {
    private var initCallback: InitCallback? = null

    fun setCallback(callback: InitCallback) {
        initCallback = callback
    }
}
