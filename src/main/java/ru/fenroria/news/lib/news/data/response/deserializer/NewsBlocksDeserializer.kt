package ru.fenroria.news.lib.news.data.response.deserializer

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import java.lang.reflect.Type

import ru.fenroria.news.lib.news.data.response.AnswerResponseObject
import ru.fenroria.news.lib.news.data.response.AudioResponseObject
import ru.fenroria.news.lib.news.data.response.BlockElementResponseObject
import ru.fenroria.news.lib.news.data.response.CustomWidgetResponseObject
import ru.fenroria.news.lib.news.data.response.DisclaimerResponseObject
import ru.fenroria.news.lib.news.data.response.DocumentResponseObject
import ru.fenroria.news.lib.news.data.response.DoublePhotoBlockResponseObject
import ru.fenroria.news.lib.news.data.response.FeedbackBlockResponseObject
import ru.fenroria.news.lib.news.data.response.GalleryResponseObject
import ru.fenroria.news.lib.news.data.response.GifResponseObject
import ru.fenroria.news.lib.news.data.response.IFrameBlockResponseObject
import ru.fenroria.news.lib.news.data.response.ImagesPollBlockResponseObject
import ru.fenroria.news.lib.news.data.response.InsetResponseObject
import ru.fenroria.news.lib.news.data.response.InstagramResponseObject
import ru.fenroria.news.lib.news.data.response.LogoResponseObject
import ru.fenroria.news.lib.news.data.response.OpinionDisclaimerResponseObject
import ru.fenroria.news.lib.news.data.response.PhotoBlockResponseObject
import ru.fenroria.news.lib.news.data.response.PollBlockResponseObject
import ru.fenroria.news.lib.news.data.response.PollItemResponseObject
import ru.fenroria.news.lib.news.data.response.PollMediaResponseObject
import ru.fenroria.news.lib.news.data.response.QuoteResponseObject
import ru.fenroria.news.lib.news.data.response.ReferenceResponseObject
import ru.fenroria.news.lib.news.data.response.SettingsResponseObject
import ru.fenroria.news.lib.news.data.response.TestBlockResponseObject
import ru.fenroria.news.lib.news.data.response.TestItemResponseObject
import ru.fenroria.news.lib.news.data.response.TestMediaResponseObject
import ru.fenroria.news.lib.news.data.response.TestResultBlockResponseObject
import ru.fenroria.news.lib.news.data.response.TestValueResponseObject
import ru.fenroria.news.lib.news.data.response.TextBlockResponseObject
import ru.fenroria.news.lib.news.data.response.VideoItemResponseObject
import ru.fenroria.news.lib.news.data.response.YesNoTestBlockResponseObject

import com.google.gson.reflect.TypeToken

/**
 * Turns a JSON array of typed article blocks into response objects, keeping array order and
 * silently skipping unknown or malformed entries.
 */
class NewsBlocksDeserializer : JsonDeserializer<List<BlockElementResponseObject>> {

    override fun deserialize(json: JsonElement,
                             typeOfT: Type, context: JsonDeserializationContext): List<BlockElementResponseObject> {
        // Not inside the try: if the element is not an array, the exception propagates and the
        // whole list fails.
        val jsonArray = json.asJsonArray
        val blocks = ArrayList<BlockElementResponseObject>()

        for (e in jsonArray) {
            try {
                // The "type" string picks the builder, and any type not listed adds nothing. A
                // missing "type" or any exception from a builder is caught below, so one malformed
                // entry drops only that block and never fails the whole list.
                when (e.asJsonObject.get("type").asJsonPrimitive.asString) {
                    "wquote" -> blocks.add(createQuote(e))
                    "audios" -> blocks.add(createAudio(e))
                    "gallery" -> blocks.add(createGallery(e))
                    "poll" -> blocks.add(createPoll(e))
                    "videos" -> blocks.add(createVideo(e))
                    "text" -> blocks.add(createTextBlock(e))
                    "documents" -> blocks.add(createDocument(e.asJsonObject.getAsJsonObject("value")))
                    "images" -> blocks.add(createPhotoBlock(e.asJsonObject.getAsJsonObject("value"), e.asJsonObject.getAsJsonObject("media")))
                    "doublePhoto" -> blocks.add(createDoublePhoto(e))
                    "imagesPoll" -> blocks.add(createImagesPollBlock(e))
                    "gif" -> blocks.add(createGif(e.asJsonObject.getAsJsonObject("value")))
                    "test" -> blocks.add(createTest(e))
                    "append" -> blocks.add(createDisclaimer(e))
                    "feedback" -> blocks.add(createFeedbackBlock(e))
                    "instagram" -> blocks.add(createInstagram(e))
                    "testResult" -> blocks.add(createTestResult(e))
                    "yesnotest" -> blocks.add(createYesNoTest(e))
                    "iframe" -> blocks.add(createIFrameBlock(e))
                    "formattedText" -> blocks.add(createFormattedText(e))
                    "customWidget" -> blocks.add(createCustomWidget(e))
                    "logotype" -> blocks.add(createLogotype(e))
                    "authorOpinion" -> blocks.add(createOpinionDisclaimer(e))
                }
            } catch (ex: Exception) {
                // blocks that fail to parse are skipped
            }

        }
        // Can be empty when every entry is skipped or unknown.
        return blocks
    }

    private fun createGallery(item: JsonElement): GalleryResponseObject {
        val blockArray = item.asJsonObject.getAsJsonArray("value")
        val items = ArrayList<PhotoBlockResponseObject>()
        for (e in blockArray) {
            // Every gallery item must be a full photo object; one invalid item throws and drops
            // the entire gallery rather than just that image.
            items.add(createPhotoBlock(e.asJsonObject))
        }

        return GalleryResponseObject(items)
    }

    private fun createQuote(item: JsonElement): QuoteResponseObject {
        // "media.title" is required, while "author" is optional and defaults to "".
        val text = item.asJsonObject.getAsJsonObject("media").getAsJsonPrimitive("title").asString
        val authorElement = item.asJsonObject.getAsJsonObject("media").get("author")
        val author = if (authorElement != null && authorElement.isJsonPrimitive) authorElement.asJsonPrimitive.asString else ""
        return QuoteResponseObject(author, text)
    }

    private fun createTextBlock(item: JsonElement): TextBlockResponseObject = TextBlockResponseObject(item.asJsonObject.getAsJsonObject("value").getAsJsonPrimitive("text").asString)

    private fun createAudio(item: JsonElement): AudioResponseObject {
        val obj = item.asJsonObject.getAsJsonObject("value")
        val author = getString(obj, "author")
        val description = getString(obj, "description")
        val url = getString(obj, "url")
        var preview: PhotoBlockResponseObject? = null
        // A preview that is absent or not an object leaves the preview null.
        val audioPreviewObj = obj.get("previewImage")
        if (audioPreviewObj != null && audioPreviewObj.isJsonObject) {
            preview = createPhotoBlock(audioPreviewObj.asJsonObject)
        }
        return AudioResponseObject(author, description, preview, url)
    }

    private fun createPoll(item: JsonElement): PollBlockResponseObject {
        val gson = GsonBuilder().create()
        val media = gson.fromJson(item.asJsonObject.getAsJsonObject("media"), PollMediaResponseObject::class.java)
        val value = item.asJsonObject.getAsJsonObject("value")
        // "pollImage" is optional, and the photo stays null when it is absent.
        val photo = value?.getAsJsonObject("pollImage")?.let { createPhotoBlock(it) }
        val title = value.get("pollTitle").getPollTitle()
        // "poll" is required; Gson maps each array entry to a poll item.
        val poll = gson.fromJson<List<PollItemResponseObject>>(value.getAsJsonArray("poll"), object : TypeToken<List<PollItemResponseObject>>() {}.type)
        return PollBlockResponseObject(media, photo, title, poll)
    }

    private fun createImagesPollBlock(item: JsonElement): ImagesPollBlockResponseObject {
        val value = item.asJsonObject.getAsJsonObject("value")
        // "id" is required and must be numeric.
        val id = value.getAsJsonPrimitive("id").asLong
        val header = getString(value, "header")
        val settings = value.getAsJsonObject("settings")
        val answers = ArrayList<AnswerResponseObject>()
        for (answer in value.getAsJsonArray("answers")) {
            // Each answer is mapped by Gson field names, so JSON keys must match the fields of the
            // answer class.
            answers.add(Gson().fromJson(answer, AnswerResponseObject::class.java))
        }
        val pollSettings: SettingsResponseObject = Gson().fromJson(settings, SettingsResponseObject::class.java)
        return ImagesPollBlockResponseObject(id, header, answers, pollSettings)
    }

    /**
     * Returns "" when the title is absent, not an object, or has no primitive "text". A missing
     * title therefore never drops the poll or test.
     */
    private fun JsonElement?.getPollTitle(): String {
        return if (this != null && isJsonObject) {
            val text = this.asJsonObject["text"]
            if (text != null && text.isJsonPrimitive) {
                return text.asJsonPrimitive.asString
            } else {
                ""
            }
        } else {
            ""
        }
    }

    private fun createYesNoTest(item: JsonElement): YesNoTestBlockResponseObject {
        val gson = GsonBuilder().create()
        val obj = item.asJsonObject.getAsJsonObject("media")
        val valueObj = item.asJsonObject.getAsJsonObject("value")
        val content = obj.getAsJsonPrimitive("poll").asString
        val value: TestValueResponseObject = gson.fromJson(valueObj, TestValueResponseObject::class.java)
        return YesNoTestBlockResponseObject(content, value)
    }

    private fun createTest(item: JsonElement): TestBlockResponseObject {
        val gson = GsonBuilder().create()
        val media = TestMediaResponseObject(item.asJsonObject.getAsJsonObject("media").getAsJsonPrimitive("poll").asString)
        val value = item.asJsonObject.getAsJsonObject("value")
        val photo = value.getAsJsonObject("pollImage")?.let { createPhotoBlock(it) }
        val title = value.get("pollTitle")
                .getPollTitle()
        // "test" is required; Gson maps each array entry to a test item.
        val test = gson.fromJson<List<TestItemResponseObject>>(value.getAsJsonArray("test"), object : TypeToken<List<TestItemResponseObject>>() {}.type)
        return TestBlockResponseObject(media, photo, title, test)
    }

    private fun createTestResult(item: JsonElement): TestResultBlockResponseObject {
        val media = item.asJsonObject.getAsJsonObject("media")
        val content = media.getAsJsonPrimitive("content").asString
        // "max" must be an integer, and a missing "max" or "content" drops the block.
        val type = media.getAsJsonPrimitive("max").asInt
        val previewImage = item.asJsonObject.get("value")
        var photo: PhotoBlockResponseObject? = null
        // A value that is absent or not an object leaves the photo null instead of failing.
        if (previewImage != null && previewImage.isJsonObject) {
            photo = createPhotoBlock(previewImage.asJsonObject)
        }
        return TestResultBlockResponseObject(content, type, photo)
    }

    private fun createVideo(item: JsonElement): VideoItemResponseObject {
        val value = item.asJsonObject.getAsJsonObject("value")
        // url, author and description are all required for a video.
        val url = value.getAsJsonPrimitive("url").asString
        val author = value.getAsJsonPrimitive("author").asString
        val description = value.getAsJsonPrimitive("description").asString
        val previewImageBlock = value.get("previewImage")
        var previewImageBlockResponseObject: PhotoBlockResponseObject? = null
        // A present, non-null previewImage must be a full photo object, or the whole video is
        // dropped.
        if (previewImageBlock != null && !previewImageBlock.isJsonNull) {
            previewImageBlockResponseObject = createPhotoBlock(previewImageBlock.asJsonObject)
        }
        return VideoItemResponseObject(author, description, url, previewImageBlockResponseObject)
    }

    private fun createDoublePhoto(item: JsonElement): DoublePhotoBlockResponseObject {
        var caption = ""
        val mediaElement = item.asJsonObject.getAsJsonObject("media")
        // "media" is optional, and the caption stays "" without a primitive "content".
        if (mediaElement != null && !mediaElement.isJsonNull && mediaElement.isJsonObject) {
            val contentElement = mediaElement.asJsonObject.get("content")
            if (contentElement != null && contentElement.isJsonPrimitive) {
                caption = contentElement.asJsonPrimitive.asString
            }
        }
        // Both "left" and "right" photos are required.
        val leftPhoto = item.asJsonObject.getAsJsonObject("value").getAsJsonObject("left")
        val rightPhoto = item.asJsonObject.getAsJsonObject("value").getAsJsonObject("right")
        return DoublePhotoBlockResponseObject(caption, createPhotoBlock(leftPhoto),
                createPhotoBlock(rightPhoto))
    }

    private fun createInstagram(item: JsonElement): InstagramResponseObject {
        val value = item.asJsonObject.getAsJsonObject("value")
        val imageUrl = value.getAsJsonPrimitive("imageUrl").asString
        val subtitle = value.getAsJsonPrimitive("subtitle").asString
        val title = value.getAsJsonPrimitive("title").asString
        val url = value.getAsJsonPrimitive("url").asString
        return InstagramResponseObject(imageUrl, subtitle, title, url)
    }

    private fun createGif(value: JsonElement): GifResponseObject {
        val author = value.asJsonObject.get("author")
        val description = value.asJsonObject.get("description")
        val url = value.asJsonObject.get("url")
        val previewImage = value.asJsonObject.get("previewImage")
        // Every GIF field is optional: strings default to "" and preview dimensions to 0. For
        // example, a previewImage with only "width": 480 gives height 0 and width 480.
        val authorValue = if (author != null && author.isJsonPrimitive) author.asString else ""
        val descriptionValue = if (description != null && description.isJsonPrimitive) description.asString else ""
        val urlValue = if (url != null && url.isJsonPrimitive) url.asString else ""
        var previewImageHeightValue: JsonElement? = null
        var previewImageWidthValue: JsonElement? = null
        if (previewImage != null && previewImage.isJsonObject) {
            previewImageHeightValue = previewImage.asJsonObject.get("height")
            previewImageWidthValue = previewImage.asJsonObject.get("width")
        }
        val previewImageHeight = if (previewImageHeightValue != null && previewImageHeightValue.isJsonPrimitive) previewImageHeightValue.asInt else 0
        val previewImageWidth = if (previewImageWidthValue != null && previewImageWidthValue.isJsonPrimitive) previewImageWidthValue.asInt else 0
        return GifResponseObject(descriptionValue, authorValue, urlValue, previewImageHeight, previewImageWidth)
    }

    private fun createDocument(value: JsonElement): DocumentResponseObject {
        val descriptionValue = value.asJsonObject.get("description")
        val typeValue = value.asJsonObject.get("type")
        val urlValue = value.asJsonObject.get("url")
        // All document fields are optional and default to "".
        val description = if (descriptionValue != null && descriptionValue.isJsonPrimitive) descriptionValue.asString else ""
        val type = if (typeValue != null && typeValue.isJsonPrimitive) typeValue.asString else ""
        val url = if (urlValue != null && urlValue.isJsonPrimitive) urlValue.asString else ""
        return DocumentResponseObject(description, type, url)
    }

    private fun createDisclaimer(item: JsonElement): DisclaimerResponseObject {
        return DisclaimerResponseObject(item.asJsonObject.getAsJsonObject("media").getAsJsonPrimitive("content").asString ?: "")
    }

    private fun createFeedbackBlock(item: JsonElement): FeedbackBlockResponseObject {
        val value = item.asJsonObject.getAsJsonObject("value")
        val contactInfo = value.getAsJsonObject("contact")
        val text = getString(value, "text")
        // "contact" and its numeric "id" are required; every other contact field falls back to "".
        val id = contactInfo.getAsJsonPrimitive("id").asLong
        val email = getString(contactInfo, "email")
        val phone = getString(contactInfo, "phone")
        val title = getString(contactInfo, "title")
        val instagram = getString(contactInfo, "instagram")
        val telegram = getString(contactInfo, "telegram")
        val viber = getString(contactInfo, "viber")
        val vk = getString(contactInfo, "vk")
        // The key is camel-cased "whatsApp", unlike the other keys.
        val whatsapp = getString(contactInfo, "whatsApp")
        val youtube = getString(contactInfo, "youtube")
        return FeedbackBlockResponseObject(id, text, title, phone, email, instagram, telegram, viber,
                vk, whatsapp, youtube)
    }

    private fun getString(obj: JsonObject, key: String): String {
        // A missing key yields "". A key holding an object or array throws on the cast, dropping
        // the caller's block.
        val element = obj.getAsJsonPrimitive(key) ?: return ""
        return if (element.isJsonNull) "" else element.asString ?: ""
    }

    private fun createCustomWidget(item: JsonElement): BlockElementResponseObject {
        val imageUrl = item.asJsonObject.getAsJsonObject("media").getAsJsonPrimitive("content").asString
        var src = ""
        val script: String
        // A non-object value, such as JSON null, leaves both script and src empty. If "value" is
        // missing entirely, get returns null and the block is dropped.
        if (item.asJsonObject.get("value").isJsonObject) {
            script = item.asJsonObject.getAsJsonObject("value").getAsJsonPrimitive("script").asString
            // "src" is optional, but "script" is required whenever value is an object.
            if (!item.asJsonObject.getAsJsonObject("value").has("src")) {
                src = ""
            } else {
                src = item.asJsonObject.getAsJsonObject("value").getAsJsonPrimitive("src").asString
            }
        } else {
            script = ""
        }
        // Content containing this host is returned as an iframe block, with the content as src and
        // empty content and description. The parsed script and src are discarded.
        if (imageUrl.contains("jigsawplanet.com")) {
            return IFrameBlockResponseObject(imageUrl, "", "")
        }
        return CustomWidgetResponseObject(src, script, imageUrl)
    }

    private fun createLogotype(item: JsonElement): LogoResponseObject {
        val obj = item.asJsonObject.getAsJsonObject("value")
        val media = item.asJsonObject.getAsJsonObject("media")
        val path = media?.getAsJsonPrimitive("link")?.toString()
        // The logo photo is built from "value"; "media" and its "link" are optional.
        val logo = createPhotoBlock(obj)
        return LogoResponseObject(logo, path ?: "")
    }

    private fun createOpinionDisclaimer(item: JsonElement): OpinionDisclaimerResponseObject {
        val obj = item.asJsonObject.getAsJsonObject("value")
        // "text" is required, and without it the block is dropped.
        val text = obj.getAsJsonPrimitive("text").asString
        return OpinionDisclaimerResponseObject(text)
    }

    private fun createIFrameBlock(item: JsonElement): IFrameBlockResponseObject {
        val obj = item.asJsonObject.getAsJsonObject("media")
        val src = obj.getAsJsonPrimitive("src").asString
        // "src" is required, while "content" is optional.
        val content = obj.getAsJsonPrimitive("content")?.asString ?: ""
        // The description is read from the "author" key.
        val description = getString(obj, "author")
        return IFrameBlockResponseObject(src, content, description)
    }

    private fun createFormattedText(item: JsonElement): BlockElementResponseObject {
        val formats = item.asJsonObject.getAsJsonObject("value").getAsJsonArray("formats")
        // Only the first format is checked. "reference" gives a reference block, any other value
        // gives an inset, and an empty array falls back to a plain text block. "formats" and
        // "text" are required in all cases.
        if (formats.size() > 0) {
            val value = item.asJsonObject.getAsJsonObject("value").getAsJsonPrimitive("text").asString
            return if (formats[0].asJsonPrimitive.asString == "reference") {
                ReferenceResponseObject(value)
            } else {
                InsetResponseObject(value)
            }
        }
        val value = item.asJsonObject.getAsJsonObject("value").getAsJsonPrimitive("text").asString
        return TextBlockResponseObject(value)
    }

    /**
     * author, description, height, url and width are all required, and a missing or non-primitive
     * field throws. Because every caller runs inside the loop's catch, one bad photo drops the
     * enclosing block. media is optional and only supplies "image-type", which defaults to "".
     */
    private fun createPhotoBlock(photo: JsonObject, media: JsonObject? = null): PhotoBlockResponseObject {
        val author = photo.getAsJsonPrimitive("author").asString
        val description = photo.getAsJsonPrimitive("description").asString
        val height = photo.getAsJsonPrimitive("height").asInt
        val url = photo.getAsJsonPrimitive("url").asString
        val width = photo.getAsJsonPrimitive("width").asInt
        val imageType = media?.getAsJsonPrimitive("image-type")?.asString ?: ""
        return PhotoBlockResponseObject(author, description, height, width, url, imageType)
    }
}
