/*
 * The measures DropdownMenuPositionProvider places a breakout menu with: the margin kept above and
 * below the menu, the default sideways offset from its anchor, and half the width of the menu's
 * pointer arrow; toDp turns a pixel count into dp at the given density.
 */
package com.daltadex.teams.ui.calls.incall.breakoutsession

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

val MenuVerticalMargin = 48.dp
val DefaultOffset = 0.dp
val ArrowHalfWidth = 8.dp

fun Density.toDp(px: Int): Dp = px.toDp()
