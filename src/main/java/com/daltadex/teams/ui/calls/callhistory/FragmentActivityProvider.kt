/*
 * Wraps a fragment as a no-argument function that returns its host activity.
 */
package com.daltadex.teams.ui.calls.callhistory

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.functions.Function0

/**
 * Provides the activity of the fragment as the owner of activity-scoped view models.
 */
class FragmentActivityProvider(private val fragment: Fragment) :
    Function0<FragmentActivity> {
    override fun invoke(): FragmentActivity {
        // requireActivity throws IllegalStateException when the fragment is not attached at call
        // time.
        return fragment.requireActivity()
    }
}
