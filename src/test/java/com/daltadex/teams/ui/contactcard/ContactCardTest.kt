/*
 * PEOPLE-1 and PEOPLE-2: the signed-in user opens their own contact card from the drawer's
 * profile row of the main activity: it shows their name, email and personal room; the room's info
 * button opens the room's details with the host PIN.
 */
package com.daltadex.teams.ui.contactcard

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.daltadex.host.Device
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.teams.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ContactCardTest {

    @Test
    @Config(qualifiers = "w411dp-h915dp")
    fun ownCardShowsProfileAndPersonalRoom() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com")
            .putString("user_name:ada@example.com", "Ada Lovelace").commit()
        val device = Device().launch()
        device.current!!.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        device.settle()
        assertTrue(device.tap("Profile"))

        val texts = device.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Ada Lovelace", "ada@example.com", "Personal room", "ada@meet.example.com")))

        assertTrue(device.tap("Personal room info"))
        val room = device.texts()
        assertTrue(room.toString(), room.containsAll(listOf("My personal room", "https://meet.example.com/ada", "Host PIN")))
    }
}
