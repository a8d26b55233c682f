package unnamed

/**
 * Lets a caller obtain a ResultValue without knowing where it comes from.
 */
interface ResultProvider {

    fun provideResult(): ResultValue
}
