/*
 * Gathers the fixed string keys, numeric notification ids, timeouts and emoji code points that
 * notification code writes and reads. The side that puts an Intent extra or payload field and the
 * side that reads it can then share one value. Every entry is a const val in a singleton object,
 * so the Kotlin compiler inlines the value at each use site, and a changed value reaches a caller
 * only when that caller is recompiled. Nothing here holds state, and no calls need to happen in
 * any order.
 */
package com.daltadex.teams.appshared.notifications

object PushNotificationConstants {

    // Notification reply key
    const val REPLY_KEY = "KEY_TEXT_REPLY"
    const val CHANNEL_KEY = "KEY_NOTIFICATION_CHANNEL"
    const val ID_KEY = "KEY_NOTIFICATION_ID"
    const val ROOT_KEY = "KEY_ROOT_ID"
    const val ACTIVITY_ID_KEY = "ACTIVITY_ID"
    const val LOCAL_ERROR_KEY = "LOCAL_ERROR_KEY"
    const val LOCAL_REPLY_KEY = "REPLIED_LOCALLY"
    const val LOCAL_REPLY_NAME = "You"
    const val LOCAL_REPLY_ID = "100"
    /**
     * The Long type is written out because a bare 30000 literal would make an Int const, and
     * Kotlin never widens an Int to a Long implicitly.
     */
    const val TIME_OUT_AFTER_REPLY: Long = 30000
    const val MSG_SENT_FROM_UCF = "Success"
    /**
     * These five values are Unicode code points stored as Int, not as text. They lie above 0xFFFF,
     * so no single Char can hold one, and turning one into a String needs two UTF-16 chars, for
     * example through Character.toChars or StringBuilder.appendCodePoint.
     */
    const val AUDIO_FILE_EMOJI_UNICODE = 0x1F3A4
    const val IMAGE_FILE_EMOJI_UNICODE = 0x1F4F7
    const val VIDEO_FILE_EMOJI_UNICODE = 0x1F4F9
    const val TEXT_FILE_EMOJI_UNICODE = 0x1F4C4
    const val DEFAULT_FILE_EMOJI_UNICODE = 0x1F4C1

    // notification shared extra strings
    const val NOTIFICATION_ID = "notificationId"
    const val NOTIFICATION_CALL_LOCUS_URL_KEY = "locusUrl"
    const val NOTIFICATION_CALL_SDP_MEDIA_CODECS_KEY = "sdpMediaCodecs"
    const val CALL_ID = "call_id"
    const val NOTIFICATION_EXTERNAL_TRACKING_ID = "externalTrackingId"

    // notification message
    const val NOTIFICATION_HEADER_KEY = "h"
    const val NOTIFICATION_MSG_ALERT_TYPE_KEY_ANDROID = "alertType"
    const val NOTIFICATION_MSG_ACTIVITY_KEY = "activity"
    const val NOTIFICATION_MSG_ACTIVITY_ID_KEY = "id"
    /**
     * Each _ANDROID key is a one-letter form beside a longer key: d beside data, and u beside
     * activityUrl. They are different strings, so a lookup under one never finds a value stored
     * under the other.
     */
    const val NOTIFICATION_MSG_DATA_KEY_ANDROID = "d"
    const val NOTIFICATION_MSG_DATA_KEY = "data"
    const val NOTIFICATION_MSG_URL_KEY_ANDROID = "u"
    const val NOTIFICATION_MSG_URL_KEY = "activityUrl"
    const val NOTIFICATION_MSG_TRACKING_ID_KEY = "trackingId"
    const val NOTIFICATION_EXTRA_DESTINATION_FRAGMENT = "NotificationDestinationFragment"
    /**
     * The key is callId, which differs from CALL_ID (call_id) above, so reading an extra with the
     * other constant finds nothing.
     */
    const val NOTIFICATION_EXTRA_CALL_ID = "callId"
    const val NOTIFICATION_EXTRA_CALL_RECORDING_ID = "callRecordingId"
    const val NOTIFICATION_EXTRA_CORE_NOTIFICATION_TYPE = "CoreNotificationType"
    const val NOTIFICATION_EXTRA_CALLING_NOTIFICATION_TYPE = "CallingNotificationType"
    const val NOTIFICATION_EXTRA_ACTIVITY_ID = "activityId"
    const val NOTIFICATION_EXTRA_CONVERSATION_ID = "conversationId"
    const val NOTIFICATION_EXTRA_CHANNEL_ID = "channelId"
    /**
     * This is the same string as NOTIFICATION_ID above, so both constants address one Bundle
     * entry, and putting either on an Intent overwrites the other.
     */
    const val NOTIFICATION_EXTRA_ORIGINAL_NOTIFICATION_ID = "notificationId"
    const val NOTIFICATION_EXTRA_MESSAGE_CANCEL_BUTTON_TYPE = "messageCancelButtonType"
    const val NOTIFICATION_EXTRA_MESSAGE_OK_BUTTON_TYPE = "messageOKButtonType"
    const val NOTIFICATION_EXTRA_MESSAGE_REMINDER_NOTIFICATION_ID = "messageReminderNotificationId"
    const val NOTIFICATION_EXTRA_MEETING_CONTAINER_ID = "meetingContainerId"
    const val NOTIFICATION_EXTRA_ANDROID_AUTO = "AndroidAuto"
    const val NOTIFICATION_EXTRA_IS_FULLSCREEN_ONE_TO_ONE_ALLOWED =
        "fullScreenOneToOneCallNotificationAllowed"
    const val NOTIFICATION_EXTRA_INPUT = "INPUTTED_TEXT"

    @Suppress("unused")
    const val  MISSED_CALL_NOTIFICATION_PREFIX = "missed_call_notification"
    const val NOTIFICATION_VERB_SILENTACKNOWLEDGE = "silentAcknowledge"
    const val NOTIFICATION_VERB_ACKNOWLEDGE = "acknowledge"

    /**
     * This is a plain count, separate from LIMIT_ALL (22) in PushNotificationLimiting, which is
     * the value that pruning compares against.
     */
    const val NOTIFICATION_ACTIVE_THRESHOLD = 20
    const val NOTIFICATION_EXTRA_CALL_ORIGIN_NAME = "callOrigin"
    const val NOTIFICATION_EXTRA_CALL_ORIGIN_VALUE = "toast"
    const val SHOW_PSTN_CALL_IN_VIEW = "showPstnCallInView"

    const val NOTIFICATION_EXTRA_QUICK_CALL_NOTIF_PRE_CHOICE = "quickCallNotifPreChoice"
    const val NOTIFICATION_EXTRA_CREATION_TIME = "timeOfCreation"
    const val NOTIFICATION_EXTRA_LOCUS_EVENT_ID = "eventId"

    const val NOTIFICATION_EXTRA_MEETING_END_TIME = "meetingEndTime"

    // post call survey
    const val NOTIFICATION_EXTRA_POST_CALL_SURVEY_START = "postCallSurveyNotificationStart"
    const val NOTIFICATION_EXTRA_POST_CALL_SURVEY_NOT_NOW = "postCallSurveyNotificationNotNow"
    const val NOTIFICATION_EXTRA_MEETING_REMINDER_SHOULD_BE_REMOVED =
        "meetingReminderShouldBeRemoved"

    // Calling related notfication extras
    const val NOTIFICATION_EXTRA_SHOW_VOICEMAIL_TAB = "showVoicemailTab"
    const val NOTIFICATION_EXTRA_SHOW_RECORDING_TAB = "showRecordingTab"
    const val NOTIFICATION_EXTRA_THIRD_INCOMING_CALL = "isThirdIncomingCall"

    // message reminder
    const val NOTIFICATION_EXTRA_OK_BUTTON_LABEL = "oKButtonLabel"
    const val NOTIFICATION_EXTRA_CANCEL_BUTTON_LABEL = "cancelButtonLabel"
    const val NOTIFICATION_EXTRA_DIALOG_TITLE = "title"
    const val NOTIFICATION_EXTRA_DIALOG_MESSAGE = "message"

    /**
     * This is the same string as NOTIFICATION_MSG_ALERT_TYPE_KEY_ANDROID, so the two constants
     * work as one key.
     */
    const val NOTIFICATION_ALERT_TYPE = "alertType"
    const val ALERT_TYPE_FULL = "full"
    const val NOTIFICATION_EXTRA_DEVICE_AUTHORIZATION_REQUEST = "deviceAuthorizationNotificationRequest"
    // notification LED timing for calls
    const val NOTIFICATION_LED_ON_MS = 1000
    /**
     * With NOTIFICATION_LED_ON_MS above, these equal values of 1000 give a cycle of 2000 in total,
     * lit for half of it and dark for the other half.
     */
    const val NOTIFICATION_LED_OFF_MS = 1000

    /**
     * This evaluates to 15000 as a Long at compile time.
     */
    const val MEETING_REMINDER_AS_CALL_TIMEOUT: Long = 15 * 1000

    /**
     * Despite the name, this is a String key, not a numeric request code; the numeric offset is
     * REQUEST_CODE_MSG_MARK_AS_READ below.
     */
    const val MESSAGE_NOTIFICATION_REQUEST_CODE = "MESSAGE_NOTIFICATION_REQUEST_CODE"

    // Request code to offset request codes of mark as read pending intents from other message notifications' request codes and intents' request codes
    const val REQUEST_CODE_MSG_MARK_AS_READ = 2

    const val NOTIFICATION_EXTRA_SCF_MEETING_ID = "meetingId"

    const val MEETING_NOTIFICATION_MEETING_NAME = "MEETING_NAME"
    const val MEETING_NOTIFICATION_ID_KEY = "MEETING_NOTIFICATION_ID"
    const val MEETING_NOTIFICATION_LAUNCHED_APP_VIA_JOIN = "launched_via_join"
    /**
     * This is a fixed id. Android's NotificationManager replaces a shown notification when notify
     * is called again with the same id and tag, so each id constant here must stay distinct from
     * the others and from ids chosen elsewhere.
     */
    const val MEETING_ALERT_NOTIFICATION_ID = 20059000
    // meeting reminder
    const val NOTIFICATION_EXTRA_AUTO_JOIN_MEETING = "autoJoinMeeting"
    const val MEETING_NOTIFICATION_TELEMETRY_JOIN = "Joined"
    const val MEETING_NOTIFICATION_TELEMETRY_IGNORE = "Ignored"

    const val LOBBY_ACTION_ADMIT = "lobby_action_admit"
    const val LOBBY_ACTION_REMOVE = "lobby_action_remove"
    const val OPEN_LOBBY_PARTICIPANT_LIST = "open_lobby_participant_list"
    const val PARTICIPANT_ID = "participant_id"

    // meeting notification reply telemetry
    const val MEETING_NOTIFICATION_TELEMETRY_REPLY_ONE = "Reply One"
    const val MEETING_NOTIFICATION_TELEMETRY_REPLY_TWO = "Reply Two"
    const val MEETING_NOTIFICATION_TELEMETRY_REPLY_CUSTOM = "Custom Reply"

    /**
     * The underscore in 0x12_2128 is only a digit separator and does not change the value; these
     * hexadecimal ids are ordinary Int values.
     */
    const val NEW_VOICEMAIL_SUMMARY_NOTIFICATION_ID = 0x12_2128
    const val MEETING_AUTO_END_ON_ONE_PARTICIPANT_NOTIFICATION_ID = 0x100002
    const val SHARE_SCREEN_FOREGROUND_SERVICE_NOTIFICATION_ID = 0xABC81
    const val CALL_CONTROLS_FOREGROUND_SERVICE_NOTIFICATION_ID = 0xABCDEF

    const val GENERAL_NOTIFICATION_CONTENT_UPLOAD_DOWNLOAD_FOREGROUND_SERVICE_NOTIFICATION_ID =
        0xABCDEE
    const val CALL_BREAKOUT_SESSION_NOTIFICATION_ID = 0x100001
    const val FOREGROUND_MUTE_VIDEO_ACTION = "foregroundMuteVideoAction"
    const val FOREGROUND_MUTE_AUDIO_ACTION = "foregroundMuteAudioAction"

    const val CALL_NOTIFICATION_BREAKOUT_SESSION_EXTRA = "breakoutSessionNotificationExtra"
    const val CALL_NOTIFICATION_STATUS_UPDATE = "callUpdate"
    const val CALL_NOTIFICATION_EXTRA_TITLE = "callTitle"
    const val CALL_NOTIFICATION_EXTRA_TO_CALLING_PREFERENCE = "goToCallingSettingFragment"
    /**
     * Decimal ids such as this one and CALL_ME_NUMBER_BLOCKED_NOTIFICATION_ID share one Int space
     * with the hexadecimal ids, so uniqueness has to be checked by value, not by how the literal
     * is written.
     */
    const val CALL_PICKUP_NOTIFICATION_ID = 1011
    const val DEFAULT_PRIMARY_LINE_ID = 1
    const val PSTN_DEVICE_LEFT_NOTIFICATION_ID = 0x1321234

    const val CALL_SIMULTANEOUS_INTERPRETATION_NOTIFICATION_ID = 0x100004

    // ucm related notification extras
    const val UCM_PUSH_TYPE_MISSED_CALL = "missedcall"
    const val UCM_PUSH_TYPE_INCOMING_CALL = "incomingcall"
    const val UCM_PUSH_TYPE_SHARED_LINE_CANCEL = "sharedlinecancel"
    const val SHOW_SWITCH_AUDIO_MENU = "showSwitchAudioMenu"

    const val CALL_NOTIFICATION_SCREEN_SHARING_STOP = "screenSharingStop"
    const val CALL_NOTIFICATION_SCREEN_SHARING_DATA = "screenSharingData"

    const val EXPLICIT_CONSENT_NOTIFICATION_ID = 0x1648622

    const val CALL_ME_NUMBER_BLOCKED_NOTIFICATION_ID = 1254486
    const val CALL_NOTIFICATION_EXTRA_IS_PREVIOUS_CALL_ACTIVE = "isPreviousCallActive"
    const val CALL_NOTIFICATION_EXTRA_SHOULD_SHOW_END_AND_ANSWER_ALERT =
        "shouldShowEndAndAnswerAlert"
    const val CALL_NOTIFICATION_EXTRA_JOIN_WITHOUT_VIDEO = "joinWithoutVideo"
    const val CALL_NOTIFICATION_EXTRA_END_ACTIVE_CALL = "endActiveCall"
}
