/*
 * The OK-only alert in the form the translation error dialog calls it (show, title, message, the
 * OK button's text and what OK does); it is the toolkit's OK-only alert.
 */
package com.daltadex.teams.ui.messages.translation

import androidx.compose.runtime.Composable
import com.daltadex.teams.uitoolkit.components.dialog.WebexAlertDialog

@Composable
fun WebexAlertDialog.showOkOnlyInfoAlert(
    show: Boolean,
    title: String?,
    message: String,
    positiveText: String,
    onPositiveClick: () -> Unit,
) {
    showOkOnlyInfoAlert(visible = show, onOkButtonClick = onPositiveClick, title = title, message = message, okButtonLabel = positiveText)
}
