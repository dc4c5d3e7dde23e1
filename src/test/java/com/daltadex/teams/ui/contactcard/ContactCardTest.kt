/*
 * PEOPLE-1 and PEOPLE-2: the signed-in user opens their own contact card from the main activity
 * on a wide screen, as the drawer's profile row does there (the card as a dialog, for the
 * profile's contact id): it shows their name, email and personal room; the room's info button
 * opens the room's details with the host PIN.
 */
package com.daltadex.teams.ui.contactcard

import com.daltadex.host.Device
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.ui.profile.ProfileViewModel
import com.daltadex.stubs.ShadowCoreFramework
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ContactCardTest {

    @Test
    @Config(qualifiers = "w900dp-h600dp")
    fun ownCardShowsProfileAndPersonalRoom() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com")
            .putString("user_name:ada@example.com", "Ada Lovelace").commit()
        val device = Device().launch()
        val activity = device.current as TeamsActivity
        val self = GlobalContext.get().get<ProfileViewModel>().profile.value!!.contactId.toString()
        ContactCardFragment.newInstance(self, true).show(activity.supportFragmentManager, ContactCardFragment.DIALOG_TAG)
        device.settle()

        val texts = device.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Ada Lovelace", "ada@example.com", "Personal room", "ada@meet.example.com")))

        assertTrue(device.tap("Personal room info"))
        val room = device.texts()
        assertTrue(room.toString(), room.containsAll(listOf("My personal room", "https://meet.example.com/ada", "Host PIN")))
    }
}
