/*
 * A tap on a call control of a space's header: the meeting button that was tapped, or else
 * whether an audio call (or, in a one-to-one space, a video call) was asked for.
 */
package com.daltadex.teams.ui.messages

import com.daltadex.scf.commonhead.models.SpaceHeaderMeetingButton

data class SpaceHeaderToolbarAction(
    val spaceHeaderMeetingButton: SpaceHeaderMeetingButton? = null,
    private val audio: Boolean = false,
    private val oneToOne: Boolean = false,
) {
    fun isAudio(): Boolean = audio

    fun isOneToOne(): Boolean = oneToOne
}
