/*
 * The leading part of a bricklet row: the avatar of the call (BrickletAvatarContent); a tap opens
 * the contact card of the call's participant when it has a real id.
 */
package com.daltadex.teams.ui.calls.callhistory

import androidx.compose.runtime.Composable
import androidx.lifecycle.LiveData
import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.scf.commonhead.models.Bricklet

@Composable
fun BrickletItemViewHeader(data: LiveData<Avatar?>, record: Bricklet, fmt: BrickletBaseFragment) =
    BrickletAvatarContent(data, record, fmt)()
