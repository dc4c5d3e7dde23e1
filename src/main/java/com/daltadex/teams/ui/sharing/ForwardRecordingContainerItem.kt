/*
 * A recording's container to forward: its id, its title and where the forward was started.
 */
package com.daltadex.teams.ui.sharing

import com.daltadex.scf.commonhead.models.CreatorOrigin
import java.io.Serializable
import java.util.UUID

data class ForwardRecordingContainerItem(
    val containerId: UUID,
    val title: String,
    val creatorOrigin: CreatorOrigin,
) : Serializable
