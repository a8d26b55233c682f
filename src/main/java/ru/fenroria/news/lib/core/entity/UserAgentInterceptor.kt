package ru.fenroria.news.lib.core.entity

import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(private val userAgent: String): Interceptor {


    override fun intercept(chain: Interceptor.a): Response {
        val originalRequest = chain.d();

        // The header name is User-Agent; its value is always this instance's userAgent.
        val requestWithUserAgent = originalRequest.i()
            .d("User-Agent", userAgent)
            .b();

        return chain.a(requestWithUserAgent);
    }
}
