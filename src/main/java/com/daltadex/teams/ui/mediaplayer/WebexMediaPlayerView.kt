/*
 * The frame of the video player page (FragmentBaseVideoPlayerBinding.playerView) that holds the
 * player's picture and controls: a plain frame, as no player page in the build fills it yet.
 */
package com.daltadex.teams.ui.mediaplayer

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class WebexMediaPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
