/*
 * Soft assertions: a failed condition is logged as an error with its message and the stack that
 * led to it, handed to the app's hook (onFailure), and the app carries on. record logs a caught
 * exception the same way.
 */
package com.daltadex.scf.utils

import android.util.Log

object UcfAssert {
    private const val TAG = "UcfAssert"

    /** Told the message of each failed assert (the app sets it). */
    @JvmStatic
    var onFailure: ((String) -> Unit)? = null

    @JvmStatic
    fun assert(condition: Boolean, message: String) {
        if (!condition) {
            Log.e(TAG, message, Throwable(message))
            onFailure?.invoke(message)
        }
    }

    /** The same as [assert], for callers where that name is taken. */
    @JvmStatic
    fun assert_(condition: Boolean, message: String) = assert(condition, message)

    @JvmStatic
    fun record(throwable: Throwable, message: String) {
        Log.e(TAG, message, throwable)
    }
}
