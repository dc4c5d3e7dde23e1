/*
 * The alert dialogs of the View-side screens: a builder in the app's alert style, and a dialog
 * with a title, a message and one OK button.
 */
package com.daltadex.teams.ui.dialogbox.alert

import android.content.Context
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog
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
}
