/*
 * SET-4 quiet hours: from the notification settings page, the user turns on daily quiet hours and
 * sets their start with the time picker, then picks a day for custom quiet hours; the core keeps
 * what was set, and the picked day gets its row of hours.
 */
package com.daltadex.teams.ui.settings

import android.app.TimePickerDialog
import android.content.DialogInterface
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.daltadex.host.Device
import com.daltadex.scf.commonhead.models.DayType
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.teams.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class QuietHoursSettingsTest {
    @Test
    @Config(qualifiers = "h1000dp")
    fun dailyAndCustomQuietHoursAreKept() {
        // Stores a signed-in email in the stub core's preferences before launch, so the app opens
        // on the main activity with its drawer instead of a sign-in screen.
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
        val device = Device().launch()
        // Opens the drawer with no animation (the false argument), and settle then runs the main
        // looper's pending work so the drawer rows can be tapped at once.
        device.current!!.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        device.settle()
        assertTrue(device.tap("Notifications"))
        assertTrue(device.tap("Quiet hours"))
        // Takes the view model from Koin's global container, the same instance the page writes to,
        // so the checks below see what each tap changed.
        val quietHours: QuietHoursViewModel = GlobalContext.get().get()

        assertTrue(device.texts().toString(), device.tap("Daily"))
        assertTrue(quietHours.mobileQuietHoursInfo.dailyEnabled)
        assertTrue(device.texts().toString(), device.tap("Start"))
        // The Start row shows a platform TimePickerDialog; ShadowDialog hands back the latest
        // dialog shown, and the cast fails the test if that is anything else.
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        // Sets 21:30 and presses the positive button, as a user confirming the time would; the
        // daily start must then read hour 21 and minute 30.
        picker.updateTime(21, 30)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        device.settle()
        val start = quietHours.mobileQuietHoursInfo.dailyState.start
        assertEquals(21 to 30, start.hour to start.minute)

        assertTrue(device.tap("Custom"))
        assertTrue(device.texts().toString(), device.tap("Monday"))
        // Picking Monday must add one custom range, and only for Monday.
        assertEquals(listOf(DayType.Monday), quietHours.mobileQuietHoursInfo.customRanges.map { it.day })
        assertEquals(device.texts().toString(), 2, device.texts().count { it == "Monday" }) // its box, and its row of hours
    }

    @Test
    fun aSettingsDialogWithoutNavigationShowsNoCloseIcon() {
        // No launch here: the test starts a bare FragmentActivity itself, so no drawer or settings
        // page is on screen, only the dialog set below.
        val device = Device()
        val app = RuntimeEnvironment.getApplication()
        app.startActivity(android.content.Intent(app, androidx.fragment.app.FragmentActivity::class.java).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
        device.settle()
        val activity = device.current as androidx.fragment.app.FragmentActivity
        activity.setContentView(androidx.compose.ui.platform.ComposeView(activity).apply {
            setContent { SettingsToolbarDialog(title = "Quiet hours", onDismissRequest = {}, navigationAction = {}, fragment = "", navigationActionAccessibilityText = "Close", showNavigation = false) {} }
        })
        device.settle()
        // With showNavigation false the title still shows, but nothing carries the Close text, so
        // tap finds nothing and returns false.
        assertTrue(device.texts().contains("Quiet hours"))
        assertFalse(device.tap("Close"))
    }
}
