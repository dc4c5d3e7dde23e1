/*
 * File helpers of the feedback flows: the app's cache folder, where zipped logs are made, and the
 * removal of earlier zips from it.
 */
package com.daltadex.teams.appshared.utils

import android.content.Context
import java.io.File

object FileUtils {
    fun getCacheDir(context: Context): File = context.cacheDir

    /** Deletes the files in [dir] whose names end with ".[extension]". */
    fun deleteFilesWithExtension(dir: File, extension: String) {
        dir.listFiles { f -> f.isFile && f.name.endsWith(".$extension") }?.forEach { it.delete() }
    }
}
