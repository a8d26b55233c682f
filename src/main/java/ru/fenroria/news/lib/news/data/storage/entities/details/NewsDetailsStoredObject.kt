/*
 * Stores one news item in Realm, keyed by id. It holds the list fields, the article's block lists
 * and the app's own marks, and it deletes itself together with what it links to. Each constructor
 * parameter carries a mapper name, and init copies it into a field, sometimes under another name:
 * digestCategories into formats, new into detailsList, baa into isBaa, updated into
 * updateTimeStamp, commercialLabelObject into commercialLabel. alias, isFavorite,
 * lastVisitedTimeStamp, metaThemeName, pollResults and userVote have no parameter, so a newly
 * built item holds their defaults. Like every Realm delete, cascadeDelete has to run inside a
 * write transaction.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import unnamed.Cascadable
import unnamed.cascadeDeleteAll

/**
 * A stored news item: the list fields the digest and the lists give, and the article's blocks,
 * posts, cards and lead once its details were loaded. isFavorite, lastVisitedTimeStamp, userVote,
 * metaThemeName, alias and pollResults are the app's own state, kept when the item is stored again.
 * The constructor takes the names the response mappers use.
 */
open class NewsDetailsStoredObject(
    id: Long = 0,
    authors: RealmList<String>? = null,
    commentsCount: Long = 0,
    commercialLabelObject: CommercialLabelStoredObject? = null,
    customUrl: String? = null,
    digestCategories: RealmList<CategoryStoredObject>? = null,
    header: String? = null,
    headerKeywords: RealmList<String>? = null,
    isCommentsAllowed: Boolean = false,
    isCommercial: Boolean = false,
    isCriminal: Boolean = false,
    isValidated: Boolean = false,
    linkedNews: RealmList<LinkedNewsStoredObject>? = null,
    mainPhoto: PhotoStoredObject? = null,
    posts: RealmList<PostItemStoredObject>? = null,
    publishAt: String? = null,
    rubricsList: RealmList<CategoryStoredObject>? = null,
    rugionCommentsUuid: String? = null,
    socialShare: RealmList<String>? = null,
    sourceAndAuthors: String? = null,
    subHeader: String? = null,
    tags: RealmList<String>? = null,
    new: RealmList<BlockElement>? = null,
    themesList: RealmList<CategoryStoredObject>? = null,
    testResultsList: RealmList<TestResultStoredObject>? = null,
    testCounter: Int = 0,
    type: String? = null,
    updatesStatus: String? = null,
    url: String? = null,
    urlComments: String? = null,
    viewsCount: Long = 0,
    updated: Long = 0,
    votes: RealmList<VoteStoredObject>? = null,
    baa: Boolean = false,
    cards: RealmList<CardItemStoredObject>? = null,
    isContraindications: Boolean = false,
    lead: RealmList<BlockElement>? = null,
    trend: String? = null
) : RealmObject(), Cascadable {

    // id must be unique for each news item. copyToRealmOrUpdate replaces the row already stored
    // under the same id, while copyToRealm throws for an existing id.
    @PrimaryKey
    var id: Long = 0
    var alias: String? = null
    var authors: RealmList<String>? = null
    var cards: RealmList<CardItemStoredObject>? = null
    var commentsCount: Long = 0
    var commercialLabel: CommercialLabelStoredObject? = null
    var customUrl: String? = null
    // The article's body blocks, set from the constructor's new parameter.
    var detailsList: RealmList<BlockElement>? = null
    // Set from the constructor's digestCategories parameter.
    var formats: RealmList<CategoryStoredObject>? = null
    var header: String? = null
    var headerKeywords: RealmList<String>? = null
    var isBaa: Boolean = false
    var isCommentsAllowed: Boolean = false
    var isCommercial: Boolean = false
    var isContraindications: Boolean = false
    var isCriminal: Boolean = false
    var isFavorite: Boolean = false
    var isValidated: Boolean = false
    var lastVisitedTimeStamp: Long = 0
    var lead: RealmList<BlockElement>? = null
    var linkedNews: RealmList<LinkedNewsStoredObject>? = null
    var mainPhoto: PhotoStoredObject? = null
    var metaThemeName: String? = null
    var pollResults: RealmList<PollResultStoredObject>? = null
    var posts: RealmList<PostItemStoredObject>? = null
    var publishAt: String? = null
    var rubrics: RealmList<CategoryStoredObject>? = null
    var rugionCommentsUuid: String? = null
    var socialShare: RealmList<String>? = null
    var sourceAndAuthors: String? = null
    var subheader: String? = null
    var tags: RealmList<String>? = null
    var testCounter: Int = 0
    var testResults: RealmList<TestResultStoredObject>? = null
    var themes: RealmList<CategoryStoredObject>? = null
    var trend: String? = null
    var type: String? = null
    // Set from the constructor's updated parameter.
    var updateTimeStamp: Long = 0
    var updatesStatus: String? = null
    var url: String? = null
    var urlComments: String? = null
    var userVote: String? = null
    var viewsCount: Long = 0
    var votes: RealmList<VoteStoredObject>? = null

    // This block runs after the property initializers above, so each passed value overwrites the
    // field's default. A field with no matching parameter keeps its initializer value.
    init {
        this.id = id
        this.authors = authors
        this.commentsCount = commentsCount
        this.commercialLabel = commercialLabelObject
        this.customUrl = customUrl
        this.formats = digestCategories
        this.header = header
        this.headerKeywords = headerKeywords
        this.isCommentsAllowed = isCommentsAllowed
        this.isCommercial = isCommercial
        this.isCriminal = isCriminal
        this.isValidated = isValidated
        this.linkedNews = linkedNews
        this.mainPhoto = mainPhoto
        this.posts = posts
        this.publishAt = publishAt
        this.rubrics = rubricsList
        this.rugionCommentsUuid = rugionCommentsUuid
        this.socialShare = socialShare
        this.sourceAndAuthors = sourceAndAuthors
        this.subheader = subHeader
        this.tags = tags
        this.detailsList = new
        this.themes = themesList
        this.testResults = testResultsList
        this.testCounter = testCounter
        this.type = type
        this.updatesStatus = updatesStatus
        this.url = url
        this.urlComments = urlComments
        this.viewsCount = viewsCount
        this.updateTimeStamp = updated
        this.votes = votes
        this.isBaa = baa
        this.cards = cards
        this.isContraindications = isContraindications
        this.lead = lead
        this.trend = trend
    }

    /**
     * Deletes the item's blocks, posts, cards, lead and every other child before the item itself,
     * whose links can no longer be read once it is deleted.
     */
    override fun cascadeDelete() {
        // Lists whose elements may have children of their own go through cascadeDeleteAll. The
        // lists further down are removed with deleteAllFromRealm.
        detailsList?.cascadeDeleteAll()
        lead?.cascadeDeleteAll()
        posts?.cascadeDeleteAll()
        cards?.cascadeDeleteAll()
        testResults?.cascadeDeleteAll()
        pollResults?.cascadeDeleteAll()
        // deleteAllFromRealm deletes the listed objects themselves from Realm, not just the links
        // to them, and it does not follow their own links.
        rubrics?.deleteAllFromRealm()
        themes?.deleteAllFromRealm()
        formats?.deleteAllFromRealm()
        linkedNews?.deleteAllFromRealm()
        votes?.deleteAllFromRealm()
        // Single linked objects are deleted one at a time; ?. skips a link that is null.
        mainPhoto?.deleteFromRealm()
        commercialLabel?.deleteFromRealm()
        // After this call the object is no longer valid, so a caller must not read any of its
        // fields.
        deleteFromRealm()
    }
}
