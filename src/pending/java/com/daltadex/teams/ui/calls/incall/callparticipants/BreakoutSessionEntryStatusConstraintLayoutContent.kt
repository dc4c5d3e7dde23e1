/*
 * Renders one breakout session status entry inside a constraint layout. It shows an icon and
 * status text, and, depending on the status flags, a participant count, a join button, an
 * all-sessions button and an other-sessions button. Each composition resets the layout scope and
 * rebuilds the constraints. The helpers hash code is compared before and after, so
 * onHelpersChanged runs only when the constraint helpers changed. The status starts as initStatus
 * and, when a timer is requested, is replaced from updateStatus about once a second.
 */
package com.daltadex.teams.ui.calls.incall.callparticipants

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.daltadex.scf.commonhead.models.ParticipantListEntryStatus
import com.daltadex.teams.ui.widget.webexColors
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.colors.ButtonJoinColors
import com.daltadex.teams.util.utf8OffsetToJavaStringOffset
import kotlinx.coroutines.delay

class BreakoutSessionEntryStatusConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val initStatus: ParticipantListEntryStatus,
    private val updateStatus: () -> ParticipantListEntryStatus,
    private val onJoinSessionClick: () -> Unit,
    private val joinButtonColor: ButtonJoinColors,
    private val showSessionJoinListDialog: () -> Unit,
) {
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    operator fun invoke() {
        contentTracker.value = Unit

        // This is read before reset so it can be compared with the hash after the constraints are
        // rebuilt; a difference is what triggers onHelpersChanged at the end.
        val helpersHashCode = scope.helpersHashCode
        scope.reset()

        with(scope) {
            // All five refs are always created, even for buttons that are hidden, so that
            // constraints can name any of them when choosing anchors.
            val (iconRow, participantRow, joinButton, allSessionsButton, otherSessionsButton) = createRefs()

            // remember has no key, so a later change to initStatus does not replace the stored
            // status; after the first composition only the timer loop calls setStatus.
            val (status, setStatus) = remember { mutableStateOf(initStatus) }

            // Only the initial status decides whether the timer exists; a later status with
            // needUpdateTimer turned off does not stop it.
            if (initStatus.needUpdateTimer) {
                var timerCount by remember { mutableIntStateOf(1) }
                // Each tick refreshes the status and bumps the key, which relaunches the effect
                LaunchedEffect(timerCount) {
                    // Example: timerCount starts at 1, so the effect waits 1000 ms, stores a fresh
                    // status and sets timerCount to 2, and the new key restarts the wait; this
                    // repeats while the entry stays composed.
                    delay(1000L)
                    setStatus(updateStatus())
                    timerCount++
                }
            }

            Row(
                modifier = Modifier
                    .constrainAs(iconRow) { top.linkTo(anchor = parent.top) }
                    .semantics { contentDescription = status.displayContent },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The same color tints both the icon and the status text, so the warning state
                // changes them together.
                val textColor = if (status.showWarningColor) {
                    webexColors.bannerColors.bannerIssueText
                } else {
                    webexColors.themeTextColors.themeTextPrimaryNormal
                }
                Icon(
                    painter = painterResource(com.daltadex.teams.R.drawable.ic_breakout),
                    contentDescription = null,
                    tint = textColor,
                )
                // The text is hidden from accessibility because the enclosing Row already
                // announces displayContent as its content description.
                WebexText.SecondaryAnnotatedText(
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .semantics { invisibleToUser() },
                    text = buildAnnotatedString {
                        append(status.displayContent)
                        // Each range is a pair of UTF-8 offsets, and both ends are passed through
                        // utf8OffsetToJavaStringOffset on displayContent before they are used as
                        // span bounds in the annotated string.
                        status.boldContentPositions.forEach { range ->
                            addStyle(
                                style = SpanStyle(fontWeight = FontWeight.Bold),
                                start = status.displayContent.utf8OffsetToJavaStringOffset(range.startPos.toInt()),
                                end = status.displayContent.utf8OffsetToJavaStringOffset(range.endPos.toInt()),
                            )
                        }
                    },
                    color = textColor,
                )
            }

            if (status.showJoinButton) {
                val context = LocalContext.current
                // The count is passed twice: the first picks the plural form and the second fills
                // the format argument.
                val participantsAccessibilityText =
                    context.resources.getQuantityString(
                        com.daltadex.teams.R.plurals.breakout_session_status_participants_counts_accessbility,
                        status.joinedParticipants.size,
                        status.joinedParticipants.size,
                    )

                // The participant row is centered vertically on the join button and ends at the
                // button's start, so the count and icon sit directly to its left.
                Row(
                    modifier = Modifier
                        .constrainAs(participantRow) {
                            top.linkTo(anchor = joinButton.top)
                            bottom.linkTo(anchor = joinButton.bottom)
                            end.linkTo(anchor = joinButton.start)
                        }
                        .semantics { contentDescription = participantsAccessibilityText },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Both the number and the icon clear their semantics, so screen readers hear
                    // only the plural description set on the Row.
                    WebexText.PrimaryText(
                        text = java.lang.String.valueOf(status.joinedParticipants.size),
                        modifier = Modifier.wrapContentSize().clearAndSetSemantics {},
                        fontSize = FontSize.SMALL,
                    )
                    Icon(
                        modifier = Modifier
                            .clearAndSetSemantics {}
                            .padding(start = 3.dp)
                            .size(14.dp),
                        painter = painterResource(com.daltadex.teams.palette.R.drawable.ic_participant_list_bold),
                        contentDescription = null,
                        tint = webexColors.themeTextColors.themeTextPrimaryNormal,
                    )
                }

                WebexButton.JoinButton(
                    onClick = { onJoinSessionClick() },
                    modifier = Modifier.constrainAs(joinButton) {
                        top.linkTo(anchor = iconRow.bottom)
                        end.linkTo(
                            anchor = when {
                                status.showClickAllSessionsButon -> allSessionsButton.start
                                status.showOtherSessionsButton -> otherSessionsButton.start
                                else -> parent.end
                            },
                        )
                    },
                    text = stringResource(id = com.daltadex.teams.wrapper.R.string.LS_Join),
                    accessibilityText = if (status.sessionName.length == 0) {
                        // An empty session name falls back to the generic join description instead
                        // of one that includes the name.
                        stringResource(id = com.daltadex.teams.R.string.accessibility_join_button)
                    } else {
                        stringResource(
                            id = com.daltadex.teams.R.string.breakout_session_join_session_accessibility,
                            status.sessionName,
                        )
                    },
                    color = joinButtonColor,
                )
            }

            // This button sits below the icon row like the join button, and it opens the same
            // session list dialog as the other-sessions button.
            if (status.showClickAllSessionsButon) {
                WebexButton.SecondaryOutlinedButton(
                    onClick = { showSessionJoinListDialog() },
                    modifier = Modifier.constrainAs(allSessionsButton) {
                        top.linkTo(anchor = iconRow.bottom)
                        end.linkTo(
                            anchor = if (status.showOtherSessionsButton) otherSessionsButton.start else parent.end,
                        )
                    },
                    text = status.allSessionsbuttonLabel,
                )
            }

            if (status.showOtherSessionsButton) {
                WebexButton.SecondaryOutlinedButton(
                    onClick = { showSessionJoinListDialog() },
                    modifier = Modifier.constrainAs(otherSessionsButton) {
                        // Unlike the other buttons, this one is centered vertically on the icon
                        // row at the right edge rather than placed below it.
                        top.linkTo(anchor = iconRow.top)
                        bottom.linkTo(anchor = iconRow.bottom)
                        end.linkTo(anchor = parent.end)
                    },
                    text = status.otherSessionsbuttonLabel,
                )
            }
        }

        // SideEffect runs only after this composition is applied, so onHelpersChanged sees the
        // committed constraints. It is registered only in compositions where the hash differs.
        if (scope.helpersHashCode != helpersHashCode) {
            SideEffect(effect = onHelpersChanged)
        }
    }
}
