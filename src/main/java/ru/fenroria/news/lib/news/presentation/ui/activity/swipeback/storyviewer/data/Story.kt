/*
 * Serializable story item that counts as a video only when its URL ends in ".mp4"; its status can
 * change.
 */
package ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.data

import java.io.Serializable

data class Story(val url: String,
                 val storyDate: Long,
                 val referenceText: String,
                 val referenceUrl : String,
                 var status: String,
                 val id: Long): Serializable{

    fun isVideo() = url.endsWith(".mp4")
}
