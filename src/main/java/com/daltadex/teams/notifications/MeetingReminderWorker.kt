/*
 * Runs a one-off background job that tries to replace an already posted basic meeting reminder
 * with one showing the meeting's subject and times. The companion's enqueue packs the meeting id,
 * event id and notification id into input data and queues at most one network-bound job per
 * meeting and event pair. doWork validates that input, queues a fetch action to run once the user
 * is authenticated, then waits up to a minute on a CompletableDeferred that the action or the view
 * model callback completes. Two AtomicBooleans shared by these closures record whether the
 * callback was registered and whether the wait timed out, and the finally step reads them to undo
 * either the queued action or the registration.
 */
package com.daltadex.teams.notifications

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.daltadex.scf.commonhead.models.NotificationMeetingDetails
import com.daltadex.scf.commonhead.viewmodels.INotificationViewModel
import com.daltadex.scf.commonhead.viewmodels.INotificationViewModelCallback
import com.daltadex.scf.utils.Trigger
import com.daltadex.teams.TeamsApplication
import com.daltadex.teams.logging.TeamsLogger
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Background worker that fetches meeting details after the notification is shown.
 *
 * The basic notification is shown immediately, and this worker enriches it with the
 * fetched details when they arrive within the timeout.
 */
class MeetingReminderWorker(
    private val appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams), KoinComponent {

    /**
     * Koin's inject is lazy, so the view model is resolved only when the fetch action or cleanup
     * first touches it.
     */
    private val notificationViewModel: INotificationViewModel by inject()

    override suspend fun doWork(): Result {
        // Early exit if cancelled
        if (isStopped) {
            // Nothing has been queued or registered yet, so there is nothing to clean up.
            return Result.success()
        }

        // Extract and validate input data
        val meetingId = inputData.getString(KEY_MEETING_ID)?.takeIf { it.isNotBlank() }
            ?: return Result.failure().also {
                TeamsLogger.error("Notifications", Exception("Missing meetingId"), "MeetingReminderWorker: Missing meetingId")
            }

        // A missing event id does not fail the job; the empty string is passed on to the fetch and
        // to the enriched notification.
        val eventId = inputData.getString(KEY_EVENT_ID) ?: ""
        // getInt returns the -1 default when the key is absent, so a missing id and a stored -1
        // are both rejected.
        val notificationId = inputData.getInt(KEY_NOTIFICATION_ID, INVALID_NOTIFICATION_ID)
            .takeIf { it != INVALID_NOTIFICATION_ID }
            ?: return Result.failure().also {
                TeamsLogger.error("Notifications", Exception("Invalid notification ID"), "MeetingReminderWorker: Invalid notification ID")
            }

        TeamsLogger.debug("Notifications", "MeetingReminderWorker started for meetingId:$meetingId, eventId:$eventId, notificationId:$notificationId")

        // Track cleanup state
        val callbackRegistered = AtomicBoolean(false)
        val timedOut = AtomicBoolean(false)
        val completion = CompletableDeferred<Unit>()

        // Declared outside the try so the finally step can hand the same lambda reference to
        // dequeue.
        var deferredAction: (suspend () -> Unit)? = null

        try {
            // Start core framework
            TeamsApplication.get().startCoreFramework("MeetingReminderWorker")

            // Must run after the framework start, since the action uses the view model and the
            // application's deferred action queue.
            deferredAction = createDeferredAction(meetingId, eventId, notificationId, completion, callbackRegistered, timedOut)
            TeamsApplication.get().deferredActions.enqueue(Trigger.USER_AUTHENTICATED, deferredAction)

            // Timeouts are caught inside this call, so the catch below only sees other failures.
            awaitCompletionWithTimeout(completion, timedOut, meetingId, eventId)
        } catch (e: Exception) {
            TeamsLogger.error("Notifications", e, "MeetingReminderWorker: Unexpected exception")
        } finally {
            cleanup(callbackRegistered, deferredAction)
        }

        // Always return success
        return Result.success()
    }

    /**
     * Returns the lambda queued under USER_AUTHENTICATED. Whatever path it takes, it either
     * registers a callback that will later complete the wait or completes the wait itself, so
     * doWork is never left waiting the full minute for nothing.
     */
    private fun createDeferredAction(
        meetingId: String,
        eventId: String,
        notificationId: Int,
        completion: CompletableDeferred<Unit>,
        callbackRegistered: AtomicBoolean,
        timedOut: AtomicBoolean
    ): suspend () -> Unit = {
        if (!isStopped && !timedOut.get()) {
            TeamsLogger.debug("Notifications", "MeetingReminderWorker: User authenticated, fetching meeting details")

            try {
                val callback = createNotificationCallback(meetingId, eventId, notificationId, completion)
                // Set before register, so cleanup calls unregister even when register or the fetch
                // throws.
                val registered = synchronized(callbackRegistered) {
                    if (!timedOut.get()) {
                        callbackRegistered.set(true)
                        notificationViewModel.register(callback)
                    }
                    callbackRegistered.get()
                }

                if (registered) {
                    notificationViewModel.fetchNotificationMeetingDetails(meetingId, eventId)
                    TeamsLogger.debug("Notifications", "MeetingReminderWorker: Fetch request initiated")
                } else {
                    completion.complete(Unit)
                }
            } catch (e: Exception) {
                TeamsLogger.error("Notifications", e, "MeetingReminderWorker: Exception during fetch")
                // Completing here releases the wait at once instead of letting it run to the
                // timeout.
                completion.complete(Unit)
            }
        } else {
            TeamsLogger.info("Notifications", "MeetingReminderWorker: Skipping - stopped=$isStopped, timedOut=${timedOut.get()}")
            completion.complete(Unit)
        }
    }

    private suspend fun awaitCompletionWithTimeout(
        completion: CompletableDeferred<Unit>,
        timedOut: AtomicBoolean,
        meetingId: String,
        eventId: String
    ) {
        try {
            // FETCH_TIMEOUT_MS is 60,000 ms, so the job waits at most 60 seconds for details.
            withTimeout(FETCH_TIMEOUT_MS) {
                completion.await()
            }
        } catch (e: TimeoutCancellationException) {
            // Marks the wait as over, so an action that runs after this point takes the skip
            // branch.
            timedOut.set(true)
            TeamsLogger.warn("Notifications", "MeetingReminderWorker: Timeout after ${FETCH_TIMEOUT_MS}ms for meetingId=$meetingId, eventId=$eventId")
        }
    }

    /**
     * Undoes exactly one of the two setups. With no registration, the queued action is removed
     * using the same lambda reference that was enqueued. After registration, the callback is
     * unregistered instead.
     */
    private fun cleanup(callbackRegistered: AtomicBoolean, deferredAction: (suspend () -> Unit)?) = synchronized(callbackRegistered) {
        if (!callbackRegistered.get() && deferredAction != null) {
            TeamsApplication.get().deferredActions.dequeue(Trigger.USER_AUTHENTICATED, deferredAction)
            TeamsLogger.debug("Notifications", "MeetingReminderWorker: Deferred action dequeued")
        }

        if (callbackRegistered.get()) {
            notificationViewModel.unregister()
            TeamsLogger.debug("Notifications", "MeetingReminderWorker: Callback unregistered")
        }
    }

    private fun createNotificationCallback(
        meetingId: String,
        eventId: String,
        notificationId: Int,
        completion: CompletableDeferred<Unit>
    ): INotificationViewModelCallback {
        TeamsLogger.debug("Notifications", "MeetingReminderWorker: Creating callback for meetingId:$meetingId, eventId:$eventId")

        return object : INotificationViewModelCallback {
            override fun onNotificationMeetingDetailsFetched(details: NotificationMeetingDetails) {
                // complete returns true only for its first caller, so a second delivery, or one
                // arriving after the action already completed the deferred, is logged and posts
                // nothing.
                if (completion.complete(Unit)) {
                    TeamsLogger.debug("Notifications", "MeetingReminderWorker: Meeting details fetched for meetingId:${details.meetingId}, success:${details.success}")

                    // Enrichment needs both a successful fetch and a non-blank subject; otherwise
                    // the basic notification posted earlier is left unchanged.
                    if (details.success && details.subject.isNotBlank()) {
                        MeetingReminderNotificationManager.postEnrichedNotification(
                            context = appContext,
                            notificationId = notificationId,
                            meetingId = meetingId,
                            eventId = eventId,
                            subject = details.subject,
                            startTime = details.startTime,
                            endTime = details.endTime
                        )
                        TeamsLogger.debug("Notifications", "MeetingReminderWorker: Successfully updated notification with enriched details")
                    } else {
                        TeamsLogger.warn("Notifications", "MeetingReminderWorker: Failed to fetch meeting details - basic notification will remain")
                    }
                } else {
                    TeamsLogger.warn("Notifications", "MeetingReminderWorker: Callback received after completion (likely timeout)")
                }
            }
        }
    }

    companion object {
        private const val KEY_MEETING_ID = "meeting_id"
        private const val KEY_EVENT_ID = "event_id"
        private const val KEY_NOTIFICATION_ID = "notification_id"
        private const val WORK_NAME_PREFIX = "meeting_reminder_"
        private const val FETCH_TIMEOUT_MS = 60_000L
        private const val INVALID_NOTIFICATION_ID = -1

        /**
         * Entry point for callers that have just shown the basic notification, which is identified
         * by notificationId.
         */
        fun enqueue(context: Context, meetingId: String, eventId: String, notificationId: Int) {
            val inputData = workDataOf(
                KEY_MEETING_ID to meetingId,
                KEY_EVENT_ID to eventId,
                KEY_NOTIFICATION_ID to notificationId
            )

            // The CONNECTED constraint holds the job until a network is available, since it can
            // only fetch online.
            val workRequest = OneTimeWorkRequestBuilder<MeetingReminderWorker>()
                .setInputData(inputData)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .build()

            // Use KEEP policy: if work already exists for this meeting+eventId, skip enqueueing
            val workName = "$WORK_NAME_PREFIX${meetingId}_$eventId"
            // The name is built from meeting and event ids, so meetingId "m1" with eventId "e1"
            // gives "meeting_reminder_m1_e1". Under KEEP, a second enqueue for that pair while the
            // first job is still pending or running is dropped, along with its notificationId.
            WorkManager.getInstance(context).enqueueUniqueWork(
                workName,
                ExistingWorkPolicy.KEEP,
                workRequest
            )

            TeamsLogger.debug("Notifications", "MeetingReminderWorker: Enqueued work '$workName' for meetingId:$meetingId, eventId:$eventId")
        }
    }
}
