/*
 * Handles a failed log upload as a callback taking an email string and an optional exception. It
 * logs the failure, then sends two telemetry reports that share the feedback id: one describing
 * the error, one carrying the time elapsed since startTime.
 */
package com.daltadex.teams.ui.settings

import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.util.BrowserUtils

internal class UploadLogFailureHandler(
        private val adapter: SettingsDrawerAdapter,
        private val feedbackId: String,
        private val startTime: Long
) : (String, Exception?) -> Unit {

    override fun invoke(email: String, e: Exception?) {
        TeamsLogger.error(
            "FEEDBACK_TAG",
            null,
            "Failed to upload logs, fall back to email submission"
        )
        val exInfo = FeedbackHelper.formatTelemetryExceptionInfo(e)
        val errorMsg = "Failed to upload logs, fall back to email submission"
        val browserVersion = BrowserUtils.getBrowserVersion(adapter.context)
        // User-scoped report: error code "failed", the fixed message as error type, and the
        // formatted exception details.
        FeedbackHelper.sendTelemetryReport(
            "mobile_android_feedback_diag",
            "user",
            "upload_log",
            errorCode = "failed",
            errorType = errorMsg,
            exceptionInfo = exInfo,
            feedbackId = feedbackId,
            browserVersion = browserVersion
        )

        // Elapsed milliseconds as text, sent in the errorCode field; for example, startTime 1000
        // and a current time of 4500 give "3500".
        val duration = (System.currentTimeMillis() - startTime).toString()
        FeedbackHelper.sendTelemetryReport("mobile_android_feedback_diag", "client", "upload_log",
            operationType = "performance",
            feedbackId = feedbackId,
            errorCode = duration
        )
    }

}
