package unnamed

/** The section click callbacks under the name TitleViewHolder uses. */
typealias OnSectionClickListener = SectionClickListener
