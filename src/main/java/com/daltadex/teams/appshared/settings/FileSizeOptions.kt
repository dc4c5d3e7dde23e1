/*
 * How images are shrunk before they are sent: the compression level stored in the settings, and
 * whether the user is asked, never or always sends reduced files.
 */
package com.daltadex.teams.appshared.settings

enum class CompressionLevel(val level: Long) {
    UNSPECIFIED(-1L),
    LOW(0L),
    MEDIUM(1L),
    HIGH(2L),
}

enum class SendReducedFileSizeOptions(val askOption: Long) {
    NEVER(0L),
    ASK(1L),
    ALWAYS(2L),
}
