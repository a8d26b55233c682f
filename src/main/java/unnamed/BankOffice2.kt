/*
 * Holds one bank office as a Realm object, with its name, address, working hours, coordinates,
 * service list and city code. Every field is private, takes its value from the constructor or its
 * defaults, and is read back through accessor methods.
 */
package unnamed

import io.realm.RealmList
import io.realm.RealmObject

/**
 * The class is open and every parameter has a default because Realm subclasses model classes and
 * needs a no-argument constructor.
 */
open class BankOffice2(
        private var bankName: String = "",
        private var street: String = "",
        private var house: String = "",
        private var workingHours: String = "",
        private var latitude: Double = 0.0,
        private var longitude: Double = 0.0,
        private var altitude: Double = 0.0,
        private var accuracy: Double = 0.0,
        private var services: RealmList<String>? = null,
        private var cityCode: String = ""
) : RealmObject() {
    fun readBankName(): String {
        return this.bankName
    }

    fun readHouse(): String {
        return this.house
    }

    fun readLatitude(): Double {
        return this.latitude
    }

    fun readLongitude(): Double {
        return this.longitude
    }

    /**
     * This returns null when no list was passed in, so callers must handle a missing list as well
     * as an empty one.
     */
    fun readServices(): RealmList<String>? {
        return this.services
    }

    fun readAltitude(): Double {
        return this.altitude
    }

    fun readAccuracy(): Double {
        return this.accuracy
    }

    fun readStreet(): String {
        return this.street
    }

    fun readWorkingHours(): String {
        return this.workingHours
    }

    companion object
}
