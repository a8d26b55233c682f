/*
 * Holds an optional Placeholder that only this class can assign; it starts as null.
 */
package unnamed

import ru.fenroria.news.lib.core.entity.Placeholder

class EntityHolder : FeedItemData, Block {
    var entity: Placeholder? = null
        private set
}
