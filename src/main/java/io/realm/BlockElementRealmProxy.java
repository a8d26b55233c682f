package io.realm;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import ru.fenroria.news.lib.news.data.storage.entities.details.AdsBannerStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.AudioStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.BlockElement;
import ru.fenroria.news.lib.news.data.storage.entities.details.CustomWidgetStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.DisclaimerStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.DocumentStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.DoublePhotoStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.FeedbackStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.GalleryStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.GifStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.IFrameStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.ImagesPollStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.InsetStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.InstagramStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.LogoStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.OpinionDisclaimerStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.ParagraphStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.PhotoStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.PollStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.QuoteStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.ReferenceStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.SubtitleStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.TableStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.TestStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.TwitterStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.VideoStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.WhitespaceStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestStoredObject;

/**
 * A BlockElement whose 27 link properties are read from and written to a stored row by the
 * realmGet$ and realmSet$ overrides. In this file newProxyInstance is the only place that
 * constructs one; a plain new BlockElement() is what createDetachedCopy produces and what copy and
 * insert read from.
 */
public class BlockElementRealmProxy extends BlockElement
    implements io.realm.internal.o, BlockElementRealmInterface{
  /**
   * Index of each link column in this object's table. It is assigned only in t(), from the
   * context's c(), and read by all 54 accessors. Like proxyState it has no initializer, so a value
   * t() stores while a superclass constructor runs would survive; adding "= null" would erase it
   * afterwards.
   */
  private BlockElementColumnInfo columnInfo;
  /**
   * Per-instance state that every accessor goes through: g() gives the row, f() gives the object
   * whose f() the getters call first and whose e0 builds linked objects, and i(), d() and e()
   * steer the setters. It stays null until t() runs. The constructor, equals, hashCode and every
   * accessor dereference it without a check, and L() returns it as is.
   */
  private l0<BlockElement> proxyState;

  /**
   * Built once during class initialization by createExpectedObjectSchemaInfo;
   * getExpectedObjectSchemaInfo hands out this same instance on every call instead of building
   * another.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Holds one long column index per link property, resolved by name. The 27 passed to super, the
   * 27 fields, the 27 assignments in b and the 27 properties in createExpectedObjectSchemaInfo all
   * have to change together when a link is added or removed.
   */
  static final class BlockElementColumnInfo extends io.realm.internal.c {
    long adsBannerIndex;
    long audioIndex;
    long customWidgetIndex;
    long detailsPhotoIndex;
    long disclaimerIndex;
    long doublePhotoIndex;
    long documentIndex;
    long galleryIndex;
    long gifIndex;
    long iframeIndex;
    long instagramIndex;
    long logoIndex;
    long paragraphIndex;
    long pollIndex;
    long quoteIndex;
    long insetIndex;
    long opinionDisclaimerIndex;
    long referenceIndex;
    long subtitleIndex;
    long testIndex;
    long yesNoTestIndex;
    long tableIndex;
    long twitterIndex;
    long videoIndex;
    long whitespaceIndex;
    long feedbackIndex;
    long imagesPollIndex;

    /**
     * Looks up the schema entry "BlockElement" in schemaInfo and fills every index with a(name,
     * name, entry). Each call passes the property name twice, and those names are the same
     * literals that createExpectedObjectSchemaInfo declares and that the setters test against e().
     */
    BlockElementColumnInfo(OsSchemaInfo schemaInfo) {
      super(27);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("BlockElement");
      this.adsBannerIndex = a("adsBanner", "adsBanner", objectSchemaInfo);
      this.audioIndex = a("audio", "audio", objectSchemaInfo);
      this.customWidgetIndex = a("customWidget", "customWidget", objectSchemaInfo);
      this.detailsPhotoIndex = a("detailsPhoto", "detailsPhoto", objectSchemaInfo);
      this.disclaimerIndex = a("disclaimer", "disclaimer", objectSchemaInfo);
      this.doublePhotoIndex = a("doublePhoto", "doublePhoto", objectSchemaInfo);
      this.documentIndex = a("document", "document", objectSchemaInfo);
      this.galleryIndex = a("gallery", "gallery", objectSchemaInfo);
      this.gifIndex = a("gif", "gif", objectSchemaInfo);
      this.iframeIndex = a("iframe", "iframe", objectSchemaInfo);
      this.instagramIndex = a("instagram", "instagram", objectSchemaInfo);
      this.logoIndex = a("logo", "logo", objectSchemaInfo);
      this.paragraphIndex = a("paragraph", "paragraph", objectSchemaInfo);
      this.pollIndex = a("poll", "poll", objectSchemaInfo);
      this.quoteIndex = a("quote", "quote", objectSchemaInfo);
      this.insetIndex = a("inset", "inset", objectSchemaInfo);
      this.opinionDisclaimerIndex = a("opinionDisclaimer", "opinionDisclaimer", objectSchemaInfo);
      this.referenceIndex = a("reference", "reference", objectSchemaInfo);
      this.subtitleIndex = a("subtitle", "subtitle", objectSchemaInfo);
      this.testIndex = a("test", "test", objectSchemaInfo);
      this.yesNoTestIndex = a("yesNoTest", "yesNoTest", objectSchemaInfo);
      this.tableIndex = a("table", "table", objectSchemaInfo);
      this.twitterIndex = a("twitter", "twitter", objectSchemaInfo);
      this.videoIndex = a("video", "video", objectSchemaInfo);
      this.whitespaceIndex = a("whitespace", "whitespace", objectSchemaInfo);
      this.feedbackIndex = a("feedback", "feedback", objectSchemaInfo);
      this.imagesPollIndex = a("imagesPoll", "imagesPoll", objectSchemaInfo);
    }

    /**
     * Overwrites every index in dst with the value from src. Both arguments are cast to
     * BlockElementColumnInfo, so any other subclass of io.realm.internal.c throws
     * ClassCastException here. An index field left out of this list would keep dst's previous
     * value.
     */
    @Override
    protected final void b(io.realm.internal.c rawSrc,
        io.realm.internal.c rawDst) {
      final BlockElementColumnInfo src = (BlockElementColumnInfo) rawSrc;
      final BlockElementColumnInfo dst = (BlockElementColumnInfo) rawDst;
      dst.adsBannerIndex = src.adsBannerIndex;
      dst.audioIndex = src.audioIndex;
      dst.customWidgetIndex = src.customWidgetIndex;
      dst.detailsPhotoIndex = src.detailsPhotoIndex;
      dst.disclaimerIndex = src.disclaimerIndex;
      dst.doublePhotoIndex = src.doublePhotoIndex;
      dst.documentIndex = src.documentIndex;
      dst.galleryIndex = src.galleryIndex;
      dst.gifIndex = src.gifIndex;
      dst.iframeIndex = src.iframeIndex;
      dst.instagramIndex = src.instagramIndex;
      dst.logoIndex = src.logoIndex;
      dst.paragraphIndex = src.paragraphIndex;
      dst.pollIndex = src.pollIndex;
      dst.quoteIndex = src.quoteIndex;
      dst.insetIndex = src.insetIndex;
      dst.opinionDisclaimerIndex = src.opinionDisclaimerIndex;
      dst.referenceIndex = src.referenceIndex;
      dst.subtitleIndex = src.subtitleIndex;
      dst.testIndex = src.testIndex;
      dst.yesNoTestIndex = src.yesNoTestIndex;
      dst.tableIndex = src.tableIndex;
      dst.twitterIndex = src.twitterIndex;
      dst.videoIndex = src.videoIndex;
      dst.whitespaceIndex = src.whitespaceIndex;
      dst.feedbackIndex = src.feedbackIndex;
      dst.imagesPollIndex = src.imagesPollIndex;
    }
  }

  /**
   * proxyState is dereferenced here with no null check, so it must already be set when this body
   * runs, or a NullPointerException follows. In this file, t() is the only method that assigns it.
   */
  BlockElementRealmProxy() {
    proxyState.p();
  }

  /**
   * proxyState.f().f() runs first, before the row is touched. B on the row at adsBannerIndex
   * decides the empty case and yields null without calling G or e0. Otherwise G reads a long from
   * the same column, e0 receives it with AdsBannerStoredObject.class, false and an empty string
   * list, and e0's result is returned unchanged. Nothing is cached on this proxy, so every call
   * reads the row again.
   */
  @SuppressWarnings("cast")
  @Override
  public AdsBannerStoredObject realmGet$adsBanner() {
    proxyState.f().f();
    if (proxyState.g().B(columnInfo.adsBannerIndex)) {
      return null;
    }
    return proxyState.f().e0(AdsBannerStoredObject.class, proxyState.g().G(columnInfo.adsBannerIndex), false, Collections.<String>emptyList());
  }

  /**
   * Writes or clears the adsBanner link, with proxyState.i() choosing one of two paths. When it is
   * true, the call returns silently if d() is false or if e() contains "adsBanner". A value that
   * c1.isManaged rejects is swapped for realm.F0(value), and the link is stored through row.f().N.
   * When it is false, proxyState.f().f() runs first and the link is stored through row.n. On both
   * paths null clears the column with v, and c(value) runs before any link is written.
   */
  @Override
  public void realmSet$adsBanner(AdsBannerStoredObject value) {
    // The cast runs before the branch, so f() has to return an m0 even on the path that never uses
    // realm.
    m0 realm = (m0) proxyState.f();
    if (proxyState.i()) {
      // With d() false, nothing is written and the previous link stays in the column.
      if (!proxyState.d()) {
        return;
      }
      // The test uses the exact string "adsBanner", so renaming the property means renaming this
      // literal too. When the name is present, even a null value leaves the column untouched.
      if (proxyState.e().contains("adsBanner")) {
        return;
      }
      // Only a non-null value that c1.isManaged does not report as managed goes through F0. F0's
      // result replaces value, and that replacement is what is later cast to io.realm.internal.o.
      if (value != null) {
        boolean isManaged = c1.isManaged(value);
        if (!isManaged) {
          value =
              realm.F0(value);
        }
      }

      final io.realm.internal.q row = proxyState.g();
      if (value == null) {
        row.v(columnInfo.adsBannerIndex);
      } else {
        // c runs with the final value, which is the F0 result when one was made. Because c comes
        // first, an exception thrown from it leaves the link column as it was.
        proxyState.c(value);
        // N is called on the table from row.f(), not on the row. It gets the column, this row's
        // key from row.Q(), the target's key read through value.L().g().Q(), and true.
        row.f().N(columnInfo.adsBannerIndex, row.Q(), ((io.realm.internal.o) value).L().g().Q(), true);
      }
    } else {
      // F0 is never called on this path, so a non-null value must already implement
      // io.realm.internal.o, or the cast below throws ClassCastException.
      proxyState.f().f();
      if (value == null) {
        proxyState.g().v(columnInfo.adsBannerIndex);
      } else {
        proxyState.c(value);
        io.realm.internal.q targetRow = ((io.realm.internal.o) value).L().g();
        // n stores the target row's key Q() in this row's adsBannerIndex column.
        proxyState.g().n(columnInfo.adsBannerIndex, targetRow.Q());
      }
    }
  }

  /**
   * Reads the audio link in the same order as realmGet$adsBanner: f().f(), then B at audioIndex
   * for the null case, then G and e0 with AudioStoredObject.class.
   */
  @SuppressWarnings("cast")
  @Override
  public AudioStoredObject realmGet$audio() {
    proxyState.f().f();
    if (proxyState.g().B(columnInfo.audioIndex)) {
      return null;
    }
    return proxyState.f().e0(AudioStoredObject.class, proxyState.g().G(columnInfo.audioIndex), false, Collections.<String>emptyList());
  }

  /**
   * Same two-path write as realmSet$adsBanner, on audioIndex, and the literal tested against e()
   * is "audio".
   */
  @Override
  public void realmSet$audio(AudioStoredObject value) {
    m0 realm = (m0) proxyState.f();
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      if (proxyState.e().contains("audio")) {
        return;
      }
      // Worked case: with i() true, d() true, "audio" absent from e() and a plain
      // AudioStoredObject, the value goes through F0, c sees the F0 result, and N links this row's
      // key to that result's row key.
      if (value != null) {
        boolean isManaged = c1.isManaged(value);
        if (!isManaged) {
          value =
              realm.F0(value);
        }
      }

      final io.realm.internal.q row = proxyState.g();
      if (value == null) {
        row.v(columnInfo.audioIndex);
      } else {
        proxyState.c(value);
        row.f().N(columnInfo.audioIndex, row.Q(), ((io.realm.internal.o) value).L().g().Q(), true);
      }
    } else {
      proxyState.f().f();
      if (value == null) {
        proxyState.g().v(columnInfo.audioIndex);
      } else {
        proxyState.c(value);
        io.realm.internal.q targetRow = ((io.realm.internal.o) value).L().g();
        proxyState.g().n(columnInfo.audioIndex, targetRow.Q());
      }
    }
  }

  /**
   * Reads customWidgetIndex. The class passed to e0, CustomWidgetStoredObject.class, is the same
   * class that createExpectedObjectSchemaInfo names as the target of this property.
   */
  @SuppressWarnings("cast")
  @Override
  public CustomWidgetStoredObject realmGet$customWidget() {
    proxyState.f().f();
    if (proxyState.g().B(columnInfo.customWidgetIndex)) {
      return null;
    }
    return proxyState.f().e0(CustomWidgetStoredObject.class, proxyState.g().G(columnInfo.customWidgetIndex), false, Collections.<String>emptyList());
  }

  /**
   * A null value takes the v branch on both paths, and then neither F0 nor c is called. Only a
   * non-null value is ever cast to io.realm.internal.o.
   */
  @Override
  public void realmSet$customWidget(CustomWidgetStoredObject value) {
    m0 realm = (m0) proxyState.f();
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      if (proxyState.e().contains("customWidget")) {
        return;
      }
      if (value != null) {
        boolean isManaged = c1.isManaged(value);
        if (!isManaged) {
          value =
              realm.F0(value);
        }
      }

      final io.realm.internal.q row = proxyState.g();
      if (value == null) {
        row.v(columnInfo.customWidgetIndex);
      } else {
        proxyState.c(value);
        row.f().N(columnInfo.customWidgetIndex, row.Q(), ((io.realm.internal.o) value).L().g().Q(), true);
      }
    } else {
      proxyState.f().f();
      if (value == null) {
        proxyState.g().v(columnInfo.customWidgetIndex);
      } else {
        proxyState.c(value);
        io.realm.internal.q targetRow = ((io.realm.internal.o) value).L().g();
        proxyState.g().n(columnInfo.customWidgetIndex, targetRow.Q());
      }
    }
  }

  /**
   * This is the one link whose property name differs from its class. The column is "detailsPhoto"
   * but the type is PhotoStoredObject, which is also the target named in
   * createExpectedObjectSchemaInfo and the class whose proxy copy, insert and insertAll use for
   * it.
   */
  @SuppressWarnings("cast")
  @Override
  public PhotoStoredObject realmGet$detailsPhoto() {
    proxyState.f().f();
    if (proxyState.g().B(columnInfo.detailsPhotoIndex)) {
      return null;
    }
    return proxyState.f().e0(PhotoStoredObject.class, proxyState.g().G(columnInfo.detailsPhotoIndex), false, Collections.<String>emptyList());
  }

  /**
   * Accepts a PhotoStoredObject, yet e() is checked for the property name "detailsPhoto", not the
   * class name. On the i() path an unmanaged photo goes through F0 before its row key is read.
   */
  @Override
  public void realmSet$detailsPhoto(PhotoStoredObject value) {
    m0 realm = (m0) proxyState.f();
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      if (proxyState.e().contains("detailsPhoto")) {
        return;
      }
      if (value != null) {
        boolean isManaged = c1.isManaged(value);
        if (!isManaged) {
          value =
              realm.F0(value);
        }
      }

      final io.realm.internal.q row = proxyState.g();
      if (value == null) {
        row.v(columnInfo.detailsPhotoIndex);
      } else {
        proxyState.c(value);
        row.f().N(columnInfo.detailsPhotoIndex, row.Q(), ((io.realm.internal.o) value).L().g().Q(), true);
      }
    } else {
      proxyState.f().f();
      if (value == null) {
        proxyState.g().v(columnInfo.detailsPhotoIndex);
      } else {
        proxyState.c(value);
        io.realm.internal.q targetRow = ((io.realm.internal.o) value).L().g();
        proxyState.g().n(columnInfo.detailsPhotoIndex, targetRow.Q());
      }
    }
  }

  /**
   * Reads disclaimerIndex. opinionDisclaimer is a separate column with its own index and class,
   * read by realmGet$opinionDisclaimer.
   */
  @SuppressWarnings("cast")
  @Override
  public DisclaimerStoredObject realmGet$disclaimer() {
    proxyState.f().f();
    if (proxyState.g().B(columnInfo.disclaimerIndex)) {
      return null;
    }
    return proxyState.f().e0(DisclaimerStoredObject.class, proxyState.g().G(columnInfo.disclaimerIndex), false, Collections.<String>emptyList());
  }

  /**
   * Worked case: with i() true and d() false, realmSet$disclaimer(x) returns before isManaged, F0,
   * c or any row call, so x is neither converted nor linked.
   */
  @Override
  public void realmSet$disclaimer(DisclaimerStoredObject value) {
    m0 realm = (m0) proxyState.f();
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      if (proxyState.e().contains("disclaimer")) {
        return;
      }
      if (value != null) {
        boolean isManaged = c1.isManaged(value);
        if (!isManaged) {
          value =
              realm.F0(value);
        }
      }

      final io.realm.internal.q row = proxyState.g();
      if (value == null) {
        row.v(columnInfo.disclaimerIndex);
      } else {
        proxyState.c(value);
        row.f().N(columnInfo.disclaimerIndex, row.Q(), ((io.realm.internal.o) value).L().g().Q(), true);
      }
    } else {
      proxyState.f().f();
      if (value == null) {
        proxyState.g().v(columnInfo.disclaimerIndex);
      } else {
        proxyState.c(value);
        io.realm.internal.q targetRow = ((io.realm.internal.o) value).L().g();
        proxyState.g().n(columnInfo.disclaimerIndex, targetRow.Q());
      }
    }
  }

  /**
   * Reads doublePhotoIndex and returns e0's DoublePhotoStoredObject, or null when B reports the
   * column empty.
   */
  @SuppressWarnings("cast")
  @Override
  public DoublePhotoStoredObject realmGet$doublePhoto() {
    proxyState.f().f();
    if (proxyState.g().B(columnInfo.doublePhotoIndex)) {
      return null;
    }
    return proxyState.f().e0(DoublePhotoStoredObject.class, proxyState.g().G(columnInfo.doublePhotoIndex), false, Collections.<String>emptyList());
  }

  /**
   * With i() false, a plain DoublePhotoStoredObject reaches the cast to io.realm.internal.o
   * unchanged, because F0 is only reached on the i() path. Callers on that path have to pass an
   * object that is already a proxy.
   */
  @Override
  public void realmSet$doublePhoto(DoublePhotoStoredObject value) {
    m0 realm = (m0) proxyState.f();
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      if (proxyState.e().contains("doublePhoto")) {
        return;
      }
      if (value != null) {
        boolean isManaged = c1.isManaged(value);
        if (!isManaged) {
          value =
              realm.F0(value);
        }
      }

      final io.realm.internal.q row = proxyState.g();
      if (value == null) {
        row.v(columnInfo.doublePhotoIndex);
      } else {
        proxyState.c(value);
        row.f().N(columnInfo.doublePhotoIndex, row.Q(), ((io.realm.internal.o) value).L().g().Q(), true);
      }
    } else {
      proxyState.f().f();
      if (value == null) {
        proxyState.g().v(columnInfo.doublePhotoIndex);
      } else {
        proxyState.c(value);
        io.realm.internal.q targetRow = ((io.realm.internal.o) value).L().g();
        proxyState.g().n(columnInfo.doublePhotoIndex, targetRow.Q());
      }
    }
  }

  /**
   * Reads documentIndex, with the same f().f(), B, G and e0 sequence as the other getters.
   */
  @SuppressWarnings("cast")
  @Override
  public DocumentStoredObject realmGet$document() {
    proxyState.f().f();
    if (proxyState.g().B(columnInfo.documentIndex)) {
      return null;
    }
    return proxyState.f().e0(DocumentStoredObject.class, proxyState.g().G(columnInfo.documentIndex), false, Collections.<String>emptyList());
  }

  /**
   * On both paths c(value) precedes the link write, so if c throws, the document column keeps its
   * old target.
   */
  @Override
  public void realmSet$document(DocumentStoredObject value) {
    m0 realm = (m0) proxyState.f();
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      if (proxyState.e().contains("document")) {
        return;
      }
      if (value != null) {
        boolean isManaged = c1.isManaged(value);
        if (!isManaged) {
          value =
              realm.F0(value);
        }
      }

      final io.realm.internal.q row = proxyState.g();
      if (value == null) {
        row.v(columnInfo.documentIndex);
      } else {
        proxyState.c(value);
        row.f().N(columnInfo.documentIndex, row.Q(), ((io.realm.internal.o) value).L().g().Q(), true);
      }
    } else {
      proxyState.f().f();
      if (value == null) {
        proxyState.g().v(columnInfo.documentIndex);
      } else {
        proxyState.c(value);
        io.realm.internal.q targetRow = ((io.realm.internal.o) value).L().g();
        proxyState.g().n(columnInfo.documentIndex, targetRow.Q());
      }
    }
  }

  /**
   * Reads galleryIndex and returns a GalleryStoredObject from e0, or null for an empty column.
   */
  @SuppressWarnings("cast")
  @Override
  public GalleryStoredObject realmGet$gallery() {
    proxyState.f().f();
    if (proxyState.g().B(columnInfo.galleryIndex)) {
      return null;
    }
    return proxyState.f().e0(GalleryStoredObject.class, proxyState.g().G(columnInfo.galleryIndex), false, Collections.<String>emptyList());
  }

  /**
   * If e() contains "gallery", the i() path returns even for a null value, so the column is
   * neither cleared nor set.
   */
  @Override
  public void realmSet$gallery(GalleryStoredObject value) {
    m0 realm = (m0) proxyState.f();
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      if (proxyState.e().contains("gallery")) {
        return;
      }
      if (value != null) {
        boolean isManaged = c1.isManaged(value);
        if (!isManaged) {
          value =
              realm.F0(value);
        }
      }

      final io.realm.internal.q row = proxyState.g();
      if (value == null) {
        row.v(columnInfo.galleryIndex);
      } else {
        proxyState.c(value);
        row.f().N(columnInfo.galleryIndex, row.Q(), ((io.realm.internal.o) value).L().g().Q(), true);
      }
    } else {
      proxyState.f().f();
      if (value == null) {
        proxyState.g().v(columnInfo.galleryIndex);
      } else {
        proxyState.c(value);
        io.realm.internal.q targetRow = ((io.realm.internal.o) value).L().g();
        proxyState.g().n(columnInfo.galleryIndex, targetRow.Q());
      }
    }
  }

  /**
   * Reads gifIndex and passes GifStoredObject.class to e0.
   */
  @SuppressWarnings("cast")
  @Override
  public GifStoredObject realmGet$gif() {
    proxyState.f().f();
    if (proxyState.g().B(columnInfo.gifIndex)) {
      return null;
    }
    return proxyState.f().e0(GifStoredObject.class, proxyState.g().G(columnInfo.gifIndex), false, Collections.<String>emptyList());
  }

  /**
   * N is called on row.f() with this row's key from row.Q() and the target's key from the target's
   * own proxyState row. n, on the other path, needs only the target's key, because it is called on
   * this row directly.
   */
  @Override
  public void realmSet$gif(GifStoredObject value) {
    m0 realm = (m0) proxyState.f();
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      if (proxyState.e().contains("gif")) {
        return;
      }
      if (value != null) {
        boolean isManaged = c1.isManaged(value);
        if (!isManaged) {
          value =
              realm.F0(value);
        }
      }

      final io.realm.internal.q row = proxyState.g();
      if (value == null) {
        row.v(columnInfo.gifIndex);
      } else {
        proxyState.c(value);
        row.f().N(columnInfo.gifIndex, row.Q(), ((io.realm.internal.o) value).L().g().Q(), true);
      }
    } else {
      proxyState.f().f();
      if (value == null) {
        proxyState.g().v(columnInfo.gifIndex);
      } else {
        proxyState.c(value);
        io.realm.internal.q targetRow = ((io.realm.internal.o) value).L().g();
        proxyState.g().n(columnInfo.gifIndex, targetRow.Q());
      }
    }
  }

  /**
   * The property literal is the lowercase "iframe" while the class is IFrameStoredObject. The e()
   * test, the schema declaration and the column lookup all use the lowercase form.
   */
  @SuppressWarnings("cast")
  @Override
  public IFrameStoredObject realmGet$iframe() {
    proxyState.f().f();
    if (proxyState.g().B(columnInfo.iframeIndex)) {
      return null;
    }
    return proxyState.f().e0(IFrameStoredObject.class, proxyState.g().G(columnInfo.iframeIndex), false, Collections.<String>emptyList());
  }

  /**
   * Same two-path write as realmSet$adsBanner, keyed on iframeIndex and the literal "iframe".
   */
  @Override
  public void realmSet$iframe(IFrameStoredObject value) {
    m0 realm = (m0) proxyState.f();
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      if (proxyState.e().contains("iframe")) {
        return;
      }
      if (value != null) {
        boolean isManaged = c1.isManaged(value);
        if (!isManaged) {
          value =
              realm.F0(value);
        }
      }

      final io.realm.internal.q row = proxyState.g();
      if (value == null) {
        row.v(columnInfo.iframeIndex);
      } else {
        proxyState.c(value);
        row.f().N(columnInfo.iframeIndex, row.Q(), ((io.realm.internal.o) value).L().g().Q(), true);
      }
    } else {
      proxyState.f().f();
      if (value == null) {
        proxyState.g().v(columnInfo.iframeIndex);
      } else {
        proxyState.c(value);
        io.realm.internal.q targetRow = ((io.realm.internal.o) value).L().g();
        proxyState.g().n(columnInfo.iframeIndex, targetRow.Q());
      }
    }
  }

  /**
   * G is reached only when B returns false for instagramIndex, so G never reads a column that B
   * has just reported as empty.
   */
  @SuppressWarnings("cast")
  @Override
  public InstagramStoredObject realmGet$instagram() {
    proxyState.f().f();
    if (proxyState.g().B(columnInfo.instagramIndex)) {
      return null;
    }
    return proxyState.f().e0(InstagramStoredObject.class, proxyState.g().G(columnInfo.instagramIndex), false, Collections.<String>emptyList());
  }

  /**
   * Writes instagramIndex. A managed value skips F0 and its existing row key is linked directly.
   */
  @Override
  public void realmSet$instagram(InstagramStoredObject value) {
    m0 realm = (m0) proxyState.f();
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      if (proxyState.e().contains("instagram")) {
        return;
      }
      if (value != null) {
        boolean isManaged = c1.isManaged(value);
        if (!isManaged) {
          value =
              realm.F0(value);
        }
      }

      final io.realm.internal.q row = proxyState.g();
      if (value == null) {
        row.v(columnInfo.instagramIndex);
      } else {
        proxyState.c(value);
        row.f().N(columnInfo.instagramIndex, row.Q(), ((io.realm.internal.o) value).L().g().Q(), true);
      }
    } else {
      proxyState.f().f();
      if (value == null) {
        proxyState.g().v(columnInfo.instagramIndex);
      } else {
        proxyState.c(value);
        io.realm.internal.q targetRow = ((io.realm.internal.o) value).L().g();
        proxyState.g().n(columnInfo.instagramIndex, targetRow.Q());
      }
    }
  }

  /**
   * The last two arguments to e0, false and an empty string list, are the same for every link in
   * this class, including this one for LogoStoredObject.
   */
  @SuppressWarnings("cast")
  @Override
  public LogoStoredObject realmGet$logo() {
    proxyState.f().f();
    if (proxyState.g().B(columnInfo.logoIndex)) {
      return null;
    }
    return proxyState.f().e0(LogoStoredObject.class, proxyState.g().G(columnInfo.logoIndex), false, Collections.<String>emptyList());
  }

  /**
   * Writes logoIndex. Setting null on either path calls only v, never c.
   */
  @Override
  public void realmSet$logo(LogoStoredObject value) {
    m0 realm = (m0) proxyState.f();
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      if (proxyState.e().contains("logo")) {
        return;
      }
      if (value != null) {
        boolean isManaged = c1.isManaged(value);
        if (!isManaged) {
          value =
              realm.F0(value);
        }
      }

      final io.realm.internal.q row = proxyState.g();
      if (value == null) {
        row.v(columnInfo.logoIndex);
      } else {
        proxyState.c(value);
        row.f().N(columnInfo.logoIndex, row.Q(), ((io.realm.internal.o) value).L().g().Q(), true);
      }
    } else {
      proxyState.f().f();
      if (value == null) {
        proxyState.g().v(columnInfo.logoIndex);
      } else {
        proxyState.c(value);
        io.realm.internal.q targetRow = ((io.realm.internal.o) value).L().g();
        proxyState.g().n(columnInfo.logoIndex, targetRow.Q());
      }
    }
  }

  /**
   * Reads paragraphIndex and returns whatever e0 builds for ParagraphStoredObject.class.
   */
  @SuppressWarnings("cast")
  @Override
  public ParagraphStoredObject realmGet$paragraph() {
    proxyState.f().f();
    if (proxyState.g().B(columnInfo.paragraphIndex)) {
      return null;
    }
    return proxyState.f().e0(ParagraphStoredObject.class, proxyState.g().G(columnInfo.paragraphIndex), false, Collections.<String>emptyList());
  }

  /**
   * Writes paragraphIndex through the same i(), d() and e() gates as the other setters, with the
   * literal "paragraph".
   */
  @Override
  public void realmSet$paragraph(ParagraphStoredObject value) {
    m0 realm = (m0) proxyState.f();
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      if (proxyState.e().contains("paragraph")) {
        return;
      }
      if (value != null) {
        boolean isManaged = c1.isManaged(value);
        if (!isManaged) {
          value =
              realm.F0(value);
        }
      }

      final io.realm.internal.q row = proxyState.g();
      if (value == null) {
        row.v(columnInfo.paragraphIndex);
      } else {
        proxyState.c(value);
        row.f().N(columnInfo.paragraphIndex, row.Q(), ((io.realm.internal.o) value).L().g().Q(), true);
      }
    } else {
      proxyState.f().f();
      if (value == null) {
        proxyState.g().v(columnInfo.paragraphIndex);
      } else {
        proxyState.c(value);
        io.realm.internal.q targetRow = ((io.realm.internal.o) value).L().g();
        proxyState.g().n(columnInfo.paragraphIndex, targetRow.Q());
      }
    }
  }

  /**
   * Reads pollIndex and returns a PollStoredObject, or null.
   */
  @SuppressWarnings("cast")
  @Override
  public PollStoredObject realmGet$poll() {
    proxyState.f().f();
    if (proxyState.g().B(columnInfo.pollIndex)) {
      return null;
    }
    return proxyState.f().e0(PollStoredObject.class, proxyState.g().G(columnInfo.pollIndex), false, Collections.<String>emptyList());
  }

  /**
   * Most setters here pass an unmanaged value to F0; this one passes it to H0. Only the conversion
   * call differs, and the gates, c, N, v and n steps match realmSet$adsBanner.
   */
  @Override
  public void realmSet$poll(PollStoredObject value) {
    m0 realm = (m0) proxyState.f();
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      if (proxyState.e().contains("poll")) {
        return;
      }
      if (value != null) {
        boolean isManaged = c1.isManaged(value);
        if (!isManaged) {
          // H0, as in realmSet$yesNoTest. The value it returns is what c and N receive.
          value =
              realm.H0(value);
        }
      }

      final io.realm.internal.q row = proxyState.g();
      if (value == null) {
        row.v(columnInfo.pollIndex);
      } else {
        proxyState.c(value);
        row.f().N(columnInfo.pollIndex, row.Q(), ((io.realm.internal.o) value).L().g().Q(), true);
      }
    } else {
      proxyState.f().f();
      if (value == null) {
        proxyState.g().v(columnInfo.pollIndex);
      } else {
        proxyState.c(value);
        io.realm.internal.q targetRow = ((io.realm.internal.o) value).L().g();
        proxyState.g().n(columnInfo.pollIndex, targetRow.Q());
      }
    }
  }

  /**
   * Reads quoteIndex with the standard null check and e0 call.
   */
  @SuppressWarnings("cast")
  @Override
  public QuoteStoredObject realmGet$quote() {
    proxyState.f().f();
    if (proxyState.g().B(columnInfo.quoteIndex)) {
      return null;
    }
    return proxyState.f().e0(QuoteStoredObject.class, proxyState.g().G(columnInfo.quoteIndex), false, Collections.<String>emptyList());
  }

  /**
   * Writes quoteIndex. The unmanaged case goes through F0.
   */
  @Override
  public void realmSet$quote(QuoteStoredObject value) {
    m0 realm = (m0) proxyState.f();
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      if (proxyState.e().contains("quote")) {
        return;
      }
      if (value != null) {
        boolean isManaged = c1.isManaged(value);
        if (!isManaged) {
          value =
              realm.F0(value);
        }
      }

      final io.realm.internal.q row = proxyState.g();
      if (value == null) {
        row.v(columnInfo.quoteIndex);
      } else {
        proxyState.c(value);
        row.f().N(columnInfo.quoteIndex, row.Q(), ((io.realm.internal.o) value).L().g().Q(), true);
      }
    } else {
      proxyState.f().f();
      if (value == null) {
        proxyState.g().v(columnInfo.quoteIndex);
      } else {
        proxyState.c(value);
        io.realm.internal.q targetRow = ((io.realm.internal.o) value).L().g();
        proxyState.g().n(columnInfo.quoteIndex, targetRow.Q());
      }
    }
  }

  /**
   * Reads insetIndex and passes InsetStoredObject.class to e0.
   */
  @SuppressWarnings("cast")
  @Override
  public InsetStoredObject realmGet$inset() {
    proxyState.f().f();
    if (proxyState.g().B(columnInfo.insetIndex)) {
      return null;
    }
    return proxyState.f().e0(InsetStoredObject.class, proxyState.g().G(columnInfo.insetIndex), false, Collections.<String>emptyList());
  }

  /**
   * Writes insetIndex. The e() literal is "inset".
   */
  @Override
  public void realmSet$inset(InsetStoredObject value) {
    m0 realm = (m0) proxyState.f();
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      if (proxyState.e().contains("inset")) {
        return;
      }
      if (value != null) {
        boolean isManaged = c1.isManaged(value);
        if (!isManaged) {
          value =
              realm.F0(value);
        }
      }

      final io.realm.internal.q row = proxyState.g();
      if (value == null) {
        row.v(columnInfo.insetIndex);
      } else {
        proxyState.c(value);
        row.f().N(columnInfo.insetIndex, row.Q(), ((io.realm.internal.o) value).L().g().Q(), true);
      }
    } else {
      proxyState.f().f();
      if (value == null) {
        proxyState.g().v(columnInfo.insetIndex);
      } else {
        proxyState.c(value);
        io.realm.internal.q targetRow = ((io.realm.internal.o) value).L().g();
        proxyState.g().n(columnInfo.insetIndex, targetRow.Q());
      }
    }
  }

  /**
   * Reads opinionDisclaimerIndex, a column separate from disclaimerIndex, and returns an
   * OpinionDisclaimerStoredObject.
   */
  @SuppressWarnings("cast")
  @Override
  public OpinionDisclaimerStoredObject realmGet$opinionDisclaimer() {
    proxyState.f().f();
    if (proxyState.g().B(columnInfo.opinionDisclaimerIndex)) {
      return null;
    }
    return proxyState.f().e0(OpinionDisclaimerStoredObject.class, proxyState.g().G(columnInfo.opinionDisclaimerIndex), false, Collections.<String>emptyList());
  }

  /**
   * The literal "opinionDisclaimer" is checked against e(), not "disclaimer", so excluding one of
   * the two properties does not affect the other.
   */
  @Override
  public void realmSet$opinionDisclaimer(OpinionDisclaimerStoredObject value) {
    m0 realm = (m0) proxyState.f();
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      if (proxyState.e().contains("opinionDisclaimer")) {
        return;
      }
      if (value != null) {
        boolean isManaged = c1.isManaged(value);
        if (!isManaged) {
          value =
              realm.F0(value);
        }
      }

      final io.realm.internal.q row = proxyState.g();
      if (value == null) {
        row.v(columnInfo.opinionDisclaimerIndex);
      } else {
        proxyState.c(value);
        row.f().N(columnInfo.opinionDisclaimerIndex, row.Q(), ((io.realm.internal.o) value).L().g().Q(), true);
      }
    } else {
      proxyState.f().f();
      if (value == null) {
        proxyState.g().v(columnInfo.opinionDisclaimerIndex);
      } else {
        proxyState.c(value);
        io.realm.internal.q targetRow = ((io.realm.internal.o) value).L().g();
        proxyState.g().n(columnInfo.opinionDisclaimerIndex, targetRow.Q());
      }
    }
  }

  /**
   * Reads referenceIndex and returns a ReferenceStoredObject, or null.
   */
  @SuppressWarnings("cast")
  @Override
  public ReferenceStoredObject realmGet$reference() {
    proxyState.f().f();
    if (proxyState.g().B(columnInfo.referenceIndex)) {
      return null;
    }
    return proxyState.f().e0(ReferenceStoredObject.class, proxyState.g().G(columnInfo.referenceIndex), false, Collections.<String>emptyList());
  }

  /**
   * Writes referenceIndex with the same two paths as realmSet$adsBanner.
   */
  @Override
  public void realmSet$reference(ReferenceStoredObject value) {
    m0 realm = (m0) proxyState.f();
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      if (proxyState.e().contains("reference")) {
        return;
      }
      if (value != null) {
        boolean isManaged = c1.isManaged(value);
        if (!isManaged) {
          value =
              realm.F0(value);
        }
      }

      final io.realm.internal.q row = proxyState.g();
      if (value == null) {
        row.v(columnInfo.referenceIndex);
      } else {
        proxyState.c(value);
        row.f().N(columnInfo.referenceIndex, row.Q(), ((io.realm.internal.o) value).L().g().Q(), true);
      }
    } else {
      proxyState.f().f();
      if (value == null) {
        proxyState.g().v(columnInfo.referenceIndex);
      } else {
        proxyState.c(value);
        io.realm.internal.q targetRow = ((io.realm.internal.o) value).L().g();
        proxyState.g().n(columnInfo.referenceIndex, targetRow.Q());
      }
    }
  }

  /**
   * Reads subtitleIndex and returns a SubtitleStoredObject, or null.
   */
  @SuppressWarnings("cast")
  @Override
  public SubtitleStoredObject realmGet$subtitle() {
    proxyState.f().f();
    if (proxyState.g().B(columnInfo.subtitleIndex)) {
      return null;
    }
    return proxyState.f().e0(SubtitleStoredObject.class, proxyState.g().G(columnInfo.subtitleIndex), false, Collections.<String>emptyList());
  }

  /**
   * Writes subtitleIndex. An unmanaged subtitle goes through F0 before c and N see it.
   */
  @Override
  public void realmSet$subtitle(SubtitleStoredObject value) {
    m0 realm = (m0) proxyState.f();
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      if (proxyState.e().contains("subtitle")) {
        return;
      }
      if (value != null) {
        boolean isManaged = c1.isManaged(value);
        if (!isManaged) {
          value =
              realm.F0(value);
        }
      }

      final io.realm.internal.q row = proxyState.g();
      if (value == null) {
        row.v(columnInfo.subtitleIndex);
      } else {
        proxyState.c(value);
        row.f().N(columnInfo.subtitleIndex, row.Q(), ((io.realm.internal.o) value).L().g().Q(), true);
      }
    } else {
      proxyState.f().f();
      if (value == null) {
        proxyState.g().v(columnInfo.subtitleIndex);
      } else {
        proxyState.c(value);
        io.realm.internal.q targetRow = ((io.realm.internal.o) value).L().g();
        proxyState.g().n(columnInfo.subtitleIndex, targetRow.Q());
      }
    }
  }

  /**
   * Reads testIndex. yesNoTest is a separate column with its own class.
   */
  @SuppressWarnings("cast")
  @Override
  public TestStoredObject realmGet$test() {
    proxyState.f().f();
    if (proxyState.g().B(columnInfo.testIndex)) {
      return null;
    }
    return proxyState.f().e0(TestStoredObject.class, proxyState.g().G(columnInfo.testIndex), false, Collections.<String>emptyList());
  }

  /**
   * Writes testIndex and uses F0, while the yesNoTest setter uses H0.
   */
  @Override
  public void realmSet$test(TestStoredObject value) {
    m0 realm = (m0) proxyState.f();
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      if (proxyState.e().contains("test")) {
        return;
      }
      if (value != null) {
        boolean isManaged = c1.isManaged(value);
        if (!isManaged) {
          value =
              realm.F0(value);
        }
      }

      final io.realm.internal.q row = proxyState.g();
      if (value == null) {
        row.v(columnInfo.testIndex);
      } else {
        proxyState.c(value);
        row.f().N(columnInfo.testIndex, row.Q(), ((io.realm.internal.o) value).L().g().Q(), true);
      }
    } else {
      proxyState.f().f();
      if (value == null) {
        proxyState.g().v(columnInfo.testIndex);
      } else {
        proxyState.c(value);
        io.realm.internal.q targetRow = ((io.realm.internal.o) value).L().g();
        proxyState.g().n(columnInfo.testIndex, targetRow.Q());
      }
    }
  }

  /**
   * Reads yesNoTestIndex and returns a YesNoTestStoredObject from e0.
   */
  @SuppressWarnings("cast")
  @Override
  public YesNoTestStoredObject realmGet$yesNoTest() {
    proxyState.f().f();
    if (proxyState.g().B(columnInfo.yesNoTestIndex)) {
      return null;
    }
    return proxyState.f().e0(YesNoTestStoredObject.class, proxyState.g().G(columnInfo.yesNoTestIndex), false, Collections.<String>emptyList());
  }

  /**
   * As in realmSet$poll, an unmanaged value goes to H0 rather than F0. The rest of the path
   * matches the other setters.
   */
  @Override
  public void realmSet$yesNoTest(YesNoTestStoredObject value) {
    m0 realm = (m0) proxyState.f();
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      if (proxyState.e().contains("yesNoTest")) {
        return;
      }
      if (value != null) {
        boolean isManaged = c1.isManaged(value);
        if (!isManaged) {
          value =
              realm.H0(value);
        }
      }

      final io.realm.internal.q row = proxyState.g();
      if (value == null) {
        row.v(columnInfo.yesNoTestIndex);
      } else {
        proxyState.c(value);
        row.f().N(columnInfo.yesNoTestIndex, row.Q(), ((io.realm.internal.o) value).L().g().Q(), true);
      }
    } else {
      proxyState.f().f();
      if (value == null) {
        proxyState.g().v(columnInfo.yesNoTestIndex);
      } else {
        proxyState.c(value);
        io.realm.internal.q targetRow = ((io.realm.internal.o) value).L().g();
        proxyState.g().n(columnInfo.yesNoTestIndex, targetRow.Q());
      }
    }
  }

  /**
   * Reads the link named "table", a stored TableStoredObject. It is unrelated to the
   * io.realm.internal.Table class used for the native calls in copy, insert and insertAll.
   */
  @SuppressWarnings("cast")
  @Override
  public TableStoredObject realmGet$table() {
    proxyState.f().f();
    if (proxyState.g().B(columnInfo.tableIndex)) {
      return null;
    }
    return proxyState.f().e0(TableStoredObject.class, proxyState.g().G(columnInfo.tableIndex), false, Collections.<String>emptyList());
  }

  /**
   * Writes tableIndex. The e() literal is "table".
   */
  @Override
  public void realmSet$table(TableStoredObject value) {
    m0 realm = (m0) proxyState.f();
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      if (proxyState.e().contains("table")) {
        return;
      }
      if (value != null) {
        boolean isManaged = c1.isManaged(value);
        if (!isManaged) {
          value =
              realm.F0(value);
        }
      }

      final io.realm.internal.q row = proxyState.g();
      if (value == null) {
        row.v(columnInfo.tableIndex);
      } else {
        proxyState.c(value);
        row.f().N(columnInfo.tableIndex, row.Q(), ((io.realm.internal.o) value).L().g().Q(), true);
      }
    } else {
      proxyState.f().f();
      if (value == null) {
        proxyState.g().v(columnInfo.tableIndex);
      } else {
        proxyState.c(value);
        io.realm.internal.q targetRow = ((io.realm.internal.o) value).L().g();
        proxyState.g().n(columnInfo.tableIndex, targetRow.Q());
      }
    }
  }

  /**
   * Reads twitterIndex and returns a TwitterStoredObject, or null.
   */
  @SuppressWarnings("cast")
  @Override
  public TwitterStoredObject realmGet$twitter() {
    proxyState.f().f();
    if (proxyState.g().B(columnInfo.twitterIndex)) {
      return null;
    }
    return proxyState.f().e0(TwitterStoredObject.class, proxyState.g().G(columnInfo.twitterIndex), false, Collections.<String>emptyList());
  }

  /**
   * Writes twitterIndex with the usual gates and the F0 conversion.
   */
  @Override
  public void realmSet$twitter(TwitterStoredObject value) {
    m0 realm = (m0) proxyState.f();
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      if (proxyState.e().contains("twitter")) {
        return;
      }
      if (value != null) {
        boolean isManaged = c1.isManaged(value);
        if (!isManaged) {
          value =
              realm.F0(value);
        }
      }

      final io.realm.internal.q row = proxyState.g();
      if (value == null) {
        row.v(columnInfo.twitterIndex);
      } else {
        proxyState.c(value);
        row.f().N(columnInfo.twitterIndex, row.Q(), ((io.realm.internal.o) value).L().g().Q(), true);
      }
    } else {
      proxyState.f().f();
      if (value == null) {
        proxyState.g().v(columnInfo.twitterIndex);
      } else {
        proxyState.c(value);
        io.realm.internal.q targetRow = ((io.realm.internal.o) value).L().g();
        proxyState.g().n(columnInfo.twitterIndex, targetRow.Q());
      }
    }
  }

  /**
   * Reads videoIndex and passes VideoStoredObject.class to e0.
   */
  @SuppressWarnings("cast")
  @Override
  public VideoStoredObject realmGet$video() {
    proxyState.f().f();
    if (proxyState.g().B(columnInfo.videoIndex)) {
      return null;
    }
    return proxyState.f().e0(VideoStoredObject.class, proxyState.g().G(columnInfo.videoIndex), false, Collections.<String>emptyList());
  }

  /**
   * Writes videoIndex. A null value clears the column with v on either path.
   */
  @Override
  public void realmSet$video(VideoStoredObject value) {
    m0 realm = (m0) proxyState.f();
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      if (proxyState.e().contains("video")) {
        return;
      }
      if (value != null) {
        boolean isManaged = c1.isManaged(value);
        if (!isManaged) {
          value =
              realm.F0(value);
        }
      }

      final io.realm.internal.q row = proxyState.g();
      if (value == null) {
        row.v(columnInfo.videoIndex);
      } else {
        proxyState.c(value);
        row.f().N(columnInfo.videoIndex, row.Q(), ((io.realm.internal.o) value).L().g().Q(), true);
      }
    } else {
      proxyState.f().f();
      if (value == null) {
        proxyState.g().v(columnInfo.videoIndex);
      } else {
        proxyState.c(value);
        io.realm.internal.q targetRow = ((io.realm.internal.o) value).L().g();
        proxyState.g().n(columnInfo.videoIndex, targetRow.Q());
      }
    }
  }

  /**
   * Reads whitespaceIndex and returns a WhitespaceStoredObject, or null.
   */
  @SuppressWarnings("cast")
  @Override
  public WhitespaceStoredObject realmGet$whitespace() {
    proxyState.f().f();
    if (proxyState.g().B(columnInfo.whitespaceIndex)) {
      return null;
    }
    return proxyState.f().e0(WhitespaceStoredObject.class, proxyState.g().G(columnInfo.whitespaceIndex), false, Collections.<String>emptyList());
  }

  /**
   * Writes whitespaceIndex. The e() literal is "whitespace".
   */
  @Override
  public void realmSet$whitespace(WhitespaceStoredObject value) {
    m0 realm = (m0) proxyState.f();
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      if (proxyState.e().contains("whitespace")) {
        return;
      }
      if (value != null) {
        boolean isManaged = c1.isManaged(value);
        if (!isManaged) {
          value =
              realm.F0(value);
        }
      }

      final io.realm.internal.q row = proxyState.g();
      if (value == null) {
        row.v(columnInfo.whitespaceIndex);
      } else {
        proxyState.c(value);
        row.f().N(columnInfo.whitespaceIndex, row.Q(), ((io.realm.internal.o) value).L().g().Q(), true);
      }
    } else {
      proxyState.f().f();
      if (value == null) {
        proxyState.g().v(columnInfo.whitespaceIndex);
      } else {
        proxyState.c(value);
        io.realm.internal.q targetRow = ((io.realm.internal.o) value).L().g();
        proxyState.g().n(columnInfo.whitespaceIndex, targetRow.Q());
      }
    }
  }

  /**
   * Reads feedbackIndex and returns a FeedbackStoredObject, or null.
   */
  @SuppressWarnings("cast")
  @Override
  public FeedbackStoredObject realmGet$feedback() {
    proxyState.f().f();
    if (proxyState.g().B(columnInfo.feedbackIndex)) {
      return null;
    }
    return proxyState.f().e0(FeedbackStoredObject.class, proxyState.g().G(columnInfo.feedbackIndex), false, Collections.<String>emptyList());
  }

  /**
   * Writes feedbackIndex. On the i() false path the value has to be a proxy already.
   */
  @Override
  public void realmSet$feedback(FeedbackStoredObject value) {
    m0 realm = (m0) proxyState.f();
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      if (proxyState.e().contains("feedback")) {
        return;
      }
      if (value != null) {
        boolean isManaged = c1.isManaged(value);
        if (!isManaged) {
          value =
              realm.F0(value);
        }
      }

      final io.realm.internal.q row = proxyState.g();
      if (value == null) {
        row.v(columnInfo.feedbackIndex);
      } else {
        proxyState.c(value);
        row.f().N(columnInfo.feedbackIndex, row.Q(), ((io.realm.internal.o) value).L().g().Q(), true);
      }
    } else {
      proxyState.f().f();
      if (value == null) {
        proxyState.g().v(columnInfo.feedbackIndex);
      } else {
        proxyState.c(value);
        io.realm.internal.q targetRow = ((io.realm.internal.o) value).L().g();
        proxyState.g().n(columnInfo.feedbackIndex, targetRow.Q());
      }
    }
  }

  /**
   * This is the last of the 27 links. It also comes last in BlockElementColumnInfo, the schema
   * declaration, copy, insert, insertAll and toString, which all keep one common order.
   */
  @SuppressWarnings("cast")
  @Override
  public ImagesPollStoredObject realmGet$imagesPoll() {
    proxyState.f().f();
    if (proxyState.g().B(columnInfo.imagesPollIndex)) {
      return null;
    }
    return proxyState.f().e0(ImagesPollStoredObject.class, proxyState.g().G(columnInfo.imagesPollIndex), false, Collections.<String>emptyList());
  }

  /**
   * Writes imagesPollIndex through F0 for unmanaged values, like all setters here except poll and
   * yesNoTest.
   */
  @Override
  public void realmSet$imagesPoll(ImagesPollStoredObject value) {
    m0 realm = (m0) proxyState.f();
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      if (proxyState.e().contains("imagesPoll")) {
        return;
      }
      if (value != null) {
        boolean isManaged = c1.isManaged(value);
        if (!isManaged) {
          value =
              realm.F0(value);
        }
      }

      final io.realm.internal.q row = proxyState.g();
      if (value == null) {
        row.v(columnInfo.imagesPollIndex);
      } else {
        proxyState.c(value);
        row.f().N(columnInfo.imagesPollIndex, row.Q(), ((io.realm.internal.o) value).L().g().Q(), true);
      }
    } else {
      proxyState.f().f();
      if (value == null) {
        proxyState.g().v(columnInfo.imagesPollIndex);
      } else {
        proxyState.c(value);
        io.realm.internal.q targetRow = ((io.realm.internal.o) value).L().g();
        proxyState.g().n(columnInfo.imagesPollIndex, targetRow.Q());
      }
    }
  }

  /**
   * Declares the expected "BlockElement" entry with 27 properties, each of type
   * RealmFieldType.OBJECT, whose last argument names the linked class. The 27 given to the builder
   * equals the number of a(...) calls below.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("", "BlockElement", false, 27, 0);
    // The first argument is the empty string for every property. The property names are the same
    // literals used by the column lookup and the setters' e() checks.
    builder.a("", "adsBanner", RealmFieldType.OBJECT, "AdsBannerStoredObject");
    builder.a("", "audio", RealmFieldType.OBJECT, "AudioStoredObject");
    builder.a("", "customWidget", RealmFieldType.OBJECT, "CustomWidgetStoredObject");
    builder.a("", "detailsPhoto", RealmFieldType.OBJECT, "PhotoStoredObject");
    builder.a("", "disclaimer", RealmFieldType.OBJECT, "DisclaimerStoredObject");
    builder.a("", "doublePhoto", RealmFieldType.OBJECT, "DoublePhotoStoredObject");
    builder.a("", "document", RealmFieldType.OBJECT, "DocumentStoredObject");
    builder.a("", "gallery", RealmFieldType.OBJECT, "GalleryStoredObject");
    builder.a("", "gif", RealmFieldType.OBJECT, "GifStoredObject");
    builder.a("", "iframe", RealmFieldType.OBJECT, "IFrameStoredObject");
    builder.a("", "instagram", RealmFieldType.OBJECT, "InstagramStoredObject");
    builder.a("", "logo", RealmFieldType.OBJECT, "LogoStoredObject");
    builder.a("", "paragraph", RealmFieldType.OBJECT, "ParagraphStoredObject");
    builder.a("", "poll", RealmFieldType.OBJECT, "PollStoredObject");
    builder.a("", "quote", RealmFieldType.OBJECT, "QuoteStoredObject");
    builder.a("", "inset", RealmFieldType.OBJECT, "InsetStoredObject");
    builder.a("", "opinionDisclaimer", RealmFieldType.OBJECT, "OpinionDisclaimerStoredObject");
    builder.a("", "reference", RealmFieldType.OBJECT, "ReferenceStoredObject");
    builder.a("", "subtitle", RealmFieldType.OBJECT, "SubtitleStoredObject");
    builder.a("", "test", RealmFieldType.OBJECT, "TestStoredObject");
    builder.a("", "yesNoTest", RealmFieldType.OBJECT, "YesNoTestStoredObject");
    builder.a("", "table", RealmFieldType.OBJECT, "TableStoredObject");
    builder.a("", "twitter", RealmFieldType.OBJECT, "TwitterStoredObject");
    builder.a("", "video", RealmFieldType.OBJECT, "VideoStoredObject");
    builder.a("", "whitespace", RealmFieldType.OBJECT, "WhitespaceStoredObject");
    builder.a("", "feedback", RealmFieldType.OBJECT, "FeedbackStoredObject");
    builder.a("", "imagesPoll", RealmFieldType.OBJECT, "ImagesPollStoredObject");
    return builder.d();
  }

  /**
   * Returns the instance cached in expectedObjectSchemaInfo, so all callers share one object.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Makes a new BlockElementColumnInfo on each call, with its indices resolved against the given
   * schemaInfo at that moment.
   */
  public static BlockElementColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new BlockElementColumnInfo(schemaInfo);
  }

  /**
   * Builds a plain BlockElement from realmObject, following links down to maxDepth. Depth counts
   * levels below the first call, and a null realmObject gives null. cache maps each source object
   * to an io.realm.internal.o.a that holds the depth it was copied at (a) and the copy (b), so a
   * target shared by several links yields one copy.
   */
  public static BlockElement createDetachedCopy(BlockElement realmObject, int currentDepth,
      int maxDepth, Map<z0, io.realm.internal.o.a<z0>> cache) {
    // Example: with maxDepth 1, a BlockElement reached at currentDepth 2 gives 2 > 1, so null is
    // returned and its parent's link stays null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // The lookup uses the map's own key comparison. For a map that relies on equals and hashCode,
    // two proxies on the same path, table and row key count as one key.
    io.realm.internal.o.a<z0> cachedObject = cache.get(realmObject);
    BlockElement unmanagedObject;
    // On the first visit, the new plain object is registered with its depth before any link is
    // followed, so a path leading back to realmObject ends at this lookup instead of recursing
    // again.
    if (cachedObject == null) {
      unmanagedObject = new BlockElement();
      cache.put(realmObject, new io.realm.internal.o.a<z0>(currentDepth, unmanagedObject));
    } else {
      // Example: cached at a = 1 and reached again at currentDepth 3, so 3 >= 1 and the earlier
      // copy is returned as is, since it already covers at least as many levels.
      if (currentDepth >= cachedObject.a) {
        return (BlockElement) cachedObject.b;
      } else {
        // Example: cached at a = 3 and reached now at currentDepth 1. The same copy object is
        // reused, a becomes 1, and its links below are copied again at depth 2 with more budget
        // left.
        unmanagedObject = (BlockElement) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    }
    // The cast requires realmObject to implement io.realm.internal.o, so a plain BlockElement
    // throws ClassCastException here. Each link below is copied one level deeper by its own
    // class's createDetachedCopy and stored with the plain object's setter, replacing what an
    // earlier, deeper pass left.
    m0 objectRealm = (m0) ((io.realm.internal.o) realmObject).L().f();
    // Deep copy of adsBanner
    unmanagedObject.realmSet$adsBanner(AdsBannerStoredObjectRealmProxy.createDetachedCopy(realmObject.realmGet$adsBanner(), currentDepth + 1, maxDepth, cache));
    // Deep copy of audio
    unmanagedObject.realmSet$audio(AudioStoredObjectRealmProxy.createDetachedCopy(realmObject.realmGet$audio(), currentDepth + 1, maxDepth, cache));
    // Deep copy of customWidget
    unmanagedObject.realmSet$customWidget(CustomWidgetStoredObjectRealmProxy.createDetachedCopy(realmObject.realmGet$customWidget(), currentDepth + 1, maxDepth, cache));
    // Deep copy of detailsPhoto
    unmanagedObject.realmSet$detailsPhoto(PhotoStoredObjectRealmProxy.createDetachedCopy(realmObject.realmGet$detailsPhoto(), currentDepth + 1, maxDepth, cache));
    // Deep copy of disclaimer
    unmanagedObject.realmSet$disclaimer(DisclaimerStoredObjectRealmProxy.createDetachedCopy(realmObject.realmGet$disclaimer(), currentDepth + 1, maxDepth, cache));
    // Deep copy of doublePhoto
    unmanagedObject.realmSet$doublePhoto(DoublePhotoStoredObjectRealmProxy.createDetachedCopy(realmObject.realmGet$doublePhoto(), currentDepth + 1, maxDepth, cache));
    // Deep copy of document
    unmanagedObject.realmSet$document(DocumentStoredObjectRealmProxy.createDetachedCopy(realmObject.realmGet$document(), currentDepth + 1, maxDepth, cache));
    // Deep copy of gallery
    unmanagedObject.realmSet$gallery(GalleryStoredObjectRealmProxy.createDetachedCopy(realmObject.realmGet$gallery(), currentDepth + 1, maxDepth, cache));
    // Deep copy of gif
    unmanagedObject.realmSet$gif(GifStoredObjectRealmProxy.createDetachedCopy(realmObject.realmGet$gif(), currentDepth + 1, maxDepth, cache));
    // Deep copy of iframe
    unmanagedObject.realmSet$iframe(IFrameStoredObjectRealmProxy.createDetachedCopy(realmObject.realmGet$iframe(), currentDepth + 1, maxDepth, cache));
    // Deep copy of instagram
    unmanagedObject.realmSet$instagram(InstagramStoredObjectRealmProxy.createDetachedCopy(realmObject.realmGet$instagram(), currentDepth + 1, maxDepth, cache));
    // Deep copy of logo
    unmanagedObject.realmSet$logo(LogoStoredObjectRealmProxy.createDetachedCopy(realmObject.realmGet$logo(), currentDepth + 1, maxDepth, cache));
    // Deep copy of paragraph
    unmanagedObject.realmSet$paragraph(ParagraphStoredObjectRealmProxy.createDetachedCopy(realmObject.realmGet$paragraph(), currentDepth + 1, maxDepth, cache));
    // Deep copy of poll
    unmanagedObject.realmSet$poll(PollStoredObjectRealmProxy.createDetachedCopy(realmObject.realmGet$poll(), currentDepth + 1, maxDepth, cache));
    // Deep copy of quote
    unmanagedObject.realmSet$quote(QuoteStoredObjectRealmProxy.createDetachedCopy(realmObject.realmGet$quote(), currentDepth + 1, maxDepth, cache));
    // Deep copy of inset
    unmanagedObject.realmSet$inset(InsetStoredObjectRealmProxy.createDetachedCopy(realmObject.realmGet$inset(), currentDepth + 1, maxDepth, cache));
    // Deep copy of opinionDisclaimer
    unmanagedObject.realmSet$opinionDisclaimer(OpinionDisclaimerStoredObjectRealmProxy.createDetachedCopy(realmObject.realmGet$opinionDisclaimer(), currentDepth + 1, maxDepth, cache));
    // Deep copy of reference
    unmanagedObject.realmSet$reference(ReferenceStoredObjectRealmProxy.createDetachedCopy(realmObject.realmGet$reference(), currentDepth + 1, maxDepth, cache));
    // Deep copy of subtitle
    unmanagedObject.realmSet$subtitle(SubtitleStoredObjectRealmProxy.createDetachedCopy(realmObject.realmGet$subtitle(), currentDepth + 1, maxDepth, cache));
    // Deep copy of test
    unmanagedObject.realmSet$test(TestStoredObjectRealmProxy.createDetachedCopy(realmObject.realmGet$test(), currentDepth + 1, maxDepth, cache));
    // Deep copy of yesNoTest
    unmanagedObject.realmSet$yesNoTest(YesNoTestStoredObjectRealmProxy.createDetachedCopy(realmObject.realmGet$yesNoTest(), currentDepth + 1, maxDepth, cache));
    // Deep copy of table
    unmanagedObject.realmSet$table(TableStoredObjectRealmProxy.createDetachedCopy(realmObject.realmGet$table(), currentDepth + 1, maxDepth, cache));
    // Deep copy of twitter
    unmanagedObject.realmSet$twitter(TwitterStoredObjectRealmProxy.createDetachedCopy(realmObject.realmGet$twitter(), currentDepth + 1, maxDepth, cache));
    // Deep copy of video
    unmanagedObject.realmSet$video(VideoStoredObjectRealmProxy.createDetachedCopy(realmObject.realmGet$video(), currentDepth + 1, maxDepth, cache));
    // Deep copy of whitespace
    unmanagedObject.realmSet$whitespace(WhitespaceStoredObjectRealmProxy.createDetachedCopy(realmObject.realmGet$whitespace(), currentDepth + 1, maxDepth, cache));
    // Deep copy of feedback
    unmanagedObject.realmSet$feedback(FeedbackStoredObjectRealmProxy.createDetachedCopy(realmObject.realmGet$feedback(), currentDepth + 1, maxDepth, cache));
    // Deep copy of imagesPoll
    unmanagedObject.realmSet$imagesPoll(ImagesPollStoredObjectRealmProxy.createDetachedCopy(realmObject.realmGet$imagesPoll(), currentDepth + 1, maxDepth, cache));
    // This is the instance stored in cache, so every parent that reaches this source object holds
    // this same copy.
    return unmanagedObject;
  }

  /**
   * Makes a new row for newObject, copies its 27 links into it and returns the proxy for that row.
   * It does not look for an existing stored object; copyOrUpdate decides that before calling here.
   * update and flags are passed unchanged to every nested copyOrUpdate, and flags also goes to the
   * OsObjectBuilder.
   */
  public static BlockElement copy(m0 realm, BlockElementColumnInfo columnInfo,
      BlockElement newObject, boolean update, Map<z0, io.realm.internal.o> cache,
      Set<w> flags) {
    // A second visit in the same run returns the first copy, so a BlockElement reachable twice is
    // stored once.
    io.realm.internal.o cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (BlockElement) cachedRealmObject;
    }

    // V0 with BlockElement.class gives the table the OsObjectBuilder works on, and the result of
    // R0 is the row that newProxyInstance wraps.
    Table table = realm.V0(BlockElement.class);
    BlockElementRealmProxy managedCopy = newProxyInstance(realm, new OsObjectBuilder(table, flags).R0());
    // The copy is cached before any link is copied, so a nested copy that reaches newObject again
    // gets managedCopy from cache rather than a second row.
    cache.put(newObject, managedCopy);

    // Link fields are copied (or taken from the cache) one by one
    AdsBannerStoredObject adsBannerObj = newObject.realmGet$adsBanner();
    // Each link goes through three cases: null clears it on managedCopy, a target already in cache
    // is linked as is, and anything else is copied by the target class's copyOrUpdate with that
    // class's column info from realm.q0().f(...). managedCopy.realmSet$ is the proxy setter above,
    // so its i()-dependent checks apply here too.
    if (adsBannerObj == null) {
      managedCopy.realmSet$adsBanner(null);
    } else {
      // The cached value is an io.realm.internal.o cast to AdsBannerStoredObject. A cache entry of
      // another class under this key would throw ClassCastException.
      AdsBannerStoredObject cachedAdsBanner = (AdsBannerStoredObject) cache.get(adsBannerObj);
      if (cachedAdsBanner != null) {
        managedCopy.realmSet$adsBanner(cachedAdsBanner);
      } else {
        // The nested call receives the same cache, so whatever it copies is registered for later
        // links, both here and in other BlockElements of the same run.
        managedCopy.realmSet$adsBanner(AdsBannerStoredObjectRealmProxy.copyOrUpdate(realm, (AdsBannerStoredObjectRealmProxy.AdsBannerStoredObjectColumnInfo) realm.q0().f(AdsBannerStoredObject.class), adsBannerObj, update, cache, flags));
      }
    }

    AudioStoredObject audioObj = newObject.realmGet$audio();
    if (audioObj == null) {
      managedCopy.realmSet$audio(null);
    } else {
      AudioStoredObject cachedAudio = (AudioStoredObject) cache.get(audioObj);
      if (cachedAudio != null) {
        managedCopy.realmSet$audio(cachedAudio);
      } else {
        managedCopy.realmSet$audio(AudioStoredObjectRealmProxy.copyOrUpdate(realm, (AudioStoredObjectRealmProxy.AudioStoredObjectColumnInfo) realm.q0().f(AudioStoredObject.class), audioObj, update, cache, flags));
      }
    }

    CustomWidgetStoredObject customWidgetObj = newObject.realmGet$customWidget();
    if (customWidgetObj == null) {
      managedCopy.realmSet$customWidget(null);
    } else {
      CustomWidgetStoredObject cachedCustomWidget = (CustomWidgetStoredObject) cache.get(customWidgetObj);
      if (cachedCustomWidget != null) {
        managedCopy.realmSet$customWidget(cachedCustomWidget);
      } else {
        managedCopy.realmSet$customWidget(CustomWidgetStoredObjectRealmProxy.copyOrUpdate(realm, (CustomWidgetStoredObjectRealmProxy.CustomWidgetStoredObjectColumnInfo) realm.q0().f(CustomWidgetStoredObject.class), customWidgetObj, update, cache, flags));
      }
    }

    // The detailsPhoto link is copied through PhotoStoredObjectRealmProxy with its
    // PhotoStoredObjectColumnInfo, matching the class that the schema names for this property.
    PhotoStoredObject detailsPhotoObj = newObject.realmGet$detailsPhoto();
    if (detailsPhotoObj == null) {
      managedCopy.realmSet$detailsPhoto(null);
    } else {
      PhotoStoredObject cachedDetailsPhoto = (PhotoStoredObject) cache.get(detailsPhotoObj);
      if (cachedDetailsPhoto != null) {
        managedCopy.realmSet$detailsPhoto(cachedDetailsPhoto);
      } else {
        managedCopy.realmSet$detailsPhoto(PhotoStoredObjectRealmProxy.copyOrUpdate(realm, (PhotoStoredObjectRealmProxy.PhotoStoredObjectColumnInfo) realm.q0().f(PhotoStoredObject.class), detailsPhotoObj, update, cache, flags));
      }
    }

    DisclaimerStoredObject disclaimerObj = newObject.realmGet$disclaimer();
    if (disclaimerObj == null) {
      managedCopy.realmSet$disclaimer(null);
    } else {
      DisclaimerStoredObject cachedDisclaimer = (DisclaimerStoredObject) cache.get(disclaimerObj);
      if (cachedDisclaimer != null) {
        managedCopy.realmSet$disclaimer(cachedDisclaimer);
      } else {
        managedCopy.realmSet$disclaimer(DisclaimerStoredObjectRealmProxy.copyOrUpdate(realm, (DisclaimerStoredObjectRealmProxy.DisclaimerStoredObjectColumnInfo) realm.q0().f(DisclaimerStoredObject.class), disclaimerObj, update, cache, flags));
      }
    }

    DoublePhotoStoredObject doublePhotoObj = newObject.realmGet$doublePhoto();
    if (doublePhotoObj == null) {
      managedCopy.realmSet$doublePhoto(null);
    } else {
      DoublePhotoStoredObject cachedDoublePhoto = (DoublePhotoStoredObject) cache.get(doublePhotoObj);
      if (cachedDoublePhoto != null) {
        managedCopy.realmSet$doublePhoto(cachedDoublePhoto);
      } else {
        managedCopy.realmSet$doublePhoto(DoublePhotoStoredObjectRealmProxy.copyOrUpdate(realm, (DoublePhotoStoredObjectRealmProxy.DoublePhotoStoredObjectColumnInfo) realm.q0().f(DoublePhotoStoredObject.class), doublePhotoObj, update, cache, flags));
      }
    }

    DocumentStoredObject documentObj = newObject.realmGet$document();
    if (documentObj == null) {
      managedCopy.realmSet$document(null);
    } else {
      DocumentStoredObject cachedDocument = (DocumentStoredObject) cache.get(documentObj);
      if (cachedDocument != null) {
        managedCopy.realmSet$document(cachedDocument);
      } else {
        managedCopy.realmSet$document(DocumentStoredObjectRealmProxy.copyOrUpdate(realm, (DocumentStoredObjectRealmProxy.DocumentStoredObjectColumnInfo) realm.q0().f(DocumentStoredObject.class), documentObj, update, cache, flags));
      }
    }

    GalleryStoredObject galleryObj = newObject.realmGet$gallery();
    if (galleryObj == null) {
      managedCopy.realmSet$gallery(null);
    } else {
      GalleryStoredObject cachedGallery = (GalleryStoredObject) cache.get(galleryObj);
      if (cachedGallery != null) {
        managedCopy.realmSet$gallery(cachedGallery);
      } else {
        managedCopy.realmSet$gallery(GalleryStoredObjectRealmProxy.copyOrUpdate(realm, (GalleryStoredObjectRealmProxy.GalleryStoredObjectColumnInfo) realm.q0().f(GalleryStoredObject.class), galleryObj, update, cache, flags));
      }
    }

    GifStoredObject gifObj = newObject.realmGet$gif();
    if (gifObj == null) {
      managedCopy.realmSet$gif(null);
    } else {
      GifStoredObject cachedGif = (GifStoredObject) cache.get(gifObj);
      if (cachedGif != null) {
        managedCopy.realmSet$gif(cachedGif);
      } else {
        managedCopy.realmSet$gif(GifStoredObjectRealmProxy.copyOrUpdate(realm, (GifStoredObjectRealmProxy.GifStoredObjectColumnInfo) realm.q0().f(GifStoredObject.class), gifObj, update, cache, flags));
      }
    }

    IFrameStoredObject iframeObj = newObject.realmGet$iframe();
    if (iframeObj == null) {
      managedCopy.realmSet$iframe(null);
    } else {
      IFrameStoredObject cachedIframe = (IFrameStoredObject) cache.get(iframeObj);
      if (cachedIframe != null) {
        managedCopy.realmSet$iframe(cachedIframe);
      } else {
        managedCopy.realmSet$iframe(IFrameStoredObjectRealmProxy.copyOrUpdate(realm, (IFrameStoredObjectRealmProxy.IFrameStoredObjectColumnInfo) realm.q0().f(IFrameStoredObject.class), iframeObj, update, cache, flags));
      }
    }

    InstagramStoredObject instagramObj = newObject.realmGet$instagram();
    if (instagramObj == null) {
      managedCopy.realmSet$instagram(null);
    } else {
      InstagramStoredObject cachedInstagram = (InstagramStoredObject) cache.get(instagramObj);
      if (cachedInstagram != null) {
        managedCopy.realmSet$instagram(cachedInstagram);
      } else {
        managedCopy.realmSet$instagram(InstagramStoredObjectRealmProxy.copyOrUpdate(realm, (InstagramStoredObjectRealmProxy.InstagramStoredObjectColumnInfo) realm.q0().f(InstagramStoredObject.class), instagramObj, update, cache, flags));
      }
    }

    LogoStoredObject logoObj = newObject.realmGet$logo();
    if (logoObj == null) {
      managedCopy.realmSet$logo(null);
    } else {
      LogoStoredObject cachedLogo = (LogoStoredObject) cache.get(logoObj);
      if (cachedLogo != null) {
        managedCopy.realmSet$logo(cachedLogo);
      } else {
        managedCopy.realmSet$logo(LogoStoredObjectRealmProxy.copyOrUpdate(realm, (LogoStoredObjectRealmProxy.LogoStoredObjectColumnInfo) realm.q0().f(LogoStoredObject.class), logoObj, update, cache, flags));
      }
    }

    ParagraphStoredObject paragraphObj = newObject.realmGet$paragraph();
    if (paragraphObj == null) {
      managedCopy.realmSet$paragraph(null);
    } else {
      ParagraphStoredObject cachedParagraph = (ParagraphStoredObject) cache.get(paragraphObj);
      if (cachedParagraph != null) {
        managedCopy.realmSet$paragraph(cachedParagraph);
      } else {
        managedCopy.realmSet$paragraph(ParagraphStoredObjectRealmProxy.copyOrUpdate(realm, (ParagraphStoredObjectRealmProxy.ParagraphStoredObjectColumnInfo) realm.q0().f(ParagraphStoredObject.class), paragraphObj, update, cache, flags));
      }
    }

    // PollStoredObjectRealmProxy.copyOrUpdate gets update, cache and flags unchanged, like every
    // other nested copy.
    PollStoredObject pollObj = newObject.realmGet$poll();
    if (pollObj == null) {
      managedCopy.realmSet$poll(null);
    } else {
      PollStoredObject cachedPoll = (PollStoredObject) cache.get(pollObj);
      if (cachedPoll != null) {
        managedCopy.realmSet$poll(cachedPoll);
      } else {
        managedCopy.realmSet$poll(PollStoredObjectRealmProxy.copyOrUpdate(realm, (PollStoredObjectRealmProxy.PollStoredObjectColumnInfo) realm.q0().f(PollStoredObject.class), pollObj, update, cache, flags));
      }
    }

    QuoteStoredObject quoteObj = newObject.realmGet$quote();
    if (quoteObj == null) {
      managedCopy.realmSet$quote(null);
    } else {
      QuoteStoredObject cachedQuote = (QuoteStoredObject) cache.get(quoteObj);
      if (cachedQuote != null) {
        managedCopy.realmSet$quote(cachedQuote);
      } else {
        managedCopy.realmSet$quote(QuoteStoredObjectRealmProxy.copyOrUpdate(realm, (QuoteStoredObjectRealmProxy.QuoteStoredObjectColumnInfo) realm.q0().f(QuoteStoredObject.class), quoteObj, update, cache, flags));
      }
    }

    InsetStoredObject insetObj = newObject.realmGet$inset();
    if (insetObj == null) {
      managedCopy.realmSet$inset(null);
    } else {
      InsetStoredObject cachedInset = (InsetStoredObject) cache.get(insetObj);
      if (cachedInset != null) {
        managedCopy.realmSet$inset(cachedInset);
      } else {
        managedCopy.realmSet$inset(InsetStoredObjectRealmProxy.copyOrUpdate(realm, (InsetStoredObjectRealmProxy.InsetStoredObjectColumnInfo) realm.q0().f(InsetStoredObject.class), insetObj, update, cache, flags));
      }
    }

    OpinionDisclaimerStoredObject opinionDisclaimerObj = newObject.realmGet$opinionDisclaimer();
    if (opinionDisclaimerObj == null) {
      managedCopy.realmSet$opinionDisclaimer(null);
    } else {
      OpinionDisclaimerStoredObject cachedOpinionDisclaimer = (OpinionDisclaimerStoredObject) cache.get(opinionDisclaimerObj);
      if (cachedOpinionDisclaimer != null) {
        managedCopy.realmSet$opinionDisclaimer(cachedOpinionDisclaimer);
      } else {
        managedCopy.realmSet$opinionDisclaimer(OpinionDisclaimerStoredObjectRealmProxy.copyOrUpdate(realm, (OpinionDisclaimerStoredObjectRealmProxy.OpinionDisclaimerStoredObjectColumnInfo) realm.q0().f(OpinionDisclaimerStoredObject.class), opinionDisclaimerObj, update, cache, flags));
      }
    }

    ReferenceStoredObject referenceObj = newObject.realmGet$reference();
    if (referenceObj == null) {
      managedCopy.realmSet$reference(null);
    } else {
      ReferenceStoredObject cachedReference = (ReferenceStoredObject) cache.get(referenceObj);
      if (cachedReference != null) {
        managedCopy.realmSet$reference(cachedReference);
      } else {
        managedCopy.realmSet$reference(ReferenceStoredObjectRealmProxy.copyOrUpdate(realm, (ReferenceStoredObjectRealmProxy.ReferenceStoredObjectColumnInfo) realm.q0().f(ReferenceStoredObject.class), referenceObj, update, cache, flags));
      }
    }

    SubtitleStoredObject subtitleObj = newObject.realmGet$subtitle();
    if (subtitleObj == null) {
      managedCopy.realmSet$subtitle(null);
    } else {
      SubtitleStoredObject cachedSubtitle = (SubtitleStoredObject) cache.get(subtitleObj);
      if (cachedSubtitle != null) {
        managedCopy.realmSet$subtitle(cachedSubtitle);
      } else {
        managedCopy.realmSet$subtitle(SubtitleStoredObjectRealmProxy.copyOrUpdate(realm, (SubtitleStoredObjectRealmProxy.SubtitleStoredObjectColumnInfo) realm.q0().f(SubtitleStoredObject.class), subtitleObj, update, cache, flags));
      }
    }

    TestStoredObject testObj = newObject.realmGet$test();
    if (testObj == null) {
      managedCopy.realmSet$test(null);
    } else {
      TestStoredObject cachedTest = (TestStoredObject) cache.get(testObj);
      if (cachedTest != null) {
        managedCopy.realmSet$test(cachedTest);
      } else {
        managedCopy.realmSet$test(TestStoredObjectRealmProxy.copyOrUpdate(realm, (TestStoredObjectRealmProxy.TestStoredObjectColumnInfo) realm.q0().f(TestStoredObject.class), testObj, update, cache, flags));
      }
    }

    YesNoTestStoredObject yesNoTestObj = newObject.realmGet$yesNoTest();
    if (yesNoTestObj == null) {
      managedCopy.realmSet$yesNoTest(null);
    } else {
      YesNoTestStoredObject cachedYesNoTest = (YesNoTestStoredObject) cache.get(yesNoTestObj);
      if (cachedYesNoTest != null) {
        managedCopy.realmSet$yesNoTest(cachedYesNoTest);
      } else {
        managedCopy.realmSet$yesNoTest(YesNoTestStoredObjectRealmProxy.copyOrUpdate(realm, (YesNoTestStoredObjectRealmProxy.YesNoTestStoredObjectColumnInfo) realm.q0().f(YesNoTestStoredObject.class), yesNoTestObj, update, cache, flags));
      }
    }

    // The nested copy gets the column info for TableStoredObject.class from realm.q0().f, not
    // BlockElement's own column info.
    TableStoredObject tableObj = newObject.realmGet$table();
    if (tableObj == null) {
      managedCopy.realmSet$table(null);
    } else {
      TableStoredObject cachedTable = (TableStoredObject) cache.get(tableObj);
      if (cachedTable != null) {
        managedCopy.realmSet$table(cachedTable);
      } else {
        managedCopy.realmSet$table(TableStoredObjectRealmProxy.copyOrUpdate(realm, (TableStoredObjectRealmProxy.TableStoredObjectColumnInfo) realm.q0().f(TableStoredObject.class), tableObj, update, cache, flags));
      }
    }

    TwitterStoredObject twitterObj = newObject.realmGet$twitter();
    if (twitterObj == null) {
      managedCopy.realmSet$twitter(null);
    } else {
      TwitterStoredObject cachedTwitter = (TwitterStoredObject) cache.get(twitterObj);
      if (cachedTwitter != null) {
        managedCopy.realmSet$twitter(cachedTwitter);
      } else {
        managedCopy.realmSet$twitter(TwitterStoredObjectRealmProxy.copyOrUpdate(realm, (TwitterStoredObjectRealmProxy.TwitterStoredObjectColumnInfo) realm.q0().f(TwitterStoredObject.class), twitterObj, update, cache, flags));
      }
    }

    VideoStoredObject videoObj = newObject.realmGet$video();
    if (videoObj == null) {
      managedCopy.realmSet$video(null);
    } else {
      VideoStoredObject cachedVideo = (VideoStoredObject) cache.get(videoObj);
      if (cachedVideo != null) {
        managedCopy.realmSet$video(cachedVideo);
      } else {
        managedCopy.realmSet$video(VideoStoredObjectRealmProxy.copyOrUpdate(realm, (VideoStoredObjectRealmProxy.VideoStoredObjectColumnInfo) realm.q0().f(VideoStoredObject.class), videoObj, update, cache, flags));
      }
    }

    WhitespaceStoredObject whitespaceObj = newObject.realmGet$whitespace();
    if (whitespaceObj == null) {
      managedCopy.realmSet$whitespace(null);
    } else {
      WhitespaceStoredObject cachedWhitespace = (WhitespaceStoredObject) cache.get(whitespaceObj);
      if (cachedWhitespace != null) {
        managedCopy.realmSet$whitespace(cachedWhitespace);
      } else {
        managedCopy.realmSet$whitespace(WhitespaceStoredObjectRealmProxy.copyOrUpdate(realm, (WhitespaceStoredObjectRealmProxy.WhitespaceStoredObjectColumnInfo) realm.q0().f(WhitespaceStoredObject.class), whitespaceObj, update, cache, flags));
      }
    }

    FeedbackStoredObject feedbackObj = newObject.realmGet$feedback();
    if (feedbackObj == null) {
      managedCopy.realmSet$feedback(null);
    } else {
      FeedbackStoredObject cachedFeedback = (FeedbackStoredObject) cache.get(feedbackObj);
      if (cachedFeedback != null) {
        managedCopy.realmSet$feedback(cachedFeedback);
      } else {
        managedCopy.realmSet$feedback(FeedbackStoredObjectRealmProxy.copyOrUpdate(realm, (FeedbackStoredObjectRealmProxy.FeedbackStoredObjectColumnInfo) realm.q0().f(FeedbackStoredObject.class), feedbackObj, update, cache, flags));
      }
    }

    // Last link. Once it is set, every column of the new row has been written or cleared.
    ImagesPollStoredObject imagesPollObj = newObject.realmGet$imagesPoll();
    if (imagesPollObj == null) {
      managedCopy.realmSet$imagesPoll(null);
    } else {
      ImagesPollStoredObject cachedImagesPoll = (ImagesPollStoredObject) cache.get(imagesPollObj);
      if (cachedImagesPoll != null) {
        managedCopy.realmSet$imagesPoll(cachedImagesPoll);
      } else {
        managedCopy.realmSet$imagesPoll(ImagesPollStoredObjectRealmProxy.copyOrUpdate(realm, (ImagesPollStoredObjectRealmProxy.ImagesPollStoredObjectColumnInfo) realm.q0().f(ImagesPollStoredObject.class), imagesPollObj, update, cache, flags));
      }
    }
    // The returned proxy is the same object placed in cache, so the caller and any nested copies
    // refer to one instance.
    return managedCopy;
  }

  /**
   * Chooses between returning object unchanged, returning an earlier result from cache, or calling
   * copy. A proxy that c1.isFrozen does not flag and whose L().f() is non-null is checked first:
   * an f_3 that differs from this realm's throws IllegalArgumentException, and a matching
   * getPath() returns the object itself with nothing written.
   */
  public static BlockElement copyOrUpdate(m0 realm, BlockElementColumnInfo columnInfo,
      BlockElement object, boolean update, Map<z0, io.realm.internal.o> cache,
      Set<w> flags) {
    // Objects already managed by this Realm are returned as they are
    if (object instanceof io.realm.internal.o && !c1.isFrozen(object)) {
      io.realm.internal.o proxy = (io.realm.internal.o) object;
      // A proxy whose L().f() is null falls through to the cache check and copy, the same as a
      // plain object.
      if (proxy.L().f() != null) {
        final io.realm.a otherRealm = proxy.L().f();
        // f_3 is compared with != rather than equals. Any difference stops the call before
        // anything is copied.
        if (otherRealm.f_3 != realm.f_3) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // With the same path, the object is returned and no row is created. A different path
        // continues into copy.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final io.realm.a.e objectContext = io.realm.a.d.get();
    // Keyed by the input object, so an earlier copy made in the same run, here or inside copy, is
    // returned instead of copying twice.
    io.realm.internal.o cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (BlockElement) cachedRealmObject;
    }
    // copy registers its result in cache before following links, so later calls with this object
    // stop at the lookup above.
    return copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Writes object as a new row and returns that row's key, inserting linked objects first when
   * cache has no key for them. A proxy that c1.isFrozen does not flag and whose L().f() has the
   * same path as realm returns its existing key and writes nothing. A frozen proxy, a proxy with
   * another path or a plain object gets a new row. This method does not check cache for object
   * itself; insertAll does.
   */
  public static long insert(m0 realm, BlockElement object, Map<z0, Long> cache) {
    if (object instanceof io.realm.internal.o && !c1.isFrozen(object)) {
      io.realm.internal.o proxy = (io.realm.internal.o) object;
      if (proxy.L().f() != null && proxy.L().f().getPath().equals(realm.getPath())) {
        return proxy.L().g().Q();
      }
    }
    // The table, its native pointer and the column info are fetched on every call here, while
    // insertAll fetches them once for all its objects.
    Table table = realm.V0(BlockElement.class);
    long tableNativePtr = table.getNativePtr();
    BlockElementColumnInfo columnInfo = (BlockElementColumnInfo) realm.q0().f(BlockElement.class);
    // The key from createRow is the one every native link call below uses for this row.
    long objKey = OsObject.createRow(table);
    // The key is cached before any link is followed, so code that consults cache before inserting
    // this object again reuses this key instead of making another row.
    cache.put(object, objKey);

    // For each link, a target with a key in cache reuses that key; otherwise the target class's
    // insert makes its row and returns the key, and nativeSetLink stores it at this row. A null
    // link calls nativeNullifyLink on the column rather than leaving it untouched.
    AdsBannerStoredObject adsBannerObj = object.realmGet$adsBanner();
    if (adsBannerObj != null) {
      // cache.get returns a Long, or null when absent. The key returned by the nested insert
      // replaces it and is unboxed for nativeSetLink.
      Long cachedAdsBanner = cache.get(adsBannerObj);
      if (cachedAdsBanner == null) {
        cachedAdsBanner = AdsBannerStoredObjectRealmProxy.insert(realm, adsBannerObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.adsBannerIndex, objKey, cachedAdsBanner, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.adsBannerIndex, objKey);
    }

    AudioStoredObject audioObj = object.realmGet$audio();
    if (audioObj != null) {
      Long cachedAudio = cache.get(audioObj);
      if (cachedAudio == null) {
        cachedAudio = AudioStoredObjectRealmProxy.insert(realm, audioObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.audioIndex, objKey, cachedAudio, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.audioIndex, objKey);
    }

    CustomWidgetStoredObject customWidgetObj = object.realmGet$customWidget();
    if (customWidgetObj != null) {
      Long cachedCustomWidget = cache.get(customWidgetObj);
      if (cachedCustomWidget == null) {
        cachedCustomWidget = CustomWidgetStoredObjectRealmProxy.insert(realm, customWidgetObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.customWidgetIndex, objKey, cachedCustomWidget, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.customWidgetIndex, objKey);
    }

    // Inserted through PhotoStoredObjectRealmProxy.insert, matching the PhotoStoredObject class of
    // the detailsPhoto column.
    PhotoStoredObject detailsPhotoObj = object.realmGet$detailsPhoto();
    if (detailsPhotoObj != null) {
      Long cachedDetailsPhoto = cache.get(detailsPhotoObj);
      if (cachedDetailsPhoto == null) {
        cachedDetailsPhoto = PhotoStoredObjectRealmProxy.insert(realm, detailsPhotoObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.detailsPhotoIndex, objKey, cachedDetailsPhoto, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.detailsPhotoIndex, objKey);
    }

    DisclaimerStoredObject disclaimerObj = object.realmGet$disclaimer();
    if (disclaimerObj != null) {
      Long cachedDisclaimer = cache.get(disclaimerObj);
      if (cachedDisclaimer == null) {
        cachedDisclaimer = DisclaimerStoredObjectRealmProxy.insert(realm, disclaimerObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.disclaimerIndex, objKey, cachedDisclaimer, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.disclaimerIndex, objKey);
    }

    DoublePhotoStoredObject doublePhotoObj = object.realmGet$doublePhoto();
    if (doublePhotoObj != null) {
      Long cachedDoublePhoto = cache.get(doublePhotoObj);
      if (cachedDoublePhoto == null) {
        cachedDoublePhoto = DoublePhotoStoredObjectRealmProxy.insert(realm, doublePhotoObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.doublePhotoIndex, objKey, cachedDoublePhoto, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.doublePhotoIndex, objKey);
    }

    DocumentStoredObject documentObj = object.realmGet$document();
    if (documentObj != null) {
      Long cachedDocument = cache.get(documentObj);
      if (cachedDocument == null) {
        cachedDocument = DocumentStoredObjectRealmProxy.insert(realm, documentObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.documentIndex, objKey, cachedDocument, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.documentIndex, objKey);
    }

    GalleryStoredObject galleryObj = object.realmGet$gallery();
    if (galleryObj != null) {
      Long cachedGallery = cache.get(galleryObj);
      if (cachedGallery == null) {
        cachedGallery = GalleryStoredObjectRealmProxy.insert(realm, galleryObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.galleryIndex, objKey, cachedGallery, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.galleryIndex, objKey);
    }

    GifStoredObject gifObj = object.realmGet$gif();
    if (gifObj != null) {
      Long cachedGif = cache.get(gifObj);
      if (cachedGif == null) {
        cachedGif = GifStoredObjectRealmProxy.insert(realm, gifObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.gifIndex, objKey, cachedGif, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.gifIndex, objKey);
    }

    IFrameStoredObject iframeObj = object.realmGet$iframe();
    if (iframeObj != null) {
      Long cachedIframe = cache.get(iframeObj);
      if (cachedIframe == null) {
        cachedIframe = IFrameStoredObjectRealmProxy.insert(realm, iframeObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.iframeIndex, objKey, cachedIframe, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.iframeIndex, objKey);
    }

    InstagramStoredObject instagramObj = object.realmGet$instagram();
    if (instagramObj != null) {
      Long cachedInstagram = cache.get(instagramObj);
      if (cachedInstagram == null) {
        cachedInstagram = InstagramStoredObjectRealmProxy.insert(realm, instagramObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.instagramIndex, objKey, cachedInstagram, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.instagramIndex, objKey);
    }

    LogoStoredObject logoObj = object.realmGet$logo();
    if (logoObj != null) {
      Long cachedLogo = cache.get(logoObj);
      if (cachedLogo == null) {
        cachedLogo = LogoStoredObjectRealmProxy.insert(realm, logoObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.logoIndex, objKey, cachedLogo, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.logoIndex, objKey);
    }

    ParagraphStoredObject paragraphObj = object.realmGet$paragraph();
    if (paragraphObj != null) {
      Long cachedParagraph = cache.get(paragraphObj);
      if (cachedParagraph == null) {
        cachedParagraph = ParagraphStoredObjectRealmProxy.insert(realm, paragraphObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.paragraphIndex, objKey, cachedParagraph, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.paragraphIndex, objKey);
    }

    // The nested insert shares cache, so a PollStoredObject linked from several BlockElements in
    // one run gets one key.
    PollStoredObject pollObj = object.realmGet$poll();
    if (pollObj != null) {
      Long cachedPoll = cache.get(pollObj);
      if (cachedPoll == null) {
        cachedPoll = PollStoredObjectRealmProxy.insert(realm, pollObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.pollIndex, objKey, cachedPoll, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.pollIndex, objKey);
    }

    QuoteStoredObject quoteObj = object.realmGet$quote();
    if (quoteObj != null) {
      Long cachedQuote = cache.get(quoteObj);
      if (cachedQuote == null) {
        cachedQuote = QuoteStoredObjectRealmProxy.insert(realm, quoteObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.quoteIndex, objKey, cachedQuote, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.quoteIndex, objKey);
    }

    InsetStoredObject insetObj = object.realmGet$inset();
    if (insetObj != null) {
      Long cachedInset = cache.get(insetObj);
      if (cachedInset == null) {
        cachedInset = InsetStoredObjectRealmProxy.insert(realm, insetObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.insetIndex, objKey, cachedInset, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.insetIndex, objKey);
    }

    OpinionDisclaimerStoredObject opinionDisclaimerObj = object.realmGet$opinionDisclaimer();
    if (opinionDisclaimerObj != null) {
      Long cachedOpinionDisclaimer = cache.get(opinionDisclaimerObj);
      if (cachedOpinionDisclaimer == null) {
        cachedOpinionDisclaimer = OpinionDisclaimerStoredObjectRealmProxy.insert(realm, opinionDisclaimerObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.opinionDisclaimerIndex, objKey, cachedOpinionDisclaimer, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.opinionDisclaimerIndex, objKey);
    }

    ReferenceStoredObject referenceObj = object.realmGet$reference();
    if (referenceObj != null) {
      Long cachedReference = cache.get(referenceObj);
      if (cachedReference == null) {
        cachedReference = ReferenceStoredObjectRealmProxy.insert(realm, referenceObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.referenceIndex, objKey, cachedReference, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.referenceIndex, objKey);
    }

    SubtitleStoredObject subtitleObj = object.realmGet$subtitle();
    if (subtitleObj != null) {
      Long cachedSubtitle = cache.get(subtitleObj);
      if (cachedSubtitle == null) {
        cachedSubtitle = SubtitleStoredObjectRealmProxy.insert(realm, subtitleObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.subtitleIndex, objKey, cachedSubtitle, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.subtitleIndex, objKey);
    }

    TestStoredObject testObj = object.realmGet$test();
    if (testObj != null) {
      Long cachedTest = cache.get(testObj);
      if (cachedTest == null) {
        cachedTest = TestStoredObjectRealmProxy.insert(realm, testObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.testIndex, objKey, cachedTest, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.testIndex, objKey);
    }

    YesNoTestStoredObject yesNoTestObj = object.realmGet$yesNoTest();
    if (yesNoTestObj != null) {
      Long cachedYesNoTest = cache.get(yesNoTestObj);
      if (cachedYesNoTest == null) {
        cachedYesNoTest = YesNoTestStoredObjectRealmProxy.insert(realm, yesNoTestObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.yesNoTestIndex, objKey, cachedYesNoTest, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.yesNoTestIndex, objKey);
    }

    // tableObj is the TableStoredObject link, distinct from table, the io.realm.internal.Table
    // whose native pointer the calls below use.
    TableStoredObject tableObj = object.realmGet$table();
    if (tableObj != null) {
      Long cachedTable = cache.get(tableObj);
      if (cachedTable == null) {
        cachedTable = TableStoredObjectRealmProxy.insert(realm, tableObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.tableIndex, objKey, cachedTable, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.tableIndex, objKey);
    }

    TwitterStoredObject twitterObj = object.realmGet$twitter();
    if (twitterObj != null) {
      Long cachedTwitter = cache.get(twitterObj);
      if (cachedTwitter == null) {
        cachedTwitter = TwitterStoredObjectRealmProxy.insert(realm, twitterObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.twitterIndex, objKey, cachedTwitter, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.twitterIndex, objKey);
    }

    VideoStoredObject videoObj = object.realmGet$video();
    if (videoObj != null) {
      Long cachedVideo = cache.get(videoObj);
      if (cachedVideo == null) {
        cachedVideo = VideoStoredObjectRealmProxy.insert(realm, videoObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.videoIndex, objKey, cachedVideo, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.videoIndex, objKey);
    }

    WhitespaceStoredObject whitespaceObj = object.realmGet$whitespace();
    if (whitespaceObj != null) {
      Long cachedWhitespace = cache.get(whitespaceObj);
      if (cachedWhitespace == null) {
        cachedWhitespace = WhitespaceStoredObjectRealmProxy.insert(realm, whitespaceObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.whitespaceIndex, objKey, cachedWhitespace, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.whitespaceIndex, objKey);
    }

    FeedbackStoredObject feedbackObj = object.realmGet$feedback();
    if (feedbackObj != null) {
      Long cachedFeedback = cache.get(feedbackObj);
      if (cachedFeedback == null) {
        cachedFeedback = FeedbackStoredObjectRealmProxy.insert(realm, feedbackObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.feedbackIndex, objKey, cachedFeedback, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.feedbackIndex, objKey);
    }

    // Last link. After it, all 27 columns of the new row are either linked or nullified.
    ImagesPollStoredObject imagesPollObj = object.realmGet$imagesPoll();
    if (imagesPollObj != null) {
      Long cachedImagesPoll = cache.get(imagesPollObj);
      if (cachedImagesPoll == null) {
        cachedImagesPoll = ImagesPollStoredObjectRealmProxy.insert(realm, imagesPollObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.imagesPollIndex, objKey, cachedImagesPoll, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.imagesPollIndex, objKey);
    }
    // The key of the new row, the same value recorded in cache.
    return objKey;
  }

  /**
   * Inserts every BlockElement the iterator yields, with the same per-link steps as insert, but
   * looks up the table, native pointer and column info once before the loop. Objects already in
   * cache are skipped, and proxies on the same path are recorded under their existing key.
   * Example: for plain objects [A, A, B], A gets key k1, the second A is skipped by containsKey,
   * and B gets k2. An empty iterator writes nothing.
   */
  public static void insertAll(m0 realm, Iterator<? extends z0> objects, Map<z0, Long> cache) {
    Table table = realm.V0(BlockElement.class);
    long tableNativePtr = table.getNativePtr();
    BlockElementColumnInfo columnInfo = (BlockElementColumnInfo) realm.q0().f(BlockElement.class);
    while (objects.hasNext()) {
      // Every element must be a BlockElement; any other type throws ClassCastException here and
      // ends the loop.
      BlockElement object = (BlockElement) objects.next();
      // Skips objects inserted earlier in this loop, or by a nested insert that reached them as a
      // link.
      if (cache.containsKey(object)) {
        continue;
      }
      if (object instanceof io.realm.internal.o && !c1.isFrozen(object)) {
        io.realm.internal.o proxy = (io.realm.internal.o) object;
        if (proxy.L().f() != null && proxy.L().f().getPath().equals(realm.getPath())) {
          // Records the existing row's key, so links from later elements to this object reuse it.
          cache.put(object, proxy.L().g().Q());
          continue;
        }
      }
      // From here the body matches insert, writing one row per new object and caching its key
      // before its links.
      long objKey = OsObject.createRow(table);
      cache.put(object, objKey);

      // Same three cases per link as in insert, with the native pointer and columnInfo shared
      // across all loop iterations.
      AdsBannerStoredObject adsBannerObj = object.realmGet$adsBanner();
      if (adsBannerObj != null) {
        Long cachedAdsBanner = cache.get(adsBannerObj);
        if (cachedAdsBanner == null) {
          cachedAdsBanner = AdsBannerStoredObjectRealmProxy.insert(realm, adsBannerObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.adsBannerIndex, objKey, cachedAdsBanner, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.adsBannerIndex, objKey);
      }

      AudioStoredObject audioObj = object.realmGet$audio();
      if (audioObj != null) {
        Long cachedAudio = cache.get(audioObj);
        if (cachedAudio == null) {
          cachedAudio = AudioStoredObjectRealmProxy.insert(realm, audioObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.audioIndex, objKey, cachedAudio, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.audioIndex, objKey);
      }

      CustomWidgetStoredObject customWidgetObj = object.realmGet$customWidget();
      if (customWidgetObj != null) {
        Long cachedCustomWidget = cache.get(customWidgetObj);
        if (cachedCustomWidget == null) {
          cachedCustomWidget = CustomWidgetStoredObjectRealmProxy.insert(realm, customWidgetObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.customWidgetIndex, objKey, cachedCustomWidget, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.customWidgetIndex, objKey);
      }

      // Inserted through PhotoStoredObjectRealmProxy.insert, as in insert.
      PhotoStoredObject detailsPhotoObj = object.realmGet$detailsPhoto();
      if (detailsPhotoObj != null) {
        Long cachedDetailsPhoto = cache.get(detailsPhotoObj);
        if (cachedDetailsPhoto == null) {
          cachedDetailsPhoto = PhotoStoredObjectRealmProxy.insert(realm, detailsPhotoObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.detailsPhotoIndex, objKey, cachedDetailsPhoto, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.detailsPhotoIndex, objKey);
      }

      DisclaimerStoredObject disclaimerObj = object.realmGet$disclaimer();
      if (disclaimerObj != null) {
        Long cachedDisclaimer = cache.get(disclaimerObj);
        if (cachedDisclaimer == null) {
          cachedDisclaimer = DisclaimerStoredObjectRealmProxy.insert(realm, disclaimerObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.disclaimerIndex, objKey, cachedDisclaimer, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.disclaimerIndex, objKey);
      }

      DoublePhotoStoredObject doublePhotoObj = object.realmGet$doublePhoto();
      if (doublePhotoObj != null) {
        Long cachedDoublePhoto = cache.get(doublePhotoObj);
        if (cachedDoublePhoto == null) {
          cachedDoublePhoto = DoublePhotoStoredObjectRealmProxy.insert(realm, doublePhotoObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.doublePhotoIndex, objKey, cachedDoublePhoto, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.doublePhotoIndex, objKey);
      }

      DocumentStoredObject documentObj = object.realmGet$document();
      if (documentObj != null) {
        Long cachedDocument = cache.get(documentObj);
        if (cachedDocument == null) {
          cachedDocument = DocumentStoredObjectRealmProxy.insert(realm, documentObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.documentIndex, objKey, cachedDocument, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.documentIndex, objKey);
      }

      GalleryStoredObject galleryObj = object.realmGet$gallery();
      if (galleryObj != null) {
        Long cachedGallery = cache.get(galleryObj);
        if (cachedGallery == null) {
          cachedGallery = GalleryStoredObjectRealmProxy.insert(realm, galleryObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.galleryIndex, objKey, cachedGallery, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.galleryIndex, objKey);
      }

      GifStoredObject gifObj = object.realmGet$gif();
      if (gifObj != null) {
        Long cachedGif = cache.get(gifObj);
        if (cachedGif == null) {
          cachedGif = GifStoredObjectRealmProxy.insert(realm, gifObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.gifIndex, objKey, cachedGif, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.gifIndex, objKey);
      }

      IFrameStoredObject iframeObj = object.realmGet$iframe();
      if (iframeObj != null) {
        Long cachedIframe = cache.get(iframeObj);
        if (cachedIframe == null) {
          cachedIframe = IFrameStoredObjectRealmProxy.insert(realm, iframeObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.iframeIndex, objKey, cachedIframe, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.iframeIndex, objKey);
      }

      InstagramStoredObject instagramObj = object.realmGet$instagram();
      if (instagramObj != null) {
        Long cachedInstagram = cache.get(instagramObj);
        if (cachedInstagram == null) {
          cachedInstagram = InstagramStoredObjectRealmProxy.insert(realm, instagramObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.instagramIndex, objKey, cachedInstagram, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.instagramIndex, objKey);
      }

      LogoStoredObject logoObj = object.realmGet$logo();
      if (logoObj != null) {
        Long cachedLogo = cache.get(logoObj);
        if (cachedLogo == null) {
          cachedLogo = LogoStoredObjectRealmProxy.insert(realm, logoObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.logoIndex, objKey, cachedLogo, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.logoIndex, objKey);
      }

      ParagraphStoredObject paragraphObj = object.realmGet$paragraph();
      if (paragraphObj != null) {
        Long cachedParagraph = cache.get(paragraphObj);
        if (cachedParagraph == null) {
          cachedParagraph = ParagraphStoredObjectRealmProxy.insert(realm, paragraphObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.paragraphIndex, objKey, cachedParagraph, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.paragraphIndex, objKey);
      }

      PollStoredObject pollObj = object.realmGet$poll();
      if (pollObj != null) {
        Long cachedPoll = cache.get(pollObj);
        if (cachedPoll == null) {
          cachedPoll = PollStoredObjectRealmProxy.insert(realm, pollObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.pollIndex, objKey, cachedPoll, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.pollIndex, objKey);
      }

      QuoteStoredObject quoteObj = object.realmGet$quote();
      if (quoteObj != null) {
        Long cachedQuote = cache.get(quoteObj);
        if (cachedQuote == null) {
          cachedQuote = QuoteStoredObjectRealmProxy.insert(realm, quoteObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.quoteIndex, objKey, cachedQuote, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.quoteIndex, objKey);
      }

      InsetStoredObject insetObj = object.realmGet$inset();
      if (insetObj != null) {
        Long cachedInset = cache.get(insetObj);
        if (cachedInset == null) {
          cachedInset = InsetStoredObjectRealmProxy.insert(realm, insetObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.insetIndex, objKey, cachedInset, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.insetIndex, objKey);
      }

      OpinionDisclaimerStoredObject opinionDisclaimerObj = object.realmGet$opinionDisclaimer();
      if (opinionDisclaimerObj != null) {
        Long cachedOpinionDisclaimer = cache.get(opinionDisclaimerObj);
        if (cachedOpinionDisclaimer == null) {
          cachedOpinionDisclaimer = OpinionDisclaimerStoredObjectRealmProxy.insert(realm, opinionDisclaimerObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.opinionDisclaimerIndex, objKey, cachedOpinionDisclaimer, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.opinionDisclaimerIndex, objKey);
      }

      ReferenceStoredObject referenceObj = object.realmGet$reference();
      if (referenceObj != null) {
        Long cachedReference = cache.get(referenceObj);
        if (cachedReference == null) {
          cachedReference = ReferenceStoredObjectRealmProxy.insert(realm, referenceObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.referenceIndex, objKey, cachedReference, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.referenceIndex, objKey);
      }

      SubtitleStoredObject subtitleObj = object.realmGet$subtitle();
      if (subtitleObj != null) {
        Long cachedSubtitle = cache.get(subtitleObj);
        if (cachedSubtitle == null) {
          cachedSubtitle = SubtitleStoredObjectRealmProxy.insert(realm, subtitleObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.subtitleIndex, objKey, cachedSubtitle, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.subtitleIndex, objKey);
      }

      TestStoredObject testObj = object.realmGet$test();
      if (testObj != null) {
        Long cachedTest = cache.get(testObj);
        if (cachedTest == null) {
          cachedTest = TestStoredObjectRealmProxy.insert(realm, testObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.testIndex, objKey, cachedTest, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.testIndex, objKey);
      }

      YesNoTestStoredObject yesNoTestObj = object.realmGet$yesNoTest();
      if (yesNoTestObj != null) {
        Long cachedYesNoTest = cache.get(yesNoTestObj);
        if (cachedYesNoTest == null) {
          cachedYesNoTest = YesNoTestStoredObjectRealmProxy.insert(realm, yesNoTestObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.yesNoTestIndex, objKey, cachedYesNoTest, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.yesNoTestIndex, objKey);
      }

      // tableObj is the TableStoredObject link, not the Table fetched before the loop.
      TableStoredObject tableObj = object.realmGet$table();
      if (tableObj != null) {
        Long cachedTable = cache.get(tableObj);
        if (cachedTable == null) {
          cachedTable = TableStoredObjectRealmProxy.insert(realm, tableObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.tableIndex, objKey, cachedTable, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.tableIndex, objKey);
      }

      TwitterStoredObject twitterObj = object.realmGet$twitter();
      if (twitterObj != null) {
        Long cachedTwitter = cache.get(twitterObj);
        if (cachedTwitter == null) {
          cachedTwitter = TwitterStoredObjectRealmProxy.insert(realm, twitterObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.twitterIndex, objKey, cachedTwitter, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.twitterIndex, objKey);
      }

      VideoStoredObject videoObj = object.realmGet$video();
      if (videoObj != null) {
        Long cachedVideo = cache.get(videoObj);
        if (cachedVideo == null) {
          cachedVideo = VideoStoredObjectRealmProxy.insert(realm, videoObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.videoIndex, objKey, cachedVideo, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.videoIndex, objKey);
      }

      WhitespaceStoredObject whitespaceObj = object.realmGet$whitespace();
      if (whitespaceObj != null) {
        Long cachedWhitespace = cache.get(whitespaceObj);
        if (cachedWhitespace == null) {
          cachedWhitespace = WhitespaceStoredObjectRealmProxy.insert(realm, whitespaceObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.whitespaceIndex, objKey, cachedWhitespace, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.whitespaceIndex, objKey);
      }

      FeedbackStoredObject feedbackObj = object.realmGet$feedback();
      if (feedbackObj != null) {
        Long cachedFeedback = cache.get(feedbackObj);
        if (cachedFeedback == null) {
          cachedFeedback = FeedbackStoredObjectRealmProxy.insert(realm, feedbackObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.feedbackIndex, objKey, cachedFeedback, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.feedbackIndex, objKey);
      }

      // Last link of the current object. The loop then moves to the next element.
      ImagesPollStoredObject imagesPollObj = object.realmGet$imagesPoll();
      if (imagesPollObj != null) {
        Long cachedImagesPoll = cache.get(imagesPollObj);
        if (cachedImagesPoll == null) {
          cachedImagesPoll = ImagesPollStoredObjectRealmProxy.insert(realm, imagesPollObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.imagesPollIndex, objKey, cachedImagesPoll, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.imagesPollIndex, objKey);
      }
    }
  }

  /**
   * Returns a new proxy for row. The constructor runs after g and before a are called on the
   * object that io.realm.a.d.get() returns, which is the same source t() reads its c, b, d, e and
   * f values from.
   */
  static BlockElementRealmProxy newProxyInstance(io.realm.a realm, io.realm.internal.q row) {
    final io.realm.a.e objectContext = io.realm.a.d.get();
    // The column info passed is the one realm.q0().f(BlockElement.class) gives, the same lookup
    // that insert and insertAll cast to BlockElementColumnInfo.
    objectContext.g(realm, row, realm.q0().f(BlockElement.class), false, Collections.<String>emptyList());
    // Keep construction between g and a, because t() takes this proxy's columnInfo and proxyState
    // from io.realm.a.d.get().
    BlockElementRealmProxy obj = new BlockElementRealmProxy();
    objectContext.a();
    return obj;
  }

  /**
   * Returns "Invalid object" when c1.isValid(this) is false. Otherwise it prints one {name:value}
   * group per link in declaration order, where value is a fixed class-name literal or "null",
   * never the linked object's contents. Example with only paragraph set: BlockElement =
   * proxy[{adsBanner:null},{audio:null},...,{paragraph:ParagraphStoredObject},...,{imagesPoll:null}].
   * All 27 getters are called, each with its f().f() and B check.
   */
  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    if (!c1.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("BlockElement = proxy[");
    stringBuilder.append("{");
    stringBuilder.append("adsBanner:");
    // Only null or non-null is tested, so the nested object's own toString is never called.
    stringBuilder.append(realmGet$adsBanner() != null ? "AdsBannerStoredObject" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("audio:");
    stringBuilder.append(realmGet$audio() != null ? "AudioStoredObject" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("customWidget:");
    stringBuilder.append(realmGet$customWidget() != null ? "CustomWidgetStoredObject" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("detailsPhoto:");
    stringBuilder.append(realmGet$detailsPhoto() != null ? "PhotoStoredObject" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("disclaimer:");
    stringBuilder.append(realmGet$disclaimer() != null ? "DisclaimerStoredObject" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("doublePhoto:");
    stringBuilder.append(realmGet$doublePhoto() != null ? "DoublePhotoStoredObject" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("document:");
    stringBuilder.append(realmGet$document() != null ? "DocumentStoredObject" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("gallery:");
    stringBuilder.append(realmGet$gallery() != null ? "GalleryStoredObject" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("gif:");
    stringBuilder.append(realmGet$gif() != null ? "GifStoredObject" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("iframe:");
    stringBuilder.append(realmGet$iframe() != null ? "IFrameStoredObject" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("instagram:");
    stringBuilder.append(realmGet$instagram() != null ? "InstagramStoredObject" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("logo:");
    stringBuilder.append(realmGet$logo() != null ? "LogoStoredObject" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("paragraph:");
    stringBuilder.append(realmGet$paragraph() != null ? "ParagraphStoredObject" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("poll:");
    stringBuilder.append(realmGet$poll() != null ? "PollStoredObject" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("quote:");
    stringBuilder.append(realmGet$quote() != null ? "QuoteStoredObject" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("inset:");
    stringBuilder.append(realmGet$inset() != null ? "InsetStoredObject" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("opinionDisclaimer:");
    stringBuilder.append(realmGet$opinionDisclaimer() != null ? "OpinionDisclaimerStoredObject" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("reference:");
    stringBuilder.append(realmGet$reference() != null ? "ReferenceStoredObject" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("subtitle:");
    stringBuilder.append(realmGet$subtitle() != null ? "SubtitleStoredObject" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("test:");
    stringBuilder.append(realmGet$test() != null ? "TestStoredObject" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("yesNoTest:");
    stringBuilder.append(realmGet$yesNoTest() != null ? "YesNoTestStoredObject" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("table:");
    stringBuilder.append(realmGet$table() != null ? "TableStoredObject" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("twitter:");
    stringBuilder.append(realmGet$twitter() != null ? "TwitterStoredObject" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("video:");
    stringBuilder.append(realmGet$video() != null ? "VideoStoredObject" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("whitespace:");
    stringBuilder.append(realmGet$whitespace() != null ? "WhitespaceStoredObject" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("feedback:");
    stringBuilder.append(realmGet$feedback() != null ? "FeedbackStoredObject" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("imagesPoll:");
    stringBuilder.append(realmGet$imagesPoll() != null ? "ImagesPollStoredObject" : "null");
    stringBuilder.append("}");
    // No comma follows the last group, because commas are appended only between groups.
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Exposes proxyState to code that holds only the io.realm.internal.o type. copyOrUpdate, insert,
   * insertAll and the setters read other proxies' f() values and row keys through it. It returns
   * null before t() has run.
   */
  @Override
  public l0<?> L() {
    return proxyState;
  }

  /**
   * Two proxies are equal when they are the same instance, or when both are exactly
   * BlockElementRealmProxy and agree on path, u0(), the getVersionID of i_2, the table name from
   * the row's f().u(), and the row key Q(). A plain BlockElement is never equal to a proxy.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    // getClass is compared exactly, so a subclass of this proxy is unequal too.
    if (other == null || BlockElementRealmProxy.class != other.getClass()) {
      return false;
    }
    BlockElementRealmProxy otherBlockElement = (BlockElementRealmProxy) other;

    io.realm.a realm = proxyState.f();
    io.realm.a otherRealm = otherBlockElement.proxyState.f();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    // The comparison is null-safe: two null paths count as equal, while one null and one non-null
    // do not.
    if (path != null ? !path.equals(otherPath) : otherPath != null) {
      return false;
    }
    // Compared with !=, so u0() has to give the same value on both sides.
    if (realm.u0() != otherRealm.u0()) {
      return false;
    }
    // Proxies on the same row but with different getVersionID values are unequal.
    if (!realm.i_2.getVersionID().equals(otherRealm.i_2.getVersionID())) {
      return false;
    }

    // A null table name on both sides counts as a match, the same as for the paths above.
    String tableName = proxyState.g().f().u();
    String otherTableName = otherBlockElement.proxyState.g().f().u();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
      return false;
    }

    // The row key decides only after storage, version and table all match.
    return proxyState.g().Q() == otherBlockElement.proxyState.g().Q();
  }

  /**
   * Combines path, table name and row key with the 17 and 31 scheme. u0() and the version are left
   * out, and because equals requires all three of these to match, equal proxies still hash alike.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.f().getPath();
    String tableName = proxyState.g().f().u();
    long rowIndex = proxyState.g().Q();

    int result = 17;
    // A null path contributes 0 but still goes through the multiply. Example: null path, null
    // table and key 7 give 31 × (31 × (31 × 17)) + 7 = 506454.
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into 32 bits by XOR of its two halves. Example: key 5 gives 5, and key
    // 4294967297 (high half 1, low half 1) gives 1 XOR 1 = 0 in the low half, so the int cast
    // yields 0.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Sets columnInfo and proxyState from the object that io.realm.a.d.get() returns, at most once
   * per instance. The context's c() must be a BlockElementColumnInfo, otherwise the cast throws
   * ClassCastException.
   */
  @Override
  public void t() {
    // The early return means later calls leave both fields as they were first set.
    if (proxyState != null) {
      return;
    }

    final io.realm.a.e context = io.realm.a.d.get();
    // columnInfo is assigned before proxyState, so if this cast throws, proxyState stays null and
    // a later call passes the guard again.
    this.columnInfo = (BlockElementColumnInfo) context.c();
    // The new l0 is tied to this proxy, and the four calls that follow copy e(), f(), b() and d()
    // from the context into it.
    this.proxyState = new l0<BlockElement>(this);
    proxyState.r(context.e());
    proxyState.s(context.f());
    proxyState.o(context.b());
    proxyState.q(context.d());
  }
}
