/*
 * SET-8: with busy presence on, the drawer's availability row opens the availability picker, and a
 * busy period picked there becomes the user's presence, shown on the user's own avatar.
 */
package com.daltadex.teams.ui.presence

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.daltadex.host.Device
import com.daltadex.scf.commonhead.models.ImageSize
import com.daltadex.scf.commonhead.models.PresenceState
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.teams.R
import com.daltadex.teams.ui.avatars.AvatarViewModel
import com.daltadex.teams.ui.profile.ProfileViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class AvailabilityFromDrawerTest {
    /**
     * Returns the bounds in its root of the first semantics node whose text list has an entry
     * equal to text. It searches every view tree of the device's roots and throws
     * NoSuchElementException when no node matches.
     */
    private fun boundsOf(device: Device, text: String): Rect {
        val nodes = ArrayList<SemanticsNode>()
        // The unmerged tree is walked, so texts inside merged rows are reached as separate nodes.
        fun walk(n: SemanticsNode) { nodes.add(n); n.children.forEach(::walk) }
        fun views(v: View) {
            (v as? ViewRootForTest)?.let { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
            if (v is ViewGroup) for (i in 0 until v.childCount) views(v.getChildAt(i))
        }
        device.roots().forEach(::views)
        return nodes.first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }.boundsInRoot
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun busyPickedInTheAvailabilityPickerIsTheUsersPresence() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
        ShadowBuild.setFingerprint("daltadex/device") // the app takes the core's self id only off the test runner
        val device = Device().launch()
        // Opens the drawer at once, without animation, so settle leaves it fully open before the
        // tap.
        device.current!!.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        device.settle()

        assertTrue(device.tap("Availability"))
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Busy", "Do not disturb", "Manage quiet hours")))
        // The picker's parts stand one under another (they were all drawn on its first line).
        assertTrue(boundsOf(device, "Manage quiet hours").top >= boundsOf(device, "Let callers know you are away").bottom)
        assertTrue(device.tap("Busy"))
        assertTrue(device.texts().toString(), device.texts().contains("Busy for"))
        // Picking Busy opens a choice of periods, and "1 hour" sets it.
        assertTrue(device.tap("1 hour"))

        // Presence is checked twice: first on the profile view model right after the pick, then,
        // after settle, on the user's own avatar.
        val profileViewModel: ProfileViewModel = GlobalContext.get().get()
        assertEquals(PresenceState.Busy, profileViewModel.profile.value?.presenceState)
        device.settle()
        assertEquals(PresenceState.Busy, GlobalContext.get().get<AvatarViewModel>().getSelfContactAvatar(ImageSize.Small).value?.presence)
    }
}
