/*
 * The texture view a video stream is shown on (e.g. the self preview of the meeting interstitial);
 * RenderSink draws the decoded frames onto such a view.
 */
package com.daltadex.teams.ui.calls.video

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView

class VideoTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TextureView(context, attrs, defStyleAttr)
