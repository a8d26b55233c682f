package unnamed

/** One article's details as the repository hands them to the details screen. */
class DetailsContainer(val details: NewsDetails2)
