package unnamed

/** The tabs of this build; modes 42 and 52 (the region builds) show news, weather and profile. */
object TabsContainerFactory {
    fun create(mode: Int): TabsContainer = BottomNavConfig()
}
