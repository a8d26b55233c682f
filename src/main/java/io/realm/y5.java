/*
 * Declares getter and setter pairs in the realmGet$/realmSet$ form that Realm uses for model
 * fields, here for one stored news-details record. The fields mix scalars (a long id, strings,
 * booleans, counters, timestamps), single links to stored objects (main photo, commercial label)
 * and RealmList collections of linked objects or plain strings. Nothing here enforces ranges,
 * order or consistency between fields; those rules belong to whatever implements the interface.
 */
package io.realm;

import ru.fenroria.news.lib.news.data.storage.entities.details.BlockElement;
import ru.fenroria.news.lib.news.data.storage.entities.details.CardItemStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.CategoryStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.CommercialLabelStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.LinkedNewsStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.PhotoStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.PollResultStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.PostItemStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.TestResultStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.VoteStoredObject;

public interface y5 {
    /**
     * detailsList and lead both hold BlockElement items; each setter takes a whole list, so
     * partial edits go through the list the getter returns.
     */
    public RealmList<BlockElement> realmGet$detailsList();
    public void realmSet$detailsList(RealmList<BlockElement> value);
    public RealmList<BlockElement> realmGet$lead();
    public void realmSet$lead(RealmList<BlockElement> value);
    /**
     * votes is a list of linked VoteStoredObject items, while userVote is a separate string field;
     * nothing in this interface ties the two together.
     */
    public RealmList<VoteStoredObject> realmGet$votes();
    public void realmSet$votes(RealmList<VoteStoredObject> value);
    public String realmGet$userVote();
    public void realmSet$userVote(String value);
    /**
     * id is a primitive long and so cannot carry null, unlike the String fields around it.
     */
    public long realmGet$id();
    public void realmSet$id(long value);
    /**
     * mainPhoto is a single link to one PhotoStoredObject rather than a list; as an object
     * reference it may be null.
     */
    public PhotoStoredObject realmGet$mainPhoto();
    public void realmSet$mainPhoto(PhotoStoredObject value);
    public String realmGet$trend();
    public void realmSet$trend(String value);
    public String realmGet$customUrl();
    public void realmSet$customUrl(String value);
    public String realmGet$alias();
    public void realmSet$alias(String value);
    public String realmGet$seoTitle();
    public void realmSet$seoTitle(String value);
    public String realmGet$header();
    public void realmSet$header(String value);
    public String realmGet$subheader();
    public void realmSet$subheader(String value);
    /**
     * Flags such as isFavorite are primitive booleans, so each always has a value and cannot be
     * left unset.
     */
    public boolean realmGet$isFavorite();
    public void realmSet$isFavorite(boolean value);
    public String realmGet$publishAt();
    public void realmSet$publishAt(String value);
    public String realmGet$sourceAndAuthors();
    public void realmSet$sourceAndAuthors(String value);
    public String realmGet$updatesStatus();
    public void realmSet$updatesStatus(String value);
    public boolean realmGet$isContraindications();
    public void realmSet$isContraindications(boolean value);
    public String realmGet$rugionCommentsUuid();
    public void realmSet$rugionCommentsUuid(String value);
    /**
     * commentsCount and viewsCount are longs, which leaves room beyond the int range used by
     * totalTestCount further down.
     */
    public long realmGet$commentsCount();
    public void realmSet$commentsCount(long value);
    public long realmGet$viewsCount();
    public void realmSet$viewsCount(long value);
    public String realmGet$urlComment();
    public void realmSet$urlComment(String value);
    public boolean realmGet$isCommentsAllowed();
    public void realmSet$isCommentsAllowed(boolean value);
    /**
     * Both timestamps are plain longs; their unit and origin are not fixed by this interface, so
     * readers and writers must agree on them.
     */
    public long realmGet$updateTimeStamp();
    public void realmSet$updateTimeStamp(long value);
    public long realmGet$lastVisitedTimeStamp();
    public void realmSet$lastVisitedTimeStamp(long value);
    public RealmList<PostItemStoredObject> realmGet$posts();
    public void realmSet$posts(RealmList<PostItemStoredObject> value);
    /**
     * socialShare, authors, tags and headerKeywords are lists of plain strings, not of linked
     * objects.
     */
    public RealmList<String> realmGet$socialShare();
    public void realmSet$socialShare(RealmList<String> value);
    public RealmList<String> realmGet$authors();
    public void realmSet$authors(RealmList<String> value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public boolean realmGet$isCommercial();
    public void realmSet$isCommercial(boolean value);
    public boolean realmGet$isBaa();
    public void realmSet$isBaa(boolean value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public CommercialLabelStoredObject realmGet$commercialLabel();
    public void realmSet$commercialLabel(CommercialLabelStoredObject value);
    /**
     * formats, themes and rubrics all use CategoryStoredObject, so one category item type serves
     * three separate lists.
     */
    public RealmList<CategoryStoredObject> realmGet$formats();
    public void realmSet$formats(RealmList<CategoryStoredObject> value);
    public RealmList<CategoryStoredObject> realmGet$themes();
    public void realmSet$themes(RealmList<CategoryStoredObject> value);
    public RealmList<CategoryStoredObject> realmGet$rubrics();
    public void realmSet$rubrics(RealmList<CategoryStoredObject> value);
    public boolean realmGet$isValidated();
    public void realmSet$isValidated(boolean value);
    public RealmList<CardItemStoredObject> realmGet$cards();
    public void realmSet$cards(RealmList<CardItemStoredObject> value);
    public RealmList<String> realmGet$tags();
    public void realmSet$tags(RealmList<String> value);
    public boolean realmGet$isCriminal();
    public void realmSet$isCriminal(boolean value);
    public RealmList<String> realmGet$headerKeywords();
    public void realmSet$headerKeywords(RealmList<String> value);
    public RealmList<LinkedNewsStoredObject> realmGet$links();
    public void realmSet$links(RealmList<LinkedNewsStoredObject> value);
    public String realmGet$metaThemeName();
    public void realmSet$metaThemeName(String value);
    /**
     * pollResults and testResults are independent lists; totalTestCount is a separate int and is
     * not derived from testResults here.
     */
    public RealmList<PollResultStoredObject> realmGet$pollResults();
    public void realmSet$pollResults(RealmList<PollResultStoredObject> value);
    public RealmList<TestResultStoredObject> realmGet$testResults();
    public void realmSet$testResults(RealmList<TestResultStoredObject> value);
    public int realmGet$totalTestCount();
    public void realmSet$totalTestCount(int value);
}
