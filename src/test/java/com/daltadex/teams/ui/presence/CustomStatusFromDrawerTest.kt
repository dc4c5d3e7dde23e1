/*
 * SET-8: the drawer's status row opens the custom status editor; a status typed there with a
 * "clear after" choice becomes the user's status until that moment.
 */
package com.daltadex.teams.ui.presence

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.daltadex.host.Device
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.teams.R
import com.daltadex.teams.ui.profile.ProfileViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class CustomStatusFromDrawerTest {
    @Test
    @Config(qualifiers = "h1000dp")
    fun statusSetInTheEditorClearsAfterThePickedTime() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
        val device = Device().launch()
        device.current!!.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        device.settle()

        assertTrue(device.tap("Status"))
        assertTrue(device.texts().toString(), device.texts().contains("What's your status?"))
        assertTrue(device.type("Out for lunch"))
        // The row's label includes the current choice, "Don't clear", so this tap finds it only
        // while nothing else is chosen.
        assertTrue(device.tap("Clear custom status after: Don't clear"))
        assertTrue(device.texts().toString(), device.tap("1 hour"))
        device.rotate() // the choice stays
        // The time is taken just before Save, so the expected expiry is at least this moment plus
        // one hour.
        val before = System.currentTimeMillis()
        assertTrue(device.tap("Save"))

        // value!! throws if no profile has been published.
        val profile = GlobalContext.get().get<ProfileViewModel>().profile.value!!
        assertEquals("Out for lunch", profile.customStatus)
        val hour = 3600_000L
        // The range allows for the save time. With before = 1,000,000 ms, the lower bound is
        // 1,000,000 + 3,600,000 − 5,000 = 4,595,000. The upper bound is the current time plus
        // 3,600,000.
        assertTrue(profile.customStatusDialog.expiryTime in before + hour - 5000..System.currentTimeMillis() + hour)
    }
}
