/*
 * The core's view models as the app gets them: made through the Koin module that TeamsApplication
 * loads, answering through the core's stand-in and calling back the callback the app registered;
 * released at sign-out; and the hooks the app hands the core when it starts.
 */
package com.daltadex.scf

import com.daltadex.scf.commonhead.models.NotificationMeetingDetails
import com.daltadex.scf.commonhead.viewmodels.INotificationViewModel
import com.daltadex.scf.commonhead.viewmodels.INotificationViewModelCallback
import com.daltadex.stubs.ShadowCoreFramework
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow

/**
 * Before each test the app starts its core as it does when an activity is created. The core and
 * the view models are then taken from Koin's global context. The hooks that the core calls back
 * into the app are reached through the Robolectric shadow of the core. Each test checks its result
 * right after the call it makes.
 */
@RunWith(RobolectricTestRunner::class)
class CoreViewModelsTest {
    /** The core starts as the app is opened. */
    @org.junit.Before
    fun startCore() = com.daltadex.teams.TeamsApplication.get().startCoreFramework("ActivityCreated")

    /**
     * Looked up in Koin on every access, not cached.
     */
    private val core: CoreFramework get() = GlobalContext.get().get()

    @Test
    fun viewModelFromKoinAnswersThroughTheCoreAndCallsBackItsCallback() {
        val viewModel: INotificationViewModel = GlobalContext.get().get()
        val fetched = mutableListOf<NotificationMeetingDetails>()
        viewModel.register(object : INotificationViewModelCallback {
            override fun onNotificationMeetingDetailsFetched(details: NotificationMeetingDetails) {
                fetched += details
            }
        })

        // The assertions right after this expect the callback to have run by the time this call
        // returns.
        viewModel.fetchNotificationMeetingDetails("meeting-7", "event-1")

        assertEquals(listOf("meeting-7"), fetched.map { it.meetingId })
        assertFalse(fetched.single().success)
    }

    @Test
    fun signOutReleasesLiveViewModelsAndTheirGuardedCallsThrow() {
        val viewModel: INotificationViewModel = GlobalContext.get().get()
        // One call before sign-out, which must not throw.
        viewModel.fetchNotificationMeetingDetails("meeting-1", "")

        core.onUserSignedOut()

        assertEquals(AppLifecycleState.USER_SIGNED_OUT, core.appLifecycleState)
        // After sign-out the same instance throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) {
            viewModel.fetchNotificationMeetingDetails("meeting-1", "")
        }
    }

    @Test
    fun keysTheCoreCreatesThroughTheAppsHooksCanBeReadBackUntilDeleted() {
        val platformUtils = Shadow.extract<ShadowCoreFramework>(core).platformUtils
        val created = platformUtils.onCreateKey("db", false)

        // A created key is expected to be 32 bytes long.
        assertEquals(32, created.size)
        assertArrayEquals(created, platformUtils.onGetKey("db"))
        platformUtils.onDeleteKey("db")
        // After deletion a read gives an empty array, not null.
        assertEquals(0, platformUtils.onGetKey("db").size)
    }

    @Test
    fun aFileTheCoreBrowsesToOpensAsAContentAddressTheViewerMayRead() {
        val app = com.daltadex.teams.TeamsApplication.get()
        val file = java.io.File(app.filesDir, "notes.txt").apply { writeText("hello") }
        // The core's browse hook is given a plain file path in the app's files directory.
        Shadow.extract<ShadowCoreFramework>(core).platformUtils.onBrowseToFile(file.path)

        // A file: address handed to another app would throw on Android 7+.
        val view = org.robolectric.Shadows.shadowOf(app).nextStartedActivity
        assertEquals("content", view.data!!.scheme)
        // The viewer needs the read grant to open the content address.
        assertTrue(view.flags and android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // Reading the content address back gives the file's text, so it points at that file.
        assertEquals("hello", app.contentResolver.openInputStream(view.data!!)!!.reader().readText())
    }
}
