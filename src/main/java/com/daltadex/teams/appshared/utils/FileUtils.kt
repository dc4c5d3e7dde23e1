/*
 * File helpers: the size of an image file, read from its header without decoding the pixels; the
 * app's cache folder, where the feedback flows make zipped logs, and the removal of earlier zips from it;
 * where content (such as a notification sound) is kept in the cache, by kind; the authority of the
 * file provider that hands the app's files to other apps; whether a file is a video.
 */
package com.daltadex.teams.appshared.utils

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import java.io.File

object FileUtils {
    /** The image's bounds (0, 0, width, height), or null when the file is no image. */
    @JvmStatic
    fun getImageDimensions(path: String): Rect? {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        return if (options.outWidth > 0 && options.outHeight > 0) Rect(0, 0, options.outWidth, options.outHeight) else null
    }

    fun getCacheDir(context: Context): File = context.cacheDir

    /** The manifest's file provider, through which other apps are handed the app's files. */
    const val FILE_PROVIDER_AUTHORITY = "com.daltadex.teams.fileprovider"

    /** Deletes the files in [dir] whose names end with ".[extension]". */
    fun deleteFilesWithExtension(dir: File, extension: String) {
        dir.listFiles { f -> f.isFile && f.name.endsWith(".$extension") }?.forEach { it.delete() }
    }

    /** The kinds of content kept in the cache, each in its own folder. */
    enum class Cache(val folder: String) {
        MEDIA("media"),
    }

    /**
     * Where the content at [uri] is kept in the cache folder of [cache]: under [fileName], or the
     * last part of the address when none is given; null when the address names no file.
     */
    fun getContentFileName(context: Context, cache: Cache, uri: Uri, fileName: String?): String? {
        val name = fileName ?: uri.lastPathSegment ?: return null
        return File(File(getCacheDir(context), cache.folder), name).path
    }
}

/** Whether [fileName] names a video, by its extension. */
fun isVideo(fileName: String): Boolean =
    fileName.substringAfterLast('.', "").lowercase() in setOf("mp4", "mov", "m4v", "3gp", "webm", "mkv")
