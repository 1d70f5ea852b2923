/*
 * Records in CacheStore, under one fixed key, whether the praise prompt was shown. getInstance
 * returns the object itself.
 */
package unnamed

object RatingManager {
    private const val SHOWN = "rating_praise_shown"

    fun getInstance() = this

    fun hasShownPraise(): Boolean = CacheStore.getBoolean(SHOWN)

    fun setShownPraise() {
        CacheStore.putBoolean(SHOWN, true)
    }
}
