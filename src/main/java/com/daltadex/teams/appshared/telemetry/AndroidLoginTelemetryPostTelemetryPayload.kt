/*
 * Sends one login telemetry JSON payload to the metrics endpoint. Before sending, it gets a
 * client-credentials bearer token, but only when the shared token on AndroidLoginTelemetry is
 * blank. The token and any trackingId header are stored on AndroidLoginTelemetry, so later calls
 * reuse them until revokeAccessToken clears the token. Both requests use OkHttp's blocking
 * execute(), so the caller's thread waits for them. Every failure is logged and reported, and none
 * reaches the caller.
 */
package com.daltadex.teams.appshared.telemetry

import com.daltadex.scf.CoreFramework
import com.daltadex.scf.utils.CrashlyticsLogUtils
import com.daltadex.teams.logging.TeamsLogger
import java.util.concurrent.TimeUnit
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

fun postTelemetryPayload(coreFramework: CoreFramework, eventPayload: JSONObject) {

  try {

    // If the token fetch fails, the token stays blank and the telemetry POST below is still sent,
    // with an empty value after "Bearer ".
    if (AndroidLoginTelemetry.accessToken.isBlank()) {
      TeamsLogger.debug("AndroidLoginTelemetry", "Getting access token: url=${coreFramework.accessTokenUrl}")

      val accessTokenRequestBody = FormBody.Builder()
          .add("grant_type", "client_credentials")
          .add("client_id", coreFramework.androidTeamsOAuthClientId)
          .add("client_secret",coreFramework.androidTeamsOAuthClientSecret)
          .add("scope", "webexsquare:get_conversation Identity:SCIM spark:kms")
          .build()

      val accessTokenRequest = Request.Builder()
          .url(coreFramework.accessTokenUrl)
          .addHeader("Content-Type", "application/x-www-form-urlencoded")
          .post(accessTokenRequestBody)
          .build()

      // A new client is built for each request. Connect, read and write are each capped at 5 s and
      // the whole call at 10 s, so a stalled server ends in an exception caught below.
      val accessTokenResponse = OkHttpClient.Builder()
          .connectTimeout(5000L, TimeUnit.MILLISECONDS)
          .readTimeout(5000L, TimeUnit.MILLISECONDS)
          .writeTimeout(5000L, TimeUnit.MILLISECONDS)
          .callTimeout(10000L, TimeUnit.MILLISECONDS)
          .build()
          .newCall(accessTokenRequest)
          .execute()

      // Only status 200 is accepted. Any other code is logged and leaves the token blank.
      if (accessTokenResponse.code == 200) {
        // The tracking id is kept for the revoke request's TrackingID header. If the header is
        // absent, whatever value was stored before stays.
        val trackingId = accessTokenResponse.headers["trackingId"]
        if (trackingId != null) {
          AndroidLoginTelemetry.trackingID = trackingId
        }

        val responseBody = accessTokenResponse.body
        if (responseBody != null) {
          val jsonContent = JSONObject(responseBody.string())
          // JSONObject.get throws when a key is missing, and the outer catch handles it. The token
          // is stored only when token_type is exactly "Bearer".
          if (jsonContent.get("token_type") == "Bearer") {
            AndroidLoginTelemetry.accessToken = jsonContent.get("access_token").toString()
            TeamsLogger.debug("AndroidLoginTelemetry", "Got access token")
          } else {
            TeamsLogger.debug("AndroidLoginTelemetry", "Error getting access token. Response data: $jsonContent")
          }
        }
      } else {
        TeamsLogger.debug("AndroidLoginTelemetry", "Error getting access token. Response code: ${accessTokenResponse.code}. Response: ${accessTokenResponse.message}")
        accessTokenResponse.close()
      }
    }

    TeamsLogger.debug("AndroidLoginTelemetry", "Sending login telemetry using POST, payload: $eventPayload")

    val telemetryRequestBody = eventPayload.toString().toRequestBody(AndroidTelemetryUtils.MEDIA_TYPE)

    val telemetryRequest = Request.Builder()
        .url(coreFramework.metricsUrl)
        .addHeader("Content-Type", "application/json")
        .addHeader("Authorization", "Bearer ${AndroidLoginTelemetry.accessToken}")
        .post(telemetryRequestBody)
        .build()

    val telemetryResponse = OkHttpClient.Builder()
        .connectTimeout(5000L, TimeUnit.MILLISECONDS)
        .readTimeout(5000L, TimeUnit.MILLISECONDS)
        .writeTimeout(5000L, TimeUnit.MILLISECONDS)
        .callTimeout(10000L, TimeUnit.MILLISECONDS)
        .build()
        .newCall(telemetryRequest)
        .execute()

    val statusCode = telemetryResponse.code
    val statusMessage = telemetryResponse.message
    telemetryResponse.close()
    // Only 204 counts as sent. A 200 response, for example, is logged as not sent.
    if (statusCode == 204) {
      TeamsLogger.debug("AndroidLoginTelemetry", "Telemetry was sent, statusCode: $statusCode")
    } else {
      TeamsLogger.debug("AndroidLoginTelemetry", "Telemetry was not sent, statusCode: $statusCode, message: $statusMessage")
    }

  } catch (exception : Exception) {
    // Network errors, timeouts and JSON parse errors all end here. They are logged and sent to
    // Crashlytics, and the caller never sees them.
    TeamsLogger.error("AndroidLoginTelemetry", exception, "Failure to send telemetry, exception=${exception.message}")
    CrashlyticsLogUtils.logException(exception, "Failure to send telemetry")
  }

}
