/*
 * Wind reading with a nullable direction and an integer speed that defaults to 0.
 */
package ru.fenroria.news.lib.news.data.response

import com.google.gson.annotations.SerializedName

class Wind {
    @SerializedName("direction")
    var direction: Direction? = null

    @SerializedName("speed")
    var speed: Int = 0
}
