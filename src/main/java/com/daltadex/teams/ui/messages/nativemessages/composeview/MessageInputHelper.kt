/*
 * Keeps @mention spans in step with an edited text. findMessageDelta diffs the old and new text to
 * find the changed region and drops mentions that the change cuts into. It moves later mentions by
 * the change in length and keeps only those whose text still equals their label. It also finds any
 * mention being typed at the cursor, and returns all of this as a MessageInputState.
 * buildAnnotatedMessage then turns the text and the surviving ranges into colored, tagged text.
 */
package com.daltadex.teams.ui.messages.nativemessages.composeview

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString

/**
 * Build an [AnnotatedString] from plain text and a list of [MentionRange] spans.
 * Valid mentions are colored with [spanColor] and tagged with a string annotation
 * containing the mention label for later extraction via [AnnotatedString.getStringAnnotations].
 */
fun buildAnnotatedMessage(
    fullString: String,
    spanColor: Color?,
    mentions: List<MentionRange>?,
): AnnotatedString = buildAnnotatedString {
    append(fullString)
    // Ranges are checked against the appended text, so addStyle never gets out-of-bounds offsets;
    // an empty range such as 3..3 is skipped.
    mentions?.forEach { mention ->
        if (mention.start in 0 until length &&
            mention.end in 0..length &&
            mention.start < mention.end
        ) {
            // A null color still adds the annotation, just without a style.
            spanColor?.let {
                addStyle(SpanStyle(color = it), mention.start, mention.end)
            }
            addStringAnnotation(
                tag = mention.label,
                annotation = mention.label,
                start = mention.start,
                end = mention.end,
            )
        }
    }
}

/**
 * Compare old and new text to find the actual edit region (start to end) using surrounding common characters,
 * then update or remove mention spans based on whether they overlap the edited region.
 */
fun findMessageDelta(
    currentCursor: Int,
    newText: String,
    oldText: String,
    mentions: List<MentionRange>?,
): MessageInputState {
    val mentionQuery = findMentionQuery(currentCursor, newText)
    // Unchanged text keeps its mentions as they are, but the query is still recomputed because the
    // cursor may have moved.
    if (oldText == newText) {
        return MessageInputState(newText, currentCursor, mentionQuery, mentions)
    }
    var oldEnd = oldText.length
    var newEnd = newText.length
    val commonLen = minOf(oldEnd, newEnd)
    var left = 0
    while (left < commonLen && oldText[left] == newText[left]) {
        left++
    }
    // The suffix scan stops at left so prefix and suffix never overlap; old "hi @Ann x", new "hi
    // @Ann yx" gives left 8, oldEnd 8, newEnd 9, inserting "y" with delta 1.
    while (oldEnd > left && newEnd > left && oldText[oldEnd - 1] == newText[newEnd - 1]) {
        oldEnd--
        newEnd--
    }
    val removedStr = oldText.substring(left, oldEnd)
    val insertedStr = newText.substring(left, newEnd)
    val changeEnd = left + removedStr.length
    val delta = insertedStr.length - removedStr.length
    // Mentions ending at or before left stay as they are. One containing left or changeEnd is
    // dropped. Any other mention is shifted by delta, and validateMention then removes it unless
    // its text still matches its label.
    val updatedMentions = mentions?.mapNotNull { mention ->
        when {
            mention.end <= mention.start -> null
            mention.end <= left -> mention
            removedStr.isNotEmpty() &&
                ((left < mention.end && mention.start <= left) ||
                    (changeEnd < mention.end && mention.start < changeEnd)) -> null
            // For a pure insertion, a mention is dropped only when the insertion point lies
            // strictly inside it; inserting one character at its start moves 3..7 to 4..8.
            removedStr.isEmpty() -> {
                if (left < mention.end && mention.start + 1 <= left) null // Remove when the insertion lands strictly inside the mention
                else mention.copy(
                    start = mention.start + delta,
                    end = mention.end + delta,
                )
            }

            else -> mention.copy(
                start = mention.start + delta,
                end = mention.end + delta
            )
        }
    }?.filter { validateMention(it, newText) }
    return MessageInputState(newText, currentCursor, mentionQuery, updatedMentions)
}

/**
 * A mention survives only if its range is in bounds and the text there equals its label exactly.
 */
fun validateMention(mention: MentionRange, newText: String): Boolean =
    if (mention.start in newText.indices &&
        mention.end in 0..newText.length &&
        mention.start < mention.end
    ) {
        newText.substring(mention.start, mention.end) == mention.label
    } else false

/**
 * Detect if cursor is in the middle of typing an @mention.
 * Returns the query string (without "@") if user is typing a mention like "@jo".
 */
private fun findMentionQuery(currentCursor: Int, fullString: String): String? {
    // Blank text or a cursor outside 0..length gives no query.
    if (fullString.isEmpty() ||
        fullString.isBlank() ||
        currentCursor !in 0..fullString.length
    ) return null

    // Scans back from the cursor to the whitespace before the word, then steps forward onto the
    // word's first character.
    var wordStart = currentCursor - 1
    while (wordStart >= 0 && !fullString[wordStart].isWhitespace()) wordStart--
    wordStart++

    if (wordStart < fullString.length && fullString[wordStart] == '@') {
        var wordEnd = currentCursor
        // Extends to the end of the word past the cursor; in "hi @jo" with the cursor at 6 this
        // returns "jo", and a lone "@" returns an empty string.
        while (wordEnd < fullString.length && !fullString[wordEnd].isWhitespace()) wordEnd++
        if (wordEnd - wordStart > 0) {
            val word = fullString.substring(wordStart, wordEnd)
            return word.removePrefix("@")
        }
    }
    return null
}
