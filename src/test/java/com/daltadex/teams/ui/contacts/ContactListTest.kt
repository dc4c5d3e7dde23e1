/*
 * CALLS-8 through the app, opened for a signed-in user: on the contacts tab the user creates a
 * group, then adds a contact of their own, which the core puts into that group; the group opens to
 * show the contact's name and number; a tap on the contact opens their card, and a long press offers
 * the core's menu for them (hide or show presence, remove) or for the group (rename, remove). For
 * a calling-only account, the user's calls on another device show above the contacts, and the one
 * picked is moved here (call pull) once the user confirms.
 */
package com.daltadex.teams.ui.contacts

import android.Manifest
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.daltadex.host.Device
import com.daltadex.scf.commonhead.models.CustomContact
import com.daltadex.scf.commonhead.viewmodels.IContactGroupViewModel
import com.daltadex.scf.commonhead.viewmodels.ICustomContactViewModel
import com.daltadex.stubs.ShadowBrickletsViewModel
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.stubs.ShadowMobileSettingsViewModel
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.ui.contactcard.ContactCardFragment
import com.daltadex.teams.ui.calls.incall.InCallActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContactListTest {
    @Before
    fun signIn() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
    }

    @Test
    fun groupCreatedAndContactAddedShowInTheList() {
        val device = Device().launch()
        TeamsActivity.startTeamsActivity(RuntimeEnvironment.getApplication(), R.id.nav_contacts, Bundle(), "test")
        device.settle()

        assertTrue(device.tap("Create a group"))
        assertTrue(device.type("Team"))
        device.rotate() // the dialog and its typed name stay
        assertTrue(device.tap("Create"))
        assertTrue(device.texts().contains("Team"))

        assertTrue(device.tap("Add contact"))
        val addContact = device.current as AddContactActivity
        assertTrue(device.texts().toString(), device.texts().contains("Add contact"))
        assertTrue(device.type("Grace"))
        addContact.findViewById<EditText>(R.id.add_contact_number).requestFocus()
        assertTrue(device.type("5550100"))
        assertTrue(device.tap("Save"))
        assertTrue(device.current is TeamsActivity)
        assertFalse(device.texts().contains("Grace"))

        assertTrue(device.tap("Team"))
        assertTrue(device.texts().containsAll(listOf("Grace", "5550100")))
    }

    /** The contacts tab with the group Team opened on the user's contact Grace (5550100). */
    private fun teamWithGrace(): Device {
        val device = Device().launch()
        GlobalContext.get().get<IContactGroupViewModel>().addGroup("Team")
        GlobalContext.get().get<ICustomContactViewModel>().createCustomContact(CustomContact().apply { displayName = "Grace"; phoneNumber = "5550100" }, null)
        TeamsActivity.startTeamsActivity(RuntimeEnvironment.getApplication(), R.id.nav_contacts, Bundle(), "test")
        device.settle()
        assertTrue(device.tap("Team"))
        return device
    }

    @Test
    fun tapOnAContactOpensTheirCard() {
        val device = teamWithGrace()
        assertTrue(device.tap("Grace"))
        val card = (device.current as TeamsActivity).supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<ContactCardFragment>().single()
        assertTrue(card.requireArguments().getString("participantId")!!.isNotEmpty())
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Grace", "Message", "Audio call")))
    }

    @Test
    fun longPressOffersTheCoresMenuForAContactAndAGroup() {
        val device = teamWithGrace()
        assertTrue(device.longPress("Grace"))
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Hide presence", "Remove contact")))
        assertTrue(device.tap("Hide presence"))
        assertTrue(device.longPress("Grace"))
        assertTrue(device.texts().toString(), device.texts().contains("Show presence"))
        assertTrue(device.tap("Remove contact"))
        assertFalse(device.texts().contains("Grace"))

        assertTrue(device.longPress("Team"))
        assertTrue(device.tap("Rename group"))
        assertTrue(device.type("Crew"))
        assertTrue(device.tap("Save"))
        assertTrue(device.texts().toString(), device.texts().contains("Crew"))
        assertTrue(device.longPress("Crew"))
        assertTrue(device.tap("Remove group"))
        assertFalse(device.texts().contains("Crew"))
    }

    /** The user's second call on another device is the one its Move here moves; its call screen names it. */
    @Test
    fun callOnAnotherDeviceIsPulledHere() {
        val device = Device().launch()
        ShadowMobileSettingsViewModel.callingOnlyAccount()
        ShadowBrickletsViewModel.callOnAnotherDevice("Call with Ada")
        val call = ShadowBrickletsViewModel.callOnAnotherDevice("Call with Grace")
        TeamsActivity.startTeamsActivity(RuntimeEnvironment.getApplication(), R.id.nav_contacts, Bundle(), "test")
        device.settle()
        assertTrue(device.texts().containsAll(listOf("Call with Grace", "Move here")))

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        fun moveHere(n: SemanticsNode): List<SemanticsNode> =
            listOf(n).filter { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Move here" } == true && SemanticsActions.OnClick in it.config } +
                n.children.flatMap { moveHere(it) }
        val buttons = device.roots().flatMap { root -> (root as? ViewGroup)?.let { g -> generateSequence(listOf<View>(g)) { level ->
            level.flatMap { v -> (v as? ViewGroup)?.let { p -> (0 until p.childCount).map { p.getChildAt(it) } }.orEmpty() } }
            .takeWhile { it.isNotEmpty() }.flatten().toList() }.orEmpty() }
            .flatMap { (it as? ViewRootForTest)?.semanticsOwner?.rootSemanticsNode?.let(::moveHere).orEmpty() }
        buttons[1].config[SemanticsActions.OnClick].action!!.invoke()
        device.settle()
        assertTrue(device.tap("Move"))
        assertTrue(ShadowBrickletsViewModel.joined(call.callId))
        assertEquals(call.callId.toString(), (device.current as InCallActivity).callId)
        assertTrue(device.texts().toString(), "Call with Grace" in device.texts())

        // The bricklet's button text refreshes every second while its screen lives: close the
        // screens, so that no refresh is left half done for the tests after this one.
        repeat(5) { device.current?.finish(); device.settle() }
    }
}
