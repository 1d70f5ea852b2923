/*
 * Ad switches read from the remote-config store. The enabled, ready, loaded and canShow checks all
 * return the same "ad" flag, whatever their arguments. The key and code are stored strings that
 * default to empty.
 */
package unnamed

object AdConfig {
    @JvmField
    val instance = this

    val isEnabled: Boolean
        get() = FeatureFlags.on("ad")

    val key: String
        get() = FeatureFlags.config().getString("adKey", "")!!

    fun isAdEnabled(): Boolean = isEnabled

    fun isReady(): Boolean = isEnabled

    fun isLoaded(): Boolean = isEnabled

    fun canShow(force: Boolean): Boolean = isEnabled

    fun isTopFloatEnabled(): Boolean = FeatureFlags.isTopAdEnabled()

    fun adCode(): String = FeatureFlags.config().getString("adCode", "")!!
}
