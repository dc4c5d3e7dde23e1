/*
 * SET-7: the component gallery (a destination of the main graph) lists its demos, and each row
 * opens its demo (the Chip row the filter and input chips in their states); Back returns to the list.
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
        device.back()

        val demos = mapOf(
            "Buttons" to "Ghost accent button", "Icon Buttons" to "Join icon button", "Navigation" to "Second tab",
            "EditText" to "Disabled text", "Choices/Progress" to "Radio option", "Banner" to "Warning banner",
            "Text" to "Small primary text", "Popup Menu" to "Open popup menu", "Label" to "L3", "Text Token" to "cobalt",
        )
        for ((row, shown) in demos) {
            assertTrue(row, device.tap(row))
            assertTrue(device.texts().toString(), device.tap(shown))
            // The popup menu's button opens the menu; its item closes it.
            if (row == "Popup Menu") assertTrue(device.texts().toString(), device.tap("First item"))
            device.back()
            assertTrue(device.texts().toString(), device.texts().contains("Text Token"))
        }
    }
}
