/*
 * The pinned messages list's two modes: viewing (a tap on a row opens its message) and editing
 * (rows are checked to be unpinned).
 */
package com.daltadex.teams.ui.messages.pins

internal enum class Mode { Viewing, Editing }
