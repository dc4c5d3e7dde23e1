/*
 * An image button whose icon takes the tint set on it (the call forward toolbar's cancel and save
 * buttons): a plain AppCompat image button, which applies app:tint itself.
 */
package com.daltadex.teams.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton

class TintableImageButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.imageButtonStyle,
) : AppCompatImageButton(context, attrs, defStyleAttr)
