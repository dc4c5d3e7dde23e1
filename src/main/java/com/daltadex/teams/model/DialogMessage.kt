/*
 * The title and description of a message that a screen shows in a dialog, the label of its
 * dismiss button (OK when none is named) and what dismissing it does.
 */
package com.daltadex.teams.model

import androidx.annotation.StringRes

data class DialogMessage(
    val title: String,
    val description: String,
    @StringRes val dismissButtonStringRes: Int? = null,
    val action: () -> Unit = {},
)
