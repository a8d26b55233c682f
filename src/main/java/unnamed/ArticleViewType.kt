package unnamed

/**
 * Digest - Дайджест;
 * Widget - Виджет;
 * Details - Подробное;
 * List - Списком;
 * Menu - В меню;
 */
enum class ArticleViewType{
    /**
     * Declaration order fixes each ordinal, so reordering changes ordinal values.
     */
    Digest,
    Widget,
    Details,
    List,
    Menu
}
