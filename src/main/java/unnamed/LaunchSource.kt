package unnamed

/**
 * Reordering these constants changes their ordinals and anything that relies on them.
 */
enum class LaunchSource {
    // запуск приложения
    Homescreen,
    // открытие по внешней ссылке
    URL,
    // по рассылке
    Push,
    // через ярлык
    Shortcut,
    // через intent
    Intent,
    // через открытие по диплинк
    Deeplink;
}
