/*
 * SET-7: the drawer's developer options row opens the developer console, whose force-crash row
 * lists the four options; tapping the Kotlin crash throws, as a crash on the main thread would, and
 * the native crash crashes inside the core.
 */
package com.daltadex.teams.ui.settings.developeroptions

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.daltadex.host.Device
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.teams.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ForceCrashOptionsListFragmentTest {
    @Test
    @Config(qualifiers = "h1000dp")
    fun kotlinAndNativeCrashOptionsThrow() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
        val device = Device().launch()
        device.current!!.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        device.settle()

        assertTrue(device.tap("Developer options"))
        assertTrue(device.texts().toString(), device.tap("Force crash"))
        assertTrue(device.texts().toString(), device.texts().containsAll(
            listOf("Force Kotlin crash", "Force native crash", "Force Kotlin ANR", "Force native ANR")))

        val crash = assertThrows(RuntimeException::class.java) { device.tap("Force Kotlin crash") }
        assertEquals("crash time", crash.message)
        assertThrows(IllegalStateException::class.java) { device.tap("Force native crash") }
    }
}
