/*
 * Handles a survey notification broadcast: it starts the core framework, then waits for the
 * services-initialized trigger before passing the intent and context to the survey action.
 */
package com.daltadex.teams.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.daltadex.scf.commonhead.viewmodels.INotificationViewModel
import com.daltadex.scf.utils.DeferredActions
import com.daltadex.scf.utils.Trigger
import com.daltadex.teams.TeamsApplication
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SurveyNotificationManagerBroadcastReceiver : BroadcastReceiver(), KoinComponent {

    private val scfNotificationViewModel by inject<INotificationViewModel>()
    private val deferredActions by inject<DeferredActions>()

    override fun onReceive(context: Context?, intent: Intent?) {
        TeamsApplication.get().startCoreFramework("SurveyNotificationManagerBroadcastReceiver", "skipSurvey")
        // handle the survey action once the services are up
        deferredActions.enqueue(Trigger.SERVICES_INITIALIZED) {
            // Captures the intent and context; they may be null, as onReceive's signature allows.
            scfNotificationViewModel.surveyNotificationAction(intent, this, context)
        }
    }
}
