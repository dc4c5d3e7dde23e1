/*
 * The conversation's share sheet: share a file from a content service (or connect one), or browse
 * the device. Drawn over the screen as a Compose sheet, or as a menu in a bottom sheet dialog;
 * the screen's share handler takes the entry picked. The entries of a service are shown as
 * "share from" once an account of it is connected, "connect to" before.
 */
package com.daltadex.teams.ui.messages.nativemessages

import android.view.Menu
import androidx.appcompat.widget.PopupMenu
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.ContentType
import com.daltadex.scf.commonhead.models.FileShareOption
import com.daltadex.teams.R
import com.daltadex.teams.ui.ecm.PaperClipBottomSheetDialogViewModel
import com.daltadex.teams.ui.messages.MessageViewModel
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

/** Each service's two entries, and the account that decides between them. */
private val serviceEntries = listOf(
    Triple(R.id.share_from_onedrive, R.id.connect_to_onedrive, ContentType.ECMOneDriveForBusiness),
    Triple(R.id.share_from_googledrive, R.id.connect_to_googledrive, ContentType.ECMGoogleDrive),
    Triple(R.id.share_from_box, R.id.connect_to_box, ContentType.ECMBox),
)

/** Keeps in [menu] the entries that fit this conversation: one per service, and Browse when files may be sent. */
internal fun MessageFragment.setupOptionForShareContentBottomSheet(messageViewModel: MessageViewModel, menu: PopupMenu) {
    setUpShareMenu(messageViewModel, menu.menu)
}

private fun MessageFragment.setUpShareMenu(messageViewModel: MessageViewModel, menu: Menu) {
    serviceEntries.forEach { (shareFrom, connectTo, contentType) ->
        val connected = hasEcmAccount(contentType)
        menu.findItem(shareFrom)?.isVisible = connected
        menu.findItem(connectTo)?.isVisible = !connected
    }
    menu.findItem(R.id.browse)?.isVisible = messageViewModel.canUploadFiles()
}

@Composable
internal fun ShareContentBottomSheetContent(
    fileShareOptions: List<FileShareOption>,
    paperclipVisibility: (Boolean) -> Unit,
    ecmBottomSheetVisibilityListener: MessageFragment,
    paperClipBottomSheetDialogViewModel: PaperClipBottomSheetDialogViewModel,
) {
    val fragment = ecmBottomSheetVisibilityListener
    val entries = serviceEntries.map { (shareFrom, connectTo, contentType) ->
        if (fragment.hasEcmAccount(contentType)) shareFrom to labelOf(shareFrom) else connectTo to labelOf(connectTo)
    } + (R.id.browse to R.string.browse)
    Column(Modifier.fillMaxWidth().background(WebexTeamsTheme.colors.themeBackgroundColors.themeBackgroundSolidPrimaryNormal)) {
        entries.forEach { (id, label) ->
            Text(
                stringResource(label),
                Modifier.fillMaxWidth().clickable {
                    paperclipVisibility(false)
                    fragment.handleShareOptionBottomSheetMenuClick(id)
                }.padding(16.dp),
            )
        }
    }
}

private fun labelOf(id: Int): Int = when (id) {
    R.id.share_from_onedrive -> R.string.share_from_onedrive
    R.id.connect_to_onedrive -> R.string.connect_to_onedrive
    R.id.share_from_googledrive -> R.string.share_from_googledrive
    R.id.connect_to_googledrive -> R.string.connect_to_googledrive
    R.id.share_from_box -> R.string.share_from_box
    else -> R.string.connect_to_box
}
