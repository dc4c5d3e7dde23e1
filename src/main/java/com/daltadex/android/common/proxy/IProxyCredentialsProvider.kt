/*
 * The source of the user name and password that the proxy authenticators send. The program that
 * sets up the proxy hands one in; when a proxy refuses what was sent, the authenticator
 * invalidates it, so the provider asks the user again before the next attempt.
 */
package com.daltadex.android.common.proxy

interface IProxyCredentialsProvider {
    val proxyUsername: String
    val proxyPassword: String

    fun invalidateCredentials()
}
