/*
 * Renders the top of a conversation's files list in Compose: announcement and error banners for
 * the ECM tab, a button that toggles between list and grid view, and a dialog for updating
 * file-share permission. All state lives on the fragment and its conversationFilesViewModel. This
 * class reads those flags during composition and writes them from click handlers. The caller-owned
 * filesViewMode state is changed here and then passed to the fragment, so both hold the same mode.
 * The dialog is composed outside the Column, so it is not laid out among the banners.
 */
package com.daltadex.teams.ui.messages

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.ECMEasyShareFileShareSource
import com.daltadex.scf.commonhead.models.FilesViewMode
import com.daltadex.teams.R
import com.daltadex.teams.palette.R as PaletteR
import com.daltadex.teams.ui.dialogbox.UpdateECMFileShareDialogCompose
import com.daltadex.teams.uitoolkit.components.banner.WebexBanner
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.button.WebexIconButtonSize
import com.daltadex.teams.util.ViewUtils

class ConversationFilesContent(
    private val fragment: ConversationFilesFragment,
    private val filesViewMode: MutableState<FilesViewMode>,
) {
    /**
     * The invoke operator lets callers use an instance like a composable function, as content().
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // EcmAlertBanner
            if (fragment.showEcmAlertBanner.value && fragment.isEcmTabSelected.value) {
                // The banner stays hidden once the view model records that the user closed it,
                // even while showEcmAlertBanner is true.
                if (!fragment.conversationFilesViewModel.isUserClosedAlertBanner()) {
                    WebexBanner.AnnouncementBanner(
                        text = fragment.conversationFilesViewModel.getAlertBannerText(),
                        isCloseButtonVisible = true,
                        onCloseButtonPress = remember(fragment) {
                            {
                                // Closing clears the fragment flag for this screen and records the
                                // close in the view model, so later compositions skip the banner.
                                fragment.showEcmAlertBanner.value = false
                                fragment.conversationFilesViewModel.userClosedBanner()
                            }
                        },
                        maxLines = 3,
                        modifier = Modifier
                            .padding(8.dp)
                            .align(Alignment.CenterHorizontally)
                    )
                }
            }

            // EcmErrorAlertBanner
            if (fragment.showEcmErrorAlertBanner.value && fragment.isEcmTabSelected.value) {
                // The error banner has no close button. It shows while both its flag and the ECM
                // tab are set, and it reuses the alert banner text.
                WebexBanner.ErrorBanner(
                    text = fragment.conversationFilesViewModel.getAlertBannerText(),
                    maxLines = 3,
                    modifier = Modifier
                        .padding(8.dp)
                        .align(Alignment.CenterHorizontally)
                )
            }
            // The icon and label describe the mode a tap switches to: in list mode the button
            // shows the thumbnail icon.
            WebexButton.GhostIconButton(
                size = WebexIconButtonSize.LARGE,
                modifier = Modifier.align(Alignment.End),
                icon = if (filesViewMode.value == FilesViewMode.ListViewMode)
                    PaletteR.drawable.ic_view_thumbnail_bold
                else
                    PaletteR.drawable.ic_view_list_bold,
                contentDescription = if (filesViewMode.value == FilesViewMode.ListViewMode)
                    fragment.getString(R.string.accessibility_switch_to_thumbnail_view)
                else
                    fragment.getString(R.string.accessibility_switch_to_list_view),
                onClick = remember(fragment, filesViewMode) {
                    {
                        // The branch reads the current mode from the view model, not from
                        // filesViewMode. It then sets the shared state to the other mode and
                        // passes that mode to the fragment.
                        when (fragment.conversationFilesViewModel.getFilesViewMode()) {
                            FilesViewMode.ListViewMode -> {
                                filesViewMode.value = FilesViewMode.GridViewMode
                                fragment.updateFilesViewMode(filesViewMode.value)
                            }
                            FilesViewMode.GridViewMode -> {
                                filesViewMode.value = FilesViewMode.ListViewMode
                                fragment.updateFilesViewMode(filesViewMode.value)
                            }
                        }
                    }
                })
        }

        // The dialog is shown on every composition while the view model flag is true, and both
        // handlers clear the flag to dismiss it.
        if (fragment.conversationFilesViewModel.stateShowUpdateFileShareDialog.value) {
            UpdateECMFileShareDialogCompose(
                onAlwaysShareContent = remember(fragment) {
                    { newBoolean ->
                        fragment.conversationFilesViewModel.stateShowUpdateFileShareDialog.value = false
                        // The dialog is dismissed first. The view model then resyncs permission
                        // for the selected file, with the dialog's choice passed as the
                        // always-share flag.
                        fragment.conversationFilesViewModel.resyncPermission(
                            fragment.conversationFilesViewModel.conversationFile.conversationId,
                            fragment.conversationFilesViewModel.conversationFile.messageId,
                            0,
                            newBoolean,
                            ECMEasyShareFileShareSource.PaperClip
                        )
                        // _shareButton is lateinit and may not be set yet
                        val shareButton: View? = try {
                            fragment._shareButton
                        } catch (e: UninitializedPropertyAccessException) {
                            null
                        }
                        if (shareButton != null) {
                            // Only a share button that is an image view gets the spinner; other
                            // view types are left unchanged.
                            if (shareButton is AppCompatImageView) {
                                (fragment._shareButton as AppCompatImageView).setImageResource(R.drawable.ic_cisco_spinner_24)
                                ViewUtils.applyRotationAnimation(fragment._shareButton)
                                // The tag joins the message id and the content index with no
                                // separator, so "m1" and 2 give "m12".
                                fragment._shareButton.tag = "${fragment.conversationFilesViewModel.conversationFile.messageId}${fragment.conversationFilesViewModel.conversationFile.contentIndex}"
                            }
                        }
                    }
                },
                onCancel = remember(fragment) { { fragment.conversationFilesViewModel.stateShowUpdateFileShareDialog.value = false } }
            )
        }
    }

}
