/*
 * The alert dialogs of the View-side screens: a builder in the app's alert style, and a dialog
 * with a title, a message and one OK button, or one built from an alert that the core sends.
 */
package com.daltadex.teams.ui.dialogbox.alert

import android.app.Activity
import android.content.Context
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Composable
import com.daltadex.scf.commonhead.models.MessageAlert
import com.daltadex.teams.R

object WebexAlertDialog {

    /** An alert dialog builder whose dialogs take the app's alert style unless given another. */
    class Builder @JvmOverloads constructor(
        context: Context,
        @StyleRes themeResId: Int = R.style.WebexAlertDialogUpdated
    ) : AlertDialog.Builder(context, themeResId)

    /** Shows [title] and [message] with one button ([okText], or OK) that closes the dialog. */
    @JvmStatic
    @JvmOverloads
    fun showOkOnlyInfoAlert(context: Context, title: String?, message: String?, okText: String? = null): AlertDialog =
        Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(okText ?: context.getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
            .show()

    /**
     * Shows the core's [alert]: its title and message, its OK label (or OK), and a cancel button
     * when the alert names one. Either button closes the dialog.
     */
    @JvmStatic
    fun showWebexAlertDialog(activity: Activity, alert: MessageAlert): AlertDialog {
        val builder = Builder(activity)
            .setTitle(alert.title)
            .setMessage(alert.message)
            .setPositiveButton(alert.okButtonLabel?.takeIf { it.isNotEmpty() } ?: activity.getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
        if (!alert.cancelButtonLabel.isNullOrEmpty()) {
            builder.setNegativeButton(alert.cancelButtonLabel) { dialog, _ -> dialog.dismiss() }
        }
        return builder.show()
    }

    /** The OK-only alert in Compose: shown while [visible]; OK runs [onOkClick]. */
    @Composable
    fun showOkOnlyInfoAlert(visible: Boolean, onOkClick: () -> Unit, title: String?, message: String, positiveButtonText: String) =
        com.daltadex.teams.uitoolkit.components.dialog.WebexAlertDialog.showOkOnlyInfoAlert(
            visible = visible, onOkButtonClick = onOkClick, title = title, message = message, okButtonLabel = positiveButtonText
        )
}
