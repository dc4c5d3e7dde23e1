/*
 * The files of a conversation (opened from the conversation's activities menu with the
 * conversation's id), under a top bar titled Files with a back arrow: the header (cloud storage banners, the list or grid button) over the files
 * shared in it, as file tiles one a row or in a grid of two (where photos and videos are media
 * tiles). A tap on a file goes back to the
 * conversation with the "goToMessage" result, at the message that shared it.
 */
package com.daltadex.teams.ui.messages

import android.os.Bundle
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.daltadex.scf.commonhead.models.ConversationFile
import com.daltadex.scf.commonhead.models.FileType
import com.daltadex.scf.commonhead.models.FilesViewMode
import com.daltadex.teams.R
import com.daltadex.teams.appshared.ui.observeAsState
import com.daltadex.teams.appshared.utils.toUuid
import com.daltadex.teams.databinding.FragmentConversationFilesBinding
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.messages.nativemessages.gridview.GridFileItem
import com.daltadex.teams.ui.messages.nativemessages.gridview.GridFileItemState
import com.daltadex.teams.ui.messages.nativemessages.gridview.GridMediaItem
import com.daltadex.teams.ui.messages.nativemessages.gridview.GridMediaItemState
import com.daltadex.teams.ui.messages.nativemessages.gridview.ThumbnailLoadState
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConversationFilesFragment : BaseFragment() {
    val conversationFilesViewModel: ConversationFilesViewModel by viewModel()
    val showEcmAlertBanner = mutableStateOf(false)
    val showEcmErrorAlertBanner = mutableStateOf(false)
    val isEcmTabSelected = mutableStateOf(false)

    /** The share button of the file whose share permission is being updated. */
    lateinit var _shareButton: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentConversationFilesBinding.inflate(inflater, container, false)
        conversationFilesViewModel.initialize(arguments?.getString("conversationId").toUuid(), conversationFilesViewModel.getFilesViewMode() == FilesViewMode.GridViewMode)
        binding.filesComposeView.setContent {
            WebexTeamsTheme(toolkitThemeType) {
                val filesViewMode = remember { mutableStateOf(conversationFilesViewModel.getFilesViewMode()) }
                val files by conversationFilesViewModel.files.observeAsState(emptyList())
                val isGrid = filesViewMode.value == FilesViewMode.GridViewMode
                Column {
                    ConversationFilesContent(this@ConversationFilesFragment, filesViewMode).invoke()
                    if (files.isEmpty()) {
                        WebexText.SecondaryText(text = getString(R.string.no_files_shared), modifier = Modifier.padding(16.dp))
                    }
                    LazyVerticalGrid(columns = GridCells.Fixed(if (isGrid) 2 else 1), modifier = Modifier.padding(horizontal = 8.dp)) {
                        items(files) { file ->
                            // In the grid a photo or a video is a media tile (the core's files carry
                            // no thumbnails: the kind's icon stands in; a video has a play button).
                            val isMedia = file.fileType == FileType.Image || file.fileType == FileType.Video
                            if (isGrid && isMedia) GridMediaItem(
                                GridMediaItemState(
                                    thumbnailState = ThumbnailLoadState.NoThumbnail(
                                        if (file.fileType == FileType.Video) R.drawable.ic_file_video else R.drawable.ic_file_image
                                    ),
                                    contentDescription = file.name,
                                    showPlayButton = file.fileType == FileType.Video,
                                ),
                                onClick = { goToMessage(file) },
                                onLongClick = {},
                            ) else Column(modifier = Modifier.semantics(mergeDescendants = true) { contentDescription = file.name }
                                .clickable { goToMessage(file) }) {
                                GridFileItem(GridFileItemState(
                                    fileData = GridFileItemState.FileMetaData(file.name, Formatter.formatShortFileSize(requireContext(), file.size), file.fileType),
                                    isSmallBreakpoint = false,
                                    isRegularVariant = !isGrid,
                                    aspectRatio = if (isGrid) 1f else 3f,
                                ))
                            }
                        }
                    }
                }
            }
        }
        return injectToolbar(inflater, binding.root).also { updateTitle(R.string.files) }
    }

    fun updateFilesViewMode(mode: FilesViewMode) = conversationFilesViewModel.setFilesViewMode(mode)

    private fun goToMessage(file: ConversationFile) {
        parentFragmentManager.setFragmentResult("goToMessage", bundleOf("conversationId" to file.conversationId.toString(), "activityId" to file.messageId.toString()))
        findNavController().popBackStack()
    }
}
