/*
 * Author entry whose avatar is parsed by AvatarDeserializer instead of the default mapping; the
 * remaining fields are nullable strings and an integer id defaulting to 0.
 */
package ru.fenroria.news.lib.news.data.response

import com.google.gson.annotations.JsonAdapter
import ru.fenroria.news.lib.news.data.response.deserializer.AvatarDeserializer

class AuthorsResponseObject (
    val url:String? = null,
    val nameAblative:String? = null,
    val name:String? = null,
    @JsonAdapter(AvatarDeserializer::class)
    val avatar: Avatar? = null,
    val id: Int = 0
)
