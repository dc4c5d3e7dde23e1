/*
 * String helpers: the empty string, a value hidden for logs, a phone-number check, null or blank
 * checks, and an editable copy for text fields.
 */
package com.daltadex.teams.appshared.utils

import android.text.Editable

object Strings {
    @JvmStatic
    fun empty(): String = ""

    /** [value] masked for logs: a same-length run of asterisks. */
    @JvmStatic
    fun hideString(value: String?): String = "*".repeat(value?.length ?: 0)

    /** Whether [value] looks like a phone number: digits with at most + ( ) - . and spaces, three digits or more. */
    @JvmStatic
    fun isPhoneNumber(value: String?): Boolean =
        !value.isNullOrBlank() && value.all { it.isDigit() || it in "+()-. " } && value.count { it.isDigit() } >= 3

    @JvmStatic
    fun orEmpty(value: String?): String = value ?: ""
}

fun isNotEmptyOrBlank(value: String?): Boolean = !value.isNullOrBlank()

fun String?.isEmptyOrBlank(): Boolean = isNullOrBlank()

@JvmName("isNotEmptyOrBlankText")
fun String?.isNotEmptyOrBlank(): Boolean = !isNullOrBlank()

fun String.toEditable(): Editable = Editable.Factory.getInstance().newEditable(this)
