/*
 * Object that returns itself as its instance and forwards the app key from AppConfig.
 */
package unnamed

object ConfigHolder {
    fun getInstance() = this

    fun appKey(): String = AppConfig.getAppKey()
}
