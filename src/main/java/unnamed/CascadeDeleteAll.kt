package unnamed

/** Deletes every element with its children (Cascadable.cascadeDelete), iterating over a copy. */
fun <T : Cascadable> cascadeDeleteAll(items: List<T>) {
    items.toList().forEach { it.cascadeDelete() }
}

@JvmName("cascadeDeleteAllOf")
fun <T : Cascadable> List<T>.cascadeDeleteAll() = cascadeDeleteAll(this)
