/*
 * A Realm object for one named regex group, holding a default value and a list of key-value pairs
 * that is also exposed as a plain map.
 */
package ru.fenroria.news.lib.config.data.storage.entities

import io.realm.RealmList
import io.realm.RealmObject

import java.util.Collections

import unnamed.Cascadable

open class RegexParameterStoredObject(
        var groupName: String? = null,
        var defaultValue: String? = null,
        var map: RealmList<ParamMapItem>? = null
) : RealmObject(), Cascadable {

    /**
     * Each read copies the list into a new HashMap, and later duplicate keys win, so a→1 then a→2
     * gives {a=2}; a null or empty list gives an immutable empty map. A write builds a new list of
     * unmanaged items, which on a managed object needs a write transaction.
     */
    var paramsMap: Map<String, String>
        get() = if (map != null && map!!.isNotEmpty()) {
            map!!.associateTo(HashMap()) { it.key to it.value }
        } else Collections.emptyMap()
        set(paramMap) {
            val tmpMap = RealmList<ParamMapItem>()
            paramMap.forEach { (key, value) ->
                tmpMap.add(ParamMapItem(key, value))
            }
            map = tmpMap
        }

    /**
     * The pairs are deleted before this object, because its list can't be read once the object is
     * deleted.
     */
    override fun cascadeDelete() {
        map?.deleteAllFromRealm()
        deleteFromRealm()
    }
}
