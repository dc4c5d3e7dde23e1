/*
 * PEOPLE-3 through the app, opened for a signed-in user: a contact the user adds on the contacts
 * tab is found by the main activity's search by part of its name; a typed meeting number that
 * matches no one comes back as input that can be joined.
 */
package com.daltadex.teams.ui.search

import android.os.Bundle
import android.widget.EditText
import com.daltadex.host.Device
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.ui.contacts.AddContactActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SearchTest {

    @Test
    fun addedContactIsFoundAndMeetingNumberCanBeJoined() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
        val device = Device().launch()
        TeamsActivity.startTeamsActivity(RuntimeEnvironment.getApplication(), R.id.nav_contacts, Bundle(), "test")
        device.settle()
        assertTrue(device.tap("Create a group"))
        assertTrue(device.type("Team"))
        assertTrue(device.tap("Create"))
        assertTrue(device.tap("Add contact"))
        val addContact = device.current as AddContactActivity
        assertTrue(device.type("Grace Hopper"))
        addContact.findViewById<EditText>(R.id.add_contact_number).requestFocus()
        assertTrue(device.type("5550100"))
        assertTrue(device.tap("Save"))

        val search = (device.current as TeamsActivity).getViewModel<SearchViewModel>()
        search.initSearchWithQueryType(false)
        search.search("hop")
        assertEquals(listOf("Grace Hopper"), search.searchResult.value!!.map { it.displayName })
        assertEquals(SearchViewModel.SearchState.COMPLETED, search.searchState.value)

        search.search("123 456 789")
        assertEquals(SearchViewModel.SearchState.COMPLETED_NO_RESULT, search.searchState.value)
        assertTrue(search.unknownSearchResult.value!!.single().canJoinMeeting())
    }
}
