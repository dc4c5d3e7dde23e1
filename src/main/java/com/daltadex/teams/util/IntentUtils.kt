/*
 * Intents to other apps: the dialer, a call, a text message, sharing text, the app's system
 * settings page; the flags of the app's own pending intents; and which intent is the logout one.
 */
package com.daltadex.teams.util

import android.content.Intent
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import com.daltadex.teams.TeamsApplication

object IntentUtils {
    /** PendingIntent flags that update an existing intent's extras, immutable as Android 12 and later require. */
    @JvmField
    val updateCurrentPendingIntentForOS12: Int =
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            android.app.PendingIntent.FLAG_UPDATE_CURRENT or android.app.PendingIntent.FLAG_IMMUTABLE
        } else {
            android.app.PendingIntent.FLAG_UPDATE_CURRENT
        }

    @JvmStatic
    /** Matches what is not part of a number that can be dialled (spaces, dashes, brackets...). */
    val callLaunchPhoneNumberFormatter = Regex("[^0-9+*#,;]")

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

    /** Whether [intent] is the logout-invalidation intent that the browser hands back to this app's sign-out screen. */
    @JvmStatic
    fun isLogoutIntent(intent: Intent, context: android.content.Context): Boolean =
        intent.component?.packageName == context.packageName && intent.getBooleanExtra(LoginUtils.EXTRA_LOGOUT_INVALIDATION, false)

    /** Whether some app on the device can dial. */
    @JvmStatic
    fun deviceCanDial(packageManager: PackageManager?): Boolean =
        packageManager?.let { getDialIntent("").resolveActivity(it) != null } ?: false

    /** Whether some app on the device can answer [intent] (an open-document request). */
    fun queryIntentResultForOpenDocumentOS10(context: Context, intent: Intent): Boolean =
        context.packageManager.queryIntentActivities(intent, 0).isNotEmpty()
}
