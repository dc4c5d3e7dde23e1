/*
 * The invite screen: the user types a contact's name or an email address and adds it to the list
 * of people to invite; the room devices being invited are listed under them. Tapping a person or a
 * device takes it off the list (InviteGuestItemContent, InviteDeviceItemContent). Invite sends
 * the invitations and closes the screen.
 */
package com.daltadex.teams.ui.people

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.daltadex.teams.R
import com.daltadex.teams.appshared.utils.Toaster
import com.daltadex.teams.ui.avatars.AvatarViewModel
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.widget.Toolbar
import com.daltadex.teams.uitoolkit.components.WebexEditText
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Draws its whole screen in Compose; the invite view model comes from Koin scoped to this
 * fragment, and the avatar view model is injected for the guest rows.
 */
class InvitePeopleFragment : BaseFragment() {
    private val invitePeopleViewModel by viewModel<InvitePeopleViewModel>()
    private val avatarViewModel by inject<AvatarViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed rather
            // than when the view leaves its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                WebexTeamsTheme(themeType = toolkitThemeType) {
                    InviteScreen()
                }
            }
        }

    @Composable
    private fun InviteScreen() {
        val invitees by invitePeopleViewModel.invitees.observeAsState(emptyList())
        val devices by invitePeopleViewModel.devices.observeAsState(emptyList())
        // The typed text lives only in this composition; Add empties it whether or not the view
        // model took the entry.
        var query by remember { mutableStateOf("") }
        Column(modifier = Modifier.fillMaxSize()) {
            // The up arrow leaves through the same handleNavigateUp as a sent invitation does.
            Toolbar(title = stringResource(R.string.invite_people_title), onNavigateUp = { handleNavigateUp() })
            Row(modifier = Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the field whatever width the Add button leaves in the row.
                WebexEditText.PrimaryEditText(
                    value = query,
                    onValueChange = { query = it },
                    placeholder = stringResource(R.string.invite_people_hint),
                    singleLine = true,
                    modifier = Modifier.weight(1f)
                )
                // The view model trims the entry and ignores a blank one, so tapping Add on a
                // field of spaces only clears the field.
                WebexButton.PrimaryButton(
                    onClick = {
                        invitePeopleViewModel.add(query)
                        query = ""
                    },
                    text = stringResource(R.string.invite_add),
                    modifier = Modifier.padding(start = 8.dp)
                )
            }
            // Both lists are widened to List<Any?> to hand them to the item helpers; the key
            // lambdas use only the index, giving keys such as guest_0 and guest_1.
            val guests: List<Any?> = invitees
            val rooms: List<Any?> = devices
            // weight(1f) lets the list take the height between the input row and the Invite
            // button, which keeps the button at the bottom.
            LazyColumn(modifier = Modifier.weight(1f).fillMaxWidth()) {
                items(
                    guests.size,
                    key = InviteGuestItemsKey({ index, _ -> "guest_$index" }, guests),
                    contentType = InviteGuestItemsType(guests),
                    itemContent = { index -> InviteGuestItemContent(guests, avatarViewModel, invitePeopleViewModel)(this, index) }
                )
                // The devices heading appears only when at least one device is listed; guests have
                // no heading.
                if (rooms.isNotEmpty()) {
                    item {
                        WebexText.SecondaryText(
                            text = stringResource(R.string.invite_devices_header),
                            modifier = Modifier.padding(start = 16.dp, top = 13.dp, bottom = 3.dp)
                        )
                    }
                }
                // The device_ prefix keeps these keys apart from the guest_ keys, since every key
                // in one LazyColumn must be unique; with one guest and one device the keys are
                // guest_0 and device_0.
                items(
                    rooms.size,
                    key = InviteDeviceItemsKey({ index, _ -> "device_$index" }, rooms),
                    contentType = InviteDeviceItemsType(rooms),
                    itemContent = { index -> InviteDeviceItemContent(rooms, invitePeopleViewModel)(this, index) }
                )
            }
            // The toast and leaving the screen happen only when invite() returns true; on false
            // the screen stays open.
            WebexButton.PrimaryButton(
                onClick = {
                    if (invitePeopleViewModel.invite()) {
                        Toaster.showShort(context, R.string.invite_sent)
                        handleNavigateUp()
                    }
                },
                text = stringResource(R.string.invite_send),
                modifier = Modifier.fillMaxWidth().padding(16.dp)
            )
        }
    }
}
