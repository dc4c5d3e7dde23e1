/*
 * Constants shared by the telemetry requests: the media type of their JSON bodies.
 */
package com.daltadex.teams.appshared.telemetry

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

object AndroidTelemetryUtils {
    val MEDIA_TYPE: MediaType = "application/json; charset=utf-8".toMediaType()
}
