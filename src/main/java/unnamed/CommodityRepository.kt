package unnamed

// Stand-in for the billing SDK's purchases: nothing is bought (unpaid), the user is no member.
object CommodityRepository {
    class Commodity(val isValid: Boolean)

    class User(val isMember: Boolean)

    var user = User(false)

    fun getPackage(id: String): Commodity? = null
}
