/*
 * Runs work only when intervalMs has passed since the later of the timestamps stored under key in
 * CacheStore and PreferenceStore; otherwise it runs cached. With a stamp of 1000, now 5000 and an
 * interval of 3000, work runs. Nothing here writes the stamp, so callers must.
 */
package unnamed

import com.blankj.utilcode.util.TimeUtils

class AsyncRunner {

    fun schedule(work: () -> Any?, cached: () -> Any?, key: String, intervalMs: Long) {
        val now = TimeUtils.getNowMills()
        if (now - maxOf(CacheStore.getLong(key, 0L), PreferenceStore.getLong(key, 0L)) >= intervalMs) {
            work()
        } else {
            cached()
        }
    }

    companion object {
        @JvmField
        val instance = AsyncRunner()

        fun runCached(onWork: () -> Unit, onComplete: () -> Unit, key: String, expireMillis: Long) =
            instance.schedule(onWork, onComplete, key, expireMillis)
    }
}
