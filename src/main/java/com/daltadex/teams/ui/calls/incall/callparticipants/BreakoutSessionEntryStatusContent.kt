/*
 * Shows a rounded banner for joining a breakout session: a status line, a countdown, a join button
 * and, when the status allows it, a button that opens the list of other sessions. The body keeps
 * its own copy of the status and refreshes it from updateStatus about once a second. It does this
 * through a LaunchedEffect keyed on a counter. Layout rules, click handlers and accessibility
 * settings come from small function classes in this package. Each is built on every recomposition
 * from the current status and layout references.
 */
package com.daltadex.teams.ui.calls.incall.callparticipants

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.daltadex.scf.commonhead.models.ParticipantListEntryStatus
import com.daltadex.teams.ui.widget.webexColors
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.uitoolkit.theme.colors.ButtonJoinColors

/**
 * The Surface colour reads initStatus, so it follows only the value the caller passes in, while
 * the text and buttons inside follow the refreshed copy held by the body.
 */
@Composable
fun BreakoutSessionEntryStatusContent(
    initStatus: ParticipantListEntryStatus,
    joinButtonColor: ButtonJoinColors,
    updateStatus: () -> ParticipantListEntryStatus,
    onJoinSessionClick: () -> Unit,
    showSessionJoinListDialog: () -> Unit,
) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 8.dp),
        shape = RoundedCornerShape(16.dp),
        color = if (initStatus.showWarningColor) webexColors.bannerColors.bannerIssueBackground else webexColors.bannerColors.bannerToastBackground
    ) {
        BreakoutSessionEntryStatusContentBody(
            initStatus,
            updateStatus,
            onJoinSessionClick,
            joinButtonColor,
            showSessionJoinListDialog,
        )
    }
}

@Composable
private fun BreakoutSessionEntryStatusContentBody(
    initStatus: ParticipantListEntryStatus,
    updateStatus: () -> ParticipantListEntryStatus,
    onJoinSessionClick: () -> Unit,
    joinButtonColor: ButtonJoinColors,
    showSessionJoinListDialog: () -> Unit,
) {
    // remember has no key, so a new initStatus from the caller does not reset this state. The
    // first refresh replaces it after one second, and each later refresh replaces it again.
    val (status, setStatus) = remember { mutableStateOf(initStatus) }
    // Used only as the effect key. Its value counts completed refreshes, for example 3 after three
    // refresh steps have finished.
    val counter = remember { mutableIntStateOf(0) }

    // Refreshes the status once a second; each run bumps the counter, which restarts the effect
    LaunchedEffect(counter.intValue) {
        updateStatusAfterDelay(setStatus, updateStatus, counter)
    }

    // Inside the rounded banner, so its corners clip none of the status line.
    ConstraintLayout(modifier = Modifier.fillMaxWidth().padding(12.dp)) {
        // clickOtherSessionButton gets a reference even when its TextButton is not composed. The
        // join button links to it only when showOtherSessionsButton is true, the same condition
        // that composes it, so it never anchors to an absent element.
        val (statusText, countdownText, joinButton, clickOtherSessionButton) = createRefs()

        // Spans the full width at the top. When showOtherSessionsButton is true, a tap opens the
        // same session list dialog as the TextButton below; otherwise the click is disabled.
        Text(
            text = status.displayText,
            modifier = Modifier
                .constrainAs(statusText, FillParentWidthConstraints)
                .semantics(properties = ContentDescriptionSemantics(status))
                .clickable(
                    enabled = status.showOtherSessionsButton,
                    onClick = SessionJoinListDialogOpener(showSessionJoinListDialog),
                ),
        )

        // Centred vertically on the join button and ending 4dp before it. It is hidden from
        // accessibility services, so screen readers get only the status text's content
        // description.
        Text(
            text = status.countdownText,
            modifier = Modifier
                .constrainAs(countdownText, JoinButtonConstraints(joinButton))
                .semantics(properties = InvisibleToUserSemantics),
        )

        // Placed 4dp under the status text, ending 8dp before the other-sessions button, or before
        // the parent's end when that button is absent.
        Button(
            onClick = JoinSessionClickHandler(onJoinSessionClick),
            colors = ButtonDefaults.buttonColors(
                containerColor = joinButtonColor.background,
                contentColor = joinButtonColor.text,
            ),
            modifier = Modifier.constrainAs(
                joinButton,
                OtherSessionButtonConstraints(status, clickOtherSessionButton, statusText),
            ),
        ) {
            Text(text = status.joinButtonText)
        }

        if (status.showOtherSessionsButton) {
            TextButton(
                onClick = ShowSessionJoinListDialogHandler(showSessionJoinListDialog),
                modifier = Modifier.constrainAs(clickOtherSessionButton, StatusTextConstraints(statusText)),
            ) {
                Text(text = status.otherSessionsButtonText)
            }
        }
    }
}

/**
 * Renders with an empty status and empty colours. updateStatus keeps returning the empty status,
 * so each refresh sets the same value again.
 */
@Preview(showBackground = true)
@Composable
fun Preview() {
    WebexTeamsTheme {
        BreakoutSessionEntryStatusContent(
            initStatus = ParticipantListEntryStatus.empty,
            joinButtonColor = ButtonJoinColors.empty(),
            updateStatus = { ParticipantListEntryStatus.empty },
            showSessionJoinListDialog = {},
            onJoinSessionClick = {},
        )
    }
}
