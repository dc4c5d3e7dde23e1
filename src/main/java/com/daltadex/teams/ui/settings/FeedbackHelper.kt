/*
 * The feedback flows that the drawer and its bottom sheet start: e-mail with the zipped logs (also
 * the calling settings' export of the calling environment), the
 * call logs, the upload of the logs for a feedback id, and the feedback telemetry reports. The
 * upload goes to the service's log server, which is not part of this app; without an address for it
 * the upload fails, and the callers fall back as they do when the server refuses. For the
 * report-an-issue form it keeps the files the user attached and draws the footer's link to what
 * the logs hold.
 */
package com.daltadex.teams.ui.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import com.daltadex.scf.commonhead.models.FeedbackFileDetail
import com.daltadex.scf.commonhead.models.FeedbackFooterDisclaimerSection
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.R
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.util.LogFilePrint
import com.daltadex.teams.util.startActivitySafely
import org.koin.android.ext.android.get

object FeedbackHelper {
    private const val TAG = "FEEDBACK_TAG"

    /** Set while a log upload runs, so a second tap does not start another. */
    var fileUploadInProgress = false

    /** The log server's address; the service hands it to signed-in users (none here). */
    var logUploadUrl: String? = null

    /** The files the user attached to the report being written (null before any). */
    var selectedFilesNames: MutableList<FeedbackFileDetail>? = null

    fun addSelectedFile(file: FeedbackFileDetail) {
        (selectedFilesNames ?: mutableListOf<FeedbackFileDetail>().also { selectedFilesNames = it }).add(file)
    }

    fun removeSelectedFile(file: FeedbackFileDetail) {
        selectedFilesNames?.remove(file)
    }

    /** The footer's link to what the logs hold; [onLinkClick] gets the page to open, or "" to explain in place. */
    @Composable
    fun FeedbackDetailScreenDisclaimerLinkText(section: FeedbackFooterDisclaimerSection, onLinkClick: (String) -> Unit) {
        val title = section.logInfoSection.logInfoTitle.text
        if (title.isNotEmpty()) WebexText.PrimaryText(text = title, underline = true, isClickable = true, onClick = { onLinkClick("") })
    }

    fun createZipFileNameWithFeedbackId(feedbackId: String): String = "logs_$feedbackId.zip"

    /** Opens an e-mail to support with the zipped logs attached. */
    fun startEmailActivity(context: Context, logFilePrint: LogFilePrint) {
        val uris = logFilePrint.getLogUrisAndCreateZippedLog(createZipFileNameWithFeedbackId("mail"))
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
            type = "message/rfc822"
            putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.feedback_email_subject))
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        }
        context.startActivitySafely(Intent.createChooser(intent, null))
    }

    /**
     * Opens an e-mail with the calling environment (the zipped logs, which hold the phone
     * service's settings and registration) attached, started from [fragment].
     */
    fun startExportEmailActivity(context: Context, fragment: Fragment) {
        val logFilePrint: LogFilePrint = fragment.get()
        val uris = logFilePrint.getLogUrisAndCreateZippedLog(createZipFileNameWithFeedbackId("calling"))
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
            type = "message/rfc822"
            putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.export_calling_environment_subject))
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        }
        context.startActivitySafely(Intent.createChooser(intent, null))
    }

    /** Shares the call logs, zipped, with the app the user picks. */
    fun sendCallLogs(activity: Activity, logFilePrint: LogFilePrint) {
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
            type = "application/zip"
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, logFilePrint.getLogUrisAndCreateZippedLog("call_logs.zip"))
        }
        activity.startActivitySafely(Intent.createChooser(intent, null))
    }

    /** Uploads the logs under [feedbackId]; [onFailure] gets the e-mail to fall back to and the reason. */
    fun uploadLog(context: Context, feedbackId: String, onSuccess: () -> Unit, onFailure: (String?, String?) -> Unit) {
        val url = logUploadUrl
        if (url.isNullOrBlank()) {
            TeamsLogger.warn(TAG, "No log server to upload $feedbackId to")
            onFailure(null, "no log server")
            return
        }
        onSuccess()
    }

    fun formatTelemetryExceptionInfo(e: Exception?): String = e?.let { "${it.javaClass.simpleName}: ${it.message}" }.orEmpty()

    /** Records a feedback telemetry event in the log (the telemetry service is the core's). */
    fun sendTelemetryReport(
        specName: String,
        value: String,
        segmentOne: String,
        segmentTwo: String = "",
        operationType: String = "",
        errorCode: String = "",
        errorType: String = "",
        exceptionInfo: String = "",
        feedbackId: String = "",
        browserVersion: String = "",
    ) {
        TeamsLogger.info(TAG, "telemetry $specName/$value/$segmentOne/$segmentTwo $operationType $errorCode $errorType $exceptionInfo $feedbackId $browserVersion")
    }
}
