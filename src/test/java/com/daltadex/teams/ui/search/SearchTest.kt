/*
 * PEOPLE-3: the search screen, opened at its place in the main graph as the paired-room device
 * screen opens it: typing part of a name lists the contact the user added, and tapping the
 * contact opens their card with their number.
 */
package com.daltadex.teams.ui.search

import androidx.fragment.app.FragmentActivity
import com.daltadex.host.Device
import com.daltadex.scf.commonhead.models.CustomContact
import com.daltadex.scf.commonhead.viewmodels.IContactGroupViewModel
import com.daltadex.scf.commonhead.viewmodels.ICustomContactViewModel
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.teams.R
import com.daltadex.teams.util.NavUtils
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class SearchTest {

    @Test
    @Config(qualifiers = "w411dp-h915dp")
    fun peopleFoundByNameOpenTheirCard() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
        val device = Device().launch()
        val koin = GlobalContext.get()
        koin.get<IContactGroupViewModel>().addGroup("Team")
        koin.get<ICustomContactViewModel>().createCustomContact(CustomContact().apply {
            displayName = "Grace Hopper"
            phoneNumber = "5550100"
        }, null)

        NavUtils.getTeamsDefaultNavController(device.current as FragmentActivity).navigate(R.id.searchListFragment)
        device.settle()
        assertTrue(device.texts().toString(), device.type("hop"))
        assertTrue(device.texts().toString(), device.tap("Grace Hopper"))

        val card = device.texts()
        assertTrue(card.toString(), card.containsAll(listOf("Grace Hopper", "5550100")))
    }
}
