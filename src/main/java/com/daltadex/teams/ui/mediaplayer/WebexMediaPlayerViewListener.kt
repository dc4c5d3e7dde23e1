/*
 * What a media player view tells its host: the user pressed play on media not yet prepared.
 */
package com.daltadex.teams.ui.mediaplayer

open class WebexMediaPlayerViewListener {
    open fun prepareAndPlayButtonClicked() = Unit
}
