package unnamed

/**
 * Returns the io, computation and main schedulers by name.
 */
class SchedulersProvider {

    fun ioScheduler(): xe0 = km0.c()

    fun computationScheduler(): xe0 = km0.a()

    fun mainScheduler(): xe0 = cf0.c()

    companion object
}
