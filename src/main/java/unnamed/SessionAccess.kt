package unnamed

/*
 * The session storage's readers and writers as ServiceModule builds them, each over the one
 * SessionStorage it is given.
 */

class SessionLoader(val sessionStorage: SessionStorage)

class SessionCleaner(val sessionStorage: SessionStorage)

class SessionUpdater(val sessionStorage: SessionStorage)
