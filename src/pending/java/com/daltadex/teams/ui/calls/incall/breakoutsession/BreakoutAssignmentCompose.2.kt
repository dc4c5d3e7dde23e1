/*
 * Renders a panel where the caller's contact can be moved into a breakout session. Everything
 * shown comes from the passed BreakoutAssignmentMoveInfo, which holds the session list and the
 * new-session button's visibility, title and enabled state. Every choice goes back through the one
 * callback, together with the contact given here. The new-session button always reports a null
 * session.
 */
package com.daltadex.teams.ui.calls.incall.breakoutsession

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.BreakoutAssignmentMoveInfo
import com.daltadex.scf.commonhead.models.BreakoutSessionContact
import com.daltadex.scf.commonhead.models.BreakoutSessionItem
import com.daltadex.teams.R
import com.daltadex.teams.ui.widget.webexColors
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.text.WebexText

// Content that lets a participant pick a session to move to: a list of the sessions,
// separated by dividers, and an optional button to move into a new session.
@Composable
internal fun BreakoutMoveToSessionContent(
    contact: BreakoutSessionContact? = null,
    info: BreakoutAssignmentMoveInfo,
    function: (BreakoutSessionContact?, BreakoutSessionItem?) -> Unit
) {
    Column(
        modifier = Modifier.background(webexColors.themeBackgroundColors.themeBackgroundSolidSecondaryNormal)
            .padding(start = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        WebexText.SecondaryText(
            text = stringResource(id = R.string.breakout_assign_move_title),
            modifier = Modifier.fillMaxWidth().padding(
                top = 13.dp,
                bottom = 13.dp
            ),
            fontSize = FontSize.MEDIUM,
            textAlign = TextAlign.Start
        )

        // The height is capped at 300dp, so a long session list scrolls inside this box while the
        // title and the new-session button stay in place.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 0.dp, max = 300.dp),
        ) {
            // Each session adds a divider item and then a row item, except the first, which adds
            // only its row. For example, 3 sessions give 5 items: row, divider, row, divider, row.
            info.sessionList.forEachIndexed { index, session ->
                if (index != 0) {
                    item {
                        Divider(
                            modifier = Modifier.fillMaxWidth(),
                            color = webexColors.themeBackgroundColors.themeBackgroundSolidTertiaryNormal
                        )
                    }
                }
                item {
                    // Every row gets the same callback and contact, so the caller sees which
                    // contact was being moved along with the selection.
                    BreakoutSessionItemContent(
                        onItemClickListener = function,
                        contact = contact,
                        session = session
                    )
                }
            }
        }
        // When visible is false, nothing is composed for the button, not even the spacer; enable
        // only controls whether a shown button reacts.
        if (info.newBreakoutButton.visible) {
            Spacer(modifier = Modifier.height(14.dp))
            WebexText.PrimaryText(
                modifier = Modifier.fillMaxWidth().padding(
                    bottom = 12.dp
                ).testTag("New Session"),
                text = info.newBreakoutButton.title,
                textAlign = TextAlign.Start,
                enable = info.newBreakoutButton.enable,
                clickable = true,
                clickAction = { function.invoke(contact, null) }
            )
        }
    }
}
