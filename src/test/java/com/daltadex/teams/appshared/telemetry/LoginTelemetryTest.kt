/*
 * SVC-6: login telemetry fetches a client-credentials token from the core's token URL, posts the
 * payload to the metrics URL with it, and revokes it at the revoke URL (a local server on
 * 127.0.0.1 plays the three endpoints).
 */
package com.daltadex.teams.appshared.telemetry

import com.daltadex.scf.CoreFramework
import okhttp3.Credentials
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import com.daltadex.stubs.ShadowCoreFramework
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * Runs under Robolectric with the app's Koin graph; GlobalContext.get() throws unless Koin is
 * already started, so the application must have started it before this field is set.
 */
@RunWith(RobolectricTestRunner::class)
class LoginTelemetryTest {
    /**
     * Port 0 lets the system pick a free port, and JUnit builds a new instance for each test, so
     * each test gets its own server on a fresh port.
     */
    private val server = MockWebServer().apply { start(java.net.InetAddress.getByName("127.0.0.1"), 0) }
    private val core: CoreFramework = GlobalContext.get().get()

    init {
        val url = server.url("").toString().trimEnd('/')
        ShadowCoreFramework.preferences(core.context).edit()
            .putString("config_accessTokenUrl", "$url/oauth2/v1/access_token")
            .putString("config_metricsUrl", "$url/metrics/v1/clientmetrics")
            .putString("config_revokeTokenUrl", "$url/oauth2/v1/revoke")
            .putString("config_androidTeamsOAuthClientId", "teams-android")
            .putString("config_androidTeamsOAuthClientSecret", "local-client-secret")
            .commit()
    }

    @After
    fun stop() {
        // Frees the port; without this each test leaves a server listening.
        server.shutdown()
    }

    @Test
    fun postsWithAFetchedTokenThenRevokesIt() {
        // MockWebServer answers in the order responses are queued, so these three go to the token,
        // metrics and revoke requests in that order; the trackingId header here comes back as
        // TrackingID on the revoke request.
        server.enqueue(MockResponse().addHeader("trackingId", "track-1")
            .setBody("""{"token_type":"Bearer","access_token":"tok-1"}"""))
        server.enqueue(MockResponse().setResponseCode(204))
        server.enqueue(MockResponse().setResponseCode(200))

        postTelemetryPayload(core, JSONObject().put("event", "login"))
        revokeAccessToken(core)

        // takeRequest blocks until the next recorded request arrives, so the requests are checked
        // in the order they were sent.
        val token = server.takeRequest()
        assertEquals("/oauth2/v1/access_token", token.path)
        assertEquals(true, token.body.readUtf8().contains("grant_type=client_credentials"))
        val metrics = server.takeRequest()
        assertEquals("/metrics/v1/clientmetrics", metrics.path)
        assertEquals("Bearer tok-1", metrics.getHeader("Authorization"))
        assertEquals("login", JSONObject(metrics.body.readUtf8()).getString("event"))
        val revoke = server.takeRequest()
        assertEquals("/oauth2/v1/revoke", revoke.path)
        assertEquals("token=tok-1", revoke.body.readUtf8())
        // The revoke request uses Basic credentials built from the client id and secret stored
        // above, not the bearer token.
        assertEquals(Credentials.basic("teams-android", "local-client-secret"), revoke.getHeader("Authorization"))
        assertEquals("track-1", revoke.getHeader("TrackingID"))
        // Revoking also clears the token AndroidLoginTelemetry holds.
        assertEquals("", AndroidLoginTelemetry.accessToken)
    }
}
