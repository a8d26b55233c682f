/*
 * OkHttp interceptor that rebuilds each outgoing request with its User-Agent header set to the
 * given string, replacing any existing value.
 */
package ru.fenroria.news.lib.core.entity

import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(private val userAgent: String): Interceptor {


    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request();

        val requestWithUserAgent = originalRequest.newBuilder()
            .header("User-Agent", userAgent)
            .build();

        return chain.proceed(requestWithUserAgent);
    }
}
