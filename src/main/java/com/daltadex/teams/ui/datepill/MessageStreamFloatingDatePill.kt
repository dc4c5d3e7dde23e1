/*
 * The date pill that floats over the top of the message list, naming the day of the messages in
 * view. The conversation sets its text as the list scrolls, also while the list lays out its rows
 * inside the screen's layout pass (after a message comes in); there the pill's request to be
 * measured anew is spent once its parent places it with its old size, so it asks again after the
 * pass.
 */
package com.daltadex.teams.ui.datepill

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class MessageStreamFloatingDatePill @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    AppCompatTextView(context, attrs, defStyle) {

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        if (isInLayout) post { requestLayout() }
    }
}
