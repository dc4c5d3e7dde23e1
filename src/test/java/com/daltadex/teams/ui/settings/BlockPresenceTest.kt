/*
 * SET-8 block presence: the drawer's privacy row opens the block presence screen; a person found by
 * name and tapped is kept from seeing the user's presence (a snackbar says so, and they are listed
 * below, as the core keeps them), and the remove icon lets them see it again.
 */
package com.daltadex.teams.ui.settings

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.daltadex.host.Device
import com.daltadex.scf.commonhead.models.CustomContact
import com.daltadex.scf.commonhead.viewmodels.IBlockUsersViewModel
import com.daltadex.scf.commonhead.viewmodels.IContactGroupViewModel
import com.daltadex.scf.commonhead.viewmodels.ICustomContactViewModel
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.teams.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class BlockPresenceTest {
    @Test
    @Config(qualifiers = "h1000dp")
    fun personBlockedFromPresenceIsListedThenUnblocked() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
        val device = Device().launch()
        val koin = GlobalContext.get()
        koin.get<IContactGroupViewModel>().addGroup("Team")
        koin.get<ICustomContactViewModel>().createCustomContact(CustomContact().apply { displayName = "Grace Hopper" }, null)
        device.current!!.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        device.settle()

        assertTrue(device.texts().toString(), device.tap("Privacy"))
        assertTrue(device.texts().toString(), device.type("grace"))
        assertTrue(device.tap("Grace Hopper"))
        val blockUsers: IBlockUsersViewModel = koin.get()
        assertEquals(listOf("Grace Hopper"), blockUsers.presenceBlockedContacts.map { it.displayName })
        val texts = device.texts()
        assertTrue(texts.toString(), texts.contains("Grace Hopper can't see your presence now"))
        assertEquals(texts.toString(), 2, texts.count { it == "Grace Hopper" })

        assertTrue(device.tap("Let them see your presence"))
        assertTrue(blockUsers.presenceBlockedContacts.isEmpty())
        assertEquals(1, device.texts().count { it == "Grace Hopper" })
    }
}
