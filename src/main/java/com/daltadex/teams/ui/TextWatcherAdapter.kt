/*
 * A text watcher that does nothing on each of its three calls, so that a screen overrides only the
 * calls it needs (e.g. onTextChanged alone).
 */
package com.daltadex.teams.ui

import android.text.Editable
import android.text.TextWatcher

open class TextWatcherAdapter : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) = Unit
}
