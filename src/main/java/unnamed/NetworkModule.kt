/*
 * Builds the app's OkHttp client with a user-agent interceptor from the app config, TLS tied to
 * the platform's default X.509 trust manager, and an optional host-rewriting interceptor.
 * createHttpClient obtains the trust manager first and passes it to createSslSocketFactory,
 * because OkHttp takes the socket factory together with its matching trust manager. The logging
 * interceptor factory is separate and returns one set to body level.
 */
package unnamed

import android.content.Context
import ru.fenroria.news.lib.core.AppConfig
import ru.fenroria.news.lib.core.entity.UserAgentInterceptor
import java.security.KeyStore
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.logging.HttpLoggingInterceptor
import java.security.SecureRandom
import java.util.Arrays
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class NetworkModule(
    private val appConfig: AppConfig,
    private val context: Context
) {

    /**
     * BODY level records request and response lines, headers and full bodies.
     */
    fun createLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply { setLevel(HttpLoggingInterceptor.Level.BODY) }
    }

    fun createUserAgentInterceptor(): UserAgentInterceptor {
        return UserAgentInterceptor(appConfig.userAgent)
    }

    fun createHttpClient(loggingInterceptor: HttpLoggingInterceptor,
                         userAgentInterceptor: UserAgentInterceptor
    ): Config {
        val builder = okhttp3.OkHttpClient.Builder()

        val trustManager: X509TrustManager = createTrustManager()
        val sslSocketFactory: SSLSocketFactory = createSslSocketFactory(trustManager)

        builder.sslSocketFactory(sslSocketFactory, trustManager)

        builder.addInterceptor(userAgentInterceptor)

        // With the news.backend system property set (the back-end stand-in's URL), the requests for
        // the app's .example hosts go to that server; unset, the client is left as it is.
        System.getProperty("news.backend")?.toHttpUrlOrNull()?.let { backend ->
            builder.addInterceptor { chain ->
                val url = chain.request().url
                // Only scheme, host and port change; path, query, headers and body stay, so
                // api.example/x with the property set to a server on localhost:8080 goes to
                // localhost:8080/x.
                chain.proceed(if (!url.host.endsWith(".example")) chain.request() else chain.request().newBuilder()
                    .url(url.newBuilder().scheme(backend.scheme).host(backend.host).port(backend.port).build()).build())
            }
        }

        return builder.build()

    }

    private fun createTrustManager(): X509TrustManager {
        val trustManagerFactory: TrustManagerFactory =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null key store makes the factory load the platform's default trusted certificates.
        trustManagerFactory.init(null as KeyStore?)
        val trustManagers: Array<TrustManager> = trustManagerFactory.getTrustManagers()
        // Throws IllegalStateException unless exactly one trust manager comes back and it is X509;
        // the list goes into the message.
        check(!(trustManagers.size != 1 || trustManagers[0] !is X509TrustManager)) {
            "Unexpected default trust managers:" + Arrays.toString(trustManagers)
        }
        val trustManager = trustManagers[0] as X509TrustManager
        val sslContext: SSLContext = SSLContext.getInstance("TLS")
        sslContext.init(null, arrayOf<TrustManager>(trustManager), null)
        return trustManager
    }

    private fun createSslSocketFactory(trustManager: X509TrustManager): SSLSocketFactory {
        val trustManagers = arrayOf<TrustManager>(trustManager)
        val sslContext: SSLContext = SSLContext.getInstance("SSL")
        // Null key managers mean no client certificate is offered; the given trust manager alone
        // checks server chains.
        sslContext.init(null, trustManagers, SecureRandom())
        return sslContext.getSocketFactory()
    }
}
