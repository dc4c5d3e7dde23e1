/*
 * ONB-8: About during onboarding shows the About screen's links in the onboarding activity; on a
 * tablet, where About is a dialog, Back returns to the start screen.
 */
package com.daltadex.teams.onboarding

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.daltadex.host.Device
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class OnboardingAboutActivityTest {
    /**
     * Walks the view tree depth-first in child order and returns the text of each TextView. A
     * ViewGroup adds its children's texts, and any other view adds nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aboutDuringOnboardingListsTheLinks() {
        // setup() takes the activity through create, start and resume and makes it visible. The
        // main looper is then idled so work posted during that has run before the tree is read.
        val activity = Robolectric.buildActivity(OnboardingAboutActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = texts(activity.window.decorView)
        // The collected list is the failure message, so a missing link shows everything that was
        // on screen.
        assertTrue(shown.toString(), shown.containsAll(listOf("Privacy statement", "Terms of service")))
    }

    @Test
    @Config(qualifiers = "w900dp-h1000dp")
    fun backFromAboutOnATabletReturnsToTheStartScreen() {
        val device = Device().launch()
        for (text in listOf("Accept", "About")) { assertTrue(device.tap(text)); device.settle() }
        assertTrue(device.texts().contains("Privacy statement"))
        device.back()
        assertTrue(device.current is OnboardingActivity)
    }
}
