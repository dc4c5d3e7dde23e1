/*
 * The toolkit's avatar and two-button alert in the forms the do-not-disturb screen calls them: an
 * avatar with or without its presence badge, and an alert with its texts, what each button does
 * and what dismissing does (a destructive alert reads the same here).
 */
package com.daltadex.teams.ui.presence.donotdisturb

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.teams.uitoolkit.components.dialog.WebexAlertDialog

@Composable
fun AvatarImage(avatar: Avatar, modifier: Modifier = Modifier, showPresence: Boolean = true) {
    com.daltadex.teams.appshared.ui.widget.AvatarImage(avatar = avatar, modifier = modifier, isPresenceEnabled = showPresence)
}

@Composable
fun WebexAlertDialog.showWebexAlertDialog(
    isDestructive: Boolean = false,
    title: String,
    message: String,
    positiveButtonText: String,
    negativeButtonText: String,
    onDismiss: () -> Unit,
    positiveAction: () -> Unit,
    negativeAction: () -> Unit,
) {
    showWebexAlertDialog(
        title = title,
        message = message,
        positiveButtonLabel = positiveButtonText,
        negativeButtonLabel = negativeButtonText,
        onDismissRequest = onDismiss,
        onPositiveButtonClick = positiveAction,
        onNegativeButtonClick = negativeAction
    )
}
