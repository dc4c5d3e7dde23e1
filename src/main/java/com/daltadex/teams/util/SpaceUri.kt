/*
 * Space links: a link of the form webexteams://im?space=<id> opens a space in the app.
 */
package com.daltadex.teams.util

const val SPACE_LINK_URI_PREFIX = "webexteams://im?space="

/** Whether this text is a space link (the prefix followed by a space id). */
fun String.isWebexSpaceUri(): Boolean = startsWith(SPACE_LINK_URI_PREFIX) && length > SPACE_LINK_URI_PREFIX.length
