/*
 * The first-commit bindings that came back with their own layouts: the in-call activity's layout
 * inflates to its binding through the mapper, and a settings row of the mapper's block 8 binds its
 * variables by their BR ids and shows them.
 */
package com.daltadex.teams.databinding

import android.view.LayoutInflater
import android.view.ContextThemeWrapper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.daltadex.teams.BR
import com.daltadex.teams.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BroughtBackBindingsTest {
    // Themed as the app's activities are (the switch row's MaterialSwitch needs the theme).
    private val inflater get() =
        LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Teams))

    @Test
    fun inCallLayoutInflatesToItsBinding() {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.activity_in_call, null, false)
        assertTrue(binding is ActivityInCallBinding)
        binding as ActivityInCallBinding
        assertEquals(R.id.moving_your_meeting_progress_bar, binding.movingYourMeetingProgressBar.id)
    }

    @Test
    fun switchRowBindsItsVariablesByBrId() {
        val binding = DataBindingUtil.inflate<ListItemPrivacySettingSwitchOptionBinding>(
            inflater, R.layout.list_item_privacy_setting_switch_option, null, false)

        assertTrue(binding.setVariable(BR.nameText, "Read receipts"))
        assertTrue(binding.setVariable(BR.descriptionText, ""))
        assertTrue(binding.setVariable(BR.selected, true))
        assertFalse(binding.setVariable(BR.footerText, "x"))
        binding.executePendingBindings()

        assertEquals("Read receipts", binding.name.text.toString())
        assertEquals(View.GONE, binding.description.visibility)
        assertTrue(binding.switchButton.isChecked)
    }
}
