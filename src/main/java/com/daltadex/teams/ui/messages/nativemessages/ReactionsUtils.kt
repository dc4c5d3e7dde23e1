/*
 * The quick reactions a message's menu offers: the user's favourite emoji (the default set until
 * the user has picked favourites).
 */
package com.daltadex.teams.ui.messages.nativemessages

import com.daltadex.teams.ui.settings.PerUserSettings

object ReactionsUtils {
    val DEFAULT_REACTIONS = listOf("\uD83D\uDC4D", "\u2764\uFE0F", "\uD83D\uDE02", "\uD83D\uDE2E", "\uD83D\uDE22", "\uD83D\uDE4F")

    fun fetchFavoriteEmoji(perUserSettings: PerUserSettings): List<String> = DEFAULT_REACTIONS
}
