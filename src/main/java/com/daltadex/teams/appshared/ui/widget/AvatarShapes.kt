/*
 * The avatar's outline with the corner cut out where the presence badge sits: a round hole or a
 * rounded-square one, for the small (40) and large (80) design sizes. The hole is placed at the
 * bottom end corner in proportion to the avatar's size.
 */
package com.daltadex.teams.appshared.ui.widget

import androidx.compose.foundation.shape.GenericShape
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.LayoutDirection

/** The hole's size and corner, as fractions of the avatar's size, from the design's [designSize]. */
private fun holeShape(designSize: Float, holeSize: Float, cornerFraction: Float): Shape = GenericShape { size, layoutDirection ->
    val circle = Path().apply { addOval(Rect(Offset.Zero, size)) }
    val scale = size.width / designSize
    val hole = holeSize * scale
    val left = if (layoutDirection == LayoutDirection.Rtl) 0f else size.width - hole
    val top = size.height - hole
    val cut = Path().apply {
        addRoundRect(RoundRect(Rect(left, top, left + hole, size.height), CornerRadius(hole * cornerFraction)))
    }
    addPath(Path.combine(PathOperation.Difference, circle, cut))
}

internal val clipCircleHoleShape40: Shape = holeShape(40f, 16f, 0.5f)
internal val clipCircleHoleShape80: Shape = holeShape(80f, 28f, 0.5f)
internal val clipRoundRectHoleShape40: Shape = holeShape(40f, 16f, 0.25f)
internal val clipRoundRectHoleShape80: Shape = holeShape(80f, 28f, 0.25f)
