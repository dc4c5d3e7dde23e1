/*
 * The feedback flows that the drawer and its bottom sheet start: e-mail with the zipped logs (also
 * the calling settings' export of the calling environment), the
 * call logs, the upload of the logs for a feedback id, and the feedback telemetry reports. The
 * upload posts the zipped logs to the log server the core names, under the feedback id; without
 * an address, or when the server refuses, it fails and the callers fall back. For the
 * report-an-issue form it keeps the files the user attached and draws the footer's link to what
 * the logs hold.
 */
package com.daltadex.teams.ui.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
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
import org.koin.core.context.GlobalContext
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

object FeedbackHelper {
    private const val TAG = "FEEDBACK_TAG"

    /** Set while a log upload runs, so a second tap does not start another. */
    var fileUploadInProgress = false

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
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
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
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivitySafely(Intent.createChooser(intent, null))
    }

    /** Shares the call logs, zipped, with the app the user picks. */
    fun sendCallLogs(activity: Activity, logFilePrint: LogFilePrint) {
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
            type = "application/zip"
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, logFilePrint.getLogUrisAndCreateZippedLog("call_logs.zip"))
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        activity.startActivitySafely(Intent.createChooser(intent, null))
    }

    /**
     * Zips the logs and posts them to the log server under [feedbackId], away from the main thread;
     * [onSuccess] or [onFailure] (the e-mail to fall back to, none here, and the reason) runs on the
     * main thread once the server has answered.
     */
    fun uploadLog(context: Context, feedbackId: String, onSuccess: () -> Unit, onFailure: (String?, String?) -> Unit) {
        val server = GlobalContext.get().get<FeedbackViewModel>().logUploadUrl
        if (server.isNullOrBlank()) {
            TeamsLogger.warn(TAG, "No log server to upload $feedbackId to")
            onFailure(null, "no log server")
            return
        }
        val zip = File(context.cacheDir, createZipFileNameWithFeedbackId(feedbackId)).also { GlobalContext.get().get<LogFilePrint>().getLogUrisAndCreateZippedLog(it.name) }
        val main = Handler(Looper.getMainLooper())
        Thread {
            val reason = try {
                val connection = URL("$server/$feedbackId").openConnection() as HttpURLConnection
                try {
                    connection.requestMethod = "POST"
                    connection.doOutput = true
                    connection.setRequestProperty("Content-Type", "application/zip")
                    zip.inputStream().use { input -> connection.outputStream.use { input.copyTo(it) } }
                    val code = connection.responseCode
                    if (code in 200..299) null else "the log server answered $code"
                } finally {
                    connection.disconnect()
                }
            } catch (e: java.io.IOException) {
                e.message ?: e.javaClass.simpleName
            }
            main.post { if (reason == null) onSuccess() else onFailure(null, reason) }
        }.start()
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
