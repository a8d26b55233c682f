package ru.fenroria.news.lib.config.data.response

/**
 * One entry of the config's `paths`: the operation declared for each HTTP method of the path.
 */
class PathResponseObject(
        val get: PathInfoResponseObject?,
        val post: PathInfoResponseObject?,
        val put: PathInfoResponseObject?,
        val patch: PathInfoResponseObject?,
        val delete: PathInfoResponseObject?
)
