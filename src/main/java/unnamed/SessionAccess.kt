package unnamed

/*
 * The session storage's readers and writers as ServiceModule builds them, each over the one
 * SessionStorage it is given: the loader is the video screen's, the updater the digest's video saver.
 */

typealias SessionLoader = VideoBundleInteractor

class SessionCleaner(val sessionStorage: SessionStorage)

typealias SessionUpdater = VideoBundleSaver
