/*
 * Colour helpers: a colour resource's value, and a colour filter laid over a drawable.
 */
package com.daltadex.teams.util

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

class ResourceUtils {
    companion object {
        /** How a filter colour combines with the drawable. */
        enum class Mode { SRC_IN, SRC_ATOP, MULTIPLY }

        /** The colour that the theme attribute [attr] of [context] holds. */
        @JvmStatic
        @ColorInt
        fun getAttrColor(context: Context, @androidx.annotation.AttrRes attr: Int): Int {
            val value = android.util.TypedValue()
            context.theme.resolveAttribute(attr, value, true)
            return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
        }
        /** Whether [color] is a colour string that android.graphics.Color.parseColor takes ("#RRGGBB", "#AARRGGBB", or a colour name). */
        @JvmStatic
        fun isValidColor(color: String?): Boolean = !color.isNullOrEmpty() &&
            runCatching { android.graphics.Color.parseColor(color) }.isSuccess

        @JvmStatic
        @ColorInt
        fun getColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)

        @JvmStatic
        fun setColorFilter(drawable: Drawable?, @ColorInt color: Int, mode: Mode = Mode.SRC_ATOP) {
            drawable ?: return
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                drawable.colorFilter = BlendModeColorFilter(color, BlendMode.valueOf(mode.name))
            } else {
                drawable.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.valueOf(mode.name))
            }
        }
    }
}
