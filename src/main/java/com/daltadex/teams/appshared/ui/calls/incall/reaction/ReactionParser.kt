/*
 * Turns a reaction's code points, as the core names a reaction, into the picture the app draws for
 * it. The app knows the reactions of the call's reactions menu and the raised hand; other code
 * points are not reactions it can draw. Every reaction is drawn from the app's own pictures (the
 * downloaded source is not held here), and one picture stands for all skin tones.
 */
package com.daltadex.teams.appshared.ui.calls.incall.reaction

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.daltadex.teams.palette.R

object ReactionParser {

    private val drawables = mapOf(
        "thumbs-up" to R.drawable.ic_thumb_up,
        "clapping-hands" to R.drawable.ic_clap,
        "celebrate" to R.drawable.ic_celebrate,
        "smile" to R.drawable.ic_smile,
        "haha" to R.drawable.ic_haha,
        "wow" to R.drawable.ic_wow,
        "sad" to R.drawable.ic_sad,
        "thumbs-down" to R.drawable.ic_thumb_down,
        "raise-hand" to R.drawable.ic_raise_hand_regular
    )

    fun containsReaction(reactionCodePoints: String): Boolean = reactionCodePoints in drawables

    @Suppress("UNUSED_PARAMETER")
    fun getStaticReactionDrawable(context: Context, reactionCodePoints: String, skinToneCodePoints: String, useCdnSource: Boolean): Drawable? =
        drawables[reactionCodePoints]?.let { ContextCompat.getDrawable(context, it) }
}
