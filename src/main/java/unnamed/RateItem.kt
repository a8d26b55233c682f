/*
 * Realm-stored exchange rate record; defaults on every field provide the no-argument constructor
 * Realm needs.
 */
package unnamed

import io.realm.RealmObject

open class RateItem(
    var code: String = "",
    var name: String = "",
    var count: Int = 0,
    var buyRate: Double = 0.0,
    var sellRate: Double = 0.0,
    var averageRate: Double = 0.0,
    var timeStamp: Long = 0
) : RealmObject()
