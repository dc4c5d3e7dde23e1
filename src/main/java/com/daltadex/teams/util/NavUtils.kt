/*
 * Finds the navigation a screen moves on. On a wide screen the main activity shows a right pane
 * with a navigation host of its own, added after the main one; the settings screens move inside
 * that pane, and on a phone in the only host there is.
 */
package com.daltadex.teams.util

import androidx.fragment.app.FragmentActivity
import com.daltadex.teams.R
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

object NavUtils {
    /** The main activity's own navigation (its first host), whatever nested host the caller is in. */
    fun getTeamsDefaultNavController(activity: FragmentActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.teams_nav_fragment) as NavHostFragment).navController

    fun getTeamsNavControllerForRightPane(activity: FragmentActivity): NavController =
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().last().navController

    /** The navigation a dual-pane screen opens its results in: the right pane's, once set. */
    var dualPaneController: NavController? = null
        private set

    fun setDualPaneController(activity: FragmentActivity) {
        dualPaneController = getTeamsNavControllerForRightPane(activity)
    }
}
