/*
 * PEOPLE-8: the embedded app editor renames a website app of a space and changes its address; a
 * blank or too long name, or an address that is not a web address, keeps Save off. No screen of
 * the build opens the editor yet (the app's own screen is not in the first commit), so the test
 * opens its destination of the main graph and reads the edited app from the result the editor
 * hands back.
 */
package com.daltadex.teams.ui.embeddedapps

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.daltadex.host.Device
import com.daltadex.scf.commonhead.models.SpaceTabActivity
import com.daltadex.scf.commonhead.models.SpaceTabActivityType
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.teams.R
import com.daltadex.teams.util.NavUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EditEmbeddedAppsTest {
    @Before
    fun signIn() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
    }

    @Test
    fun renameAWebsiteAppAndChangeItsAddress() {
        val device = Device().launch()
        val activity = device.current as FragmentActivity
        val app = SpaceTabActivity().apply {
            appId = "docs"
            text = "Docs"
            url = "https://docs.example.com"
            type = SpaceTabActivityType.WebsiteApp
        }
        NavUtils.getTeamsDefaultNavController(activity)
            .navigate(R.id.editEmbeddedAppsFragment, bundleOf("sourceId" to "space-1", "embeddedApp" to app))
        device.settle()
        var edited: SpaceTabActivity? = null
        activity.supportFragmentManager.findFragmentById(R.id.teams_nav_fragment)!!.childFragmentManager
            .setFragmentResultListener(EAFUtils.VIEW_EMBEDDED_APP_REQUEST_KEY, activity) { _, result ->
                @Suppress("DEPRECATION")
                edited = result.getParcelable(EAFUtils.VIEW_EMBEDDED_APP_REQUEST_BUNDLE_KEY)
            }
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Rename this website shortcut", "4 characters")))

        assertTrue(device.tap("Website name"))
        assertTrue(device.type("x".repeat(31)))
        assertTrue(device.texts().contains("Maximum character limit reached"))
        device.tap("Save")
        assertTrue(device.texts().contains("Rename this website shortcut"))

        assertTrue(device.type("Team docs"))
        assertTrue(device.tap("Website address"))
        assertTrue(device.type("not a web address"))
        device.tap("Save")
        assertTrue(device.texts().contains("Rename this website shortcut"))

        assertTrue(device.type("https://wiki.example.com"))
        assertTrue(device.tap("Save"))
        assertFalse(device.texts().toString(), device.texts().contains("Rename this website shortcut"))
        assertEquals("Team docs", edited?.text)
        assertEquals("https://wiki.example.com", edited?.url)
    }
}
