package ru.fenroria.news.lib.core.entity

import unnamed.sv0
import unnamed.zv0

class UserAgentInterceptor(private val userAgent: String): sv0 {


    override fun intercept(chain: sv0.a): zv0 {
        val originalRequest = chain.d();

        // The header name is User-Agent; its value is always this instance's userAgent.
        val requestWithUserAgent = originalRequest.i()
            .d("User-Agent", userAgent)
            .b();

        return chain.a(requestWithUserAgent);
    }
}
