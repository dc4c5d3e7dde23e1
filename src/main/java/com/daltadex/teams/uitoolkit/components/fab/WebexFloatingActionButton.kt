/*
 * The toolkit's floating action button: one icon on a round button in the FAB colours given (the
 * theme's, or the cobranded ones), described for screen readers.
 */
package com.daltadex.teams.uitoolkit.components.fab

import androidx.annotation.DrawableRes
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.daltadex.teams.uitoolkit.theme.colors.FabMenuColors

object WebexFloatingActionButton {
    @Composable
    fun PrimaryButton(
        onClick: () -> Unit,
        @DrawableRes drawableId: Int,
        contentDescription: String,
        fabColors: FabMenuColors,
        modifier: Modifier = Modifier,
    ) {
        FloatingActionButton(
            onClick = onClick,
            modifier = modifier,
            containerColor = fabColors.fabMenuBackground,
            contentColor = fabColors.fabMenuIcon,
        ) {
            Icon(painterResource(drawableId), contentDescription = contentDescription)
        }
    }
}
