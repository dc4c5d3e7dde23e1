/*
 * The Meetings tab's empty state (MEET-1), hosted in a plain test activity because the tab's own
 * screen is not in the build yet: the view shows the heading and the message it is given, in the
 * theme the tab uses, and the tab's preview content shows the tab's own heading and message.
 */
package com.daltadex.teams.ui.meetings

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.daltadex.host.Device
import com.daltadex.teams.R
import com.daltadex.teams.ui.meetings.views.EmptyMeetingsView
import com.daltadex.teams.ui.meetings.views.emptyMeetingsViewPreviewContent
import com.daltadex.teams.ui.widget.WebexTheme
import com.daltadex.teams.uitoolkit.theme.ThemeType
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EmptyMeetingsViewTest {
    private val device = Device()
    private val app: Context get() = ApplicationProvider.getApplicationContext()

    /** Starts a plain activity and shows [content] in it, in the given theme. */
    private fun show(theme: ThemeType = ThemeType.LIGHT, content: @Composable () -> Unit) {
        app.startActivity(Intent(app, FragmentActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        device.settle()
        val activity = device.current as FragmentActivity
        activity.setContentView(ComposeView(activity).apply { setContent { WebexTheme(theme) { content() } } })
        repeat(3) {
            device.settle()
            device.roots().forEach { layOut(it) }
        }
    }

    /** No frame is drawn here: measure and lay out the Compose views as a drawn frame would. */
    private fun layOut(v: View) {
        (v as? ViewRootForTest)?.measureAndLayoutForTest()
        if (v is ViewGroup) for (i in 0 until v.childCount) layOut(v.getChildAt(i))
    }

    @Test
    fun showsTheHeadingAndTheMessageItIsGiven() {
        show {
            EmptyMeetingsView(
                titleTextId = R.string.meeting_scheduler_start,
                infoTextId = R.string.meeting_scheduler_end,
                imageId = R.drawable.ic_empty_meetings,
                iconAlpha = 0.5f
            )
        }
        val texts = device.texts()
        assertTrue(texts.toString(), app.getString(R.string.meeting_scheduler_start) in texts)
        assertTrue(texts.toString(), app.getString(R.string.meeting_scheduler_end) in texts)
    }

    @Test
    fun theTabsEmptyStateShowsItsHeadingAndMessageInTheDarkTheme() {
        show(ThemeType.DARK) { emptyMeetingsViewPreviewContent() }
        val texts = device.texts()
        assertTrue(texts.toString(), app.getString(R.string.empty_meetings_header) in texts)
        assertTrue(texts.toString(), app.getString(R.string.empty_meetings_info) in texts)
    }
}
