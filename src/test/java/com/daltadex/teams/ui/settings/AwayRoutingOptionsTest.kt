/*
 * SET-4: the away status' call routing page (a destination of the main graph) lists where calls go
 * while away; a number added through its dialog (Save only for a valid number) is listed and
 * chosen.
 */
package com.daltadex.teams.ui.settings

import androidx.fragment.app.FragmentActivity
import com.daltadex.host.Device
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.teams.R
import com.daltadex.teams.ui.profile.ProfileViewModel
import com.daltadex.teams.util.NavUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AwayRoutingOptionsTest {
    @Test
    fun addedNumberIsListedAndChosen() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
        val device = Device().launch()
        NavUtils.getTeamsDefaultNavController(device.current as FragmentActivity).navigate(R.id.notificationPersonalAssistantRoutingOptionsFragment)
        device.settle()
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Send calls to", "Voicemail", "Add a number")))

        assertTrue(device.tap("Add a number"))
        assertTrue(device.type("1"))
        assertTrue(device.texts().toString(), "Enter a phone number or an extension" in device.texts())
        assertTrue(device.type("1234"))
        assertTrue(device.tap("Save"))
        assertTrue(device.texts().toString(), "1234" in device.texts())
        val profile = GlobalContext.get().get<ProfileViewModel>()
        assertEquals("1234", profile.awayStatusSelectedOptions?.selectedRoutingOptionOrDefault?.text)
    }
}
