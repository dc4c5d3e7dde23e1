/*
 * Provides Compose dialogs in the toolkit's theme: three public alert variants and a
 * full-screen-style toolbar dialog. Each alert variant only maps its parameters onto one private
 * builder, which turns labels and titles into optional AlertDialog slots and picks colors from the
 * theme. Nothing here keeps visibility state, so the caller owns the visible flag and must set it
 * false inside its callbacks to close a dialog.
 */
package com.daltadex.teams.uitoolkit.components.dialog

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

/**
 * Stateless holder for the dialog composables, so callers invoke them as
 * WebexAlertDialog.showWebexAlertDialog(...) and so on.
 */
object WebexAlertDialog {

    /** The OK-only alert in the other form its callers use: shown while [isPresented], closed by [showDialog]. */
    /** The alert under the names of the archived teams page: [showAlert], [bodyText], and the two buttons. */
    @Composable
    fun showWebexAlertDialog(
        title: String?,
        bodyText: String,
        showAlert: Boolean,
        negativeBtnText: String,
        positiveBtnText: String,
        onDismissRequest: () -> Unit,
        onPositiveClick: () -> Unit,
        onNegativeClick: () -> Unit
    ) = showWebexAlertDialog(visible = showAlert, title = title, message = bodyText, positiveButtonLabel = positiveBtnText,
        negativeButtonLabel = negativeBtnText, onDismissRequest = onDismissRequest, onPositiveButtonClick = onPositiveClick,
        onNegativeButtonClick = onNegativeClick)

    @Composable
    fun showOkOnlyInfoAlert(
        isPresented: Boolean,
        showDialog: () -> Unit,
        dialogTitle: String?,
        dialogContent: String,
        okTextOverride: String
    ) = showOkOnlyInfoAlert(visible = isPresented, onOkButtonClick = showDialog, title = dialogTitle, message = dialogContent, okButtonLabel = okTextOverride)

    /**
     * Single-button alert in which back press or an outside tap runs the same callback as OK. No
     * negative label is passed, so the builder gets null and omits the dismiss button.
     */
    /** The single-button alert, for callers that name its parts show, OK and message. */
    @Composable
    fun showOkOnlyInfoAlert(show: Boolean, title: String?, message: String, okButtonText: String, onOKClick: () -> Unit) =
        showOkOnlyInfoAlert(visible = show, onOkButtonClick = onOKClick, title = title, message = message, okButtonLabel = okButtonText)

    /** The same, in the form the call screens use: [onDismissRequest] runs on OK too. */
    @Composable
    fun showOkOnlyInfoAlert(showDialog: Boolean, title: String?, confirmationText: String, onDismissRequest: () -> Unit) =
        BaseDialog(showDialog, title, positiveButtonLabel = confirmationText, onDismissRequest = onDismissRequest,
            onPositiveButtonClick = onDismissRequest)

    /** A two-button alert in the form the call screens use (a title always given). */
    @Composable
    @JvmName("showWebexAlertDialogWithContent")
    fun showWebexAlertDialog(
        showDialog: Boolean,
        title: String,
        content: String,
        confirmationText: String,
        dismissText: String,
        onDismissRequest: () -> Unit,
        onPrimaryButtonEvent: () -> Unit,
        onSecondaryButtonEvent: () -> Unit
    ) = showWebexAlertDialog(visible = showDialog, title = title, message = content, positiveButtonLabel = confirmationText,
        negativeButtonLabel = dismissText, onDismissRequest = onDismissRequest, onPositiveButtonClick = onPrimaryButtonEvent,
        onNegativeButtonClick = onSecondaryButtonEvent)

    @Composable
    fun showOkOnlyInfoAlert(
        visible: Boolean = true,
        onOkButtonClick: () -> Unit,
        @SuppressLint("ComposeParameterOrder")
        title: String? = null,
        message: String,
        annotatedMessage: AnnotatedString? = null,
        okButtonLabel: String
    ) {
        BaseDialog(visible,
            title,
            positiveButtonLabel = okButtonLabel,
            onDismissRequest = onOkButtonClick,
            onPositiveButtonClick = onOkButtonClick,
            messageContent = {
                // The annotated message takes precedence over the plain one
                if (annotatedMessage != null) Text(text = annotatedMessage) else Text(text = message)
            })
    }

    /**
     * Two-button alert. Because the builder checks labels with isNullOrEmpty, passing "" as a
     * label hides that button instead of drawing an empty one.
     */
    @Composable
    fun showWebexAlertDialog(
        visible: Boolean = true,
        @SuppressLint("ComposeParameterOrder")
        title: String? = null,
        message: String,
        annotatedMessage: AnnotatedString? = null,
        positiveButtonLabel: String,
        negativeButtonLabel: String,
        onDismissRequest: () -> Unit,
        onPositiveButtonClick: () -> Unit,
        onNegativeButtonClick: () -> Unit
    ) {
        BaseDialog(
            visible = visible,
            title = title,
            positiveButtonLabel = positiveButtonLabel,
            negativeButtonLabel = negativeButtonLabel,
            onDismissRequest = onDismissRequest,
            onPositiveButtonClick = onPositiveButtonClick,
            onNegativeButtonClick = onNegativeButtonClick,
            messageContent = {
                // The annotated message takes precedence over the plain one
                if (annotatedMessage != null) Text(text = annotatedMessage) else Text(text = message)
            }

        )
    }

    /** The two-button alert, for callers that name its parts this way. */
    @Composable
    fun showWebexAlertDialog(
        showDialog: Boolean,
        title: String?,
        message: String,
        confirmButtonText: String,
        dismissButtonText: String,
        onDismissRequest: () -> Unit,
        onConfirmClick: () -> Unit,
        onDismissClick: () -> Unit,
    ) = showWebexAlertDialog(
        visible = showDialog,
        title = title,
        message = message,
        positiveButtonLabel = confirmButtonText,
        negativeButtonLabel = dismissButtonText,
        onDismissRequest = onDismissRequest,
        onPositiveButtonClick = onConfirmClick,
        onNegativeButtonClick = onDismissClick,
    )

    /** The same alert, for callers that name its parts this way. */
    @Composable
    fun showCustomWebexAlertDialog(
        show: Boolean,
        title: String?,
        positiveButtonText: String,
        negativeButtonText: String?,
        positiveAction: () -> Unit,
        negativeAction: () -> Unit,
        onDismiss: () -> Unit,
        content: @Composable () -> Unit,
    ) = showCustomWebexAlertDialog(
        visible = show,
        title = title,
        positiveButtonLabel = positiveButtonText,
        negativeButtonLabel = negativeButtonText,
        onDismissRequest = onDismiss,
        onPositiveButtonClick = positiveAction,
        onNegativeButtonClick = negativeAction,
        content = content,
    )

    /**
     * The same alert, for callers that name its buttons confirm and cancel: cancel runs
     * [onItemSelected], and confirm is enabled only while [enableOkButton].
     */
    @Composable
    fun showCustomWebexAlertDialog(
        openDialog: Boolean,
        title: String?,
        confirmButtonText: String,
        cancelButtonText: String?,
        onDismiss: () -> Unit,
        onConfirm: () -> Unit,
        onItemSelected: () -> Unit,
        enableOkButton: Boolean,
        content: @Composable () -> Unit,
    ) = BaseDialog(
        visible = openDialog,
        title = title,
        positiveButtonLabel = confirmButtonText,
        negativeButtonLabel = cancelButtonText,
        onDismissRequest = onDismiss,
        onPositiveButtonClick = onConfirm,
        onNegativeButtonClick = onItemSelected,
        messageContent = content,
        positiveButtonEnabled = enableOkButton,
    )

    /**
     * The toolbar dialog, for callers that name its navigation icon navIcon: shown while
     * [openDialog].
     */
    @Composable
    fun ToolbarDialog(
        openDialog: Boolean,
        title: String,
        navIconClick: () -> Unit,
        onDismissRequest: () -> Unit,
        navIconContentDescription: String,
        properties: DialogProperties = DialogProperties(),
        content: @Composable () -> Unit
    ) = ToolbarDialog(
        visible = openDialog,
        title = title,
        onDismissRequest = onDismissRequest,
        navigationAction = navIconClick,
        navigationActionAccessibilityText = navIconContentDescription,
        properties = properties,
        content = content
    )

    /** The same alert, for callers that name its parts affirmative, dismiss, OK and cancel. */
    @Composable
    fun showCustomWebexAlertDialog(
        show: Boolean,
        title: String?,
        affirmativeButtonText: String,
        dismissButtonText: String?,
        onDismiss: () -> Unit,
        content: @Composable () -> Unit,
        onOKClick: () -> Unit,
        onCancelClick: () -> Unit,
    ) = showCustomWebexAlertDialog(
        visible = show,
        title = title,
        positiveButtonLabel = affirmativeButtonText,
        negativeButtonLabel = dismissButtonText,
        onDismissRequest = onDismiss,
        onPositiveButtonClick = onOKClick,
        onNegativeButtonClick = onCancelClick,
        content = content,
    )

    /**
     * Alert whose body is any composable; a null content leaves AlertDialog's text slot empty, so
     * only the title and buttons appear. The negative callback defaults to a no-op because the
     * negative button is optional.
     */
    @Composable
    fun showCustomWebexAlertDialog(
        visible: Boolean = true,
        title: String? = null,
        positiveButtonLabel: String,
        negativeButtonLabel: String? = null,
        onDismissRequest: () -> Unit,
        onPositiveButtonClick: () -> Unit,
        onNegativeButtonClick: () -> Unit = {},
        dismissOnClickOutside: Boolean = true,
        properties: DialogProperties = DialogProperties(),
        content: (@Composable () -> Unit)? = null
        ) {
        BaseDialog(
            visible = visible,
            title = title,
            positiveButtonLabel = positiveButtonLabel,
            negativeButtonLabel = negativeButtonLabel,
            onDismissRequest = onDismissRequest,
            onPositiveButtonClick = onPositiveButtonClick,
            onNegativeButtonClick = onNegativeButtonClick,
            dismissOnClickOutside = dismissOnClickOutside,
            properties = properties,
            messageContent = content
        )
    }

    /**
     * Shared builder behind the three alerts; every optional part turns into either a composable
     * lambda or null, and AlertDialog then lays out only the non-null slots.
     */
    @Composable
    private fun BaseDialog(
        visible: Boolean = true,
        title: String? = null,
        positiveButtonLabel: String? = null,
        negativeButtonLabel: String? = null,
        onDismissRequest: () -> Unit,
        onPositiveButtonClick: () -> Unit,
        onNegativeButtonClick: () -> Unit = {},
        dismissOnClickOutside: Boolean = true,
        properties: DialogProperties = DialogProperties(),
        messageContent: (@Composable () -> Unit)? = null,
        positiveButtonEnabled: Boolean = true,
    ) {
        // When visible is false nothing is emitted, and this is the only way these dialogs leave
        // the screen.
        if (visible) {
            // Screen readers get the title as the pane title when the dialog opens; a null title
            // becomes an empty pane title.
            val modifier = Modifier.semantics {
                this.paneTitle = title.orEmpty()
            }

            // A null or empty title yields a null slot, so AlertDialog draws no title area at all,
            // rather than an empty Text.
            val titleContent: (@Composable () -> Unit)? =
                if (!(title.isNullOrEmpty())) { { Text(text = title) } } else null
            // The confirm slot is always present; the button itself only shows with a label
            val confirmButton: @Composable () -> Unit = {
                if (!(positiveButtonLabel.isNullOrEmpty())) {
                    TextButton(onClick = onPositiveButtonClick, enabled = positiveButtonEnabled) {
                        Text(text = positiveButtonLabel)
                    }
                }
            }

            // Without a negative label this slot stays null and the dialog shows only the confirm
            // button.
            val dismissButton: (@Composable () -> Unit)? =
                if (!(negativeButtonLabel.isNullOrEmpty())) {
                    {
                        TextButton(onClick = onNegativeButtonClick) {
                            Text(text = negativeButtonLabel)
                        }
                    }
                }
                else null

            // Each of the four colors uses AlertDialogDefaults when
            // WebexTeamsTheme.materialColor returns true and the theme's dialogColors
            // otherwise. Title and icon share the same header color in the themed case.
            val titleContentColor = if (WebexTeamsTheme.materialColor) {
                AlertDialogDefaults.titleContentColor
            } else {
                WebexTeamsTheme.colors.dialogColors.dialogHeaderText
            }

            val iconContentColor =  if (WebexTeamsTheme.materialColor){
                AlertDialogDefaults.iconContentColor
            } else {
                WebexTeamsTheme.colors.dialogColors.dialogHeaderText
            }

            val containerColor =  if (WebexTeamsTheme.materialColor){
                AlertDialogDefaults.containerColor
            } else {
                WebexTeamsTheme.colors.dialogColors.dialogBackground
            }

            val textContentColor =  if (WebexTeamsTheme.materialColor){
                AlertDialogDefaults.textContentColor
            } else {
                WebexTeamsTheme.colors.dialogColors.dialogMessageText
            }

            // Material3 calls onDismissRequest on back press or outside tap, as far as the given
            // DialogProperties permit. The callback alone does not hide the dialog; the caller
            // must clear visible.
            AlertDialog(
                onDismissRequest = onDismissRequest,
                confirmButton = confirmButton,
                modifier = modifier,
                dismissButton = dismissButton,
                title = titleContent,
                text = messageContent,
                containerColor = containerColor,
                iconContentColor = iconContentColor,
                titleContentColor = titleContentColor,
                textContentColor = textContentColor,
                properties = properties.withDismissOnClickOutside(dismissOnClickOutside),
            )

        }
    }

    /**
     * The same dialog, shown while [isShowing], for callers that name its parts this way (the back
     * arrow's description is [screenName]).
     */
    @Composable
    fun ToolbarDialog(
        isShowing: Boolean,
        topBarTitle: String,
        onClose: () -> Unit,
        onBack: () -> Unit,
        screenName: String,
        content: @Composable () -> Unit
    ) = ToolbarDialog(
        visible = isShowing,
        title = topBarTitle,
        onDismissRequest = onClose,
        navigationAction = onBack,
        navigationActionAccessibilityText = screenName,
        content = content
    )

    /** The same dialog, for callers that name its closing and its back arrow this way. */
    @Composable
    fun ToolbarDialog(
        title: String,
        onDismissed: () -> Unit,
        onBackClick: () -> Unit,
        backButtonContentDescription: String,
        content: @Composable () -> Unit
    ) = ToolbarDialog(
        title = title,
        onDismissRequest = onDismissed,
        navigationAction = onBackClick,
        navigationActionAccessibilityText = backButtonContentDescription,
        content = content
    )

    /**
     * Dialog with a toolbar row: a close icon that runs navigationAction (none when showNavigation
     * is false), the title, and caller actions, with content below. It uses the plain Dialog
     * rather than AlertDialog, so there are no button slots and the surface's size comes from its
     * content and properties.
     */
    @Composable
    fun ToolbarDialog(
        visible: Boolean = true,
        title: String,
        onDismissRequest: () -> Unit,
        navigationAction: () -> Unit,
        navigationActionAccessibilityText: String,
        dismissOnClickOutside: Boolean = true,
        properties: DialogProperties = DialogProperties(),
        actions: @Composable RowScope.() -> Unit = {},
        showNavigation: Boolean = true,
        content: @Composable () -> Unit
    ) {
        // Same visibility rule as the alerts: the caller must set visible false to remove the
        // dialog.
        if(visible){
            Dialog(
                onDismissRequest = onDismissRequest,
                properties = properties.withDismissOnClickOutside(dismissOnClickOutside),
                content = {
                    Surface {
                        Column {
                            // Toolbar: navigation button, title and trailing actions
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // The icon has no visible text, so
                                // navigationActionAccessibilityText is its only label for screen
                                // readers.
                                if (showNavigation) {
                                    IconButton(onClick = navigationAction) {
                                        Icon(
                                            imageVector = Icons.Filled.Close,
                                            contentDescription = navigationActionAccessibilityText
                                        )
                                    }
                                }
                                // Weight 1f gives the title all width left over after the icon and
                                // actions, pushing the actions to the row's end edge.
                                Text(text = title, modifier = Modifier.weight(1f))
                                // Actions run in RowScope, so callers can place several
                                // IconButtons side by side or use weight in them.
                                actions()
                            }
                            // Content sits below the toolbar in the same Column and scrolls only
                            // if the caller adds scrolling itself.
                            content()
                        }
                    }
                }
            )
        }
    }



}

/** [this] with clicks outside the dialog dismissing it only when [dismissOnClickOutside]. */
private fun DialogProperties.withDismissOnClickOutside(dismissOnClickOutside: Boolean) = DialogProperties(
    dismissOnBackPress = dismissOnBackPress,
    dismissOnClickOutside = this.dismissOnClickOutside && dismissOnClickOutside,
    securePolicy = securePolicy,
    usePlatformDefaultWidth = usePlatformDefaultWidth,
    decorFitsSystemWindows = decorFitsSystemWindows,
)
