/*
 * Binding adapters that the data-binding classes call for layout attributes of the app's own: a
 * view shown only while a condition holds (gone otherwise), and a presence text (the core's
 * combined status line of the person).
 */
package com.daltadex.teams.ui

import android.view.View
import android.widget.TextView
import com.daltadex.scf.commonhead.models.Presence

fun goneUnless(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

fun setPresenceText(textView: TextView, presence: Presence?) {
    textView.text = presence?.combinedString.orEmpty()
}
