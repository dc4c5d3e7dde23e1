/*
 * Renders staged message attachments as a horizontally scrolling strip of 52dp-tall tiles.
 * AttachmentRow drops empty input and hands each attachment to AttachmentItem. AttachmentItem
 * shows an image thumbnail when raw image data is present and a file-type icon otherwise. Outside
 * edit mode, each tile and its corner clear icon send a RemoveAttachment event with the staged
 * file id back through composeViewEvent. In edit mode the tiles are display-only.
 */
package com.daltadex.teams.ui.messages.nativemessages.composeview

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.daltadex.teams.R
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.palette.R as PaletteR
import com.daltadex.teams.ui.widget.WebexTheme
import com.daltadex.teams.ui.widget.webexColors
import com.daltadex.teams.uitoolkit.theme.ThemeType
import com.daltadex.teams.util.getFileIcon
import java.nio.Buffer

@Composable
fun AttachmentRow(
  isEditMode: Boolean? = null,
  attachmentList: List<ComposeAttachment>?,
  composeViewEvent: (ComposeViewEvent) -> Unit,
) {
  // Nothing is drawn for a null or empty list. A null edit mode also suppresses the whole row, so
  // callers must pass a non-null mode for attachments to appear.
  if (attachmentList.isNullOrEmpty() || isEditMode == null) {
    return
  }
  AnimatedVisibility(visible = true) {
    val state = rememberLazyListState()
    LazyRow(
      modifier = Modifier
        .fillMaxWidth()
        .padding(top = 8.dp)
        .height(52.dp),
      state = state,
      horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
      // LazyRow requires keys to be unique, so two attachments with the same stagedFileId would
      // make it throw. The same id also links the tile's test tag and its removal events.
      items(attachmentList, key = { it.stagedFileId }) { attachment ->
        AttachmentItem(attachment, isEditMode, composeViewEvent)
      }
    }
  }
}

@Composable
private fun AttachmentItem(
  attachment: ComposeAttachment,
  isEditMode: Boolean,
  composeViewEvent: (ComposeViewEvent) -> Unit,
) {
  Box(
    modifier = Modifier
      .height(52.dp)
      .widthIn(min = 48.dp)
      .testTag(attachment.stagedFileId)
      .background(Color.DarkGray, RoundedCornerShape(8.dp))
      .clip(RoundedCornerShape(8.dp))
      .then(
        if (!isEditMode) {
          // Outside edit mode, tapping anywhere on the tile removes the attachment, exactly as the
          // clear icon does.
          Modifier.clickable {
            composeViewEvent(ComposeViewEvent.RemoveAttachment(attachment.stagedFileId))
          }
        } else {
          Modifier
        },
      ),
    contentAlignment = Alignment.Center,
  ) {
    // Only the presence of raw image data decides between the thumbnail and the file icon; the
    // file name is not consulted for this choice.
    if (attachment.rawImageData != null) {
      PictureItem(attachment)
    } else {
      FileItem(attachment)
    }
    if (!isEditMode) {
      // The icon is aligned to the top end of the box so it overlays the tile's corner above the
      // thumbnail or file icon.
      Icon(
        painter = painterResource(PaletteR.drawable.ic_clear_bold),
        contentDescription = stringResource(R.string.chat_screen_remove_attachment_accessibility),
        modifier = Modifier
          .align(Alignment.TopEnd)
          .size(16.dp)
          .padding(end = 4.dp)
          .clickable {
            composeViewEvent(ComposeViewEvent.RemoveAttachment(attachment.stagedFileId))
          },
        tint = webexColors.themeTextColors.themeTextPrimaryNormal,
      )
    }
  }
}

@Composable
private fun FileItem(attachment: ComposeAttachment) {
  // The color is read once during composition, so the tint lambda always returns this fixed value.
  val tintColor = colorResource(PaletteR.color.white_alpha_95)
  Icon(
    painter = painterResource(id = getFileIcon(attachment.fileName)),
    tint = { tintColor },
    contentDescription = attachment.fileName,
    modifier = Modifier
      .height(52.dp)
      .width(48.dp)
      .padding(8.dp),
  )
}

@Composable
private fun PictureItem(attachment: ComposeAttachment) {
  val context = LocalContext.current
  val rawImageDataBuffer = attachment.rawImageData
  // Rewinding through Buffer resets the read position to zero before the data reaches Coil. A
  // buffer already read in an earlier composition is therefore decoded from its start, and the
  // same buffer object is passed along.
  val painter = ImageRequest.Builder(context)
    .data(
      if (rawImageDataBuffer != null) {
        (rawImageDataBuffer as Buffer).rewind()
        rawImageDataBuffer
      } else {
        null
      },
    )
    .build()
  // The generic image icon shows while the image loads and again if loading fails. Each failure is
  // logged with its throwable, and Crop fills the 52dp height by trimming any overflow.
  AsyncImage(
    model = painter,
    contentDescription = attachment.fileName,
    modifier = Modifier
      .height(52.dp)
      .fillMaxWidth(),
    placeholder = painterResource(PaletteR.drawable.ic_file_image_filled),
    error = painterResource(PaletteR.drawable.ic_file_image_filled),
    onError = {
      TeamsLogger.error("AsyncImage", it.result.throwable, "Image load failed: ${it.result.throwable}")
    },
    contentScale = ContentScale.Crop,
  )
}

@MultiThemePreview
@Composable
@Suppress("EmptyFunctionBlock")
private fun AttachmentRowPreview() {
  WebexTheme(ThemeType.DARK) {
  }
}
