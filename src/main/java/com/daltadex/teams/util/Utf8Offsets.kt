/*
 * Text ranges that the core gives in UTF-8 bytes, turned into indexes of Kotlin strings.
 */
package com.daltadex.teams.util

/**
 * The index in this string of the character that starts at [utf8Offset] bytes into its UTF-8 form
 * (the core gives text ranges in UTF-8 bytes); an offset past the end gives the string's length.
 */
fun String.utf8OffsetToJavaStringOffset(utf8Offset: Int): Int {
    var bytes = 0
    var index = 0
    while (index < length && bytes < utf8Offset) {
        val codePoint = codePointAt(index)
        bytes += when {
            codePoint < 0x80 -> 1
            codePoint < 0x800 -> 2
            codePoint < 0x10000 -> 3
            else -> 4
        }
        index += Character.charCount(codePoint)
    }
    return index
}
