/*
 * The sections of the contact card in the form the card's fragment calls them: each takes the
 * card's model (or the values the fragment holds) and draws it with the pieces of ContactCardViews
 * (header, action buttons, info rows, cover image, menu actions). Also the small pieces only the
 * fragment uses: the blocked-presence label, the emergency-number banner, the collapsing title and
 * the trailing icons of the site and personal room rows.
 */
package com.daltadex.teams.ui.contactcard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.Activity
import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.scf.commonhead.models.ContactCardModel
import com.daltadex.scf.commonhead.models.Image
import com.daltadex.scf.commonhead.models.Presence
import com.daltadex.teams.R
import com.daltadex.teams.ui.calls.incall.breakoutsession.stringResource
import com.daltadex.teams.ui.cobranding.CobrandingColorsHelper
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.button.WebexIconButtonSize
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import kotlinx.coroutines.CoroutineScope
import com.daltadex.teams.palette.R as PaletteR

/** The header: the contact's avatar, name and presence line; a tap on it opens the avatar. */
@Composable
fun ContactCardHeader(
    avatar: Avatar,
    contactCardInfo: ContactCardModel,
    presenceData: Presence,
    onAvatarClicked: () -> Unit,
) {
    ContactCardHeader(
        liveAvatar = avatar,
        displayName = contactCardInfo.displayName,
        showPronoun = false,
        pronounLabel = "",
        isGuest = false,
        guestContactStatusLabel = "",
        guestContactDescriptionLabel = "",
        combinedPresenceString = presenceData.combinedString ?: "",
        onClick = onAvatarClicked,
    )
}

/** The line the core gives when the contact's presence is hidden from the user; nothing otherwise. */
@Composable
fun BlockedPresenceLabel(contactCardInfo: ContactCardModel) {
    val label = contactCardInfo.blockedPresenceLabel ?: ""
    if (label.isNotEmpty()) {
        WebexText.SecondaryText(
            text = label,
            modifier = Modifier.padding(horizontal = 16.dp).testTag("blockedPresenceLabel"),
            fontSize = FontSize.SMALL,
        )
    }
}

/**
 * The round action buttons: message (or SMS) unless this is the user's own card, then the call
 * buttons the core offers for the contact. The message button opens the contact's conversation, or
 * the SMS flow when SMS is on.
 */
@Composable
fun SingleClickBallsLayout(
    contactCardInfo: ContactCardModel,
    callActivities: List<Activity>?,
    cobrandingColorsHelper: CobrandingColorsHelper,
    coroutineScope: CoroutineScope,
    isSmsEnabled: Boolean,
    onCallClick: (Boolean) -> Unit,
    onMessageClick: (String) -> Unit,
    onSmsClick: () -> Unit,
) {
    if (contactCardInfo.isSelfProfile) return
    SingleClickBallsLayout(
        isSmsEnabled = isSmsEnabled,
        showMessage = contactCardInfo.showMessage,
        showChat = false,
        showActivities = true,
        showPeopleInsight = false,
        activities = callActivities,
        sendMessageClick = { if (isSmsEnabled) onSmsClick() else onMessageClick(contactCardInfo.conversationId ?: "") },
        callActions = onCallClick,
        openLinkWithBrowser = {},
    )
}

/** Says that the number is an emergency number, which the device's own messaging app texts. */
@Composable
fun SmsEmergencyNumberRedirectBanner(visible: Boolean) {
    if (!visible) return
    WebexText.PrimaryText(
        text = stringResource(R.string.sms_emergency_number_redirect),
        modifier = Modifier.padding(16.dp).testTag("smsEmergencyNumberRedirectBanner"),
        fontSize = FontSize.SMALL,
    )
}

/** The cover image the contact chose, above the header. */
@Composable
fun ContactCoverImage(coverImage: Image) {
    CoverImage(coverImage)
}

/** The name in the app bar, with the presence line under it. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ContactCardAppBarTitle(
    scrollBehavior: TopAppBarScrollBehavior,
    displayName: String,
    combinedPresenceString: String,
) {
    Column {
        WebexText.PrimaryText(text = displayName, fontSize = FontSize.LARGE)
        if (combinedPresenceString.isNotEmpty()) {
            WebexText.SecondaryText(text = combinedPresenceString, fontSize = FontSize.SMALL)
        }
    }
}

/** The card's menu actions: edit, add and delete the contact, as the card allows them. */
@Composable
fun ContactCardMenu(
    showEditContact: Boolean,
    showAddContact: Boolean,
    showDeleteContact: Boolean,
    isAddContactEnabled: Boolean,
    onEditContactClick: () -> Unit,
    onAddContactClick: () -> Unit,
    onDeleteContactClick: () -> Unit,
) {
    AdditionalActions(
        showEditContact = showEditContact,
        showAddContact = showAddContact,
        showDeleteContact = showDeleteContact,
        onEditContactClick = onEditContactClick,
        onAddContactClick = onAddContactClick,
        onDeleteContactClick = onDeleteContactClick,
        addContactEnabled = isAddContactEnabled,
    )
}

/**
 * One row of the card: a header and its value, shown only when showField is set. A row with an
 * action shows an arrow; a long press copies the value.
 */
@Composable
fun ContactInfoListItem(
    showField: Boolean,
    headerValue: String,
    headerValueInfo: String,
    showArrowRight: Boolean = false,
    displayStatusInList: Boolean = false,
    testTagKey: String = "",
    trailingContent: (@Composable () -> Unit)? = null,
    onCLick: (() -> Unit)? = null,
    isCopyMyNumberEnabled: Boolean = false,
) {
    ContactInfoListItem(
        isVisible = showField && headerValueInfo.isNotEmpty(),
        title = headerValue,
        info = headerValueInfo,
        isCopyable = isCopyMyNumberEnabled,
        isSelected = displayStatusInList,
        trailingContent = {
            when {
                trailingContent != null -> trailingContent()
                showArrowRight -> Icon(painterResource(PaletteR.drawable.ic_arrow_right_regular), contentDescription = null)
            }
        },
        testTag = testTagKey,
        onClick = onCLick,
    )
}

/** On the user's own card, the site row's arrow to change the site. */
@Composable
fun WebexSiteTrailingIcon(isSelfProfile: Boolean) {
    if (isSelfProfile) {
        Icon(painterResource(PaletteR.drawable.ic_arrow_right_regular), contentDescription = null)
    }
}

/** On the user's own card, the personal room row's info button, which opens the room's details. */
@Composable
fun PersonalRoomInfoIcon(isSelfProfile: Boolean, onClick: () -> Unit) {
    if (!isSelfProfile) return
    WebexButton.GhostIconButton(
        onClick = onClick,
        icon = PaletteR.drawable.ic_info_regular,
        contentDescription = stringResource(R.string.contactcard_personal_room_info),
        size = WebexIconButtonSize.MEDIUM,
        testTag = "personalRoomInfoButton",
    )
}

/** The value under a row's header; a selected value (one just added) shows in the accent colour. */
@Composable
fun ContactInfoListItemSupporting(info: String, isCopyable: Boolean, isSelected: Boolean) {
    WebexText.PrimaryText(
        text = info,
        modifier = Modifier.testTag(if (isCopyable) "copyableInfo" else "info"),
        color = if (isSelected) WebexTeamsTheme.colors.themeTextColors.themeTextAccentNormal else androidx.compose.ui.graphics.Color.Unspecified,
    )
}
