package unnamed

/**
 * The document downloader under the name the core module and the news component give it: the same
 * thing as PermissionRequester (DownloadController implements it).
 */
typealias DownloadRequester = PermissionRequester
