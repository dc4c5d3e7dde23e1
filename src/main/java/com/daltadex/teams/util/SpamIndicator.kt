/*
 * How a call history row shows the core's spam indication for its caller: the icon with its tint,
 * the title and the spoken description. Only a blocked caller has them.
 */
package com.daltadex.teams.util

import android.content.Context
import com.daltadex.scf.commonhead.models.SpamIndicatorStatus
import com.daltadex.scf.commonhead.models.SpamIndicatorType
import com.daltadex.teams.R

/** The icon and its tint colour for [status], or null when it shows none. */
fun spamIndicatorPainterResource(status: SpamIndicatorStatus): Pair<Int, Int>? = when (status.type) {
    SpamIndicatorType.BlockedState -> R.drawable.ic_blocked_bold to com.daltadex.teams.palette.R.color.red_70
    else -> null
}

fun spamIndicatorTitle(status: SpamIndicatorStatus, context: Context?): String? = when (status.type) {
    SpamIndicatorType.BlockedState -> context?.getString(R.string.blockedCallerInfo)
    else -> null
}

fun spamIndicatorContentDescription(status: SpamIndicatorStatus, context: Context?): String? =
    spamIndicatorTitle(status, context)
