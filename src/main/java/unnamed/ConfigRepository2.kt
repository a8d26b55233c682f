package unnamed

interface ConfigRepository2 {

    fun loadContainer(): Single2<RegexMap>

    fun fetchConfig(url: ApiRequest): Single2<NetworkRequest>
}
