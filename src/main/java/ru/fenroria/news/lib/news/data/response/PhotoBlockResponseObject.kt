package ru.fenroria.news.lib.news.data.response

/**
 * A photo: built by NewsBlocksDeserializer.createPhotoBlock, or read by Gson (MainPhotoDeserializer)
 * from the keys author, description, height, width and url. imageType comes from the block's
 * "image-type" media key.
 */
class PhotoBlockResponseObject(
    val author: String? = null,
    val description: String? = null,
    val height: Int = 0,
    val width: Int = 0,
    val url: String? = null,
    val imageType: String? = ""
) : BlockElementResponseObject
