/*
 * Link result holding an optional private title and a public optional subtitle.
 */
package unnamed

internal class TitledSubtitle(private val title: String?,
                              /**
                              * subtitle
                              */
                              val subtitle: String?) : ResolvedLink()
