/*
 * Persists a threaded comment in Realm and converts it to and from the domain Comment2 tree.
 * Replies nest in childList, so both mapping functions recurse down the tree and cascadeDelete
 * removes the whole subtree. Null stored fields come back as empty, zero or false defaults.
 */
package ru.fenroria.news.lib.comments.data.storage.entities

import io.realm.RealmList
import io.realm.RealmObject
import unnamed.Cascadable
import unnamed.cascadeDeleteAll
import ru.fenroria.news.lib.comments.domain.entity.Comment2
import ru.fenroria.news.lib.comments.domain.entity.CommentData
import ru.fenroria.news.lib.comments.domain.entity.User

open class CommentStoredObject(var childList:RealmList<CommentStoredObject>? = null, var date:String? = null,
                          var id:Long? = null, var inTop: Boolean? = null, var parentId: Long? = null, var parentPosition: Int? = null,
                          var text:String? = null, var votesMinus: Int?=null, var votesPlus: Int?=null,
                          var level: Int? = null, var avatar: String? = null, var email: String? = null,
                          var userId: Long? = null, var link: String? = null, var nick: String? = null, var sex: String? = null,
                          var recordId: Long? = null, var regionId: Int? = null, var cacheTimeStamp: Long = 0, var trusted: Boolean? = null
) : RealmObject(), Cascadable {


    /**
     * Children go first because once deleteFromRealm runs this object is invalid and its childList
     * can no longer be read, which would leave the replies behind.
     */
    override fun cascadeDelete() {
        childList?.let {
            cascadeDeleteAll(it)
        }
        deleteFromRealm()
    }

    companion object {

        const val DATE: String = "date"
        const val TIMESTAMP: String = "cacheTimeStamp"
        const val LEVEL: String = "level"
        const val RECORD_ID: String = "recordId"
        const val REGION_ID: String = "regionId"

    }
}

/**
 * Builds the replies before the parent, depth first. A stored level of null becomes 0, and the
 * stored cacheTimeStamp is passed through unchanged.
 */
fun CommentStoredObject.mapToComment(): Comment2 {
    val items = ArrayList<Comment2>()
    childList?.let {
        if (it.isNotEmpty()) {
            it.forEach {
                items.add(it.mapToComment())
            }
        }
    }
    return Comment2(items,
        CommentData(date ?: "", id ?: 0, inTop ?: false, parentId ?: 0, parentPosition ?: 0, text ?: "",
            User(avatar ?: "", email ?: "", userId ?: 0, link ?: "", nick ?: "", sex ?: "", trusted ?: false), votesMinus ?: 0,
            votesPlus ?: 0), level ?: 0, null, cacheTimeStamp)
}

/**
 * Every node in the tree gets the same recordId and regionId. The caching time is read separately
 * for each node, so a comment with two replies gives three objects whose replies carry times no
 * later than the parent's.
 */
fun Comment2.mapToStoredObject(recordId: Long, regionId: Int): CommentStoredObject {
    val items = RealmList<CommentStoredObject>()
    childList?.let {
        if (it.isNotEmpty()) {
            it.forEach {
                items.add(it.mapToStoredObject(recordId, regionId))
            }
        }
    }
    return CommentStoredObject(items, commentData.date, commentData.id, commentData.isInTop, commentData.parentId, commentData.parentPosition, commentData.text,
        commentData.votesMinus, commentData.votesPlus, level, commentData.user.avatar, commentData.user.email,
        commentData.user.id, commentData.user.link, commentData.user.nick, commentData.user.sex, recordId, regionId, System.currentTimeMillis(), commentData.user.trusted)
}
