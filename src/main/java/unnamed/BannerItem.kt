package unnamed

/** The ad banner's slot in a list of items. */
class BannerItem : Item
