package unnamed

class MenuUseCase(private val jobScheduler: xe0,
                  private val uiScheduler: xe0,
                  private val menuRepository: MenuRepository) {

    val menuState: re0<LinkBlock>
        get() = menuRepository.observeMenuState()

    /**
     * force goes straight to the repository; this only adds the two given schedulers.
     */
    fun loadMenu(force: Boolean): ye0<MenuData> {
        return menuRepository.getMenu(force)
                .A(jobScheduler)
                .u(uiScheduler)
    }
}
