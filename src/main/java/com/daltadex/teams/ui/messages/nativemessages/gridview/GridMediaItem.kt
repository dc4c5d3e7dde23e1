/*
 * Renders one cell of a media grid: a rounded, clickable tile whose shape follows the state's
 * aspect ratio and whose content is chosen from the thumbnail load state. GridMediaItem reads
 * everything it needs from a GridMediaItemState and layers its content in one Box: first the
 * thumbnail or a placeholder, then a play button, an upload progress bar, a spinner while scanning
 * or uploading, and the ecmLabel chip. The order matters because later children of the Box draw on
 * top of earlier ones. The private helpers either draw fixed icons or wrap View-based widgets. The
 * two preview functions render the same states under the light and dark themes.
 */
package com.daltadex.teams.ui.messages.nativemessages.gridview

import android.graphics.Bitmap
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.graphics.drawable.toBitmap
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.ThemeType
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.uitoolkit.theme.whiteAlpha50

/**
 * Chooses every visual from the state alone and reports taps and long presses only through the two
 * callbacks. The caller's modifier comes first, so its constraints wrap this tile's own padding,
 * clip and background.
 */
@Composable
fun GridMediaItem(
    state: GridMediaItemState,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Read once so the tile shows the same theme color behind every load state, including while
    // nothing has been drawn yet.
    val backgroundSecondary = WebexTeamsTheme.colors.themeBackgroundColors.themeBackgroundSecondaryNormal

    // fillMaxWidth plus aspectRatio makes the height equal to the width divided by the ratio. For
    // example, 300 wide at a ratio of 1.5 gives 200 tall before the 3dp padding. clip comes after
    // padding, so the rounded corners and background sit inside that gap. combinedClickable comes
    // after clip, so its press indication is clipped to the rounded shape as well.
    Box(
        modifier =
            modifier
                .testTag("imageOrGifContainer")
                .fillMaxWidth()
                .aspectRatio(state.aspectRatio)
                .padding(3.dp)
                .clip(RoundedCornerShape(6.dp))
                .background(backgroundSecondary)
                .combinedClickable(
                    onClick = onClick,
                    onLongClick = onLongClick,
                ).semantics {
                    // Accessibility services announce the whole tile as a button with the
                    // description taken from the state.
                    contentDescription = state.contentDescription
                    role = Role.Button
                },
        contentAlignment = Alignment.Center,
    ) {
        // Binding to a local val lets each branch reach its subtype's fields, such as imageData
        // and defaultIcon, through a smart cast.
        when (val thumbnailState = state.thumbnailState) {
            is ThumbnailLoadState.Loading -> {
                LoadingIndicator()
            }

            is ThumbnailLoadState.Available -> {
                // A ready thumbnail is shown even while scanning or uploading. The centered
                // spinner overlay below is also skipped in that case, because isAvailable is true.
                ThumbnailImage(
                    imageData = thumbnailState.imageData,
                    isGifAnimationDisabled = state.isGifAnimationDisabled,
                )
            }

            is ThumbnailLoadState.FailedToDownload -> {
                // Show error icon if not currently scanning, otherwise show loading
                if (!state.isScanning && !state.isUploading) {
                    // The three branches without an image all follow the same rule. Either the
                    // scanning flag or the uploading flag keeps a spinner in place, and the final
                    // icon appears only once both flags are false.
                    ErrorIcon()
                } else {
                    LoadingIndicator()
                }
            }

            is ThumbnailLoadState.TooLarge -> {
                // Show download icon if not currently scanning, otherwise show loading
                if (!state.isScanning && !state.isUploading) {
                    DownloadIcon()
                } else {
                    LoadingIndicator()
                }
            }

            is ThumbnailLoadState.NoThumbnail -> {
                // Show default grid icon if not currently scanning, otherwise show loading
                if (!state.isScanning && !state.isUploading) {
                    // The inverted text color tints the icon so it stands out against the global
                    // tint fill that replaces the usual tile background.
                    val textPrimaryInverted = WebexTeamsTheme.colors.themeTextColors.themeTextPrimaryInverted
                    Box(
                        modifier =
                            Modifier
                                .fillMaxSize()
                                .background(WebexTeamsTheme.colors.themeGlobalTintColors.themeGlobalTintNormal),
                        contentAlignment = Alignment.Center,
                    ) {
                        // contentDescription is null because the tile's own semantics already
                        // describe the item. At 40dp, the icon is the same size as the play
                        // button.
                        Icon(
                            painter = painterResource(thumbnailState.defaultIcon),
                            contentDescription = null,
                            modifier = Modifier.size(40.dp),
                            tint = textPrimaryInverted,
                        )
                    }
                } else {
                    LoadingIndicator()
                }
            }
        }

        // Play button overlay for videos/GIFs
        val shouldShowPlayButton =
            (
                state.showPlayButton ||
                    (
                        state.isGif &&
                            state.isGifAnimationDisabled
                    )
            ) &&
                !state.isScanning &&
                !state.isUploading

        // A GIF with animation turned off gets a play button just like a video. For example, isGif
        // true with isGifAnimationDisabled true shows it, but isScanning or isUploading being true
        // hides it in every case.
        if (shouldShowPlayButton) {
            PlayButton(
                modifier = Modifier.align(Alignment.Center),
            )
        }

        // Only the Available state counts as a ready thumbnail for the overlays below.
        val isAvailable = state.thumbnailState is ThumbnailLoadState.Available

        // Upload progress overlay - show progress bar at top if we have progress value
        if (state.isUploading && state.uploadProgress != null) {
            // uploadProgress is treated as a percentage, so dividing by 100f turns 45 into 0.45 of
            // the bar's width. The bar is drawn only while uploading and when a value is known. It
            // is pinned to the top edge with a transparent track so the thumbnail stays visible
            // beneath it.
            LinearProgressIndicator(
                progress = state.uploadProgress / 100f,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(6.dp)
                        .align(Alignment.TopCenter),
                color = WebexTeamsTheme.colors.themeControlColors.themeControlActiveNormal,
                backgroundColor = Color.Transparent,
            )
        }

        // Show scanning/uploading indicator if thumbnail not ready
        if (!isAvailable && (state.isScanning || state.isUploading)) {
            // Uses the same spinner as LoadingIndicator, but centered on the tile. An Android
            // ProgressBar is used so the spinner drawable resource can replace the default
            // indeterminate animation.
            AndroidView(
                factory = { context ->
                    ProgressBar(context, null, android.R.attr.progressBarStyle).apply {
                        isIndeterminate = true
                        indeterminateDrawable =
                            androidx.core.content.ContextCompat.getDrawable(
                                context,
                                com.daltadex.teams.R.drawable.ic_progress_bar_spinner_v3,
                            )
                    }
                },
                modifier = Modifier.size(28.dp).align(Alignment.Center),
            )
        }

        // ECM label overlay in the top-right corner
        if (state.ecmLabel != null) {
            // Drawn last, so the label sits above the thumbnail and all other overlays. Applying
            // padding after align insets the label 4dp from the top-end corner.
            EcmLabel(
                label = state.ecmLabel,
                modifier = Modifier.align(Alignment.TopEnd).padding(4.dp),
            )
        }
    }
}

/**
 * Drawables already in memory are drawn directly, and any other imageData is passed to
 * GridMediaThumbnailImage to load. Animatable drawables are hosted in an ImageView so their
 * animation can run, while static drawables are turned into a Compose painter.
 */
@Composable
private fun ThumbnailImage(
    imageData: Any?,
    isGifAnimationDisabled: Boolean = false,
) {
    when (imageData) {
        is Drawable -> {
            // Immediate drawable (GIF/Animatable or other)
            if (imageData is Animatable) {
                // shouldAnimate is a remember key for both lambdas. Toggling the animation setting
                // therefore creates new lambdas, and AndroidView runs update again with the
                // matching start or stop.
                val shouldAnimate = !isGifAnimationDisabled
                AndroidView(
                    factory =
                        remember(imageData, shouldAnimate) {
                            { context ->
                                ImageView(context).apply {
                                    // CENTER_CROP fills the whole tile and crops whatever
                                    // overflows the aspect ratio.
                                    scaleType = ImageView.ScaleType.CENTER_CROP
                                    setImageDrawable(imageData)
                                    if (shouldAnimate) {
                                        imageData.start()
                                    } else {
                                        imageData.stop()
                                    }
                                }
                            }
                        },
                    modifier = Modifier.fillMaxSize(),
                    update =
                        remember(imageData, shouldAnimate) {
                            { imageView: ImageView ->
                                imageView.setImageDrawable(imageData)
                                // update sets the drawable again so a reused ImageView shows the
                                // current imageData. The start or stop call then brings the
                                // animation in line with the current setting.
                                if (shouldAnimate) {
                                    imageData.start()
                                } else {
                                    imageData.stop()
                                }
                            }
                        },
                )
            } else {
                // For static drawables, draw a copy of the drawable's bitmap
                val painter =
                    remember(imageData) {
                        // remember is keyed on imageData, so the bitmap is rendered and copied
                        // only when a different drawable arrives, not on every recomposition.
                        val bitmap = imageData.toBitmap()
                        if (!bitmap.isRecycled) {
                            // Bitmap.config can be null, so ARGB_8888 is the fallback. Copying
                            // with isMutable set to false gives the painter its own immutable
                            // bitmap.
                            val config = bitmap.config ?: Bitmap.Config.ARGB_8888
                            bitmap
                                .copy(config, false)
                                ?.asImageBitmap()
                                ?.let {
                                    BitmapPainter(it)
                                }
                        } else {
                            // A recycled bitmap cannot be read, so no painter is made for it.
                            null
                        }
                    }
                // When the painter is null, nothing is drawn and the tile shows only its
                // background color.
                painter?.let {
                    GridMediaPreloadedImage(
                        painter = it,
                        contentDescription = null,
                        modifier = Modifier,
                    )
                }
            }
        }
        else -> {
            // Load the thumbnail from its image data
            GridMediaThumbnailImage(
                imageData = imageData,
                contentDescription = null,
                modifier = Modifier,
            )
        }
    }
}

/**
 * A 28dp indeterminate spinner. The testTag lets UI tests detect the loading state.
 */
@Composable
private fun LoadingIndicator() {
    Box(
        modifier = Modifier.testTag("thumbnailLoadingViewGroup"),
        contentAlignment = Alignment.TopStart,
    ) {
        AndroidView(
            factory = { context ->
                ProgressBar(context, null, android.R.attr.progressBarStyle).apply {
                    isIndeterminate = true
                    indeterminateDrawable =
                        androidx.core.content.ContextCompat.getDrawable(
                            context,
                            com.daltadex.teams.R.drawable.ic_progress_bar_spinner_v3,
                        )
                }
            },
            modifier = Modifier.size(28.dp),
        )
    }
}

/**
 * A warning icon in the theme's error color. It keeps its own content description because it
 * conveys status, not decoration.
 */
@Composable
private fun ErrorIcon() {
    Icon(
        painter = painterResource(id = com.daltadex.teams.R.drawable.ic_warning),
        contentDescription = "Failed to load",
        modifier = Modifier.size(28.dp),
        tint = WebexTeamsTheme.colors.themeTextColors.themeTextErrorNormal,
    )
}

/**
 * A download icon tinted with the inverted text color. It carries its own content description,
 * unlike the decorative icon in the NoThumbnail branch.
 */
@Composable
private fun DownloadIcon() {
    Icon(
        painter = painterResource(id = com.daltadex.teams.R.drawable.ic_contents_download),
        contentDescription = "Tap to download",
        modifier = Modifier.size(28.dp),
        tint = WebexTeamsTheme.colors.themeTextColors.themeTextPrimaryInverted,
    )
}

/**
 * A 40dp circle with a translucent white border. Its 8dp padding leaves exactly 24dp, which is the
 * icon's size.
 */
@Composable
private fun PlayButton(modifier: Modifier = Modifier) {
    Box(
        modifier =
            modifier
                .testTag("playBtn")
                .size(40.dp)
                .background(
                    color = WebexTeamsTheme.colors.buttonOverlayColors.buttonOverlayBackground,
                    shape = CircleShape,
                ).border(
                    width = 1.dp,
                    color = whiteAlpha50,
                    shape = CircleShape,
                ).padding(8.dp),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(id = com.daltadex.teams.R.drawable.ic_play_filled),
            contentDescription = "Play video",
            modifier = Modifier.size(24.dp),
            tint = WebexTeamsTheme.colors.buttonOverlayColors.buttonOverlayText,
        )
    }
}

/**
 * A small rounded chip that puts the secondary overlay color behind inverted text, keeping the
 * label readable on top of any thumbnail.
 */
@Composable
private fun EcmLabel(
    label: String,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier =
            modifier
                .background(
                    color = WebexTeamsTheme.colors.themeOverlayColors.themeOverlaySecondary,
                    shape = RoundedCornerShape(4.dp),
                ).padding(horizontal = 6.dp, vertical = 4.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        WebexText.PrimaryText(
            text = label,
            fontSize = FontSize.SMALL,
            color = WebexTeamsTheme.colors.themeTextColors.themeTextPrimaryInverted,
        )
    }
}

/**
 * Renders each state from GridMediaItemStateProvider in the light theme, with no-op click
 * callbacks.
 */
@Composable
private fun PreviewGridMediaItemLight(
    @PreviewParameter(GridMediaItemStateProvider::class) state: GridMediaItemState,
) {
    WebexTeamsTheme(themeType = ThemeType.LIGHT) {
        GridMediaItem(
            state = state,
            onClick = {},
            onLongClick = {},
        )
    }
}

/**
 * The dark-theme counterpart of the light preview, using the same states and no-op callbacks.
 */
@Composable
private fun PreviewGridMediaItemDark(
    @PreviewParameter(GridMediaItemStateProvider::class) state: GridMediaItemState,
) {
    WebexTeamsTheme(themeType = ThemeType.DARK) {
        GridMediaItem(
            state = state,
            onClick = {},
            onLongClick = {},
        )
    }
}
