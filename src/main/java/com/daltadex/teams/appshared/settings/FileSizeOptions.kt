/*
 * How images are shrunk before they are sent: the compression level stored in the settings (with
 * the short name the reduced-size screen shows for it), and whether the user is asked, never or
 * always sends reduced files.
 */
package com.daltadex.teams.appshared.settings

import androidx.annotation.StringRes
import com.daltadex.teams.R

enum class CompressionLevel(val level: Long, @StringRes val shortName: Int) {
    UNSPECIFIED(-1L, R.string.compression_level_unspecified),
    LOW(0L, R.string.compression_level_low),
    MEDIUM(1L, R.string.compression_level_medium),
    HIGH(2L, R.string.compression_level_high),
}

enum class SendReducedFileSizeOptions(val askOption: Long) {
    NEVER(0L),
    ASK(1L),
    ALWAYS(2L),
}

/** The user's choice of sending files at reduced size, as the settings hold it. */
data class ShouldAskCompressionOption(val askCompressionOption: SendReducedFileSizeOptions)
