/*
 * Draws the breakout-session entry status row through a hand-built ConstraintLayout inside
 * MultiMeasureLayout. On first composition, invoke remembers a measurer, scope, constraint set and
 * two state holders, and reuses them after that. The measure policy, layout block and content
 * lambda all share these objects. The status, the status updater, the button colors and both
 * callbacks go unchanged to ConstraintLayoutContent.
 */
package com.daltadex.teams.ui.calls.incall.callparticipants

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import com.daltadex.scf.commonhead.models.ParticipantListEntryStatus
import com.daltadex.teams.uitoolkit.theme.colors.ButtonJoinColors

/**
 * initStatus is a single status value, while updateStatus is a getter the content can call later
 * for a status.
 */
private class BreakoutSessionEntryStatusConstraintLayout(
  private val initStatus: ParticipantListEntryStatus,
  private val updateStatus: () -> ParticipantListEntryStatus,
  private val onJoinSessionClick: () -> Unit,
  private val joinButtonColor: ButtonJoinColors,
  private val showSessionJoinListDialog: () -> Unit,
) {
  @Composable
  operator fun invoke() {
    val density = LocalDensity.current
    // Inlined ConstraintLayout: measurer, scope and constraint set survive recomposition.
    val measurer = remember { Measurer2(density) }
    val scope = remember { ConstraintLayoutScope() }
    // Starts false; the measure policy and the layout block receive the same holder, so both read
    // and write one flag.
    val remeasureRequested = remember { mutableStateOf(false) }
    val constraintSet = remember { ConstraintSetForInlineDsl(scope) }
    // neverEqualPolicy makes each write of Unit count as a change, so writing the same value still
    // invalidates anything that reads it.
    val contentTracker = remember { mutableStateOf(Unit, neverEqualPolicy()) }
    // Both keys are stable, so the policy is built once and then reused.
    val measurePolicy = remember(measurer, 257) {
      ConstraintLayoutPolicy(contentTracker, measurer, constraintSet, 257, remeasureRequested)
    }
    val layoutBlock: () -> Unit = remember {
      ConstraintLayoutBlock(
        remeasureRequested, constraintSet
      )
    }
    val semanticsBlock = remember(measurer) { ConstraintLayoutSemantics(measurer) }
    // Padding is 16dp at the sides, 8dp on top and 4dp at the bottom; semantics is given false for
    // mergeDescendants.
    MultiMeasureLayout(
      modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 4.dp)
        .semantics(false, semanticsBlock),
      content = {
        ConstraintLayoutContent(
          contentTracker, scope, layoutBlock, initStatus, updateStatus,
          onJoinSessionClick, joinButtonColor, showSessionJoinListDialog
        )
      },
      measurePolicy = measurePolicy
    )
  }
}
