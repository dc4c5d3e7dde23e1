/*
 * Shows a feedback bottom sheet whose rows depend on the constructor flag and the mobile settings,
 * and routes taps on those rows to one of three actions. inflateView builds the binding and
 * attaches the lifecycle owner, and initBottomSheetView then sets each row's visibility and
 * registers this dialog as the click listener. Web support and report-an-issue hand off to the
 * caller's openSendFeedback callback, and email goes through FeedbackHelper. The Teams path zips
 * the logs, sends them to TeamsActivity and records telemetry.
 */
package com.daltadex.teams.ui.settings

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.daltadex.scf.CoreFramework
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.appshared.settings.Settings
import com.daltadex.teams.appshared.utils.FeedbackId
import com.daltadex.teams.appshared.utils.FileUtils
import com.daltadex.teams.databinding.DialogFeedbackBottomsheetBinding
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.base.TeamsBottomSheetDialog
import com.daltadex.teams.ui.profile.ProfileViewModel
import com.daltadex.teams.util.LogFilePrint
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Bottom sheet dialog offering the available ways to send feedback.
 */
class FeedbackBottomSheetDialog(
    private val reportAnIssueEnabled: Boolean = false,
    context: Context,
    private val logFilePrint: LogFilePrint,
    private val openSendFeedback: () -> Unit,
    lifeCycleOwner: LifecycleOwner
) : TeamsBottomSheetDialog(context), View.OnClickListener,
    KoinComponent {
    private lateinit var binding: DialogFeedbackBottomsheetBinding

    /**
     * Koin resolves these lazily on first access, so no lookup happens until inflateView or a
     * click uses one.
     */
    private val mobileSettingsViewModel: MobileSettingsViewModel by inject()
    private val profileViewModel: ProfileViewModel by inject()
    private val settings: Settings by inject()
    private val coreFramework: CoreFramework by inject()
    private val feedbackVM: FeedbackViewModel by inject()

    private val lifecycleOwner: LifecycleOwner = lifeCycleOwner

    override fun inflateView(): View {
        // initBottomSheetView must run after this assignment because it reads the lateinit
        // binding.
        binding = DialogFeedbackBottomsheetBinding.inflate(layoutInflater, null, false).apply {
            lifecycleOwner = this@FeedbackBottomSheetDialog.lifecycleOwner
        }

        initBottomSheetView()
        return binding.root
    }

    private fun initBottomSheetView() {
        // Report-an-issue replaces the title and the web support row; when the flag is false, the
        // layout's own visibility stands.
        if (reportAnIssueEnabled) {
            binding.apply {
                bottomSheetTitle.visibility = View.GONE
                viewFeedbackSendWebsupport.visibility = View.GONE
                viewReportAnIssue.visibility = View.VISIBLE
                viewReportAnIssue.setOnClickListener(this@FeedbackBottomSheetDialog)
            }
        }

        if (mobileSettingsViewModel.getOfferFeedbackViaEmail()) {
            binding.apply {
                viewFeedbackSendMail.visibility = View.VISIBLE
                viewFeedbackSendMail.setOnClickListener(this@FeedbackBottomSheetDialog)
            }
        }

        if (mobileSettingsViewModel.getOfferFeedbackViaTeamsSpace()) {
            binding.apply {
                viewFeedbackSendTeams.visibility = View.VISIBLE
                viewFeedbackSendTeams.setOnClickListener(this@FeedbackBottomSheetDialog)
            }
        }
        // This listener is always attached, even when the branch above has hidden the row and it
        // cannot be tapped.
        binding.viewFeedbackSendWebsupport.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view is ignored, and ids not listed below take no action.
        v ?: return
        when (v.id) {
            R.id.view_feedback_send_websupport,
            R.id.view_report_an_issue -> {
                openSendFeedback()
                dismiss()
            }
            R.id.view_feedback_send_mail -> {
                sendFeedbackViaEmail()
            }
            R.id.view_feedback_send_teams -> {
                sendFeedbackViaTeams()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears the injected FeedbackViewModel each time the sheet leaves the window, which
        // includes after every dismiss below.
        feedbackVM.onCleared()
    }

    /**
     * Opens an email with the feedback logs attached, then closes the sheet.
     */
    private fun sendFeedbackViaEmail() {
        TeamsLogger.debug(TAG, "sendFeedbackViaEmail")
        FeedbackHelper.startEmailActivity(context, logFilePrint)
        dismiss()
    }

    private fun sendFeedbackViaTeams() {
        // Each send gets a fresh id that names its zip, and any zip files already in the cache
        // directory are deleted first.
        val feedbackId = FeedbackId.newFeedbackId()
        FileUtils.deleteFilesWithExtension(FileUtils.getCacheDir(context), SUFFIX_ZIP)
        // When the binding has no lifecycle owner, nothing is generated or sent, but the sheet is
        // still dismissed.
        if (binding.lifecycleOwner != null){
            // Shares the zipped logs and system info with the app itself.
            logFilePrint.generateSysInfoLog(context, feedbackVM, settings, coreFramework)
            // The intent targets TeamsActivity directly with ACTION_SEND_MULTIPLE, so the log URIs
            // arrive as an EXTRA_STREAM list typed application/zip.
            Intent(context, TeamsActivity::class.java).apply {
                action = Intent.ACTION_SEND_MULTIPLE
                putParcelableArrayListExtra(
                    Intent.EXTRA_STREAM,
                    logFilePrint.getLogUrisAndCreateZippedLog(
                        FeedbackHelper.createZipFileNameWithFeedbackId(feedbackId)
                    )
                )
                type = ZIP_FILE_META_TYPE
            }.also {
                context.startActivity(it)
                // Telemetry is recorded once startActivity returns, and it marks an attempted
                // send.
                FeedbackHelper.sendTelemetryReport(
                    TEAMS_FEEDBACK_SPEC_NAME,
                    TEAMS_FEEDBACK_SPEC_VALUE_USER,
                    TEAMS_FEEDBACK_SPEC_SEG_ONE_ATTEMPT_SEND,
                    TEAMS_FEEDBACK_SPEC_SEG_TWO_TEAMS
                )
            }

        }

        dismiss()
    }

    /**
     * Holds the log tag, the cache extension, the MIME type and the telemetry name, value and
     * segments that the Teams path uses.
     */
    private companion object {
        const val TAG = "FEEDBACK_TAG"
        const val SUFFIX_ZIP = "zip"
        const val ZIP_FILE_META_TYPE = "application/zip"
        const val TEAMS_FEEDBACK_SPEC_NAME = "mobile_android_feedback_diag"
        const val TEAMS_FEEDBACK_SPEC_VALUE_USER = "user"
        const val TEAMS_FEEDBACK_SPEC_SEG_ONE_ATTEMPT_SEND = "attempt_send"
        const val TEAMS_FEEDBACK_SPEC_SEG_TWO_TEAMS = "teams"
    }
}
