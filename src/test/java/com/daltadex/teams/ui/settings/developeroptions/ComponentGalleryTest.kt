/*
 * SET-7: the component gallery (a destination of the main graph) lists its demos, and its Chip row
 * opens the chip demo with the filter and input chips in their states.
 */
package com.daltadex.teams.ui.settings.developeroptions

import androidx.fragment.app.FragmentActivity
import com.daltadex.host.Device
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.teams.R
import com.daltadex.teams.util.NavUtils
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ComponentGalleryTest {
    @Test
    fun chipRowOpensTheChipDemo() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
        val device = Device().launch()
        NavUtils.getTeamsDefaultNavController(device.current as FragmentActivity).navigate(R.id.componentGalleryFragment)
        device.settle()
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Components", "Buttons", "Chip", "Text Token")))

        assertTrue(device.tap("Chip"))
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Filter chip", "Selected dropdown filter chip", "Input chip with Avatar and Icon")))
    }
}
