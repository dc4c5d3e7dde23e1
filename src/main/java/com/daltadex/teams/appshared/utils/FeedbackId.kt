/*
 * Makes the id that ties one feedback submission together: the support page request, the log
 * upload and their telemetry all carry it.
 */
package com.daltadex.teams.appshared.utils

import java.util.UUID

object FeedbackId {
    fun newFeedbackId(): String = UUID.randomUUID().toString()
}
