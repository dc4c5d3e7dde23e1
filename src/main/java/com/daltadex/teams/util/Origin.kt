/*
 * The screens a caller line shortcut is shown on: the shortcut bar tags itself with the screen it
 * stands on.
 */
package com.daltadex.teams.util

enum class Origin {
    DialOutFullScreenFragment,
    CallPagesFragment,
    SearchFragment
}
