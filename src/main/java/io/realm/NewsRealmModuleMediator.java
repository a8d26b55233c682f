/*
 * Routes schema and object operations for a fixed set of 67 model classes to each class's proxy,
 * whose static methods or no-argument constructor do the work. Most methods first settle the model
 * class, either from a Class argument, from an instance (through getSuperclass for proxies) or
 * from a simple name. They then walk an if chain of exact equality tests to pick a branch. A class
 * outside the set falls through to a thrown RealmProxyMediator.i result, and an unknown name to a
 * RealmProxyMediator.j result. The only shared state is the read-only MODEL_CLASSES set, built
 * once in the static block.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Dispatches schema and object operations of the news module to the generated proxy of each model class.
 */
@RealmModule
class NewsRealmModuleMediator extends RealmProxyMediator {

    /**
     * Holds the 67 model classes this mediator answers for. getModelClasses hands out this same
     * instance on every call instead of a copy. The field is final and the set is wrapped
     * unmodifiable, so add, remove or clear through it throws UnsupportedOperationException. The
     * membership fixed in the static block therefore stays as built for as long as the class is
     * loaded.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // An initial capacity of 67 makes HashSet size its table to the next power of two, 128,
        // with a resize threshold of 128 × 0.75 = 96. The 67 adds that follow stay below 96, so
        // the set is filled without a single rehash.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(67);
        // Entries are added in the same order in which the dispatch chains below test them. The
        // HashSet keeps no order of its own, though, so iterating getModelClasses need not
        // reproduce this listing. Each class appears once, so moving an entry changes nothing
        // about membership.
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.OpinionStoredObject.class);
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.ReferenceStoriesStoredObject.class);
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.WeatherStoredObject.class);
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.ConfigItemStoredObject.class);
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.VideoOfTheDayStoredObject.class);
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.ListNewsParamsStoredObject.class);
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.PathStoredObject.class);
        // This entry and the next three come from the menu subpackage. g and n key them by simple
        // name without the package, so a simple name must stay unique across all 67 classes;
        // otherwise the two methods could not tell the classes apart.
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.menu.HotNewStoreObject.class);
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.menu.ThemeStoredObject.class);
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.menu.RubricStoredObject.class);
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.menu.MenuStoredObject.class);
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.PhotoOfTheDayStoredObject.class);
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.SlideStoredObject.class);
        // The details subpackage starts here and runs for 49 consecutive entries, through
        // WhitespaceStoredObject. Together with 4 menu classes and 14 top-level classes this makes
        // 49 + 4 + 14 = 67.
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.details.GifStoredObject.class);
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.details.DocumentStoredObject.class);
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.details.VoteStoredObject.class);
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.details.AdsBannerStoredObject.class);
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.details.LinkedNewsStoredObject.class);
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.details.InsetStoredObject.class);
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.details.OpinionDisclaimerStoredObject.class);
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.details.CommercialLabelStoredObject.class);
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.details.VideoStoredObject.class);
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.details.PhotoStoredObject.class);
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.details.NewsDetailsStoredObject.class);
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.details.AnswerStoredObject.class);
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.details.LogoStoredObject.class);
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.details.TestStoredObject.class);
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.details.PollResultStoredObject.class);
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.details.TwitterStoredObject.class);
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.details.AudioStoredObject.class);
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.details.CategoryStoredObject.class);
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestResultStoredObject.class);
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.details.ReferenceStoredObject.class);
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.details.DisclaimerStoredObject.class);
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.details.YoutubeVideoStoredObject.class);
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.details.PostItemStoredObject.class);
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.details.FeedbackStoredObject.class);
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.details.PollStoredObject.class);
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.details.GalleryStoredObject.class);
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.details.HeaderStoredObject.class);
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestQuestionStoredObject.class);
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.details.CardItemStoredObject.class);
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.details.TableStoredObject.class);
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.details.SubtitleStoredObject.class);
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.details.IFrameStoredObject.class);
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestAnswerStoredObject.class);
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.details.InstagramStoredObject.class);
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.details.CustomWidgetStoredObject.class);
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.details.AnswerPollStoredObject.class);
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.details.TestResultStoredObject.class);
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestStoredObject.class);
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.details.DetailsVideoStoredObject.class);
        // BlockElement is listed like every other entry. Its proxy is BlockElementRealmProxy, its
        // column info type is the nested BlockElementColumnInfo, and g and n use the bare string
        // "BlockElement" for it.
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.details.BlockElement.class);
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.details.DoublePhotoStoredObject.class);
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.details.TestAnswerStoredObject.class);
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.details.ParagraphStoredObject.class);
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.details.ImagesPollStoredObject.class);
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.details.PollAnswerStoredObject.class);
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.details.QuoteStoredObject.class);
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.details.SettingsStoredObject.class);
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.details.FooterStoredObject.class);
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.details.WhitespaceStoredObject.class);
        // The last five entries sit in the top-level entities package, as do the first seven and
        // the two after the menu group. In every chain this group is tested last, so
        // AutoStoredObject is reached only after 66 failed comparisons.
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.StoriesStoredObject.class);
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.DigestMetaStoredObject.class);
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.CurrencyStoredObject.class);
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.TrafficStoredObject.class);
        modelClasses.add(ru.fenroria.news.lib.news.data.storage.entities.AutoStoredObject.class);
        // Wrapping the filled set in Collections.unmodifiableSet publishes it read-only. The local
        // modelClasses reference ends with the static block, so no writable handle to the backing
        // HashSet survives past class initialisation.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Copies obj into realm, or updates a matching managed row when update asks for it, by
     * delegating to the proxy's static copyOrUpdate. The column info handed over is
     * realm.q0().f(Model.class), cast to that proxy's nested ColumnInfo subclass, so a mismatched
     * type fails with ClassCastException before the proxy runs. The update flag, cache and flags
     * pass through untouched. The proxy's result goes through clazz.cast, which returns null for
     * null and throws ClassCastException for any other incompatible type.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof RealmObjectProxy) ? (Class<E>) obj.getClass().getSuperclass() : (Class<E>) obj.getClass();

        // Class.equals is identity on Class objects, so a proxy class never matches here. That is
        // why clazz was first resolved to the superclass when obj is a RealmObjectProxy.
        // OpinionStoredObject, first in the chain, costs one comparison; since each class is
        // tested once, reordering these tests would change cost only, never the chosen branch.
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.OpinionStoredObject.class)) {
            // Worked example: an unmanaged OpinionStoredObject arrives. It is not a
            // RealmObjectProxy, so clazz is its own class, and this test passes on the first
            // comparison. The argument is then cast to OpinionStoredObject for the proxy call, and
            // the proxy's return value is cast back through clazz to type E.
            return clazz.cast(OpinionStoredObjectRealmProxy.copyOrUpdate(realm, (OpinionStoredObjectRealmProxy.OpinionStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.OpinionStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.OpinionStoredObject) obj, update, cache, flags));
        }
        // ReferenceStoriesStoredObject here and ReferenceStoredObject, 33rd in this chain, are
        // distinct classes. Matching is by Class identity, not by a name prefix, so neither branch
        // can pick up the other's objects.
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.ReferenceStoriesStoredObject.class)) {
            return clazz.cast(ReferenceStoriesStoredObjectRealmProxy.copyOrUpdate(realm, (ReferenceStoriesStoredObjectRealmProxy.ReferenceStoriesStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.ReferenceStoriesStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.ReferenceStoriesStoredObject) obj, update, cache, flags));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.WeatherStoredObject.class)) {
            // Every branch casts the same realm.q0().f result shape to a different ColumnInfo
            // subclass, here the one nested in WeatherStoredObjectRealmProxy. The cast is checked
            // at run time against that nested type.
            return clazz.cast(WeatherStoredObjectRealmProxy.copyOrUpdate(realm, (WeatherStoredObjectRealmProxy.WeatherStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.WeatherStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.WeatherStoredObject) obj, update, cache, flags));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.ConfigItemStoredObject.class)) {
            return clazz.cast(ConfigItemStoredObjectRealmProxy.copyOrUpdate(realm, (ConfigItemStoredObjectRealmProxy.ConfigItemStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.ConfigItemStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.ConfigItemStoredObject) obj, update, cache, flags));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.VideoOfTheDayStoredObject.class)) {
            return clazz.cast(VideoOfTheDayStoredObjectRealmProxy.copyOrUpdate(realm, (VideoOfTheDayStoredObjectRealmProxy.VideoOfTheDayStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.VideoOfTheDayStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.VideoOfTheDayStoredObject) obj, update, cache, flags));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.ListNewsParamsStoredObject.class)) {
            return clazz.cast(ListNewsParamsStoredObjectRealmProxy.copyOrUpdate(realm, (ListNewsParamsStoredObjectRealmProxy.ListNewsParamsStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.ListNewsParamsStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.ListNewsParamsStoredObject) obj, update, cache, flags));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.PathStoredObject.class)) {
            return clazz.cast(PathStoredObjectRealmProxy.copyOrUpdate(realm, (PathStoredObjectRealmProxy.PathStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.PathStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.PathStoredObject) obj, update, cache, flags));
        }
        // The menu subpackage classes need no special handling. The package is part of the class
        // literal, so a class with the same simple name in another package would be a different
        // Class object and fail this test.
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.menu.HotNewStoreObject.class)) {
            return clazz.cast(HotNewStoreObjectRealmProxy.copyOrUpdate(realm, (HotNewStoreObjectRealmProxy.HotNewStoreObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.menu.HotNewStoreObject.class), (ru.fenroria.news.lib.news.data.storage.entities.menu.HotNewStoreObject) obj, update, cache, flags));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.menu.ThemeStoredObject.class)) {
            return clazz.cast(ThemeStoredObjectRealmProxy.copyOrUpdate(realm, (ThemeStoredObjectRealmProxy.ThemeStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.menu.ThemeStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.menu.ThemeStoredObject) obj, update, cache, flags));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.menu.RubricStoredObject.class)) {
            return clazz.cast(RubricStoredObjectRealmProxy.copyOrUpdate(realm, (RubricStoredObjectRealmProxy.RubricStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.menu.RubricStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.menu.RubricStoredObject) obj, update, cache, flags));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.menu.MenuStoredObject.class)) {
            return clazz.cast(MenuStoredObjectRealmProxy.copyOrUpdate(realm, (MenuStoredObjectRealmProxy.MenuStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.menu.MenuStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.menu.MenuStoredObject) obj, update, cache, flags));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.PhotoOfTheDayStoredObject.class)) {
            return clazz.cast(PhotoOfTheDayStoredObjectRealmProxy.copyOrUpdate(realm, (PhotoOfTheDayStoredObjectRealmProxy.PhotoOfTheDayStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.PhotoOfTheDayStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.PhotoOfTheDayStoredObject) obj, update, cache, flags));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.SlideStoredObject.class)) {
            return clazz.cast(SlideStoredObjectRealmProxy.copyOrUpdate(realm, (SlideStoredObjectRealmProxy.SlideStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.SlideStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.SlideStoredObject) obj, update, cache, flags));
        }
        // GifStoredObject is the first of the 49 details classes. A Gif object reaches this branch
        // after 13 failed comparisons against the top-level and menu classes tested before it.
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.GifStoredObject.class)) {
            return clazz.cast(GifStoredObjectRealmProxy.copyOrUpdate(realm, (GifStoredObjectRealmProxy.GifStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.details.GifStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.details.GifStoredObject) obj, update, cache, flags));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.DocumentStoredObject.class)) {
            return clazz.cast(DocumentStoredObjectRealmProxy.copyOrUpdate(realm, (DocumentStoredObjectRealmProxy.DocumentStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.details.DocumentStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.details.DocumentStoredObject) obj, update, cache, flags));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.VoteStoredObject.class)) {
            return clazz.cast(VoteStoredObjectRealmProxy.copyOrUpdate(realm, (VoteStoredObjectRealmProxy.VoteStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.details.VoteStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.details.VoteStoredObject) obj, update, cache, flags));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.AdsBannerStoredObject.class)) {
            return clazz.cast(AdsBannerStoredObjectRealmProxy.copyOrUpdate(realm, (AdsBannerStoredObjectRealmProxy.AdsBannerStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.details.AdsBannerStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.details.AdsBannerStoredObject) obj, update, cache, flags));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.LinkedNewsStoredObject.class)) {
            return clazz.cast(LinkedNewsStoredObjectRealmProxy.copyOrUpdate(realm, (LinkedNewsStoredObjectRealmProxy.LinkedNewsStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.details.LinkedNewsStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.details.LinkedNewsStoredObject) obj, update, cache, flags));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.InsetStoredObject.class)) {
            return clazz.cast(InsetStoredObjectRealmProxy.copyOrUpdate(realm, (InsetStoredObjectRealmProxy.InsetStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.details.InsetStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.details.InsetStoredObject) obj, update, cache, flags));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.OpinionDisclaimerStoredObject.class)) {
            return clazz.cast(OpinionDisclaimerStoredObjectRealmProxy.copyOrUpdate(realm, (OpinionDisclaimerStoredObjectRealmProxy.OpinionDisclaimerStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.details.OpinionDisclaimerStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.details.OpinionDisclaimerStoredObject) obj, update, cache, flags));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.CommercialLabelStoredObject.class)) {
            return clazz.cast(CommercialLabelStoredObjectRealmProxy.copyOrUpdate(realm, (CommercialLabelStoredObjectRealmProxy.CommercialLabelStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.details.CommercialLabelStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.details.CommercialLabelStoredObject) obj, update, cache, flags));
        }
        // VideoStoredObject is matched only by its exact class. VideoOfTheDayStoredObject was
        // tested fifth and DetailsVideoStoredObject has its own 52nd test, so an object of either
        // of those never lands in this branch.
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.VideoStoredObject.class)) {
            return clazz.cast(VideoStoredObjectRealmProxy.copyOrUpdate(realm, (VideoStoredObjectRealmProxy.VideoStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.details.VideoStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.details.VideoStoredObject) obj, update, cache, flags));
        }
        // PhotoStoredObject, PhotoOfTheDayStoredObject and DoublePhotoStoredObject each have their
        // own branch. An object goes only to the proxy of its own exact model class, whatever its
        // name has in common with the others.
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.PhotoStoredObject.class)) {
            return clazz.cast(PhotoStoredObjectRealmProxy.copyOrUpdate(realm, (PhotoStoredObjectRealmProxy.PhotoStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.details.PhotoStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.details.PhotoStoredObject) obj, update, cache, flags));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.NewsDetailsStoredObject.class)) {
            // The update flag, cache and flags reach the proxy exactly as received. The mediator
            // itself never reads them in any branch, so the same call decides copy versus update
            // for every class alike.
            return clazz.cast(NewsDetailsStoredObjectRealmProxy.copyOrUpdate(realm, (NewsDetailsStoredObjectRealmProxy.NewsDetailsStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.details.NewsDetailsStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.details.NewsDetailsStoredObject) obj, update, cache, flags));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.AnswerStoredObject.class)) {
            return clazz.cast(AnswerStoredObjectRealmProxy.copyOrUpdate(realm, (AnswerStoredObjectRealmProxy.AnswerStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.details.AnswerStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.details.AnswerStoredObject) obj, update, cache, flags));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.LogoStoredObject.class)) {
            return clazz.cast(LogoStoredObjectRealmProxy.copyOrUpdate(realm, (LogoStoredObjectRealmProxy.LogoStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.details.LogoStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.details.LogoStoredObject) obj, update, cache, flags));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.TestStoredObject.class)) {
            // TestStoredObject is the 27th test. TestResultStoredObject, at 50, and
            // TestAnswerStoredObject, at 55, are different Class objects and are matched only by
            // their own later tests.
            return clazz.cast(TestStoredObjectRealmProxy.copyOrUpdate(realm, (TestStoredObjectRealmProxy.TestStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.details.TestStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.details.TestStoredObject) obj, update, cache, flags));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.PollResultStoredObject.class)) {
            return clazz.cast(PollResultStoredObjectRealmProxy.copyOrUpdate(realm, (PollResultStoredObjectRealmProxy.PollResultStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.details.PollResultStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.details.PollResultStoredObject) obj, update, cache, flags));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.TwitterStoredObject.class)) {
            return clazz.cast(TwitterStoredObjectRealmProxy.copyOrUpdate(realm, (TwitterStoredObjectRealmProxy.TwitterStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.details.TwitterStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.details.TwitterStoredObject) obj, update, cache, flags));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.AudioStoredObject.class)) {
            return clazz.cast(AudioStoredObjectRealmProxy.copyOrUpdate(realm, (AudioStoredObjectRealmProxy.AudioStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.details.AudioStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.details.AudioStoredObject) obj, update, cache, flags));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.CategoryStoredObject.class)) {
            return clazz.cast(CategoryStoredObjectRealmProxy.copyOrUpdate(realm, (CategoryStoredObjectRealmProxy.CategoryStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.details.CategoryStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.details.CategoryStoredObject) obj, update, cache, flags));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestResultStoredObject.class)) {
            return clazz.cast(YesNoTestResultStoredObjectRealmProxy.copyOrUpdate(realm, (YesNoTestResultStoredObjectRealmProxy.YesNoTestResultStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestResultStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestResultStoredObject) obj, update, cache, flags));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.ReferenceStoredObject.class)) {
            return clazz.cast(ReferenceStoredObjectRealmProxy.copyOrUpdate(realm, (ReferenceStoredObjectRealmProxy.ReferenceStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.details.ReferenceStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.details.ReferenceStoredObject) obj, update, cache, flags));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.DisclaimerStoredObject.class)) {
            return clazz.cast(DisclaimerStoredObjectRealmProxy.copyOrUpdate(realm, (DisclaimerStoredObjectRealmProxy.DisclaimerStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.details.DisclaimerStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.details.DisclaimerStoredObject) obj, update, cache, flags));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.YoutubeVideoStoredObject.class)) {
            return clazz.cast(YoutubeVideoStoredObjectRealmProxy.copyOrUpdate(realm, (YoutubeVideoStoredObjectRealmProxy.YoutubeVideoStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.details.YoutubeVideoStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.details.YoutubeVideoStoredObject) obj, update, cache, flags));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.PostItemStoredObject.class)) {
            return clazz.cast(PostItemStoredObjectRealmProxy.copyOrUpdate(realm, (PostItemStoredObjectRealmProxy.PostItemStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.details.PostItemStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.details.PostItemStoredObject) obj, update, cache, flags));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.FeedbackStoredObject.class)) {
            return clazz.cast(FeedbackStoredObjectRealmProxy.copyOrUpdate(realm, (FeedbackStoredObjectRealmProxy.FeedbackStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.details.FeedbackStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.details.FeedbackStoredObject) obj, update, cache, flags));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.PollStoredObject.class)) {
            // PollStoredObject is 38th. The classes tested around it, PollResultStoredObject,
            // AnswerPollStoredObject, ImagesPollStoredObject and PollAnswerStoredObject, each have
            // a separate branch and a separate ColumnInfo type.
            return clazz.cast(PollStoredObjectRealmProxy.copyOrUpdate(realm, (PollStoredObjectRealmProxy.PollStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.details.PollStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.details.PollStoredObject) obj, update, cache, flags));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.GalleryStoredObject.class)) {
            return clazz.cast(GalleryStoredObjectRealmProxy.copyOrUpdate(realm, (GalleryStoredObjectRealmProxy.GalleryStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.details.GalleryStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.details.GalleryStoredObject) obj, update, cache, flags));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.HeaderStoredObject.class)) {
            return clazz.cast(HeaderStoredObjectRealmProxy.copyOrUpdate(realm, (HeaderStoredObjectRealmProxy.HeaderStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.details.HeaderStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.details.HeaderStoredObject) obj, update, cache, flags));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestQuestionStoredObject.class)) {
            return clazz.cast(YesNoTestQuestionStoredObjectRealmProxy.copyOrUpdate(realm, (YesNoTestQuestionStoredObjectRealmProxy.YesNoTestQuestionStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestQuestionStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestQuestionStoredObject) obj, update, cache, flags));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.CardItemStoredObject.class)) {
            return clazz.cast(CardItemStoredObjectRealmProxy.copyOrUpdate(realm, (CardItemStoredObjectRealmProxy.CardItemStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.details.CardItemStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.details.CardItemStoredObject) obj, update, cache, flags));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.TableStoredObject.class)) {
            return clazz.cast(TableStoredObjectRealmProxy.copyOrUpdate(realm, (TableStoredObjectRealmProxy.TableStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.details.TableStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.details.TableStoredObject) obj, update, cache, flags));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.SubtitleStoredObject.class)) {
            return clazz.cast(SubtitleStoredObjectRealmProxy.copyOrUpdate(realm, (SubtitleStoredObjectRealmProxy.SubtitleStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.details.SubtitleStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.details.SubtitleStoredObject) obj, update, cache, flags));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.IFrameStoredObject.class)) {
            return clazz.cast(IFrameStoredObjectRealmProxy.copyOrUpdate(realm, (IFrameStoredObjectRealmProxy.IFrameStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.details.IFrameStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.details.IFrameStoredObject) obj, update, cache, flags));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestAnswerStoredObject.class)) {
            return clazz.cast(YesNoTestAnswerStoredObjectRealmProxy.copyOrUpdate(realm, (YesNoTestAnswerStoredObjectRealmProxy.YesNoTestAnswerStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestAnswerStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestAnswerStoredObject) obj, update, cache, flags));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.InstagramStoredObject.class)) {
            return clazz.cast(InstagramStoredObjectRealmProxy.copyOrUpdate(realm, (InstagramStoredObjectRealmProxy.InstagramStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.details.InstagramStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.details.InstagramStoredObject) obj, update, cache, flags));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.CustomWidgetStoredObject.class)) {
            return clazz.cast(CustomWidgetStoredObjectRealmProxy.copyOrUpdate(realm, (CustomWidgetStoredObjectRealmProxy.CustomWidgetStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.details.CustomWidgetStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.details.CustomWidgetStoredObject) obj, update, cache, flags));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.AnswerPollStoredObject.class)) {
            return clazz.cast(AnswerPollStoredObjectRealmProxy.copyOrUpdate(realm, (AnswerPollStoredObjectRealmProxy.AnswerPollStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.details.AnswerPollStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.details.AnswerPollStoredObject) obj, update, cache, flags));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.TestResultStoredObject.class)) {
            return clazz.cast(TestResultStoredObjectRealmProxy.copyOrUpdate(realm, (TestResultStoredObjectRealmProxy.TestResultStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.details.TestResultStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.details.TestResultStoredObject) obj, update, cache, flags));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestStoredObject.class)) {
            return clazz.cast(YesNoTestStoredObjectRealmProxy.copyOrUpdate(realm, (YesNoTestStoredObjectRealmProxy.YesNoTestStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestStoredObject) obj, update, cache, flags));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.DetailsVideoStoredObject.class)) {
            return clazz.cast(DetailsVideoStoredObjectRealmProxy.copyOrUpdate(realm, (DetailsVideoStoredObjectRealmProxy.DetailsVideoStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.details.DetailsVideoStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.details.DetailsVideoStoredObject) obj, update, cache, flags));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.BlockElement.class)) {
            // BlockElement's column info is BlockElementRealmProxy.BlockElementColumnInfo,
            // following the same proxy naming as every other entry. The cast here would reject the
            // column info of any other class.
            return clazz.cast(BlockElementRealmProxy.copyOrUpdate(realm, (BlockElementRealmProxy.BlockElementColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.details.BlockElement.class), (ru.fenroria.news.lib.news.data.storage.entities.details.BlockElement) obj, update, cache, flags));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.DoublePhotoStoredObject.class)) {
            return clazz.cast(DoublePhotoStoredObjectRealmProxy.copyOrUpdate(realm, (DoublePhotoStoredObjectRealmProxy.DoublePhotoStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.details.DoublePhotoStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.details.DoublePhotoStoredObject) obj, update, cache, flags));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.TestAnswerStoredObject.class)) {
            return clazz.cast(TestAnswerStoredObjectRealmProxy.copyOrUpdate(realm, (TestAnswerStoredObjectRealmProxy.TestAnswerStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.details.TestAnswerStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.details.TestAnswerStoredObject) obj, update, cache, flags));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.ParagraphStoredObject.class)) {
            return clazz.cast(ParagraphStoredObjectRealmProxy.copyOrUpdate(realm, (ParagraphStoredObjectRealmProxy.ParagraphStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.details.ParagraphStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.details.ParagraphStoredObject) obj, update, cache, flags));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.ImagesPollStoredObject.class)) {
            return clazz.cast(ImagesPollStoredObjectRealmProxy.copyOrUpdate(realm, (ImagesPollStoredObjectRealmProxy.ImagesPollStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.details.ImagesPollStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.details.ImagesPollStoredObject) obj, update, cache, flags));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.PollAnswerStoredObject.class)) {
            return clazz.cast(PollAnswerStoredObjectRealmProxy.copyOrUpdate(realm, (PollAnswerStoredObjectRealmProxy.PollAnswerStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.details.PollAnswerStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.details.PollAnswerStoredObject) obj, update, cache, flags));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.QuoteStoredObject.class)) {
            return clazz.cast(QuoteStoredObjectRealmProxy.copyOrUpdate(realm, (QuoteStoredObjectRealmProxy.QuoteStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.details.QuoteStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.details.QuoteStoredObject) obj, update, cache, flags));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.SettingsStoredObject.class)) {
            return clazz.cast(SettingsStoredObjectRealmProxy.copyOrUpdate(realm, (SettingsStoredObjectRealmProxy.SettingsStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.details.SettingsStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.details.SettingsStoredObject) obj, update, cache, flags));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.FooterStoredObject.class)) {
            return clazz.cast(FooterStoredObjectRealmProxy.copyOrUpdate(realm, (FooterStoredObjectRealmProxy.FooterStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.details.FooterStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.details.FooterStoredObject) obj, update, cache, flags));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.WhitespaceStoredObject.class)) {
            return clazz.cast(WhitespaceStoredObjectRealmProxy.copyOrUpdate(realm, (WhitespaceStoredObjectRealmProxy.WhitespaceStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.details.WhitespaceStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.details.WhitespaceStoredObject) obj, update, cache, flags));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.StoriesStoredObject.class)) {
            return clazz.cast(StoriesStoredObjectRealmProxy.copyOrUpdate(realm, (StoriesStoredObjectRealmProxy.StoriesStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.StoriesStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.StoriesStoredObject) obj, update, cache, flags));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.DigestMetaStoredObject.class)) {
            return clazz.cast(DigestMetaStoredObjectRealmProxy.copyOrUpdate(realm, (DigestMetaStoredObjectRealmProxy.DigestMetaStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.DigestMetaStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.DigestMetaStoredObject) obj, update, cache, flags));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.CurrencyStoredObject.class)) {
            return clazz.cast(CurrencyStoredObjectRealmProxy.copyOrUpdate(realm, (CurrencyStoredObjectRealmProxy.CurrencyStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.CurrencyStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.CurrencyStoredObject) obj, update, cache, flags));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.TrafficStoredObject.class)) {
            return clazz.cast(TrafficStoredObjectRealmProxy.copyOrUpdate(realm, (TrafficStoredObjectRealmProxy.TrafficStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.TrafficStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.TrafficStoredObject) obj, update, cache, flags));
        }
        // This is the last of 67 tests. An AutoStoredObject matches only after 66 failed
        // comparisons, and a class outside the set fails this test too and falls through to the
        // throw.
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.AutoStoredObject.class)) {
            return clazz.cast(AutoStoredObjectRealmProxy.copyOrUpdate(realm, (AutoStoredObjectRealmProxy.AutoStoredObjectColumnInfo) realm.q0().f(ru.fenroria.news.lib.news.data.storage.entities.AutoStoredObject.class), (ru.fenroria.news.lib.news.data.storage.entities.AutoStoredObject) obj, update, cache, flags));
        }
        // Reached only when clazz matches none of the 67 tests. The value of
        // RealmProxyMediator.i(clazz) is thrown, so an unknown class never produces a return value
        // and no proxy is called.
        throw RealmProxyMediator.i(clazz);
    }

    /**
     * Builds the ColumnInfo for one model class from schemaInfo through the proxy's static
     * createColumnInfo. Unlike copyOrUpdate, clazz arrives as a Class and is not mapped through
     * getSuperclass, so callers pass the model class itself. A proxy class passed here matches
     * none of the tests and, once RealmProxyMediator.a(clazz) has returned, ends in the throw.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Runs before any comparison. The same call opens n and newInstance, but not copyOrUpdate,
        // createDetachedCopy, either insert, s or updateEmbeddedObject, and g opens with
        // RealmProxyMediator.b instead.
        RealmProxyMediator.a(clazz);
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.OpinionStoredObject.class)) {
            // schemaInfo is passed straight through. The mediator stores nothing from this call,
            // so two calls for the same class each go to the proxy again.
            return OpinionStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.ReferenceStoriesStoredObject.class)) {
            return ReferenceStoriesStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.WeatherStoredObject.class)) {
            return WeatherStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.ConfigItemStoredObject.class)) {
            return ConfigItemStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.VideoOfTheDayStoredObject.class)) {
            return VideoOfTheDayStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.ListNewsParamsStoredObject.class)) {
            return ListNewsParamsStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.PathStoredObject.class)) {
            return PathStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.menu.HotNewStoreObject.class)) {
            return HotNewStoreObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.menu.ThemeStoredObject.class)) {
            return ThemeStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.menu.RubricStoredObject.class)) {
            // The menu classes need nothing extra here either. Only the class literal carries the
            // package, and the proxy alone reads schemaInfo.
            return RubricStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.menu.MenuStoredObject.class)) {
            return MenuStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.PhotoOfTheDayStoredObject.class)) {
            return PhotoOfTheDayStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.SlideStoredObject.class)) {
            return SlideStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.GifStoredObject.class)) {
            return GifStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.DocumentStoredObject.class)) {
            return DocumentStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.VoteStoredObject.class)) {
            return VoteStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.AdsBannerStoredObject.class)) {
            return AdsBannerStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.LinkedNewsStoredObject.class)) {
            return LinkedNewsStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.InsetStoredObject.class)) {
            return InsetStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.OpinionDisclaimerStoredObject.class)) {
            return OpinionDisclaimerStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.CommercialLabelStoredObject.class)) {
            return CommercialLabelStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.VideoStoredObject.class)) {
            return VideoStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.PhotoStoredObject.class)) {
            return PhotoStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.NewsDetailsStoredObject.class)) {
            // A NewsDetailsStoredObject column info is built after 23 failed comparisons. Because
            // each class appears once in this chain, the order affects only how many tests run,
            // never which proxy answers.
            return NewsDetailsStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.AnswerStoredObject.class)) {
            return AnswerStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.LogoStoredObject.class)) {
            return LogoStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.TestStoredObject.class)) {
            return TestStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.PollResultStoredObject.class)) {
            return PollResultStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.TwitterStoredObject.class)) {
            return TwitterStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.AudioStoredObject.class)) {
            return AudioStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.CategoryStoredObject.class)) {
            return CategoryStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestResultStoredObject.class)) {
            return YesNoTestResultStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.ReferenceStoredObject.class)) {
            return ReferenceStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.DisclaimerStoredObject.class)) {
            return DisclaimerStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.YoutubeVideoStoredObject.class)) {
            return YoutubeVideoStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.PostItemStoredObject.class)) {
            return PostItemStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.FeedbackStoredObject.class)) {
            return FeedbackStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.PollStoredObject.class)) {
            return PollStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.GalleryStoredObject.class)) {
            return GalleryStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.HeaderStoredObject.class)) {
            return HeaderStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestQuestionStoredObject.class)) {
            return YesNoTestQuestionStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.CardItemStoredObject.class)) {
            return CardItemStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.TableStoredObject.class)) {
            return TableStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.SubtitleStoredObject.class)) {
            return SubtitleStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.IFrameStoredObject.class)) {
            return IFrameStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestAnswerStoredObject.class)) {
            return YesNoTestAnswerStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.InstagramStoredObject.class)) {
            return InstagramStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.CustomWidgetStoredObject.class)) {
            return CustomWidgetStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.AnswerPollStoredObject.class)) {
            return AnswerPollStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.TestResultStoredObject.class)) {
            return TestResultStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestStoredObject.class)) {
            return YesNoTestStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.DetailsVideoStoredObject.class)) {
            return DetailsVideoStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.BlockElement.class)) {
            // BlockElement goes to BlockElementRealmProxy like any other entry. Nothing in the
            // dispatch depends on the model's name pattern.
            return BlockElementRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.DoublePhotoStoredObject.class)) {
            return DoublePhotoStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.TestAnswerStoredObject.class)) {
            return TestAnswerStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.ParagraphStoredObject.class)) {
            return ParagraphStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.ImagesPollStoredObject.class)) {
            return ImagesPollStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.PollAnswerStoredObject.class)) {
            return PollAnswerStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.QuoteStoredObject.class)) {
            return QuoteStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.SettingsStoredObject.class)) {
            return SettingsStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.FooterStoredObject.class)) {
            return FooterStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.WhitespaceStoredObject.class)) {
            return WhitespaceStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.StoriesStoredObject.class)) {
            return StoriesStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.DigestMetaStoredObject.class)) {
            return DigestMetaStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.CurrencyStoredObject.class)) {
            return CurrencyStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.TrafficStoredObject.class)) {
            return TrafficStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.AutoStoredObject.class)) {
            // Last test of this chain. An AutoStoredObject column info costs 67 comparisons, the
            // worst case for a known class.
            return AutoStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        }
        // A class outside the set, or a proxy class passed in place of its model, ends here with
        // the thrown RealmProxyMediator.i result.
        throw RealmProxyMediator.i(clazz);
    }

    /**
     * Makes an unmanaged copy of a managed object through the proxy's createDetachedCopy, passing
     * 0 as the starting depth together with maxDepth and cache. clazz is always taken from
     * getSuperclass with no RealmObjectProxy test, so the argument has to be a proxy instance. For
     * a plain model object the superclass is the model's own parent, which matches none of the
     * tests unless that parent is itself a listed class, and the call ends in the throw.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Worked example: a managed NewsDetailsStoredObjectRealmProxy instance has
        // NewsDetailsStoredObject as its superclass. It therefore passes the 24th test below and
        // is handed to NewsDetailsStoredObjectRealmProxy.createDetachedCopy.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.OpinionStoredObject.class)) {
            // The literal 0 is the starting depth for every class. cache is handed over as
            // received, and the mediator neither reads nor clears it.
            return clazz.cast(OpinionStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.OpinionStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.ReferenceStoriesStoredObject.class)) {
            return clazz.cast(ReferenceStoriesStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.ReferenceStoriesStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.WeatherStoredObject.class)) {
            return clazz.cast(WeatherStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.WeatherStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.ConfigItemStoredObject.class)) {
            return clazz.cast(ConfigItemStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.ConfigItemStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.VideoOfTheDayStoredObject.class)) {
            return clazz.cast(VideoOfTheDayStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.VideoOfTheDayStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.ListNewsParamsStoredObject.class)) {
            return clazz.cast(ListNewsParamsStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.ListNewsParamsStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.PathStoredObject.class)) {
            return clazz.cast(PathStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.PathStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.menu.HotNewStoreObject.class)) {
            return clazz.cast(HotNewStoreObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.menu.HotNewStoreObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.menu.ThemeStoredObject.class)) {
            // Menu classes are matched by the superclass of the managed instance, the same way as
            // the top-level and details classes. No package handling happens in the mediator.
            return clazz.cast(ThemeStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.menu.ThemeStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.menu.RubricStoredObject.class)) {
            return clazz.cast(RubricStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.menu.RubricStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.menu.MenuStoredObject.class)) {
            return clazz.cast(MenuStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.menu.MenuStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.PhotoOfTheDayStoredObject.class)) {
            return clazz.cast(PhotoOfTheDayStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.PhotoOfTheDayStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.SlideStoredObject.class)) {
            return clazz.cast(SlideStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.SlideStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.GifStoredObject.class)) {
            return clazz.cast(GifStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.details.GifStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.DocumentStoredObject.class)) {
            return clazz.cast(DocumentStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.details.DocumentStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.VoteStoredObject.class)) {
            return clazz.cast(VoteStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.details.VoteStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.AdsBannerStoredObject.class)) {
            return clazz.cast(AdsBannerStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.details.AdsBannerStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.LinkedNewsStoredObject.class)) {
            return clazz.cast(LinkedNewsStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.details.LinkedNewsStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.InsetStoredObject.class)) {
            return clazz.cast(InsetStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.details.InsetStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.OpinionDisclaimerStoredObject.class)) {
            return clazz.cast(OpinionDisclaimerStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.details.OpinionDisclaimerStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.CommercialLabelStoredObject.class)) {
            return clazz.cast(CommercialLabelStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.details.CommercialLabelStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.VideoStoredObject.class)) {
            return clazz.cast(VideoStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.details.VideoStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.PhotoStoredObject.class)) {
            return clazz.cast(PhotoStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.details.PhotoStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.NewsDetailsStoredObject.class)) {
            // This completes the worked example: after 23 failed tests, the
            // NewsDetailsStoredObject branch casts the managed instance to its model type, and the
            // copy comes back cast through clazz.
            return clazz.cast(NewsDetailsStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.details.NewsDetailsStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.AnswerStoredObject.class)) {
            return clazz.cast(AnswerStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.details.AnswerStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.LogoStoredObject.class)) {
            return clazz.cast(LogoStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.details.LogoStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.TestStoredObject.class)) {
            // TestStoredObject, TestResultStoredObject and TestAnswerStoredObject each get their
            // own branch. A detached copy therefore keeps the exact model type that clazz.cast
            // checks.
            return clazz.cast(TestStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.details.TestStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.PollResultStoredObject.class)) {
            return clazz.cast(PollResultStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.details.PollResultStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.TwitterStoredObject.class)) {
            return clazz.cast(TwitterStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.details.TwitterStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.AudioStoredObject.class)) {
            return clazz.cast(AudioStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.details.AudioStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.CategoryStoredObject.class)) {
            return clazz.cast(CategoryStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.details.CategoryStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestResultStoredObject.class)) {
            return clazz.cast(YesNoTestResultStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestResultStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.ReferenceStoredObject.class)) {
            return clazz.cast(ReferenceStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.details.ReferenceStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.DisclaimerStoredObject.class)) {
            return clazz.cast(DisclaimerStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.details.DisclaimerStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.YoutubeVideoStoredObject.class)) {
            return clazz.cast(YoutubeVideoStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.details.YoutubeVideoStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.PostItemStoredObject.class)) {
            return clazz.cast(PostItemStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.details.PostItemStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.FeedbackStoredObject.class)) {
            return clazz.cast(FeedbackStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.details.FeedbackStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.PollStoredObject.class)) {
            // A managed poll object reaches this branch only when its superclass is exactly
            // PollStoredObject. The other poll-named classes are separate Class objects with
            // branches of their own.
            return clazz.cast(PollStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.details.PollStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.GalleryStoredObject.class)) {
            return clazz.cast(GalleryStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.details.GalleryStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.HeaderStoredObject.class)) {
            return clazz.cast(HeaderStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.details.HeaderStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestQuestionStoredObject.class)) {
            return clazz.cast(YesNoTestQuestionStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestQuestionStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.CardItemStoredObject.class)) {
            return clazz.cast(CardItemStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.details.CardItemStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.TableStoredObject.class)) {
            return clazz.cast(TableStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.details.TableStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.SubtitleStoredObject.class)) {
            return clazz.cast(SubtitleStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.details.SubtitleStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.IFrameStoredObject.class)) {
            return clazz.cast(IFrameStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.details.IFrameStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestAnswerStoredObject.class)) {
            return clazz.cast(YesNoTestAnswerStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestAnswerStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.InstagramStoredObject.class)) {
            return clazz.cast(InstagramStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.details.InstagramStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.CustomWidgetStoredObject.class)) {
            return clazz.cast(CustomWidgetStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.details.CustomWidgetStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.AnswerPollStoredObject.class)) {
            return clazz.cast(AnswerPollStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.details.AnswerPollStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.TestResultStoredObject.class)) {
            return clazz.cast(TestResultStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.details.TestResultStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestStoredObject.class)) {
            return clazz.cast(YesNoTestStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.DetailsVideoStoredObject.class)) {
            return clazz.cast(DetailsVideoStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.details.DetailsVideoStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.BlockElement.class)) {
            // BlockElement is copied through BlockElementRealmProxy in the same way as the other
            // 66 classes, with the same starting depth of 0.
            return clazz.cast(BlockElementRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.details.BlockElement) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.DoublePhotoStoredObject.class)) {
            return clazz.cast(DoublePhotoStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.details.DoublePhotoStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.TestAnswerStoredObject.class)) {
            return clazz.cast(TestAnswerStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.details.TestAnswerStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.ParagraphStoredObject.class)) {
            return clazz.cast(ParagraphStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.details.ParagraphStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.ImagesPollStoredObject.class)) {
            return clazz.cast(ImagesPollStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.details.ImagesPollStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.PollAnswerStoredObject.class)) {
            return clazz.cast(PollAnswerStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.details.PollAnswerStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.QuoteStoredObject.class)) {
            return clazz.cast(QuoteStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.details.QuoteStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.SettingsStoredObject.class)) {
            return clazz.cast(SettingsStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.details.SettingsStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.FooterStoredObject.class)) {
            return clazz.cast(FooterStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.details.FooterStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.WhitespaceStoredObject.class)) {
            return clazz.cast(WhitespaceStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.details.WhitespaceStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.StoriesStoredObject.class)) {
            return clazz.cast(StoriesStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.StoriesStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.DigestMetaStoredObject.class)) {
            return clazz.cast(DigestMetaStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.DigestMetaStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.CurrencyStoredObject.class)) {
            return clazz.cast(CurrencyStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.CurrencyStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.TrafficStoredObject.class)) {
            return clazz.cast(TrafficStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.TrafficStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.AutoStoredObject.class)) {
            // Last branch. A managed AutoStoredObject is copied after 66 failed comparisons.
            return clazz.cast(AutoStoredObjectRealmProxy.createDetachedCopy((ru.fenroria.news.lib.news.data.storage.entities.AutoStoredObject) realmObject, 0, maxDepth, cache));
        }
        // Reached when the superclass matches none of the 67 classes, including the case where an
        // unmanaged model object was passed and its parent type was tested. The
        // RealmProxyMediator.i result is thrown.
        throw RealmProxyMediator.i(clazz);
    }

    /**
     * Maps a simple class name to its model class. Keys are exact, case-sensitive simple names
     * with no package, so "HotNewStoreObject" resolves to the class in the menu subpackage and
     * "GifStoredObject" to the one in details. It is the inverse of n: for each of the 67 names,
     * n(g(name)) returns that name. An unknown name ends in the thrown RealmProxyMediator.j
     * result.
     */
    @Override
    public Class<? extends RealmModel> g(String className) {
        // RealmProxyMediator.b sees the name before any comparison. The chain then calls
        // className.equals on the argument, so a null that got past that call would raise
        // NullPointerException at the first test.
        RealmProxyMediator.b(className);
        // String.equals compares content, so a name built at run time matches just like a literal.
        // "opinionStoredObject" with a lowercase first letter, or the fully qualified name, would
        // not match.
        if (className.equals("OpinionStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.OpinionStoredObject.class;
        }
        if (className.equals("ReferenceStoriesStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.ReferenceStoriesStoredObject.class;
        }
        if (className.equals("WeatherStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.WeatherStoredObject.class;
        }
        if (className.equals("ConfigItemStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.ConfigItemStoredObject.class;
        }
        if (className.equals("VideoOfTheDayStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.VideoOfTheDayStoredObject.class;
        }
        if (className.equals("ListNewsParamsStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.ListNewsParamsStoredObject.class;
        }
        if (className.equals("PathStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.PathStoredObject.class;
        }
        // The key keeps the spelling "HotNewStoreObject" exactly, and n returns the same string
        // for this class. If either spelling changes alone, the name round trip between g and n
        // breaks for this one class.
        if (className.equals("HotNewStoreObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.menu.HotNewStoreObject.class;
        }
        if (className.equals("ThemeStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.menu.ThemeStoredObject.class;
        }
        if (className.equals("RubricStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.menu.RubricStoredObject.class;
        }
        if (className.equals("MenuStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.menu.MenuStoredObject.class;
        }
        if (className.equals("PhotoOfTheDayStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.PhotoOfTheDayStoredObject.class;
        }
        if (className.equals("SlideStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.SlideStoredObject.class;
        }
        // Keys from here resolve to details classes, but the key string itself carries no package.
        // A details class is therefore found by the same bare name a top-level class would use.
        if (className.equals("GifStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.details.GifStoredObject.class;
        }
        if (className.equals("DocumentStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.details.DocumentStoredObject.class;
        }
        if (className.equals("VoteStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.details.VoteStoredObject.class;
        }
        if (className.equals("AdsBannerStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.details.AdsBannerStoredObject.class;
        }
        if (className.equals("LinkedNewsStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.details.LinkedNewsStoredObject.class;
        }
        if (className.equals("InsetStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.details.InsetStoredObject.class;
        }
        if (className.equals("OpinionDisclaimerStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.details.OpinionDisclaimerStoredObject.class;
        }
        if (className.equals("CommercialLabelStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.details.CommercialLabelStoredObject.class;
        }
        if (className.equals("VideoStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.details.VideoStoredObject.class;
        }
        if (className.equals("PhotoStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.details.PhotoStoredObject.class;
        }
        if (className.equals("NewsDetailsStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.details.NewsDetailsStoredObject.class;
        }
        if (className.equals("AnswerStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.details.AnswerStoredObject.class;
        }
        if (className.equals("LogoStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.details.LogoStoredObject.class;
        }
        // Worked example: g("TestStoredObject") returns here after 26 failed comparisons.
        // "TestResultStoredObject" does not stop here, because equals needs the whole string; it
        // matches only at the 50th test.
        if (className.equals("TestStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.details.TestStoredObject.class;
        }
        if (className.equals("PollResultStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.details.PollResultStoredObject.class;
        }
        if (className.equals("TwitterStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.details.TwitterStoredObject.class;
        }
        if (className.equals("AudioStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.details.AudioStoredObject.class;
        }
        if (className.equals("CategoryStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.details.CategoryStoredObject.class;
        }
        if (className.equals("YesNoTestResultStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestResultStoredObject.class;
        }
        if (className.equals("ReferenceStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.details.ReferenceStoredObject.class;
        }
        if (className.equals("DisclaimerStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.details.DisclaimerStoredObject.class;
        }
        if (className.equals("YoutubeVideoStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.details.YoutubeVideoStoredObject.class;
        }
        if (className.equals("PostItemStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.details.PostItemStoredObject.class;
        }
        if (className.equals("FeedbackStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.details.FeedbackStoredObject.class;
        }
        if (className.equals("PollStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.details.PollStoredObject.class;
        }
        // Lookup cost grows with position: "GalleryStoredObject" is found at the 39th comparison,
        // while the first name costs one. A missing name always costs all 67 before the throw.
        if (className.equals("GalleryStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.details.GalleryStoredObject.class;
        }
        if (className.equals("HeaderStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.details.HeaderStoredObject.class;
        }
        if (className.equals("YesNoTestQuestionStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestQuestionStoredObject.class;
        }
        if (className.equals("CardItemStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.details.CardItemStoredObject.class;
        }
        if (className.equals("TableStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.details.TableStoredObject.class;
        }
        if (className.equals("SubtitleStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.details.SubtitleStoredObject.class;
        }
        if (className.equals("IFrameStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.details.IFrameStoredObject.class;
        }
        if (className.equals("YesNoTestAnswerStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestAnswerStoredObject.class;
        }
        if (className.equals("InstagramStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.details.InstagramStoredObject.class;
        }
        if (className.equals("CustomWidgetStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.details.CustomWidgetStoredObject.class;
        }
        if (className.equals("AnswerPollStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.details.AnswerPollStoredObject.class;
        }
        if (className.equals("TestResultStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.details.TestResultStoredObject.class;
        }
        if (className.equals("YesNoTestStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestStoredObject.class;
        }
        if (className.equals("DetailsVideoStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.details.DetailsVideoStoredObject.class;
        }
        // "BlockElement" is the exact key for the class named BlockElement; no suffix is added or
        // stripped anywhere in this chain.
        if (className.equals("BlockElement")) {
            return ru.fenroria.news.lib.news.data.storage.entities.details.BlockElement.class;
        }
        if (className.equals("DoublePhotoStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.details.DoublePhotoStoredObject.class;
        }
        if (className.equals("TestAnswerStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.details.TestAnswerStoredObject.class;
        }
        if (className.equals("ParagraphStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.details.ParagraphStoredObject.class;
        }
        if (className.equals("ImagesPollStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.details.ImagesPollStoredObject.class;
        }
        if (className.equals("PollAnswerStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.details.PollAnswerStoredObject.class;
        }
        if (className.equals("QuoteStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.details.QuoteStoredObject.class;
        }
        if (className.equals("SettingsStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.details.SettingsStoredObject.class;
        }
        if (className.equals("FooterStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.details.FooterStoredObject.class;
        }
        if (className.equals("WhitespaceStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.details.WhitespaceStoredObject.class;
        }
        if (className.equals("StoriesStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.StoriesStoredObject.class;
        }
        if (className.equals("DigestMetaStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.DigestMetaStoredObject.class;
        }
        if (className.equals("CurrencyStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.CurrencyStoredObject.class;
        }
        if (className.equals("TrafficStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.TrafficStoredObject.class;
        }
        // The last key. "AutoStoredObject" is matched after 66 failed string comparisons.
        if (className.equals("AutoStoredObject")) {
            return ru.fenroria.news.lib.news.data.storage.entities.AutoStoredObject.class;
        }
        // The String goes to RealmProxyMediator.j, where the class-based chains use
        // RealmProxyMediator.i, and its result is thrown. An unknown name therefore never yields
        // null.
        throw RealmProxyMediator.j(className);
    }

    /**
     * Builds a new map on every call, keyed by model class, with each value taken from the proxy's
     * static getExpectedObjectSchemaInfo. Nothing is cached in the mediator, so each call runs all
     * 67 proxy methods again. The caller owns the returned HashMap and may change it without
     * touching any other caller's copy.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // As with the model set, a capacity of 67 gives a table of 128 with threshold 128 × 0.75 =
        // 96. The 67 puts therefore complete without a resize.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(67);
        // Each put calls its proxy method once, in the listed order. If any of them throws, the
        // exception escapes and no partly filled map is returned.
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.OpinionStoredObject.class, OpinionStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.ReferenceStoriesStoredObject.class, ReferenceStoriesStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.WeatherStoredObject.class, WeatherStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.ConfigItemStoredObject.class, ConfigItemStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.VideoOfTheDayStoredObject.class, VideoOfTheDayStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.ListNewsParamsStoredObject.class, ListNewsParamsStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.PathStoredObject.class, PathStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.menu.HotNewStoreObject.class, HotNewStoreObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.menu.ThemeStoredObject.class, ThemeStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.menu.RubricStoredObject.class, RubricStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.menu.MenuStoredObject.class, MenuStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.PhotoOfTheDayStoredObject.class, PhotoOfTheDayStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.SlideStoredObject.class, SlideStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.details.GifStoredObject.class, GifStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.details.DocumentStoredObject.class, DocumentStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.details.VoteStoredObject.class, VoteStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.details.AdsBannerStoredObject.class, AdsBannerStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.details.LinkedNewsStoredObject.class, LinkedNewsStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.details.InsetStoredObject.class, InsetStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.details.OpinionDisclaimerStoredObject.class, OpinionDisclaimerStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.details.CommercialLabelStoredObject.class, CommercialLabelStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.details.VideoStoredObject.class, VideoStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.details.PhotoStoredObject.class, PhotoStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.details.NewsDetailsStoredObject.class, NewsDetailsStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.details.AnswerStoredObject.class, AnswerStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.details.LogoStoredObject.class, LogoStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.details.TestStoredObject.class, TestStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.details.PollResultStoredObject.class, PollResultStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.details.TwitterStoredObject.class, TwitterStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.details.AudioStoredObject.class, AudioStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.details.CategoryStoredObject.class, CategoryStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestResultStoredObject.class, YesNoTestResultStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.details.ReferenceStoredObject.class, ReferenceStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.details.DisclaimerStoredObject.class, DisclaimerStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.details.YoutubeVideoStoredObject.class, YoutubeVideoStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.details.PostItemStoredObject.class, PostItemStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.details.FeedbackStoredObject.class, FeedbackStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.details.PollStoredObject.class, PollStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.details.GalleryStoredObject.class, GalleryStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.details.HeaderStoredObject.class, HeaderStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestQuestionStoredObject.class, YesNoTestQuestionStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.details.CardItemStoredObject.class, CardItemStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.details.TableStoredObject.class, TableStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.details.SubtitleStoredObject.class, SubtitleStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.details.IFrameStoredObject.class, IFrameStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestAnswerStoredObject.class, YesNoTestAnswerStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.details.InstagramStoredObject.class, InstagramStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.details.CustomWidgetStoredObject.class, CustomWidgetStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.details.AnswerPollStoredObject.class, AnswerPollStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.details.TestResultStoredObject.class, TestResultStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestStoredObject.class, YesNoTestStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.details.DetailsVideoStoredObject.class, DetailsVideoStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.details.BlockElement.class, BlockElementRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.details.DoublePhotoStoredObject.class, DoublePhotoStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.details.TestAnswerStoredObject.class, TestAnswerStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.details.ParagraphStoredObject.class, ParagraphStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.details.ImagesPollStoredObject.class, ImagesPollStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.details.PollAnswerStoredObject.class, PollAnswerStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.details.QuoteStoredObject.class, QuoteStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.details.SettingsStoredObject.class, SettingsStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.details.FooterStoredObject.class, FooterStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.details.WhitespaceStoredObject.class, WhitespaceStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.StoriesStoredObject.class, StoriesStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.DigestMetaStoredObject.class, DigestMetaStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.CurrencyStoredObject.class, CurrencyStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.TrafficStoredObject.class, TrafficStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        // All 67 keys are distinct, so no put replaces an earlier one. The map ends with 67
        // entries, the same count as MODEL_CLASSES.
        infoMap.put(ru.fenroria.news.lib.news.data.storage.entities.AutoStoredObject.class, AutoStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        // The map is returned as a plain HashMap, not wrapped. This differs from getModelClasses,
        // which hands back a read-only set.
        return infoMap;
    }

    /**
     * Returns the one shared unmodifiable set rather than a copy. Repeated calls yield the
     * identical object, its size is always 67, and any attempt to modify it throws.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Inverse of g: returns the simple name of a model class, with no package. Like
     * createColumnInfo, it compares clazz directly without a getSuperclass step, so a proxy class
     * passed here matches nothing and ends in the throw.
     */
    @Override
    public String n(Class<? extends RealmModel> clazz) {
        // Called before the chain, matching createColumnInfo and newInstance, so all three treat
        // their Class argument the same way up front.
        RealmProxyMediator.a(clazz);
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.OpinionStoredObject.class)) {
            // The returned literal must equal the key g tests for this class. Worked example:
            // n(OpinionStoredObject.class) gives "OpinionStoredObject", and g of that string gives
            // the class back.
            return "OpinionStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.ReferenceStoriesStoredObject.class)) {
            return "ReferenceStoriesStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.WeatherStoredObject.class)) {
            return "WeatherStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.ConfigItemStoredObject.class)) {
            return "ConfigItemStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.VideoOfTheDayStoredObject.class)) {
            return "VideoOfTheDayStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.ListNewsParamsStoredObject.class)) {
            return "ListNewsParamsStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.PathStoredObject.class)) {
            return "PathStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.menu.HotNewStoreObject.class)) {
            // Returns "HotNewStoreObject" exactly as spelled. g matches this same string, so the
            // pair round-trips for this menu class.
            return "HotNewStoreObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.menu.ThemeStoredObject.class)) {
            return "ThemeStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.menu.RubricStoredObject.class)) {
            return "RubricStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.menu.MenuStoredObject.class)) {
            return "MenuStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.PhotoOfTheDayStoredObject.class)) {
            return "PhotoOfTheDayStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.SlideStoredObject.class)) {
            return "SlideStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.GifStoredObject.class)) {
            // The package is dropped here, so the name of a details class looks no different from
            // that of a top-level class. This is why simple names must stay unique across the set.
            return "GifStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.DocumentStoredObject.class)) {
            return "DocumentStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.VoteStoredObject.class)) {
            return "VoteStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.AdsBannerStoredObject.class)) {
            return "AdsBannerStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.LinkedNewsStoredObject.class)) {
            return "LinkedNewsStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.InsetStoredObject.class)) {
            return "InsetStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.OpinionDisclaimerStoredObject.class)) {
            return "OpinionDisclaimerStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.CommercialLabelStoredObject.class)) {
            return "CommercialLabelStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.VideoStoredObject.class)) {
            return "VideoStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.PhotoStoredObject.class)) {
            return "PhotoStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.NewsDetailsStoredObject.class)) {
            return "NewsDetailsStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.AnswerStoredObject.class)) {
            return "AnswerStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.LogoStoredObject.class)) {
            return "LogoStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.TestStoredObject.class)) {
            return "TestStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.PollResultStoredObject.class)) {
            return "PollResultStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.TwitterStoredObject.class)) {
            return "TwitterStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.AudioStoredObject.class)) {
            return "AudioStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.CategoryStoredObject.class)) {
            return "CategoryStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestResultStoredObject.class)) {
            return "YesNoTestResultStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.ReferenceStoredObject.class)) {
            return "ReferenceStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.DisclaimerStoredObject.class)) {
            return "DisclaimerStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.YoutubeVideoStoredObject.class)) {
            return "YoutubeVideoStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.PostItemStoredObject.class)) {
            return "PostItemStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.FeedbackStoredObject.class)) {
            return "FeedbackStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.PollStoredObject.class)) {
            return "PollStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.GalleryStoredObject.class)) {
            return "GalleryStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.HeaderStoredObject.class)) {
            return "HeaderStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestQuestionStoredObject.class)) {
            return "YesNoTestQuestionStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.CardItemStoredObject.class)) {
            return "CardItemStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.TableStoredObject.class)) {
            return "TableStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.SubtitleStoredObject.class)) {
            return "SubtitleStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.IFrameStoredObject.class)) {
            return "IFrameStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestAnswerStoredObject.class)) {
            return "YesNoTestAnswerStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.InstagramStoredObject.class)) {
            return "InstagramStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.CustomWidgetStoredObject.class)) {
            return "CustomWidgetStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.AnswerPollStoredObject.class)) {
            return "AnswerPollStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.TestResultStoredObject.class)) {
            return "TestResultStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestStoredObject.class)) {
            return "YesNoTestStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.DetailsVideoStoredObject.class)) {
            return "DetailsVideoStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.BlockElement.class)) {
            // BlockElement's name is returned unchanged, the same string g expects.
            return "BlockElement";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.DoublePhotoStoredObject.class)) {
            return "DoublePhotoStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.TestAnswerStoredObject.class)) {
            return "TestAnswerStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.ParagraphStoredObject.class)) {
            return "ParagraphStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.ImagesPollStoredObject.class)) {
            return "ImagesPollStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.PollAnswerStoredObject.class)) {
            return "PollAnswerStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.QuoteStoredObject.class)) {
            return "QuoteStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.SettingsStoredObject.class)) {
            return "SettingsStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.FooterStoredObject.class)) {
            return "FooterStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.WhitespaceStoredObject.class)) {
            return "WhitespaceStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.StoriesStoredObject.class)) {
            return "StoriesStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.DigestMetaStoredObject.class)) {
            return "DigestMetaStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.CurrencyStoredObject.class)) {
            return "CurrencyStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.TrafficStoredObject.class)) {
            return "TrafficStoredObject";
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.AutoStoredObject.class)) {
            // Last branch. It costs 67 comparisons and returns the name g matches at its own last
            // test.
            return "AutoStoredObject";
        }
        // A class outside the set, or a proxy class, ends here with the thrown
        // RealmProxyMediator.i result.
        throw RealmProxyMediator.i(clazz);
    }

    /**
     * No class of this module is embedded, in line with s and updateEmbeddedObject. Every class,
     * including a generated proxy or one outside the module, answers false rather than throwing.
     */
    @Override
    public boolean isEmbedded(Class<? extends RealmModel> clazz) {
        // Nothing here reads clazz, so even a null argument is accepted and answered with false.
        return false;
    }

    /**
     * Writes one object into realm through the proxy's static insert and returns the long that
     * call produces. The class is resolved as in copyOrUpdate: proxies map to their superclass,
     * plain objects use their own class. cache is passed on as received, so the caller decides
     * whether several insert calls share one map.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because object is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

        // The first test costs one comparison; the last class needs 67. A class outside the set is
        // compared 67 times before the throw.
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.OpinionStoredObject.class)) {
            // The object is cast to its exact model type for the proxy call. Because clazz equals
            // that type, the cast cannot fail here.
            return OpinionStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.OpinionStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.ReferenceStoriesStoredObject.class)) {
            return ReferenceStoriesStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.ReferenceStoriesStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.WeatherStoredObject.class)) {
            return WeatherStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.WeatherStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.ConfigItemStoredObject.class)) {
            return ConfigItemStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.ConfigItemStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.VideoOfTheDayStoredObject.class)) {
            return VideoOfTheDayStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.VideoOfTheDayStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.ListNewsParamsStoredObject.class)) {
            return ListNewsParamsStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.ListNewsParamsStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.PathStoredObject.class)) {
            return PathStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.PathStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.menu.HotNewStoreObject.class)) {
            return HotNewStoreObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.menu.HotNewStoreObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.menu.ThemeStoredObject.class)) {
            return ThemeStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.menu.ThemeStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.menu.RubricStoredObject.class)) {
            return RubricStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.menu.RubricStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.menu.MenuStoredObject.class)) {
            return MenuStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.menu.MenuStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.PhotoOfTheDayStoredObject.class)) {
            return PhotoOfTheDayStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.PhotoOfTheDayStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.SlideStoredObject.class)) {
            return SlideStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.SlideStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.GifStoredObject.class)) {
            return GifStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.GifStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.DocumentStoredObject.class)) {
            return DocumentStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.DocumentStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.VoteStoredObject.class)) {
            return VoteStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.VoteStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.AdsBannerStoredObject.class)) {
            return AdsBannerStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.AdsBannerStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.LinkedNewsStoredObject.class)) {
            return LinkedNewsStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.LinkedNewsStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.InsetStoredObject.class)) {
            return InsetStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.InsetStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.OpinionDisclaimerStoredObject.class)) {
            return OpinionDisclaimerStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.OpinionDisclaimerStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.CommercialLabelStoredObject.class)) {
            return CommercialLabelStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.CommercialLabelStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.VideoStoredObject.class)) {
            return VideoStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.VideoStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.PhotoStoredObject.class)) {
            return PhotoStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.PhotoStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.NewsDetailsStoredObject.class)) {
            // Worked example: an unmanaged NewsDetailsStoredObject is its own clazz. It passes the
            // 24th test and its proxy's insert result is returned unchanged.
            return NewsDetailsStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.NewsDetailsStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.AnswerStoredObject.class)) {
            return AnswerStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.AnswerStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.LogoStoredObject.class)) {
            return LogoStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.LogoStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.TestStoredObject.class)) {
            return TestStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.TestStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.PollResultStoredObject.class)) {
            return PollResultStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.PollResultStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.TwitterStoredObject.class)) {
            return TwitterStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.TwitterStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.AudioStoredObject.class)) {
            return AudioStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.AudioStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.CategoryStoredObject.class)) {
            return CategoryStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.CategoryStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestResultStoredObject.class)) {
            return YesNoTestResultStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestResultStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.ReferenceStoredObject.class)) {
            return ReferenceStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.ReferenceStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.DisclaimerStoredObject.class)) {
            return DisclaimerStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.DisclaimerStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.YoutubeVideoStoredObject.class)) {
            return YoutubeVideoStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.YoutubeVideoStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.PostItemStoredObject.class)) {
            return PostItemStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.PostItemStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.FeedbackStoredObject.class)) {
            return FeedbackStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.FeedbackStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.PollStoredObject.class)) {
            return PollStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.PollStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.GalleryStoredObject.class)) {
            return GalleryStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.GalleryStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.HeaderStoredObject.class)) {
            return HeaderStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.HeaderStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestQuestionStoredObject.class)) {
            return YesNoTestQuestionStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestQuestionStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.CardItemStoredObject.class)) {
            return CardItemStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.CardItemStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.TableStoredObject.class)) {
            return TableStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.TableStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.SubtitleStoredObject.class)) {
            return SubtitleStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.SubtitleStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.IFrameStoredObject.class)) {
            return IFrameStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.IFrameStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestAnswerStoredObject.class)) {
            return YesNoTestAnswerStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestAnswerStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.InstagramStoredObject.class)) {
            return InstagramStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.InstagramStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.CustomWidgetStoredObject.class)) {
            return CustomWidgetStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.CustomWidgetStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.AnswerPollStoredObject.class)) {
            return AnswerPollStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.AnswerPollStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.TestResultStoredObject.class)) {
            return TestResultStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.TestResultStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestStoredObject.class)) {
            return YesNoTestStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.DetailsVideoStoredObject.class)) {
            return DetailsVideoStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.DetailsVideoStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.BlockElement.class)) {
            // BlockElement objects are inserted through BlockElementRealmProxy like every other
            // entry.
            return BlockElementRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.BlockElement) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.DoublePhotoStoredObject.class)) {
            return DoublePhotoStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.DoublePhotoStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.TestAnswerStoredObject.class)) {
            return TestAnswerStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.TestAnswerStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.ParagraphStoredObject.class)) {
            return ParagraphStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.ParagraphStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.ImagesPollStoredObject.class)) {
            return ImagesPollStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.ImagesPollStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.PollAnswerStoredObject.class)) {
            return PollAnswerStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.PollAnswerStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.QuoteStoredObject.class)) {
            return QuoteStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.QuoteStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.SettingsStoredObject.class)) {
            return SettingsStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.SettingsStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.FooterStoredObject.class)) {
            return FooterStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.FooterStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.WhitespaceStoredObject.class)) {
            return WhitespaceStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.WhitespaceStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.StoriesStoredObject.class)) {
            return StoriesStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.StoriesStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.DigestMetaStoredObject.class)) {
            return DigestMetaStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.DigestMetaStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.CurrencyStoredObject.class)) {
            return CurrencyStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.CurrencyStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.TrafficStoredObject.class)) {
            return TrafficStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.TrafficStoredObject) object, cache);
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.AutoStoredObject.class)) {
            // Last branch. An AutoStoredObject is inserted after 66 failed comparisons.
            return AutoStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.AutoStoredObject) object, cache);
        }
        // Reached only for a class outside the set. The RealmProxyMediator.i result is thrown
        // before any proxy insert runs.
        throw RealmProxyMediator.i(clazz);
    }

    /**
     * Inserts every element of objects, choosing the proxy from the first element alone. The first
     * element goes to the proxy's single insert. If more remain, the same, already advanced
     * iterator goes to that proxy's insertList, so the first element is never handed over twice.
     * Both calls share one cache, sized to objects.size(). An empty collection inserts nothing and
     * throws nothing, because no class is ever checked.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both steps. next() consumes the first element here, and insertList
        // later continues from the second.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // This cast is correct because object is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        Class<RealmModel> clazz;
        // The map is sized to the element count. For a size of 3, HashMap rounds capacity 3 up to
        // a table of 4 with threshold 4 × 0.75 = 3, so three entries fit without a resize.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // Worked example: a list of three ParagraphStoredObject is passed in. The first is
        // inserted alone, then insertList gets the iterator positioned at the second and handles
        // the last two.
        if (iterator.hasNext()) {
            // The first element is the only one whose class is examined in this method. Later
            // elements are passed on through the iterator without any check here.
            RealmModel object = iterator.next();
            // As in the single-object insert, a RealmObjectProxy maps to its superclass and a
            // plain object keeps its own class.
            clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());
            // The first chain must match before the second is reached. An unrecognised first
            // element therefore throws before anything is inserted through this method.
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.OpinionStoredObject.class)) {
                // The single-object insert here discards the returned long. This method returns
                // nothing, so callers get no row values back.
                OpinionStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.OpinionStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.ReferenceStoriesStoredObject.class)) {
                ReferenceStoriesStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.ReferenceStoriesStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.WeatherStoredObject.class)) {
                WeatherStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.WeatherStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.ConfigItemStoredObject.class)) {
                ConfigItemStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.ConfigItemStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.VideoOfTheDayStoredObject.class)) {
                VideoOfTheDayStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.VideoOfTheDayStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.ListNewsParamsStoredObject.class)) {
                ListNewsParamsStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.ListNewsParamsStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.PathStoredObject.class)) {
                PathStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.PathStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.menu.HotNewStoreObject.class)) {
                HotNewStoreObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.menu.HotNewStoreObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.menu.ThemeStoredObject.class)) {
                ThemeStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.menu.ThemeStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.menu.RubricStoredObject.class)) {
                RubricStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.menu.RubricStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.menu.MenuStoredObject.class)) {
                MenuStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.menu.MenuStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.PhotoOfTheDayStoredObject.class)) {
                PhotoOfTheDayStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.PhotoOfTheDayStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.SlideStoredObject.class)) {
                SlideStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.SlideStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.GifStoredObject.class)) {
                GifStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.GifStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.DocumentStoredObject.class)) {
                DocumentStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.DocumentStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.VoteStoredObject.class)) {
                VoteStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.VoteStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.AdsBannerStoredObject.class)) {
                AdsBannerStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.AdsBannerStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.LinkedNewsStoredObject.class)) {
                LinkedNewsStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.LinkedNewsStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.InsetStoredObject.class)) {
                InsetStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.InsetStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.OpinionDisclaimerStoredObject.class)) {
                OpinionDisclaimerStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.OpinionDisclaimerStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.CommercialLabelStoredObject.class)) {
                CommercialLabelStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.CommercialLabelStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.VideoStoredObject.class)) {
                VideoStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.VideoStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.PhotoStoredObject.class)) {
                PhotoStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.PhotoStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.NewsDetailsStoredObject.class)) {
                // NewsDetailsStoredObject, the 24th test, inserts the first element of a
                // news-details collection. Its remaining elements go to the same proxy's
                // insertList.
                NewsDetailsStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.NewsDetailsStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.AnswerStoredObject.class)) {
                AnswerStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.AnswerStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.LogoStoredObject.class)) {
                LogoStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.LogoStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.TestStoredObject.class)) {
                TestStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.TestStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.PollResultStoredObject.class)) {
                PollResultStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.PollResultStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.TwitterStoredObject.class)) {
                TwitterStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.TwitterStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.AudioStoredObject.class)) {
                AudioStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.AudioStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.CategoryStoredObject.class)) {
                CategoryStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.CategoryStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestResultStoredObject.class)) {
                YesNoTestResultStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestResultStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.ReferenceStoredObject.class)) {
                ReferenceStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.ReferenceStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.DisclaimerStoredObject.class)) {
                DisclaimerStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.DisclaimerStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.YoutubeVideoStoredObject.class)) {
                YoutubeVideoStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.YoutubeVideoStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.PostItemStoredObject.class)) {
                PostItemStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.PostItemStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.FeedbackStoredObject.class)) {
                FeedbackStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.FeedbackStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.PollStoredObject.class)) {
                PollStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.PollStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.GalleryStoredObject.class)) {
                GalleryStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.GalleryStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.HeaderStoredObject.class)) {
                HeaderStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.HeaderStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestQuestionStoredObject.class)) {
                YesNoTestQuestionStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestQuestionStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.CardItemStoredObject.class)) {
                CardItemStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.CardItemStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.TableStoredObject.class)) {
                TableStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.TableStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.SubtitleStoredObject.class)) {
                SubtitleStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.SubtitleStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.IFrameStoredObject.class)) {
                IFrameStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.IFrameStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestAnswerStoredObject.class)) {
                YesNoTestAnswerStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestAnswerStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.InstagramStoredObject.class)) {
                InstagramStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.InstagramStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.CustomWidgetStoredObject.class)) {
                CustomWidgetStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.CustomWidgetStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.AnswerPollStoredObject.class)) {
                AnswerPollStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.AnswerPollStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.TestResultStoredObject.class)) {
                TestResultStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.TestResultStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestStoredObject.class)) {
                YesNoTestStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.DetailsVideoStoredObject.class)) {
                DetailsVideoStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.DetailsVideoStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.BlockElement.class)) {
                BlockElementRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.BlockElement) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.DoublePhotoStoredObject.class)) {
                DoublePhotoStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.DoublePhotoStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.TestAnswerStoredObject.class)) {
                TestAnswerStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.TestAnswerStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.ParagraphStoredObject.class)) {
                // Completes the three-paragraph example: the first ParagraphStoredObject is
                // inserted here after 55 failed tests, and the cache now holds whatever this
                // insert put in it.
                ParagraphStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.ParagraphStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.ImagesPollStoredObject.class)) {
                ImagesPollStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.ImagesPollStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.PollAnswerStoredObject.class)) {
                PollAnswerStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.PollAnswerStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.QuoteStoredObject.class)) {
                QuoteStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.QuoteStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.SettingsStoredObject.class)) {
                SettingsStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.SettingsStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.FooterStoredObject.class)) {
                FooterStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.FooterStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.WhitespaceStoredObject.class)) {
                WhitespaceStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.details.WhitespaceStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.StoriesStoredObject.class)) {
                StoriesStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.StoriesStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.DigestMetaStoredObject.class)) {
                DigestMetaStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.DigestMetaStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.CurrencyStoredObject.class)) {
                CurrencyStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.CurrencyStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.TrafficStoredObject.class)) {
                TrafficStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.TrafficStoredObject) object, cache);
            } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.AutoStoredObject.class)) {
                // Last branch of the first chain, reached after 66 failed comparisons.
                AutoStoredObjectRealmProxy.insert(realm, (ru.fenroria.news.lib.news.data.storage.entities.AutoStoredObject) object, cache);
            } else {
                // An unknown first element ends here. Nothing from the collection has been handed
                // to a proxy yet.
                throw RealmProxyMediator.i(clazz);
            }
            // Entered only with at least two elements. A single-element collection stops after the
            // insert above, and insertList is never called.
            if (iterator.hasNext()) {
                // This chain repeats the same 67 tests with the same clazz, which already matched
                // in the first chain, so it selects the same class's proxy.
                if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.OpinionStoredObject.class)) {
                    // insertList receives the iterator, not the collection, together with the
                    // cache already filled by the first insert.
                    OpinionStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.ReferenceStoriesStoredObject.class)) {
                    ReferenceStoriesStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.WeatherStoredObject.class)) {
                    WeatherStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.ConfigItemStoredObject.class)) {
                    ConfigItemStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.VideoOfTheDayStoredObject.class)) {
                    VideoOfTheDayStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.ListNewsParamsStoredObject.class)) {
                    ListNewsParamsStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.PathStoredObject.class)) {
                    PathStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.menu.HotNewStoreObject.class)) {
                    HotNewStoreObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.menu.ThemeStoredObject.class)) {
                    ThemeStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.menu.RubricStoredObject.class)) {
                    RubricStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.menu.MenuStoredObject.class)) {
                    MenuStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.PhotoOfTheDayStoredObject.class)) {
                    PhotoOfTheDayStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.SlideStoredObject.class)) {
                    SlideStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.GifStoredObject.class)) {
                    GifStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.DocumentStoredObject.class)) {
                    DocumentStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.VoteStoredObject.class)) {
                    VoteStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.AdsBannerStoredObject.class)) {
                    AdsBannerStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.LinkedNewsStoredObject.class)) {
                    LinkedNewsStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.InsetStoredObject.class)) {
                    InsetStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.OpinionDisclaimerStoredObject.class)) {
                    OpinionDisclaimerStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.CommercialLabelStoredObject.class)) {
                    CommercialLabelStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.VideoStoredObject.class)) {
                    VideoStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.PhotoStoredObject.class)) {
                    PhotoStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.NewsDetailsStoredObject.class)) {
                    // For the news-details case, the elements after the first reach
                    // NewsDetailsStoredObjectRealmProxy.insertList. The routing is chosen by the
                    // first element's class, and the later elements' own classes are not compared
                    // here.
                    NewsDetailsStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.AnswerStoredObject.class)) {
                    AnswerStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.LogoStoredObject.class)) {
                    LogoStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.TestStoredObject.class)) {
                    TestStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.PollResultStoredObject.class)) {
                    PollResultStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.TwitterStoredObject.class)) {
                    TwitterStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.AudioStoredObject.class)) {
                    AudioStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.CategoryStoredObject.class)) {
                    CategoryStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestResultStoredObject.class)) {
                    YesNoTestResultStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.ReferenceStoredObject.class)) {
                    ReferenceStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.DisclaimerStoredObject.class)) {
                    DisclaimerStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.YoutubeVideoStoredObject.class)) {
                    YoutubeVideoStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.PostItemStoredObject.class)) {
                    PostItemStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.FeedbackStoredObject.class)) {
                    FeedbackStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.PollStoredObject.class)) {
                    PollStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.GalleryStoredObject.class)) {
                    GalleryStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.HeaderStoredObject.class)) {
                    HeaderStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestQuestionStoredObject.class)) {
                    YesNoTestQuestionStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.CardItemStoredObject.class)) {
                    CardItemStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.TableStoredObject.class)) {
                    TableStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.SubtitleStoredObject.class)) {
                    SubtitleStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.IFrameStoredObject.class)) {
                    IFrameStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestAnswerStoredObject.class)) {
                    YesNoTestAnswerStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.InstagramStoredObject.class)) {
                    InstagramStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.CustomWidgetStoredObject.class)) {
                    CustomWidgetStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.AnswerPollStoredObject.class)) {
                    AnswerPollStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.TestResultStoredObject.class)) {
                    TestResultStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestStoredObject.class)) {
                    YesNoTestStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.DetailsVideoStoredObject.class)) {
                    DetailsVideoStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.BlockElement.class)) {
                    BlockElementRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.DoublePhotoStoredObject.class)) {
                    DoublePhotoStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.TestAnswerStoredObject.class)) {
                    TestAnswerStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.ParagraphStoredObject.class)) {
                    // In the three-paragraph example, this call receives the iterator with two
                    // elements left and the shared cache.
                    ParagraphStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.ImagesPollStoredObject.class)) {
                    ImagesPollStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.PollAnswerStoredObject.class)) {
                    PollAnswerStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.QuoteStoredObject.class)) {
                    QuoteStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.SettingsStoredObject.class)) {
                    SettingsStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.FooterStoredObject.class)) {
                    FooterStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.WhitespaceStoredObject.class)) {
                    WhitespaceStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.StoriesStoredObject.class)) {
                    StoriesStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.DigestMetaStoredObject.class)) {
                    DigestMetaStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.CurrencyStoredObject.class)) {
                    CurrencyStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.TrafficStoredObject.class)) {
                    TrafficStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.AutoStoredObject.class)) {
                    // Last branch of the second chain. AutoStoredObject collections longer than
                    // one element continue here.
                    AutoStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else {
                    throw RealmProxyMediator.i(clazz);
                }
            }
        }
    }

    /**
     * Returns false for each of the 67 classes and throws the RealmProxyMediator.i result for any
     * other. This makes it a membership check as well, where isEmbedded answers false for
     * anything. clazz is compared directly, so a proxy class is treated as unknown.
     */
    @Override
    public <E extends RealmModel> boolean s(Class<E> clazz) {
        // The answer is the same for every listed class. Only the cost differs: one comparison
        // here, up to 67 for AutoStoredObject.
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.OpinionStoredObject.class)) {
            // false for OpinionStoredObject, matching updateEmbeddedObject, which rejects this
            // class instead of updating it.
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.ReferenceStoriesStoredObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.WeatherStoredObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.ConfigItemStoredObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.VideoOfTheDayStoredObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.ListNewsParamsStoredObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.PathStoredObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.menu.HotNewStoreObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.menu.ThemeStoredObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.menu.RubricStoredObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.menu.MenuStoredObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.PhotoOfTheDayStoredObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.SlideStoredObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.GifStoredObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.DocumentStoredObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.VoteStoredObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.AdsBannerStoredObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.LinkedNewsStoredObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.InsetStoredObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.OpinionDisclaimerStoredObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.CommercialLabelStoredObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.VideoStoredObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.PhotoStoredObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.NewsDetailsStoredObject.class)) {
            // NewsDetailsStoredObject also answers false, after 23 failed comparisons.
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.AnswerStoredObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.LogoStoredObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.TestStoredObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.PollResultStoredObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.TwitterStoredObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.AudioStoredObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.CategoryStoredObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestResultStoredObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.ReferenceStoredObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.DisclaimerStoredObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.YoutubeVideoStoredObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.PostItemStoredObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.FeedbackStoredObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.PollStoredObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.GalleryStoredObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.HeaderStoredObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestQuestionStoredObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.CardItemStoredObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.TableStoredObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.SubtitleStoredObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.IFrameStoredObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestAnswerStoredObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.InstagramStoredObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.CustomWidgetStoredObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.AnswerPollStoredObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.TestResultStoredObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestStoredObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.DetailsVideoStoredObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.BlockElement.class)) {
            // BlockElement answers false like the other 66 classes; no entry in this chain returns
            // true.
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.DoublePhotoStoredObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.TestAnswerStoredObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.ParagraphStoredObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.ImagesPollStoredObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.PollAnswerStoredObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.QuoteStoredObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.SettingsStoredObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.FooterStoredObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.WhitespaceStoredObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.StoriesStoredObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.DigestMetaStoredObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.CurrencyStoredObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.TrafficStoredObject.class)) {
            return false;
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.AutoStoredObject.class)) {
            // The last listed class answers false. Any class that falls past this test throws.
            return false;
        }
        // Unlike isEmbedded, this rejects classes outside the set by throwing the
        // RealmProxyMediator.i result instead of answering.
        throw RealmProxyMediator.i(clazz);
    }

    /**
     * Creates a new proxy object for clazz with its no-argument constructor, between an
     * objectContext.g call and an objectContext.a call on the context returned by
     * BaseRealm.objectContext.get(). The row, column info, acceptDefaultValue and excludeFields
     * reach nothing else in this method; they go only to objectContext.g. Because objectContext.a
     * sits in finally, it runs after a successful construction and also when a cast, a constructor
     * or the final throw fails.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is fetched once and kept in a final local, so the finally block calls a on
        // the same object that received g.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The try begins before objectContext.g, so even an exception thrown from g, or from the
        // cast of baseRealm, is followed by objectContext.a.
        try {
            // baseRealm is declared Object and cast to BaseRealm here. Any other type fails with
            // ClassCastException inside the try, and the finally block still runs.
            objectContext.g((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Runs after objectContext.g, so whatever happens in this call, objectContext.a is
            // still reached in finally.
            RealmProxyMediator.a(clazz);
            // clazz is compared directly, as in createColumnInfo, so callers pass the model class,
            // not a proxy class.
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.OpinionStoredObject.class)) {
                // The new proxy is returned typed as E through clazz.cast. The constructor takes
                // no arguments, so nothing from the parameters is passed to it directly.
                return clazz.cast(new OpinionStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.ReferenceStoriesStoredObject.class)) {
                return clazz.cast(new ReferenceStoriesStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.WeatherStoredObject.class)) {
                return clazz.cast(new WeatherStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.ConfigItemStoredObject.class)) {
                return clazz.cast(new ConfigItemStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.VideoOfTheDayStoredObject.class)) {
                return clazz.cast(new VideoOfTheDayStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.ListNewsParamsStoredObject.class)) {
                return clazz.cast(new ListNewsParamsStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.PathStoredObject.class)) {
                return clazz.cast(new PathStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.menu.HotNewStoreObject.class)) {
                return clazz.cast(new HotNewStoreObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.menu.ThemeStoredObject.class)) {
                return clazz.cast(new ThemeStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.menu.RubricStoredObject.class)) {
                return clazz.cast(new RubricStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.menu.MenuStoredObject.class)) {
                return clazz.cast(new MenuStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.PhotoOfTheDayStoredObject.class)) {
                return clazz.cast(new PhotoOfTheDayStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.SlideStoredObject.class)) {
                return clazz.cast(new SlideStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.GifStoredObject.class)) {
                return clazz.cast(new GifStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.DocumentStoredObject.class)) {
                return clazz.cast(new DocumentStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.VoteStoredObject.class)) {
                return clazz.cast(new VoteStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.AdsBannerStoredObject.class)) {
                return clazz.cast(new AdsBannerStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.LinkedNewsStoredObject.class)) {
                return clazz.cast(new LinkedNewsStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.InsetStoredObject.class)) {
                return clazz.cast(new InsetStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.OpinionDisclaimerStoredObject.class)) {
                return clazz.cast(new OpinionDisclaimerStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.CommercialLabelStoredObject.class)) {
                return clazz.cast(new CommercialLabelStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.VideoStoredObject.class)) {
                return clazz.cast(new VideoStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.PhotoStoredObject.class)) {
                return clazz.cast(new PhotoStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.NewsDetailsStoredObject.class)) {
                // Worked example: newInstance(NewsDetailsStoredObject.class, ...) passes 23 failed
                // tests, constructs a NewsDetailsStoredObjectRealmProxy here, and objectContext.a
                // runs before the caller sees it.
                return clazz.cast(new NewsDetailsStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.AnswerStoredObject.class)) {
                return clazz.cast(new AnswerStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.LogoStoredObject.class)) {
                return clazz.cast(new LogoStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.TestStoredObject.class)) {
                return clazz.cast(new TestStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.PollResultStoredObject.class)) {
                return clazz.cast(new PollResultStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.TwitterStoredObject.class)) {
                return clazz.cast(new TwitterStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.AudioStoredObject.class)) {
                return clazz.cast(new AudioStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.CategoryStoredObject.class)) {
                return clazz.cast(new CategoryStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestResultStoredObject.class)) {
                return clazz.cast(new YesNoTestResultStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.ReferenceStoredObject.class)) {
                return clazz.cast(new ReferenceStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.DisclaimerStoredObject.class)) {
                return clazz.cast(new DisclaimerStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.YoutubeVideoStoredObject.class)) {
                return clazz.cast(new YoutubeVideoStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.PostItemStoredObject.class)) {
                return clazz.cast(new PostItemStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.FeedbackStoredObject.class)) {
                return clazz.cast(new FeedbackStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.PollStoredObject.class)) {
                return clazz.cast(new PollStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.GalleryStoredObject.class)) {
                return clazz.cast(new GalleryStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.HeaderStoredObject.class)) {
                return clazz.cast(new HeaderStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestQuestionStoredObject.class)) {
                return clazz.cast(new YesNoTestQuestionStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.CardItemStoredObject.class)) {
                return clazz.cast(new CardItemStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.TableStoredObject.class)) {
                return clazz.cast(new TableStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.SubtitleStoredObject.class)) {
                return clazz.cast(new SubtitleStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.IFrameStoredObject.class)) {
                return clazz.cast(new IFrameStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestAnswerStoredObject.class)) {
                return clazz.cast(new YesNoTestAnswerStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.InstagramStoredObject.class)) {
                return clazz.cast(new InstagramStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.CustomWidgetStoredObject.class)) {
                return clazz.cast(new CustomWidgetStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.AnswerPollStoredObject.class)) {
                return clazz.cast(new AnswerPollStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.TestResultStoredObject.class)) {
                return clazz.cast(new TestResultStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestStoredObject.class)) {
                return clazz.cast(new YesNoTestStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.DetailsVideoStoredObject.class)) {
                return clazz.cast(new DetailsVideoStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.BlockElement.class)) {
                // BlockElement instances come from BlockElementRealmProxy's no-argument
                // constructor, like every other entry.
                return clazz.cast(new BlockElementRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.DoublePhotoStoredObject.class)) {
                return clazz.cast(new DoublePhotoStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.TestAnswerStoredObject.class)) {
                return clazz.cast(new TestAnswerStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.ParagraphStoredObject.class)) {
                return clazz.cast(new ParagraphStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.ImagesPollStoredObject.class)) {
                return clazz.cast(new ImagesPollStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.PollAnswerStoredObject.class)) {
                return clazz.cast(new PollAnswerStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.QuoteStoredObject.class)) {
                return clazz.cast(new QuoteStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.SettingsStoredObject.class)) {
                return clazz.cast(new SettingsStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.FooterStoredObject.class)) {
                return clazz.cast(new FooterStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.WhitespaceStoredObject.class)) {
                return clazz.cast(new WhitespaceStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.StoriesStoredObject.class)) {
                return clazz.cast(new StoriesStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.DigestMetaStoredObject.class)) {
                return clazz.cast(new DigestMetaStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.CurrencyStoredObject.class)) {
                return clazz.cast(new CurrencyStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.TrafficStoredObject.class)) {
                return clazz.cast(new TrafficStoredObjectRealmProxy());
            }
            if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.AutoStoredObject.class)) {
                // Last branch. An AutoStoredObjectRealmProxy is constructed after 66 failed
                // comparisons.
                return clazz.cast(new AutoStoredObjectRealmProxy());
            }
            // Thrown from inside the try, so objectContext.a still runs for an unknown class.
            throw RealmProxyMediator.i(clazz);
        } finally {
            // Runs on every exit from the try, whether a proxy was returned or an exception is
            // leaving the method.
            objectContext.a();
        }
    }

    /**
     * Never completes normally. Each listed class throws the RealmProxyMediator.l result built
     * from its fully qualified name, and any other class throws the RealmProxyMediator.i result.
     * unmanagedObject, realm, cache and flags are never read, so nothing is copied into
     * managedObject.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only managedObject decides the branch, through getSuperclass with no RealmObjectProxy
        // test. A managed proxy instance therefore maps to its model class.
        Class<?> clazz = managedObject.getClass().getSuperclass();
        // The first test already ends the call for OpinionStoredObject; each branch in this chain
        // throws rather than returning.
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.OpinionStoredObject.class)) {
            // The string passed is the fully qualified class name, unlike the simple name n
            // returns for the same class.
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.OpinionStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.ReferenceStoriesStoredObject.class)) {
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.ReferenceStoriesStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.WeatherStoredObject.class)) {
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.WeatherStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.ConfigItemStoredObject.class)) {
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.ConfigItemStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.VideoOfTheDayStoredObject.class)) {
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.VideoOfTheDayStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.ListNewsParamsStoredObject.class)) {
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.ListNewsParamsStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.PathStoredObject.class)) {
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.PathStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.menu.HotNewStoreObject.class)) {
            // For menu classes the qualified name includes the menu subpackage, so the message
            // source differs from the bare key g and n use.
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.menu.HotNewStoreObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.menu.ThemeStoredObject.class)) {
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.menu.ThemeStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.menu.RubricStoredObject.class)) {
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.menu.RubricStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.menu.MenuStoredObject.class)) {
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.menu.MenuStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.PhotoOfTheDayStoredObject.class)) {
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.PhotoOfTheDayStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.SlideStoredObject.class)) {
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.SlideStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.GifStoredObject.class)) {
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.details.GifStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.DocumentStoredObject.class)) {
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.details.DocumentStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.VoteStoredObject.class)) {
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.details.VoteStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.AdsBannerStoredObject.class)) {
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.details.AdsBannerStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.LinkedNewsStoredObject.class)) {
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.details.LinkedNewsStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.InsetStoredObject.class)) {
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.details.InsetStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.OpinionDisclaimerStoredObject.class)) {
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.details.OpinionDisclaimerStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.CommercialLabelStoredObject.class)) {
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.details.CommercialLabelStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.VideoStoredObject.class)) {
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.details.VideoStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.PhotoStoredObject.class)) {
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.details.PhotoStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.NewsDetailsStoredObject.class)) {
            // Worked example: a managed NewsDetailsStoredObject proxy reaches this test after 23
            // failures and throws with its details-package name.
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.details.NewsDetailsStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.AnswerStoredObject.class)) {
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.details.AnswerStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.LogoStoredObject.class)) {
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.details.LogoStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.TestStoredObject.class)) {
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.details.TestStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.PollResultStoredObject.class)) {
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.details.PollResultStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.TwitterStoredObject.class)) {
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.details.TwitterStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.AudioStoredObject.class)) {
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.details.AudioStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.CategoryStoredObject.class)) {
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.details.CategoryStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestResultStoredObject.class)) {
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestResultStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.ReferenceStoredObject.class)) {
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.details.ReferenceStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.DisclaimerStoredObject.class)) {
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.details.DisclaimerStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.YoutubeVideoStoredObject.class)) {
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.details.YoutubeVideoStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.PostItemStoredObject.class)) {
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.details.PostItemStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.FeedbackStoredObject.class)) {
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.details.FeedbackStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.PollStoredObject.class)) {
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.details.PollStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.GalleryStoredObject.class)) {
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.details.GalleryStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.HeaderStoredObject.class)) {
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.details.HeaderStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestQuestionStoredObject.class)) {
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestQuestionStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.CardItemStoredObject.class)) {
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.details.CardItemStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.TableStoredObject.class)) {
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.details.TableStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.SubtitleStoredObject.class)) {
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.details.SubtitleStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.IFrameStoredObject.class)) {
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.details.IFrameStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestAnswerStoredObject.class)) {
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestAnswerStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.InstagramStoredObject.class)) {
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.details.InstagramStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.CustomWidgetStoredObject.class)) {
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.details.CustomWidgetStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.AnswerPollStoredObject.class)) {
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.details.AnswerPollStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.TestResultStoredObject.class)) {
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.details.TestResultStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestStoredObject.class)) {
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.DetailsVideoStoredObject.class)) {
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.details.DetailsVideoStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.BlockElement.class)) {
            // BlockElement is refused like the other 66 classes, with its full package name.
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.details.BlockElement");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.DoublePhotoStoredObject.class)) {
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.details.DoublePhotoStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.TestAnswerStoredObject.class)) {
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.details.TestAnswerStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.ParagraphStoredObject.class)) {
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.details.ParagraphStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.ImagesPollStoredObject.class)) {
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.details.ImagesPollStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.PollAnswerStoredObject.class)) {
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.details.PollAnswerStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.QuoteStoredObject.class)) {
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.details.QuoteStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.SettingsStoredObject.class)) {
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.details.SettingsStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.FooterStoredObject.class)) {
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.details.FooterStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.details.WhitespaceStoredObject.class)) {
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.details.WhitespaceStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.StoriesStoredObject.class)) {
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.StoriesStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.DigestMetaStoredObject.class)) {
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.DigestMetaStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.CurrencyStoredObject.class)) {
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.CurrencyStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.TrafficStoredObject.class)) {
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.TrafficStoredObject");
        }
        if (clazz.equals(ru.fenroria.news.lib.news.data.storage.entities.AutoStoredObject.class)) {
            // The last listed class throws here after 66 failed comparisons.
            throw RealmProxyMediator.l("ru.fenroria.news.lib.news.data.storage.entities.AutoStoredObject");
        }
        // Reached only when the superclass is outside the set. The RealmProxyMediator.i result is
        // thrown instead of the RealmProxyMediator.l result used for known classes.
        throw RealmProxyMediator.i(clazz);
    }

    /**
     * Returns the constant true, independent of MODEL_CLASSES or any argument.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
