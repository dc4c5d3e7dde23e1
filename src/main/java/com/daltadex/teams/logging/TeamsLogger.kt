/*
 * The app's logger. Every part logs through it with a tag and a message, and errors and warnings
 * may carry the throwable that caused them. It writes to Android's log.
 */
package com.daltadex.teams.logging

import android.util.Log

object TeamsLogger {
    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun info(tag: String, message: String) {
        Log.i(tag, message)
    }

    @JvmStatic
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }

    @JvmStatic
    fun warn(tag: String, throwable: Throwable?, message: String) {
        Log.w(tag, message, throwable)
    }

    @JvmStatic
    fun error(tag: String, message: String) {
        Log.e(tag, message)
    }

    @JvmStatic
    fun error(tag: String, throwable: Throwable?, message: String) {
        Log.e(tag, message, throwable)
    }
}
