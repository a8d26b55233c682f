/*
 * Declares a single method that returns a DataStream.
 */
package unnamed

interface DataSource {
    fun getStream() : DataStream
}
