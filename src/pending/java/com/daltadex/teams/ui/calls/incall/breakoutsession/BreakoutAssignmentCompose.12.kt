/*
 * Renders one row for an unassigned breakout-session contact: a leading checkbox slot, an avatar
 * and the display name. When the row is selectable, the whole row is toggleable and reports the
 * contact's id and the new checked value through onCheckedClick. The checked state is supplied by
 * the caller, so the box changes only when the caller passes the new value back in.
 */
package com.daltadex.teams.ui.calls.incall.breakoutsession

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.scf.commonhead.models.BreakoutSessionContact
import com.daltadex.teams.appshared.ui.widget.AvatarImage
import com.daltadex.teams.ui.widget.rememberInteractionSource
import com.daltadex.teams.ui.widget.rememberRipple
import com.daltadex.teams.uitoolkit.components.WebexCheckbox
import com.daltadex.teams.uitoolkit.components.text.WebexText
import java.util.UUID

// The detail row shown for a contact who is not assigned, with its optional checkbox, avatar and name.
@Composable
private fun NotAssignedDetailItem(
  contact: BreakoutSessionContact,
  checked: Boolean = false,
  selectable: Boolean = false,
  reserveSpace: Boolean = false,
  liveAvatar: LiveData<Avatar?>,
  onCheckedClick: ((UUID, Boolean) -> Unit)? = null,
  modifier: Modifier
) {
  // The 40dp avatar sits inside a 44dp box, leaving 2dp on each side.
  val avatarSize = 40
  val startSpace = 10
  // semantics(true) merges the children, so accessibility services read the checkbox state and the
  // name as one item; heightIn lets two-line names grow the row past 58dp.
  Row(
    modifier.then(
      if (selectable) {
        // enabled follows contact.enabled, so a disabled contact stays visible but ignores taps.
        Modifier.toggleable(
          value = checked,
          enabled = contact.enabled,
          role = Role.Checkbox,
          interactionSource = rememberInteractionSource(),
          indication = rememberRipple(),
          onValueChange = { value ->
            onCheckedClick?.invoke(contact.contactId, value)
          }
        )
      } else {
        // Rows that are not selectable add no click handling.
        Modifier
      }
    ).fillMaxWidth()
      .semantics(true) {}
      .heightIn(min = 58.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    // onCheckedChange is null, so the checkbox only displays state and the row's toggleable
    // handles every click.
    if (selectable) {
      WebexCheckbox.PrimaryCheckbox(
        checked = checked,
        onCheckedChange = null,
        enabled = contact.enabled
      )
    } else if (reserveSpace) {
      // Invisible checkbox that keeps the row aligned with selectable rows
      WebexCheckbox.PrimaryCheckbox(
        modifier = Modifier.alpha(0f),
        checked = checked,
        onCheckedChange = null,
        enabled = false
      )
    }
    BoxWithConstraints(
      modifier = Modifier
        .padding(start = startSpace.dp)
        .size(44.dp)
    ) {
      AvatarImage(
        liveAvatar,
        modifier = Modifier
          .size(avatarSize.dp)
          .align(Alignment.Center),
        false
      )
    }
    // Long names are cut with an ellipsis after two lines.
    WebexText.PrimaryText(
      modifier = Modifier
        .padding(start = startSpace.dp),
      text = contact.displayName,
      overflow = TextOverflow.Ellipsis,
      maxLines = 2
    )
  }
}
