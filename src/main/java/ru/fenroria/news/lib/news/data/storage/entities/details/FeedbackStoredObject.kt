/*
 * Realm object for a feedback block: a title and text plus optional contact fields for phone,
 * email and social or messenger services.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject

open class FeedbackStoredObject(
    var id: Long = 0,
    var text: String? = null,
    var title: String? = null,
    var phone: String? = null,
    var email: String? = null,
    var instagram: String? = null,
    var telegram: String? = null,
    var viber: String? = null,
    var vk: String? = null,
    var whatsApp: String? = null,
    var youtube: String? = null
) : RealmObject()
