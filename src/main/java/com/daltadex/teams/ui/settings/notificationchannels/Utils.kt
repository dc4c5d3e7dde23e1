/*
 * Reads the live settings of the platform notification channels behind the app's five named
 * channel groups and turns them into values a settings screen can show. Most readers resolve a
 * channel name plus line id to a platform channel id through the dynamic channel manager, then
 * fetch that channel from the NotificationManager. When either step yields nothing, each reader
 * falls back to its own fixed default. A name-to-code table lets a channel name travel as an
 * integer request code and be recovered later, while the label, tone-type and colour helpers map
 * the same names, or a line id, to resources.
 */
package com.daltadex.teams.ui.settings.notificationchannels

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import com.daltadex.scf.utils.UcfAssert
import com.daltadex.teams.appshared.R
import com.daltadex.teams.appshared.notifications.PushNotificationChannelManager
import com.daltadex.teams.appshared.notifications.PushNotificationDynamicChannelManager
import com.daltadex.teams.appshared.utils.FileUtils
import com.daltadex.teams.appshared.utils.Strings
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.util.OSUtils
import java.io.File
import com.daltadex.teams.R as TeamsR
import com.daltadex.teams.wrapper.R as WrapperR

object Utils {
    /**
     * Shared log tag for every debug message written by these helpers.
     */
    private const val tag = "DynamicChannel"

    const val BundleNotificationGroupKey = "NOTIFICATION_GROUP"

    /**
     * Each name maps to a distinct nonzero code. Encoding treats 0 as "no code" and decoding
     * requires exactly one match, so a new entry needs a fresh nonzero value not used by any other
     * name.
     */
    val channelsMap = mapOf(
        Pair("MESSAGES_DIRECT", 1),
        Pair("MESSAGES_GROUP", 2),
        Pair("MEETINGS_GROUP", 3),
        Pair("CALLS_DIRECT", 4),
        Pair("CALLS_GROUP", 5)
    )

    /**
     * A null or empty platform id short-circuits to null, so the NotificationManager is never
     * queried with an empty id.
     */
    private fun getAndroidNotificationChannelFromChannelName(context: Context, channelName: String, lineId: Int)
        : NotificationChannel? {
        val platformChannelId = PushNotificationDynamicChannelManager.getNotificationChannelIdForTeamsChannelName(
            context,
            channelName,
            lineId
        )
        if (!platformChannelId.isNullOrEmpty()) {
            return getAndroidNotificationChannelFromChannelId(context, platformChannelId)
        }
        return null
    }

    /**
     * The platform returns null when no channel with this id exists, and callers treat that the
     * same as an unresolved name.
     */
    private fun getAndroidNotificationChannelFromChannelId(context: Context, platformChannelId: String)
        : NotificationChannel? {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return notificationManager.getNotificationChannel(platformChannelId)
    }

    fun encodeChannelNameForRequestCode(channelName: String): Int {
        // For example, "CALLS_DIRECT" gives 4, while an unknown name gives 0 after a log line;
        // callers must read 0 as no code.
        val requestCode = channelsMap.getOrDefault(channelName, 0)
        if (requestCode == 0) {
            TeamsLogger.debug(tag, "Could not make request code for channelName:'$channelName'")
        }
        return requestCode
    }

    fun decodeChannelNameFromRequestCode(code: Int): String {
        // Scans every entry for the code. A code of 3 matches only MEETINGS_GROUP, while 0 or 6
        // match nothing and yield the empty string, as would a value shared by two names.
        val channelNamesWithMatchingRequestCodes = channelsMap.filter { mapEntry -> mapEntry.value == code }
        if (channelNamesWithMatchingRequestCodes.size != 1) {
            TeamsLogger.debug(tag, "Could not get singular channel name for code:'$code'")
            return Strings.empty()
        }
        // Exactly one pair remains here, so its key is the decoded name.
        return channelNamesWithMatchingRequestCodes.toList()[0].first
    }

    /**
     * lineId defaults to 1 here and in the priority and sound helpers, whereas isChannelEnabled
     * needs it passed explicitly.
     */
    fun isVibrateOn(context: Context, channelName: String, lineId: Int = 1): Boolean {
        val androidNotificationChannel = getAndroidNotificationChannelFromChannelName(context, channelName, lineId)
        androidNotificationChannel?.let {
            return it.shouldVibrate()
        }
        // A channel that cannot be resolved reports vibration as off.
        TeamsLogger.debug(tag, "ERROR: Could not get notification channel to determine vibrate setting. Defaulting to false")
        return false
    }

    fun isPrioritySetForAlwaysPopUp(context: Context, channelName: String, lineId: Int = 1): Boolean {
        val androidNotificationChannel = getAndroidNotificationChannelFromChannelName(context, channelName, lineId)
        androidNotificationChannel?.let {
            // Only IMPORTANCE_HIGH counts as pop-up, so any other level, IMPORTANCE_MAX included,
            // gives false.
            return (it.importance == NotificationManager.IMPORTANCE_HIGH)
        }
        TeamsLogger.debug(tag, "ERROR: Could not get notification channel to determine priority setting. Defaulting to false")
        return false
    }

    /**
     * Picks a label in order: the "default" string when the sound is the channel's default or one
     * of two system setting URIs, then the URI's title query parameter, then the cached media file
     * name without its extension. If none of these applies, it asserts and returns null.
     */
    fun soundUriUILabel(context: Context, channelName: String, lineId: Int = 1): String? {
        val androidNotificationChannel = getAndroidNotificationChannelFromChannelName(context, channelName, lineId)
        val androidNotificationSoundUri: Uri? = androidNotificationChannel?.sound

        // Message channels share one default. An unknown name gets null here, so only the two
        // system URIs can mark its sound as default.
        val defaultSoundUri: Uri? = when (channelName) {
            "MESSAGES_DIRECT" -> PushNotificationChannelManager.defaultMessageSoundUri(context)
            "MESSAGES_GROUP" -> PushNotificationChannelManager.defaultMessageSoundUri(context)
            "MEETINGS_GROUP" -> PushNotificationChannelManager.defaultMeetingsSoundUri(context)
            "CALLS_DIRECT" -> PushNotificationChannelManager.defaultDirectIncomingCallSoundUri(context)
            "CALLS_GROUP" -> PushNotificationChannelManager.defaultGroupCallInviteSoundUri(context)
            else -> null
        }
        var isDefaultSoundUri = false
        var androidNotificationSoundTitle: String? = null
        var androidNotificationSoundCachedLocation: String? = null
        androidNotificationSoundUri?.let {
            isDefaultSoundUri = it == defaultSoundUri || it in listOf(
                Uri.parse("content://settings/system/ringtone"),
                Uri.parse("content://settings/system/notification_sound")
            )
            androidNotificationSoundTitle = it.getQueryParameter("title")
            // The cached file name is looked up even when a title exists; it is only used when the
            // title is blank.
            androidNotificationSoundCachedLocation =
                FileUtils.getContentFileName(context, FileUtils.Cache.MEDIA, it, null)
            TeamsLogger.debug(tag, "channelName:$channelName, scheme:${it.scheme}, isDefault:$isDefaultSoundUri")
        } ?: run {
            // A channel that cannot be resolved also has a null sound, so it too is labelled
            // silent rather than reaching the assertion.
            androidNotificationSoundTitle = context.resources.getString(R.string.notif_settings_tone_silent)
            TeamsLogger.debug(tag, "sound uri is null for channelName:$channelName")
        }

        val representativeString = if (isDefaultSoundUri) {
            context.resources.getString(R.string.notif_settings_tone_default)
        } else if (!androidNotificationSoundTitle.isNullOrBlank()) {
            androidNotificationSoundTitle
        } else if (!androidNotificationSoundCachedLocation.isNullOrBlank()) {
            // For example, a cached location ending in "chime.ogg" gives "chime".
            File(androidNotificationSoundCachedLocation).nameWithoutExtension
        } else {
            UcfAssert.assert_(false, "DynamicChannel:Unable to determine label for sound uri for channel name:$channelName")
            TeamsLogger.debug(tag, "Couldn't determine a suitable label for sound uri for channel name:$channelName")
            null
        }

        return representativeString
    }

    /**
     * Returns the raw sound URI, which is null both for a missing channel and for a channel with
     * no sound.
     */
    fun soundUri(context: Context, channelName: String, lineId: Int = 1): Uri? {
        val androidNotificationChannel = getAndroidNotificationChannelFromChannelName(context, channelName, lineId)
        return androidNotificationChannel?.sound
    }

    fun toneType(channelName: String): Int {
        // On ChromeOS every channel uses the notification tone type. Elsewhere only the two call
        // channels use the ringtone type, and unknown names fall back to notification.
        return if (OSUtils.isChromeOS()) {
            RingtoneManager.TYPE_NOTIFICATION
        } else {
            when (channelName) {
                "CALLS_DIRECT" -> RingtoneManager.TYPE_RINGTONE
                "CALLS_GROUP" -> RingtoneManager.TYPE_RINGTONE
                "MESSAGES_DIRECT" -> RingtoneManager.TYPE_NOTIFICATION
                "MESSAGES_GROUP" -> RingtoneManager.TYPE_NOTIFICATION
                "MEETINGS_GROUP" -> RingtoneManager.TYPE_NOTIFICATION
                else -> RingtoneManager.TYPE_NOTIFICATION
            }
        }
    }

    /**
     * Unlike the vibrate and priority readers, an unresolved channel counts as enabled here. Only
     * IMPORTANCE_NONE reports the channel as disabled.
     */
    fun isChannelEnabled(context: Context, channelName: String, lineId: Int): Boolean {
        val androidNotificationChannel = getAndroidNotificationChannelFromChannelName(context, channelName, lineId)
        androidNotificationChannel?.let {
            return(it.importance != NotificationManager.IMPORTANCE_NONE)
        }
        return true
    }

    fun getUILabelForChannelSettingsTitle(context: Context, channelName: String): String {
        // The CALLS_DIRECT title comes from the wrapper resource set, while the rest come from the
        // shared app resources. An unknown name gives an empty string after a log line.
        val title = when (channelName) {
            "MESSAGES_DIRECT" -> context.resources.getString(R.string.notif_settings_messages_direct_header)
            "MESSAGES_GROUP" -> context.resources.getString(R.string.notif_settings_messages_group_header)
            "MEETINGS_GROUP" -> context.resources.getString(R.string.notif_settings_meetings_reminders_header)
            "CALLS_DIRECT" -> context.resources.getString(WrapperR.string.LS_IncomingCallTitle)
            "CALLS_GROUP" -> context.resources.getString(R.string.notif_settings_calls_group_header)
            else -> {
                TeamsLogger.debug(tag, "Tried to get UI label for unknown channel name:'$channelName'")
                Strings.empty()
            }
        }
        return title
    }

    fun getUILabelForChannelSettingsDescription(context: Context, channelName: String): String {
        // Same mapping as the title, but every description, CALLS_DIRECT included, comes from the
        // shared app resources.
        val description = when (channelName) {
            "MESSAGES_DIRECT" -> context.resources.getString(R.string.notif_settings_messages_direct_header_desc)
            "MESSAGES_GROUP" -> context.resources.getString(R.string.notif_settings_messages_group_header_desc)
            "MEETINGS_GROUP" -> context.resources.getString(R.string.notif_settings_meetings_reminders_header_desc)
            "CALLS_DIRECT" -> context.resources.getString(R.string.notif_settings_calls_direct_header_desc)
            "CALLS_GROUP" -> context.resources.getString(R.string.notif_settings_calls_group_header_desc)
            else -> {
                TeamsLogger.debug(tag, "Unknown channel name '$channelName' when getting description")
                Strings.empty()
            }
        }
        return description
    }

    fun getToneDescriptionTitle(context: Context, channelName: String, lineId: Int): String {
        // Returns the descriptionText of a Tone built from the same three arguments.
        val tone = Tone(context, channelName, lineId)
        return tone.descriptionText
    }

    fun getMultilineLabelColor(context: Context, lineID: Int): Int {
        // Negative line ids get the secondary text colour instead of a team colour.
        if (lineID < 0) {
            return context.getColor(TeamsR.color.theme_text_secondary_normal_ldt)
        }

        // Ten team colours cycle by remainder, so lineID 13 gives 3 (orange) and lineID 10 gives
        // slate, the same as 0. For non-negative ids the remainder is always 0 to 9.
        val labelCount = 10
        return when (lineID % labelCount) {
            0 -> context.getColor(TeamsR.color.theme_text_team_slate_normal_ldt)
            1 -> context.getColor(TeamsR.color.theme_text_team_mint_normal_ldt)
            2 -> context.getColor(TeamsR.color.theme_text_team_cobalt_normal_ldt)
            3 -> context.getColor(TeamsR.color.theme_text_team_orange_normal_ldt)
            4 -> context.getColor(TeamsR.color.theme_text_team_pink_normal_ldt)
            5 -> context.getColor(TeamsR.color.theme_text_team_lime_normal_ldt)
            6 -> context.getColor(TeamsR.color.theme_text_team_cyan_normal_ldt)
            7 -> context.getColor(TeamsR.color.theme_text_team_purple_normal_ldt)
            8 -> context.getColor(TeamsR.color.theme_text_team_violet_normal_ldt)
            9 -> context.getColor(TeamsR.color.theme_text_team_gold_normal_ldt)
            else -> context.getColor(TeamsR.color.theme_text_team_slate_normal_ldt)
        }
    }
}
