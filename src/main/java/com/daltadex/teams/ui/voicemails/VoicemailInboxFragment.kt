/*
 * The inbox folder of the voicemail lists, with its own empty-page texts.
 */
package com.daltadex.teams.ui.voicemails

import com.daltadex.teams.R

class VoicemailInboxFragment : BaseVoicemailFragment(
    VoicemailType.INBOX,
    R.string.empty_inbox_voicemail,
    R.string.empty_inbox_text
)
