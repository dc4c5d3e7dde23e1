/*
 * Renders each meeting-scheduling form element on its own under the dark theme, passing fixed
 * sample strings and no-op lambdas so the element draws without any live data. The invitees
 * preview also builds sample invitees and overrides the local configuration, so the list lays out
 * in each orientation the parameter provider supplies.
 */
package com.daltadex.teams.ui.meetings.scheduling

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.daltadex.scf.commonhead.models.MeetingInvitee
import com.daltadex.teams.uitoolkit.theme.ThemeType
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.ScreenOrientationProvider
import java.util.UUID

@Composable
private fun PreviewMeetingStart() {
    WebexTeamsTheme(ThemeType.DARK) {
        // The two empty lambdas fill the element's callbacks, so interacting with the preview
        // changes nothing.
        MeetingStart(Pair("Mon, Jan 1", "10:00 AM"), {}, {})
    }
}

@Composable
private fun PreviewMeetingEnd() {
    WebexTeamsTheme(ThemeType.DARK) {
        MeetingEnd(Pair("Mon, Jan 1", "11:00 AM"), {}, {})
    }
}

@Composable
private fun PreviewTimeZone() {
    WebexTeamsTheme(ThemeType.DARK) {
        TimeZoneSelection("UTC", true, {})
    }
}

@Composable
private fun PreviewMeetingLink() {
    WebexTeamsTheme(ThemeType.DARK) {
        MeetingLink("https://meet.example/preview", "Meeting link", true, {})
    }
}

@Composable
private fun PreviewPassword() {
    WebexTeamsTheme(ThemeType.DARK) {
        Password("preview", true, {})
    }
}

@Composable
private fun PreviewDescription() {
    WebexTeamsTheme(ThemeType.DARK) {
        Description(true, TextFieldValue("Description"), {}, {}, {})
    }
}

@Composable
private fun PreviewInvitees(@PreviewParameter(ScreenOrientationProvider::class) previewScreenOrientation: Int) {
    /**
     * Renders the invitees list with the previewed orientation
     * @param previewScreenOrientation - Provides the previewable screen orientation
     */
    @Composable
    fun PreviewContent(previewScreenOrientation: Int, invitees: List<MeetingInvitee>) {
        Invitees(Modifier, invitees, 1, 1, {}, {})
    }

    val generateRawContacts = mutableListOf<MeetingInvitee>()
    (1 until 7).forEach {
        val contact = MeetingInvitee()
        contact.apply {
            // Each contact gets a random UUID, so ids stay distinct even though the unremembered
            // list is rebuilt on every composition.
            contactId = UUID.randomUUID()
            displayName = "Invitee $it"
        }

        generateRawContacts.add(contact)
    }

    // The provided configuration is a copy of the one carrying the previewed orientation
    CompositionLocalProvider(LocalConfiguration provides Configuration(Configuration().also { it.orientation = previewScreenOrientation })) {
        WebexTeamsTheme(ThemeType.DARK) {
            // Content is composed inside the provider, so any LocalConfiguration read within
            // Invitees sees the previewed orientation instead of the device's.
            PreviewContent(previewScreenOrientation = previewScreenOrientation, invitees = generateRawContacts)
        }
    }
}
