/*
 * Renders a picker for the number of rings: an outlined card shows the current choice, and a popup
 * menu beneath it lists every option. The card and the menu share one MutableState<Boolean>,
 * expandedState. A click on the card flips it, a dismiss request clears it, and the menu reads it
 * on each composition to decide whether it is shown. Both handlers are remembered, so later
 * compositions reuse the same lambda instances. The chosen item is forwarded through
 * NumberOfRingsMenuItems, which gets onOptionSelected and expandedState.
 */
package com.daltadex.teams.ui.settings

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.daltadex.scf.commonhead.models.AwayNumberOfRingsItem
import com.daltadex.teams.uitoolkit.components.menu.WebexPopupMenu
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

/**
 * Invoked as a composable lambda body with a Composer and a change bitmask, so it can be passed
 * wherever a composable content slot is expected.
 */
internal class NumberOfRingsOptionsDialogContent(
    private val expandedState: MutableState<Boolean>,
    private val selectedOption: AwayNumberOfRingsItem,
    private val numberOfRingsOptions: List<AwayNumberOfRingsItem>,
    private val onOptionSelected: (AwayNumberOfRingsItem) -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        `$changed`: Int,
    ) {
        ComposerKt.sourceInformation(composer, "C357@16277L24,358@16417L6,359@16487L670,356@16217L940,374@17275L20,375@17311L473,372@17185L599:NotificationPersonalAssistantUtils.kt#wq6irz")
        // When the low two bits of the change mask equal 2 and the composer permits skipping, the
        // group is skipped and the output from the previous composition stays in place.
        if ((`$changed` and 0x3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Tracing starts only while a trace is in progress, and the matching end call at the
        // bottom checks the same condition so the events stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1227755020, `$changed`, -1, "com.daltadex.teams.ui.settings.NotificationPersonalAssistantUtils.NumberOfRingsOptionsDialog.<anonymous> (NotificationPersonalAssistantUtils.kt:356)")
        }
        val modifier = Modifier
        // Remembered click handler that toggles the options menu
        composer.startReplaceGroup(5004770)
        ComposerKt.sourceInformation(composer, "CC(remember):NotificationPersonalAssistantUtils.kt#9igjgp")
        // Composer.Empty only comes back on the first composition. After that, the stored lambda
        // is returned, and it closes over the expandedState that was current when it was created.
        var onCardClick = composer.rememberedValue()
        if (onCardClick === Composer.Empty) {
            onCardClick = {
                expandedState.value = !expandedState.value
            }
            composer.updateRememberedValue(onCardClick)
        }
        composer.endReplaceGroup()
        // The test tag lets UI tests find the card. Its content, SelectedOptionContent, receives
        // both the selected item and expandedState.
        OutlinedCard(
            modifier =
                modifier
                    .clickable(onClick = onCardClick as () -> Unit)
                    .testTag("NumberOfRingsOptionsDialog"),
            border =
                BorderStroke(
                    1.dp,
                    WebexTeamsTheme
                        .getColors(
                            composer,
                            WebexTeamsTheme.`$stable`,
                        ).themeOutlineColors.themeOutlineSecondaryNormal,
                ),
            content =
                ComposableLambdaKt.rememberComposableLambda(
                    -2116141184,
                    true,
                    SelectedOptionContent(selectedOption, expandedState),
                    composer,
                    54,
                ),
            composer,
            196608,
            14,
        )
        // Reading value during composition subscribes this scope, so flipping the flag recomposes
        // both the card and the menu.
        val numberOfRingsExpandedState = expandedState.value
        composer.startReplaceGroup(5004770)
        ComposerKt.sourceInformation(composer, "CC(remember):NotificationPersonalAssistantUtils.kt#9igjgp")
        var onDismissRequest = composer.rememberedValue()
        if (onDismissRequest === Composer.Empty) {
            // Unlike the card's toggle, a dismiss request only ever sets false, so repeated
            // dismiss requests leave the menu closed.
            onDismissRequest = {
                expandedState.value = false
            }
            composer.updateRememberedValue(onDismissRequest)
        }
        composer.endReplaceGroup()
        WebexPopupMenu.PrimaryPopupMenu_ILWXrKs(
            expanded = numberOfRingsExpandedState,
            onDismissRequest = onDismissRequest as () -> Unit,
            modifier = null,
            offset = 0L,
            border = null,
            content =
                ComposableLambdaKt.rememberComposableLambda(
                    -1127500425,
                    true,
                    NumberOfRingsMenuItems(numberOfRingsOptions, onOptionSelected, expandedState),
                    composer,
                    54,
                ),
            composer,
            (WebexPopupMenu.`$stable` shl 18) or 196656,
            28,
        )
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    }
}
