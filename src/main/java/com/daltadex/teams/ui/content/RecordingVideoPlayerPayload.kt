/*
 * What the media player needs to play a meeting recording: the recording, its meeting container
 * and the container's title.
 */
package com.daltadex.teams.ui.content

import java.io.Serializable
import java.util.UUID

data class RecordingVideoPlayerPayload(val recordingId: String, val containerId: UUID, val containerTitle: String) : Serializable
