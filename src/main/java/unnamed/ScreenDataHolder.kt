/*
 * Carries three optional sources for one screen, each of which may be null.
 */
package unnamed

class ScreenDataHolder(
    val hotNewsSource: NavItem?,
    val sectionSource: SectionSource?,
    val newsSource: NewsSource?,
)
