/*
 * A device counts as new while the stored launch count is 0 or 1.
 */
package unnamed

object DeviceChecks {
    fun isNewDevice(): Boolean = AppConfig2.launchCount() <= 1L
}
