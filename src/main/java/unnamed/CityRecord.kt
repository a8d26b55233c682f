/*
 * Realm-stored city entry; defaults on every field give Realm its no-argument constructor.
 */
package unnamed

import io.realm.RealmObject

open class CityRecord(
    var city: String = "",
    var code: String = "",
    var active: Boolean = false,
    var timeStamp: Long = 0
) : RealmObject()
