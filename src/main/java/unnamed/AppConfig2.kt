/*
 * Launch and install bookkeeping over two stores. The first-launch and shown-once flags live in
 * CacheStore. The launch count, install time and last-shown time live in PreferenceStore.
 */
package unnamed

import com.blankj.utilcode.constant.TimeConstants

object AppConfig2 {
    private const val LAUNCH_COUNT = "app_launch_count"
    private const val INSTALL_TIME = "app_install_time"
    private const val SHOWN_ONCE = "app_shown_once"
    private const val SHOWN_TIME = "app_shown_time"
    private const val FIRST_LAUNCH = "app_first_launch"

    var closeOnFinish = false

    var needAdRefresh = false

    val instance = this

    /**
     * Stored inverted, so a missing key reads as a first launch; setting false stores true.
     */
    var isFirstLaunch: Boolean
        get() = !CacheStore.getBoolean(FIRST_LAUNCH)
        set(value) = CacheStore.putBoolean(FIRST_LAUNCH, !value)

    val isPrivacyAgreed: Boolean
        get() = AppState.privacyAccepted

    /**
     * True within one day of the recorded install time. The first call records now as the install
     * time, so it returns true.
     */
    fun isNewUser(): Boolean = System.currentTimeMillis() - installTime() < TimeConstants.DAY

    fun isShownOnce(): Boolean = CacheStore.getBoolean(SHOWN_ONCE)

    /**
     * Also stamps the current time, even when shown is false.
     */
    fun setShownOnce(shown: Boolean) {
        CacheStore.putBoolean(SHOWN_ONCE, shown)
        PreferenceStore.putLong(SHOWN_TIME, System.currentTimeMillis())
    }

    fun getLastShownTime(): Long = PreferenceStore.getLong(SHOWN_TIME, 0L)

    fun launchCount(): Long = PreferenceStore.getLong(LAUNCH_COUNT, 0L)

    /**
     * Only stores the count; nothing here increments it.
     */
    fun setLaunchCount(count: Long) {
        PreferenceStore.putLong(LAUNCH_COUNT, count)
    }

    /**
     * Fixes the install time lazily, at the first call rather than at the real install. A stored 0
     * counts as unset and is replaced with now.
     */
    fun installTime(): Long {
        val time = PreferenceStore.getLong(INSTALL_TIME, 0L)
        if (time > 0L) return time
        return System.currentTimeMillis().also { PreferenceStore.putLong(INSTALL_TIME, it) }
    }
}
