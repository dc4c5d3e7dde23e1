/*
 * START-1: the main activity's layout inflates through DataBindingUtil, which finds its binding
 * class through the generated mapper chain and the app's layout lookup, and the binding takes a
 * variable and runs its bindings.
 */
package com.daltadex.teams.databinding

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.daltadex.teams.BR
import com.daltadex.teams.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ActivityTeamsBindingTest {
    @Test
    fun mainLayoutInflatesThroughTheMapperAndBinds() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.activity_teams, null, false)

        assertTrue(binding is ActivityTeamsBinding)
        binding as ActivityTeamsBinding
        assertSame(binding.root, binding.drawerLayout)
        assertSame(binding.drawerMain, binding.root.findViewById(R.id.drawer_main))
        assertSame(binding, DataBindingUtil.getBinding<ActivityTeamsBinding>(binding.root))

        assertTrue(binding.setVariable(BR.vm, Any()))
        assertTrue(binding.hasPendingBindings())
        binding.executePendingBindings()
        assertFalse(binding.hasPendingBindings())
    }
}
