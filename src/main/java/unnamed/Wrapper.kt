package unnamed

/** What a WrapperProvider gives. */
interface Wrapper
