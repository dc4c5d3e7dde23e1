/*
 * Tests of the avatar view: a contact without an image shows its initials, and its presence
 * badge shows only for a state that has one.
 */
package com.daltadex.teams.ui.avatars

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.scf.commonhead.models.DisplayType
import com.daltadex.scf.commonhead.models.PresenceState
import com.daltadex.teams.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AvatarViewTest {
    /**
     * The application context is wrapped in R.style.Theme_Teams, so the view's layout is inflated
     * with the app's theme attributes.
     */
    private val view = AvatarView(ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_Teams))

    /**
     * Builds an initials avatar with no image and lets only the presence vary, so each test drives
     * a single input.
     */
    private fun contact(presence: PresenceState) = Avatar().apply {
        displayType = DisplayType.InitialsWithBackground
        initials = "AL"
        backgroundColor = "#2F5BD8"
        // A null image is the case that should select the initials instead of a picture.
        image = null
        this.presence = presence
    }

    @Test
    fun showsInitialsWhenThereIsNoImage() {
        view.setAvatar(contact(PresenceState.Active))

        val initials = view.findViewById<TextView>(R.id.avatarInitials)
        assertEquals(View.VISIBLE, initials.visibility)
        assertEquals("AL", initials.text.toString())
        // The image view is expected to be INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, view.findViewById<View>(R.id.avatarImage).visibility)
    }

    @Test
    fun presenceBadgeFollowsState() {
        view.setAvatar(contact(PresenceState.Dnd))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.presenceIcon).visibility)

        // Calling setAvatar again on the same view, now with Unknown, checks that the badge shown
        // for Dnd is hidden again and not just left at its default.
        view.setAvatar(contact(PresenceState.Unknown))
        assertEquals(View.INVISIBLE, view.findViewById<View>(R.id.presenceIcon).visibility)
    }
}
