/*
 * An Item2 holding a link and an optional title, which default to an empty link and a null title.
 */
package unnamed

class LinkSection(val link: String = "", val title: String? = null) : Item2
