/*
 * The login telemetry's shared state: the client-credentials access token that
 * postTelemetryPayload fetches and reuses until revokeAccessToken clears it, and the tracking id
 * the token server sent, which the revoke request carries.
 */
package com.daltadex.teams.appshared.telemetry

object AndroidLoginTelemetry {
    @Volatile
    var accessToken: String = ""

    @Volatile
    var trackingID: String = ""
}
