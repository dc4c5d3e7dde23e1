/*
 * File helpers: the size of the image in a file, read from its header without decoding it.
 */
package com.daltadex.teams.appshared.utils

import android.graphics.BitmapFactory
import android.graphics.Rect

object FileUtils {
    /** The image's width and height as a rectangle from (0, 0), or null when the file holds no image. */
    fun getImageDimensions(path: String): Rect? {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        return if (options.outWidth > 0 && options.outHeight > 0) Rect(0, 0, options.outWidth, options.outHeight) else null
    }
}
