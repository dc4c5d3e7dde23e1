/*
 * Reads the Proxy-Authenticate challenges of a proxy's answer: which authentication schemes they
 * offer, which of them the app uses (NTLM before Basic, Digest only when nothing else is offered),
 * and the challenge line of one scheme. OkHttp's own preemptive challenge, sent before a tunnel is
 * opened, counts as a scheme of its own.
 */
package com.daltadex.android.common.proxy

object ProxyHelper {

    enum class ProxyAutheticationMethod(val scheme: String) {
        PROXY_AUTH_OKHTTP_PREEMPTIVE("OkHttp-Preemptive"),
        PROXY_AUTH_NTLM("NTLM"),
        PROXY_AUTH_BASIC("Basic"),
        PROXY_AUTH_DIGEST("Digest")
    }

    /** The first method, in the order of the enum, that one of the challenges offers; else null. */
    fun chooseAuthenticationMethod(authenticateHeaders: List<String>): ProxyAutheticationMethod? =
        ProxyAutheticationMethod.values().firstOrNull { authenticateHeaderForType(authenticateHeaders, it) != null }

    /** The challenge line (e.g. "NTLM" or "NTLM <token>") that offers the given method, or null. */
    fun authenticateHeaderForType(
        authenticateHeaders: List<String>,
        method: ProxyAutheticationMethod
    ): String? = authenticateHeaders.map { it.trim() }.firstOrNull {
        it.substringBefore(' ').equals(method.scheme, ignoreCase = true)
    }
}
