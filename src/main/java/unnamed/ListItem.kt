package unnamed

/**
 * A row of the digest: a section with the entries it shows and its news by id (the presenter stamps
 * read times and collects page ids through sectionIdMap).
 */
interface ListItem : Item2 {
    val items: List<Item2>
    val sectionIdMap: Map<Long, NewsDetails2>
}
