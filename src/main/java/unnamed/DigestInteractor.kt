package unnamed

/** The digest loader the digest screen calls (getDigest(params, adsHandler)) under the name it uses. */
typealias DigestInteractor = SectionsInteractor
