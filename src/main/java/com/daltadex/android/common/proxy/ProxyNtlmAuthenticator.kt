/*
 * Carries out the three-message NTLM handshake with a proxy over two challenge round trips. A bare
 * "NTLM" challenge is answered with a Type 1 message. A challenge carrying a token is parsed as a
 * Type 2 message, and its server nonce, target info, domain and flags are combined with the
 * provider's username and password, a fresh client nonce and the current time into a Type 3
 * message. Native functions build and parse the messages, while the Kotlin side only routes data
 * between them and sets the request header.
 */
package com.daltadex.android.common.proxy

import android.util.Log
import java.security.SecureRandom
import java.util.Date
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * @description This class works as an authenticator for the NTLM Proxy.
 * It handles the authentication of the proxy server, given the
 * correct credentials obtained using the credentialsProvider.
 * @property proxyCredentialsProvider - source of the proxy credentials.
 */
open class ProxyNtlmAuthenticator(private val proxyCredentialsProvider: IProxyCredentialsProvider) :
    Authenticator {

    /**
     * @param  route - Host Route
     * @param  response - Proxy Response carrying the Proxy-Authenticate challenge
     * @return  request - Authenticated request, or null.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        Log.d("WBX_TEAMS: [Proxy]", "authenticate: Route=$route, Response=$response")
        // Take the authentication method from the headers;
        var authorizationHeader : String? = ProxyHelper.authenticateHeaderForType(response.headers("Proxy-Authenticate"),
            ProxyHelper.ProxyAutheticationMethod.PROXY_AUTH_NTLM)
        // The retry builds on the request that drew the challenge, so it keeps that request's URL,
        // method and other headers.
        val newRequest: Request.Builder = response.request.newBuilder()
        // Drop any previously sent Proxy-Authorization header.
        newRequest.removeHeader("Proxy-Authorization")
        // A null challenge ends the attempt, and a value of exactly "NTLM" starts the handshake.
        // Anything else is treated as "NTLM <token>", with the token at index 1 of the space
        // split.
        when(authorizationHeader){
            null -> return null
            "NTLM" -> {
                // 1. Generate Type 1 Message.
                val type1Message : String? = generateType1Message()
                // 4. Set the header with the Type 1 message.
                authorizationHeader = String.format("NTLM %s", type1Message)
            }
            else -> { // Response contains the challenge

                // 2. Parse the challenge.
                val type2MessageReconstructed: Type2MessageRequest = parseType2Message(authorizationHeader.split(" ").toTypedArray()[1])
                // A Type 2 token that the native parser marks invalid aborts the attempt, so no
                // Type 3 message is built from unparsed fields.
                if (!type2MessageReconstructed.isValid) {
                    return null
                }
                // 3. Generate the Type 3 Message with new random parameters
                val cnonce : ByteArray = generateNonce()
                val timestamp = getTime()
                // The workstation name is fixed, and the Type 2 nonce is passed as the challenge
                // and its info bytes as targetInfo.
                authorizationHeader = generateType3Message(
                    proxyCredentialsProvider.proxyUsername,
                    proxyCredentialsProvider.proxyPassword,
                    type2MessageReconstructed.domain,
                    "TEAMS-MOBILE", type2MessageReconstructed.nonce, type2MessageReconstructed.info,
                    cnonce, type2MessageReconstructed.flags, timestamp
                )
                // 4. Set the header with the Type 3 message.
                authorizationHeader = String.format("NTLM %s", authorizationHeader)
            }
        }
        // The header is never null here, because the null case already returned above.
        newRequest.addHeader("Proxy-Authorization", authorizationHeader)

        return newRequest.build()
    }

    fun generateType1Message(): String {
        return generateType1MessageNative()
    }

    fun parseType2Message(request: String): Type2MessageRequest {
        return parseType2MessageNative(request)
    }

    fun generateType3Message(
        username: String, password: String, domain: String,
        workstation: String, challenge: ByteArray, targetInfo: ByteArray,
        cnonce: ByteArray, flags: Int, timestamp: Long
    ): String {
        return generateType3MessageNative(
            username, password, domain, workstation, challenge, targetInfo, cnonce, flags, timestamp
        )
    }


    /**
     * This method is open, like getTime, so subclasses can override the random and time inputs to
     * the Type 3 message with fixed values.
     */
    open fun generateNonce(): ByteArray {
        // Random 8-byte client nonce.
        val secretKey = ByteArray(8)
        val secureRandom = SecureRandom()
        secureRandom.nextBytes(secretKey)
        return secretKey
    }

    /**
     * Returns milliseconds since the Unix epoch, which are passed unchanged to the native Type 3
     * builder.
     */
    open fun getTime() : Long {
        return (Date()).time
    }

    /**
     * These external functions need their native library loaded before the first call, or the JVM
     * throws UnsatisfiedLinkError.
     */
    private external fun generateType1MessageNative(): String

    private external fun generateType3MessageNative(
        username: String, password: String, domain: String,
        workstation: String, challenge: ByteArray, targetInfo: ByteArray,
        cnonce: ByteArray, flags: Int, timestamp: Long
    ): String

    private external fun parseType2MessageNative(request: String): Type2MessageRequest
}
