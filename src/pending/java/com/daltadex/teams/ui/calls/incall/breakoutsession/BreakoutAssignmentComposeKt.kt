/*
 * Shows a breakout session timer banner that asks the caller's supplier for a fresh timer bar
 * about once a second. A remembered counter keys a LaunchedEffect: each run stores the supplier's
 * result, waits one second and bumps the counter, which restarts the effect. The banner appears
 * only while the stored timer bar has a type other than None and non-empty text. Its semantics are
 * replaced with one description, and it becomes an accessible button only when the action button
 * is visible and enabled.
 */
package com.daltadex.teams.ui.calls.incall.breakoutsession

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import com.daltadex.scf.commonhead.models.BreakoutActionButton
import com.daltadex.scf.commonhead.models.BreakoutAssignmentHeaderType
import com.daltadex.scf.commonhead.models.BreakoutSessionTimerBar
import com.daltadex.teams.R
import com.daltadex.teams.uitoolkit.components.banner.BannerType
import com.daltadex.teams.uitoolkit.components.banner.WebexBanner
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

// Breakout session status bar: a timer banner refreshed once a second, with its accessibility semantics.
@Composable
fun BreakoutSessionStatusBar(
    modifier: Modifier = Modifier,
    button: BreakoutActionButton? = null,
    horizontal: Arrangement.Horizontal = Arrangement.Center,
    onClickAction: () -> Unit = {},
    showStatusIcon: (BreakoutAssignmentHeaderType) -> Boolean,
    customIndicatorImgRscId: (BreakoutAssignmentHeaderType) -> Int,
    getBreakoutSessionTimerBar: () -> BreakoutSessionTimerBar
) {
    // Only used as the effect key; its value is never displayed, so the starting value of 1
    // carries no meaning.
    val timeState = remember { mutableIntStateOf(1) }
    // Latest snapshot from the supplier; everything below reads this rather than calling the
    // supplier during composition.
    val timerBar = remember { mutableStateOf(BreakoutSessionTimerBar()) }
    // Each tick bumps the counter, which restarts the effect and pulls a fresh timer bar.
    LaunchedEffect(timeState.intValue) {
        // Fetching before the delay means the first value appears right after the first
        // composition instead of one second later.
        timerBar.value = getBreakoutSessionTimerBar()
        delay(TimeUnit.SECONDS.toMillis(1L))
        timeState.intValue++
    }

    if (timerBar.value.timerType != BreakoutAssignmentHeaderType.None && timerBar.value.timerBarText.isNotEmpty()) {
        val text = timerBar.value.timerBarText
        val editText = stringResource(R.string.breakout_assign_edit_accessibility)

        // Keyed on the button, edit text and callback; the description is read from timerBar
        // inside the block rather than captured.
        val modifierWithAccess = modifier.clearAndSetSemantics(remember<SemanticsPropertyReceiver.() -> Unit>(button, editText, onClickAction) {
            {
                if (button != null && button.visible && button.enable) {
                    // For example, a description "3 minutes left" becomes "3 minutes left,"
                    // followed by the edit text.
                    contentDescription = timerBar.value.timerBarDescription + "," + editText
                    role = Role.Button
                    onClick {
                        onClickAction()
                        // Returning true reports the accessibility click as handled.
                        true
                    }
                } else {
                    contentDescription = timerBar.value.timerBarDescription
                }
            }
        })

        val bannerType = when (timerBar.value.timerType) {
            BreakoutAssignmentHeaderType.SessionDuration -> BannerType.SUCCESS
            BreakoutAssignmentHeaderType.AutoEndDuration -> BannerType.ANNOUNCEMENT
            BreakoutAssignmentHeaderType.ClosingTimeout -> BannerType.WARNING
            BreakoutAssignmentHeaderType.None -> BannerType.ANNOUNCEMENT
        }

        WebexBanner.CustomizeIndicatorIconBanner(
            modifier = modifierWithAccess,
            bannerType = bannerType,
            text = text,
            actionButtonEnable = button?.enable ?: false,
            buttonTitle = button?.title ?: "",
            showCloseButton = button?.visible ?: false,
            customIndicatorImgRscId = customIndicatorImgRscId(timerBar.value.timerType),
            showIcon = showStatusIcon(timerBar.value.timerType),
            horizontalArrangement = horizontal,
            onClick = onClickAction,
        )
    }
}
