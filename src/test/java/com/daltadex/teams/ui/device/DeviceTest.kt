/*
 * PEOPLE-7: a whiteboard opened on a room device from the whiteboard hub (the drawer's Whiteboards
 * row) with no device paired opens the paired-device screens: another PIN is refused and the field
 * emptied for the next try; the PIN the nearby device shows pairs it, and the device's controls take over, showing it and its share button; adding a space to the
 * device opens the search for the space to add, which lists spaces only (Back from it goes back to the
 * controls), and the space picked is the device's; Share screen asks once for the screen's capture, not again on a turn;
 * Disconnect goes back to the hub. The board chosen before the pairing is open on the device once the
 * PIN pairs it (its options offer to close it there). With a
 * device paired, the board opens on it at once. Cancel on the PIN screen gives the pairing up and goes back to the hub; the
 * board opened on the device again asks for the PIN again.
 * In the light theme the PIN screen's texts stay readable on its panel.
 * The device's Volume up and Volume down move its volume slider up a step and back.
 */
package com.daltadex.teams.ui.device

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import com.daltadex.host.Device
import com.daltadex.scf.commonhead.models.CustomContact
import com.daltadex.scf.commonhead.viewmodels.IContactGroupViewModel
import com.daltadex.scf.commonhead.viewmodels.ICustomContactViewModel
import org.koin.core.context.GlobalContext
import com.daltadex.stubs.ShadowConversationInfoViewModel
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.stubs.ShadowDeviceConnectedViewModel
import com.daltadex.stubs.ShadowDevicePinCodeViewModel
import com.daltadex.teams.R
import com.daltadex.teams.util.NavUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h915dp")
class DeviceTest {

    /** Signs the user in, with the room device "Board Room" in the state that [key] keeps. */
    private fun signInWith(key: String) {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com")
            .putString(key, "Board Room").commit()
    }

    /** The whiteboard hub's Open on device, paired with the room device by the PIN it shows. */
    private fun paired(): Device {
        signInWith(ShadowDevicePinCodeViewModel.PAIRING_DEVICE)
        val device = Device().launch()
        openOnDevice(device)
        assertTrue(device.type(ShadowDevicePinCodeViewModel.shownPin()!!))
        assertTrue(device.tap("OK"))
        return device
    }

    private fun openOnDevice(device: Device) {
        device.current!!.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        device.settle()
        assertTrue(device.tap("Whiteboards"))
        assertTrue(device.tap("New whiteboard"))
        assertTrue(device.longPress("Whiteboard 1"))
        assertTrue(device.texts().toString(), device.tap("Open on device"))
    }

    @Test
    fun aBoardOpenedOnAnUnpairedDevicePairsItByPinAndAddsASpaceThroughSearch() {
        signInWith(ShadowDevicePinCodeViewModel.PAIRING_DEVICE)
        ShadowConversationInfoViewModel.oneToOne("Grace")
        val device = Device().launch()
        // A contact the user has no space with is no space for the device.
        GlobalContext.get().get<IContactGroupViewModel>().addGroup("Team")
        GlobalContext.get().get<ICustomContactViewModel>().createCustomContact(CustomContact().apply { displayName = "Grant Lee"; phoneNumber = "5550101" }, null)
        openOnDevice(device)
        assertTrue(device.texts().toString(), device.texts().contains("Enter the PIN shown on Board Room"))
        val pin = ShadowDevicePinCodeViewModel.shownPin()!!
        val wrong = if (pin == "0000") "1111" else "0000"
        assertTrue(device.type(wrong))
        assertTrue(device.tap("OK"))
        assertTrue(device.texts().toString(), device.texts().contains("That PIN did not work") && wrong !in device.texts())
        assertTrue(device.type(pin))
        assertTrue(device.tap("OK"))
        val texts = device.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Board Room", "Share screen")))

        assertTrue(device.tap("Add a space"))
        // Back from the search goes back to the device's controls, which do not open it again.
        device.back()
        assertTrue(device.texts().toString(), device.texts().contains("Add a space"))
        assertTrue(device.tap("Add a space"))
        val nav = NavUtils.getTeamsDefaultNavController(device.current as FragmentActivity)
        assertTrue(device.texts().toString(), nav.currentDestination?.id == R.id.searchListFragment)
        assertTrue(device.type("gra"))
        assertFalse(device.texts().toString(), device.texts().contains("Grant Lee"))
        assertTrue(device.type("gran"))
        assertTrue(device.texts().toString(), device.texts().contains("No results"))
        assertTrue(device.type("gra"))
        assertTrue(device.texts().toString(), device.tap("Grace"))
        assertTrue(device.texts().toString(), device.texts().contains("Remove the space"))

        // Sharing asks once for the screen's capture (the system's page), not again when the device turns.
        assertTrue(device.tap("Share screen"))
        device.rotate()
        assertEquals(1, device.forOtherApps.size)
        // Disconnect ends the pairing and closes the device's screens.
        assertTrue(device.tap("Disconnect"))
        assertTrue(device.texts().toString(), device.texts().contains("Whiteboard 1"))
    }

    @Test
    fun theBoardChosenBeforePairingOpensOnTheDeviceOncePaired() {
        val device = paired()
        device.back()
        assertTrue(device.longPress("Whiteboard 1"))
        assertTrue(device.texts().toString(), device.texts().contains("Close on device"))
    }

    @Test
    fun volumeUpAndDownMoveTheDevicesSlider() {
        val device = paired()
        val slider = { device.nodes().firstNotNullOf { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) }.current }
        val level = slider()
        assertTrue(device.tap("Volume up"))
        assertEquals(level + 10, slider())
        assertTrue(device.tap("Volume down"))
        assertEquals(level, slider())
    }

    @Test
    fun cancellingThePinGoesBackToTheHub() {
        signInWith(ShadowDevicePinCodeViewModel.PAIRING_DEVICE)
        val device = Device().launch()
        openOnDevice(device)
        assertTrue(device.tap("Cancel"))
        assertFalse(device.texts().toString(), device.texts().contains("Enter the PIN shown on Board Room"))
        assertTrue(device.texts().toString(), device.texts().contains("Whiteboard 1"))
        // Asked to open the board on the device again, the app asks for the PIN again.
        assertTrue(device.longPress("Whiteboard 1"))
        assertTrue(device.tap("Open on device"))
        assertTrue(device.texts().toString(), device.texts().contains("Enter the PIN shown on Board Room"))
    }

    @Test
    fun inTheLightThemeThePinScreensTextIsReadable() {
        signInWith(ShadowDevicePinCodeViewModel.PAIRING_DEVICE)
        // The stored settings load first (the app then applies their theme), so the theme chosen is kept.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        com.daltadex.teams.ui.settings.applyNightMode(RuntimeEnvironment.getApplication(), "light_mode")
        GlobalContext.get().get<com.daltadex.teams.appshared.settings.Settings>().appThemeName = "light_mode"
        val device = Device().launch()
        openOnDevice(device)
        val panel = device.roots().firstNotNullOf { it.findViewById<android.view.View>(R.id.dialog_root) }
        val name = panel.findViewById<android.widget.TextView>(R.id.device_name)
        val contrast = androidx.core.graphics.ColorUtils.calculateContrast(name.currentTextColor, (panel.background as android.graphics.drawable.ColorDrawable).color)
        assertTrue("contrast $contrast", contrast >= 3.0)
    }

    @Test
    fun aPinScreenInACallKeepsItsCloseBarAfterATurn() {
        signInWith(ShadowDevicePinCodeViewModel.PAIRING_DEVICE)
        val controller = org.robolectric.Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, DevicePinCodeFragment(inCall = true)).commitNow()
        controller.recreate()
        assertEquals(android.view.View.VISIBLE, controller.get().findViewById<android.view.View>(R.id.space_filler).visibility)
    }

    @Test
    fun aPairedDeviceOpensTheBoardWithoutAPin() {
        signInWith(ShadowDeviceConnectedViewModel.PAIRED_DEVICE)
        val device = Device().launch()
        openOnDevice(device)
        assertFalse(device.texts().toString(), device.texts().contains("Share screen"))
        assertTrue(device.longPress("Whiteboard 1"))
        assertTrue(device.texts().toString(), device.texts().contains("Close on device"))
    }
}
