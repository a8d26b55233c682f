package unnamed

class UrlRequestProvider(private val url: String) : DataSource {

    /**
     * Builds a new request for the stored url on every call.
     */
    override fun getStream(): xv0 {
        return xv0.a()
                .i(
                        url
                )
                .b()
    }

}
