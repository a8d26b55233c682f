package unnamed

import io.realm.Realm
import io.realm.RealmList
import kotlin.math.min
import io.realm.RealmObject

fun <T> subListPage(list: List<T>?, page: Int, itemsCount: Int): List<T>? {
    var data = list
    // With page > 0, this returns page items after skipping itemsCount. For example, a list of 10
    // with page 3 and itemsCount 2 yields indices 2 to 4; a shorter list gives what is left of it.
    if (page > 0 && data != null) {
        data = data.subList(min(itemsCount, data.size), min(itemsCount + page, data.size))
    }

    // With page 0, the first itemsCount items are dropped, and lists that are too short come back
    // unchanged.
    if (page == 0 && itemsCount > 0 && data != null && data.size >= itemsCount) {
        data = data.subList(itemsCount, data.size)
    }
    return data
}

/**
 * The same page of a list, called on the list.
 */
@JvmName("subListPageOf")
fun <T> List<T>?.subListPage(page: Int, itemsCount: Int): List<T>? = subListPage(this, page, itemsCount)

fun <T> pageOf(list : List<T>?, page : Int, pageSize : Int) : List<T> {
    if(list == null || list.isEmpty())
        return emptyList()

    // Pages are 1-based, so page 2 with size 10 covers indices 10 to 19, clipped to the list size.
    // Page must be at least 1.
    val from = (page - 1) * pageSize
    val to = page * pageSize

    return if (from <= list.size)
        list.subList(from, min(to, list.size))
    else
        emptyList()
}

/**
 * When list is null or empty, the given realmList is returned as is. Otherwise a new RealmList is
 * built.
 */
fun <T : RealmObject> copyToRealmList(realmList: RealmList<T>?, list: List<T>?, realm: Realm): RealmList<T>? {
    var realmList = realmList
    if (list != null && !list.isEmpty()) {
        realmList?.deleteAllFromRealm()
        realmList = RealmList()
        for (elem in list) {
            realmList.add(realm.copyToRealm(elem))
        }
    }
    return realmList
}

/**
 * This is true only above 50 MiB when compression more than halves the size. For example, 100 MiB
 * compressed to 40 MiB passes.
 */
fun isCompressible(size: Long, compressedSize: Long): Boolean = size > 50 * MB && (compressedSize.toDouble() / size) < 0.5

private val MB = 1024 * 1024L
