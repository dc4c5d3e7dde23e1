/*
 * Shows three PrimaryToolbar variants stacked in a column 16dp apart. Each is titled with
 * ToolbarState.Default.action in the same single-line mono semibold style and on-accent text
 * color. The first is dark-themed with an explicit accent background and two trailing buttons. The
 * second is light-themed with one trailing button, and the third is light-themed with only an
 * action and isLoading set. Every icon button sends its click to WebexToolkitUtils.addAudioOnClick
 * with one shared Context.
 */
package com.daltadex.teams.uitoolkit.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.daltadex.teams.uitoolkit.R
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

internal val WebexToolbarColumnContent: @Composable () -> Unit = {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {

        // Read here because LocalContext.current is only readable during composition, not inside
        // the non-composable onClick lambdas, which capture this value instead.
        val context = LocalContext.current
        // Makes WebexToolbar the receiver, so PrimaryToolbar can be called without qualifying it.
        with(WebexToolbar) {
            // Dark variant, and the only one that passes color, so the other two fall back to
            // PrimaryToolbar's default background.
            PrimaryToolbar(
                title = {
                    Text(
                        text = ToolbarState.Default.action,
                        style = WebexToolkitInstrumentFeat.jetBrainMono_SemiBold12,
                        color = WebexTeamsTheme.colors.textColors.textColorOnAccent,
                        maxLines = 1,
                    )
                },
                isDarkTheme = true,
                actions = {
                    IconButton(onClick = { WebexToolkitUtils.addAudioOnClick(context) }) {
                        // Actions slot holds a single slider icon here.
                        Icon(
                            painter = painterResource(id = R.drawable.slider_24),
                            contentDescription = null,
                        )
                    }
                },
                trailingButtons = {
                    IconButton(onClick = { WebexToolkitUtils.addAudioOnClick(context) }) {
                        // Trailing slot holds two buttons, pin_off_24 then pip_24, placed in this
                        // order.
                        Icon(painter = painterResource(id = R.drawable.pin_off_24), contentDescription = null)
                    }
                    IconButton(onClick = { WebexToolkitUtils.addAudioOnClick(context) }) {
                        Icon(painter = painterResource(id = R.drawable.pip_24), contentDescription = null)
                    }
                },
                color = WebexTeamsTheme.colors.themeBackgroundColors.themeBackgroundAccentNormal,
            )

            // Light variant with the same title setup as the first, but no color argument.
            PrimaryToolbar(
                title = {
                    Text(
                        text = ToolbarState.Default.action,
                        style = WebexToolkitInstrumentFeat.jetBrainMono_SemiBold12,
                        color = WebexTeamsTheme.colors.textColors.textColorOnAccent,
                        maxLines = 1,
                    )
                },
                isDarkTheme = false,
                actions = {
                    IconButton(onClick = { WebexToolkitUtils.addAudioOnClick(context) }) {
                        // The actions and trailing slots both use the more_1_32 drawable in this
                        // variant.
                        Icon(
                            painter = painterResource(id = R.drawable.more_1_32),
                            contentDescription = null,
                        )
                    }
                },
                trailingButtons = {
                    IconButton(onClick = { WebexToolkitUtils.addAudioOnClick(context) }) {
                        Icon(painter = painterResource(id = R.drawable.more_1_32), contentDescription = null)
                    }
                },
            )

            // Loading variant passes no trailingButtons, leaving that slot at PrimaryToolbar's
            // default.
            PrimaryToolbar(
                title = {
                    Text(
                        text = ToolbarState.Default.action,
                        style = WebexToolkitInstrumentFeat.jetBrainMono_SemiBold12,
                        color = WebexTeamsTheme.colors.textColors.textColorOnAccent,
                        maxLines = 1,
                    )
                },
                isDarkTheme = false,
                actions = {
                    IconButton(onClick = { WebexToolkitUtils.addAudioOnClick(context) }) {
                        // The close icon is this toolbar's only button.
                        Icon(painter = painterResource(id = R.drawable.close_32), contentDescription = null)
                    }
                },
                isLoading = true,
            )
        }
    }
}
