/*
 * setCity accepts a nullable city and does nothing with it.
 */
package unnamed

object CityRouter {
    fun setCity(city: String?) {
    }
}
