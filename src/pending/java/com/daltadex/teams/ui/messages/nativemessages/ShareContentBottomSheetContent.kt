/*
 * Hosts the file sharing bottom sheet inside the given ComposeView. The sheet shows
 * existingFileSharingOption, sends the chosen option id to the fragment, and on dismiss removes
 * that same view from the fragment's ecmBottomSheetContainer. The view model is passed in as a
 * Lazy, so it is only created when the sheet is first composed.
 */
package com.daltadex.teams.ui.messages.nativemessages

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView

import com.daltadex.scf.commonhead.models.FileShareOption
import com.daltadex.teams.ui.ecm.PaperClipBottomSheetDialogViewModel
import com.daltadex.teams.ui.ecm.PaperClipBottomSheetWrapper

import kotlin.Lazy

/**
 * Content for the share content bottom sheet
 */
class ShareContentBottomSheetContent(
    private val existingFileSharingOption: List<FileShareOption>,
    private val fragment: MessageFragment,
    private val view: ComposeView,
    private val paperClipBottomSheetDialogViewModelDelegate: Lazy<PaperClipBottomSheetDialogViewModel>,
) {
    @Composable
    fun Content() {
        // Reading value resolves the Lazy on first composition; later recompositions get back the
        // same instance.
        val paperClipBottomSheetDialogViewModel = paperClipBottomSheetDialogViewModelDelegate.value

        // removeView uses the ComposeView passed to the constructor, so dismissal only takes
        // effect if that view is a child of ecmBottomSheetContainer.
        PaperClipBottomSheetWrapper(
            viewModel = paperClipBottomSheetDialogViewModel,
            fileShareOptions = existingFileSharingOption,
            onShareFileMenuItemClick = { optionId ->
                fragment.handleShareOptionBottomSheetMenuClick(optionId)
            },
            onShareFileOrFolder = { _ -> },
            onDismissDialog = {
                // Clean up the view when done
                fragment.ecmBottomSheetContainer.removeView(view)
            }
        )
    }
}
