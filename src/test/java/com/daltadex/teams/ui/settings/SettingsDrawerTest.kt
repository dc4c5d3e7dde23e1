/*
 * SET-1: the settings drawer of the main activity shows the signed-in account and lists the rows
 * the core offers; a settings row opens its page in the detail pane, the feedback row offers the
 * ways to send feedback (by email: the zipped logs go as a content address the mail app may read;
 * on the web: the support page opens and the logs go to the log server),
 * a consumer user's name edited in the drawer is saved on Enter, as typed, the avatar's upload takes a picture with the camera for the user's avatar, and the sign-out row asks first; the dialog's Sign out hands over to the
 * sign-out activity, which signs out and closes the app.
 */
package com.daltadex.teams.ui.settings

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.daltadex.host.Device
import android.content.Intent
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.stubs.ShadowFeedbackViewModel
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.popupactivity.PopUpActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsDrawerTest {
    @Before
    fun signIn() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
    }

    private fun openDrawer(device: Device) {
        device.current!!.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        device.settle()
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun drawerRowsOpenSettingsFeedbackAndSignOut() {
        val device = Device().launch()
        val activity = device.current as TeamsActivity
        openDrawer(device)
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("ada@example.com", "Availability", "General", "Help", "Send feedback")))

        assertTrue(device.tap("General"))
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Theme", "Landing screen")))
        device.back()
        assertFalse(device.texts().contains("Landing screen"))
        assertTrue(device.current === activity)

        openDrawer(device)
        assertTrue(device.tap("Send feedback"))
        assertTrue(device.texts().toString(), device.texts().contains(activity.getString(R.string.feedback_send_mail)))
        ShadowDialog.getLatestDialog().dismiss()
        device.settle()

        openDrawer(device)
        assertTrue(device.scroll("Sign out"))
        assertTrue(device.tap("Sign out"))
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Sign out of Teams", "Sign out and close the app?")))
        assertTrue(device.tap("Sign out")) // the dialog's button: the sign-out activity signs out and closes the app
        assertTrue(activity.isFinishing)
        assertEquals(null, device.current)
        assertFalse(ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).contains(ShadowCoreFramework.SIGNED_IN_EMAIL))
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun feedbackByEmailAttachesTheZippedLogsAsAContentAddressTheMailAppMayRead() {
        val device = Device().launch()
        val activity = device.current as TeamsActivity
        openDrawer(device)
        assertTrue(device.tap("Send feedback"))
        assertTrue(device.tap(activity.getString(R.string.feedback_send_mail)))
        val mail = device.forOtherApps.last().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val zip = mail.getParcelableArrayListExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!.single()
        // A file: address handed to another app would throw on Android 7+.
        assertEquals("content", zip.scheme)
        assertTrue(mail.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        assertTrue(java.util.zip.ZipInputStream(activity.contentResolver.openInputStream(zip)).nextEntry != null)
    }

    @Test
    @Config(qualifiers = "h830dp") // turned, still narrower than a two-pane screen
    fun afterATurnBackClosesThePage() {
        val device = Device().launch()
        // General stays in the closed detail pane under the health checker: after a turn Back still closes the checker.
        openDrawer(device)
        assertTrue(device.tap("General"))
        openDrawer(device)
        assertTrue(device.tap("Help"))
        assertTrue(device.tap("Health checker"))
        device.rotate()
        device.back()
        assertTrue(device.texts().toString(), device.texts().contains("Check the services the app uses"))

        device.rotate()
        openDrawer(device)
        assertTrue(device.tap("General"))
        device.rotate()
        device.back()
        assertFalse(device.texts().toString(), device.texts().contains("Landing screen"))
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun aConsumerUsersNameEditSavesOnEnterWithNoNewLine() {
        System.setProperty("profile.consumer", "true")
        try {
            val device = Device().launch()
            openDrawer(device)
            device.current!!.findViewById<android.widget.EditText>(R.id.nav_drawer_profile_name_edit_text).requestFocus()
            assertTrue(device.type("Ann Lee"))
            assertTrue(device.enter())
            assertEquals("Ann Lee", GlobalContext.get().get<com.daltadex.teams.ui.profile.ProfileViewModel>().profileValue.displayName)
        } finally {
            System.clearProperty("profile.consumer")
        }
    }

    /** Taps the drawer's avatar, then at once the upload choice it shows for two seconds. */
    private fun uploadAvatar(device: Device) {
        val root = device.current!!.window.decorView
        root.findViewById<android.view.View>(R.id.nav_drawer_profile_img).performClick()
        root.findViewById<android.view.View>(R.id.nav_drawer_upload_avatar).performClick()
        device.settle()
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun avatarUploadAsksForTheCameraWhosePictureBecomesTheAvatar() {
        val device = Device().launch()
        val activity = device.current as TeamsActivity
        openDrawer(device)
        uploadAvatar(device)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(android.Manifest.permission.CAMERA), request.requestedPermissions.toList())
        device.answerPermissions(false)
        assertEquals(activity.getString(R.string.avatar_permissions_denied), ShadowToast.getTextOfLatestToast())
        // One denial: the app may ask again, saying why first (Android's rationale), not send the user to settings.
        assertFalse(device.texts().toString(), activity.getString(R.string.avatar_permissions_denied) in device.texts())
        uploadAvatar(device)
        assertTrue(device.texts().toString(), activity.getString(R.string.avatar_permissions_rationale) in device.texts())
        // Allowed, the camera opens for the picture; the avatar offers the upload again afterwards.
        assertTrue(device.tap(activity.getString(R.string.ok)))
        device.answerPermissions(true)
        assertTrue(device.current is PopUpActivity)
        device.back()
        // The user spent a while at the camera: the upload choice the first tap showed has gone (after 2 s).
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        openDrawer(device)
        uploadAvatar(device)
        assertTrue(device.current is PopUpActivity)
        // The picture the camera takes becomes the user's avatar.
        assertTrue(device.snap())
        device.settle()
        val avatar = GlobalContext.get().get<com.daltadex.teams.ui.avatars.AvatarViewModel>().getSelfContactAvatar(com.daltadex.scf.commonhead.models.ImageSize.Small).value
        assertEquals(com.daltadex.scf.commonhead.models.DisplayType.Image, avatar?.displayType)
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun accountsLogsAndSubscriptionRowsDoTheirWork() {
        val device = Device().launch()
        openDrawer(device)
        assertTrue(device.scroll("Accounts"))
        assertTrue(device.tap("Accounts"))
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Box", "GoogleDrive", "Not connected")))
        assertTrue(device.tap("Box"))
        assertTrue(device.texts().toString(), "Connected" in device.texts())
        device.back()

        openDrawer(device)
        assertTrue(device.scroll("Send logs"))
        assertTrue(device.tap("Send logs"))
        val until = System.currentTimeMillis() + 10_000
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < until) { Thread.sleep(50); device.settle() }
        assertEquals(device.current!!.getString(R.string.send_logs_success), ShadowToast.getTextOfLatestToast())
        // The logs sent hold the app's log lines (its log file in the logs folder).
        val zip = java.util.zip.ZipFile(device.current!!.cacheDir.listFiles()!!.single { it.name.startsWith("logs_") })
        assertTrue(zip.entries().toList().any { zip.getInputStream(it).reader().readText().contains("Starting the core") })

        openDrawer(device)
        assertTrue(device.scroll("Subscription: not subscribed"))
        assertTrue(device.tap("Subscription: not subscribed"))
        assertTrue(device.forOtherApps.last().data.toString().contains("subscriptions"))
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun reportAnIssueOpensTheForm() {
        com.daltadex.teams.TeamsApplication.get().startCoreFramework("ActivityCreated")
        GlobalContext.get().get<MobileSettingsViewModel>().setFeatureToggle("ReportAnIssue", true)
        val device = Device().launch()
        openDrawer(device)
        assertTrue(device.tap("Send feedback"))
        assertTrue(device.tap("Report an issue"))
        // The form itself, with its attachment button (it showed only its title).
        assertTrue(device.texts().toString(), device.texts().contains("Attach a file"))

        // Sent with no network, the report is not sent and the form says why.
        assertTrue(device.tap("Product area")); assertTrue(device.tap("Calling"))
        assertTrue(device.tap("Issue type")); assertTrue(device.tap("Call audio"))
        assertTrue(device.tap("Say what happened and what you expected.")); assertTrue(device.type("No sound"))
        device.network(false)
        assertTrue(device.tap("Send"))
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Not sent", "Check your connection and try again.")))
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun feedbackOnTheWebOpensThePageAndSendsTheLogs() {
        val device = Device().launch()
        val activity = device.current as TeamsActivity
        // With no network the service gives no page, and the drawer says so.
        device.network(false)
        openDrawer(device)
        assertTrue(device.tap("Send feedback"))
        assertTrue(device.tap(activity.getString(R.string.feedback_send_websupport)))
        assertEquals(activity.getString(R.string.failed_to_get_feedback_url), ShadowToast.getTextOfLatestToast())

        device.network(true)
        openDrawer(device)
        assertTrue(device.tap("Send feedback"))
        assertTrue(device.tap(activity.getString(R.string.feedback_send_websupport)))
        val page = device.forOtherApps.last()
        assertEquals(Intent.ACTION_VIEW, page.action)
        val feedbackId = page.data!!.getQueryParameter("feedbackId")!!
        // The logs go to the log server under the same id, away from the main thread.
        val until = System.currentTimeMillis() + 10_000
        while (feedbackId !in ShadowFeedbackViewModel.logsReceived && System.currentTimeMillis() < until) Thread.sleep(50)
        assertTrue(feedbackId in ShadowFeedbackViewModel.logsReceived)
    }
}
