/*
 * Where a whiteboard was opened from.
 */
package com.daltadex.teams.ui.whiteboard

enum class WhiteboardCallOrigin { MessageView }
