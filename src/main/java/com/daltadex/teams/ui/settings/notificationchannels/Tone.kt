/*
 * The tone of one of the app's notification channels (a channel name and a phone line), as the
 * platform channel has it: its sound and the sound's name as the settings pages show it.
 */
package com.daltadex.teams.ui.settings.notificationchannels

import android.content.Context
import android.net.Uri

class Tone(context: Context, channelName: String, lineId: Int) {
    val uri: Uri? = Utils.soundUri(context, channelName, lineId)

    /** The sound's name: default, silent, or the sound's own title. */
    val descriptionText: String = Utils.soundUriUILabel(context, channelName, lineId).orEmpty()
}
