/*
 * Shows a row of two outlined buttons on the grouped background. One opens the add-contact screen
 * from the current context. The other opens the create-group dialog on the fragment's child
 * fragment manager. Each label is fetched through ResUtils at composition and reused as that
 * button's test tag.
 */
package com.daltadex.teams.ui.contacts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.daltadex.teams.R
import com.daltadex.teams.palette.R as PaletteR
import com.daltadex.teams.ui.widget.webexColors
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.util.ResUtils

@Composable
internal fun ContactActionButtons(fragment: ContactListFragment) {
    val context = LocalContext.current
    Row(modifier = Modifier
        .background(color = webexColors.themeGroupedBackgroundColors.themeGroupedBackgroundPrimaryNormal)
        .fillMaxWidth()
        .padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top) {

        // The button label doubles as its test tag
        val addContactText = ResUtils.getString(R.string.add_contact)
        // The click lambda is remembered against the context, so recompositions reuse the same
        // instance until the context changes.
        WebexButton.SecondaryOutlinedButtonWithIcon(
            onClick = remember(context) { { AddContactActivity.start(context) } },
            text = addContactText,
            modifier = Modifier.testTag(addContactText),
            icon = PaletteR.drawable.ic_participant_add_bold)

        // Fixed 8dp gap between the buttons. The row is start-aligned, so any spare width stays at
        // the end.
        Spacer(modifier = Modifier.width(8.dp))

        val createGroupText = ResUtils.getString(R.string.create_a_group)
        // Keyed on the fragment because the dialog is shown through that fragment's child fragment
        // manager.
        WebexButton.SecondaryOutlinedButtonWithIcon(
            onClick = remember(fragment) { { AddEditGroupFragment.showAddDialog(fragment.childFragmentManager) } },
            text = createGroupText,
            modifier = Modifier.testTag(createGroupText),
            icon = PaletteR.drawable.ic_people_add_bold)

    }
}
