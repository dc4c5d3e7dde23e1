/*
 * Reads what a voice assistant hands the app. A "get thing" request (the assistant's built-in
 * search intent) names the thing to find under "thing.name" in the screen's arguments; the search
 * screen then starts with that text.
 */
package com.daltadex.teams.googleassistant

import android.os.Bundle

object GoogleAssistantManager {
    private const val THING_NAME = "thing.name"

    fun isGetThing(arguments: Bundle?): Boolean = !arguments?.getString(THING_NAME).isNullOrEmpty()

    fun getSearchItem(arguments: Bundle?): String = arguments?.getString(THING_NAME).orEmpty()
}
