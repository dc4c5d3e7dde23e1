/*
 * Told when the message editor makes its input connection with the keyboard, so the screen can
 * add what the keyboard may send (images, GIFs).
 */
package com.daltadex.teams.ui.views

import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

fun interface CreateInputConnectionListener {
    fun onCreateInputConnection(editorInfo: EditorInfo, inputConnection: InputConnection?): InputConnection?
}
