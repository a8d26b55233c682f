/*
 * Four constants naming where data may come from: memory cache, memory, disk or network.
 */
package unnamed

enum class DataSource2 {
    MEMORY_CACHE, MEMORY, DISK, NETWORK
}
