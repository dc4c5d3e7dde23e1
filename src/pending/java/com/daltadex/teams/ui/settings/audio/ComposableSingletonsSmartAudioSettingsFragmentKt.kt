package com.daltadex.teams.ui.settings.audio

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.WebexDivider
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.wrapper.R

/**
 * Stateless list items of the smart audio settings screen, kept as shared composable lambdas.
 */
internal object `ComposableSingletons$SmartAudioSettingsFragmentKt` {
    // Outgoing audio section title
    internal val `lambda$-1409026609`: @Composable LazyItemScope.() -> Unit =
        composableLambdaInstance(-1409026609, false) @Composable { _: LazyItemScope ->
            WebexText.PrimaryText(
                stringResource(R.string.LS_OutgoingAudioTitle),
                Modifier.padding(horizontal = 16.dp),
                FontSize.LARGE,
                color = WebexTeamsTheme.colors.labelColors.labelSecondaryText
            )
        } as @Composable LazyItemScope.() -> Unit

    // Outgoing audio section description
    internal val `lambda$845265582`: @Composable LazyItemScope.() -> Unit =
        composableLambdaInstance(845265582, false) @Composable { _: LazyItemScope ->
            WebexText.SecondaryText(
                stringResource(R.string.LS_OutgoingAudioDescription),
                Modifier.padding(16.dp),
                FontSize.MEDIUM
            )
        } as @Composable LazyItemScope.() -> Unit

    // Divider between the outgoing and incoming sections
    internal val `lambda$2075186099`: @Composable LazyItemScope.() -> Unit =
        composableLambdaInstance(2075186099, false) @Composable { _: LazyItemScope ->
            WebexDivider.SecondaryDivider(Modifier.padding(vertical = 16.dp))
        } as @Composable LazyItemScope.() -> Unit

    // Incoming audio section title
    internal val `lambda$-1565389028`: @Composable LazyItemScope.() -> Unit =
        composableLambdaInstance(-1565389028, false) @Composable { _: LazyItemScope ->
            WebexText.PrimaryText(
                stringResource(R.string.LS_IncomingAudioTitle),
                Modifier.padding(horizontal = 16.dp),
                FontSize.LARGE,
                color = WebexTeamsTheme.colors.labelColors.labelSecondaryText
            )
        } as @Composable LazyItemScope.() -> Unit

    // Incoming audio section description
    internal val `lambda$-1699971717`: @Composable LazyItemScope.() -> Unit =
        composableLambdaInstance(-1699971717, false) @Composable { _: LazyItemScope ->
            WebexText.SecondaryText(
                stringResource(R.string.LS_IncomingAudioDescription),
                Modifier.padding(16.dp),
                FontSize.MEDIUM
            )
        } as @Composable LazyItemScope.() -> Unit
}
