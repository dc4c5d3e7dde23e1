/*
 * Phone-network helpers of the calling screens: hands a number to the device's own dialer, which
 * shows it ready to call (the app places no call of its own this way).
 */
package com.daltadex.teams.ui.calls.incall.pstn

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.daltadex.teams.util.startActivitySafely

object PSTNUtils {
    fun openNativeDialer(context: Context, phoneNumber: String) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(phoneNumber)))
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivitySafely(intent)
    }
}
