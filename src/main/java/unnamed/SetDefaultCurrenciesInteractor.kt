package unnamed

/** Makes the currency the default one (the first of the rates). */
class SetDefaultCurrenciesInteractor(private val filterStorage: SettingsStore) {
    fun execute(currency: Currency) {
        filterStorage.setThemeName(currency.code)
    }
}
