/*
 * Picks a proxy authentication scheme from the Proxy-Authenticate challenges on a response and
 * hands the retry to a Basic or NTLM authenticator, both fed by the same credentials provider.
 * Each call first checks whether the request that drew the challenge already carried credentials
 * that were evidently refused; if so it invalidates them and gives up. The scheme first seen for a
 * proxy is cached in KnownProxies, so OkHttp's preemptive calls, which carry no real challenge,
 * can reuse it.
 */
package com.daltadex.android.common.proxy

import android.util.Base64
import android.util.Log
import java.nio.ByteBuffer
import java.nio.ByteOrder
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * @description This class works as an authenticator for the Proxy.
 * It handles the authentication of the proxy server, given the
 * correct credentials obtained using the credentialsProvider.
 */
class ProxyAuthenticator(private val proxy : String,
                            private val proxyCredentialsProvider: IProxyCredentialsProvider
) : Authenticator {

    /**
     * Both delegates read from the same proxyCredentialsProvider that this class invalidates when
     * a challenge repeats.
     */
    private val basicAuthenticator : ProxyBasicAuthenticator = ProxyBasicAuthenticator(proxyCredentialsProvider)
    /**
     * Unlike the Basic delegate this is a public var, so it can be replaced after construction,
     * and both NTLM branches below then use the replacement.
     */
    var ntlmAuthenticator : ProxyNtlmAuthenticator = ProxyNtlmAuthenticator(proxyCredentialsProvider)

    /**
     * @param  route - route to Host
     * @param  response - Proxy Response carrying the Proxy-Authenticate challenge
     * @return  request - Authenticated request, or null.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        // Every path that returns null tells OkHttp to stop retrying and hand back the challenge
        // response as it is.
        val authenticateHeaders : List<String> = response.headers("Proxy-Authenticate")
        if(authenticateHeaders.isNotEmpty()) {
            Log.d("WBX_TEAMS: [Proxy]", "authenticateHeaders=$authenticateHeaders")
            // Choose the best proxy authentication method according to the server.
            val method: ProxyHelper.ProxyAutheticationMethod? =
                ProxyHelper.chooseAuthenticationMethod(authenticateHeaders)
            // Invalidate Credentials if we already sent a response to the Server, but received the same challenge.
            if (method != null) {
                // This is the request that drew the challenge, so its Proxy-Authorization header
                // is whatever was sent on the previous attempt.
                val authorizationHeader: String? =
                    response.request.header("Proxy-Authorization")
                if (authorizationHeader != null) {
                    // Invalidate Credentials for NTLM only when the Type 3 message was already sent.
                    // Invalidate Credentials for other Methods unconditionally.
                    if (method != ProxyHelper.ProxyAutheticationMethod.PROXY_AUTH_NTLM ||
                        sentNtlmChallengeResponse(authorizationHeader)
                    ) {
                        // Returning null right after invalidating ends this attempt, rather than
                        // resending credentials the proxy has already refused.
                        proxyCredentialsProvider.invalidateCredentials()
                        Log.i("WBX_TEAMS: [Proxy]", "Proxy Credentials Invalidated. Requesting new ones.")
                        return null
                    }
                }
            }
            // A null method falls to else, and Digest is only logged, so both of them reach the
            // final return null.
            when (method) {
                ProxyHelper.ProxyAutheticationMethod.PROXY_AUTH_DIGEST -> Log.e(
                    "WBX_TEAMS: [Proxy]",
                    "Proxy Auth: Digest - Not supported by Webex/UCF"
                )
                ProxyHelper.ProxyAutheticationMethod.PROXY_AUTH_BASIC -> {
                    Log.i("WBX_TEAMS: [Proxy]", "Proxy Auth: Basic")
                    // if not in cache, add to cache.
                    if (KnownProxies[proxy] == null) {
                        // The first method cached for a proxy is kept, and later challenges never
                        // overwrite it.
                        KnownProxies.add(
                            proxy,
                            ProxyHelper.ProxyAutheticationMethod.PROXY_AUTH_BASIC
                        )
                    }
                    return basicAuthenticator.authenticate(route, response)
                }
                ProxyHelper.ProxyAutheticationMethod.PROXY_AUTH_NTLM -> {
                    Log.i("WBX_TEAMS: [Proxy]", "Proxy Auth: NTLM")
                    // if not in cache, add to cache.
                    if (KnownProxies[proxy] == null) {
                        KnownProxies.add(proxy, ProxyHelper.ProxyAutheticationMethod.PROXY_AUTH_NTLM)
                    }
                    return ntlmAuthenticator.authenticate(route, response)
                }
                ProxyHelper.ProxyAutheticationMethod.PROXY_AUTH_OKHTTP_PREEMPTIVE -> {
                    Log.i("WBX_TEAMS: [Proxy]", "Proxy Auth: OkHttp-Preemptive")
                    // For example, a proxy that earlier answered with an NTLM challenge is cached
                    // as NTLM, so a preemptive call goes straight to ntlmAuthenticator, while a
                    // proxy never challenged before has no entry and falls through to null.
                    when (KnownProxies[proxy]) {
                        ProxyHelper.ProxyAutheticationMethod.PROXY_AUTH_BASIC -> {
                            Log.i("WBX_TEAMS: [Proxy]", "Using cached Proxy Auth: Basic")
                            return basicAuthenticator.authenticate(route, response)
                        }
                        ProxyHelper.ProxyAutheticationMethod.PROXY_AUTH_NTLM -> {
                            Log.i("WBX_TEAMS: [Proxy]", "Using cached Proxy Auth: NTLM")
                            return ntlmAuthenticator.authenticate(route, response)
                        }
                        else -> {}
                    }
                    // This is also reached when the cache holds any method other than Basic or
                    // NTLM.
                    return null
                }
                else -> Log.i(
                    "WBX_TEAMS: [Proxy]",
                    "Proxy Authentication Method: $authenticateHeaders not supported"
                )
            }
        }
        // This is reached when the response has no Proxy-Authenticate header at all, or after an
        // unsupported method is logged.
        return null
    }

    /**
     * @param  authorizationHeader - Proxy-Authorization header previously sent.
     * @return  boolean - True if the sent NTLM message was of Type 3.
     */
    private fun sentNtlmChallengeResponse(authorizationHeader: String): Boolean {
        // Drops the five-character prefix, the scheme name "NTLM" plus its space, leaving only the
        // Base64 token.
        val challengeResponse: String = authorizationHeader.substring(5)
        val challengeResponseDecoded: ByteArray = Base64.decode(challengeResponse, Base64.DEFAULT)
        val buffer: ByteBuffer = ByteBuffer.wrap(challengeResponseDecoded)
        // NTLM messages store integers little-endian, and the 32-bit message type sits at byte
        // offset 8, right after the 8-byte signature, so a Type 1 header reads 1 here and a Type 3
        // header reads 3.
        buffer.order(ByteOrder.LITTLE_ENDIAN)
        return buffer.getInt(8) == 3
    }
}
