package unnamed

interface Cascadable {
    fun cascadeDelete()
}

fun <T : Cascadable> cascadeDeleteList(list: List<T>) = cascadeDeleteAll(list)

/** Deletes every object of the list with its children. */
fun <T : Cascadable> List<T>.deleteAll() = cascadeDeleteAll(this)

object CascadeHelper {
    fun <T : Cascadable> cascadeDelete(list: List<T>) = cascadeDeleteAll(list)
}

object ListCascadeDeleter {
    fun <T : Cascadable> deleteAll(list: List<T>) = cascadeDeleteAll(list)
}
