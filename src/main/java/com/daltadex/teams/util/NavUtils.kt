/*
 * Finds the navigation a screen moves on. On a wide screen the main activity shows a right pane
 * with a navigation host of its own, added after the main one; the settings screens move inside
 * that pane, and on a phone in the only host there is.
 */
package com.daltadex.teams.util

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

object NavUtils {
    fun getTeamsNavControllerForRightPane(activity: FragmentActivity): NavController =
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().last().navController

    /** The main navigation host's controller (the first host the activity added). */
    fun getTeamsDefaultNavController(activity: FragmentActivity): NavController =
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController
}
