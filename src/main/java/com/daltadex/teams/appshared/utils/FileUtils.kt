/*
 * File helpers: the size of an image file, read from its header without decoding the pixels.
 */
package com.daltadex.teams.appshared.utils

import android.graphics.BitmapFactory
import android.graphics.Rect

object FileUtils {
    /** The image's bounds (0, 0, width, height), or null when the file is no image. */
    @JvmStatic
    fun getImageDimensions(path: String): Rect? {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        return if (options.outWidth > 0 && options.outHeight > 0) Rect(0, 0, options.outWidth, options.outHeight) else null
    }
}
