/*
 * SET-2: the help screen's health check row opens the health checker; Start runs the core's checks
 * and the services show with their results, a failed check counted under the button; a turn keeps them.
 */
package com.daltadex.teams.ui.settings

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
class HealthCheckerTest {
    @Test
    @Config(qualifiers = "h1000dp")
    fun healthCheckFromHelpShowsEachServicesResult() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
        val device = Device().launch()
        device.current!!.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        device.settle()
        assertTrue(device.tap("Help"))
        assertTrue(device.texts().toString(), device.tap("Health checker"))

        assertTrue(device.tap("Start"))
        val texts = device.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Network", "Messaging and meetings", "Calling", "1 of 3 checks failed")))
        // A turn of the device keeps the run's results.
        device.rotate()
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Calling", "1 of 3 checks failed")))

        assertTrue(device.tap("Calling"))
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Phone service", "Not signed in to the phone service")))
        assertTrue(device.tap("Messaging and meetings"))
        assertTrue(device.texts().toString(), device.texts().contains("Signed in as ada@example.com"))
    }
}
