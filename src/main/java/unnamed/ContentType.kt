/*
 * Content kinds, each with a readable title string.
 */
package unnamed

enum class ContentType(val title: String) {
    NEWS("News"),
    PHOTO_OF_THE_DAY("Photo of the Day"),
    VIDEO_OF_THE_DAY("Video of the Day"),
    PHOTO("Photo"),
    TEST_RESULT("Test Result"),
    APPLICATION("Application"),
    WEATHER("Weather")
}
