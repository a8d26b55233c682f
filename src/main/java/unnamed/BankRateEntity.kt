/*
 * Realm-stored buy and sell rate per bank, currency and city; defaults on every field give Realm
 * its required no-argument constructor.
 */
package unnamed

import io.realm.RealmObject

open class BankRateEntity (
        var bankId: String = "",
        var currency: String = "",
        var buyRate: Double = 0.0,
        var sellRate: Double = 0.0,
        var isCash: Boolean = false,
        var isOnline: Boolean = false,
        var cityCode: String = "",
        var date: Long = 0,
        var timeStamp: Long = 0
) : RealmObject() {
    companion object Model
}
