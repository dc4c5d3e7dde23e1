/*
 * Shows an alert of the core from a screen: its title and message, OK runs [onOk], Cancel (shown
 * when the alert has a cancel label) runs [onCancel].
 */
package com.daltadex.teams.ui.base

import androidx.fragment.app.Fragment
import com.daltadex.scf.commonhead.models.MessageAlert
import com.daltadex.scf.commonhead.models.MessageAlertWithOption
import com.daltadex.teams.R
import com.daltadex.teams.ui.dialogbox.alert.WebexAlertDialog

fun Fragment.showAlertMessageDialog(alert: MessageAlert, onOk: () -> Unit, onCancel: () -> Unit = {}) {
    val builder = WebexAlertDialog.Builder(requireContext())
        .setTitle(alert.title)
        .setMessage(alert.message)
        .setPositiveButton(alert.okButtonLabel.ifEmpty { getString(R.string.ok) }) { _, _ -> onOk() }
    if (alert.cancelButtonLabel.isNotEmpty()) {
        builder.setNegativeButton(alert.cancelButtonLabel) { _, _ -> onCancel() }
    }
    builder.show()
}

/** The same for an alert that carries an option; no alert, no dialog. */
fun Fragment.showAlertMessageDialog(alert: MessageAlertWithOption?, onOk: () -> Unit = {}, onCancel: () -> Unit = {}) {
    alert ?: return
    val builder = WebexAlertDialog.Builder(requireContext())
        .setTitle(alert.title)
        .setMessage(alert.message)
        .setPositiveButton(alert.okButtonLabel.orEmpty().ifEmpty { getString(R.string.ok) }) { _, _ -> onOk() }
    if (!alert.cancelButtonLabel.isNullOrEmpty()) {
        builder.setNegativeButton(alert.cancelButtonLabel) { _, _ -> onCancel() }
    }
    builder.show()
}

/** The same in the form the team screen uses: [uiCallback] on OK; [cancelable] lets Back or a tap outside close it. */
fun Fragment.showAlertMessageDialog(alertMessage: MessageAlert, uiCallback: () -> Unit, cancelable: Boolean) {
    val builder = WebexAlertDialog.Builder(requireContext())
        .setTitle(alertMessage.title)
        .setMessage(alertMessage.message)
        .setCancelable(cancelable)
        .setPositiveButton(alertMessage.okButtonLabel.ifEmpty { getString(R.string.ok) }) { _, _ -> uiCallback() }
    if (alertMessage.cancelButtonLabel.isNotEmpty()) {
        builder.setNegativeButton(alertMessage.cancelButtonLabel, null)
    }
    builder.show()
}
