/*
 * Stands in for the native notification view model's meeting details: it keeps the callback that
 * the app registered, and a fetch answers through it for the meeting asked for, from the meetings
 * the meetings stand-in holds (its subject and times); a meeting it does not hold is answered as
 * not found (success false), and a reminder then stays as first posted.
 * For pushes it reads the payload the way the core does for its dismissal info: the activity's
 * conversation id, verb, id and clientTempId give a Conversation origin, an smsChatId gives Sms,
 * a locusUrl gives Locus, anything else Unknown. No message is stored, so none is a self or
 * present message; each payload handed to processNotification is kept in processedPayloads. When a
 * call ends the core posts the post-call survey notification (postCallSurvey); each survey action
 * the app hands on is kept, by its intent's action, in surveyActions, and takes the notification
 * away (Take survey also opens the survey's page).
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.NotificationInfo;
import com.daltadex.scf.commonhead.models.NotificationMeetingDetails;
import com.daltadex.scf.commonhead.models.NotificationOrigin;
import com.daltadex.scf.commonhead.viewmodels.INotificationViewModel;
import com.daltadex.scf.commonhead.viewmodels.INotificationViewModelCallback;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.daltadex.teams.appshared.notifications.PushNotificationConstants;
import com.daltadex.teams.notifications.SurveyNotificationManagerBroadcastReceiver;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import com.daltadex.teams.appshared.notifications.MeetingNotificationActionUtility;
import com.daltadex.teams.notifications.MeetingReminderNotificationManager;
import com.daltadex.teams.notifications.MeetingReminderWorker;
import com.daltadex.teams.notifications.QuickCallNotificationManager;
import com.daltadex.teams.notifications.WebexMeetingNotification;
import com.daltadex.teams.notifications.WebexNotification;
import com.daltadex.teams.notifications.WebexNotificationData;
import com.daltadex.teams.notifications.WebexNotificationManager;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(INotificationViewModel.class)
public class ShadowNotificationViewModel
{
    private INotificationViewModelCallback callback;

    @Implementation
    protected void registerNative(INotificationViewModelCallback handler)
    {
        callback = handler;
    }

    @Implementation
    protected void unregisterNative()
    {
        callback = null;
    }

    @Implementation
    protected void fetchNotificationMeetingDetailsNative(String meetingId, String eventId)
    {
        NotificationMeetingDetails details = new NotificationMeetingDetails();
        details.meetingId = meetingId;
        ShadowMeetingsViewModel.Entry entry = ShadowMeetingsViewModel.find(meetingId);
        details.success = entry != null;
        if (entry != null)
        {
            details.subject = entry.subject;
            details.startTime = entry.startTime;
            details.endTime = entry.endTime;
        }
        if (callback != null)
        {
            callback.onNotificationMeetingDetailsFetchedNative(details);
        }
    }

    /** Payloads the app handed to the core, oldest first (across instances). */
    public static final List<String> processedPayloads = new CopyOnWriteArrayList<>();

    @Implementation
    protected NotificationInfo extractNotificationInfoNative(String payload)
    {
        NotificationInfo info = new NotificationInfo();
        JSONObject json;
        try
        {
            json = new JSONObject(payload);
        }
        catch (Exception e)
        {
            return info;
        }
        JSONObject activity = activity(json);
        String conversationId = activity.optString("conversationId", json.optString("conversationId", ""));
        String smsChatId = json.optString("smsChatId", "");
        if (!conversationId.isEmpty())
        {
            info.notificationOrigin = NotificationOrigin.Conversation;
            info.conversationNotificationInfo.conversationId = conversationId;
            info.conversationNotificationInfo.activityId = activity.optString("id", "");
            info.conversationNotificationInfo.verb = activity.optString("verb", "");
            info.conversationNotificationInfo.clientTempId = activity.optString("clientTempId", "");
            info.conversationNotificationInfo.activityObjectType = activity.optString("objectType", "");
        }
        else if (!smsChatId.isEmpty())
        {
            info.notificationOrigin = NotificationOrigin.Sms;
            try
            {
                info.smsNotificationInfo.smsChatId = UUID.fromString(smsChatId);
            }
            catch (IllegalArgumentException e)
            {
                // leave the default id
            }
            info.smsNotificationInfo.activityId = activity.optString("id", "");
            info.smsNotificationInfo.verb = activity.optString("verb", "");
            info.smsNotificationInfo.clientTempId = activity.optString("clientTempId", "");
        }
        else if (!json.optString("locusUrl", "").isEmpty())
        {
            info.notificationOrigin = NotificationOrigin.Locus;
        }
        else
        {
            info.notificationOrigin = NotificationOrigin.Unknown;
        }
        return info;
    }

    /** The push's activity, which may come as an object or as JSON text. */
    private static JSONObject activity(JSONObject json)
    {
        JSONObject activity = json.optJSONObject("activity");
        if (activity != null) return activity;
        try
        {
            return new JSONObject(json.optString("activity", "{}"));
        }
        catch (Exception e)
        {
            return new JSONObject();
        }
    }

    @Implementation
    protected boolean isSelfMessageNative(String conversationId, String clientTempId)
    {
        return false;
    }

    @Implementation
    protected boolean isSmsMessagePresentNative(String smsChatId, String clientTempId)
    {
        return false;
    }

    /**
     * For the signed-in user the core acts on the push as its keys say: an incoming call
     * (type=incomingCall with a callId, pushId or locusUrl, and callerName or displayName) is taken
     * by the calling service (ShadowCallViewModel, under an id made from that key) and rung in the
     * app (QuickCallNotificationManager.onIncomingCall), and goes into the call history once the app takes
     * it up (answered) or declines it; a call that ended (type=callEnded with the call's key as callId,
     * a meeting others started keyed by its name) ends for the core; a missed call (type=missedCall, or
     * disposition=MISSED) goes into the call history under the caller's name (and `number`, if the
     * push has one); a posted message (activity verb "post", the sender in actor.displayName, the
     * text in object.displayName) goes into the activity's conversation (one the core has not heard of
     * becomes the one-to-one with its sender under that id), or else the one-to-one with its sender,
     * and is notified (sender and text) while no screen of the app is in front; a meeting about to start (type=meetingInit) is reminded as the
     * app reminds of it (MeetingReminderNotificationManager, then its worker), unless the app
     * already did.
     */
    @Implementation
    protected void processNotificationNative(String payload, boolean isBackground, String pushId, String trackingId,
            String messageType, long receivedMillis, boolean systemDoNotDisturb)
    {
        processedPayloads.add(payload);
        // The core acts on the push as its keys say, for the signed-in user.
        android.app.Application app = RuntimeEnvironment.getApplication();
        JSONObject json;
        try
        {
            json = new JSONObject(payload);
        }
        catch (Exception e)
        {
            return;
        }
        if (ShadowCoreFramework.preferences(app).getString(ShadowCoreFramework.SIGNED_IN_EMAIL, "").isEmpty()) return;
        String type = json.optString("type", "");
        String name = json.optString("callerName", json.optString("displayName", ""));
        String key = json.optString("callId", json.optString("pushId", json.optString("locusUrl", "")));
        // The push as the app reads it.
        java.util.Map<String, String> data = new java.util.HashMap<>();
        for (java.util.Iterator<String> keys = json.keys(); keys.hasNext(); )
        {
            String k = keys.next();
            data.put(k, json.optString(k));
        }
        WebexNotification push = WebexNotificationManager.INSTANCE.createWebexNotificationFromFCMMessage(new WebexNotificationData(data, key, null, 0, 0, 0));
        if (type.equals("incomingCall") && !key.isEmpty())
        {
            // The calling service takes the call, and the app rings it.
            UUID callId = UUID.nameUUIDFromBytes(key.getBytes());
            ShadowCallViewModel.Call incoming = ShadowCallViewModel.placed(callId, name, null);
            incoming.answered = false;
            incoming.incoming = true;
            QuickCallNotificationManager.INSTANCE.onIncomingCall(app, callId.toString(), push);
        }
        else if (type.equals("callEnded") && !key.isEmpty())
        {
            // The call with that key ended (a meeting others started: its bricklet goes, and its page closes).
            ShadowBrickletsViewModel.callEnded(UUID.nameUUIDFromBytes(key.getBytes()));
        }
        else if (type.equals("missedCall") || json.optString("disposition", "").equals("MISSED"))
        {
            String missed = json.optString("sessionId", key);
            if (missed.isEmpty()) ShadowCallHistoryViewModel.missedCall(json.optString("number", name), name);
            else ShadowCallHistoryViewModel.missedCall(json.optString("number", name), name, missed);
        }
        else if (push instanceof WebexMeetingNotification && ((WebexMeetingNotification) push).isMeetingInit())
        {
            // A meeting about to start is reminded (and the reminder enriched by the app's worker),
            // unless the app already posted its reminder for it (a push that woke the app).
            WebexMeetingNotification meeting = (WebexMeetingNotification) push;
            String eventId = meeting.getEventIds().isEmpty() ? "" : meeting.getEventIds().get(0);
            int id = MeetingNotificationActionUtility.INSTANCE.getPushNotificationId(meeting.getMeetingId(), eventId);
            boolean shown = false;
            for (android.service.notification.StatusBarNotification n : app.getSystemService(NotificationManager.class).getActiveNotifications())
            {
                shown |= n.getId() == id;
            }
            int posted = shown ? -1 : MeetingReminderNotificationManager.INSTANCE.postBasicNotification(app, meeting.getMeetingId(), eventId);
            if (posted != -1) MeetingReminderWorker.Companion.enqueue(app, meeting.getMeetingId(), eventId, posted);
        }
        JSONObject activity = activity(json);
        if (activity.optString("verb", "").equals("post"))
        {
            // A message someone posted: into its conversation, or the one-to-one with its sender.
            String sender = activity.optJSONObject("actor") == null ? "" : activity.optJSONObject("actor").optString("displayName", "");
            String text = activity.optJSONObject("object") == null ? "" : activity.optJSONObject("object").optString("displayName", "");
            UUID conversationId = null;
            try
            {
                conversationId = UUID.fromString(activity.optString("conversationId", ""));
            }
            catch (IllegalArgumentException e)
            {
                // none named
            }
            if (conversationId == null)
            {
                conversationId = ShadowConversationInfoViewModel.oneToOne(sender);
            }
            else if (ShadowConversationInfoViewModel.title(conversationId).isEmpty())
            {
                // One the core has not heard of (the app was not running): the one-to-one with its sender, under the id pushed.
                ShadowConversationInfoViewModel.newOneToOne(conversationId, sender);
            }
            ShadowMessagesList.receive(conversationId, sender, text);
            // With no screen of the app in front (in the background, or not running) the message is
            // notified, under the id its acknowledgement dismisses (the conversation id's hashCode).
            if (androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance()
                    .getActivitiesInStage(androidx.test.runner.lifecycle.Stage.RESUMED).isEmpty())
            {
                String channel = com.daltadex.teams.appshared.notifications.PushNotificationDynamicChannelManager.INSTANCE
                        .getNotificationChannelIdForTeamsChannelName(app, "MESSAGES_DIRECT", PushNotificationConstants.DEFAULT_PRIMARY_LINE_ID);
                Intent open = new Intent(app, com.daltadex.teams.WebexLauncherActivity.class)
                        .putExtra(PushNotificationConstants.NOTIFICATION_EXTRA_CONVERSATION_ID, conversationId.toString());
                NotificationManagerCompat.from(app).notify(conversationId.toString().hashCode(), new NotificationCompat.Builder(app, channel)
                        .setSmallIcon(com.daltadex.teams.R.drawable.app_notification_icon)
                        .setContentTitle(sender)
                        .setContentText(text)
                        .setAutoCancel(true)
                        .setContentIntent(PendingIntent.getActivity(app, conversationId.hashCode(), open, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT))
                        .build());
            }
        }
    }

    /** The actions of the survey notification intents the app handed to the core, oldest first. */
    public static final List<String> surveyActions = new CopyOnWriteArrayList<>();

    /** The id of the post-call survey notification (one at a time). */
    public static final int SURVEY_NOTIFICATION_ID = "postCallSurvey".hashCode();

    /**
     * A call ended: the core asks the user about it with a notification whose Take survey and Not
     * now go to the app's survey receiver, each with its extra, which the receiver hands back here.
     */
    public static void postCallSurvey()
    {
        Context context = RuntimeEnvironment.getApplication();
        context.getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel("post_call_survey", "Call surveys", NotificationManager.IMPORTANCE_DEFAULT));
        NotificationManagerCompat.from(context).notify(SURVEY_NOTIFICATION_ID, new NotificationCompat.Builder(context, "post_call_survey")
                .setSmallIcon(com.daltadex.teams.R.drawable.app_notification_icon)
                .setContentTitle("How was your call?")
                .addAction(0, "Take survey", surveyIntent(context, PushNotificationConstants.NOTIFICATION_EXTRA_POST_CALL_SURVEY_START))
                .addAction(0, "Not now", surveyIntent(context, PushNotificationConstants.NOTIFICATION_EXTRA_POST_CALL_SURVEY_NOT_NOW))
                .build());
    }

    private static PendingIntent surveyIntent(Context context, String extra)
    {
        Intent intent = new Intent(context, SurveyNotificationManagerBroadcastReceiver.class).setAction(extra).putExtra(extra, true);
        return PendingIntent.getBroadcast(context, extra.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /** The survey notification's choice: it goes away; Take survey opens the survey's page on the service's site. */
    @Implementation
    protected void surveyNotificationActionNative(Intent intent, Object receiver, Context context)
    {
        surveyActions.add(intent == null ? null : intent.getAction());
        if (intent == null || context == null) return;
        NotificationManagerCompat.from(context).cancel(SURVEY_NOTIFICATION_ID);
        if (intent.getBooleanExtra(PushNotificationConstants.NOTIFICATION_EXTRA_POST_CALL_SURVEY_START, false))
            ShadowCoreFramework.openLink("https://www.daltadex.com/survey/call");
    }
}
