/*
 * The feedback side of the settings drawer: the web support page the core gives for a feedback id,
 * opened in the browser, the log server the logs go to, and dynamic logging (more detailed logs for a while), which a long press on the feedback rows
 * turns on for a number of seconds or off again. It also drives the report-an-issue form: it keeps
 * the feedback model the core sends, passes the user's choices, files and report to the core, and
 * tells the screen's host when the form or its confirmation is closed.
 */
package com.daltadex.teams.ui.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.FeedbackFileDetail
import com.daltadex.scf.commonhead.models.FeedbackModel
import com.daltadex.scf.commonhead.models.FeedbackUserAction
import com.daltadex.scf.commonhead.models.IssueAreaType
import com.daltadex.scf.commonhead.models.ProductAreaType
import com.daltadex.scf.commonhead.models.UrlType
import com.daltadex.scf.commonhead.viewmodels.IFeedbackViewModel
import com.daltadex.scf.commonhead.viewmodels.IFeedbackViewModelCallback
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.util.startActivitySafely

class FeedbackViewModel(private val scfFeedbackViewModel: IFeedbackViewModel, private val context: Context) : ViewModel(), IFeedbackViewModelCallback {

    // Every model the core sends is shown, even one equal to the last (the core may send the same one changed).
    private val model = mutableStateOf(FeedbackModel(), neverEqualPolicy())
    private val closed = MutableSharedFlow<FeedbackUserAction>(extraBufferCapacity = 1)

    /** The feedback screens as the core last sent them. */
    val feedbackModel: MutableState<FeedbackModel> get() = model

    /** Emits when the user discards the form or closes its confirmation. */
    val closeEvents: SharedFlow<FeedbackUserAction> get() = closed

    override fun onFeedbackModelChanged(model: FeedbackModel) {
        this.model.value = model
    }

    /** Starts a new report: the core's empty form, kept up to date from then on. */
    fun startReport() {
        scfFeedbackViewModel.register(this)
        model.value = scfFeedbackViewModel.getModel()
    }

    fun updateSelectedProductArea(type: ProductAreaType) = scfFeedbackViewModel.updateSelectedProductArea(type)

    fun updateSelectedIssueType(type: IssueAreaType) = scfFeedbackViewModel.updateSelectedIssueType(type)

    fun updateSendCED(sendCED: Boolean) = scfFeedbackViewModel.updateSendCED(sendCED)

    fun addAdditionalFile(name: String) = scfFeedbackViewModel.addAdditionalFile(name)

    fun removeAdditionalFile(file: FeedbackFileDetail) = scfFeedbackViewModel.removeAdditionalFile(file)

    fun reportAnIssue(description: String) = scfFeedbackViewModel.reportAnIssue(description)

    fun handleScreenAction(action: FeedbackUserAction) {
        scfFeedbackViewModel.handleScreenAction(action)
        if (action != FeedbackUserAction.FailureDismissButton) closed.tryEmit(action)
    }

    private var dynamicLoggingUntil = 0L

    val isDynamicLoggingEnabled: Boolean
        get() = System.currentTimeMillis() < dynamicLoggingUntil

    fun enableDynamicLogging(seconds: Int) {
        dynamicLoggingUntil = System.currentTimeMillis() + seconds * 1000L
    }

    fun disableDynamicLogging() {
        dynamicLoggingUntil = 0L
    }

    /**
     * Asks the core for the support page of [feedbackId] and opens it in the browser, where the user
     * writes the feedback; [onSuccess] then gets its kind and address (the caller sends the logs
     * under the same id), else [onFailure] runs.
     */
    fun getFeedbackUrl(feedbackId: String, language: String, onSuccess: (UrlType, String?) -> Unit, onFailure: () -> Unit) {
        val url = scfFeedbackViewModel.getFeedbackUrl(feedbackId, language)
        if (url.isNullOrBlank()) {
            TeamsLogger.warn("FEEDBACK_TAG", null, "No feedback url for $feedbackId")
            onFailure()
        } else {
            context.startActivitySafely(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            onSuccess(UrlType.DeskDotCom, url)
        }
    }

    /** The service's log server, which takes the logs under a feedback id; null when the service gives none. */
    val logUploadUrl: String?
        get() = scfFeedbackViewModel.logUploadUrl

    public override fun onCleared() {
        scfFeedbackViewModel.unregister()
        super.onCleared()
    }
}
