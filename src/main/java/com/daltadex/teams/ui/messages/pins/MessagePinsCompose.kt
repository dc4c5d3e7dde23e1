/*
 * Shows a conversation's pinned messages in one of two modes: in viewing mode a tap on a row opens
 * that message, and in editing mode rows act as checkboxes and a button unpins the checked ones.
 * The stateful MessagePins keeps the mode and passes mode-switching callbacks to the stateless
 * overload. That overload owns the set of selected message IDs and wipes it whenever the mode is
 * viewing. Each row shows an avatar, sender and time, a two-line message preview in a platform
 * TextView, the first attachment and the pinned-by text. ErrorDialog is shown whenever its alert
 * is non-null.
 */
package com.daltadex.teams.ui.messages.pins

import android.text.TextUtils
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.DialogProperties
import com.daltadex.scf.commonhead.models.FileType
import com.daltadex.scf.commonhead.models.MessageAlert
import com.daltadex.teams.R
import com.daltadex.teams.appshared.ui.widget.AvatarImage
import com.daltadex.teams.ui.calls.incall.breakoutsession.stringResource
import com.daltadex.teams.ui.widget.getWebexColors
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.WebexCheckbox
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.dialog.WebexDialog
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.wrapper.R as WrapperR
import java.util.UUID

/**
 * Fills the available space with a centred image and text. The image's content description uses
 * the no-results string.
 */
@Composable
internal fun EmptyPinsList(emptyText: String) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTag("empty_pins"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.ic_message_activity_192_cobalt_lime),
            contentDescription = stringResource(WrapperR.string.LS_NoResultsFound)
        )
        WebexText.SecondaryText(text = emptyText, fontSize = FontSize.MEDIUM)
    }
}

/**
 * Stateful entry point that keeps the mode in rememberSaveable and delegates all drawing to the
 * stateless overload below.
 */
@Composable
internal fun MessagePins(
    title: String,
    unpinText: String,
    canEdit: Boolean,
    pinnedItems: List<PinnedMessage>,
    onUnpinMessages: (List<UUID>) -> Unit,
    onMessageClicked: (UUID, UUID) -> Unit,
) {
    // Always starts in viewing mode, so the edit button shows first.
    val mode = rememberSaveable { mutableStateOf<Mode>(Mode.Viewing) }
    MessagePins(
        mode = mode.value,
        title = title,
        unpinText = unpinText,
        canEdit = canEdit,
        itemList = pinnedItems,
        onEdit = { mode.value = Mode.Editing },
        onCancelEdit = { mode.value = Mode.Viewing },
        onUnpinMessages = {
            mode.value = Mode.Viewing
            onUnpinMessages(it)
        },
        onMessageClicked = onMessageClicked
    )
}

/**
 * Stateless overload. The caller supplies the mode and its transitions, while the set of checked
 * message IDs lives here.
 */
@Composable
internal fun MessagePins(
    mode: Mode,
    title: String,
    unpinText: String,
    canEdit: Boolean,
    itemList: List<PinnedMessage>,
    onEdit: () -> Unit,
    onCancelEdit: () -> Unit,
    onUnpinMessages: (List<UUID>) -> Unit,
    onMessageClicked: (UUID, UUID) -> Unit,
) {
    val itemPadding = 16.dp
    // Stored as a Set of message IDs, so checking the same message twice adds it only once.
    val selectedList = rememberSaveable { mutableStateOf<Set<UUID>>(emptySet()) }
    // Leaving edit mode drops the current selection.
    if (mode == Mode.Viewing) {
        // Runs during composition on every viewing pass. Assigning an empty set when the set is
        // already empty is equal under the default policy, so it causes no further recomposition.
        selectedList.value = emptySet()
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        WebexText.SecondaryAnnotatedText(
            annotatedText = buildAnnotatedString {
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) { append(title) }
            },
            modifier = Modifier
                .padding(horizontal = itemPadding)
                .padding(vertical = itemPadding / 2f)
                .testTag("pin_list_title"),
            fontSize = FontSize.LARGE
        )
        HorizontalDivider(color = WebexTeamsTheme.colors.separatorColors.separatorPrimary)
        // A weight of 1 with fill lets the list take all leftover height, which keeps the button
        // row pinned to the bottom.
        LazyColumn(
            modifier = Modifier
                .weight(1.0f, true)
                .testTag("pin_list")
        ) {
            // Keyed by messageId, so each row's state follows its message when the list changes.
            // Lazy lists require these keys to be unique.
            itemsIndexed(
                items = itemList,
                key = { index, item -> item.messageId },
            ) { index, item ->
                PinnedMessageItem(
                    itemPadding = itemPadding,
                    index = index,
                    item = item,
                    mode = mode,
                    checked = (selectedList.value.contains(item.messageId)),
                    onCheckedChange = { uuid, bool ->
                        selectedList.value = if (bool) selectedList.value.plus(uuid) else selectedList.value.minus(uuid)
                    },
                    onMessageClicked = { conversationId: UUID, messageId: UUID -> onMessageClicked(conversationId, messageId) }
                )
            }
        }
        // The button row appears only when editing is allowed; otherwise only the list is shown.
        if (canEdit) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Bottom
            ) {
                // Chooses the plural form from the current selection count, which is passed both
                // as the quantity and as the format argument. For example, 3 selected uses the
                // form for 3 with the number 3.
                val announcement = pluralStringResource(R.plurals.accessibility_text_unpinned_number_announcement, selectedList.value.size, selectedList.value.size)
                // Announced through the edit button's live region once an unpin returns to viewing mode.
                val lastAccessibilityState = remember { mutableStateOf(unpinText) }
                when (mode) {
                    Mode.Viewing -> {
                        WebexButton.PrimaryButton(
                            onClick = onEdit,
                            text = stringResource(R.string.edit),
                            modifier = Modifier
                                .padding(vertical = itemPadding)
                                .semantics(mergeDescendants = true) {
                                    // An assertive live region makes a screen reader speak the new
                                    // description at once. Before any unpin, the description is
                                    // unpinText.
                                    liveRegion = LiveRegionMode.Assertive
                                    contentDescription = lastAccessibilityState.value
                                }
                                .testTag("pin_edit_button")
                        )
                    }
                    Mode.Editing -> {
                        WebexButton.SecondaryOutlinedButton(
                            onClick = { onCancelEdit() },
                            text = stringResource(R.string.cancel),
                            modifier = Modifier
                                .padding(vertical = itemPadding)
                                .testTag("pin_cancel_button")
                        )
                        // Only reachable in editing mode, so only when canEdit is true.
                        WebexButton.PrimaryButton(
                            onClick = {
                                lastAccessibilityState.value = announcement
                                onUnpinMessages(selectedList.value.toList())
                            },
                            text = unpinText,
                            modifier = Modifier
                                .padding(vertical = itemPadding)
                                .testTag("pin_unpin_button"),
                            enabled = selectedList.value.isNotEmpty()
                        )
                    }
                }
            }
        }
    }
}

/**
 * Builds one row whose click behaviour depends on the mode. Checked state and its changes are
 * owned by the caller and keyed by messageId.
 */
@Composable
internal fun PinnedMessageItem(modifier: Modifier = Modifier, itemPadding: Dp, index: Int, item: PinnedMessage, mode: Mode, checked: Boolean, onCheckedChange: (UUID, Boolean) -> Unit, onMessageClicked: (UUID, UUID) -> Unit) {
    // Uses a 1-based position, so index 0 is read as message 1, followed by the item's
    // accessibility text.
    val label = "${stringResource(R.string.message)} ${index + 1}, ${item.accessibilityText}"

    val tempModifier = modifier
        .semantics(mergeDescendants = true) {
            // The checkbox role is set only while editing; in viewing mode the clickable below
            // sets the button role.
            if (mode == Mode.Editing) role = Role.Checkbox
            contentDescription = label
        }
        .fillMaxWidth()

    val mod = when (mode) {
        Mode.Viewing -> {
            // In viewing mode a tap reports both the conversation ID and the message ID to the
            // caller.
            tempModifier
                .clickable(
                    onClickLabel = "Navigate to pinned message",
                    role = Role.Button,
                    onClick = { onMessageClicked(item.conversationId, item.messageId) }
                )
        }
        Mode.Editing -> {
            // In editing mode the whole row is the toggle target, and it reports the inverse of
            // checked to onCheckedChange.
            tempModifier
                .toggleable(
                    value = checked,
                    role = Role.Checkbox,
                    onValueChange = {
                        onCheckedChange(item.messageId, it)
                    }
                )
        }
    }

    Row(
        modifier = mod,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        AvatarImage(
            avatar = item.messageAvatar,
            modifier = Modifier
                .size(40.dp)
                .align(Alignment.CenterVertically)
        )
        Column(
            modifier = Modifier
                .weight(1.0f, true)
                .padding(horizontal = itemPadding),
            verticalArrangement = Arrangement.spacedBy(itemPadding / 4.0f),
            horizontalAlignment = Alignment.Start
        ) {
            WebexText.SecondaryText(
                text = "${item.senderDisplayName}, ${item.publishedDisplayTime}",
                modifier = Modifier
                    .clearAndSetSemantics { },
                fontSize = FontSize.MEDIUM
            )
            MessagePreview(item = item)
            AttachmentPreview(item = item)
            WebexText.SecondaryText(
                text = item.pinnedByDisplayText,
                modifier = Modifier
                    .clearAndSetSemantics { },
                fontSize = FontSize.MEDIUM
            )
        }
        if (mode == Mode.Editing) {
            // A null onCheckedChange makes the checkbox display-only, so taps reach the row's
            // toggleable instead.
            WebexCheckbox.PrimaryCheckbox(
                modifier = Modifier
                    .weight(0.1f, false)
                    .align(Alignment.CenterVertically),
                onCheckedChange = null,
                checked = checked
            )
        }
    }
}

/**
 * Shows the message text in an AppCompatTextView hosted by AndroidView. The text comes from
 * item.messageText, given the context and the theme's accent colour as an ARGB int.
 */
@Composable
internal fun MessagePreview(item: PinnedMessage) {
    val color = WebexTeamsTheme.colors.themeTextColors.themeTextAccentNormal.toArgb()
    val context = LocalContext.current
    val spannable = item.messageText(context, color)

    // The factory runs only when the view is created, while update runs on recomposition and sets
    // the latest text again.
    AndroidView(
        factory = { ctx ->
            AppCompatTextView(ctx).apply {
                text = spannable
                setTextAppearance(R.style.MessagePinningText_MessageText)
                // Limited to two lines, with an ellipsis at the end when the text is longer.
                maxLines = 2
                ellipsize = TextUtils.TruncateAt.END
            }
        },
        modifier = Modifier
            .testTag("pin_message_preview"),
        update = { view -> view.text = spannable },
    )
}

@Composable
internal fun AttachmentPreview(item: PinnedMessage, iconSize: Dp = 18.dp) {
    // Only the first attachment is shown; with no attachments nothing is drawn.
    val attachment = item.attachments.firstOrNull() ?: return
    // The when covers every FileType. Unknown, Folder and Graph share the generic file icon.
    val resId = when (attachment.fileType) {
        FileType.Audio -> R.drawable.ic_file_audio
        FileType.Compressed -> R.drawable.ic_file_zip
        FileType.Image -> R.drawable.ic_file_image
        FileType.Pdf -> R.drawable.ic_file_pdf
        FileType.Presentation -> R.drawable.ic_file_ppt
        FileType.Spreadsheet -> R.drawable.ic_file_spreadsheet
        FileType.Text -> R.drawable.ic_file_text
        FileType.Video -> R.drawable.ic_file_video
        FileType.Unknown, FileType.Folder, FileType.Graph -> R.drawable.ic_file_unknown
    }
    Row(
        horizontalArrangement = Arrangement.spacedBy(iconSize / 3f),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(resId),
            contentDescription = "${stringResource(R.string.attachment_button)}${attachment.name}",
            modifier = Modifier
                .width(iconSize)
                .height(iconSize),
            colorFilter = ColorFilter.tint(WebexTeamsTheme.colors.themeButtonColors.themeButtonPrimaryNormal, BlendMode.SrcIn)
        )
        // One line only, so a long file name does not push the row taller.
        WebexText.PrimaryText(text = attachment.name, fontSize = FontSize.MEDIUM, maxLines = 1)
    }
}

/**
 * Whether the dialog is open depends only on errorAlert being non-null. Back press, an outside tap
 * and the dialog's own dismiss all go to onDismiss.
 */
@Composable
internal fun ErrorDialog(modifier: Modifier = Modifier, errorAlert: MessageAlert?, onDismiss: () -> Unit) {
    WebexDialog.showCustomWebexDialog(
        openDialog = errorAlert != null,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false
        ),
        body = {
            Surface(
                modifier = modifier
                    .fillMaxWidth(0.9f)
                    .fillMaxHeight(0.2f)
                    .testTag("pin_error_dialog"),
                shape = RoundedCornerShape(28.dp),
                color = getWebexColors().themeBackgroundColors.themeBackgroundSolidTertiaryNormal
            ) {
                // Receives the same nullable alert and dismiss callback that control the dialog.
                ErrorDialogBody(errorAlert = errorAlert, onDismiss = onDismiss)
            }
        },
        onDismissDialog = onDismiss
    )
}
