/*
 * The text field of the app's contact and profile forms (the edit profile page's display name):
 * a plain AppCompat edit text, so that the forms' fields share one type.
 */
package com.daltadex.teams.ui.contacts

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class CustomContactEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr)
