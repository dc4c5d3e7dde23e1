/*
 * The calling shortcut bars shown above a screen that places calls. CallerIdShortcutBar names the
 * caller ID outgoing calls are placed with (CallerIdData) and opens the calling mode screen;
 * CallerIdShortcutBarNew names the line they are placed from, with the line's label
 * (CallerLineInfoShortcutData), and opens the caller line menu; DualPersonaShortcutBar names the
 * preferred dialing mode and opens its screen. The whole bar is the tap target.
 */
package com.daltadex.teams.util

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.CallerIdData
import com.daltadex.scf.commonhead.models.CallerLineInfoShortcutData
import com.daltadex.teams.R
import com.daltadex.teams.ui.settings.calls.DualPersonaViewModel
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.WebexMultilineLabel
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

object CallerIdShortcutHelper {

    /**
     * The caller ID bar: the core's lead-in and the caller ID chosen. With [isActionAllowed] the bar
     * ends in a Change action; the bar opens the calling mode screen either way.
     */
    @Composable
    fun CallerIdShortcutBar(
        data: CallerIdData,
        hasPrimaryBackground: Boolean,
        isActionAllowed: Boolean,
        onNavigateToCallingMode: () -> Unit,
    ) {
        val background = if (hasPrimaryBackground) {
            WebexTeamsTheme.colors.themeBackgroundColors.themeBackgroundSolidPrimaryNormal
        } else {
            Color.Transparent
        }
        ShortcutRow(Modifier.background(background).testTag(CALLER_ID_SHORTCUT), onNavigateToCallingMode) {
            WebexText.SecondaryText(text = data.title, fontSize = FontSize.MEDIUM)
            WebexText.PrimaryText(text = data.callerId, modifier = Modifier.weight(1f))
            if (isActionAllowed) {
                WebexText.PrimaryText(text = stringResource(R.string.caller_id_shortcut_change))
            }
        }
    }

    /** The caller line bar: the core's lead-in, the line's label and the line chosen. */
    @Composable
    fun CallerIdShortcutBarNew(
        data: CallerLineInfoShortcutData,
        currentGroup: Origin,
        onNavigateToCallerId: () -> Unit,
    ) {
        ShortcutRow(Modifier.testTag("$CALLER_LINE_SHORTCUT${currentGroup.name}"), onNavigateToCallerId) {
            WebexText.SecondaryText(text = data.title, fontSize = FontSize.MEDIUM)
            WebexMultilineLabel.MultilineLabel(index = data.badgeColor)
            WebexText.PrimaryText(text = data.callerLine, modifier = Modifier.weight(1f))
        }
    }

    /**
     * The dual persona bar: the preferred dialing mode that outgoing calls are placed in. The flags
     * say where the bar stands and whether the free calling variant may show; this build has the one
     * variant.
     */
    @Composable
    fun DualPersonaShortcutBar(
        msViewModel: DualPersonaViewModel,
        isFromCallPageFragment: Boolean,
        shouldShowFreeVersion: Boolean,
        navigateToCallingMode: () -> Unit,
    ) {
        ShortcutRow(Modifier.testTag(DUAL_PERSONA_SHORTCUT), navigateToCallingMode) {
            WebexText.PrimaryText(text = msViewModel.outgoingCallerModeLabel, modifier = Modifier.weight(1f))
        }
    }

    @Composable
    private fun ShortcutRow(
        modifier: Modifier,
        onClick: () -> Unit,
        content: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .clickable(role = Role.Button, onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            content = content
        )
    }

    const val CALLER_ID_SHORTCUT = "caller_id_shortcut"
    const val CALLER_LINE_SHORTCUT = "caller_line_shortcut_"
    const val DUAL_PERSONA_SHORTCUT = "dual_persona_shortcut"
}
