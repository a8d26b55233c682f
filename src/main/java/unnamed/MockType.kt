package unnamed

/** Which digest to load: the server's, or the built-in sample one (the "test" menu link). */
enum class MockType {
    LIVE,
    MOCK
}
