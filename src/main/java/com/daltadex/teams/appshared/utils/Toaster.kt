/*
 * Short and long toast messages from a string resource.
 */
package com.daltadex.teams.appshared.utils

import android.content.Context
import android.view.Gravity
import android.widget.Toast
import androidx.annotation.StringRes

object Toaster {
    @JvmStatic
    fun showShort(context: Context?, @StringRes messageId: Int) {
        context ?: return
        Toast.makeText(context, messageId, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showLongAtCenter(context: Context?, @StringRes messageId: Int) {
        context ?: return
        Toast.makeText(context, messageId, Toast.LENGTH_LONG).apply { setGravity(Gravity.CENTER, 0, 0) }.show()
    }
}
