/*
 * Stands in for the app's wrapper of a device-management SDK (app protection policies), which is
 * not served here: its diagnostics console, which the SDK draws, is a plain dialog saying that no
 * management SDK is present. This build is not the one wrapped for device management.
 */
package com.daltadex.teams.thirdpartylib

import android.content.Context
import com.daltadex.teams.ui.dialogbox.alert.WebexAlertDialog

object MsintuneWebexUtils {
    fun isMsintuneBuild(): Boolean = false

    fun showIntuneDiagnosticConsole(context: Context) {
        WebexAlertDialog.Builder(context)
            .setMessage("No device management SDK is present.")
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
