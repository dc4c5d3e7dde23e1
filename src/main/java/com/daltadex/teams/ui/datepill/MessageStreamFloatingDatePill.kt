/*
 * The date pill that floats over the top of the message list, naming the day of the messages in
 * view.
 */
package com.daltadex.teams.ui.datepill

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class MessageStreamFloatingDatePill @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    AppCompatTextView(context, attrs, defStyle)
