/*
 * Exposes setEnabled as a process-wide call; its body does nothing with the flag.
 */
package unnamed

object StatsHelper {
    fun setEnabled(enabled: Boolean) {
    }
}
