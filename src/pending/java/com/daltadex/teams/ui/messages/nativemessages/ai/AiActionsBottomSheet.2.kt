/*
 * Defines two LazyListScope extension lambdas that each add a single item to a lazy list: a
 * centred, full-width title showing the translate string, and a full-width one-dp divider. A
 * caller invokes them inside a lazy list's content block, in whatever order it wants the rows
 * stacked.
 */
package com.daltadex.teams.ui.messages.nativemessages.ai

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Divider
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.daltadex.teams.R
import com.daltadex.teams.ui.calls.incall.breakoutsession.stringResource
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

internal val aiBottomSheetTitle: (LazyListScope.() -> Unit) = {
    item {
        // The shared 16 dp StandardPadding applies on all four sides of the full-width title.
        WebexText.PrimaryText(
            text = stringResource(R.string.translate),
            fontSize = FontSize.XLARGE,
            textAlign = TextAlign.Center,
            modifier =
                Modifier.fillMaxWidth().padding(AiBottomSheetDimensions.StandardPadding),
        )
    }
}

internal val aiBottomSheetDivider: (LazyListScope.() -> Unit) = {
    item {
        // The colour comes from the active theme's secondary background, so it follows theme
        // changes.
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = WebexTeamsTheme.colors.themeBackgroundColors.themeBackgroundSecondaryNormal,
            thickness = 1.dp,
        )
    }
}
