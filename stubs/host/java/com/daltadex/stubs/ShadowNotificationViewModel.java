/*
 * Stands in for the native notification view model's meeting details: it keeps the callback that
 * the app registered, and a fetch answers through it for the meeting asked for. The stand-in core
 * has no calendar service behind it, so every meeting is answered as not found (success false),
 * as the core answers when the service has no such meeting; a reminder then stays as first posted.
 * For pushes it reads the payload the way the core does for its dismissal info: the activity's
 * conversation id, verb, id and clientTempId give a Conversation origin, an smsChatId gives Sms,
 * a locusUrl gives Locus, anything else Unknown. No message is stored, so none is a self or
 * present message; each payload handed to processNotification is kept in processedPayloads, and
 * each survey notification action the app hands on is kept, by its intent's action, in surveyActions.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.NotificationInfo;
import com.daltadex.scf.commonhead.models.NotificationMeetingDetails;
import com.daltadex.scf.commonhead.models.NotificationOrigin;
import com.daltadex.scf.commonhead.viewmodels.INotificationViewModel;
import com.daltadex.scf.commonhead.viewmodels.INotificationViewModelCallback;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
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
        details.success = false;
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
        JSONObject activity = json.optJSONObject("activity");
        if (activity == null)
        {
            try
            {
                activity = new JSONObject(json.optString("activity", "{}"));
            }
            catch (Exception e)
            {
                activity = new JSONObject();
            }
        }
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

    @Implementation
    protected void processNotificationNative(String payload, boolean isBackground, String pushId, String trackingId,
            String messageType, long receivedMillis, boolean systemDoNotDisturb)
    {
        processedPayloads.add(payload);
    }

    /** The actions of the survey notification intents the app handed to the core, oldest first. */
    public static final List<String> surveyActions = new CopyOnWriteArrayList<>();

    @Implementation
    protected void surveyNotificationActionNative(android.content.Intent intent, Object receiver, android.content.Context context)
    {
        surveyActions.add(intent == null ? null : intent.getAction());
    }
}
