package com.daltadex.teams.ui.messages.nativemessages.ai

import androidx.compose.ui.unit.dp

/**
 * Common dimensions and constants for AI-related bottom sheets
 */
object AiBottomSheetDimensions {
    /** Standard dialog size as fraction of screen */
    val dialogSizeFraction = 0.75f

    /** Corner radius for AI dialogs */
    val dialogCornerRadius = 28.dp

    /** Size of progress indicators */
    val progressIndicatorSize = 32.dp

    /** Stroke width for progress indicators */
    val progressStrokeWidth = 3.dp

    /** Standard padding for content */
    val standardPadding = 16.dp
}
