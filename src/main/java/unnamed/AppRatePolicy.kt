package unnamed

class AppRatePolicy(
    private val storage: ItemStore,
    private val currentVersion: String
) : AppRateConfig {

    /**
     * State is loaded once. When nothing is stored, defaults are used in memory and are only
     * persisted by the first saveState.
     */
    private var state = storage.getState() ?: createDefaultState()

    private var promptPending = false

    private fun createDefaultState(): AppRateData {
        return AppRateData(
            System.currentTimeMillis() + DAY_IN_SECONDS * 3, // Если первый запуск, то ждём 3 дня
            System.currentTimeMillis() + DAY_IN_SECONDS * 3, // Если первый запуск, то ждём 3 дня
            DEFAULT_LAUNCHES, // Если первый запуск, то ждём 3 запуска
            DEFAULT_VIEWS_BEFORE_DIALOG, // Если первый запуск, то ждём 10 просмотров
            false // Первого промпта ещё не было
        )
    }

    /**
     * All changes go through here so the in-memory state and the stored state stay the same.
     */
    private fun saveState(value: AppRateData) {
        state = value
        storage.setState(state)
    }

    /**
     * Shows when a prompt is pending, or when both dates have passed and both the launch and view
     * counters are at or below zero.
     */
    override fun shouldShowPrompt(): Boolean {
        val now = System.currentTimeMillis()
        val timeToLastPrompt =
            state.nextDate < now && //Следующая дата наступила
            state.currentVersionDate < now &&
            state.numberOfLaunches <= 0 && // Если запусков было 3 и более
            state.numberOfViews <= 0

        return promptPending || timeToLastPrompt
    }

    override fun onRemindLater() {
        saveState(
            state.copy(
            nextDate = System.currentTimeMillis() + DAY_IN_SECONDS * 30, // Если напомнить позже, то ждём 30 дней
            currentVersionDate = System.currentTimeMillis() + DAY_IN_SECONDS * 90, // Ждём 90 дней
            firstAppRateWasShown = true // Первый показ свершился
        ))
    }

    override fun onRemindTomorrow() {
        saveState(
            state.copy(
                numberOfLaunches = DEFAULT_LAUNCHES_ADD, // Если напомнить завтра, то ждём 5 запусков
                nextDate = System.currentTimeMillis() + DAY_IN_SECONDS * 7, //Если напомнить завтра, то ждём одну неделю
                currentVersionDate = state.currentVersionDate,
                firstAppRateWasShown = true // Первый показ свершился
            ))
    }

    override fun onNeverAskAgain() {
        saveState(
            state.copy(
                nextDate = System.currentTimeMillis() + DAY_IN_SECONDS * 7, // Ждём одну неделю
                currentVersionDate = System.currentTimeMillis() + DAY_IN_SECONDS * 90, // Ждём 90 дней
                firstAppRateWasShown = true // Первый показ свершился
        ))
    }

    override fun onRateDeferred() {
        // Computed from the state before the view counter is decremented. It can only be true
        // while the first prompt has not been shown.
        promptPending = state.numberOfLaunches <= 0 && !state.firstAppRateWasShown // Если запусков было 3 и более и первый показ не свершился
        saveState(state.copy(
            numberOfViews = state.numberOfViews - 1 // Уменьшаем счётчик просмотров
        ))
    }

    override fun onRemindInTwoMonths() {
        saveState(state.copy(
            currentVersionDate = System.currentTimeMillis() + DAY_IN_SECONDS * 60, // Если напомнить через 2 месяца, то ждём 60 дней
            nextDate = System.currentTimeMillis() + DAY_IN_SECONDS * 7, //Если напомнить через 2 месяца, то ждём одну неделю
            firstAppRateWasShown = true // Первый показ свершился
        ))
    }

    /**
     * firstAppRateWasShown takes the pending flag, so it becomes true only when the prompt came
     * from the pending path.
     */
    override fun onRateTriggered() {
        if (shouldShowPrompt()) {
            saveState(
                state.copy(
                currentVersionDate = state.currentVersionDate,
                numberOfLaunches = DEFAULT_LAUNCHES_ADD, // После показа ждём 5 запусков
                nextDate = System.currentTimeMillis() + DAY_IN_SECONDS * 7, // После показа ждём одну неделю
                firstAppRateWasShown = promptPending
            ))
        }
    }

    companion object {
        private const val DEFAULT_VIEWS_BEFORE_DIALOG: Int = 10
        /**
         * One day in milliseconds (86,400,000), the unit that System.currentTimeMillis uses.
         */
        private const val DAY_IN_SECONDS: Long = 1000 * 60 * 60 * 24
        private const val DEFAULT_LAUNCHES = 3
        private const val DEFAULT_LAUNCHES_ADD = 5
    }

    /**
     * A missing or different saved version counts as new. This resets views to 10 and sets
     * launches to 2, since this session counts as one launch. nextDate is kept.
     */
    override fun onSessionStarted() {
        val savedVersion = storage.getToken()
        val isCurrentVersion = savedVersion == currentVersion

        saveState(if (!isCurrentVersion) {
            storage.setToken(currentVersion)
            AppRateData(
                nextDate = state.nextDate,
                currentVersionDate = System.currentTimeMillis() + DAY_IN_SECONDS * 3, // Если первый запуск, то ждём 3 дня
                numberOfLaunches = DEFAULT_LAUNCHES - 1,
                numberOfViews = DEFAULT_VIEWS_BEFORE_DIALOG,
                firstAppRateWasShown = false
            )
        } else {
            // For the same version, launches drop by one each session and may go below zero, which
            // still meets the <= 0 check.
            AppRateData(
                nextDate = state.nextDate,
                currentVersionDate = state.currentVersionDate,
                numberOfLaunches = state.numberOfLaunches - 1,
                numberOfViews = state.numberOfViews,
                firstAppRateWasShown = state.firstAppRateWasShown
            )
        })
    }
}
