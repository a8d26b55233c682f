package unnamed

/** The temperature helpers of TemperatureImageUtils.kt, called as TemperatureFormatter.x. */
object TemperatureFormatter {
    fun withSign(temp: String): String = unnamed.withSign(temp)
}
