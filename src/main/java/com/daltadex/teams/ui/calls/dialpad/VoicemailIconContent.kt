/*
 * Draws a 24 dp voicemail icon from the palette drawables, tinted with the theme's primary normal
 * text color and described by a string from the fragment's resources.
 */
package com.daltadex.teams.ui.calls.dialpad

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.daltadex.teams.R
import com.daltadex.teams.palette.R as PaletteR
import com.daltadex.teams.ui.widget.webexColors

@Composable
internal fun VoicemailIconContent(
    fragment: DialOutFullScreenFragment
) {
    // Accessibility services announce the content description, which is looked up from the
    // fragment's resources on every composition.
    Icon(
        painter = painterResource(
            PaletteR.drawable.ic_call_voicemail
        ),
        contentDescription = fragment.resources.getString(R.string.call_voicemmail),
        modifier = Modifier.size(24.dp),
        tint = webexColors.themeTextColors.themeTextPrimaryNormal
    )
}
