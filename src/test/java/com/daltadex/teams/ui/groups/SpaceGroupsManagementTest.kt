/*
 * PEOPLE-5: the space sections screen, at its place in the main graph (no screen of the first
 * commit opens it: the space list is not in it). Sections the user creates through its create
 * button show in the list when the screen comes back, one renamed from its menu shows its new name,
 * and one removed from its menu leaves it; a
 * new section takes the spaces the user finds and picks, and so does an existing one. Dragging a
 * section below the next one reorders the sections.
 */
package com.daltadex.teams.ui.groups

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.daltadex.host.Device
import com.daltadex.stubs.ShadowConversationInfoViewModel
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.stubs.ShadowSpaceGroupsViewModel
import com.daltadex.teams.R
import com.daltadex.teams.util.NavUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SpaceGroupsManagementTest {
    @Before
    fun signIn() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
    }

    private fun openSections(): Device {
        val device = Device().launch()
        NavUtils.getTeamsDefaultNavController(device.current as FragmentActivity).navigate(R.id.spaceGroupsManagementFragment)
        device.settle()
        assertTrue(device.texts().toString(), device.texts().contains("Edit sections"))
        return device
    }

    /** Creates a section for each of [names], in order, through the Create section dialog. */
    private fun createSections(device: Device, vararg names: String) {
        for (name in names) {
            assertTrue(device.tap("Create section"))
            assertTrue(device.tap("Section name"))
            assertTrue(device.type(name))
            assertTrue(device.tap("Create"))
        }
    }

    @Test
    fun createdSectionsShowInTheListAndARemovedOneLeavesIt() {
        val device = openSections()
        assertFalse(device.texts().contains("Work"))
        createSections(device, "Work", "Family")
        val texts = device.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Edit sections", "Work", "Family")))

        assertTrue(device.tap("More options for Family"))
        assertTrue(device.tap("Rename section"))
        assertTrue(device.type("Family and friends"))
        assertTrue(device.tap("Rename"))
        assertTrue(device.texts().toString(), device.texts().contains("Family and friends"))

        assertTrue(device.tap("More options for Work"))
        assertTrue(device.tap("Remove section"))
        assertFalse(device.texts().toString(), device.texts().contains("Work"))
        assertTrue(device.texts().contains("Family and friends"))
    }

    /** A finger presses the row showing [text], moves it down by [dy] pixels in small steps and lifts. */
    private fun drag(device: Device, text: String, dy: Float) {
        val (view, node) = device.roots().flatMap { root -> composeViews(root) }.firstNotNullOf { v ->
            (v as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
                .firstOrNull { n: SemanticsNode -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
                ?.let { n -> v to n }
        }
        val at = node.boundsInRoot.center
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, y: Float) {
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at.x, y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
            Thread.sleep(20)
            device.settle()
        }
        send(MotionEvent.ACTION_DOWN, at.y)
        for (step in 1..10) send(MotionEvent.ACTION_MOVE, at.y + dy * step / 10)
        send(MotionEvent.ACTION_UP, at.y + dy)
        device.settle()
    }

    private fun composeViews(v: View): List<View> =
        (if (v is ViewRootForTest) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { composeViews(v.getChildAt(it)) } else emptyList())

    @Test
    fun draggingASectionBelowTheNextReordersThem() {
        val device = openSections()
        createSections(device, "Work", "Family")
        assertEquals(listOf("Work", "Family"), device.texts().filter { it == "Work" || it == "Family" })
        drag(device, "Work", 300f)
        assertEquals(listOf("Family", "Work"), device.texts().filter { it == "Work" || it == "Family" })
    }

    @Test
    fun draggingTheLastSectionPastTheEndKeepsTheList() {
        val device = openSections()
        createSections(device, "Work", "Family")
        // A throw in the drag's coroutine goes to the main thread's handler (on a device, the app closes).
        val main = Thread.currentThread()
        var crash: Throwable? = null
        main.setUncaughtExceptionHandler { _, e -> crash = e }
        try { drag(device, "Family", 300f) } finally { main.uncaughtExceptionHandler = null }
        assertEquals(null, crash)
        assertEquals(listOf("Work", "Family"), device.texts().filter { it == "Work" || it == "Family" })
    }

    @Test
    fun newSectionTakesTheSpacesPicked() {
        val grace = ShadowConversationInfoViewModel.oneToOne("Grace")
        ShadowConversationInfoViewModel.oneToOne("Alan")
        val device = openSections()
        assertTrue(device.tap("Create section"))
        assertTrue(device.tap("Section name"))
        assertTrue(device.type("Friends"))
        assertTrue(device.tap("Add spaces"))
        assertTrue(device.type("gra"))
        assertFalse(device.texts().contains("Alan"))
        assertTrue(device.tap("Grace"))
        assertTrue(device.tap("Create"))
        assertEquals("Friends", ShadowSpaceGroupsViewModel.sectionOf(grace))
    }

    @Test
    fun existingSectionTakesTheSpacesPicked() {
        val grace = ShadowConversationInfoViewModel.oneToOne("Grace")
        val device = openSections()
        createSections(device, "Work")
        val work = GlobalContext.get().get<SpaceGroupsViewModel>().also { device.settle() }.spaceGroupsLiveData.value!!.single()
        val host = (device.current as FragmentActivity).supportFragmentManager.findFragmentById(R.id.teams_nav_fragment) as NavHostFragment
        (host.childFragmentManager.primaryNavigationFragment as SpaceGroupsManagementFragment).navigateToAddSpaces(work)
        device.settle()
        assertTrue(device.tap("Add spaces"))
        assertTrue(device.type("gra"))
        assertTrue(device.tap("Grace"))
        assertTrue(device.tap("Create"))
        assertEquals("Work", ShadowSpaceGroupsViewModel.sectionOf(grace))
    }
}
