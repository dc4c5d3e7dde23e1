/*
 * Whether this build is the one wrapped for device management (MDM). This build is not.
 */
package com.daltadex.teams.thirdpartylib

object MsintuneWebexUtils {
    fun isMsintuneBuild(): Boolean = false
}
