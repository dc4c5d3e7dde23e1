/*
 * The first-commit bindings that came back with their own layouts: the in-call activity's layout
 * inflates to its binding through the mapper, and a settings row of the mapper's block 8 binds its
 * variables by their BR ids and shows them; a bricklet row shows its view model (a lock only while
 * the call is secure, no sub header line when there is none); the meeting interstitial's layout
 * inflates to its binding with its included view bindings, and the contact number header shows
 * the presence line the core gives.
 */
package com.daltadex.teams.databinding

import android.view.LayoutInflater
import android.view.ContextThemeWrapper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.daltadex.teams.BR
import com.daltadex.teams.R
import com.daltadex.teams.ui.messages.BrickletViewModel
import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.scf.commonhead.models.Bricklet
import com.daltadex.scf.commonhead.models.Presence
import androidx.lifecycle.MutableLiveData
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

    @Test
    fun brickletRowShowsItsViewModel() {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.list_item_bricklet, null, false)
        binding as ListItemBrickletBinding
        val secure = Bricklet().apply { headerText = "Design review"; isSecure = true }
        binding.setVm(BrickletViewModel(RuntimeEnvironment.getApplication(), secure, MutableLiveData<Avatar>()))
        binding.executePendingBindings()
        assertEquals("Design review", binding.conversationTitle.text.toString())
        assertEquals(View.VISIBLE, binding.notificationsIndicator.visibility)
        assertEquals(View.GONE, binding.teamName.visibility)

        val open = Bricklet().apply { headerText = "Standup"; subHeaderText = "Platform team" }
        binding.setVm(BrickletViewModel(RuntimeEnvironment.getApplication(), open, MutableLiveData<Avatar>()))
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.notificationsIndicator.visibility)
        assertEquals("Platform team", binding.teamName.text.toString())
        assertEquals(View.VISIBLE, binding.teamName.visibility)
    }

    @Test
    fun interstitialAndContactNumberLayoutsBind() {
        val page = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_meeting_interstitial, null, false)
        page as FragmentMeetingInterstitialBinding
        assertEquals(R.id.loading, page.loading.root.id)

        val header = DataBindingUtil.inflate<FragmentInCallContactNumberBinding>(
            inflater, R.layout.fragment_in_call_contact_number, null, false)
        val presence = MutableLiveData(Presence().apply { combinedString = "In a meeting" })
        assertTrue(header.setVariable(BR.presenceStatus, presence))
        assertTrue(header.setVariable(BR.name, "Grace Hopper"))
        header.executePendingBindings()
        assertEquals("Grace Hopper", header.contactName.text.toString())
        assertEquals("In a meeting", header.contactPresence.text.toString())
    }
}
