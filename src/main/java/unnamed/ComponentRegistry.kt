/*
 * Immutable registry of four ordered component lists that changes only through a Builder.
 * newBuilder copies the current lists into mutable ones, the add methods append and return the
 * builder for chaining, and build snapshots the lists into a new registry, leaving the original
 * untouched.
 */
package unnamed

class ComponentRegistry private constructor(
        val encoders: List<ImageRequestLoader>,
        val mappers: List<Pair<wc<out Any, *>, Class<out Any>>>,
        val fetchers: List<Pair<lc<out Any>, Class<out Any>>>,
        val decoders: List<MessageSender>
) {

    constructor() : this(emptyList(), emptyList(), emptyList(), emptyList())

    fun newBuilder(): Builder = Builder(this)

    class Builder constructor(
            registry: ComponentRegistry
    ) {

        private val encoders: MutableList<ImageRequestLoader> = registry.encoders.toMutableList()
        private val mappers: MutableList<Pair<wc<out Any, *>, Class<out Any>>> = registry.mappers.toMutableList()
        private val fetchers: MutableList<Pair<lc<out Any>, Class<out Any>>> = registry.fetchers.toMutableList()
        private val decoders: MutableList<MessageSender> = registry.decoders.toMutableList()

        fun addDecoder(decoder: MessageSender): Builder {
            decoders += decoder
            return this
        }

        // Each fetcher is stored with its Class token in insertion order; adding the same one
        // twice keeps both entries.
        fun <T : Any> addFetcher(fetcher: lc<T>, type: Class<T>): Builder {
            fetchers += fetcher to type
            return this
        }

        fun <T : Any> addMapper(mapper: wc<T, *>, type: Class<T>): Builder {
            mappers += mapper to type
            return this
        }

        // toList copies each list, so later builder calls do not change a registry already built.
        fun build(): ComponentRegistry {
        return ComponentRegistry(
                encoders = encoders.toList(),
                mappers = mappers.toList(),
                fetchers = fetchers.toList(),
                decoders = decoders.toList(),
            )
        }
    }
}
