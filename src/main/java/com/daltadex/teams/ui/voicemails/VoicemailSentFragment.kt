/*
 * The sent folder of the voicemail lists, with its own empty-page texts.
 */
package com.daltadex.teams.ui.voicemails

import com.daltadex.teams.R

class VoicemailSentFragment : BaseVoicemailFragment(
    VoicemailType.SENT,
    R.string.empty_sent_voicemail,
    R.string.empty_sent_text
)
