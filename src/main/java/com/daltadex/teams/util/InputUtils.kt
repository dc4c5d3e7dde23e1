/*
 * Guards around text input. Some devices' clipboard services throw when a text field takes focus
 * or the keyboard mode changes; samsungClipboardGuard runs such a step and, when the clipboard
 * throws, logs the screen's message (a string resource) instead of crashing.
 */
package com.daltadex.teams.util

import android.view.Window
import android.view.WindowManager
import androidx.annotation.StringRes
import com.daltadex.teams.logging.TeamsLogger

object InputUtils {
    fun samsungClipboardGuard(@StringRes message: Int, block: () -> Unit) {
        try {
            block()
        } catch (e: SecurityException) {
            TeamsLogger.error("Input", e, "clipboard exception, message $message")
        } catch (e: IllegalStateException) {
            TeamsLogger.error("Input", e, "clipboard exception, message $message")
        }
    }
}

/** Lets the window resize itself when the keyboard shows, so the screen's bottom stays visible. */
@Suppress("DEPRECATION")
fun Window.setSoftInputModeToAllowWindowResize() {
    setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
}
