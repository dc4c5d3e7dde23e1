/*
 * PEOPLE-8: the space's activities menu lists the apps the core holds for the space and opens one on
 * its page, whose Edit renames it; a website added from the menu joins them, and its banner's View
 * opens it; an app instance added to the space is kept with its app and address. The embedded app
 * editor renames a website app of a space and changes its address; a blank or too long name, or an
 * address that is not a web address, keeps Save off (opened at its destination of the main graph,
 * reading the edited app it hands back).
 */
package com.daltadex.teams.ui.embeddedapps

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.daltadex.host.Device
import com.daltadex.scf.commonhead.models.AppExtensionInstance
import com.daltadex.scf.commonhead.models.SpaceTabActivity
import com.daltadex.scf.commonhead.models.SpaceTabActivityType
import com.daltadex.stubs.ShadowConversationInfoViewModel
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.R
import com.daltadex.teams.ui.spaceball.ActivitiesViewModel
import com.daltadex.teams.util.NavUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class EditEmbeddedAppsTest {
    /**
     * Before each test, this writes an email under the core stub's signed-in key; commit writes
     * synchronously, so the value is stored before the app launches.
     */
    @Before
    fun signIn() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
    }

    /**
     * Save taps that are expected to do nothing are left unchecked; the assertion after each one
     * checks that the editor's title is still shown, which means the editor stayed open.
     */
    @Test
    fun renameAWebsiteAppAndChangeItsAddress() {
        val device = Device().launch()
        val activity = device.current as FragmentActivity
        // The editor's input is a website app whose name "Docs" has 4 characters, which is what
        // the "4 characters" text checked below counts.
        val app = SpaceTabActivity().apply {
            appId = "docs"
            text = "Docs"
            url = "https://docs.example.com"
            type = SpaceTabActivityType.WebsiteApp
        }
        // The editor reads the space id under "sourceId" and the app under "embeddedApp"; the app
        // goes into the bundle as a parcelable and comes back out through getParcelable.
        NavUtils.getTeamsDefaultNavController(activity)
            .navigate(R.id.editEmbeddedAppsFragment, bundleOf("sourceId" to "space-1", "embeddedApp" to app))
        device.settle()
        // This stays null unless the editor sends a result, so the final assertions fail if Save
        // never reports the edit.
        var edited: SpaceTabActivity? = null
        // The listener is set on the nav host's child fragment manager, with the activity as its
        // lifecycle owner, under the key the editor's result is read with.
        activity.supportFragmentManager.findFragmentById(R.id.teams_nav_fragment)!!.childFragmentManager
            .setFragmentResultListener(EAFUtils.VIEW_EMBEDDED_APP_REQUEST_KEY, activity) { _, result ->
                @Suppress("DEPRECATION")
                edited = result.getParcelable(EAFUtils.VIEW_EMBEDDED_APP_REQUEST_BUNDLE_KEY)
            }
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Rename this website shortcut", "4 characters")))

        assertTrue(device.tap("Website name"))
        // Thirty-one characters are past the name's limit, so the limit message must show and Save
        // must stay off.
        assertTrue(device.type("x".repeat(31)))
        assertTrue(device.texts().contains("Maximum character limit reached"))
        device.tap("Save")
        assertTrue(device.texts().contains("Rename this website shortcut"))

        // The saved name is exactly "Team docs", so typing replaces the 31 characters already in
        // the field rather than adding to them.
        assertTrue(device.type("Team docs"))
        assertTrue(device.tap("Website address"))
        // This text has no scheme or host, so Save stays off even though the name is now valid.
        assertTrue(device.type("not a web address"))
        device.tap("Save")
        assertTrue(device.texts().contains("Rename this website shortcut"))

        assertTrue(device.type("https://wiki.example.com"))
        assertTrue(device.tap("Save"))
        // The editor's title disappears only once a valid name and address let Save close the
        // editor.
        assertFalse(device.texts().toString(), device.texts().contains("Rename this website shortcut"))
        assertEquals("Team docs", edited?.text)
        assertEquals("https://wiki.example.com", edited?.url)
    }

    @Test
    fun aSpacesAppOpensFromItsMenuIsRenamedOnItsPageAndAWebsiteIsAdded() {
        val space = UUID.randomUUID()
        ShadowConversationInfoViewModel.room(space, "Design reviews")
        // The stub reads the space's apps from this property, pipe-separated: the room name, then
        // an app's name and address. The finally block clears it so other tests start without it.
        System.setProperty("space.apps", "Design reviews|Roadmap|https://roadmap.example.com")
        try {
            val device = Device().launch()
            (device.current as TeamsActivity).openMessageFragment(space)
            device.settle()
            assertTrue(device.tap("Space activities"))
            assertTrue(device.texts().toString(), device.tap("Roadmap"))
            assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Roadmap", "Edit")))

            // Renaming from the app's page must show "Plans" there and then in the menu after
            // Back, so the rename reaches the list the menu reads.
            assertTrue(device.tap("Edit"))
            assertTrue(device.tap("Website name"))
            assertTrue(device.type("Plans"))
            assertTrue(device.tap("Save"))
            assertFalse(device.texts().contains("Rename this website shortcut"))
            assertTrue(device.texts().toString(), device.texts().contains("Plans"))

            device.back()
            assertTrue(device.tap("Space activities"))
            assertTrue(device.texts().toString(), device.texts().contains("Plans"))

            assertTrue(device.tap("Add a website"))
            assertTrue(device.tap("Website name"))
            assertTrue(device.type("Wiki"))
            assertTrue(device.tap("Website address"))
            assertTrue(device.type("https://wiki.example.com"))
            assertTrue(device.tap("Save"))
            // The new website's banner offers View; opening it shows the page with its name and
            // Edit.
            assertTrue(device.texts().toString(), device.tap("View"))
            assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Wiki", "Edit")))
            device.back()
            assertTrue(device.tap("Space activities"))
            assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Plans", "Wiki")))
        } finally {
            System.clearProperty("space.apps")
        }
    }

    @Test
    fun anAddedAppInstanceKeepsItsAppAndAddress() {
        // A random id keeps this space's stub data apart from other tests.
        val space = UUID.randomUUID()
        ShadowConversationInfoViewModel.room(space, "Design reviews")
        Device().launch()
        val instance = AppExtensionInstance().apply { appExtensionInstanceId = UUID.randomUUID(); appId = "polls"; internalUrl = "https://polls.example.com/1" }
        // The view model takes its dependency from Koin's global context once the app has
        // launched.
        ActivitiesViewModel(GlobalContext.get().get()).apply { setConversationId(space.toString()) }.addCustomApp(instance)
        // A second view model reads the apps back, so the result comes from what the first one
        // stored rather than from its memory; single fails unless exactly one app is saved.
        val saved = ActivitiesViewModel(GlobalContext.get().get()).apply { setConversationId(space.toString()) }.getAllValidEmbeddedApps().single()
        // Comparing both fields as one list shows both values in a single failure message.
        assertEquals(listOf("polls", "https://polls.example.com/1"), listOf(saved.appId, saved.url))
    }
}
