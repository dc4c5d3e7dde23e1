/*
 * Draws one file tile for a grid of message attachments, driven entirely by a GridFileItemState
 * that the caller builds. The tile is a vertical stack: a coloured preview area that stretches to
 * fill whatever height the aspect ratio leaves, and a text strip below with the file name, the
 * size and optional status labels. Every visual choice is read from state flags at composition
 * time: colours, paddings, font size, spinners, progress bar and which labels appear. The preview
 * function at the end renders a fixed matrix of those states side by side.
 */
package com.daltadex.teams.ui.messages.nativemessages.gridview

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.VectorDrawable
import android.widget.ProgressBar
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.daltadex.teams.R
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

/**
 * Stateless: all inputs come from the state object, so the tile redraws only when the caller
 * passes a new state. The only Android view it creates is the spinner.
 */
@Composable
fun GridFileItem(state: GridFileItemState) {
    // The preview area turns to the alert-error background whenever the state reports an error.
    // Otherwise it uses the accent background. The text strip keeps the secondary background in
    // both cases.
    val backgroundColor = if (state.isErrorState()) {
        WebexTeamsTheme.colors.themeBackgroundColors.themeBackgroundAlertErrorNormal
    } else {
        WebexTeamsTheme.colors.themeBackgroundColors.themeBackgroundAccentNormal
    }

    // The regular variant gets slightly more inset (3dp against 2dp) and medium text. The compact
    // variant uses small text, and the same size is reused for every text element below.
    val outerColumnPadding = if (state.isRegularVariant) 3.dp else 2.dp
    val textSize = if (state.isRegularVariant) FontSize.MEDIUM else FontSize.SMALL

    // Modifier order matters here. aspectRatio derives the height from the full width, for example
    // 150dp wide at ratio 1.5 gives 100dp tall. Padding is then applied inside that box. clip
    // comes before background so the secondary colour is cut to the 8dp rounded corners rather
    // than filling the square.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(state.aspectRatio)
            .padding(outerColumnPadding)
            .clip(RoundedCornerShape(8.dp))
            .background(WebexTeamsTheme.colors.themeBackgroundColors.themeBackgroundSecondaryNormal),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives this box all the height left after the text column below has been
        // measured. The preview area therefore shrinks or grows with the aspect ratio, while the
        // text strip keeps its natural height.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(color = backgroundColor, shape = RoundedCornerShape(8.dp)),
            contentAlignment = Alignment.Center
        ) {
            // The determinate bar needs both an active upload and a known progress value. An
            // upload without a value shows only the spinner.
            if (state.isUploading && state.uploadProgress != null) {
                // Progress arrives on a 0–100 scale and is divided down to the 0–1 range the
                // indicator expects. For example, 45 becomes 0.45. The transparent track means
                // only the filled part is visible, as a white strip pinned to the top edge.
                LinearProgressIndicator(
                    progress = { (state.uploadProgress ?: 0f).toFloat() / 100f },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(6.dp)
                        .align(Alignment.TopCenter),
                    trackColor = Color.Transparent,
                    color = Color.White,
                )
            }
            // Scanning and uploading take priority over the file icon. During an upload, the
            // spinner appears in the centre on top of the top-aligned bar.
            if (state.isScanning || state.isUploading) {
                // The factory runs once when the view is first created, so the custom spinner
                // drawable is attached a single time. It is not reapplied on recomposition.
                AndroidView(
                    factory = { context ->
                        ProgressBar(context, null, android.R.attr.progressBarStyle).apply {
                            isIndeterminate = true
                            indeterminateDrawable =
                                ContextCompat.getDrawable(context, R.drawable.ic_progress_bar_spinner_v3)
                        }
                    },
                    modifier = Modifier.size(28.dp)
                )
            } else if (!state.isBlocked && state.showIcon) {
                // A blocked file, a state with showIcon false, or a null icon leaves the coloured
                // area empty. Small tiles use a 24dp icon instead of 28dp.
                state.fileIcon?.let { drawable ->
                    val iconSize = if (state.isSmallTile) 24.dp else 28.dp
                    // Compose Image needs a Bitmap. A BitmapDrawable hands over its existing
                    // bitmap. Any other drawable, vector or not, is rasterised by toBitmap, which
                    // uses the drawable's intrinsic size.
                    val icon = when (drawable) {
                        is BitmapDrawable -> drawable.bitmap
                        is VectorDrawable -> drawable.toBitmap()
                        else -> drawable.toBitmap()
                    }
                    // The white tint replaces the icon's own colours so it contrasts with either
                    // the accent or the error background.
                    Image(
                        bitmap = icon.asImageBitmap(),
                        contentDescription = null,
                        modifier = Modifier.size(iconSize),
                        contentScale = ContentScale.Fit,
                        colorFilter = ColorFilter.tint(color = Color.White),
                    )
                }
            }
        }

        // The text strip pads 12dp horizontally and 8dp vertically for the regular variant, and
        // 8dp and 6dp for the compact one. Rows are separated by 2dp.
        Column(
            verticalArrangement = Arrangement.spacedBy(2.dp),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = if (state.isRegularVariant) 12.dp else 8.dp,
                    vertical = if (state.isRegularVariant) 8.dp else 6.dp
                ),
            horizontalAlignment = Alignment.Start
        ) {
            // The file name is limited to one line and truncated with an ellipsis, so long names
            // never push the tile taller.
            WebexText.PrimaryText(
                textContent = state.fileName,
                fontSize = textSize,
                textColor = WebexTeamsTheme.colors.themeTextColors.themeTextPrimaryNormal,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The size, the optional label and the malware status share one line. Each extra item
            // is preceded by a 4dp gap, a 3dp round dot and another 4dp gap.
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                WebexText.SecondaryText(
                    textContent = state.fileSize,
                    fontSize = textSize,
                    textColor = WebexTeamsTheme.colors.themeTextColors.themeTextSecondaryNormal,
                )
                // The label and its separator dot are skipped when the label is null or empty.
                // This avoids a dangling dot after the file size.
                if (!state.ecmLabel.isNullOrEmpty()) {
                    Spacer(modifier = Modifier.width(4.dp))
                    Box(
                        modifier = Modifier
                            .size(3.dp)
                            .background(
                                color = WebexTeamsTheme.colors.themeTextColors.themeTextSecondaryNormal,
                                shape = CircleShape
                            )
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    WebexText.SecondaryText(
                        textContent = state.ecmLabel,
                        fontSize = textSize,
                        textColor = WebexTeamsTheme.colors.themeTextColors.themeTextSecondaryNormal,
                    )
                }
                // A null malware status omits the whole status group and its dot.
                if (state.malwareStatus != null) {
                    // Success and failure are the only two outcomes drawn. The chosen colour tints
                    // both the status icon and its text so they always match.
                    val completedColor = if (state.malwareStatus.isSuccess) {
                        WebexTeamsTheme.colors.themeTextColors.themeTextSuccessNormal
                    } else {
                        WebexTeamsTheme.colors.themeTextColors.themeTextErrorNormal
                    }
                    Spacer(modifier = Modifier.width(4.dp))
                    Box(
                        modifier = Modifier
                            .size(3.dp)
                            .background(
                                color = WebexTeamsTheme.colors.themeTextColors.themeTextSecondaryNormal,
                                shape = CircleShape
                            )
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                        // The status icon goes through the same Drawable-to-Bitmap conversion as
                        // the file icon, at a fixed 14dp. A null icon leaves only the text, when
                        // the text is shown.
                        state.malwareStatus.icon?.let { drawable ->
                            val icon = when (drawable) {
                                is BitmapDrawable -> drawable.bitmap
                                is VectorDrawable -> drawable.toBitmap()
                                else -> drawable.toBitmap()
                            }
                            Image(
                                bitmap = icon.asImageBitmap(),
                                contentDescription = null,
                                modifier = Modifier.size(14.dp),
                                contentScale = ContentScale.Fit,
                                colorFilter = ColorFilter.tint(color = completedColor),
                            )
                        }
                        // On a small breakpoint or a small tile, the status text is dropped and
                        // only the coloured icon remains, keeping the line within the narrow
                        // width.
                        if (!state.isSmallBreakpoint && !state.isSmallTile) {
                            Spacer(modifier = Modifier.width(4.dp))
                            WebexText.SecondaryText(
                                textContent = state.malwareStatus.text,
                                textColor = completedColor,
                                fontSize = textSize,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                        }
                    }
                }
            }
        }
    }
}

@PreviewLightDark
@Composable
fun GridFileItemPreview() {
    WebexTeamsTheme {
        // Two columns of six tiles each, spaced 12dp apart. They all share the same sample file
        // data, so only the flags and the malware state differ between tiles.
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // The first four tiles cover every pairing of small breakpoint and regular variant
            // with no malware state. The last two show scanning in both variants.
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                GridFileItem(
                    state = GridFileItemState(
                        fileData = GridFileItemState.FILE_META_DATA_DETAILS,
                        isSmallBreakpoint = false,
                        isRegularVariant = false
                    )
                )
                GridFileItem(
                    state = GridFileItemState(
                        fileData = GridFileItemState.FILE_META_DATA_DETAILS,
                        isSmallBreakpoint = false,
                        isRegularVariant = true
                    )
                )
                GridFileItem(
                    state = GridFileItemState(
                        fileData = GridFileItemState.FILE_META_DATA_DETAILS,
                        isSmallBreakpoint = true,
                        isRegularVariant = false
                    )
                )
                GridFileItem(
                    state = GridFileItemState(
                        fileData = GridFileItemState.FILE_META_DATA_DETAILS,
                        isSmallBreakpoint = true,
                        isRegularVariant = true
                    )
                )
                GridFileItem(
                    state = GridFileItemState(
                        fileData = GridFileItemState.FILE_META_DATA_DETAILS,
                        malwareState = GridFileItemState.GridViewMalwareState.SCANNING,
                        isSmallBreakpoint = false,
                        isRegularVariant = false
                    )
                )
                GridFileItem(
                    state = GridFileItemState(
                        fileData = GridFileItemState.FILE_META_DATA_DETAILS,
                        malwareState = GridFileItemState.GridViewMalwareState.SCANNING,
                        isSmallBreakpoint = false,
                        isRegularVariant = true
                    )
                )
            }
            // The second column pairs each remaining malware state with a different breakpoint and
            // variant combination. This exposes the blocked, success, failure, encrypted and
            // failed renderings together, including the icon-only small-breakpoint status line.
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                GridFileItem(
                    state = GridFileItemState(
                        fileData = GridFileItemState.FILE_META_DATA_DETAILS,
                        malwareState = GridFileItemState.GridViewMalwareState.BLOCKED_BY_EXTENSION,
                        isSmallBreakpoint = false,
                        isRegularVariant = false
                    )
                )
                GridFileItem(
                    state = GridFileItemState(
                        fileData = GridFileItemState.FILE_META_DATA_DETAILS,
                        malwareState = GridFileItemState.GridViewMalwareState.MALWARE_NOT_FOUND,
                        isSmallBreakpoint = false,
                        isRegularVariant = true
                    )
                )
                GridFileItem(
                    state = GridFileItemState(
                        fileData = GridFileItemState.FILE_META_DATA_DETAILS,
                        malwareState = GridFileItemState.GridViewMalwareState.MALWARE_FOUND,
                        isSmallBreakpoint = true,
                        isRegularVariant = false
                    )
                )
                GridFileItem(
                    state = GridFileItemState(
                        fileData = GridFileItemState.FILE_META_DATA_DETAILS,
                        malwareState = GridFileItemState.GridViewMalwareState.MALWARE_FAILED,
                        isSmallBreakpoint = true,
                        isRegularVariant = true
                    )
                )
                GridFileItem(
                    state = GridFileItemState(
                        fileData = GridFileItemState.FILE_META_DATA_DETAILS,
                        malwareState = GridFileItemState.GridViewMalwareState.FILE_ENCRYPTED,
                        isSmallBreakpoint = false,
                        isRegularVariant = false
                    )
                )
                GridFileItem(
                    state = GridFileItemState(
                        fileData = GridFileItemState.FILE_META_DATA_DETAILS,
                        malwareState = GridFileItemState.GridViewMalwareState.FAILED,
                        isSmallBreakpoint = false,
                        isRegularVariant = true
                    )
                )
            }
        }
    }
}
