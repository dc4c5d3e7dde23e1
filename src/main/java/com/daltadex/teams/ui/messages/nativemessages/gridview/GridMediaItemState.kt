/*
 * What a media tile of the files grid shows (GridMediaItem): the state of its thumbnail (loading,
 * ready with its image data, failed, too large to fetch, or none, with the kind's icon instead),
 * the tile's shape and description, whether it is a GIF or a video (a play button), an upload or
 * malware scan in progress, and its cloud storage label. The preview provider gives a few tiles.
 */
package com.daltadex.teams.ui.messages.nativemessages.gridview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.daltadex.teams.R

sealed class ThumbnailLoadState {
    object Loading : ThumbnailLoadState()
    class Available(val imageData: Any?) : ThumbnailLoadState()
    object FailedToDownload : ThumbnailLoadState()
    object TooLarge : ThumbnailLoadState()
    class NoThumbnail(val defaultIcon: Int) : ThumbnailLoadState()
}

class GridMediaItemState(
    val thumbnailState: ThumbnailLoadState,
    val contentDescription: String,
    val aspectRatio: Float = 1f,
    val showPlayButton: Boolean = false,
    val isGif: Boolean = false,
    val isGifAnimationDisabled: Boolean = false,
    val isScanning: Boolean = false,
    val isUploading: Boolean = false,
    val uploadProgress: Int? = null,
    val ecmLabel: String? = null,
)

class GridMediaItemStateProvider : PreviewParameterProvider<GridMediaItemState> {
    override val values = sequenceOf(
        GridMediaItemState(ThumbnailLoadState.Loading, "Photo loading"),
        GridMediaItemState(ThumbnailLoadState.NoThumbnail(R.drawable.ic_file_video), "Video", showPlayButton = true),
        GridMediaItemState(ThumbnailLoadState.FailedToDownload, "Photo"),
        GridMediaItemState(ThumbnailLoadState.TooLarge, "Large photo", ecmLabel = "OneDrive"),
        GridMediaItemState(ThumbnailLoadState.NoThumbnail(R.drawable.ic_file_image), "Photo uploading", isUploading = true, uploadProgress = 45),
    )
}
