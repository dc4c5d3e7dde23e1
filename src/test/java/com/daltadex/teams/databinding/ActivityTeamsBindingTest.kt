/*
 * START-1: the main activity's layout inflates through DataBindingUtil, which finds its binding
 * class through the generated mapper chain and the app's layout lookup, and the binding takes a
 * variable and runs its bindings. A layout with variables shows the value set by variable id.
 */
package com.daltadex.teams.databinding

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.daltadex.teams.BR
import com.daltadex.teams.R
import org.junit.Assert.assertEquals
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

    @Test
    fun variableSetByIdShowsInItsView() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        val binding = DataBindingUtil.inflate<EmbeddedAppSharedDialogBinding>(
            inflater, R.layout.embedded_app_shared_dialog, null, false)

        assertTrue(binding.setVariable(BR.title, "Shared app"))
        assertFalse(binding.setVariable(BR.vm, Any()))
        binding.executePendingBindings()
        assertEquals("Shared app", binding.title)
        assertEquals("Shared app", binding.titleText.text.toString())
    }
}
