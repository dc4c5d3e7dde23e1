/*
 * Tests of the screens' back handling: a screen shown as a dialog is dismissed, one in the
 * activity goes back a step, and the first screen leaves the back press to the activity.
 */
package com.daltadex.teams.ui.base

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BaseFragmentTest {
    /**
     * setup() drives the activity through create, start and resume, so fragment transactions and
     * back dispatch can run against it.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * Sends back through the dispatcher the way a system back press does, then idles the looper so
     * posted dismissals and back-stack pops finish before the asserts run.
     */
    private fun back() {
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun backDismissesScreenShownAsDialog() {
        val screen = BaseFragment()
        screen.show(activity.supportFragmentManager, "dialog")
        ShadowLooper.idleMainLooper()
        assertTrue(screen.isShowAsDialog())

        back()
        assertNull(activity.supportFragmentManager.findFragmentByTag("dialog"))
        // The activity is not finishing, which shows the press was used up by dismissing the
        // dialog and never reached the activity.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun backGoesBackAStepThenLeavesItToTheActivity() {
        val first = BaseFragment()
        val second = BaseFragment()
        // commitNow adds first without a back-stack entry, which makes it the base screen; the
        // replace below adds the single entry that the first back pops.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, first, "first").commitNow()
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, second, "second")
            .addToBackStack(null).commit()
        ShadowLooper.idleMainLooper()

        back()
        assertSame(first, activity.supportFragmentManager.findFragmentById(android.R.id.content))
        assertFalse(activity.isFinishing)

        back()
        // With the back stack empty, the second press falls through to the activity's default
        // handling, which finishes it.
        assertTrue(activity.isFinishing)
    }
}
