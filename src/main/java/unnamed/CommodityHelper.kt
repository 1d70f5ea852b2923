package unnamed

// Stand-in for the billing SDK's commodity lookup: nothing is bought (unpaid).
object CommodityHelper {
    fun getBean(id: String): CommodityRepository.Commodity? = CommodityRepository.getPackage(id)
}
