package unnamed

object AppConstants {
    fun getAppConstantValue(): Boolean = AppConfig.isDebug()
}
