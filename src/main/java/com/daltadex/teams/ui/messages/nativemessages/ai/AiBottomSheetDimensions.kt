package com.daltadex.teams.ui.messages.nativemessages.ai

import androidx.compose.ui.unit.dp

/**
 * Common dimensions and constants for AI-related bottom sheets
 */
object AiBottomSheetDimensions {
    /** Standard dialog size as fraction of screen */
    val DialogSizeFraction = 0.75f

    /** Corner radius for AI dialogs */
    val DialogCornerRadius = 28.dp

    /** Size of progress indicators */
    val ProgressIndicatorSize = 32.dp

    /** Stroke width for progress indicators */
    val ProgressStrokeWidth = 3.dp

    /** Standard padding for content */
    val StandardPadding = 16.dp
}
