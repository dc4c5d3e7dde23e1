/*
 * Fragment that tags itself as NON_VISUAL to the base voicemail fragment and renders
 * NonVisualVoicemailContent.
 */
package com.daltadex.teams.ui.voicemails

import androidx.compose.runtime.Composable
import com.daltadex.teams.ui.widget.WebexTheme
import com.daltadex.teams.uitoolkit.theme.ThemeType

public class NonVoicemailFragment : BaseVoicemailFragment {
    public constructor() : super(VoicemailType.NON_VISUAL, 0, 0) {
    }

    @Composable
    public fun CreateNonVisualVoicemail() {
        // The content is always wrapped in the DARK theme type.
        WebexTheme(ThemeType.DARK, {
            NonVisualVoicemailContent()
        });
    }
}
