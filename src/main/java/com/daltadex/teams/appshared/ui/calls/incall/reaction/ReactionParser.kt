/*
 * Turns a reaction's code points, as the core names a reaction, into the picture the app draws for
 * it. The app knows the reactions of the call's reactions menu and the raised hand; other code
 * points are not reactions it can draw. Every reaction is drawn from the app's own pictures and
 * animations, and one picture stands for all skin tones; a reaction animation downloaded from the
 * reactions' source, where the setting allows it, is looked for in the app's files.
 */
package com.daltadex.teams.appshared.ui.calls.incall.reaction

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import java.io.File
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

    private val animations = mapOf(
        "thumbs-up" to R.raw.reaction_thumbs_up,
        "clapping-hands" to R.raw.reaction_clapping_hands,
        "celebrate" to R.raw.reaction_celebrate,
        "smile" to R.raw.reaction_smile,
        "haha" to R.raw.reaction_haha,
        "wow" to R.raw.reaction_wow,
        "sad" to R.raw.reaction_sad,
        "thumbs-down" to R.raw.reaction_thumbs_down,
        "raise-hand" to R.raw.reaction_raise_hand
    )

    /** The animation of the reaction over a video, or 0 for code points that are no reaction. */
    @Suppress("UNUSED_PARAMETER")
    fun parseVideoReaction(reactionCodePoints: String, skinToneCodePoints: String): Int = animations[reactionCodePoints] ?: 0

    /** The animation of the reaction in a bubble, or null for code points that are no reaction. */
    @Suppress("UNUSED_PARAMETER")
    fun parsePreviewReaction(reactionCodePoints: String, skinToneCodePoints: String): Int? = animations[reactionCodePoints]

    /** Where the downloaded animation of the reaction over a video is kept. */
    fun getVideoReactionFile(context: Context, reactionCodePoints: String, skinToneCodePoints: String): File? =
        reactionFile(context, "video", reactionCodePoints, skinToneCodePoints)

    /** Where the downloaded animation of the reaction in a bubble is kept. */
    fun getPreviewReactionFile(context: Context, reactionCodePoints: String, skinToneCodePoints: String): File? =
        reactionFile(context, "preview", reactionCodePoints, skinToneCodePoints)

    private fun reactionFile(context: Context, kind: String, reactionCodePoints: String, skinToneCodePoints: String): File? =
        if (reactionCodePoints.isEmpty()) null
        else File(context.filesDir, "reactions/$kind/$reactionCodePoints${if (skinToneCodePoints.isEmpty()) "" else "-$skinToneCodePoints"}.json")

    fun containsReaction(reactionCodePoints: String): Boolean = reactionCodePoints in drawables

    @Suppress("UNUSED_PARAMETER")
    fun getStaticReactionDrawable(context: Context, reactionCodePoints: String, skinToneCodePoints: String, useCdnSource: Boolean): Drawable? =
        drawables[reactionCodePoints]?.let { ContextCompat.getDrawable(context, it) }
}
