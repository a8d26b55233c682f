package unnamed

/** The app's settings facade (SettingsStore2), as its callers name it. */
typealias PreferencesFacade = SettingsStore2
