/*
 * PEOPLE-9: the settings drawer's Whiteboards row opens the whiteboard hub; the user makes boards
 * there, renames one through its options (a long press), sorts them from the toolbar's sort menu
 * and deletes one, or shares one with a contact (and takes them off it again, once confirmed); on
 * a wide screen the share screen shows over the hub. With the hub's search on, the search bar takes
 * the focus as it opens and finds boards by name (its placeholder gone once text is typed), and says
 * when none has the text. A tapped board opens its page (its address), under its name; Back goes back to the hub.
 */
package com.daltadex.teams.ui.whiteboardhub

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.daltadex.host.Device
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.stubs.ShadowWhiteboardHubViewModel
import com.daltadex.teams.R
import com.daltadex.scf.commonhead.models.CustomContact
import com.daltadex.scf.commonhead.viewmodels.IContactGroupViewModel
import com.daltadex.scf.commonhead.viewmodels.ICustomContactViewModel
import org.junit.Assert.assertEquals
import org.koin.core.context.GlobalContext
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class WhiteboardHubTest {
    @Before
    fun signIn() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
    }

    private fun openHub(features: List<String> = emptyList()): Device {
        val device = Device().launch()
        features.forEach { GlobalContext.get().get<MobileSettingsViewModel>().setFeatureToggle(it, true) }
        device.current!!.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        device.settle()
        assertTrue(device.tap("Whiteboards"))
        assertTrue(device.texts().toString(), device.texts().contains("No whiteboards yet"))
        return device
    }

    /** The boards' names in the order the grid shows them. */
    private fun boards(device: Device) = device.texts().filter { it.startsWith("Whiteboard ") || it == "Plans" }

    @Test
    fun makeAndRenameWhiteboards() {
        val device = openHub()
        assertTrue(device.tap("New whiteboard"))
        assertTrue(device.texts().toString(), device.texts().contains("Whiteboard 1"))
        assertTrue(device.tap("New whiteboard"))
        assertEquals(listOf("Whiteboard 2", "Whiteboard 1"), boards(device))

        assertTrue(device.longPress("Whiteboard 1"))
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Rename", "Delete")))
        assertTrue(device.tap("Rename"))
        assertTrue(device.texts().toString(), device.texts().contains("Rename whiteboard"))
        device.type("Plans")
        assertTrue(device.tap("Save"))
        assertEquals(listOf("Plans", "Whiteboard 2"), boards(device))
    }

    @Test
    fun searchFindsBoardsByName() {
        val device = openHub(listOf("whiteboard-hub-phase2"))
        repeat(2) { device.tap("New whiteboard") }
        assertTrue(device.tap("Search whiteboards"))
        // The opened search bar takes the focus (after its 300 ms, in real time), so typing goes there.
        Thread.sleep(400)
        device.settle()
        val field = device.roots().mapNotNull { it.findFocus() as? ViewRootForTest }
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }
            .filter { it.config.getOrNull(SemanticsProperties.Focused) == true }
        assertTrue(field.toString(), field.any { SemanticsActions.SetText in it.config })
        assertTrue(device.type("2"))
        assertEquals(listOf("Whiteboard 2"), boards(device))
        assertFalse(device.texts().toString(), device.texts().contains("Search whiteboards"))
        assertTrue(device.type("zzz"))
        assertTrue(device.texts().toString(), device.texts().contains("No results") && !device.texts().contains("No whiteboards yet"))
    }

    @Test
    fun aTappedBoardOpensItsPage() {
        val device = openHub()
        assertTrue(device.tap("New whiteboard"))
        assertTrue(device.tap("Whiteboard 1"))
        val nav = com.daltadex.teams.util.NavUtils.getTeamsDefaultNavController(device.current as androidx.fragment.app.FragmentActivity)
        assertEquals(R.id.whiteboardWebFragment, nav.currentDestination?.id)
        assertTrue(device.texts().toString(), device.texts().contains("Whiteboard 1") && !device.texts().contains("New whiteboard"))
        fun webViews(view: android.view.View): List<android.webkit.WebView> = when (view) {
            is android.webkit.WebView -> listOf(view)
            is android.view.ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
            else -> emptyList()
        }
        val page = webViews(device.current!!.window.decorView).single()
        assertTrue(org.robolectric.Shadows.shadowOf(page).lastLoadedUrl, org.robolectric.Shadows.shadowOf(page).lastLoadedUrl.startsWith("https://whiteboard.example.com/boards/"))
        device.back()
        assertTrue(device.texts().toString(), device.texts().contains("New whiteboard"))
    }

    @Test
    fun sortByNameAndDelete() {
        val device = openHub()
        repeat(3) { device.tap("New whiteboard") }
        assertEquals(listOf("Whiteboard 3", "Whiteboard 2", "Whiteboard 1"), boards(device))

        assertTrue(device.tap("Sort whiteboards"))
        assertTrue(device.tap("Name"))
        assertTrue(device.tap("Sort whiteboards"))
        assertTrue(device.tap("Ascending"))
        assertEquals(listOf("Whiteboard 1", "Whiteboard 2", "Whiteboard 3"), boards(device))

        assertTrue(device.longPress("Whiteboard 2"))
        assertTrue(device.tap("Delete"))
        assertEquals(listOf("Whiteboard 1", "Whiteboard 3"), boards(device))
        assertFalse(device.texts().contains("Whiteboard 2"))
    }

    @Test
    @Config(qualifiers = "w900dp-h1000dp")
    fun shareAWhiteboardWithAContact() {
        val device = openHub()
        val koin = GlobalContext.get()
        koin.get<IContactGroupViewModel>().addGroup("Team")
        koin.get<ICustomContactViewModel>().createCustomContact(CustomContact().apply { displayName = "Grace Hopper" }, null)
        assertTrue(device.tap("New whiteboard"))

        assertTrue(device.longPress("Whiteboard 1"))
        assertTrue(device.tap("Share"))
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Share whiteboard", "ada@example.com", "Owner")))
        assertTrue(device.type("grace"))
        device.rotate()
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("grace", "Grace Hopper")))
        assertTrue(device.tap("Grace Hopper"))
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("ada@example.com", "Grace Hopper", "Remove")))

        assertTrue(device.tap("Remove"))
        assertTrue(device.texts().toString(), device.texts().contains("Remove Grace Hopper from this whiteboard?"))
        assertTrue(device.tap("Yes, remove"))
        assertFalse(device.texts().toString(), device.texts().contains("Grace Hopper"))
        // On a wide screen the share screen is a dialog over the hub's: Back closes it alone.
        device.back()
        assertTrue(device.texts().toString(), device.texts().contains("Whiteboard 1") && !device.texts().contains("Share whiteboard"))
    }
}
