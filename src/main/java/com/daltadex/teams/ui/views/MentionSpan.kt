/*
 * A mention in the message editor: the mentioned name drawn in the mention colour, carrying the
 * mention it stands for (who, and where in the text), whether it names people or a space, and a
 * space's link.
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
    val type: MentionSpanType = MentionSpanType.PeopleMentionSpan,
    val deeplinkUri: String? = null,
) : CharacterStyle() {
    constructor(context: Context, mention: MessageInputMention, text: String, type: MentionSpanType, deeplinkUri: String?, spanColor: Int?) :
        this(context, mention, text, spanColor, type, deeplinkUri)

    enum class MentionSpanType { PeopleMentionSpan, SpaceMentionSpan }

    override fun updateDrawState(paint: TextPaint) {
        spanColor?.let { paint.color = it }
        paint.isFakeBoldText = true
    }
}
