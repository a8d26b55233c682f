/*
 * Upgrades the stored news schema one version at a time. Each if-block handles one old version,
 * changes the dynamic schema and increments oldVersion, so the next block runs in the same call: a
 * database at version 3 passes through blocks 3 to 12. The constructor value is used only to gate
 * extra changes in the steps from versions 0 and 8. Any exception thrown here, such as from a !!
 * on a missing class, makes NewsRealmManager delete the database and reopen it. equals and
 * hashCode treat every instance alike.
 */
package ru.fenroria.news.lib.news.data.storage

import io.realm.DynamicRealm
import io.realm.DynamicRealmObject
import io.realm.FieldAttribute
import io.realm.RealmMigration

class NewsRealmMigration(private val version: Int) : RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        // Shadows the parameter so it can be advanced after each step.
        var oldVersion = oldVersion
        val schema = realm.schema
        // Version 0 to 1 adds description to DoublePhotoStoredObject and a PhotoStoredObject link
        // on LogoStoredObject. When the constructor value is 66, it also creates
        // TrafficStoredObject unless that class already exists. The get calls use ?., so a class
        // absent from the old file is skipped, but the !! on PhotoStoredObject requires that class
        // to exist.
        if (oldVersion == 0L) {
            val doubleSchema = schema.get("DoublePhotoStoredObject")
            doubleSchema?.addField("description", String::class.java)

            val logoSchema = schema.get("LogoStoredObject")
            logoSchema?.addRealmObjectField("image", schema.get("PhotoStoredObject")!!)
            if (this.version == 66) {
                val trafficSchema = schema.get("TrafficStoredObject")
                if (trafficSchema == null) {
                    schema.create("TrafficStoredObject")
                        .addField("color", String::class.java)
                        .addField("score", String::class.java)
                        .addField("link", String::class.java)
                }
            }
            oldVersion++
        }

        // Version 1 to 2. GifStoredObject must be created before the BlockElement link at the end
        // of this block, because addRealmObjectField needs the target schema. The addIndex calls
        // add search indexes on existing columns of the listed classes.
        if (oldVersion == 1L) {
            schema.create("GifStoredObject")
                .addField("author", String::class.java)
                .addField("description", String::class.java)
                .addField("source", String::class.java)
                .addField("height", Int::class.javaPrimitiveType)
                .addField("width", Int::class.javaPrimitiveType)

            schema.get("DigestMetaStoredObject")?.addIndex("rubricName")

            val path = schema.get("PathStoredObject")

            path?.addIndex("rubricName")
            path?.addIndex("path")
            path?.addIndex("type")

            schema.get("PhotoOfTheDayStoredObject")?.addIndex("rubricName")

            schema.get("VideoOfTheDayStoredObject")?.addIndex("rubricName")

            schema.get("BlockElement")?.addRealmObjectField("gif", schema.get("GifStoredObject")!!)

            oldVersion++
        }

        // Versions 2 to 4 each create one class and then link it from BlockElement as a single
        // object field, so creation has to come first.
        if (oldVersion == 2L) {
            schema.create("TableStoredObject").addField("tableHtml", String::class.java)
            schema.get("BlockElement")?.addRealmObjectField("table", schema.get("TableStoredObject")!!)

            oldVersion++
        }

        if (oldVersion == 3L) {
            schema.create("DocumentStoredObject")
                .addField("type", String::class.java)
                .addField("description", String::class.java)
                .addField("url", String::class.java)
            schema.get("BlockElement")?.addRealmObjectField("document", schema.get("DocumentStoredObject")!!)

            oldVersion++
        }
        if (oldVersion == 4L) {
            schema.create("OpinionDisclaimerStoredObject")
                .addField("text", String::class.java)
            schema.get("BlockElement")?.addRealmObjectField(
                "opinionDisclaimer", schema.get(
                    "OpinionDisclaimerStoredObject"
                )!!
            )

            oldVersion++
        }
        // Version 5 to 6 creates AutoStoredObject as a standalone class; nothing in this migration
        // links to it.
        if (oldVersion == 5L) {
            schema.create("AutoStoredObject")
                .addField("imageUrl", String::class.java)
                .addField("smallImageUrl", String::class.java)
                .addField("mark", String::class.java)
                .addField("mileage", Int::class.javaPrimitiveType)
                .addField("model", String::class.java)
                .addField("price", Int::class.javaPrimitiveType)
                .addField("transmission", String::class.java)
                .addField("url", String::class.java)
                .addField("year", Int::class.javaPrimitiveType)
                .addField("timeStamp", Long::class.javaPrimitiveType)

            schema.create("VoteStoredObject")
                .addField("count", Int::class.javaPrimitiveType)
                .addField("name", String::class.java)
                .addField("title", String::class.java)

            // News details gain a list of VoteStoredObject rows and a userVote string. The list
            // can refer to VoteStoredObject because that class is created just above.
            val newsDetails = schema.get("NewsDetailsStoredObject")
            newsDetails?.addRealmListField("votes", schema.get("VoteStoredObject")!!)
            newsDetails?.addField("userVote", String::class.java)


            // AudioStoredObject links to the existing PhotoStoredObject and is then itself linked
            // from BlockElement.
            schema
                .create("AudioStoredObject")
                .addField("author", String::class.java)
                .addField("description", String::class.java)
                .addField("url", String::class.java)
                .addRealmObjectField("photo", schema.get("PhotoStoredObject")!!)


            schema
                .get("BlockElement")
                ?.addRealmObjectField("audio", schema.get("AudioStoredObject")!!)
            oldVersion++
        }
        // Version 6 to 7. FeedbackStoredObject's id is a plain long, not a primary key, unlike the
        // story ids added in the last step.
        if (oldVersion == 6L) {
            schema.create("FeedbackStoredObject")
                .addField("id", Long::class.javaPrimitiveType)
                .addField("text", String::class.java)
                .addField("title", String::class.java)
                .addField("phone", String::class.java)
                .addField("email", String::class.java)
                .addField("instagram", String::class.java)
                .addField("telegram", String::class.java)
                .addField("viber", String::class.java)
                .addField("vk", String::class.java)
                .addField("whatsApp", String::class.java)
                .addField("youtube", String::class.java)

            schema.get("BlockElement")
                ?.addRealmObjectField("feedback", schema.get("FeedbackStoredObject")!!)
            oldVersion++
        }
        if (oldVersion == 7L) {
            // Because the chain uses ?., neither field is added if ListNewsParamsStoredObject is
            // absent. The same holds for NewsDetailsStoredObject below.
            schema.get("ListNewsParamsStoredObject")
                ?.addField("themeAlias", String::class.java)
                ?.addField("metaThemeName", String::class.java)

            schema
                .create("OpinionStoredObject")
                .addField("id", Long::class.javaPrimitiveType)
                .addField("commentsCount", Int::class.javaPrimitiveType)
                .addField("header", String::class.java)
                .addField("isCommentsAllowed", Boolean::class.javaPrimitiveType)
                .addField("mainPhoto", String::class.java)
                .addField("publishAt", String::class.java)
                .addField("updatedAt", String::class.java)
                .addField("viewsCount", Int::class.javaPrimitiveType)
                .addField("viewType", String::class.java)
                .addField("subheader", String::class.java)
                .addField("url", String::class.java)
                .addField("authorAvatar", String::class.java)
                .addField("authorName", String::class.java)

            schema.get("NewsDetailsStoredObject")
                ?.addField("alias", String::class.java)
                ?.addField("metaThemeName", String::class.java)
            oldVersion++
        }
        if (oldVersion == 8L) {
            // Only when the constructor value is 478 are the version-7 string fields marked
            // nullable and the opinion counters marked required.
            if (this.version == 478){
                val listNewsParams = schema.get("ListNewsParamsStoredObject")
                listNewsParams?.setNullable("themeAlias", true)
                listNewsParams?.setNullable("metaThemeName", true)

                val opinion = schema.get("OpinionStoredObject")
                opinion?.setRequired("commentsCount", true)
                opinion?.setRequired("isCommentsAllowed", true)
                opinion?.setRequired("viewsCount", true)
            }

            schema
                .create("CardItemStoredObject")
                .addField("id", Int::class.javaPrimitiveType)
                .addField("header", String::class.java)
                .addRealmListField("data", schema.get("BlockElement")!!)

            // A primitive field followed by setNullable(true) becomes a boxed column that may hold
            // null. Settings and answer rows can therefore record a missing number or flag instead
            // of 0 or false.
            schema
                .create("SettingsStoredObject")
                .addField("id", Long::class.javaPrimitiveType)
                .setNullable("id", true)
                .addField("dateEnd", String::class.java)
                .addField("hideResults", Boolean::class.javaPrimitiveType)
                .setNullable("hideResults", true)
                .addField("isActive", Boolean::class.javaPrimitiveType)
                .setNullable("isActive", true)
                .addField("isNumber", Boolean::class.javaPrimitiveType)
                .setNullable("isNumber", true)
                .addField("multipleChoice", Boolean::class.javaPrimitiveType)
                .setNullable("multipleChoice", true)
                .addField("onlyAuthorized", Boolean::class.javaPrimitiveType)
                .setNullable("onlyAuthorized", true)
                .addField("showResultsBlock", Boolean::class.javaPrimitiveType)
                .setNullable("showResultsBlock", true)
                .addField("ratioX", Int::class.javaPrimitiveType)
                .setNullable("ratioX", true)
                .addField("ratioY", Int::class.javaPrimitiveType)
                .setNullable("ratioY", true)

            schema
                .create("AnswerPollStoredObject")
                .addField("id", Long::class.javaPrimitiveType)
                .addField("description", String::class.java)
                .addField("link", String::class.java)
                .addField("position", Int::class.javaPrimitiveType)
                .setNullable("position", true)
                .addField("resultHeader", String::class.java)
                .addField("imageAuthor", String::class.java)
                .addField("imageDescription", String::class.java)
                .addField("imageFileMask", String::class.java)
                .addField("imageHeight", Int::class.javaPrimitiveType)
                .setNullable("imageHeight", true)
                .addField("imageSourceName", String::class.java)
                .addField("imageUrl", String::class.java)
                .addField("imageWidth", Int::class.javaPrimitiveType)
                .setNullable("imageWidth", true)
                .addField("isVoted", Boolean::class.javaPrimitiveType)
                .setNullable("isVoted", true)
                .addField("votesCount", Int::class.javaPrimitiveType)
                .setNullable("votesCount", true)

            // ImagesPollStoredObject is created after SettingsStoredObject and
            // AnswerPollStoredObject because it links one settings object and a list of answers.
            schema
                .create("ImagesPollStoredObject")
                .addField("id", Long::class.javaPrimitiveType)
                .addField("header", String::class.java)
                .addField("votedUsersCount", Int::class.javaPrimitiveType)
                .setNullable("votedUsersCount", true)
                .addRealmObjectField("settingsPoll", schema.get("SettingsStoredObject")!!)
                .addRealmListField("answers", schema.get("AnswerPollStoredObject")!!)

            val newsDetails = schema.get("NewsDetailsStoredObject")
            newsDetails?.addField("isBaa", Boolean::class.javaPrimitiveType)
            newsDetails?.addField("isContraindications", Boolean::class.javaPrimitiveType)
            // cards links the CardItemStoredObject created in this step. lead is a list of
            // BlockElement, the same class that CardItemStoredObject.data holds.
            newsDetails?.addRealmListField("cards", schema.get("CardItemStoredObject")!!)
            newsDetails?.addRealmListField("lead", schema.get("BlockElement")!!)

            schema.get("BlockElement")
                ?.addRealmObjectField("imagesPoll", schema.get("ImagesPollStoredObject")!!)

            oldVersion++
        }
        if (oldVersion == 9L) {
            schema
                .create("HotNewStoreObject")
                .addField("type", String::class.java)
                .addField("text", String::class.java)
                .addField("url", String::class.java)
                .addField("absoluteUrl", String::class.java)

            // MenuStoredObject gets a single hotNew link to the newly created HotNewStoreObject.
            schema.get("MenuStoredObject")
                ?.addRealmObjectField("hotNew", schema.get("HotNewStoreObject")!!)
            oldVersion++
        }
        // Version 10 to 11 adds two string fields. It also changes column types that cannot be
        // altered in place by adding a replacement column, dropping the old one and renaming the
        // replacement.
        if (oldVersion == 10L) {
            schema
                .get("PhotoStoredObject")
                ?.addField("imageType", String::class.java)

            schema.get("IFrameStoredObject")
                ?.addField("author", String::class.java )

            // Convert answerId to a string column: copy into a temp field, drop the old one, rename back
            val pollAnswer = schema.get("PollAnswerStoredObject")
            pollAnswer?.addField("id_tmp", String::class.java)
            // transform visits every existing row and must run before removeField, because
            // fillTempIdFromAnswer reads answerId. For example, a row with answerId 42 gets id_tmp
            // "42", and after the rename answerId holds "42".
            pollAnswer?.transform {
                fillTempIdFromAnswer(it)
            }
            pollAnswer?.removeField("answerId")
            pollAnswer?.renameField("id_tmp", "answerId")

            // AnswerStoredObject.id and PollResultStoredObject.votedAnswers go through the same
            // add, remove and rename sequence, but without a transform. Values in the old id and
            // votedAnswers columns are not copied into the new string columns.
            schema.get("AnswerStoredObject")
                ?.addField("temp_id", String::class.java, FieldAttribute.REQUIRED)
                ?.removeField("id")
                ?.renameField("temp_id", "id")

            schema.get("PollResultStoredObject")
                ?.addRealmListField("temp_votedAnswers", String::class.java)
                ?.removeField("votedAnswers")
                ?.renameField("temp_votedAnswers", "votedAnswers")

            oldVersion ++
        }

        // Version 11 to 12 adds url to PostItemStoredObject.
        if (oldVersion == 11L) {
            schema.get("PostItemStoredObject")
                ?.addField("url", String::class.java)
            oldVersion++
        }

        // Version 12 to 13, the schema version NewsRealmManager sets, adds the story classes.
        // SlideStoredObject and StoriesStoredObject each have a primary-key id.
        // ReferenceStoriesStoredObject must exist before SlideStoredObject links it, just as
        // SlideStoredObject must exist before StoriesStoredObject lists it.
        if (oldVersion == 12L) {
            schema
                .create("ReferenceStoriesStoredObject")
                ?.addField("text", String::class.java)
                ?.addField("url", String::class.java)

            schema
                .create("SlideStoredObject")
                .addField("id", Long::class.javaPrimitiveType, FieldAttribute.PRIMARY_KEY)
                ?.addField("imageLink", String::class.java)
                ?.addRealmObjectField("reference", schema.get("ReferenceStoriesStoredObject")!!)
                ?.addField("position", Int::class.javaPrimitiveType)!!
                ?.addField("status", String::class.java)

            schema
                .create("StoriesStoredObject")
                .addField("id", Long::class.javaPrimitiveType, FieldAttribute.PRIMARY_KEY)
                ?.addField("title", String::class.java)
                ?.addRealmListField("slides", schema.get("SlideStoredObject")!!)
                ?.addField("isViewed", Boolean::class.javaPrimitiveType)
                ?.addField("timeStamp", Long::class.javaPrimitiveType)
                ?.addField("imageLink", String::class.java)
                ?.addField("regionId", Int::class.javaPrimitiveType)
                ?.addField("slidePosition", Int::class.javaPrimitiveType)
        }
    }

    /**
     * Every NewsRealmMigration equals every other, whatever its constructor value, and hashCode is
     * a matching constant. Realm compares configurations including their migration, so
     * configurations built by separate NewsRealmManager instances for the same file compare equal.
     */
    override fun equals(obj: Any?): Boolean {
        return obj is NewsRealmMigration
    }

    override fun hashCode(): Int {
        return 17
    }


    /**
     * Writes the decimal text of the long answerId into id_tmp, so 7 becomes "7". It is called
     * only by the version 10 transform.
     */
    private fun fillTempIdFromAnswer(obj: DynamicRealmObject) {
        obj.setString("id_tmp", obj.getLong("answerId").toString())
    }


}
