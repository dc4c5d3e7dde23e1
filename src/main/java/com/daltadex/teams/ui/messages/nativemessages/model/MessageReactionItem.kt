/*
 * Turns one MessageReaction into the text, colors, visibility and background drawable that a
 * reaction chip binds to. A flag marks the last item, which is shown as an "add reaction" chip
 * rather than a count. For that item the emoji chip is hidden, the add chip is shown, the count
 * label is empty and the add-reaction accessibility text is used. Whether the current user reacted
 * picks the text color and, for items other than the last, the selected halo. Every value is read
 * from the context's resources or theme each time it is asked for.
 */
package com.daltadex.teams.ui.messages.nativemessages.model

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.daltadex.scf.commonhead.models.MessageReaction
import com.daltadex.scf.commonhead.models.MessageReactionType
import com.daltadex.teams.R
import com.daltadex.teams.appshared.utils.Strings
import com.daltadex.teams.util.ResourceUtils

class MessageReactionItem(val context: Context, private val messageReaction: MessageReaction, private val lastItem: Boolean) {

    fun isLastItem(): Boolean = lastItem

    /**
     * Uses only the first emoji and throws NoSuchElementException if the list is empty.
     */
    fun emojiCode(): String = messageReaction.emojiReactions.first()

    fun isSelfReactor(): Boolean = messageReaction.selfIsReactor

    fun reactionType(): MessageReactionType = messageReaction.type

    /**
     * This and addEmojiChipVisibility always return opposite values, so only one of the two chips
     * is visible.
     */
    fun emojiChipVisibility(): Int = if (isLastItem()) View.GONE else View.VISIBLE

    fun addEmojiChipVisibility(): Int = if (isLastItem()) View.VISIBLE else View.GONE

    fun contentDescription(): String {
        return if (isLastItem()) {
            context.resources.getString(R.string.accessibility_reaction_details_add_reaction)
        } else {
            "${countLabel()} ${context.resources.getString(R.string.button_word)}"
        }
    }

    fun countLabel(): String {
        return if (isLastItem()) {
            Strings.empty()
        } else {
            "${getEmoji()}  ${messageReaction.countLabel}"
        }
    }

    fun reactionCountTextColor(): Int {
        return if (isSelfReactor()) {
            ResourceUtils.getAttrColor(context, com.daltadex.teams.palette.R.attr.button_message_fill_text)
        } else {
            ResourceUtils.getAttrColor(context, com.daltadex.teams.palette.R.attr.theme_text_primary_normal)
        }
    }

    fun reactionBgColor(): Drawable? {
        // The last item never gets the selected halo, even when the user has reacted.
        return if (isSelfReactor() && !isLastItem()) {
            ContextCompat.getDrawable(context, R.drawable.ic_reaction_chip_halo_selected)
        } else {
            val typedValue = TypedValue()
            // With resolveRefs set to true, resourceId points at the theme's unselected halo
            // drawable.
            context.theme.resolveAttribute(R.attr.ic_reaction_chip_halo, typedValue, true)
            ContextCompat.getDrawable(context, typedValue.resourceId)
        }
    }

    /**
     * Joins every emoji with a single space, unlike emojiCode, which takes only the first.
     */
    private fun getEmoji(): String = messageReaction.emojiReactions.joinToString(separator = " ")
}
