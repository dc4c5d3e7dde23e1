/*
 * The feedback side of the settings drawer: the web support page the core gives for a feedback id,
 * and dynamic logging (more detailed logs for a while), which a long press on the feedback rows
 * turns on for a number of seconds or off again.
 */
package com.daltadex.teams.ui.settings

import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.UrlType
import com.daltadex.scf.commonhead.viewmodels.IFeedbackViewModel
import com.daltadex.teams.logging.TeamsLogger

class FeedbackViewModel(private val scfFeedbackViewModel: IFeedbackViewModel) : ViewModel() {

    private var dynamicLoggingUntil = 0L

    val isDynamicLoggingEnabled: Boolean
        get() = System.currentTimeMillis() < dynamicLoggingUntil

    fun enableDynamicLogging(seconds: Int) {
        dynamicLoggingUntil = System.currentTimeMillis() + seconds * 1000L
    }

    fun disableDynamicLogging() {
        dynamicLoggingUntil = 0L
    }

    /** Asks the core for the support page of [feedbackId]; [onSuccess] gets its kind and address, else [onFailure] runs. */
    fun getFeedbackUrl(feedbackId: String, language: String, onSuccess: (UrlType, String?) -> Unit, onFailure: () -> Unit) {
        val url = scfFeedbackViewModel.getFeedbackUrl(feedbackId, language)
        if (url.isNullOrBlank()) {
            TeamsLogger.warn("FEEDBACK_TAG", null, "No feedback url for $feedbackId")
            onFailure()
        } else {
            onSuccess(UrlType.DeskDotCom, url)
        }
    }

    public override fun onCleared() {
        super.onCleared()
    }
}
