/*
 * Wraps ConfigRepository2.fetchConfig and replaces any error it emits, of whatever type, with a
 * HandlingDataException carrying a fixed message, so callers see a single error type.
 */
package unnamed

import ru.fenroria.news.lib.core.exception.HandlingDataException
import io.reactivex.Single
import io.reactivex.SingleSource

class ConfigLoader(private val configRepository: ConfigRepository2) {

    fun load(parameter: ApiRequest): Single<NetworkRequest> {
        return configRepository.fetchConfig(parameter)
            .onErrorResumeNext { mapParseError(it) }
    }

    private fun mapParseError(throwable: Throwable): SingleSource<NetworkRequest> {
        return Single.error(HandlingDataException("Failed to parse request"))
    }
}
