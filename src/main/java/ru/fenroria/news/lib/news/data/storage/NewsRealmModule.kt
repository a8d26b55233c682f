/*
 * Declares the Realm schema of the news library: every RealmObject class that the library stores,
 * from the digest and list entities to the article blocks under details and the menu entities.
 * library = true makes it a library module, so these classes are not added to the default module
 * of an app that uses the library, and a configuration has to name this module itself. Each class
 * reachable from a stored object through a link or a list must be listed here as well, or Realm
 * fails when that class is used. Adding, removing or changing any listed class changes the schema,
 * and an existing database file then needs a migration.
 */
package ru.fenroria.news.lib.news.data.storage

import io.realm.annotations.RealmModule
import ru.fenroria.news.lib.news.data.storage.entities.AutoStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.ConfigItemStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.CurrencyStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.DigestMetaStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.ListNewsParamsStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.OpinionStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.PathStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.PhotoOfTheDayStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.ReferenceStoriesStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.SlideStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.StoriesStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.TrafficStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.VideoOfTheDayStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.WeatherStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.AdsBannerStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.AnswerPollStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.AnswerStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.AudioStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.BlockElement
import ru.fenroria.news.lib.news.data.storage.entities.details.CardItemStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.CategoryStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.CommercialLabelStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.CustomWidgetStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.DetailsVideoStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.DisclaimerStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.DocumentStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.DoublePhotoStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.FeedbackStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.FooterStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.GalleryStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.GifStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.HeaderStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.IFrameStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.ImagesPollStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.InsetStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.InstagramStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.LinkedNewsStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.LogoStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.NewsDetailsStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.OpinionDisclaimerStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.ParagraphStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.PhotoStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.PollAnswerStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.PollResultStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.PollStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.PostItemStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.QuoteStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.ReferenceStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.SettingsStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.SubtitleStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.TableStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.TestAnswerStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.TestResultStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.TestStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.TwitterStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.VideoStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.VoteStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.WhitespaceStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestAnswerStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestQuestionStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestResultStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.YoutubeVideoStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.menu.HotNewStoreObject
import ru.fenroria.news.lib.news.data.storage.entities.menu.MenuStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.menu.RubricStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.menu.ThemeStoredObject

/**
 * The classes of the news database (ngs.news.realm.news.db), as NewsRealmModuleMediator lists them.
 */
@RealmModule(
    library = true,
    classes = [
        OpinionStoredObject::class,
        ReferenceStoriesStoredObject::class,
        WeatherStoredObject::class,
        ConfigItemStoredObject::class,
        VideoOfTheDayStoredObject::class,
        ListNewsParamsStoredObject::class,
        PathStoredObject::class,
        HotNewStoreObject::class,
        ThemeStoredObject::class,
        RubricStoredObject::class,
        MenuStoredObject::class,
        PhotoOfTheDayStoredObject::class,
        SlideStoredObject::class,
        GifStoredObject::class,
        DocumentStoredObject::class,
        VoteStoredObject::class,
        AdsBannerStoredObject::class,
        LinkedNewsStoredObject::class,
        InsetStoredObject::class,
        OpinionDisclaimerStoredObject::class,
        CommercialLabelStoredObject::class,
        VideoStoredObject::class,
        PhotoStoredObject::class,
        NewsDetailsStoredObject::class,
        AnswerStoredObject::class,
        LogoStoredObject::class,
        TestStoredObject::class,
        PollResultStoredObject::class,
        TwitterStoredObject::class,
        AudioStoredObject::class,
        CategoryStoredObject::class,
        YesNoTestResultStoredObject::class,
        ReferenceStoredObject::class,
        DisclaimerStoredObject::class,
        YoutubeVideoStoredObject::class,
        PostItemStoredObject::class,
        FeedbackStoredObject::class,
        PollStoredObject::class,
        GalleryStoredObject::class,
        HeaderStoredObject::class,
        YesNoTestQuestionStoredObject::class,
        CardItemStoredObject::class,
        TableStoredObject::class,
        SubtitleStoredObject::class,
        IFrameStoredObject::class,
        YesNoTestAnswerStoredObject::class,
        InstagramStoredObject::class,
        CustomWidgetStoredObject::class,
        AnswerPollStoredObject::class,
        TestResultStoredObject::class,
        YesNoTestStoredObject::class,
        DetailsVideoStoredObject::class,
        BlockElement::class,
        DoublePhotoStoredObject::class,
        TestAnswerStoredObject::class,
        ParagraphStoredObject::class,
        ImagesPollStoredObject::class,
        PollAnswerStoredObject::class,
        QuoteStoredObject::class,
        SettingsStoredObject::class,
        FooterStoredObject::class,
        WhitespaceStoredObject::class,
        StoriesStoredObject::class,
        DigestMetaStoredObject::class,
        CurrencyStoredObject::class,
        TrafficStoredObject::class,
        AutoStoredObject::class
    ]
)
/**
 * Has no members, because Realm reads only the annotation above. The class exists so that an
 * instance of it can be passed to RealmConfiguration.Builder.modules. The order of the classes in
 * the list has no effect on the schema.
 */
class NewsRealmModule
