package unnamed

class ClearUserUseCase(
    private val jobScheduler: xe0,
    private val uiScheduler: xe0,
    private val userRepository: UserRepository
) {
    /**
     * The stored profile is cleared through the repository with both schedulers applied.
     */
    fun clearUser(): ye0<Boolean> {
        return userRepository.clearUserProfile()
            .A(jobScheduler)
            .u(uiScheduler)
    }
}
