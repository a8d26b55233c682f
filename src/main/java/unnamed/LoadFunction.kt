package unnamed

/** A loader step written as a function from its input to its result. */
typealias LoadFunction<A, R> = (A) -> R
