package unnamed

interface CommentSource {
    fun fetchComments(id: Int, idIn: String?): Single2<ServerConfig>
}
