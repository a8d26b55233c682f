package unnamed

import io.realm.RealmObject

/**
 * A stored offer; bankOfficeKey links it to its stored office of the same city.
 */
open class OfferRecord(
    var bankOfficeKey: String = "",
    var currency: String = "",
    var buyPrice: Double = 0.0,
    var sellPrice: Double = 0.0,
    var buyChange: Double = 0.0,
    var sellChange: Double = 0.0,
    var cityCode: String = "",
    var date: Long = 0,
    var timeStamp: Long = 0
) : RealmObject()
