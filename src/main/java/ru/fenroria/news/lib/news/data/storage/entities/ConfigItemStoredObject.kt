package ru.fenroria.news.lib.news.data.storage.entities

import io.realm.RealmList
import io.realm.RealmObject

/**
 * One block of a stored digest page, in the order of position. isMobile, isTablet and
 * isTabletLandscape say on which device types it shows (the response's mobile, tablet and laptop);
 * path names the data section it shows. The constructor takes the names the digest mapper uses.
 */
open class ConfigItemStoredObject(
    rubricName: String? = null,
    type: String? = null,
    positionInList: Int = 0,
    pathToData: String? = null,
    header: String? = null,
    link: String? = null,
    buttonTitle: String? = null,
    buttonLink: String? = null,
    viewTypeList: RealmList<String>? = null,
    place: String? = null,
    isMobile: Boolean = true,
    isTablet: Boolean = true,
    isLaptop: Boolean = true,
    limit: Int = 0,
    offset: Int = 0
) : RealmObject() {

    var rubricName: String? = null
    var type: String? = null
    var position: Int = 0
    var path: String? = null
    var header: String? = null
    var link: String? = null
    var buttonTitle: String? = null
    var buttonLink: String? = null
    var viewTypes: RealmList<String>? = null
    var place: String? = null
    var isMobile: Boolean = true
    var isTablet: Boolean = true
    var isTabletLandscape: Boolean = true
    var limit: Int = 0
    var offset: Int = 0

    init {
        this.rubricName = rubricName
        this.type = type
        this.position = positionInList
        this.path = pathToData
        this.header = header
        this.link = link
        this.buttonTitle = buttonTitle
        this.buttonLink = buttonLink
        this.viewTypes = viewTypeList
        this.place = place
        this.isMobile = isMobile
        this.isTablet = isTablet
        this.isTabletLandscape = isLaptop
        this.limit = limit
        this.offset = offset
    }
}
