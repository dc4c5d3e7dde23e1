/*
 * The device calendar screen once the user refused calendar access for good: the switch (which,
 * turned on, is turned back off, as no calendar can be read), the reason, and a button to the
 * app's settings where access can be given.
 */
package com.daltadex.teams.ui.localcalendars.views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.daltadex.teams.R
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.text.WebexText

@Composable
fun CalendarPermissionDeniedView(
    featureToggleState: Boolean,
    onDeviceToggleStateChanged: (Boolean) -> Unit,
    onPermitUserPermissionClick: () -> Unit,
    onBlockNavigationToCalendarCollectionScreen: () -> Unit,
) {
    Column {
        calendarListHeader(featureToggleState) { checked ->
            onDeviceToggleStateChanged(checked)
            if (checked) onBlockNavigationToCalendarCollectionScreen()
        }
        WebexText.SecondaryText(
            text = stringResource(R.string.calendar_permission_denied),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        )
        WebexButton.SecondaryOutlinedButton(
            onClick = onPermitUserPermissionClick,
            modifier = Modifier.padding(horizontal = 16.dp),
            text = stringResource(R.string.calendar_permission_open_settings),
        )
    }
}
