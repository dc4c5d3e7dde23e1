/*
 * The title and description of a message that a screen shows in a dialog.
 */
package com.daltadex.teams.model

data class DialogMessage(val title: String, val description: String)
