package unnamed

import io.realm.Realm

/**
 * Opens the Realm of one storage module. A module's provider overrides the form it has (the
 * `realm` property, openRealm() or open()) and the release form it has; the others reach it
 * through these defaults. getRealm() and getRealmInstance() are the callers' forms of openRealm().
 */
interface ConfigStore {

    val realm: Realm
        get() = open()

    fun open(): Realm = openRealm()!!

    fun openRealm(): Realm? = realm

    fun release() {}

    fun close() = release()

    fun reset() = release()

    fun resetRealm() = reset()

    fun deleteRealm() = resetRealm()
}

fun ConfigStore.getRealm(): Realm = openRealm()!!

fun ConfigStore.getRealmInstance(): Realm = openRealm()!!
