package unnamed

object CityRouter {
    private var city: String? = null

    fun setCity(city: String?) {
        this.city = city
    }
}
