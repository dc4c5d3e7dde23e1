/*
 * Names as the directory gives them, either "First Last" or "Last, First": the first name, and the
 * full name in "First Last" order.
 */
package com.daltadex.teams.appshared.utils

object NameUtils {
    /** "Ann Lee" and "Lee, Ann" both give "Ann". */
    fun getFirstName(name: String): String = getFullNameIfLastFirstFormat(name).trim().substringBefore(' ')

    /** "Lee, Ann" gives "Ann Lee"; a name without a comma is returned as it is. */
    fun getFullNameIfLastFirstFormat(name: String): String {
        val comma = name.indexOf(',')
        if (comma < 0) return name
        return "${name.substring(comma + 1).trim()} ${name.substring(0, comma).trim()}".trim()
    }
}
