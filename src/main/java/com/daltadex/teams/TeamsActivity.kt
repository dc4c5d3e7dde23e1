/*
 * The main activity, where a signed-in user lands. Its tabs, drawer and panes join it as their
 * parts come into the build.
 */
package com.daltadex.teams

import androidx.appcompat.app.AppCompatActivity

class TeamsActivity : AppCompatActivity() {

    /** Closes the right pane of a wide screen; a phone has none. */
    fun closePane() {
    }
}
