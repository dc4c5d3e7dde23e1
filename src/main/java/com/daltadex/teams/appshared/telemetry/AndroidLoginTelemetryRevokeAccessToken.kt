/*
 * Revokes the cached telemetry access token by posting it to the revoke URL. The request uses HTTP
 * Basic auth built from the OAuth client id and secret, plus the tracking id that
 * postTelemetryPayload stored. Once any HTTP response arrives, the cached token is cleared, so the
 * next postTelemetryPayload call fetches a new one. If the request throws, the token is kept and
 * the error is only logged and reported.
 */
package com.daltadex.teams.appshared.telemetry

import android.util.Base64
import com.daltadex.scf.CoreFramework
import com.daltadex.scf.utils.CrashlyticsLogUtils
import com.daltadex.teams.logging.TeamsLogger
import java.util.concurrent.TimeUnit
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

fun revokeAccessToken(coreFramework: CoreFramework) {

  try {

    // isBlank treats both empty and whitespace-only tokens as nothing to revoke.
    if (!AndroidLoginTelemetry.accessToken.isBlank()) {
      TeamsLogger.debug("AndroidLoginTelemetry", "Revoking access token: url=${coreFramework.revokeTokenUrl}")

      val revokeTokenRequestBody = FormBody.Builder()
          .add("token", AndroidLoginTelemetry.accessToken)
          .build()

      // The Basic credential is "clientId:clientSecret" as UTF-8 bytes. NO_WRAP keeps newlines out
      // of the Base64 text, since a newline would break the header value.
      val auth = ("${coreFramework.androidTeamsOAuthClientId}:${coreFramework.androidTeamsOAuthClientSecret}").toByteArray(Charsets.UTF_8)
      val authHeaderValue = "Basic ${Base64.encodeToString(auth, Base64.NO_WRAP)}"

      val revokeTokenRequest = Request.Builder()
          .url(coreFramework.revokeTokenUrl)
          .addHeader("Content-Type", "application/x-www-form-urlencoded")
          .addHeader("Authorization", authHeaderValue)
          .addHeader("TrackingID", AndroidLoginTelemetry.trackingID)
          .post(revokeTokenRequestBody)
          .build()

      val revokeTokenResponse = OkHttpClient.Builder()
          .connectTimeout(5000L, TimeUnit.MILLISECONDS)
          .readTimeout(5000L, TimeUnit.MILLISECONDS)
          .writeTimeout(5000L, TimeUnit.MILLISECONDS)
          .callTimeout(10000L, TimeUnit.MILLISECONDS)
          .build()
          .newCall(revokeTokenRequest)
          .execute()

      val statusCode = revokeTokenResponse.code
      if (statusCode == 200) {
        TeamsLogger.debug("AndroidLoginTelemetry", "Revoked access token, statusCode: $statusCode")
      } else {
        val statusMessage = revokeTokenResponse.message
        TeamsLogger.debug("AndroidLoginTelemetry", "Failure to revoke access token, statusCode: $statusCode, message: $statusMessage")
      }

      revokeTokenResponse.close()

      // The token is cleared whether revocation succeeded or failed, as long as a response came
      // back.
      AndroidLoginTelemetry.accessToken = ""

    } else {
      TeamsLogger.debug("AndroidLoginTelemetry", "Access token is blank, nothing to revoke")
    }

  } catch (exception : Exception) {
    TeamsLogger.error("AndroidLoginTelemetry", exception, "Failure to revoke access token, exception=${exception.message}")
    CrashlyticsLogUtils.logException(exception, "Failure to revoke access token")
  }

}
