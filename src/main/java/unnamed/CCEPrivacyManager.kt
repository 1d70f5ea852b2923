/*
 * setCallback ignores the callback and never calls it.
 */
package unnamed

import com.beldavik.template.module.main.InitCallback

object CCEPrivacyManager {
    fun setCallback(callback: InitCallback) {
    }
}
