/*
 * Builds the Compose pieces of a contact card: a header with avatar, name, pronoun and either
 * presence or guest status, an optional cover image decoded from raw bytes, a row of round action
 * buttons for messaging, calling and an insight link, and info rows whose text can be copied.
 * Callers pass in all data and callbacks; the only state kept here is the overflow menu flag and
 * each row's popup and highlight flags. Copying runs through two paths: the click modifier copies
 * directly, and ContactInfoListItem can instead route the gesture to CopyActionPopup, which writes
 * the clipboard when its button is pressed. Both paths show a toast only when hasAndroid13() is
 * false.
 */
package com.daltadex.teams.ui.contactcard

import android.content.ClipData
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.daltadex.scf.commonhead.models.Activity
import com.daltadex.scf.commonhead.models.ActivityType
import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.scf.commonhead.models.Image
import com.daltadex.teams.appshared.ui.widget.AvatarImage
import com.daltadex.teams.appshared.utils.hasAndroid13
import com.daltadex.teams.appshared.utils.isNotEmptyOrBlank
import com.daltadex.teams.appshared.utils.Toaster
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.calls.incall.breakoutsession.stringResource
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.LineHeight
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.button.WebexIconButtonSize
import com.daltadex.teams.uitoolkit.components.menu.WebexPopupMenu
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.uitoolkit.theme.colors.ButtonMessageColors
import com.daltadex.teams.uitoolkit.theme.getLineHeight
import com.daltadex.teams.wrapper.R
import com.daltadex.teams.R as TeamsR
import com.daltadex.teams.palette.R as PaletteR

/**
 * Chooses a gesture handler from the callbacks given. With onClick, a tap runs it and a long press
 * copies or runs customAction. Without onClick but with a custom action, tap and long press both
 * run that action. With neither, tap and long press both copy. A custom action is used only when
 * useCustomAction is true and customAction is non-null. For example, onClick = null with
 * useCustomAction = false and customAction set still falls through to copying.
 */
@Composable
internal fun Modifier.click(
    copyInfo: CharSequence,
    onClick: (() -> Unit)? = null,
    clickLabel: String? = stringResource(R.string.LS_OpenLinkMessageAction),
    useCustomAction: Boolean = false,
    customAction: (() -> Unit)? = null
): Modifier {
    // Composition locals are read here, during composition, because the gesture lambdas below run
    // later, outside it, where they cannot be read.
    val haptic = LocalHapticFeedback.current
    val context = LocalContext.current
    val clipboard = LocalClipboardManager.current
    // Writes copyInfo to the clipboard as plain text, labelled with the same content_copied string
    // that the toast shows.
    val doCopy = {
        val clipData = ClipData.newPlainText(
            context.getString(TeamsR.string.content_copied), copyInfo
        )
        clipboard.setClip(ClipEntry(clipData))
        if (!hasAndroid13()) {
            // The toast appears only when hasAndroid13() returns false. Otherwise the copy gives
            // no feedback from this code.
            Toaster.showShort(context, TeamsR.string.content_copied)
        }
    }
    // The clickLabel default describes opening a link, so rows with a tap action announce that.
    // The long-press label always announces copy, even when the long press opens the custom action
    // instead.
    return if (onClick != null) {
        combinedClickable(
            onClickLabel = clickLabel,
            onLongClickLabel = stringResource(TeamsR.string.copy),
            onLongClick = {
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                if (useCustomAction && customAction != null) {
                    customAction()
                } else {
                    doCopy()
                }
            },
            onClick = onClick
        )
    } else {
        // Here the tap itself runs customAction, so both accessibility labels announce copy.
        // Haptic feedback is given only on the long-press path, not on a tap.
        if (useCustomAction && customAction != null) {
            combinedClickable(
                onClickLabel = stringResource(TeamsR.string.copy),
                onLongClickLabel = stringResource(TeamsR.string.copy),
                onLongClick = {
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    if (useCustomAction && customAction != null) {
                        customAction()
                    }
                },
                onClick = customAction
            )
        } else {
            // With no callbacks at all, a raw tap detector copies on tap and on long press. Haptic
            // feedback fires only for the long press.
            pointerInput(copyInfo) {
                detectTapGestures(
                    onLongPress = {
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        if (useCustomAction && customAction != null) {
                            customAction()
                        } else {
                            doCopy()
                        }
                    },
                    onTap = {
                        doCopy()
                    }
                )
            }
        }
    }
}

/**
 * Large ghost icon button used as the card's close control. The test tag is fixed so UI tests can
 * find the close button.
 */
@Composable
fun NavigationAction(
    onClick: () -> Unit
) {
    val closeNavigationDescription =
        stringResource(TeamsR.string.contact_details_close_button_accessibility)
    WebexButton.GhostIconButton(
        onClick = onClick,
        contentDescription = closeNavigationDescription,
        size = WebexIconButtonSize.LARGE,
        icon = PaletteR.drawable.ic_cancel_bold,
        testTag = "contactDetailsCloseButton"
    )
}

/**
 * Decides how edit, delete and add actions appear. When edit and delete are both shown, they go
 * into an overflow menu. For example, edit = true with delete = false gives a single pencil
 * button. Add contact is drawn after them in every case and can be shown greyed out through
 * addContactEnabled.
 */
@Composable
fun AdditionalActions(
    showEditContact: Boolean,
    showAddContact: Boolean,
    showDeleteContact: Boolean = false,
    onEditContactClick: () -> Unit,
    onAddContactClick: () -> Unit,
    onDeleteContactClick: () -> Unit = {},
    addContactEnabled: Boolean = true
) {
    // Remembered across recompositions. Only the overflow branch reads it, and it resets to false
    // whenever this composable leaves composition.
    var showMenu by remember { mutableStateOf(false) }
    if (showEditContact && showDeleteContact) {
        // The Box gives DropdownMenu an anchor, so the menu opens at the overflow button rather
        // than elsewhere in the parent.
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            WebexButton.GhostIconButton(
                onClick = { showMenu = true },
                contentDescription = stringResource(R.string.LS_More),
                size = WebexIconButtonSize.LARGE,
                icon = PaletteR.drawable.ic_more_adr_bold
            )
            DropdownMenu(
                expanded = showMenu,
                onDismissRequest = { showMenu = false }
            ) {
                // Each menu item closes the menu before calling its callback. Without this, the
                // menu would stay expanded over whatever screen or dialog the callback opens.
                DropdownMenuItem(
                    text = { Text("Edit Contact") },
                    onClick = {
                        showMenu = false
                        onEditContactClick()
                    }
                )
                DropdownMenuItem(
                    text = { Text("Delete Contact") },
                    onClick = {
                        showMenu = false
                        onDeleteContactClick()
                    }
                )
            }
        }
    } else {
        // Edit and delete are checked separately in this branch, so at most one of them is ever
        // true here. Each gets its own icon button with its own accessibility description.
        if (showEditContact) {
            WebexButton.GhostIconButton(
                onClick = onEditContactClick,
                contentDescription = stringResource(TeamsR.string.edit_profile),
                size = WebexIconButtonSize.LARGE,
                icon = PaletteR.drawable.ic_edit_bold
            )
        }
        if (showDeleteContact) {
            WebexButton.GhostIconButton(
                onClick = onDeleteContactClick,
                contentDescription = stringResource(R.string.LS_DeleteContact),
                size = WebexIconButtonSize.LARGE,
                icon = PaletteR.drawable.ic_delete_bold
            )
        }
    }
    // The add button's enabled flag keeps it visible but inactive. It is independent of the edit
    // and delete flags.
    if (showAddContact) {
        WebexButton.GhostIconButton(
            onClick = onAddContactClick,
            contentDescription = stringResource(TeamsR.string.add_contact),
            size = WebexIconButtonSize.LARGE,
            icon = PaletteR.drawable.ic_participant_add_bold,
            enabled = addContactEnabled
        )
    }
}

/**
 * Always reserves a full-width, fixed-height area. The area stays empty when the image is null,
 * has no raw data, or the copy fails, so the layout below does not shift.
 */
@Composable
fun CoverImage(
    image: Image?
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(160.dp)
            .testTag("coverImage"),
        contentAlignment = Alignment.TopStart,
    ) {
        if (image != null) {
            // Keyed on the image instance, so the byte copy runs once per Image and not on every
            // recomposition. A new Image object triggers a fresh copy.
            val imageData = remember(image) {
                val byteBuffer = image.rawImageData
                if (byteBuffer != null) {
                    try {
                        // Sizes the array to the bytes between the buffer's current position and
                        // its limit. A buffer already read to its limit gives an empty array.
                        val bytes = ByteArray(byteBuffer.remaining())
                        // duplicate() gives a view with its own position over the same content.
                        // Reading through it leaves the original buffer's position untouched, so
                        // the next copy (a new key or a re-entered composition) still finds the
                        // full remaining bytes.
                        byteBuffer.duplicate().get(bytes)
                        bytes
                    } catch (e: Exception) {
                        TeamsLogger.error("CoverImage", e, "Failed to copy image data")
                        null
                    }
                } else {
                    null
                }
            }
            if (imageData != null) {
                val context = LocalContext.current
                // Coil accepts a ByteArray as request data and decodes it. The null description
                // marks the image as decorative. FillHeight scales the image to the box height, so
                // a wide image is cropped at the sides and a narrow one leaves side gaps.
                AsyncImage(
                    model = ImageRequest.Builder(context).data(imageData).build(),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillHeight
                )
            }
        }
    }
}

/**
 * Stacks avatar, name, optional pronoun, and then either guest warning text or the presence line.
 * The whole column is one clickable element.
 */
@Composable
fun ContactCardHeader(
    liveAvatar: Avatar,
    displayName: String,
    showPronoun: Boolean,
    pronounLabel: String,
    isGuest: Boolean,
    guestContactStatusLabel: String,
    guestContactDescriptionLabel: String,
    combinedPresenceString: String,
    onClick: () -> Unit
) {
    // mergeDescendants makes accessibility services read the avatar and all texts as a single
    // element that carries the click action, instead of several separate focus stops.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) { }
            .clickable(onClick = onClick)
            .testTag("contact_card_header"),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AvatarImage(avatar = liveAvatar, modifier = Modifier.size(95.dp))
        Spacer(modifier = Modifier.height(10.dp))
        WebexText.PrimaryText(
            text = displayName,
            modifier = Modifier.testTag("displayName"),
            fontSize = FontSize.LARGE,
            lineHeight = getLineHeight(LineHeight.LARGE),
        )
        // The pronoun line is drawn only when showPronoun is true. pronounLabel is not checked for
        // emptiness here, so an empty label still takes a line.
        if (showPronoun) {
            WebexText.PrimaryText(
                text = pronounLabel,
                modifier = Modifier.testTag("pronounLabel"),
                fontSize = FontSize.SMALL,
                lineHeight = getLineHeight(LineHeight.SMALL),
            )
        }
        // The guest and regular branches exclude each other. A guest sees a warning-coloured
        // status and a description instead of combinedPresenceString, and the regular branch
        // ignores both guest labels.
        if (isGuest) {
            WebexText.PrimaryText(
                text = guestContactStatusLabel,
                modifier = Modifier.testTag("guestContactStatusLabel"),
                fontSize = FontSize.LARGE,
                color = WebexTeamsTheme.colors.themeTextColors.themeTextWarningNormal,
            )
            Spacer(modifier = Modifier.height(8.dp))
            WebexText.SecondaryText(
                text = guestContactDescriptionLabel,
                modifier = Modifier.testTag("guestContactDescriptionLabel"),
                fontSize = FontSize.MEDIUM
            )
        } else {
            Spacer(modifier = Modifier.height(4.dp))
            WebexText.SecondaryText(
                text = combinedPresenceString,
                modifier = Modifier.testTag("combinedPresenceString"),
                fontSize = FontSize.MEDIUM,
                lineHeight = getLineHeight(LineHeight.MEDIUM)
            )
        }
    }
}

/**
 * Preview of the non-guest header with a pronoun and a presence line.
 */
@Preview(showBackground = true)
@Composable
private fun ContactCardHeaderPreview() {
    WebexTeamsTheme {
        ContactCardHeader(
            liveAvatar = Avatar().apply { displayName = "John Doe" },
            displayName = "John Doe",
            showPronoun = true,
            pronounLabel = "He/Him",
            isGuest = false,
            guestContactStatusLabel = "Guest Contact",
            guestContactDescriptionLabel = "This is a guest contact",
            combinedPresenceString = "Online • In a meeting",
            onClick = {}
        )
    }
}

/**
 * Fixed-width column holding a button slot above a small caption. The caption text doubles as the
 * test tag, so tests find each action by its visible label.
 */
@Composable
fun SingleClickBall(text: String, button: @Composable () -> Unit) {
    Column(
        modifier = Modifier
            .width(56.dp)
            .testTag(text),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        button()
        WebexText.PrimaryText(
            text = text,
            modifier = Modifier.semantics {
                // The caption is hidden from accessibility because the button in the slot carries
                // its own content description. Without this, screen readers would announce each
                // action twice.
                invisibleToUser()
            },
            fontSize = FontSize.SMALL,
            textAlign = TextAlign.Center,
            softWrap = true
        )
    }
}

/**
 * Lays out the round action buttons in a centred row. The message button comes first, then one
 * button per enabled call activity in list order, then the insight button. callActions receives
 * true for audio and false for video or meet.
 */
@Composable
fun SingleClickBallsLayout(
    isSmsEnabled: Boolean,
    showMessage: Boolean,
    showChat: Boolean,
    showActivities: Boolean,
    showPeopleInsight: Boolean,
    activities: List<Activity>?,
    sendMessageClick: () -> Unit,
    callActions: (Boolean) -> Unit,
    openLinkWithBrowser: () -> Unit,
    colors: ButtonMessageColors = WebexTeamsTheme.colors.buttonMessageColors,
) {
    Row(
        modifier = Modifier
            .padding(vertical = 12.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Top
    ) {
        // Either flag shows the same message button. isSmsEnabled switches its caption, icon and
        // content description together, so all three always agree.
        if (showMessage || showChat) {
            SingleClickBall(
                stringResource(
                    if (isSmsEnabled) R.string.LS_SMS else R.string.LS_Message
                )
            ) {
                WebexButton.MessageIconButton(
                    onClick = sendMessageClick,
                    icon = if (isSmsEnabled) {
                        PaletteR.drawable.ic_sms_message_regular
                    } else {
                        PaletteR.drawable.ic_chat_regular
                    },
                    contentDescription = stringResource(
                        if (isSmsEnabled) {
                            R.string.LS_SMS
                        } else {
                            R.string.LS_Message
                        }
                    ),
                    testTag = "sendMessageButton",
                    size = WebexIconButtonSize.XX_LARGE,
                    colors = colors
                )
            }
        }
        // Call buttons come only from the activities list. A null list, or showActivities = false,
        // gives no call buttons even if calls are possible.
        if (showActivities && activities != null) {
            TeamsLogger.debug("Calling", "items size: ${activities.size}")
            activities.forEach {
                TeamsLogger.debug("Calling", "type: ${it.type}")
                // Every listed type other than Call and AudioCall draws nothing. A type listed
                // twice in activities would draw its button twice.
                when (it.type) {
                    ActivityType.Message,
                    ActivityType.PillMeet,
                    ActivityType.Whiteboard,
                    ActivityType.Pins,
                    ActivityType.Meetings,
                    ActivityType.PeopleGroup,
                    ActivityType.PeopleOneToOne,
                    ActivityType.Files,
                    ActivityType.Tasks,
                    ActivityType.ScreenShare,
                    ActivityType.Info,
                    ActivityType.ContactDetails,
                    ActivityType.Links,
                    ActivityType.CloudFolder,
                    ActivityType.SMS -> Unit

                    // A disabled call activity is skipped entirely rather than drawn greyed out.
                    // For example, isOneToOne = true with a connected device gives a Video Call
                    // caption with the device video icon. isOneToOne = false gives a Meet caption
                    // with the meet icon, whatever the device state.
                    ActivityType.Call -> {
                        TeamsLogger.debug(
                            "Calling",
                            "Video button isEnabled: ${it.isEnabled}, isOne2One: ${it.isOneToOne}," +
                                " isDeviceConnected: ${it.callActivityDetails.isDeviceConnected}"
                        )
                        if (it.isEnabled) {
                            SingleClickBall(
                                stringResource(
                                    if (it.isOneToOne) R.string.LS_VideoCall else R.string.LS_Meet
                                )
                            ) {
                                WebexButton.JoinIconButton(
                                    onClick = {
                                        callActions(false)
                                    },
                                    contentDescription = it.tooltip,
                                    size = WebexIconButtonSize.XX_LARGE,
                                    icon = if (it.isOneToOne) {
                                        if (it.callActivityDetails.isDeviceConnected) {
                                            PaletteR.drawable.ic_generic_device_video_regular
                                        } else {
                                            PaletteR.drawable.ic_camera_regular
                                        }
                                    } else {
                                        PaletteR.drawable.ic_meet_regular
                                    },
                                    testTag = "videoCallButton",
                                )
                            }
                        }
                    }
                    // An enabled audio activity draws the handset button, which calls
                    // callActions(true).
                    ActivityType.AudioCall -> {
                        TeamsLogger.debug(
                            "Calling",
                            "Audio button isEnabled: ${it.isEnabled}"
                        )
                        if (it.isEnabled) {
                            SingleClickBall(
                                stringResource(R.string.LS_AudioCall)
                            ) {
                                WebexButton.JoinIconButton(
                                    onClick = {
                                        callActions(true)
                                    },
                                    contentDescription = it.tooltip,
                                    size = WebexIconButtonSize.XX_LARGE,
                                    icon = PaletteR.drawable.ic_handset_regular,
                                    testTag = "audioCallButton"
                                )
                            }
                        }
                    }
                }
            }
        }
        // Shown whenever the flag is set. Its tap is passed straight to openLinkWithBrowser.
        if (showPeopleInsight) {
            SingleClickBall(
                stringResource(TeamsR.string.people_insight)
            ) {
                WebexButton.SecondaryOutlinedIconButton(
                    onClick = openLinkWithBrowser,
                    contentDescription = stringResource(TeamsR.string.people_insight),
                    size = WebexIconButtonSize.XX_LARGE,
                    drawableId = PaletteR.drawable.ic_contact_card_regular,
                    testTag = "peopleInsightsProfile"
                )
            }
        }
    }
}

/**
 * With an empty activities list, this preview shows only the message and insight buttons.
 */
@Preview(showBackground = true)
@Composable
fun SingleClickBallsLayoutPreview() {
    WebexTeamsTheme {
        SingleClickBallsLayout(
            isSmsEnabled = false,
            showMessage = true,
            showChat = false,
            showActivities = true,
            showPeopleInsight = true,
            activities = emptyList(),
            sendMessageClick = {},
            callActions = {},
            openLinkWithBrowser = {}
        )
    }
}

/**
 * One row of contact information with a title, a value and an optional trailing slot. A tap runs
 * onClick when given. A long press either copies info directly or, with useCopyPopup, opens a copy
 * popup and highlights the row until the popup closes.
 */
@Composable
fun ContactInfoListItem(
    modifier: Modifier = Modifier,
    isVisible: Boolean,
    title: String,
    info: String,
    isCopyable: Boolean = false,
    isSelected: Boolean = false,
    trailingContent: @Composable () -> Unit = {},
    testTag: String = "",
    onClick: (() -> Unit)? = null,
    useCopyPopup: Boolean = false
) {
    // Returns before any remember calls, so toggling isVisible to false and back resets the popup
    // and highlight state.
    if (!isVisible) return
    // Falls back to the title when no usable tag is given, so every row still has a test tag.
    val listItemTestTag = if (testTag.isNotEmptyOrBlank()) testTag else title
    var isPopupVisible by remember { mutableStateOf(false) }
    // Despite its name, this flag is set only together with the popup flag. It keeps the row
    // tinted while the popup is open.
    var isHovered by remember { mutableStateOf(false) }
    val listItemCopyValue: CharSequence = info

    val hoverModifier = Modifier.fillMaxWidth()

    Box(
        modifier = hoverModifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The row is transparent except while highlighted, when the theme's hover background
        // shows.
        val colors = ListItemDefaults.colors(
            containerColor = if (isHovered) {
                WebexTeamsTheme.colors.themeBackgroundColors.themeBackgroundPrimaryHover
            } else {
                Color.Transparent
            }
        )
        // The caller's modifier is extended here rather than applied to the Box, so gestures and
        // the test tag sit on the ListItem itself.
        ListItem(
            headlineContent = {
                WebexText.SecondaryText(
                    text = title
                )
            },
            modifier = modifier
                .click(
                    copyInfo = listItemCopyValue,
                    onClick = onClick,
                    useCustomAction = useCopyPopup,
                    customAction = {
                        isPopupVisible = true
                        isHovered = true
                    }
                )
                .testTag(listItemTestTag),
            supportingContent = {
                ContactInfoListItemSupporting(
                    info = info,
                    isCopyable = isCopyable,
                    isSelected = isSelected
                )
            },
            trailingContent = { trailingContent() },
            colors = colors
        )
        // The popup is composed only for rows that use it. Its isVisible check then decides
        // whether anything is drawn.
        if (useCopyPopup) {
            CopyActionPopup(
                isVisible = isPopupVisible,
                valueToCopy = listItemCopyValue,
                onDismiss = {
                    isPopupVisible = false
                    isHovered = false
                }
            )
        }
    }
}

/**
 * Draws a single copy button in a popup. The button copies valueToCopy, gives haptic feedback,
 * shows the toast when hasAndroid13() is false, and then calls onDismiss. The caller must clear
 * its visibility flag in onDismiss, or the popup reappears on the next recomposition.
 */
@Composable
fun CopyActionPopup(isVisible: Boolean, valueToCopy: CharSequence, onDismiss: () -> Unit) {
    if (!isVisible) return
    val context = LocalContext.current
    val clipboard = LocalClipboardManager.current
    val haptic = LocalHapticFeedback.current
    // The label is resolved once here during composition, because the onClick lambda runs outside
    // composition.
    val label = context.getString(TeamsR.string.content_copied)
    // A focusable popup receives the back press, so back closes the popup through onDismissRequest
    // before it can reach the screen beneath.
    WebexPopupMenu.CopyPopup(
        popupPosition = WebexPopupMenu.makePopupPosition(
            verticalOffsetDp = -24
        ),
        onDismissRequest = { onDismiss() },
        properties = PopupProperties(
            focusable = true,
            dismissOnBackPress = true
        ),
        icon = PaletteR.drawable.ic_copy_bold,
        text = TeamsR.string.copy,
        onClick = {
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            val clipData = ClipData.newPlainText(label, valueToCopy)
            clipboard.setClip(ClipEntry(clipData))
            if (!hasAndroid13()) {
                Toaster.showShort(context, TeamsR.string.content_copied)
            }
            onDismiss()
        }
    )
}

/**
 * Preview of a row in popup mode with a tap action.
 */
@Preview(showBackground = true)
@Composable
fun SelfContactInfoListItemPreview() {
    WebexTeamsTheme {
        ContactInfoListItem(
            isVisible = true,
            title = "Room Name",
            info = "Room Description",
            isCopyable = false,
            isSelected = false,
            trailingContent = {},
            testTag = "test",
            onClick = { },
            useCopyPopup = true
        )
    }
}
