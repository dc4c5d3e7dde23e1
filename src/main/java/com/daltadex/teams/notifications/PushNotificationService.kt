/*
 * Receives FCM pushes and registration-token refreshes, turns each data message into a typed
 * notification object, and routes it. processMessage first does the work that must happen even
 * when the core framework is not running: it dismisses or posts quick call, meeting-reminder and
 * missed-call notifications directly, and it takes early exits for pushes that need nothing more.
 * Any push that passes those checks then acquires wake locks, starts the core framework and
 * records delivery telemetry. It also queues a block that waits for SERVICES_INITIALIZED before
 * filtering self or duplicate messages and handing the payload to the notification view model.
 * Steps that read settings are queued on deferredActions under a trigger, so they run only once
 * the store they read is ready, while a companion-level suspensionJob restarts one delayed release
 * of background activity on each push.
 */
package com.daltadex.teams.notifications

import android.content.Context
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.daltadex.scf.CoreFramework
import com.daltadex.scf.ModelConstants
import com.daltadex.scf.commonhead.models.MissCallBadgeNotification
import com.daltadex.scf.commonhead.models.NotificationInfo
import com.daltadex.scf.commonhead.models.NotificationOrigin
import com.daltadex.scf.commonhead.viewmodels.INotificationViewModel
import com.daltadex.scf.utils.CrashlyticsLogUtils
import com.daltadex.scf.utils.DeferredActions
import com.daltadex.scf.utils.Trigger
import com.daltadex.scf.utils.UcfAssert
import com.daltadex.teams.TeamsApplication
import com.daltadex.teams.appshared.notifications.MeetingNotificationActionUtility
import com.daltadex.teams.appshared.notifications.NotificationToggles
import com.daltadex.teams.appshared.settings.Settings
import com.daltadex.teams.appshared.telemetry.CallPushNotificationTelemetryEvent
import com.daltadex.teams.appshared.telemetry.CallSuspendHandler
import com.daltadex.teams.appshared.telemetry.GenericPushNotificationTelemetryEvent
import com.daltadex.teams.appshared.telemetry.MessagePushNotificationTelemetryEvent
import com.daltadex.teams.appshared.telemetry.PushNotificationTelemetryUtils
import com.daltadex.teams.appshared.telemetry.TTITelemetryUtils
import com.daltadex.teams.appshared.telemetry.UcmPushData
import com.daltadex.teams.appshared.telemetry.UcmPushEventUpdate
import com.daltadex.teams.appshared.telemetry.UcmPushTelemetryUtils
import com.daltadex.teams.appshared.utils.getPid
import com.daltadex.teams.appshared.utils.isEmptyOrBlank
import com.daltadex.teams.appshared.utils.isValidUuid
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.telemetry.PushNotificationSessionTelemetryManager
import com.daltadex.teams.ui.settings.PerUserSettings
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.android.ext.android.inject

/**
 *  Service that will extend FirebaseMessagingService in order to receive FCM messages
 */
class PushNotificationService : FirebaseMessagingService(), CoroutineScope {
    /**
     * Coroutine context.  Work launched from this service runs on the default dispatcher,
     * off the ui thread.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default

    /**
     * Received a message from FCM.
     * Handle notification and data messages here.
     */
    override fun onMessageReceived(fcmRemoteMessage: RemoteMessage) {
        TeamsLogger.info("PushNotification", "Begin FCM arrival processing.  RemoteMessageId:${fcmRemoteMessage.messageId}, senderId:${fcmRemoteMessage.senderId}, type:${fcmRemoteMessage.messageType}, ttl:${fcmRemoteMessage.ttl}, collapseKey:${fcmRemoteMessage.collapseKey}")
        // createDataParamsFromFCM yields the WebexNotificationData that processMessage works from.
        // When its data map is empty, nothing is routed, dismissed or reported for this message,
        // and the core framework is not started by it.
        val data = WebexNotificationManager.createDataParamsFromFCM(fcmRemoteMessage)
        if (data.data.isNotEmpty()) {
            processMessage(data, applicationContext)
        } else {
            TeamsLogger.info("PushNotification", "FCM Data expected payload was empty. Nothing to process.")
        }

        /*
           The notification part is only logged.
         */
        if (fcmRemoteMessage.notification != null) {
            // A message with only a notification part and no data is logged here and otherwise
            // ignored. One with both parts is processed through its data first and then also
            // logged.
            TeamsLogger.info("PushNotification", "---------- FCM Message Notification received for notificationId = " + data.messageId + ", from: " + data.from)
        }
    }

    /**
     * Koin's inject delegate resolves each dependency lazily on first access rather than at
     * service construction. These fields are read both inline and inside deferred blocks.
     */
    internal val scfNotificationViewModel: INotificationViewModel by inject()
    internal val settings: Settings by inject()
    /**
     * deferredActions holds blocks keyed by Trigger. processMessage uses it to postpone any step
     * that reads settings, per-user settings or the view model until the matching trigger fires.
     */
    private val deferredActions: DeferredActions by inject()
    private val perUserSettings: PerUserSettings by inject()

    /**
     * Processes a data message received from FCM.
     */
    fun processMessage(remoteMessage: WebexNotificationData, applicationContext: Context) {
        // Raw key/value map from FCM. It is read later for the tracking id, which drives wake-lock
        // selection and is passed to processNotification.
        val data = remoteMessage.data

        // Paired with stopEventTimer just before the core framework is started, so this timer
        // covers the fast-path routing below and not the deferred view-model handoff.
        TTITelemetryUtils.startEventTimer("FCMProcessing")

        // Get delivery metrics
        val nowMillis = System.currentTimeMillis()

        // Example: a sentTime of 1000 and an arrival time of 1450 give 450. The value is later
        // truncated to Int as deliveryMillis for the FCM stats and the received-event telemetry.
        val deliveryDuration = nowMillis - remoteMessage.sentTime
        // True only when originalPriority is numerically less than the current priority. It is
        // reported through setFCMStats together with the delivery duration.
        val priorityLowered = remoteMessage.originalPriority < remoteMessage.priority
        TeamsLogger.info("PushNotification", "---------- FCM Data payload for notificationId = " + remoteMessage.messageId + ", from: " + remoteMessage.from + ", origPri: " + remoteMessage.originalPriority + ", currPri: " + remoteMessage.priority + ", sentTime: " + remoteMessage.sentTime + ", arrivalTime: " + nowMillis + ", deliveryDuration: " + deliveryDuration + ", priorityLowered: " + priorityLowered + " ---------- ")

        // Parse the various possible formats that we might receive in the payload
        val fcmDataPayload = PushNotificationUtils.buildNotificationPayload(remoteMessage.data, remoteMessage.messageId)

        // The subclass of the result (meeting, WebexBroadworksNotification, UCM, call history or
        // another type) decides which of the type-checked blocks below run.
        val notification = WebexNotificationManager.createWebexNotificationFromFCMMessage(remoteMessage)

        TeamsLogger.debug("PushNotification","Arriving WebexNotification:${notification.logDescription()}")

        // Session telemetry needs the per-user settings instance, so the instance is set before
        // isEnabled is consulted. The whole step waits for PER_USER_SETTINGS_INITIALIZED.
        deferredActions.enqueue(Trigger.PER_USER_SETTINGS_INITIALIZED) {
            PushNotificationSessionTelemetryManager.setPerUserSettingsInstance(perUserSettings)
            if (PushNotificationSessionTelemetryManager.isEnabled()) {
                PushNotificationSessionTelemetryManager.captureNotification(notification)
            }
        }

        if (notification is WebexMeetingNotification) {
            notification.logAllKnownKeys()

            // For a meeting-init push, a basic reminder may be posted immediately, and the event
            // ids are always persisted once the settings store is ready.
            if(notification.isMeetingInit()) {
                //Post a basic meeting reminder notification while CoreFramework is not started
                val experimentMeetingReminderEnabled = NotificationToggles.getToggleValue(applicationContext, "experimentalMeetingReminder")
                TeamsLogger.debug("Notifications", "This is a scheduled meeting init event. Experimental toggle value:$experimentMeetingReminderEnabled")
                // The basic reminder is posted only when the experimental toggle is on and the
                // framework is down. When the framework is already running, no reminder is posted
                // here and only a debug line is logged.
                if(experimentMeetingReminderEnabled && !TeamsApplication.get().isCoreFrameworkStarted()) {
                    TeamsLogger.debug("PushNotification", "CoreFramework not started, posting meeting reminder notification")
                  // Posting reads the ignored reminders from the settings, so it waits for the store.
                  deferredActions.enqueue(Trigger.SETTINGS_STORE_INITIALIZED) {

                    // Uses the first event id, or an empty string when the push carries none. The
                    // same value goes to both the posted notification and the worker.
                    val relevantEventId = if (notification.eventIds.isNotEmpty()) notification.eventIds[0] else ""

                    val reminderNotificationId = MeetingReminderNotificationManager.postBasicNotification(
                        applicationContext,
                        notification.meetingId,
                        relevantEventId
                    )

                    // -1 means the basic notification could not be posted
                    if (reminderNotificationId != -1) {
                        // The worker is queued only after a successful post, and it receives the
                        // id that the post returned.
                        MeetingReminderWorker.enqueue(
                            applicationContext,
                            notification.meetingId,
                            relevantEventId,
                            reminderNotificationId
                        )
                    } else {
                        TeamsLogger.warn(
                            "Notifications",
                            "Failed to post basic notification, skipping worker enqueue for meetingId:${notification.meetingId}"
                        )
                    }
                  }
                } else if(experimentMeetingReminderEnabled) {
                    TeamsLogger.debug("Notifications", "Meeting reminder notification skipped - CoreFramework already initialized")
                }

                // Held in a local before deferring so that the queued block captures this push's
                // list.
                val eventIds = notification.eventIds
                deferredActions.enqueue(Trigger.SETTINGS_STORE_INITIALIZED) {
                    persistEventIdsAction(eventIds, notification)
                }
            }
            // Expired or self-joined meetings are dismissed right away. Dismissal runs for each
            // event id, then for the series-level id built from an empty event id, and then any
            // ongoing quick call notification is cancelled.
            if(notification.isMeetingExpired()|| notification.isSelfJoin()) {
                TeamsLogger.debug("PushNotification", "Performing quick dismissal of notification for meetingId:${notification.meetingId} with eventIds:${notification.eventIds}")
                val eventIds = notification.eventIds
                eventIds.forEach {
                    val notificationId = MeetingNotificationActionUtility.getPushNotificationId(notification.meetingId, it)
                    PushNotificationManager.dismissNotificationForNotificationId(applicationContext, notificationId)
                }
                //Generically cancel the notification for the meeting series as well
                PushNotificationManager.dismissNotificationForNotificationId(applicationContext, MeetingNotificationActionUtility.getPushNotificationId(notification.meetingId, ""))

                QuickCallNotificationManager.tryCancelOngoing(applicationContext, notification)

                // Runs after SETTINGS_STORE_INITIALIZED because persisting needs the store. The
                // empty event id mirrors the series-level dismissal above.
                deferredActions.enqueue(Trigger.SETTINGS_STORE_INITIALIZED) {
                    eventIds.forEach {
                        MeetingNotificationActionUtility.persistIgnoredMeetingNotification(notification.meetingId, it)
                    }
                    //Generically persist as being dismissed in case a reminder is attempting to post while this is being processed.
                    MeetingNotificationActionUtility.persistIgnoredMeetingNotification(notification.meetingId, "")
                }

                // continue processing if the toggle is turned on and received a expired notification
                val experimentalWakeUpUCFOnMeetingExpired = NotificationToggles.getToggleValue(applicationContext, "experimentalWakeUCFOnMeetingExpired")
                TeamsLogger.debug("PushNotification", "Experimental toggle to wake UCF on meeting expired:$experimentalWakeUpUCFOnMeetingExpired, isMeetingExpired event:${notification.isMeetingExpired()}")
                // Screen-share invite or accepted pushes always continue past the dismissal,
                // whatever the toggle says.
                val screenShareMeetingNotification = notification.isScreenShareInvite() || notification.isScreenShareAccepted()
                // Processing continues only for an expired meeting with the wake toggle on, or for
                // any screen-share push. A self-join without screen share, or an expired meeting
                // with the toggle off, returns below.
                if ((experimentalWakeUpUCFOnMeetingExpired && notification.isMeetingExpired())
                    || screenShareMeetingNotification) {
                    // Continue processing
                } else {
                    // Returning here skips wake locks, the framework start, all telemetry and the
                    // deferred handoff for this push.
                    return
                }
            }
            if(notification.isCallerHungUp()) {
                QuickCallNotificationManager.tryCancelOngoing(applicationContext, notification)
            }
            // Reset runs for every incoming Locus call before the framework check. It therefore
            // always precedes any postNewNotification below for the same push.
            if(notification.isIncomingLocusCall()) {
                QuickCallNotificationManager.reset(applicationContext)
            }
            // Quick UI is posted here only while the core framework is down. When the framework is
            // running, these pushes go on to the view-model handoff alone.
            if (!TeamsApplication.get().isCoreFrameworkStarted()) {
                TeamsLogger.debug("PushNotification", "core framework is not started")

                if (notification.isIncomingLocusCall()) {
                    TeamsLogger.debug("PushNotification", "Incoming Locus invitation")
                    QuickCallNotificationManager.postNewNotification(applicationContext, notification)
                } else if (notification.isInstantMeetingInviteParticipant()) {
                    TeamsLogger.debug("PushNotification", "Incoming meeting invitation")
                    CallPushNotificationManager.sendMeetingInvitationNotification(
                        applicationContext, notification)
                }
            }
        }

        if (notification is WebexBroadworksNotification) {
            // A push that is a reason to remove the incoming notification cancels the ongoing
            // quick notification. An incoming call resets first and then, only while the framework
            // is down, posts a new one, always in that order.
            if(notification.isReasonToRemoveIncomingNotification()) {
                QuickCallNotificationManager.tryCancelOngoing(applicationContext, notification)
            }
            if (notification.isIncomingCall()) {
                QuickCallNotificationManager.reset(applicationContext)
            }
            if (notification.isIncomingCall() && !TeamsApplication.get().isCoreFrameworkStarted()) {
                TeamsLogger.debug("PushNotification", "Incoming Broadworks call and coreFramework not started. About to put up quick call notification")
                QuickCallNotificationManager.postNewNotification(applicationContext, notification)
            }
        }

        if (notification is WebexUCMNotification) {
            // Both missed calls and shared-line cancels remove the ringing quick notification.
            // Only missed calls go on to post a missed-call entry.
            if (notification.isMissedCall() || notification.isSharedLineCancel()) {
                QuickCallNotificationManager.tryCancelOngoing(applicationContext, notification)
                if (notification.isMissedCall()) {
                    val pushId = notification.pushId
                    var displayName = notification.displayName
                    // This lookup runs before updateUCMPushTelemetry registers the current push
                    // below, so any match comes from push data already stored for the same pushId.
                    // A non-null stored displayName replaces the one carried by the push.
                    val pushData = CallSuspendHandler.findPushDataByPushId(pushId)
                    pushData?.let {
                        displayName = it.displayName ?: displayName
                    }
                    notification.displayName = displayName

                    // Post the missed call notification only when unified call history is disabled
                    deferredActions.enqueue(Trigger.SETTINGS_STORE_INITIALIZED) {
                        // The setting is read inside the deferred block, after
                        // SETTINGS_STORE_INITIALIZED, so the store is ready when it is consulted.
                        val isCallHistoryEnabled = settings.isUcmUnifiedCallHistoryEnabled
                        TeamsLogger.info("PushNotification", "cucm missed call notification:$isCallHistoryEnabled")
                        if (!isCallHistoryEnabled) {
                            // send call missed notification
                            sendMissedCallNotification(notification, applicationContext)
                        }
                    }
                }
            }

            // Runs for every UCM push, not only for calls. Pushes with an empty pushId are ignored
            // inside the method.
            updateUCMPushTelemetry(notification)
            if (notification.isIncomingCall()) {
                QuickCallNotificationManager.reset(applicationContext)
            }
            if (notification.isIncomingCall() && !TeamsApplication.get().isCoreFrameworkStarted()) {
                deferredActions.enqueue(Trigger.SETTINGS_STORE_INITIALIZED) {
                    // Multiline users get the auto-answer flag for the push's lineId, and everyone
                    // else gets the single autoAnswerCall setting. Both reads need the settings
                    // store, so the quick notification is posted only after
                    // SETTINGS_STORE_INITIALIZED.
                    val shouldAutoAnswer: Boolean = if (notification.isMultilineEnabled()) {
                        settings.getAutoAnswerForLine(notification.lineId)
                    } else {
                        // auto answer for legacy shared line user
                        settings.autoAnswerCall
                    }
                    TeamsLogger.debug("PushNotification", "Incoming UCM call and coreFramework not started. About to put up quick call notification, should auto answer: $shouldAutoAnswer")
                    QuickCallNotificationManager.postNewNotification(applicationContext, notification, shouldAutoAnswer)
                }
            }
        }

        // Dismiss the notification here directly if core framework is not started
        if(!TeamsApplication.get().isCoreFrameworkStarted()) {
            // The quick exits below apply only while the framework is down. Each return skips wake
            // locks, the framework start and the deferred handoff.
            TeamsLogger.debug("PushNotification", "Core Framework is not started.  Looking for quick exits.")

            // Dismiss ack notifications directly while core framework is not started.
            val conversationId = PushNotificationUtils.parseConvoIdIfIsAcknowledge(fcmDataPayload)

            // Dismisses using the conversation id's hashCode, the same derivation that
            // checkToDismissNotificationForConversation uses later. When the parsed id is not a
            // valid UUID, processing simply continues.
            if (conversationId.isValidUuid()) {
                TeamsLogger.debug("PushNotification", "Appears to be self ack from other device with convoID:$conversationId. Attempting dismissal and that's it.")
                PushNotificationManager.dismissNotificationForNotificationId(applicationContext,
                    conversationId.hashCode()
                )
                return
            }

            // For call-history pushes, a missed call posts a missed-call notification, a declined
            // call is dropped silently, and a viewed or deleted session clears all missed-call
            // notifications. Each of these returns, while any other call-history event falls
            // through to normal processing.
            if (notification is WebexCallHistoryNotification) {
                TeamsLogger.debug("PushNotification", "Looking for Janus call history events that can be handled")
                if (notification.isMissedCall()) {
                    TeamsLogger.debug("PushNotification", "User has a missed call. Put up notification with parsed information.")
                    sendMissedCallNotification(notification, applicationContext)
                    return
                } else if (notification.isDeclinedCall()) {
                    return
                } else if (notification.userViewedSessions() || notification.userDeletedSession()) {
                    TeamsLogger.debug("PushNotification", "User viewed or deleted call history. Remove any related notifications.")
                    MissedCallNotificationManager.clear(applicationContext)
                    return
                }
            }
        }

        // acquire wake lock if a ucm push is received
        if (settings.androidNotificationsUnconditionalWakeLock) {
            // always acquire wake lock upon FCM receiving
            WakeUpUtils.acquireLocksInBackground(35000L)
        } else {
            wakeupSystem4UcmPush(data)
        }

        // indicate the end of FCM processing
        TTITelemetryUtils.stopEventTimer("FCMProcessing")

        // Declared mutable because the deferred block below may fill it in later. For example, an
        // incoming UCM call gives "UCM:incomingCall", a non-call Broadworks push gives
        // "Broadworks", and any other notification type leaves it empty.
        var launchSubreason = ""

        if (notification is WebexUCMNotification) {
            launchSubreason = "UCM" + if (notification.isIncomingCall()) ":incomingCall" else ""
        }

        if (notification is WebexBroadworksNotification) {
            launchSubreason = "Broadworks" + if (notification.isIncomingCall()) ":incomingCall" else ""
        }

        if (notification is WebexMeetingNotification) {
            launchSubreason = "Locus" + if (notification.isIncomingLocusCall()) ":incomingCall" else ""
        }

        // Called for every push that reaches this point, with the subreason as computed so far. A
        // type-based subreason is fixed here, while an empty one may be set later through
        // setLaunchSubReason.
        TeamsApplication.get().startCoreFramework("FCMNotification", launchSubreason)

        // Capture analytics on FCM delivery
        val deliveryMillis = deliveryDuration.toInt()

        // deliveryMillis is the delivery duration truncated to Int, reported together with priorityLowered.
        TTITelemetryUtils.setFCMStats(deliveryMillis, priorityLowered)

        // Parsed from the normalized payload for telemetry. The verb also becomes part of the
        // launch subreason for conversation and SMS pushes.
        val activityVerb = PushNotificationUtils.parseActivityVerb(fcmDataPayload)
        val activityId = PushNotificationUtils.parseActivityId(fcmDataPayload)
        val conversationId = PushNotificationUtils.parseConvoId(fcmDataPayload)

        // Send telemetry for the received notification
        PushNotificationTelemetryUtils.sendEvent(
            GenericPushNotificationTelemetryEvent(
                "FCM_NOTIFICATION_RECEIVED",
                remoteMessage.messageId,
                getPid().toString(),
                true,
                0,
                "",
                activityVerb,
                "N/A",
                deliveryMillis,
                remoteMessage.priority,
                conversationId,
                activityId
            )
        )

        // Everything in this block waits for SERVICES_INITIALIZED because it needs the view model
        // and the core framework. launchSubreason, nowMillis and the payload are captured from the
        // outer call.
        deferredActions.enqueue(Trigger.SERVICES_INITIALIZED) {
            TeamsLogger.debug("Notifications", "Starting deferred actions upon SERVICES_INITIALIZED")
            // Only checks that the payload parses as a JSON object. A failure is logged, asserted
            // and reported, but the block still goes on to processNotification with the same
            // payload.
            validateJSON(fcmDataPayload, remoteMessage.messageId)

            // Extract the notification info which is required in notification dismissal logic
            val notificationInfo = scfNotificationViewModel.extractNotificationInfo(fcmDataPayload)
            // The non-PII form is what goes into the per-origin telemetry events, while the full
            // payload still goes to the view model.
            val nonPIIFcmPayload = PushNotificationUtils.getNonPIIFcmDataPayload(fcmDataPayload)

            // Set only when no type-based subreason exists and the launch came from an FCM
            // notification. Conversation and SMS origins append a colon plus the activity verb.
            if (launchSubreason.isEmptyOrBlank() && TTITelemetryUtils.wasLaunchedByFcmNotification()) {
                launchSubreason = notificationInfo.notificationOrigin.toString()
                if (notificationInfo.notificationOrigin == NotificationOrigin.Conversation || notificationInfo.notificationOrigin == NotificationOrigin.Sms) {
                    launchSubreason += ":$activityVerb"
                }
                TTITelemetryUtils.setLaunchSubReason(launchSubreason)
            }

            // suspensionJob lives in the companion, so this cancels the pending release scheduled
            // by the previous push, whichever instance scheduled it. Background activity is then
            // requested again and a fresh release is scheduled, so the release happens
            // SUSPENSION_DELAY after the most recent push.
            suspensionJob?.cancel()
            // Local Koin delegate, resolved when it is first read on the next line.
            val coreframework by inject<CoreFramework>()
            coreframework.requestBackgroundActivity("AndroidProcessPushMessage")
            suspensionJob = launch {
                // delay takes milliseconds, so the 30000L constant holds background activity for
                // 30 seconds.
                delay(SUSPENSION_DELAY)
                TeamsLogger.info("Notifications", "Releasing background activity on coreframework")
                coreframework.releaseBackgroundActivity("AndroidProcessPushMessage")
            }

            // Handles per-origin filtering and telemetry. The two return@enqueue exits leave the
            // whole block, so a discarded push never updates the counters or reaches
            // processNotification.
            when(notificationInfo.notificationOrigin) {
                NotificationOrigin.Conversation -> {
                    //DO NOT go any further if this potential push is from us.
                    val isSelfMessage = scfNotificationViewModel.isSelfMessage(notificationInfo.conversationNotificationInfo.conversationId, notificationInfo.conversationNotificationInfo.clientTempId)
                    // A match on conversationId and clientTempId ends the block with no telemetry
                    // and no handoff.
                    if (isSelfMessage) {
                        TeamsLogger.debug("PushNotification Message", "Self message post FCM hit, being thrown away for conversation ${notificationInfo.conversationNotificationInfo.conversationId}, clientTempId: ${notificationInfo.conversationNotificationInfo.clientTempId}")
                        return@enqueue
                    }
                    TeamsLogger.debug("PushNotification Message PushTelemetry", "Message Notification info: origin = ${notificationInfo.notificationOrigin} ,activityId = ${notificationInfo.conversationNotificationInfo.activityId} ,activityObjectType = ${notificationInfo.conversationNotificationInfo.activityObjectType}" +
                        " ,conversationId = ${notificationInfo.conversationNotificationInfo.conversationId} ,conversationUrl = ${notificationInfo.conversationNotificationInfo.conversationUrl} ,targetObjectType = ${notificationInfo.conversationNotificationInfo.targetObjectType}" +
                        " ,verb = ${notificationInfo.conversationNotificationInfo.verb} for notificationId = ${remoteMessage.messageId}, from: ${remoteMessage.from}")
                    PushNotificationTelemetryUtils.sendEvent(MessagePushNotificationTelemetryEvent("FCM_MESSAGE_NOTIFICATION_RECEIVED", remoteMessage.messageId, getPid().toString(), notificationInfo.conversationNotificationInfo.activityId, notificationInfo.conversationNotificationInfo.conversationId, true, 0, nonPIIFcmPayload, notificationInfo.conversationNotificationInfo.verb, notificationInfo.conversationNotificationInfo.activityObjectType))
                    // Acknowledge verbs dismiss the posted conversation notification here, whether
                    // or not the framework was running when the push arrived.
                    checkToDismissNotificationForConversation(notificationInfo, applicationContext)
                }
                // An SMS is skipped when its smsChatId and clientTempId, both converted to
                // strings, already identify a stored message.
                NotificationOrigin.Sms -> {
                    // Don't go any further if the message is already present.
                    if(scfNotificationViewModel.isSmsMessagePresent(notificationInfo.smsNotificationInfo.smsChatId.toString(), notificationInfo.smsNotificationInfo.clientTempId.toString())) {
                        TeamsLogger.debug("PushNotification Message", "Message already present, being thrown away for sms chat ${notificationInfo.smsNotificationInfo.smsChatId}, clientTempId: ${notificationInfo.smsNotificationInfo.clientTempId}")
                        return@enqueue
                    }
                    TeamsLogger.debug("PushNotification Message PushTelemetry", "Message Notification info: origin = ${notificationInfo.notificationOrigin} ,activityId = ${notificationInfo.smsNotificationInfo.activityId} ,activityObjectType = ${notificationInfo.smsNotificationInfo.activityObjectType}" +
                        " ,smsChatId = ${notificationInfo.smsNotificationInfo.smsChatId} ,smsChatUrl = ${notificationInfo.smsNotificationInfo.smsChatUrl} ,targetObjectType = ${notificationInfo.smsNotificationInfo.targetObjectType}" +
                        " ,verb = ${notificationInfo.smsNotificationInfo.verb} for notificationId = ${remoteMessage.messageId}, from: ${remoteMessage.from}")
                    PushNotificationTelemetryUtils.sendEvent(MessagePushNotificationTelemetryEvent("FCM_MESSAGE_NOTIFICATION_RECEIVED", remoteMessage.messageId, getPid().toString(), notificationInfo.smsNotificationInfo.activityId.toString(), notificationInfo.smsNotificationInfo.smsChatId.toString(), true, 0, nonPIIFcmPayload, notificationInfo.smsNotificationInfo.verb, notificationInfo.smsNotificationInfo.activityObjectType))
                    checkToDismissNotificationForSMSChat(notificationInfo, applicationContext)
                }
                NotificationOrigin.Locus -> {
                    TeamsLogger.debug("PushNotification Calling PushTelemetry", "Call Notification info: origin = ${notificationInfo.notificationOrigin} for notificationId = ${remoteMessage.messageId}, from: ${remoteMessage.from}")
                    // Locus pushes only emit call telemetry in this branch, and no dismissal is
                    // attempted.
                    PushNotificationTelemetryUtils.sendEvent(CallPushNotificationTelemetryEvent("FCM_CALL_NOTIFICATION_RECEIVED", remoteMessage.messageId, getPid().toString(), "", "", true, 0, nonPIIFcmPayload))
                }
                // All remaining origins share one branch, which warns and reports an
                // unknown-notification event carrying the non-PII payload.
                NotificationOrigin.Unknown,
                NotificationOrigin.Jabber,
                NotificationOrigin.Bwc,
                NotificationOrigin.MeetingContainer,
                NotificationOrigin.Reminder,
                NotificationOrigin.RequestLogs,
                NotificationOrigin.CallRecording,
                NotificationOrigin.MeetingReminder -> {
                    TeamsLogger.warn("PushNotification Calling PushTelemetry", "Unknown Notification info: origin = ${notificationInfo.notificationOrigin} for notificationId = ${remoteMessage.messageId}, from: ${remoteMessage.from}")
                    PushNotificationTelemetryUtils.sendEvent(GenericPushNotificationTelemetryEvent("FCM_UNKNOWN_NOTIFICATION_RECEIVED", remoteMessage.messageId, getPid().toString(), true, 0, nonPIIFcmPayload))
                }
            }

            // increase the pending notification counter
            TTITelemetryUtils.setPrecedingNotification()
            TTITelemetryUtils.updateCount("PushNotification")

            PushNotificationUtils.setVM(scfNotificationViewModel)

            TeamsLogger.debug("PushNotification", "About to pass off to UCF")

            // pushId and msgType come only from UCM notifications. Every other type passes empty
            // strings.
            val pushId = if (notification is WebexUCMNotification) {
                notification.pushId
            } else {
                ""
            }

            val msgType = if (notification is WebexUCMNotification) {
                notification.type
            } else {
                ""
            }

            TTITelemetryUtils.startEventTimer("UCFProcessingOfFCM")
            // dndSystem becomes true whenever the interruption filter is anything other than
            // INTERRUPTION_FILTER_ALL, such as priority-only, alarms-only or none. It stays false
            // if the notification service cannot be obtained.
            var dndSystem = false
            val nm = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as? android.app.NotificationManager
            if (nm != null) {
                val currentFilterSetting = nm.currentInterruptionFilter
                if (currentFilterSetting != android.app.NotificationManager.INTERRUPTION_FILTER_ALL) {
                    TeamsLogger.info("PushNotification", "System DND is ON with filter $currentFilterSetting, push is not presented")
                    dndSystem = true
                }
            }
            //Make latest view model call from here
            scfNotificationViewModel.processNotification(fcmDataPayload, false, pushId, data[TRACKING_ID] ?: "", msgType, nowMillis, dndSystem)
        }
    }

    /**
     * Called when FCM issues a new registration token.
     */
    override fun onNewToken(token: String) {
        TeamsLogger.info("PushRegistration", "FCM Refresh token callback fired")
        updateRegistrationToken(token)
    }

    /**
     * Possible call to UCF to update with new registration token (as a result of brand new registration
     * or as a result of refreshed token)
     */
    private fun updateRegistrationToken(token: String?) {
        // A null token is ignored. Otherwise the configuration update waits for the
        // installation-id task to complete.
        if(token != null) {
            // Wait until we have the installationId, then queue the CONFIGURATION_UPDATED action.
            with(FirebaseInstallations.getInstance().id) {
                // On success, updateConfigurationAction is queued under CONFIGURATION_UPDATED with
                // both the token and the installation id. Failure and cancellation only assert, so
                // in those cases the token is not forwarded.
                addOnSuccessListener { installationId ->
                    deferredActions.enqueue(Trigger.CONFIGURATION_UPDATED) {
                        updateConfigurationAction(this@PushNotificationService, token, installationId)
                    }
                }
                addOnFailureListener { exception ->
                    UcfAssert.assert(false, "FCM refresh token failed with message '${exception.message}'.")
                }
                addOnCanceledListener {
                    UcfAssert.assert(false, "FCM refresh token canceled.")
                }
            }
        }
    }


    /**
     * Dismisses a conversation's posted notification when the verb is acknowledge or
     * silentAcknowledge and the conversation id is not blank. The notification id is the hashCode
     * of the conversation id string, the same value the quick-exit path in processMessage
     * dismisses, so both paths target one notification.
     */
    private fun checkToDismissNotificationForConversation(
        notificationInfo: NotificationInfo,
        applicationContext: Context
    ) {
        if (notificationInfo.conversationNotificationInfo.verb == "acknowledge" || notificationInfo.conversationNotificationInfo.verb == "silentAcknowledge") {
            notificationInfo.let {
                if (!it.conversationNotificationInfo.conversationId.isBlank()) {
                    PushNotificationManager.dismissNotificationForNotificationId(
                        applicationContext,
                        it.conversationNotificationInfo.conversationId.hashCode()
                    )
                    TeamsLogger.debug(
                        "PushNotification Message",
                        "Dismissed notification via FCM directly for conversationId:${it.conversationNotificationInfo.conversationId} and activityID:${it.conversationNotificationInfo.activityId}"
                    )
                }
            }
        }
    }

    /**
     * SMS counterpart of the conversation check. Only the acknowledge verb counts, it is skipped
     * when smsChatId equals ModelConstants.EMPTY_UUID, and the id is the hashCode of the chat id's
     * string form.
     */
    private fun checkToDismissNotificationForSMSChat(
        notificationInfo: NotificationInfo,
        applicationContext: Context
    ) {
        if (notificationInfo.smsNotificationInfo.verb == "acknowledge") {
            notificationInfo.let {
                if (!it.smsNotificationInfo.smsChatId.equals(ModelConstants.EMPTY_UUID)) {
                    PushNotificationManager.dismissNotificationForNotificationId(
                        applicationContext,
                        it.smsNotificationInfo.smsChatId.toString().hashCode()
                    )
                    TeamsLogger.debug(
                        "PushNotification Message",
                        "Dismissed notification via FCM directly for smsChatId:${it.smsNotificationInfo.smsChatId} and activityID:${it.smsNotificationInfo.activityId}"
                    )
                }
            }
        }
    }

    /**
     * Records a receive-push telemetry update and registers the push's id, type and display name
     * with CallSuspendHandler. processMessage and sendMissedCallNotification later look up that
     * stored name by pushId. An empty pushId skips both steps.
     */
    private fun updateUCMPushTelemetry(notification: WebexUCMNotification) {
        if (notification.pushId.isEmpty()) {
            return
        }
        UcmPushEventUpdate().apply {
            pushId = notification.pushId
            pushMsgType = notification.type
            trackingId = notification.trackingId
            orgId = notification.orgId
            clusterId = notification.clusterId
            // alive records whether the phone service was connected when the push arrived.
            alive = TeamsApplication.get().isPhoneServiceConnected()
            UcmPushTelemetryUtils.updateTelemetry(UcmPushTelemetryUtils.EventType.RECEIVE_PUSH, this)
            CallSuspendHandler.onReceivedUcmPushCallEvent(UcmPushData(notification.pushId, notification.type, notification.displayName))
        }
    }

    /**
     * Builds a MissCallBadgeNotification from a UCM or call-history notification and posts it. For
     * UCM, an empty display name falls back to the stored push data for that pushId, and then to
     * an empty string. Direction and disposition are fixed as incoming and missed, and any other
     * notification type produces a default object.
     */
    private fun sendMissedCallNotification(
        webexNotification: WebexNotification,
        applicationContext: Context
    ) {
        val missCallBadgeNotification = when(webexNotification) {
            is WebexUCMNotification -> {
                val pushId = webexNotification.pushId
                var displayName = webexNotification.displayName
                if (displayName.isEmpty()) {
                    val pushData = CallSuspendHandler.findPushDataByPushId(pushId)
                    displayName = pushData?.displayName.orEmpty()
                }
                MissCallBadgeNotification().apply {
                    name = displayName
                    sessionId = pushId
                    direction = "INCOMING"
                    disposition = "MISSED"
                }
            }
            is WebexCallHistoryNotification -> {
                MissCallBadgeNotification().apply {
                    name = webexNotification.callerName
                    sessionId = webexNotification.sessionId
                    direction = webexNotification.direction
                    disposition = webexNotification.disposition
                }
            }
            else -> MissCallBadgeNotification()
        }

        // Posts only when sessionId or name is non-empty. For example, a UCM push with an empty
        // pushId and no display name found posts nothing.
        if(missCallBadgeNotification.sessionId.isNotEmpty() || missCallBadgeNotification.name.isNotEmpty()){
            TeamsLogger.debug("PushNotification", "About to put up missed call notification. sessionId:${missCallBadgeNotification.sessionId}, hashCode:${missCallBadgeNotification.sessionId.hashCode()}")
            CallPushNotificationManager.sendMissCallNotification(applicationContext, missCallBadgeNotification)
        }
    }

    /**
     * Constructing a JSONObject is the whole test, and the parsed object is discarded. The method
     * never throws to its caller because every Exception is caught.
     */
    private fun validateJSON(jsonToTest: String, notificationId: String) {
        try {
            JSONObject(jsonToTest)
        } catch (e: Exception) {
            TeamsLogger.debug("PushNotification", "Exception validating JSON for notificationId = $notificationId")
            CrashlyticsLogUtils.logException(e, jsonToTest)
            UcfAssert.assert(false, "JSON is invalid for notificationId = $notificationId")
            PushNotificationTelemetryUtils.sendEvent(MessagePushNotificationTelemetryEvent("FCM_NOTIFICATION_PAYLOAD_INVALID", notificationId, getPid().toString(), ""))
        }
    }

    /**
     * Reads the tracking id from the raw data map and takes the locks only when isPushMessage4Call
     * accepts it.
     */
    private fun wakeupSystem4UcmPush(pushData: Map<String, String>) {
        val trackingId: String? = pushData[TRACKING_ID]
        if (isPushMessage4Call(trackingId)) {
            TeamsLogger.info("PushNotification UCCalling", "received ucm call push, acquire locks, trackingId:${pushData[TRACKING_ID]}")
            WakeUpUtils.acquireLocksInBackground(35000L)
        }
    }

    /**
     * Example: a tracking id that begins with UCM_PUSH_MESSAGE_KEY returns true, any other string
     * returns false, and a missing (null) id returns false.
     */
    private fun isPushMessage4Call(trackId: String?): Boolean {
        return if (trackId != null) {
            trackId.startsWith(UCM_PUSH_MESSAGE_KEY)
        } else {
            false
        }
    }

    /**
     * Statics
     */
    companion object {

        /**
         * Job that releases the background activity on the core framework after a delay
         */
        var suspensionJob: Job? = null
        /**
         * Key into the raw FCM data map, used both for wake-lock selection and for the tracking id
         * passed to processNotification.
         */
        private const val TRACKING_ID = "Cisco-Tracking-ID"
        /**
         * Prefix checked with startsWith in isPushMessage4Call, so the match is case-sensitive and
         * anchored at the start.
         */
        private const val UCM_PUSH_MESSAGE_KEY = "CUCMCallP"

        // Delay before releasing the background activity
        private const val SUSPENSION_DELAY  = 30000L
    }
}
