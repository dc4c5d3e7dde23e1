/*
 * Answers a proxy's Basic challenge: it retries the request that drew the challenge with a
 * Proxy-Authorization header built from the provider's user name and password.
 */
package com.daltadex.android.common.proxy

import okhttp3.Authenticator
import okhttp3.Credentials
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class ProxyBasicAuthenticator(private val proxyCredentialsProvider: IProxyCredentialsProvider) :
    Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        val credentials = Credentials.basic(
            proxyCredentialsProvider.proxyUsername,
            proxyCredentialsProvider.proxyPassword
        )
        if (credentials == response.request.header("Proxy-Authorization")) {
            proxyCredentialsProvider.invalidateCredentials()
            return null
        }
        return response.request.newBuilder()
            .header("Proxy-Authorization", credentials)
            .build()
    }
}
