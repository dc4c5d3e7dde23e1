/*
 * What the drawer does when a log upload or a support page request ends: the send-logs row stops
 * its spinner and says whether the logs went, and a failed upload or request is recorded and told.
 */
package com.daltadex.teams.ui.settings

import android.app.Activity
import android.view.View
import com.daltadex.teams.R
import com.daltadex.teams.appshared.utils.Toaster
import com.daltadex.teams.databinding.ListItemSettingsStandardMenuItemBinding

internal fun sendLogsUploadDone(activity: Activity, feedbackId: String, binding: ListItemSettingsStandardMenuItemBinding, adapter: SettingsDrawerAdapter) {
    endSendLogs(binding)
    FeedbackHelper.sendTelemetryReport("mobile_android_feedback_diag", "user", "upload_log", errorCode = "success", feedbackId = feedbackId)
    Toaster.showShort(adapter.context, R.string.send_logs_success)
}

internal fun sendLogsUploadFailed(activity: Activity, feedbackId: String, binding: ListItemSettingsStandardMenuItemBinding, adapter: SettingsDrawerAdapter) {
    endSendLogs(binding)
    UploadLogFailureHandler(adapter, feedbackId, System.currentTimeMillis()).invoke("", null)
    Toaster.showShort(adapter.context, R.string.send_logs_failed)
}

private fun endSendLogs(binding: ListItemSettingsStandardMenuItemBinding) {
    FeedbackHelper.fileUploadInProgress = false
    binding.progressBar.visibility = View.GONE
    binding.settingBackground.isEnabled = true
}

internal fun requestFeedbackSupportUrlbyVMUploadDone(feedbackId: String, uploadStartTime: Long) {
    FeedbackHelper.sendTelemetryReport("mobile_android_feedback_diag", "client", "upload_log",
        operationType = "performance", feedbackId = feedbackId, errorCode = (System.currentTimeMillis() - uploadStartTime).toString())
}

internal fun requestFeedbackSupportUrlbyVMUploadFailed(adapter: SettingsDrawerAdapter, feedbackId: String, uploadStartTime: Long) {
    UploadLogFailureHandler(adapter, feedbackId, uploadStartTime).invoke("", null)
}

internal fun requestFeedbackSupportUrlbyVMFailed(feedbackId: String, adapter: SettingsDrawerAdapter) {
    FeedbackHelper.sendTelemetryReport("mobile_android_feedback_diag", "user", "feedback_url", errorCode = "failed", feedbackId = feedbackId)
    Toaster.showShort(adapter.context, R.string.failed_to_get_feedback_url)
}

/** The camera permission the avatar upload needs was refused. */
internal fun avatarPermissionsDenied(activity: Activity) {
    Toaster.showShort(activity, R.string.avatar_permissions_denied)
}
