package unnamed

/** The article vote's controller under the name ServiceModule provides it by. */
typealias UserVoteController = UserVoteContract

/** The details list builder under the name ServiceModule provides it by. */
typealias DetailsFactoryApi = DetailsBuilder
