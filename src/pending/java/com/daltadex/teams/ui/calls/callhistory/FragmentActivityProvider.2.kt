/*
 * Returns the fragment's host activity on each call; requireActivity throws when the fragment is
 * detached.
 */
package com.daltadex.teams.ui.calls.callhistory

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class FragmentActivityProvider(private val thisActivityViewModel: Fragment) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity {
     return thisActivityViewModel.requireActivity()
    }

}
