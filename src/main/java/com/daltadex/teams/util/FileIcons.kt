/*
 * The icon of a file by the extension of its name: pictures get the image icon, every other file
 * the attachment icon.
 */
package com.daltadex.teams.util

import androidx.annotation.DrawableRes
import com.daltadex.teams.R

private val imageExtensions = setOf("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic")

@DrawableRes
fun getFileIcon(fileName: String): Int =
    if (fileName.substringAfterLast('.', "").lowercase() in imageExtensions) R.drawable.ic_file_image_filled
    else R.drawable.ic_attachment_regular
