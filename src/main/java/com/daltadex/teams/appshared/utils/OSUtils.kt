/*
 * Facts about the build the app runs as: whether it is a production (release) build.
 */
package com.daltadex.teams.appshared.utils

import com.daltadex.teams.BuildConfig

object OSUtils {
    @JvmStatic
    fun isProductionBuild(): Boolean = BuildConfig.BUILD_TYPE == "release"
}
