/*
 * Keeps the single app menu in Realm and maps it back to domain objects. Each operation opens its
 * own Realm instance from the ConfigStore and closes it before returning. The one exception is
 * observeHotNews, which keeps its instance open until the stream terminates. The first
 * MenuStoredObject found counts as the menu: saveMenu replaces it within one transaction, and
 * saveHotNews attaches a new hot news object to it. A menu whose rubric list is empty is treated
 * as absent.
 */
package ru.fenroria.news.lib.news.data.storage

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmResults

import ru.fenroria.news.lib.news.data.storage.entities.menu.HotNewStoreObject
import ru.fenroria.news.lib.news.data.storage.entities.menu.MenuStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.menu.RubricStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.menu.ThemeStoredObject

import unnamed.ConfigStore
import unnamed.getRealm
import unnamed.FeedItem
import unnamed.LinkBlock
import unnamed.MenuData
import unnamed.MenuItem
import unnamed.RubricItem
import io.reactivex.Flowable

class RealmMenuStorage(private val realmWrapper: ConfigStore) :
    MenuStorage {

    override fun loadMenu(): MenuData {
        val realm = realmWrapper.getRealm()

        try {
            // With no stored menu, every mapper below receives null and returns an empty list or
            // null, and the timestamp falls back to 0.
            val menu: MenuStoredObject? = realm.where(MenuStoredObject::class.java).findFirst()

            // A stored menu without rubrics counts as no menu
            if (menu?.rubrics?.isEmpty() == true)
                return MenuData()

            val rubrics = mapRubrics(menu?.rubrics)
            val tags = mapThemeItems(menu?.themes)
            val regions = mapThemeEntries(menu?.themes)
            val hotNew = mapHotNew(menu?.hotNew)

            return MenuData(rubrics, tags, regions, hotNew, menu?.timeStamp ?: 0L)
        } catch (e: Exception) {
            return MenuData()
        } finally {
            realm.close()
        }
    }

    override fun saveHotNews(hotNew: LinkBlock) {
        val realm = realmWrapper.getRealm()

        try {
            val storedMenu: MenuStoredObject? = realm.where(MenuStoredObject::class.java).findFirst()

            // The save is skipped when there is no menu or its rubric list is empty. A null rubric
            // list does not stop it.
            if (storedMenu == null || storedMenu.rubrics?.isEmpty() == true) return

            realm.beginTransaction()

            // createObject returns a managed object, so its fields must be set while the
            // transaction is open.
            val hotNewStoreObject = realm.createObject(HotNewStoreObject::class.java).apply {
                type = hotNew.type
                text = hotNew.text
                url = hotNew.url
                absoluteUrl = hotNew.absoluteUrl
            }

            storedMenu.hotNew = hotNewStoreObject

            realm.commitTransaction()
        } catch (ignored: Exception) {

        } finally {
            realm.close()
        }
    }

    override fun observeHotNews(): Flowable<LinkBlock> {
        val realm = realmWrapper.getRealm()

        return try {
            // asFlowable re-emits the results whenever MenuStoredObject data changes, and each
            // emission is mapped to the current hot news. The Realm must stay open for the whole
            // subscription, so it is closed in doFinally on completion, error or disposal.
            realm.where(MenuStoredObject::class.java)
                .findAll()
                .asFlowable()
                .map { s -> extractHotNew(s) }
                .doFinally { realm.close() }
        } catch (e: Exception) {
            // Building the stream failed, so doFinally will never run. The Realm is closed here,
            // and subscribers simply complete.
            realm.close()
            Flowable.empty()
        }
    }

    override fun saveMenu(menu: MenuStoredObject): Boolean {
        val realm: Realm = realmWrapper.getRealm()

        return try {
            // Removing the old menu and copying the new one share a single transaction, so a
            // failure cancels both and the previous menu stays stored.
            realm.beginTransaction()
            replaceMenu(realm, menu)
            realm.commitTransaction()

            true
        } catch (e: Exception) {
            // cancelTransaction is valid only inside a transaction. If beginTransaction itself
            // threw, no transaction is open and there is nothing to cancel.
            if (realm.isInTransaction) {
                realm.cancelTransaction()
            }

            false
        } finally {
            realm.close()
        }
    }

    private fun replaceMenu(realm: Realm, menu: MenuStoredObject) {
        val storedMenu: MenuStoredObject? = realm.where(MenuStoredObject::class.java).findFirst()

        // Any previous menu goes through cascadeDelete before the new one is copied in.
        storedMenu?.cascadeDelete()

        // copyToRealm stores a managed copy, and the caller's object stays unmanaged.
        realm.copyToRealm(menu)
    }

    private fun extractHotNew(results: RealmResults<MenuStoredObject>): LinkBlock {
        // When there is no menu or no hot news, an all-empty LinkBlock is emitted, so each change
        // still produces one value.
        val storedMenu = results.firstOrNull() ?: return LinkBlock("", "", "", "")
        val hotNew = mapHotNew(storedMenu.hotNew)

        return hotNew ?: LinkBlock("", "", "", "")
    }

    private fun mapHotNew(hotNew: HotNewStoreObject?): LinkBlock? {
        hotNew ?: return null

        return LinkBlock(
            hotNew.type.orEmpty(),
            hotNew.text.orEmpty(),
            hotNew.url.orEmpty(),
            hotNew.absoluteUrl.orEmpty()
        )
    }

    /**
     * Null paths and titles become empty strings, and ids are copied unchanged.
     */
    private fun mapRubrics(rubricStorageRealmList: RealmList<RubricStoredObject>?): List<MenuItem> {
        return if (rubricStorageRealmList.isNullOrEmpty()) emptyList()
        else rubricStorageRealmList.map {
            RubricItem(it.id, it.path.orEmpty(), it.title.orEmpty())
        }
    }

    /**
     * Produces the same FeedItem values as mapThemeEntries, but typed as MenuItem for the tags
     * slot of MenuData.
     */
    private fun mapThemeItems(themes: RealmList<ThemeStoredObject>?): List<MenuItem> {
        return if (themes.isNullOrEmpty()) emptyList()
        else themes.map {
            FeedItem(it.title.orEmpty(), it.status.orEmpty(), it.link.orEmpty())
        }
    }

    private fun mapThemeEntries(themes: RealmList<ThemeStoredObject>?): List<FeedItem> {
        return if (themes.isNullOrEmpty()) emptyList()
        else themes.map {
            FeedItem(it.title.orEmpty(), it.status.orEmpty(), it.link.orEmpty())
        }
    }
}
