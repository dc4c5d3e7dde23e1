/*
 * Drawables by resource id, plain or tinted with a colour resource.
 */
package com.daltadex.teams.util

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat

object ImageUtils {
    @JvmStatic
    fun getDrawable(context: Context, @DrawableRes id: Int): Drawable = checkNotNull(ContextCompat.getDrawable(context, id))

    /** The drawable [id] from [resources], styled by [theme] (null: no theme). */
    @JvmStatic
    fun getDrawable(resources: Resources, @DrawableRes id: Int, theme: Resources.Theme?): Drawable? =
        ResourcesCompat.getDrawable(resources, id, theme)

    /** The drawable [drawableId] tinted with the colour resource [colorId]. */
    @JvmStatic
    fun getTintedImage(context: Context, @DrawableRes drawableId: Int, @ColorRes colorId: Int): Drawable? =
        getDrawable(context, drawableId)?.mutate()?.let { drawable ->
            DrawableCompat.wrap(drawable).also { DrawableCompat.setTint(it, ContextCompat.getColor(context, colorId)) }
        }
}

/** Loads the image at [url] into this view, fading it in over what the view showed before. */
fun android.widget.ImageView.loadUrlwithCrossFade(url: String?) {
    com.bumptech.glide.Glide.with(this)
        .load(url)
        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
        .into(this)
}
