/*
 * PEOPLE-7: the paired device's controls, opened at their place in the main graph: they show the
 * device the user paired with and its share button; adding a space to the device opens the search
 * for the space to add.
 */
package com.daltadex.teams.ui.device

import androidx.fragment.app.FragmentActivity
import com.daltadex.host.Device
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.stubs.ShadowDeviceConnectedViewModel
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
    fun pairedDeviceAddsASpaceThroughSearch() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com")
            .putString(ShadowDeviceConnectedViewModel.PAIRED_DEVICE, "Board Room").commit()
        val device = Device().launch()
        NavUtils.getTeamsDefaultNavController(device.current as FragmentActivity).navigate(R.id.deviceRouterFragment)
        device.settle()
        val texts = device.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Board Room", "Share screen")))

        assertTrue(device.tap("Add a space"))
        assertTrue(device.texts().toString(), NavUtils.getTeamsDefaultNavController(device.current as FragmentActivity)
            .currentDestination?.id == R.id.searchListFragment)
    }
}
