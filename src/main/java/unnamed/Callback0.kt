package unnamed

/** A callback without arguments that returns R. */
typealias Callback0<R> = () -> R
