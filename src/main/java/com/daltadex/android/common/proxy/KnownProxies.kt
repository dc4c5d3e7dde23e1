/*
 * Remembers, per proxy, the authentication method it asked for first, so that OkHttp's preemptive
 * calls, which carry no real challenge, can answer it the same way. It lives as long as the
 * process.
 */
package com.daltadex.android.common.proxy

import java.util.concurrent.ConcurrentHashMap

object KnownProxies {
    private val methods = ConcurrentHashMap<String, ProxyHelper.ProxyAutheticationMethod>()

    operator fun get(proxy: String): ProxyHelper.ProxyAutheticationMethod? = methods[proxy]

    fun add(proxy: String, method: ProxyHelper.ProxyAutheticationMethod) {
        methods[proxy] = method
    }
}
