/*
 * The app's logger. Every part logs through it with a tag and a message, and errors and warnings
 * may carry the throwable that caused them. It writes to Android's log and, once the app has
 * started, to the app's log file in the logs folder (LogFilePrint zips it for feedback and Send logs).
 */
package com.daltadex.teams.logging

import android.util.Log
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TeamsLogger {
    /** The app's log file, set as the app starts (none before: the lines go to Android's log only). */
    @Volatile
    var file: File? = null

    private val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

    @Synchronized
    private fun write(level: Char, tag: String, message: String, throwable: Throwable? = null) {
        val file = file ?: return
        try {
            file.parentFile?.mkdirs()
            file.appendText("${time.format(Date())} $level/$tag: $message\n" + (throwable?.let { Log.getStackTraceString(it) + "\n" } ?: ""))
        } catch (e: java.io.IOException) {
            Log.w("TeamsLogger", "The log file cannot be written", e)
        }
    }

    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
        write('D', tag, message)
    }

    @JvmStatic
    fun info(tag: String, message: String) {
        Log.i(tag, message)
        write('I', tag, message)
    }

    @JvmStatic
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
        write('W', tag, message)
    }

    @JvmStatic
    fun warn(tag: String, throwable: Throwable?, message: String) {
        Log.w(tag, message, throwable)
        write('W', tag, message, throwable)
    }

    @JvmStatic
    fun error(tag: String, message: String) {
        Log.e(tag, message)
        write('E', tag, message)
    }

    @JvmStatic
    fun error(tag: String, throwable: Throwable?, message: String) {
        Log.e(tag, message, throwable)
        write('E', tag, message, throwable)
    }
}
