/*
 * Posts a high-priority call notification before the full incoming call is set up, and remembers
 * whether the user pressed Answer or Decline on it in the meantime. The public posting method
 * checks telecom, then picks an overload by notification type. Each overload stores an id taken
 * from the call's key and calls a shared builder, which attaches the decline, answer and
 * full-screen pending intents. Those intents carry a bundle whose pre-choice string sets the flags
 * here when it reaches handleAppLaunchByQuickCallNotification. didUserMakeAPreChoice later acts on
 * the flags for the real call id and then resets: when the core rings the call (onIncomingCall), or
 * at once for a call it already rings (onChoiceMade). All state lives in this singleton, so the calls
 * must run in that order: post, then record the choice, then consume it.
 */
package com.daltadex.teams.notifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.lifecycle.MutableLiveData
import com.daltadex.teams.QuickCallActivity
import com.daltadex.teams.WebexLauncherActivity
import com.daltadex.teams.appshared.R
import com.daltadex.teams.appshared.notifications.NotificationActionBroadcastReceiver
import com.daltadex.teams.appshared.notifications.cancelNotification
import com.daltadex.teams.appshared.notifications.notificationManagerNotify
import com.daltadex.teams.appshared.notifications.PushNotificationDynamicChannelManager
import com.daltadex.teams.appshared.telecom.WebexTelecomHelper
import com.daltadex.teams.appshared.telemetry.TTITelemetryUtils
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.telemetry.PushNotificationSessionTelemetryManager
import com.daltadex.teams.ui.calls.incall.InCallActivity
import com.daltadex.teams.util.IntentUtils
import com.daltadex.teams.util.ResUtils
import com.daltadex.teams.util.SharedPrefsUtils
import com.daltadex.teams.wrapper.R as WrapperR
import java.util.UUID
import org.koin.core.context.GlobalContext

object QuickCallNotificationManager {
    /**
     * These are the only values stored under "quickCallNotifPreChoice";
     * handleAppLaunchByQuickCallNotification ignores any other string.
     */
    const val preChoiceAnswer = "Answer"
    const val preChoiceDecline = "Decline"

    /**
     * Gets false when a post passes the telecom check and true at the end of reset. postValue
     * hands the value over asynchronously, so an observer may see only the latest of several quick
     * updates.
     */
    val quickCallNotificationInactiveLiveData = MutableLiveData<Boolean>()

    /**
     * Holds the hashCode of the posting call's key, which is also the notification id; 0 means
     * nothing is tracked, and reset puts it back to 0.
     */
    private var lastNotificationId: Int = 0

    // these states are used to indicate if the user had pressed on some action in the quick call notification post it was posted
    private var preAnswer = false
    /**
     * Only handlePreChoiceMadeUponAppLaunch sets these flags and only reset clears them; if both
     * are set, didUserMakeAPreChoice takes the answer branch.
     */
    private var preDecline = false
    /**
     * Wall-clock millis set by postNew; a nonzero value is also the "posted" marker that
     * wasQuickCallNotificationPosted checks.
     */
    private var timeOfDisplay: Long = 0
    /**
     * Set by didUserMakeAPreChoice only for logging and telemetry, then zeroed by reset.
     */
    private var durationFromQuickToReal: Long = 0
    /**
     * The real call the notification rings for, once the core rang it (onIncomingCall); empty
     * before that and after reset.
     */
    private var ringingCallId = ""

    fun wasQuickCallNotificationPosted(): Boolean {
        return timeOfDisplay != 0L
    }

    /**
     * Returns early, changing no state, when telecom cannot take another call. The inactive
     * LiveData turns false before the type check, so an unsupported type still sets it and then
     * only logs. autoAnswer is passed on only for the UCM type.
     */
    fun postNewNotification(context: Context, webexNotification: WebexNotification, autoAnswer: Boolean = false) {
        val phoneServiceHelper = GlobalContext.get().get<WebexTelecomHelper>()
        if (!phoneServiceHelper.canAddCallToTelecom()) {
            TeamsLogger.debug("Telecom", "Tried to invoke posting a quick call notification when canAddCallToTelecom is false")
            return
        }

        quickCallNotificationInactiveLiveData.postValue(false)

        if (webexNotification is WebexMeetingNotification) {
            postNewNotification(context, webexNotification)
        } else if (webexNotification is WebexBroadworksNotification) {
            postNewNotification(context, webexNotification)
        } else if (webexNotification is WebexUCMNotification) {
            postNewNotification(context, webexNotification, autoAnswer)
        } else {
            TeamsLogger.debug("Notifications", "Tried to invoke posting a quick call notification on an unsupported type")
        }
    }

    /**
     * Computes the same id the matching overload stored when posting. If it equals the tracked id,
     * reset also clears the pre-choice and timing state; any other id only has its notification
     * cancelled. Unsupported types, and keys whose hashCode is 0, do nothing.
     */
    fun tryCancelOngoing(context: Context, webexNotification: WebexNotification) {
        val id = when (webexNotification) {
            is WebexMeetingNotification -> webexNotification.locusUrl.hashCode()
            is WebexBroadworksNotification -> webexNotification.callId.hashCode()
            is WebexUCMNotification -> webexNotification.pushId.hashCode()
            else -> 0
        }

        if (id != 0) {
            if (id == lastNotificationId)
                reset(context)
            else
                cancelNotification(context, id)
        }
    }

    /**
     * Each overload sets lastNotificationId before postNew, because postNew reads it for the
     * notify call and for both action intents' bundles.
     */
    private fun postNewNotification(context: Context, notification: WebexMeetingNotification) {
        val callerName = notification.callerName()
        lastNotificationId = notification.locusUrl.hashCode()
        PushNotificationSessionTelemetryManager.captureQuickCallNotificationDisplay("Locus")
        postNew(context, callerName)
    }

    private fun postNewNotification(context: Context, notification: WebexBroadworksNotification) {
        val callerName = notification.callerName()
        lastNotificationId = notification.callId.hashCode()
        PushNotificationSessionTelemetryManager.captureQuickCallNotificationDisplay("Broadworks")
        postNew(context, callerName, lineId = fetchLineId(context, notification.callTo))
    }

    /**
     * Looks up the line id for [number] in the stored multi-line push info, which is a
     * "|"-separated list of "lineId:number" entries. Falls back to line 1.
     */
    private fun fetchLineId(context: Context, number: String): Int {

        val multiLinePushInfo = SharedPrefsUtils.getSharedPreferences(
                context,
                "com.cisco.wx2.android_preferences_encrypted"
        ).getString(
                "preference_multi_line_push_info",
                ""
        )

        // Example: stored "1:5551000|2:5552000" with number "5552000" matches the second entry,
        // and its first part gives 2. An empty or missing preference, no match, a non-numeric id,
        // or no entry split into exactly two parts all give 1.
        return multiLinePushInfo?.takeIf { it.isNotEmpty() }
                ?.split("|")
                ?.firstOrNull { entry ->
                    entry.split(":").let { pair -> pair.size == 2 && pair[1] == number }
                }
                ?.split(":")
                ?.firstOrNull()
                ?.toIntOrNull() ?: 1
    }

    private fun postNewNotification(context: Context, notification: WebexUCMNotification, autoAnswer: Boolean) {
        val callerName = notification.callerName()
        lastNotificationId = notification.pushId.hashCode()
        PushNotificationSessionTelemetryManager.captureQuickCallNotificationDisplay("UCM")
        postNew(context, callerName, autoAnswer = autoAnswer)
    }

    /**
     * lineId only chooses the channel; the notification id always comes from lastNotificationId.
     */
    private fun postNew(context: Context, callerName: String, lineId: Int = 1, autoAnswer: Boolean = false) {
        //text
        val title = context.resources.getString(WrapperR.string.LS_WebexTeamsCall)
        val text = ResUtils.getString(title)

        val channelId = PushNotificationDynamicChannelManager.currentCallsOneOnOneSpaceChannelId(context, lineId)
        // An empty name or the meeting default caller name is replaced by the generic one-on-one
        // call title, which is also passed to the full-screen activity.
        val contentTitle = if (callerName == "" || callerName == WebexMeetingNotification.defaultCallerName) {
            context.resources.getString(WrapperR.string.LS_OneOnOneCallMessage)
        } else {
            callerName
        }

        TeamsLogger.debug("Notifications", "Creating quick call notification with id:${lastNotificationId}")

        val builder = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.app_notification_icon)
                .setContentTitle(contentTitle)
                .setContentText(text)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_CALL)

        // Set before the intents are built so both actions carry the same display time. From here
        // on wasQuickCallNotificationPosted reports true.
        timeOfDisplay = System.currentTimeMillis()

        // add decline action
        builder.addAction(
                0,
                context.getText(R.string.notification_action_call_decline),
                pendingIntentQuickCallNotifDecline(context, timeOfDisplay, lastNotificationId)
        )

        // add answer action
        val answerIntent = pendingIntentQuickCallNotifAnswer(context, timeOfDisplay, lastNotificationId)
        // With autoAnswer the answer intent fires at once, before the notification is shown, just
        // as if the user had tapped Answer; the action is still attached below.
        if (autoAnswer) {
            answerIntent.send()
        }

        builder.addAction(
                0,
                context.getText(R.string.notification_action_call_answer_by_video),
                answerIntent
        )

        // define full-screen behavior
        builder.setFullScreenIntent(pendingIntentToOneToOneQuickCall(context, contentTitle), true)

        // build and show the notification
        val notification = builder.build()

        // The id posted here is the one reset dismisses and tryCancelOngoing matches against.
        notificationManagerNotify(context, lastNotificationId, notification)
    }

    /**
     * Clears the flags and timing, then dismisses the tracked notification. The dismiss must run
     * before lastNotificationId is zeroed, because it uses that id. Calling it when nothing is
     * tracked passes id 0 to the dismiss.
     */
    fun reset(context: Context) {
        TeamsLogger.debug("Notifications", "Resetting QuickCallNotification state")
        preAnswer = false
        preDecline = false
        timeOfDisplay = 0
        durationFromQuickToReal = 0
        ringingCallId = ""
        PushNotificationManager.dismissNotificationForNotificationId(context, lastNotificationId)
        lastNotificationId = 0

        // should be updated at the last stage
        quickCallNotificationInactiveLiveData.postValue(true)
    }

    /**
     * Returns false with no side effects if nothing was posted. Otherwise it logs the elapsed
     * time, for example display at 1000 and call at 3500 gives 2500 ms. Answer hands callId to the
     * pre-answer handler and opens the in-call screen; decline hands callId to the decline
     * handler. It always ends with reset, so a second call returns false.
     */
    fun didUserMakeAPreChoice(context: Context, callId: String): Boolean {
        if (!wasQuickCallNotificationPosted()) return false

        durationFromQuickToReal = System.currentTimeMillis() - timeOfDisplay

        TeamsLogger.debug("Notifications", "Duration from quick-call-notification to real in ms:$durationFromQuickToReal")

        PushNotificationSessionTelemetryManager.captureQuickCallToRealDuration(durationFromQuickToReal)

        TeamsLogger.debug("Notifications", "Checking if a quick-call-notification action was chosen")

        val notificationsActionBroadcastReceiverHelper = NotificationActionBroadcastReceiverHelper()

        if (userAlreadyChoseToAnswer()) {
            TeamsLogger.debug("Notifications", "handle answer")
            PushNotificationSessionTelemetryManager.captureQuickCallNotificationUsage("Answer")
            notificationsActionBroadcastReceiverHelper.handlePreAnswer(callId, context)
            InCallActivity.start(context, callId)
        } else if (userAlreadyChoseToDecline()) {
            TeamsLogger.debug("Notifications", "handle decline")
            PushNotificationSessionTelemetryManager.captureQuickCallNotificationUsage("Decline")
            notificationsActionBroadcastReceiverHelper.handleDeclineRequest(callId, context)
        } else {
            TeamsLogger.debug("Notifications", "no choice was made")
            PushNotificationSessionTelemetryManager.captureQuickCallNotificationUsage("NoChoice")
        }

        // Read before reset, which clears both flags.
        val didUserMakeChoice = userAlreadyMadeSomeChoice()

        TTITelemetryUtils.setUserTappedQuickCallNotification(didUserMakeChoice)

        reset(context)

        return didUserMakeChoice
    }

    /**
     * The core rings the call [callId] that [webexNotification] announced: a choice the user made
     * before the core was up is carried out for it; otherwise the notification rings for it.
     */
    fun onIncomingCall(context: Context, callId: String, webexNotification: WebexNotification) {
        if (didUserMakeAPreChoice(context, callId)) return
        postNewNotification(context, webexNotification)
        if (wasQuickCallNotificationPosted()) ringingCallId = callId
    }

    /** A choice made on the notification of a call the core already rang is carried out at once; true if it was. */
    fun onChoiceMade(context: Context): Boolean =
        ringingCallId.isNotEmpty() && didUserMakeAPreChoice(context, ringingCallId)

    fun handleAppLaunchByQuickCallNotification(
        context: Context,
        bundle: Bundle
    ) {
        // A missing key yields "", which fails both checks, so launches not started by a quick
        // call action change nothing.
        val preChoice = bundle.getString("quickCallNotifPreChoice", "")

        if (preChoice != preChoiceAnswer && preChoice != preChoiceDecline) return
        handlePreChoiceMadeUponAppLaunch(preChoice, bundle, context)
    }

    private fun handlePreChoiceMadeUponAppLaunch(preChoice: String, intentBundle: Bundle, context: Context) {
        TeamsLogger.debug("Notifications", "A choice was already made for incoming call notification. preChoice:$preChoice")
        // Only sets the flag; the call itself is handled later by didUserMakeAPreChoice.
        if (preChoice == preChoiceAnswer) preAnswer = true
        else if (preChoice == preChoiceDecline) preDecline = true

        // -1 marks an absent id; only a real id dismisses the notification.
        val notificationId = intentBundle.getInt("notificationId", -1)
        if (notificationId != -1) {
            TeamsLogger.debug("Notifications", "Dismissing intermediate 'quick call' notification with notificationId:$notificationId")
            PushNotificationManager.dismissNotificationForNotificationId(context, notificationId)
        }
    }

    private fun userAlreadyChoseToAnswer() : Boolean { return preAnswer }
    private fun userAlreadyChoseToDecline() : Boolean { return preDecline }
    fun userAlreadyMadeSomeChoice() : Boolean { return preAnswer || preDecline }

    /**
     * Creates a PendingIntent that launches the App with the 'Answer' pre-choice of the quick call notification
     *
     * @param context of the Activity/Fragment from which the PendingIntent is created from
     * @param timeOfDisplay indicating when the quick call was displayed to the user
     * @param notificationId the id of the notification
     * @return PendingIntent associated with the Context parameter
     */
    fun pendingIntentQuickCallNotifAnswer(context : Context, timeOfDisplay: Long, notificationId: Int) : PendingIntent {
        TeamsLogger.info("Notifications", "Creating pending intent for 'Answer'")
        // A random request code makes each PendingIntent different from earlier ones, so extras
        // from one posting do not replace another's. The hashCode can be any Int.
        val answerRequestCode = UUID.randomUUID().hashCode()
        return PendingIntent.getActivity(
                context,
                answerRequestCode,
                createIntentForAnswer(context, timeOfDisplay, notificationId),
                IntentUtils.updateCurrentPendingIntentForOS12
        )
    }

    /**
     * Unlike Answer, which launches an activity, Decline goes to a broadcast receiver.
     */
    fun pendingIntentQuickCallNotifDecline(context : Context, timeOfDisplay: Long, notificationId: Int) : PendingIntent {
        TeamsLogger.info("Notifications", "Creating pending intent for 'Decline'")
        val declineRequestCode = UUID.randomUUID().hashCode()
        return PendingIntent.getBroadcast(
                context,
                declineRequestCode,
                createIntentForDecline(context, timeOfDisplay, notificationId),
                IntentUtils.updateCurrentPendingIntentForOS12
        )
    }

    /**
     * Creates an [Intent] for the [WebexLauncherActivity] activity with extras for its single parameter
     * method [WebexLauncherActivity.onCreate]'s [Bundle] [Intent.getExtras]
     *
     * Adds the following to the [Bundle] that is appended to the [WebexLauncherActivity]'s [Intent] extras:
     *
     * * "quickCallNotifPreChoice"
     * * "timeOfCreation"
     *
     * @return Intent with extras for the WebexLauncherActivity
     */
    fun createIntentForAnswer(context: Context, timeOfDisplay: Long, notificationId: Int): Intent {
        val intent = Intent(context, WebexLauncherActivity::class.java)
        // Tells the launcher which screen to open once the app starts.
        intent.putExtra("NotificationDestinationFragment", PushNotificationUtils.NotificationDestination.IN_CALL_FRAGMENT)
        intent.putExtras(createBundleForQuickCallNotifIntent(preChoiceAnswer, timeOfDisplay, notificationId))
        return intent
    }

    fun createIntentForDecline(context: Context, timeOfDisplay: Long, notificationId: Int): Intent {
        val intent = Intent(context, NotificationActionBroadcastReceiver::class.java)
        intent.putExtras(createBundleForQuickCallNotifIntent(preChoiceDecline, timeOfDisplay, notificationId))
        // Lets the receiver tell this early decline apart from its other actions.
        intent.action = QUICK_CALL_NOTIFICATION_EARLY_DECLINE
        return intent
    }

    /**
     * Creates a [Bundle] for the Intent that is part of the Answer for the QuickCallNotification
     *
     * @see createBundleForQuickCallNotifIntent
     */
    fun createBundleForAnswerQuickCallNotifIntent() : Bundle {
        // Reads the singleton's current state; after reset this gives display time 0 and id 0.
        return createBundleForQuickCallNotifIntent(preChoiceAnswer, timeOfDisplay, lastNotificationId)
    }

    /**
     * Creates a [Bundle] for the Intent that is part of the Decline for the QuickCallNotification
     *
     * @see createBundleForQuickCallNotifIntent
     */
    fun createBundleForDeclineQuickCallNotifIntent() : Bundle {
        return createBundleForQuickCallNotifIntent(preChoiceDecline, timeOfDisplay, lastNotificationId)
    }

    /**
     * Creates a [Bundle] for the Intent that is part of the Answer/Decline pressed on for the QuickCallNotification
     *
     * Adds the following to the [Bundle]
     *
     * * "CallingNotificationType"
     * * "TTI_TELEMETRY_LAUNCH_SUB_REASON"
     * * "quickCallNotifPreChoice"
     * * "timeOfCreation"
     * * "notificationId"
     *
     * @return Bundle
     */
    fun createBundleForQuickCallNotifIntent(preChoice: String, timeOfDisplay: Long, notificationId: Int) : Bundle {
        // The pre-choice and notificationId keys are the ones read back by
        // handleAppLaunchByQuickCallNotification and handlePreChoiceMadeUponAppLaunch.
        val bundle = Bundle()

        bundle.putString("CallingNotificationType", "QuickCallNotification")
        bundle.putString("TTI_TELEMETRY_LAUNCH_SUB_REASON", "QuickCallNotification")
        bundle.putString("quickCallNotifPreChoice", preChoice)
        bundle.putLong("timeOfCreation", timeOfDisplay)
        bundle.putInt("notificationId", notificationId)

        return bundle
    }

    /**
     * Given a Context creates a Pending Intent to the [QuickCallActivity] with the call title
     */
    private fun pendingIntentToOneToOneQuickCall(context: Context, title : String) : PendingIntent {
        TeamsLogger.info("Notifications", "Created pending intent to QuickCallActivity")
        val bundle = Bundle()
        bundle.putString("callTitle", title)
        // Also uses a random request code so each posting's title extra stays its own.
        return PendingIntent.getActivity(
                context,
                UUID.randomUUID().hashCode(),
                Intent(context, QuickCallActivity::class.java)
                        .putExtras(bundle),
                IntentUtils.updateCurrentPendingIntentForOS12
        )
    }

    const val QUICK_CALL_NOTIFICATION_EARLY_DECLINE = "QCN_EarlyDecline"
}
