/*
 * The emergency-calling disclaimer as an alert: its title and text, an accept and a decline button
 * that run what the caller gives. It cannot be dismissed without an answer.
 */
package com.daltadex.teams.ui.dialogbox.alert

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.daltadex.scf.commonhead.models.E911DisclaimerInfo

object E911DisclaimerAlert {
    fun createDialog(info: E911DisclaimerInfo, context: Context, onAccept: () -> Unit, onDecline: () -> Unit): AlertDialog =
        AlertDialog.Builder(context)
            .setTitle(info.title)
            .setMessage(info.message)
            .setCancelable(false)
            .setPositiveButton(info.acceptLabel) { _, _ -> onAccept() }
            .setNegativeButton(info.declineLabel) { _, _ -> onDecline() }
            .show()
}
