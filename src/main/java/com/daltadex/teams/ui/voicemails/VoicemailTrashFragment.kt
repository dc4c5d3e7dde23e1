/*
 * The trash folder of the voicemail lists, with its own empty-page texts.
 */
package com.daltadex.teams.ui.voicemails

import com.daltadex.teams.R

class VoicemailTrashFragment : BaseVoicemailFragment(
    VoicemailType.TRASH,
    R.string.empty_trash_voicemail,
    R.string.empty_trash_text
)
