/*
 * Renders a breakout-session status card inside a ConstraintLayout and passes each resulting
 * constraint set on to the caller's start, end and channel holders. Each composition of invoke
 * first marks the shared tracker, records the composition source and resets the layout scope. It
 * then lays out a status row, plus an optional join count, join button and session-list buttons,
 * whose constraints depend on which of them the current status shows. When the initial status asks
 * for a timer, a self-relaunching effect refreshes the status once per second. After every
 * composition, a side effect snapshots the scope's constraints: the first snapshot seeds both
 * start and end, and later ones go through the channel.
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
import androidx.compose.runtime.component1
import androidx.compose.runtime.component2
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.RawConstraintSet

import com.daltadex.scf.commonhead.models.ParticipantListEntryStatus
import com.daltadex.teams.R
import com.daltadex.teams.ui.widget.webexColors
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.colors.ButtonJoinColors
import com.daltadex.teams.util.utf8OffsetToJavaStringOffset

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay

/**
 * Every MutableState, the Ref and the channel are supplied by the caller, so the caller sees the
 * writes made during invoke; initStatus only seeds the remembered status, and updateStatus is
 * called only from the timer effect.
 */
class BreakoutSessionConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<ConstraintSet>,
    private val start: MutableState<ConstraintSet?>,
    private val end: MutableState<ConstraintSet?>,
    private val initStatus: ParticipantListEntryStatus,
    private val updateStatus: () -> ParticipantListEntryStatus,
    private val onJoinSessionClick: () -> Unit,
    private val joinButtonColor: ButtonJoinColors,
    private val showSessionJoinListDialog: () -> Unit,
) {
    /**
     * Must run inside the composition that owns scope, because it resets the scope and then
     * rebuilds all references and constraints before the side effect reads them back.
     */
    @Composable
    operator fun invoke() {
        // Reassigning the tracker makes its readers recompose together with the content.
        contentTracker.value = Unit
        // The source is written only while it is still Unknown, so a source recorded earlier is
        // never overwritten here.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Resetting before createRefs and constrainAs makes each composition describe the layout
        // from scratch instead of adding onto the previous pass's references.
        scope.reset()
        with(scope) {
            // All five references are created on every pass, even for elements the current status
            // hides, so constraint lambdas can always name them.
            val (
                rowRef,
                joinCountRef,
                joinButtonRef,
                clickAllSessionsButtonRef,
                clickOtherSessionsButtonRef,
            ) = createRefs()

            // The remember has no key, so initStatus is read only on the first composition; after
            // that, only the timer's setStatus changes the status.
            val (status, setStatus) = remember { mutableStateOf(initStatus) }
            // The branch is chosen by initStatus, not the refreshed status, so whether polling
            // runs is fixed by the initial value.
            if (initStatus.needUpdateTimer) {
                val timerHolder = remember { mutableIntStateOf(1) }
                val timeValue = timerHolder.value
                // Each tick refreshes the status and bumps the timer, which relaunches the effect.
                val timerEffect: suspend CoroutineScope.() -> Unit = remember(setStatus, updateStatus) { {
                    delay(1_000L)
                    setStatus(updateStatus())
                    // The increment comes after the status update; without it the key would never
                    // change and the status would refresh only once.
                    timerHolder.intValue += 1
                } }
                LaunchedEffect(timeValue, timerEffect)
            }
            Row(
                modifier = Modifier
                    .constrainAs(
                        rowRef,
                        remember {
                            {
                                // The status row is pinned to the top-left corner with 12dp
                                // margins; every button below it is anchored to its bottom edge.
                                top.linkTo(parent.top, margin = 12.dp)
                                start.linkTo(parent.start, margin = 12.dp)
                            }
                        },
                    )
                    .semantics(
                        properties = remember(status) { { contentDescription = status.displayContent } },
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {

                // One color is shared by the icon and the text, switching to the banner issue
                // color when the status flags a warning.
                val textColor = if (status.showWarningColor) {
                    webexColors.bannerColors.bannerIssueText
                } else {
                    webexColors.themeTextColors.themeTextPrimaryNormal
                }
                // The icon has no description of its own because the row's semantics already
                // announce displayContent.
                Icon(
                    painter = painterResource(R.drawable.ic_breakout),
                    contentDescription = null,
                    tint = textColor,
                )

                // The text is marked as an accessibility heading so screen readers can navigate to
                // the card by its status line.
                WebexText.SecondaryAnnotatedText(
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .semantics(properties = remember { { heading() } }),
                    text = buildAnnotatedString {
                        val displayContent = status.displayContent
                        append(displayContent)
                        // Each bold range's startPos and endPos go through
                        // utf8OffsetToJavaStringOffset before being used as indices into
                        // displayContent, and every range gets the same bold span.
                        status.boldContentPositions.forEach {
                            addStyle(
                                style = SpanStyle(fontWeight = FontWeight.Bold),
                                start = displayContent.utf8OffsetToJavaStringOffset(
                                    it.startPos.toInt(),
                                ),
                                end = displayContent.utf8OffsetToJavaStringOffset(it.endPos.toInt()),
                            )
                        }
                    },
                    textColor = textColor,
                )
            }

            // The participant count and the join button appear together, and only when the status
            // allows joining.
            if (status.showJoinButton) {
                val context = LocalContext.current
                // The count is passed twice, once to pick the plural form and once as its format
                // argument.
                val accessibilitySessionJoinedCount = context.resources.getQuantityString(
                    R.plurals.breakout_session_status_participants_counts_accessbility,
                    status.joinedParticipants.size,
                    status.joinedParticipants.size,
                )
                // The count row is aligned to the join button's top and bottom and sits 12dp to
                // its left, so it follows the button wherever the button moves.
                Row(
                    modifier = Modifier
                        .constrainAs(
                            joinCountRef,
                            remember(joinButtonRef) {
                                {
                                    top.linkTo(joinButtonRef.top)
                                    end.linkTo(joinButtonRef.start, margin = 12.dp)
                                    bottom.linkTo(joinButtonRef.bottom)
                                }
                            },
                        )
                        .semantics(
                            properties = remember(accessibilitySessionJoinedCount) { { contentDescription = accessibilitySessionJoinedCount } },
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The empty clearAndSetSemantics blocks hide the number and the icon from
                    // accessibility, leaving the row's plural description as the only
                    // announcement.
                    WebexText.PrimaryText(
                        text = status.joinedParticipants.size.toString(),
                        modifier = Modifier
                            .wrapContentSize()
                            .clearAndSetSemantics(remember { {} }),
                        fontSize = FontSize.SMALL,
                    )
                    Icon(
                        painter = painterResource(id = com.daltadex.teams.palette.R.drawable.ic_participant_list_bold),
                        modifier = Modifier
                            .clearAndSetSemantics(remember { {} })
                            .padding(start = 3.dp)
                            .size(14.dp),
                        contentDescription = null,
                        tint = webexColors.themeTextColors.themeTextPrimaryNormal,
                    )
                }

                // The join button stacks below whichever secondary button is visible, so its top
                // anchor changes with the status flags.
                WebexButton.JoinButton(
                    onClick = remember(onJoinSessionClick) { {
                        onJoinSessionClick()
                    } },
                    modifier = Modifier
                        .constrainAs(
                            joinButtonRef,
                            remember(
                                status,
                                clickAllSessionsButtonRef,
                                clickOtherSessionsButtonRef,
                                rowRef,
                            ) {
                                {
                                    // The all-sessions button takes priority; for example, when
                                    // both flags are true the join button links to
                                    // clickAllSessionsButtonRef, and when neither is true it falls
                                    // back to the status row.
                                    if (status.showClickAllSessionsButon) {
                                        top.linkTo(clickAllSessionsButtonRef.bottom, margin = 12.dp)
                                    } else if (status.showOtherSessionsButton) {
                                        top.linkTo(clickOtherSessionsButtonRef.bottom, margin = 12.dp)
                                    } else {
                                        top.linkTo(rowRef.bottom, margin = 12.dp)
                                    }
                                    // Like the other buttons, it is right-aligned with a 12dp end
                                    // margin.
                                    end.linkTo(parent.end, margin = 12.dp)
                                }
                            },
                        ),
                    title = stringResource(com.daltadex.teams.wrapper.R.string.LS_Join),
                    accessibilityLabel = if (status.sessionName.isEmpty()) {
                        // An empty sessionName falls back to the generic join label instead of the
                        // label that includes the session name.
                        stringResource(R.string.accessibility_join_button)
                    } else {
                        stringResource(R.string.breakout_session_join_session_accessibility, status.sessionName)
                    },
                    colors = joinButtonColor,
                )
            }

            // This button sits under the status row; its bottom is chained to the other-sessions
            // button when that one is shown, and to the parent's bottom otherwise.
            if (status.showClickAllSessionsButon) {
                WebexButton.SecondaryOutlinedButton(
                    onClick = remember(showSessionJoinListDialog) { {
                        showSessionJoinListDialog()
                    } },
                    modifier = Modifier
                        .constrainAs(
                            clickAllSessionsButtonRef,
                            remember(status, clickOtherSessionsButtonRef, rowRef) {
                                {
                                    top.linkTo(rowRef.bottom, margin = 12.dp)
                                    end.linkTo(parent.end, margin = 12.dp)
                                    // Because this branch reads status, the constraint lambda is
                                    // remembered with status as a key, so a changed flag rebuilds
                                    // it.
                                    if (status.showOtherSessionsButton) {
                                        bottom.linkTo(clickOtherSessionsButtonRef.top, margin = 12.dp)
                                    } else {
                                        bottom.linkTo(parent.bottom, margin = 12.dp)
                                    }
                                }
                            },
                        ),
                    title = status.allSessionsbuttonLabel,
                )
            }

            // The other-sessions button opens the same dialog as the all-sessions button, only
            // with a different label, and is held between the status row and the parent's bottom.
            if (status.showOtherSessionsButton) {
                WebexButton.SecondaryOutlinedButton(
                    onClick = remember(showSessionJoinListDialog) { {
                        showSessionJoinListDialog()
                    } },
                    modifier = Modifier
                        .constrainAs(
                            clickOtherSessionsButtonRef,
                            remember(rowRef) {
                                {
                                    top.linkTo(rowRef.bottom, margin = 12.dp)
                                    bottom.linkTo(parent.bottom, margin = 12.dp)
                                    end.linkTo(parent.end, margin = 12.dp)
                                }
                            },
                        ),
                    title = status.otherSessionsbuttonLabel,
                )
            }

            // SideEffect runs after every successful composition, when all constrainAs calls for
            // this pass have been recorded in the scope.
            SideEffect(
                effect = remember(scope, channel) { {
                    // Wrapping a clone of the container object makes the snapshot a separate
                    // object from the one the scope keeps editing on later passes.
                    val newConstraintSet = RawConstraintSet(scope.containerObject.clone())
                    // If either holder is still null, both are given the same set, so the first
                    // layout appears without any transition.
                    if (start.value == null || end.value == null) {
                        // First pass: both ends of the animation use the same constraints.
                        start.value = newConstraintSet
                        end.value = newConstraintSet
                    } else {
                        // trySend does not suspend, which a SideEffect callback cannot do, and
                        // whether the set is accepted depends on the channel's capacity.
                        channel.trySend(newConstraintSet)
                    }
                } },
            )
        }
    }
}
