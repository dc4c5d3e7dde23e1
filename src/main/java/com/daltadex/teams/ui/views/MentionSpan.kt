/*
 * A mention in the message editor: the mentioned name drawn in the mention colour, carrying the
 * mention it stands for (who, and where in the text).
 */
package com.daltadex.teams.ui.views

import android.content.Context
import android.text.TextPaint
import android.text.style.CharacterStyle
import com.daltadex.scf.commonhead.models.MessageInputMention

class MentionSpan(
    context: Context,
    val mention: MessageInputMention,
    val text: String,
    private val spanColor: Int? = null,
) : CharacterStyle() {
    override fun updateDrawState(paint: TextPaint) {
        spanColor?.let { paint.color = it }
        paint.isFakeBoldText = true
    }
}
