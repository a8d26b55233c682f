package unnamed

/**
 * Declares no members of its own; everything comes from DataSource<T>.
 */
interface ItemSource<T> : DataSource<T> {
}
