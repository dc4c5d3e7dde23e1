/*
 * Extends TeamsActivity to show a MessageAlert as a Webex alert dialog; a null alert throws
 * NullPointerException.
 */
package com.daltadex.teams

import com.daltadex.scf.commonhead.models.MessageAlert
import com.daltadex.teams.ui.dialogbox.alert.WebexAlertDialog
import com.daltadex.teams.util.ViewUtils

suspend fun TeamsActivity.showMessageAlert(messageAlert: MessageAlert?) {
    WebexAlertDialog.showWebexAlertDialog(ViewUtils.requireActivity(this), messageAlert!!)
}
