package unnamed

/** The profile component as the bottom-bar activity reads it: the app's settings. */
interface SettingsComponent {
    val settingsStore: SettingsStore2
}
