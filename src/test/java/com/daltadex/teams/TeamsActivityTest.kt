/*
 * The main activity as the launcher opens it for a signed-in user (START-1), its tabs switched
 * through the bottom bar (START-2), a page in the detail pane that slides over a phone's list and
 * closes with Back, and an alert that the core sends it, shown as a dialog and
 * closed with its button (START-3); the app entered again through the widget's logo, and a meeting's
 * link opened while signed in (START-1); the device's picker and camera answer what the app asks of them.
 */
package com.daltadex.teams

import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.daltadex.host.Device
import com.daltadex.scf.commonhead.models.MessageAlert
import com.daltadex.scf.commonhead.models.NavigationTabType
import com.daltadex.teams.util.CapabilitiesHelper
import org.koin.core.context.GlobalContext
import com.daltadex.stubs.ShadowAppNotificationViewModel
import com.daltadex.stubs.ShadowCoreFramework
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class TeamsActivityTest {
    @Before
    fun signIn() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
    }

    @Test
    fun signedInUserLandsInTheMainActivity() {
        val device = Device().launch()
        assertTrue(device.current is TeamsActivity)
    }

    @Test
    fun bottomBarSwitchesTabsAndBackReturnsToTheLandingTab() {
        val device = Device().launch()
        val activity = device.current as TeamsActivity
        assertTrue(device.texts().containsAll(listOf("Messaging", "Teams", "Calls", "Contacts", "Voicemail", "Meetings")))
        assertEquals(R.id.nav_messaging, activity.currentBottomNavigationItem.intValue)
        assertTrue(activity.isMessagingTabSelected)

        assertTrue(device.tap("Calls"))
        assertEquals(R.id.nav_calls, activity.currentBottomNavigationItem.intValue)
        assertFalse(activity.isMessagingTabSelected)

        device.back()
        assertEquals(R.id.nav_messaging, activity.currentBottomNavigationItem.intValue)
        assertTrue(device.current === activity)
        // Back on Contacts (its contact list a page of its own) lands on the landing tab at once too.
        assertTrue(device.tap("Contacts"))
        device.back()
        assertEquals(R.id.nav_messaging, activity.currentBottomNavigationItem.intValue)
        device.back()
        assertTrue(activity.isFinishing)
    }

    /** The widget's logo while the app runs brings back the main screen on its landing tab, not a second one over it. */
    @Test
    fun widgetLogoBringsBackTheRunningMainScreen() {
        val device = Device().launch()
        val activity = device.current as TeamsActivity
        assertTrue(device.tap("Calls"))
        device.home()
        com.daltadex.host.HomeScreenWidget.place()
        // The widget as the app draws it for the signed-in user.
        com.daltadex.teams.ui.appwidget.WebexTeamsGlanceWidget.updateSignedIn(device.current!!, signedIn = true, callingLicense = false)
        device.settle()
        assertTrue(com.daltadex.host.HomeScreenWidget.tap("Teams"))
        device.settle()
        assertTrue(device.current === activity)
        assertEquals(R.id.nav_messaging, activity.currentBottomNavigationItem.intValue)
        device.back()
        assertTrue(device.current == null)
    }

    /** A meeting's link opened while signed in joins that meeting: its call screen opens over the main screen. */
    @Test
    fun meetingLinkJoinsThatMeeting() {
        val device = Device().launch()
        assertTrue(device.openLink("https://meet.example.com/j/gamma"))
        assertTrue(device.current is com.daltadex.teams.ui.calls.incall.InCallActivity)
        assertEquals(listOf("https://meet.example.com/j/gamma"), com.daltadex.stubs.ShadowRequestJoinMeetingViewModel.joins())
    }

    @Test
    fun userWithOnlyTheMeetingsTabLandsThereWithoutABar() {
        GlobalContext.get().get<CapabilitiesHelper>().enabledTabs = setOf(NavigationTabType.Meet)
        val device = Device().launch()
        val activity = device.current as TeamsActivity
        assertEquals(R.id.nav_meetings, activity.currentBottomNavigationItem.intValue)
        assertFalse(device.texts().contains("Meetings"))

        activity.showBottomNav()
        device.settle()
        assertTrue(device.texts().contains("Meetings"))
        assertFalse(device.texts().contains("Calls"))
    }

    @Test
    @Config(qualifiers = "w900dp-h600dp")
    fun wideScreenSwitchesTabsThroughTheRail() {
        val device = Device().launch()
        val activity = device.current as TeamsActivity
        assertTrue(activity.findViewById<View>(R.id.navigation_rail)!!.height > 0)
        assertEquals(0, activity.findViewById<View>(R.id.navigation_bar)!!.height)

        assertTrue(device.tap("Meetings"))
        assertEquals(R.id.nav_meetings, activity.currentBottomNavigationItem.intValue)
    }

    /** On a phone a settings page slides over the tab's list; Back closes the page and its pane, and the tab stays. */
    @Test
    @Config(qualifiers = "h1000dp")
    fun backFromAPageOverTheListClosesThePane() {
        val device = Device().launch()
        val activity = device.current as TeamsActivity
        assertTrue(device.tap("Calls"))
        activity.findViewById<DrawerLayout>(R.id.drawer_layout)!!.openDrawer(GravityCompat.START, false)
        device.settle()
        assertTrue(device.tap("General"))
        assertTrue(activity.slidingPaneOpen())

        device.back()
        assertFalse(activity.slidingPaneOpen())
        assertEquals(R.id.nav_calls, activity.currentBottomNavigationItem.intValue)
        device.back()
        assertEquals(R.id.nav_messaging, activity.currentBottomNavigationItem.intValue)
    }

    @Test
    fun alertFromTheCoreIsShownUntilItsButtonIsTapped() {
        val device = Device().launch()
        val alert = MessageAlert().apply {
            title = "Storage almost full"
            message = "Delete files to free space."
            okButtonLabel = "Got it"
        }
        assertTrue(ShadowAppNotificationViewModel.showAlert(alert))
        device.settle()
        assertTrue(device.texts().containsAll(listOf("Storage almost full", "Delete files to free space.", "Got it")))

        assertTrue(device.tap("Got it"))
        assertFalse(device.texts().contains("Storage almost full"))
    }

    /** The device's picker and camera (other apps) answer the app's requests: the file and the picture come back to the activity that asked. */
    @Test
    fun pickedFileAndTakenPictureComeBackToTheActivityThatAsked() {
        val device = Device().launch()
        val activity = device.current as TeamsActivity
        val file = java.io.File.createTempFile("notes", ".txt")
        activity.startFileChooser()
        device.settle()
        assertTrue(device.pick(file))
        assertEquals(android.net.Uri.fromFile(file.absoluteFile), activity.chosenFile.value)

        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        activity.startPopUpActivity(com.daltadex.teams.popupactivity.Navigator.Camera(emptyMap()))
        device.settle()
        val camera = device.current as com.daltadex.teams.popupactivity.PopUpActivity
        assertTrue(device.snap())
        assertTrue(camera.isFinishing)
        val result = org.robolectric.Shadows.shadowOf(camera).resultIntent
        assertTrue(result.getParcelableExtra(com.daltadex.teams.popupactivity.PopUpActivity.EXTRA_PICTURE, android.graphics.Bitmap::class.java) != null)
    }

    /** The theme chosen before is applied as the app's process starts again, once its stored settings have loaded. */
    @Test
    fun storedThemeIsAppliedAtStart() {
        RuntimeEnvironment.getApplication().getSharedPreferences("com.cisco.wx2.android_preferences_encrypted", 0).edit()
            .putString(com.daltadex.teams.ui.settings.SettingsStore.PREFERENCE_THEME_NAME, "light_mode").commit()
        try {
            TeamsApplication.get().onCreate()
            Device().launch()
            assertEquals(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO, androidx.appcompat.app.AppCompatDelegate.getDefaultNightMode())
        } finally {
            androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES)
        }
    }
}
