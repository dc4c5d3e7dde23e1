/*
 * Test tags of Compose controls that tests and the start program look up by tag.
 */
package com.daltadex.teams.util

object WebexTestTags {
    const val videoIconButtonTag = "videoIconButton"
    const val audioIconButtonTag = "audioIconButton"
    const val moreMeetingsIconButtonTag = "moreMeetingsIconButton"
}
