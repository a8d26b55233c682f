package unnamed

/** An article's poll as PollDelegate shows it: the PollItem that PollPresenter presents. */
typealias PollData = PollItem
