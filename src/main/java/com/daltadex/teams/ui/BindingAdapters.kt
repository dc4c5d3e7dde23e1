/*
 * Binding adapters that the data-binding classes call for layout attributes of the app's own: a
 * view shown only while a condition holds (gone otherwise), a presence text (the core's
 * combined status line of the person), and a text's style named as the layouts name it ("bold",
 * "italic", "bold|italic", else normal).
 */
package com.daltadex.teams.ui

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.daltadex.scf.commonhead.models.Presence

@BindingAdapter("goneUnless")
fun goneUnless(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

@BindingAdapter("presenceText")
fun setPresenceText(textView: TextView, presence: Presence?) {
    textView.text = presence?.combinedString.orEmpty()
}

@BindingAdapter("typeface")
fun setTypeface(textView: TextView, style: String?) {
    val typefaceStyle = when (style) {
        "bold" -> android.graphics.Typeface.BOLD
        "italic" -> android.graphics.Typeface.ITALIC
        "bold|italic" -> android.graphics.Typeface.BOLD_ITALIC
        else -> android.graphics.Typeface.NORMAL
    }
    textView.setTypeface(android.graphics.Typeface.create(textView.typeface, android.graphics.Typeface.NORMAL), typefaceStyle)
}
