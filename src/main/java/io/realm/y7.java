/*
 * Declares Realm-style accessor pairs for a menu snapshot: a long timestamp, one linked hot-news
 * object, and lists of rubric and theme objects.
 */
package io.realm;

import ru.fenroria.news.lib.news.data.storage.entities.menu.HotNewStoreObject;
import ru.fenroria.news.lib.news.data.storage.entities.menu.RubricStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.menu.ThemeStoredObject;

public interface y7 {
    public long realmGet$timeStamp();
    public void realmSet$timeStamp(long value);
    /**
     * hotNew is a single object link, so unlike the two lists it may be null.
     */
    public HotNewStoreObject realmGet$hotNew();
    public void realmSet$hotNew(HotNewStoreObject value);
    public RealmList<RubricStoredObject> realmGet$rubrics();
    public void realmSet$rubrics(RealmList<RubricStoredObject> value);
    public RealmList<ThemeStoredObject> realmGet$themes();
    public void realmSet$themes(RealmList<ThemeStoredObject> value);
}
