/*
 * Tells the user that their availability cannot be changed while they are out of office.
 */
package com.daltadex.teams.ui.presence

import android.content.Context
import com.daltadex.teams.R
import com.daltadex.teams.ui.dialogbox.alert.WebexAlertDialog

object DoNotDisturbDialog {
    fun show(context: Context) {
        WebexAlertDialog.showOkOnlyInfoAlert(context, context.getString(R.string.out_of_office_title), context.getString(R.string.out_of_office_availability_message))
    }
}
