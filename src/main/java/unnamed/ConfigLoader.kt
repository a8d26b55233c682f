package unnamed

import ru.fenroria.news.lib.core.exception.HandlingDataException

class ConfigLoader(private val configRepository: ConfigRepository2) {

    fun load(parameter: ApiRequest): Single2<NetworkRequest> {
        return configRepository.fetchConfig(parameter)
            .onErrorResumeNext { mapParseError(it) }
    }

    private fun mapParseError(throwable: Throwable): SingleSource<NetworkRequest> {
        return Single2.error(HandlingDataException("Failed to parse request"))
    }
}
