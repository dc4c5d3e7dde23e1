/*
 * Intents to other apps: the dialer, a call, a text message, sharing text, the app's system
 * settings page.
 */
package com.daltadex.teams.util

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import com.daltadex.teams.TeamsApplication

object IntentUtils {
    @JvmStatic
    fun getDialIntent(number: String?): Intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${number.orEmpty()}"))

    @JvmStatic
    fun createNativeDialerIntent(number: String?): Intent = getDialIntent(number)

    @JvmStatic
    fun getCallIntent(number: String?): Intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:${number.orEmpty()}"))

    @JvmStatic
    fun getSendNativeSmsIntent(number: String?): Intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:${number.orEmpty()}"))

    @JvmStatic
    fun getTextShareIntent(text: String?): Intent =
        Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)

    /** The system page of this app's settings (permissions and the like). */
    @JvmStatic
    fun getAppDetailSettingsIntent(): Intent = Intent(
        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.fromParts("package", TeamsApplication.applicationContext().packageName, null)
    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    /** Whether some app on the device can dial. */
    @JvmStatic
    fun deviceCanDial(packageManager: PackageManager?): Boolean =
        packageManager?.let { getDialIntent("").resolveActivity(it) != null } ?: false
}
