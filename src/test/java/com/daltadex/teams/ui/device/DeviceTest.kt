/*
 * PEOPLE-7: the paired-device screens, opened at their place in the main graph: the PIN the device
 * shows pairs it, and the device's controls take over, showing it and its share button; adding a
 * space to the device opens the search for the space to add.
 */
package com.daltadex.teams.ui.device

import androidx.fragment.app.FragmentActivity
import com.daltadex.host.Device
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.stubs.ShadowDevicePinCodeViewModel
import com.daltadex.teams.R
import com.daltadex.teams.util.NavUtils
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class DeviceTest {

    @Test
    @Config(qualifiers = "w411dp-h915dp")
    fun devicePairedByPinAddsASpaceThroughSearch() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com")
            .putString(ShadowDevicePinCodeViewModel.PAIRING_DEVICE, "Board Room").commit()
        val device = Device().launch()
        val nav = NavUtils.getTeamsDefaultNavController(device.current as FragmentActivity)
        nav.navigate(R.id.deviceRouterFragment)
        device.settle()
        assertTrue(device.texts().toString(), device.texts().contains("Enter the PIN shown on Board Room"))
        assertTrue(device.type("1234"))
        assertTrue(device.tap("OK"))
        val texts = device.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Board Room", "Share screen")))

        assertTrue(device.tap("Add a space"))
        assertTrue(device.texts().toString(), nav.currentDestination?.id == R.id.searchListFragment)
    }
}
