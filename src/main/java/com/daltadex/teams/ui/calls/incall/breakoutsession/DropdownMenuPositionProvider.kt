/*
 * Positions a dropdown popup beside its anchor and works out where its pointer arrow should sit.
 * Compose calls calculatePosition with the anchor bounds and window size. It picks a horizontal
 * edge from a list that depends on layout direction, then picks a vertical slot. It shifts x by
 * the smaller of the content offset and the dialog's screen x, then reports the menu rectangle and
 * arrow offset through onPositionCalculated before returning the top-left corner. The arrow offset
 * only reaches the callback and is never applied here.
 */
package com.daltadex.teams.ui.calls.incall.breakoutsession

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider

/**
 * dialogFragmentXOnScreen plays two roles: it is added to a candidate's x when testing whether the
 * candidate fits, and it caps the shift applied afterwards. When contentOffset is null,
 * DefaultOffset is used instead, and only its x is read.
 */
data class DropdownMenuPositionProvider(val dialogFragmentXOnScreen: Int,
                                        val contentOffset: DpOffset? = null,
                                        val density: Density,
                                        val onPositionCalculated: (anchorBounds: IntRect, menuBounds: IntRect, arrowPosition: DpOffset) -> Unit =
                                                { _, _, _ -> })
    : PopupPositionProvider {
    override fun calculatePosition(anchorBounds: IntRect,
                                   windowSize: IntSize,
                                   layoutDirection: LayoutDirection,
                                   popupContentSize: IntSize): IntOffset {
        val verticalMargin = with(density) { MenuVerticalMargin.roundToPx() }
        // Both values are rounded to whole pixels so they can be mixed with the IntRect and
        // IntSize arithmetic below.
        val contentOffsetX = with(density) { (contentOffset?.x ?: DefaultOffset).roundToPx() }

        // Compute horizontal position.
        val toLeft = anchorBounds.left
        val toRight = anchorBounds.right - popupContentSize.width
        val toDisplayRight = windowSize.width - popupContentSize.width
        // Falls back to toRight when no candidate fits.
        var x: Int = toRight
        var space = 0
        // The first candidate that fits wins, so list order is the order of preference. Index 2
        // marks the candidate measured against the window alone.
        val newList = if (layoutDirection == LayoutDirection.Ltr)
            sequenceOf(
                    OffsetHolder(toLeft, 0),
                    OffsetHolder(toRight, 1),
                    OffsetHolder(toDisplayRight, 2)
            ) else
            sequenceOf(
                    OffsetHolder(toRight, 0),
                    OffsetHolder(toLeft, 1),
                    OffsetHolder(0, 2)
            )
        newList.firstOrNull {
            // Candidate 2 is tested against the window width alone, while the others also add
            // dialogFragmentXOnScreen. Example: anchor left 100, right 200, popup 300, window
            // 1000, dialog x 50 gives toLeft 100, and 50+100+300=450 fits, so x=100.
            it.coordinate >= 0 && !(if (it.index == 2) it.coordinate + popupContentSize.width > windowSize.width else {
                dialogFragmentXOnScreen + it.coordinate + popupContentSize.width > windowSize.width
            })
        }?.let {
            x = it.coordinate
        }
        // Compute vertical position.
        val toBottom = maxOf(anchorBounds.bottom, verticalMargin)
        val toTop = anchorBounds.top - popupContentSize.height
        val toTopCenter = anchorBounds.top - popupContentSize.height / 2
        val toWindowBottom = windowSize.height - popupContentSize.height - verticalMargin
        // The candidates are below the anchor, above it, centred on its top edge, and pinned to
        // the window bottom. Each must stay verticalMargin clear of both window edges; if none
        // does, toTop is used anyway.
        var y = sequenceOf(toBottom, toTop, toTopCenter, toWindowBottom).firstOrNull {
            it >= verticalMargin &&
                    it + popupContentSize.height <= windowSize.height - verticalMargin
        } ?: toTop
        var tipHalfWidth = 0.dp
        // arrow position
        if (layoutDirection == LayoutDirection.Ltr) {
            // when compares x with the candidate values in order. If two coincide, for example
            // toLeft equals toRight when the popup is as wide as the anchor, the earlier branch
            // runs. An unmatched x leaves space at 0 and x unshifted.
            when (x) {
                toDisplayRight -> {
                    // toDisplayRight
                    tipHalfWidth = -ArrowHalfWidth
                    // This gives the anchor centre minus the menu's left edge.
                    space = anchorBounds.left + anchorBounds.width / 2 - windowSize.width + popupContentSize.width
                }
                toRight -> {
                    // toRight
                    if (contentOffsetX < dialogFragmentXOnScreen) {
                        x += contentOffsetX
                        space = popupContentSize.width - anchorBounds.width / 2
                        tipHalfWidth = -ArrowHalfWidth - density.toDp(contentOffsetX)
                    } else {
                        x += dialogFragmentXOnScreen
                        space = popupContentSize.width - anchorBounds.width / 2
                        tipHalfWidth = -ArrowHalfWidth - density.toDp(dialogFragmentXOnScreen)
                    }
                }
                toLeft -> {
                    // toLeft
                    tipHalfWidth = -ArrowHalfWidth
                    // Continuing the example: anchor width 100 gives space 50. With contentOffsetX
                    // 20 below 50, x becomes 80 and the arrow sits at 50+20 px minus
                    // ArrowHalfWidth, because the anchor centre at 150 is 70 px right of 80.
                    if (contentOffsetX < dialogFragmentXOnScreen) {
                        x -= contentOffsetX
                        space = anchorBounds.width / 2
                        tipHalfWidth += density.toDp(contentOffsetX)
                    } else {
                        x -= dialogFragmentXOnScreen
                        space = anchorBounds.width / 2
                        tipHalfWidth += density.toDp(dialogFragmentXOnScreen)
                    }
                }
            }
        } else {
            when (x) {
                // In right-to-left layout, space counts from the menu's right edge. Here that edge
                // sits on the anchor's right, so the centre is half the anchor width in, and
                // shifting right adds the offset.
                toRight -> {
                    // toRight
                    if (contentOffsetX < dialogFragmentXOnScreen) {
                        x += contentOffsetX
                        space = anchorBounds.width / 2
                        tipHalfWidth = -ArrowHalfWidth + density.toDp(contentOffsetX)
                    } else {
                        x += dialogFragmentXOnScreen
                        space = anchorBounds.width / 2
                        tipHalfWidth = -ArrowHalfWidth + density.toDp(dialogFragmentXOnScreen)
                    }
                }
                0 -> {
                    // window start
                    tipHalfWidth = -ArrowHalfWidth
                    space = popupContentSize.width - anchorBounds.left - anchorBounds.width / 2
                }
                toLeft -> {
                    // toLeft
                    space = popupContentSize.width - anchorBounds.width / 2
                    tipHalfWidth = -ArrowHalfWidth
                    if (contentOffsetX < dialogFragmentXOnScreen) {
                        x -= contentOffsetX
                        tipHalfWidth -= density.toDp(contentOffsetX)
                    } else {
                        x -= dialogFragmentXOnScreen
                        tipHalfWidth -= density.toDp(dialogFragmentXOnScreen)
                    }
                }
            }
        }
        // The reported rectangle uses the shifted x, and the arrow offset carries only a
        // horizontal component.
        onPositionCalculated(
                anchorBounds,
                IntRect(x, y, x + popupContentSize.width, y + popupContentSize.height),
                DpOffset(density.toDp(space) + tipHalfWidth, 0.dp)
        )
        return IntOffset(x, y)
    }

    // index identifies each candidate's role, because two coordinates can be equal.
    private data class OffsetHolder(val coordinate: Int, val index: Int)
}
