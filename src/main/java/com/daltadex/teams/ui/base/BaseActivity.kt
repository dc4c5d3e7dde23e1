/*
 * The base of the app's activities, and the key handling an activity can offer its screens. An
 * activity can send the user back to the launcher (which picks sign-in or the main screen) and
 * tell why a permission is needed, and open a pop-up screen (the camera) over itself.
 */
package com.daltadex.teams.ui.base

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.daltadex.teams.R
import com.daltadex.teams.WebexLauncherActivity
import com.daltadex.teams.popupactivity.Navigator
import com.daltadex.teams.popupactivity.PopUpActivity
import com.daltadex.teams.ui.dialogbox.alert.WebexAlertDialog
import com.daltadex.teams.util.IntentUtils
import com.daltadex.teams.util.startActivitySafely

open class BaseActivity : AppCompatActivity() {

    /** Starts the launcher with [extras] and closes this activity. */
    fun redirectToLauncher(extras: Bundle?) {
        val intent = Intent(this, WebexLauncherActivity::class.java)
        extras?.let { intent.putExtras(it) }
        startActivity(intent)
        finish()
    }

    /** Opens the pop-up screen [navigator] names over this activity. */
    fun startPopUpActivity(navigator: Navigator) {
        startActivity(PopUpActivity.intent(this, navigator))
    }

    /** Tells the user [message] about a denied permission, with a way to the app's settings. */
    fun showPermissionDeniedDialog(message: String) {
        WebexAlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(R.string.permission_settings) { _, _ -> startActivitySafely(IntentUtils.getAppDetailSettingsIntent()) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}

/** An activity that handles the back key itself for its screens. */
interface ActivityKeyEventHandler {
    fun handleBackKeyEvent()
}
