/*
 * SVC-7: an OkHttp client that goes through a proxy (a local server on 127.0.0.1) answers the
 * proxy's 407 challenges through ProxyAuthenticator: Basic with the provider's credentials, and
 * NTLM with a Type 1 then a Type 3 message; credentials the proxy refuses are invalidated.
 */
package com.daltadex.android.common.proxy

import java.net.InetSocketAddress
import java.net.Proxy
import java.util.Base64
import jcifs.ntlmssp.NtlmFlags
import jcifs.ntlmssp.Type1Message
import jcifs.ntlmssp.Type2Message
import jcifs.ntlmssp.Type3Message
import okhttp3.Credentials
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Each test queues 407 challenges and a final answer on a local MockWebServer acting as the HTTP
 * proxy, makes one GET through get(), then reads the recorded requests in arrival order with
 * takeRequest to check each Proxy-Authorization header. The credentials object records
 * invalidation in a flag that the tests read at the end. JUnit builds a new instance for each
 * test, so every test has its own started server, which the After method shuts down.
 */
@RunWith(RobolectricTestRunner::class)
class ProxyAuthenticatorTest {
    /**
     * Port 0 lets the system choose a free port, and the server is started here, as the instance
     * is built.
     */
    private val proxy = MockWebServer().apply { start(java.net.InetAddress.getByName("127.0.0.1"), 0) }
    private var invalidated = false
    private val credentials = object : IProxyCredentialsProvider {
        override val proxyUsername = "alice"
        override val proxyPassword = "secret"
        override fun invalidateCredentials() { invalidated = true }
    }

    @After
    fun stop() = proxy.shutdown()

    /**
     * Builds a new client on each call, whose proxy and authenticator both take the server's host
     * and port. It returns the status of the last response after the authenticator's retries, and
     * use closes that response.
     */
    private fun get(): Int {
        val client = OkHttpClient.Builder()
            .proxy(Proxy(Proxy.Type.HTTP, InetSocketAddress(proxy.hostName, proxy.port)))
            .proxyAuthenticator(ProxyAuthenticator("${proxy.hostName}:${proxy.port}", credentials))
            .build()
        return client.newCall(Request.Builder().url("http://app.test/ping").build()).execute().use { it.code }
    }

    private fun challenge(value: String) =
        MockResponse().setResponseCode(407).addHeader("Proxy-Authenticate", value)

    @Test
    fun basicChallengeIsAnsweredWithTheProviderCredentials() {
        proxy.enqueue(challenge("Basic realm=\"corp\""))
        proxy.enqueue(MockResponse().setResponseCode(200))

        assertEquals(200, get())
        // Credentials go out only after a challenge, so the first request carries none.
        assertEquals(null, proxy.takeRequest().getHeader("Proxy-Authorization"))
        assertEquals(Credentials.basic("alice", "secret"), proxy.takeRequest().getHeader("Proxy-Authorization"))
        assertFalse(invalidated)
    }

    @Test
    fun refusedBasicCredentialsAreInvalidated() {
        // Both requests are refused, so two recorded requests show the authenticator retries once
        // and then gives up, leaving 407 as the result.
        proxy.enqueue(challenge("Basic realm=\"corp\""))
        proxy.enqueue(challenge("Basic realm=\"corp\""))

        assertEquals(407, get())
        assertEquals(2, proxy.requestCount)
        assertTrue(invalidated)
    }

    @Test
    fun refusedBasicCredentialsUnderTwoChallengesAreInvalidated() {
        // Every request gets both a Basic and a Digest challenge, so the refusal must be
        // recognised when several schemes are offered.
        proxy.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) =
                challenge("Basic realm=\"corp\"").addHeader("Proxy-Authenticate", "Digest realm=\"corp\"")
        }

        assertEquals(407, get())
        assertEquals(2, proxy.requestCount)
        assertTrue(invalidated)
    }

    @Test
    fun ntlmChallengeIsAnsweredWithType1ThenType3() {
        // The proxy's Type 2 reply holds these flags, a fixed eight-byte challenge and the target
        // name CORP, which the Type 3 message is expected to carry back as its domain.
        val type2 = Type2Message(
            NtlmFlags.NTLMSSP_NEGOTIATE_UNICODE or NtlmFlags.NTLMSSP_NEGOTIATE_NTLM or NtlmFlags.NTLMSSP_REQUEST_TARGET or
                NtlmFlags.NTLMSSP_TARGET_TYPE_DOMAIN,
            byteArrayOf(1, 2, 3, 4, 5, 6, 7, 8), "CORP"
        )
        proxy.enqueue(challenge("NTLM"))
        proxy.enqueue(challenge("NTLM " + Base64.getEncoder().encodeToString(type2.toByteArray())))
        proxy.enqueue(MockResponse().setResponseCode(200))

        assertEquals(200, get())
        // The first request had no header, so it is skipped.
        proxy.takeRequest()
        val first = proxy.takeRequest().getHeader("Proxy-Authorization")!!
        assertTrue(first.startsWith("NTLM "))
        // Parsing the first answer as a Type 1 message is the check itself.
        Type1Message(Base64.getDecoder().decode(first.substring(5)))
        val second = proxy.takeRequest().getHeader("Proxy-Authorization")!!
        // substring(5) drops the five characters of "NTLM " before decoding.
        val type3 = Type3Message(Base64.getDecoder().decode(second.substring(5)))
        assertEquals("alice", type3.user)
        assertEquals("CORP", type3.domain)
        assertEquals("TEAMS-MOBILE", type3.workstation)
        // An NTLMv1 response is 24 bytes, so a longer NT response means an NTLMv2 response was
        // built.
        assertTrue(type3.ntResponse.size > 24)
        assertFalse(invalidated)
    }
}
