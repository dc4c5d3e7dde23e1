/*
 * Picks what is drawn inside a button from isLocked: the ic_private_regular icon, sized from
 * buttonSize, or the plain text.
 */
package com.daltadex.teams.uitoolkit.components.button

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.daltadex.teams.uitoolkit.R

private class AvatarWithCharacterButtonContent(
    private val isLocked: Boolean,
    private val contentDescription: String,
    private val buttonSize: WebexIconButtonSize,
    private val text: String,
) {
    @Composable
    operator fun invoke() {
        // Locked wins, so text is never shown while isLocked is true, and contentDescription
        // applies only to the icon.
        if (isLocked) {
            Icon(
                painter = painterResource(R.drawable.ic_private_regular),
                contentDescription = contentDescription,
                modifier = Modifier.size(buttonSize.getMaterialIconSize()),
            )
        } else {
            Text(text = text)
        }
    }
}
